/*
 * Couples a cache file with a text description and a safeDeleted flag, which defaults to true.
 */
package com.dorratia.cn3.entity

import java.io.File

data class CacheFileInfo(
    val cacheFile: File,
    val fileDescription: String,
    val safeDeleted: Boolean = true,
)
