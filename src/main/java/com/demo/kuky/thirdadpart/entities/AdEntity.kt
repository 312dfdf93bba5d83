/*
 * One ad position, with its max value and the units Gson parses from JSON.
 */
package com.demo.kuky.thirdadpart.entities

data class AdEntity(
    val position: String = "",
    val max: Int = 0,
    val units: List<AdUnit>
)
