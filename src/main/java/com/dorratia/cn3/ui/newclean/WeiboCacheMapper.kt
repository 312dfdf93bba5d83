/*
 * Maps a scanned CacheFileInfo to an AppFileCache row, carrying over its file and safeDeleted flag
 * and attaching the Weibo icon.
 */
package com.dorratia.cn3.ui.newclean

import android.support.v4.content.ContextCompat
import com.dorratia.cn3.entity.AppFileCache
import com.dorratia.cn3.entity.CacheFileInfo
import com.dorratia.cn3.util.format.AppIconUtils

internal class WeiboCacheMapper(private val activity: CleanActivity) : (CacheFileInfo) -> AppFileCache {

    override fun invoke(p1: CacheFileInfo): AppFileCache {
        // Falls back to the bundled icon when the installed app's icon is unavailable
        (AppIconUtils.getAppIcon(activity, "com.sina.weibo")
                ?: ContextCompat.getDrawable(activity, com.torrebex.antivirus.supercleaner.R.drawable.ic_sina_wb)).let {
            // The icon is looked up again for every mapped item, and nothing is cached between
            // calls.
            return AppFileCache(p1.cacheFile, p1.safeDeleted,it)
        }
    }
}
