/*
 * Holds one chat app's two root folders and its categories, and turns the roots into real paths.
 * realDataRoot and realPubRoot rewrite the placeholders on every read, so no resolved path is
 * cached.
 */
package com.torrebex.clean3v2.entity

import storage.StoragePaths

/**
 * The clean rule of one chat app: its categories' data paths are relative to [dataRoot] (the app's
 * folder in Android/data), their public paths to [pubRoot] (the app's folder in shared storage).
 */
data class ChatCleanRule(
    val dataRoot: String,
    val pubRoot: String,
    val cleanCategories: List<ChatCleanCategory>
) {

    /**
     * Example: "PRIVATE_DATA/com.x" reads as "/data/data/com.x". Every occurrence of each
     * placeholder is replaced, in the order listed below.
     */
    val realDataRoot: String
        get() = dataRoot.real()

    val realPubRoot: String
        get() = pubRoot.real()

    // Same placeholders as the other rules
    private fun String.real() = replace("PUBLIC_DATA", StoragePaths.publicDataPath())
        .replace("PRIVATE_DATA", "/data/data")
        .replace("PUBLIC_LOCATION", StoragePaths.publicLocationPath())
}
