package com.dorratia.cn3.bean

/**
 * One document found by DocumentScanner.
 */
data class DocumentFileBean(
    val fileName: String,
    val filePath: String,
    val fileSize: Long
)
