/*
 * Pairs a list of popular app cache entries with a list of thumbnail strings.
 */
package com.dorratia.cn3.entity

data class AssetsCachePath(
    val popup_app_cache: List<PopularAppCache>,
    val thumbnails: List<String>,
)
