/*
 * Builds CacheFileInfo lists for the cache folders of three social apps. Each folder is a path
 * relative to external storage, paired with the description that is shown with it.
 */
package com.dorratia.cn3.util.format

import android.os.Environment
import com.dorratia.cn3.entity.CacheFileInfo
import java.io.File

/**
 * The cache folders of WeChat, QQ/TIM and Weibo on external storage, each with the description its
 * group is shown under in the one-tap clean.
 */
object SocialCacheSources {
    private fun sources(vararg pathAndDescription: Pair<String, String>): List<CacheFileInfo> {
        // The relative paths are resolved against the external storage root each time a list is
        // requested.
        val root = Environment.getExternalStorageDirectory()
        // Each pair becomes one entry, in the order given, whether or not the folder exists.
        return pathAndDescription.map { (path, desc) -> CacheFileInfo(File(root, path), desc) }
    }

    fun wechatCaches(): List<CacheFileInfo> = sources(
        "tencent/MicroMsg/xlog" to "微信日志",
        "tencent/MicroMsg/CheckResUpdate" to "微信缓存"
    )

    fun qqCaches(): List<CacheFileInfo> = sources(
        "tencent/MobileQQ/diskcache" to "QQ缓存",
        "tencent/MobileQQ/thumb" to "QQ缩略图",
        "tencent/Tim/diskcache" to "TIM缓存"
    )

    fun weiboCaches(): List<CacheFileInfo> = sources(
        "sina/weibo/cache" to "微博缓存"
    )
}
