/*
 * Result of a deep chat scan: file lists grouped, plus a flag.
 */
package com.torrebex.clean3v2.entity

data class ChatDeepScanResult(
    val isWx:Boolean,
    val fileGroup: List<List<CustomCleanFileExt>> = emptyList()
)
