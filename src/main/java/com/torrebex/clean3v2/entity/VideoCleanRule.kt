/*
 * Describes a video-cleaning source by name, image, file suffix and path templates; realPaths
 * rebuilds resolved paths on every read, replacing each placeholder occurrence anywhere in a path,
 * so PRIVATE_DATA/app becomes /data/data/app.
 */
package com.torrebex.clean3v2.entity

import storage.StoragePaths

data class VideoCleanRule(
    val image: String,
    val name: String,
    val paths: List<String>,
    val suffix: String,
) {

    // Resolves the placeholder prefixes in each path to real directories
    val realPaths: List<String>
        get() = paths.map { base ->
            base.replace("PUBLIC_DATA", StoragePaths.publicDataPath())
                .replace("PRIVATE_DATA", "/data/data")
                .replace("PUBLIC_LOCATION", StoragePaths.publicLocationPath())
        }.toList()

}
