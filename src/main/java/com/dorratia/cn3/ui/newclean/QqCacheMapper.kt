/*
 * Maps a scanned CacheFileInfo to an AppFileCache row, carrying over its file and safeDeleted flag
 * and attaching the QQ app icon.
 */
package com.dorratia.cn3.ui.newclean

import android.support.v4.content.ContextCompat
import com.dorratia.cn3.entity.AppFileCache
import com.dorratia.cn3.entity.CacheFileInfo
import com.dorratia.cn3.util.format.AppIconUtils

internal class QqCacheMapper(private val activity:CleanActivity ) : (CacheFileInfo) -> AppFileCache {

    override fun invoke(p1: CacheFileInfo): AppFileCache {
        // Falls back to the bundled icon when the installed app's icon is unavailable
        (AppIconUtils.getAppIcon(activity, "com.tencent.mobileqq")
                ?: ContextCompat.getDrawable(activity, com.torrebex.antivirus.supercleaner.R.drawable.ic_tencent_qq)).let {
            // The icon is looked up again for every mapped item, and nothing is cached between
            // calls.
            return AppFileCache(p1.cacheFile, p1.safeDeleted, it)
        }
    }
}
