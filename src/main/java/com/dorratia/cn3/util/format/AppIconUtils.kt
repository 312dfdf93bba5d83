package com.dorratia.cn3.util.format

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorratia.cleaner.util.SystemInfoUtil

/** Icons of installed apps, looked up by package name. */
object AppIconUtils {
    /** The app's launcher icon, or null when the package is not installed. */
    fun getAppIcon(ctx: Context, pkg: String): Drawable? = SystemInfoUtil.getAppIcon(ctx, pkg)
}
