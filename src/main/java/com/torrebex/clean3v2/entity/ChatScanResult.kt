/*
 * Scan result: a flag plus the list of scanned chat items.
 */
package com.torrebex.clean3v2.entity

data class ChatScanResult(val isWx: Boolean, val items: List<ChatScanItem>)
