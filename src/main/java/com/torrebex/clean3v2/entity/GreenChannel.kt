/*
 * Supplies the green channel string list, using the application's cached list when it has entries
 * and otherwise parsing the bundled JSON asset.
 */
package com.torrebex.clean3v2.entity

import android.content.Context
import utils.AssetReader
import utils.JsonHelper
import com.torrebex.clean3v2.CleanerApplication
import collection.CollectionUtils

data class GreenChannel(val data: MutableList<String>) {

    companion object {
        private const val LCAL_GREEN_CHANNEL_JSON_FILE = "green_channel.json"
        fun getGreenChannels(context: Context): MutableList<String> {
            var list = CleanerApplication.cachedGreenChannels
            if (list.isEmpty()) {
                // Fall back to the bundled asset when nothing is cached
                val json =
                    AssetReader.readAsset(context, LCAL_GREEN_CHANNEL_JSON_FILE)
                // If parsing yields null, the next line falls back to an empty list.
                val greenChannel = JsonHelper.instance.fromJson(json, GreenChannel::class.java)
                list = greenChannel?.data ?: CollectionUtils.emptyList()
            }
            // The parsed asset list is not written back to the cache, so every call made while the
            // cache is empty reads and parses the asset again.
            return list
        }
    }
}
