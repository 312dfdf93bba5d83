/*
 * Display entry pairing an icon resource and texts with a mutable size, a selection state and a
 * list of files.
 */
package com.dorratia.cn3.entity

import java.io.File

data class GarbageDescription(
    val garbageIcon: Int,
    val garbageSummary: String,
    val garbageDescription: String,
    var garbageSize:Long = 0,
    var selectedState: Int = 0,
    var garbageFile: MutableList<File> = mutableListOf(),
)
