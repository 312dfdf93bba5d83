/*
 * One app's check outcome: package, label, icon, virus flag and extra text.
 */
package com.torrebex.clean3v2.entity

import android.graphics.drawable.Drawable

data class VirusCheckEntity(
    val packageName: String,
    val appName: String,
    val icon: Drawable,
    val isVirus: Boolean,
    val extraInfo: String,
)
