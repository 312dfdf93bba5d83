/*
 * Nested data classes model a response code and message with optional data, whose optional
 * multiengines block holds threat level, totals, positives, scan date and malware type and family.
 */
package com.torrebex.clean3v2.entity

data class VirusDispatchResponse(
    val data: VirusDispatchData?,
    val response_code: Int,
    val verbose_msg: String,
) {
    data class VirusDispatchData(
        val multiengines: MultienginesBean?,
    ) {
        /**
         * Both data and multiengines are nullable, so callers must null-check each level before
         * reading these fields.
         */
        data class MultienginesBean(
            val threat_level: String,
            val total: Int,
            val isIs_white: Boolean,
            val total2: Int,
            val positives: Int,
            val scan_date: String,
            val malware_type: String,
            val malware_family: String
        )
    }
}
