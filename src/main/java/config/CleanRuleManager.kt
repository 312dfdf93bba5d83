/*
 * Parses the bundled video clean rules into VideoCleanRules on every getVideoCleanRules call, with
 * no caching; missing or invalid JSON yields an empty rule set. One instance is created lazily
 * under double-checked locking on the volatile field. It holds only the application context, so
 * callers may pass an activity without it being retained.
 */
package config

import android.content.Context
import com.torrebex.clean3v2.entity.VideoCleanRules
import utils.AssetReader
import utils.JsonHelper

/** The clean rules the app ships as assets. */
class CleanRuleManager private constructor(private val context: Context) {

    /** The folders of the video apps whose cached videos are offered for cleaning (asset [VIDEO_RULES_FILE]). */
    fun getVideoCleanRules(): VideoCleanRules =
        JsonHelper.instance.fromJson(AssetReader.readAsset(context, VIDEO_RULES_FILE), VideoCleanRules::class.java)
            ?: VideoCleanRules()

    companion object {
        private const val VIDEO_RULES_FILE = "video_clean_rules.json"

        @Volatile
        private var instance: CleanRuleManager? = null

        @JvmStatic
        fun getInstance(context: Context): CleanRuleManager =
            instance ?: synchronized(this) {
                instance ?: CleanRuleManager(context.applicationContext).also { instance = it }
            }
    }
}
