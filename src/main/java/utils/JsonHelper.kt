/*
 * Parses JSON text into objects through one Gson instance owned by a lazily created singleton.
 */
package utils

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** JSON parsing with one shared Gson. */
class JsonHelper private constructor() {
    private val gson = Gson()

    /** [json] as a [type] object; null when it is blank or not valid for the type. */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Null, empty and whitespace-only input return null without reaching Gson.
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        @JvmStatic
        val instance: JsonHelper by lazy { JsonHelper() }
    }
}
