/*
 * Data classes that hold per-package deep-clean rules: three root configurations, each with named
 * categories of clean paths and regex patterns, whose root placeholders resolve to real storage
 * directories.
 */
package com.torrebex.clean3v2.entity

import storage.StoragePaths

data class ChatDeepCleanRule(
    val packageName: String,
    val cleanRules: DeepChatRules
) {

    data class DeepChatRules(
        val storageRules: DeepChatRuleConfig,
        val publicLocationRules: DeepChatRuleConfig,
        val publicDataRules: DeepChatRuleConfig
    )

    data class DeepChatRuleConfig(
        val root: String,
        val categories: List<DeepChatRuleCategory>
    ) {

        val realRoot: String
            get() {
                // Recomputed on every read: each placeholder token in root is replaced by its
                // directory, so "PRIVATE_DATA/com.app" becomes "/data/data/com.app".
                return root.replace("PUBLIC_LOCATION", StoragePaths.publicLocationPath())
                    .replace("PUBLIC_DATA", StoragePaths.publicDataPath())
                    .replace("PRIVATE_DATA", "/data/data")
            }
    }

    data class DeepChatRuleCategory(
        val name: String,
        val cleanPath: List<String>,
        val regexes: List<String>
    )
}
