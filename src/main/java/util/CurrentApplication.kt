package util

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running Application, for helpers whose callers pass no Context. Android keeps it in
 * ActivityThread; it is read once through reflection.
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
internal fun currentApplication(): Application = CurrentApplication.application

private object CurrentApplication {
    val application: Application by lazy {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application
    }
}
