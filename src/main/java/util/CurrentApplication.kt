package util

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running Application, for helpers whose callers pass no Context. Android keeps it in
 * ActivityThread; it is read through reflection.
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
internal fun currentApplication(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
