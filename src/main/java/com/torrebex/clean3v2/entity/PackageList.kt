/*
 * Models a package list response: a code plus entries that each carry a name and description.
 */
package com.torrebex.clean3v2.entity

data class PackageList(
    val code: Int,
    val data: MutableList<PackageData>

    ) {
    data class PackageData(
        val name: String,
        val desc: String,

    )

}
