/*
 * Parses a bundled JSON asset into ChatCleanRules on every loadRules call, with no caching, so
 * each call reads the file again. getInstance keeps one manager per process. It is created lazily,
 * with double-checked locking on the volatile field, and holds only the application context, so
 * callers may pass any context without keeping an activity alive.
 */
package common

import android.content.Context
import com.torrebex.clean3v2.entity.ChatCleanRules
import utils.AssetReader
import utils.JsonHelper

/**
 * The WeChat / QQ clean rules, shipped as the asset [RULES_FILE]: a list whose first rule is
 * WeChat's and last rule QQ's.
 */
class ChatRuleManager private constructor(private val context: Context) {

    /** The rules of the asset; empty when it is missing or not valid. */
    fun loadRules(): ChatCleanRules =
        JsonHelper.instance.fromJson(AssetReader.readAsset(context, RULES_FILE), ChatCleanRules::class.java)
            ?: ChatCleanRules()

    companion object {
        private const val RULES_FILE = "chat_clean_rules.json"

        @Volatile
        private var instance: ChatRuleManager? = null

        @JvmStatic
        fun getInstance(context: Context): ChatRuleManager =
            instance ?: synchronized(this) {
                instance ?: ChatRuleManager(context.applicationContext).also { instance = it }
            }
    }
}
