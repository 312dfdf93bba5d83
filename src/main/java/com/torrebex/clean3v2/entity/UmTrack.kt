/*
 * Groups an app key, channel and push secret as one value.
 */
package com.torrebex.clean3v2.entity

data class UmTrack(
    val appKey: String = "",
    val channel: String = "",
    val pushSecret: String = "",
)
