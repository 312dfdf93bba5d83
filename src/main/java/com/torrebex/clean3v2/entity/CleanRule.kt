/*
 * A cleaning rule for one app, whose stored paths carry placeholders that resolve to real storage
 * directories.
 */
package com.torrebex.clean3v2.entity

import storage.StoragePaths

data class CleanRule(
    val app: String,
    val name: String,
    val notice: Int,
    val packName: String,
    val description: String,
    val redirectAvoid: Boolean,
    val size: Long,
    val checked: Boolean,
    var paths: List<String>,
    val regexes: List<String>
) {

    val fullDescription = "${name} ${description}"

    val realPaths: List<String>
        get() = paths.map {
            // Rebuilt from the mutable paths on each read, so "PRIVATE_DATA/x" resolves to
            // "/data/data/x".
            it.replace("PUBLIC_DATA", StoragePaths.publicDataPath())
                .replace("PRIVATE_DATA", "/data/data")
                .replace("PUBLIC_LOCATION", StoragePaths.publicLocationPath())
        }.toList()
}
