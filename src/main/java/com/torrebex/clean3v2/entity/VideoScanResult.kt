/*
 * Pairs a name and image with a replaceable list of files.
 */
package com.torrebex.clean3v2.entity

data class VideoScanResult(
    val image: String,
    val name: String,
    var results: List<CustomCleanFileExt>,
)
