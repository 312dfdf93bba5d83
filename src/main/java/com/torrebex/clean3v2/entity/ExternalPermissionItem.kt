/*
 * Pairs a permission's display title and description with its numeric id.
 */
package com.torrebex.clean3v2.entity

data class ExternalPermissionItem(
    val permissionTitle: String,
    val permissionDesc: String,
    val permissionId: Int
)
