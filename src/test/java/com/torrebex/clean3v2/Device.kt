package com.torrebex.clean3v2

import android.os.Binder

import android.app.Application
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * What a device has and Robolectric's does not by default: a primary external storage volume in the
 * user's storage list, and the app's uid mapped to its package.
 */
object Device {
    @JvmStatic
    fun prepare(app: Application) {
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.packageManager).setPackagesForUid(Binder.getCallingUid(), app.packageName)
    }
}
