/*
 * One platform's ad settings inside an AdEntity, parsed by Gson from JSON fields with matching
 * names.
 */
package com.demo.kuky.thirdadpart.entities

data class AdUnit(
    val ad_app_id: String = "",
    val ad_unit_id: String = "",
    val platform: String = "",
    val quantity: Int = 0,
    val keywords: String = "",
    val need_to_confirm: Int = 0
)
