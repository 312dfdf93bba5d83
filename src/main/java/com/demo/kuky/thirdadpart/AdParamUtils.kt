/*
 * Loads the list of ad placements (AdEntity) from a JSON file cached under the app's files
 * directory, or from the bundled ad_default.json asset when that file is missing or under 10
 * bytes. A background refresh downloads the file from the URL in the bundled ad_configs.json, and
 * ParamFetchCallback writes the reply into the same cache path. The refresh is enqueued, so
 * loadAdEntities still returns the old or default data and only later calls see the new file.
 * Per-position integer counters live in AdPreferences, and resetDailyCounts zeroes them when the
 * day of the year changes.
 */
package com.demo.kuky.thirdadpart

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.demo.kuky.thirdadpart.entities.AdEntity
import com.demo.kuky.thirdadpart.entities.AdUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject

object AdParamUtils {

    private const val TAG = "AdParamUtils"
    private const val AD_PARAM_DEFAULT_CACHE_DIR = "ad_cache"
    private const val AD_PARAM_DEFAULT_CACHE_FILE = "ad_params.json"

    @JvmStatic
    fun getPrefInt(c: Context, key: String) : Int = AdPreferences.getPreferenceInt(c, key, 0)

    // Resets the counters of the given positions once per day
    @JvmStatic
    fun resetDailyCounts(context: Context, vararg positions: String) {
        // DAY_OF_YEAR runs from 1 to 366, so the stored default of 0 makes the first call reset.
        // Example: if 45 is stored and today is 46, it stores 46 and sets every given position's
        // counter to 0.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val today = AdPreferences.getPreferenceInt(context, "ad_day", 0)
        if (day != today) {
            AdPreferences.putPreferenceInt(context, "ad_day", day)
            positions.forEach { pos ->
                setPrefInt(context, getPreferenceKey(pos), 0)
            }
        }
    }

    @JvmStatic
    fun getPreferenceKey(pos: String) =
        "com.ad.preference.$pos"

    @JvmStatic
    fun setPrefInt(c: Context, key: String, value: Int) {
        AdPreferences.putPreferenceInt(c, key, value)
    }

    @JvmStatic
    fun incrementCounter(c: Context, key: String) {
        // A missing key reads as 0, so the first increment stores 1.
        setPrefInt(c, key, getPrefInt(c, key) + 1)
    }

    @JvmStatic
    fun findEntityByPosition(entities: List<AdEntity>, position: String) : AdEntity? {
        // Only the entity's position is lowercased, so the argument must already be lowercase to
        // match. Returns the first match, or null.
        return entities
            .filter { TextUtils.equals(it.position.toLowerCase(), position) }
            .firstOrNull()
    }

    @JvmStatic
    fun findUnitByPlatform(entity: AdEntity, p: String) : AdUnit? {
        // Case-sensitive match. Returns the first unit for the platform, or null.
        return entity.units
            .filter { TextUtils.equals(it.platform, p) }
            .firstOrNull()
    }

    @JvmStatic
    fun fetchIfMissing(context: Context) {
        // Checks only that the file exists. A stale or tiny cache file is left to loadAdEntities.
        if (isCacheMissing(context)) {
            fetchAdParams(context)
        }
    }

    private fun readConfigString(context: Context, key: String) : String {
        val content = AssetReader.readAssetFile(context, "ad_configs.json")
        // Returns "" when the asset is blank or has no "ad_param_url" entry. optString also gives
        // "" for an absent key.
        return if (!content.isNullOrBlank()) {
            val json = JSONObject(content)
            if (json.has("ad_param_url")) json.optString(key)
            else ""
        } else ""
    }

    // Uses the cached params (refreshed when older than an hour), falling back to the bundled defaults
    @JvmStatic
    fun loadAdEntities(context: Context): List<AdEntity> {
        val dir = File(context.filesDir, AD_PARAM_DEFAULT_CACHE_DIR)
        // The leading separator still resolves inside dir, to the same file ParamFetchCallback
        // writes.
        val cache = File(dir, "${File.separator}${AD_PARAM_DEFAULT_CACHE_FILE}")

        // A file under 10 bytes counts as unusable, so the defaults are used and a fetch is
        // started.
        val file = if (cache.exists() && cache.length() < 10) {
            AssetReader.readAssetFile(context, "ad_default.json").also {
                fetchAdParams(context)
            }
        } else if (cache.exists()) {
            // One hour is 3,600,000 ms. The fetch is asynchronous, so the readText below still
            // reads the old content.
            if (System.currentTimeMillis() - cache.lastModified() > 60 * 60 * 1000) {
                fetchAdParams(context)
            }

            val content = cache.readText()
            if (content.length < 10) {
                AssetReader.readAssetFile(context, "ad_default.json")
            } else content
        } else {
            AssetReader.readAssetFile(context, "ad_default.json").also {
                fetchAdParams(context)
            }
        }
        // Any parse failure yields an empty list rather than an exception.
        return try {
            val type = object : TypeToken<List<AdEntity>>() {}.type
            Gson().fromJson<List<AdEntity>>(file, type)
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }

    private fun isCacheMissing(context: Context): Boolean {
        val dir = File(context.filesDir, AD_PARAM_DEFAULT_CACHE_DIR)
        val cache = File(dir, "${File.separator}${AD_PARAM_DEFAULT_CACHE_FILE}")
        return !cache.exists()
    }

    private fun fetchAdParams(context: Context) {
        val url = readConfigString(context, "ad_param_url")
        Log.i(TAG, "url: $url")
        // A blank URL means no request is sent.
        if (url.isBlank()) return
        // Each fetch builds its own client, with 20 s connect, 30 s read and 60 s write timeouts.
        val client = OkHttpClient.Builder()
        client.connectTimeout(20L, TimeUnit.SECONDS)
        client.readTimeout(30L, TimeUnit.SECONDS)
        client.writeTimeout(60L, TimeUnit.SECONDS)
        val request = Request.Builder()
        request.url(url)
        client
            .build()
            .newCall(request.build())
            .enqueue(ParamFetchCallback(context))
    }

    class ParamFetchCallback(private val context: Context) : Callback {
        /**
         * On failure only a log line is written, and the cache is left as it was.
         */
        override fun onFailure(call: Call, e: IOException) {
            Log.i(TAG, "Get ad params from net error: ${e.message}")
        }

        override fun onResponse(call: Call, response: Response) {
            val content = response.body()?.string()
            val dir = File(context.filesDir, AD_PARAM_DEFAULT_CACHE_DIR)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val file = File(dir, AD_PARAM_DEFAULT_CACHE_FILE)
            // The file is created even when the reply fails or is empty. fetchIfMissing then sees
            // it as present, and loadAdEntities treats the empty file as unusable.
            if (!file.exists()) {
                file.createNewFile()
            }

            // Only a successful status with a non-blank body overwrites the cache.
            if (response.isSuccessful && !content.isNullOrBlank())
                file.writeText(content)
        }
    }

    fun isAdbEnabled(context: Context): Boolean {
        // Returns true for any positive ADB_ENABLED value. An absent setting reads as 0.
        val value = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0)
        return value > 0
    }
}
