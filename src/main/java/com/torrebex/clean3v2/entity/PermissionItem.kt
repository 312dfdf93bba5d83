package com.torrebex.clean3v2.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  Permission group with the title and description shown to the user
 */
@Parcelize
data class PermissionItem(
    val permissionTitle: String,
    val permissionDescription: String,
    val permissions: MutableList<String>
) : Parcelable
