package com.torrebex.clean3v2.entity

/**
 * One row of the WeChat / QQ clean screen. A path holding the user placeholder ({wxuser} or
 * {qquser}) stands for that path in every account folder.
 */
data class ChatCleanCategory(
    val title: String,
    val subTitle: String,
    val icon: String,
    val dataPaths: List<String>,
    val publicPaths: List<String>
)
