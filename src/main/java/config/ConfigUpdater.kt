/*
 * Only reads a bundled asset and updates nothing. chatDeepCleanRuleProvider returns a new provider
 * on each call, holding the application context. Each chatDeepCleanRules call reads and parses the
 * asset again and falls back to an empty ChatDeepCleanRules when the result is null.
 */
package config

import android.content.Context
import com.torrebex.clean3v2.entity.ChatDeepCleanRules
import utils.AssetReader
import utils.JsonHelper

/** Hands out the rule sets the app ships as assets. */
object ConfigUpdater {

    /** The deep clean rules of WeChat (first entry) and QQ (last entry). */
    @JvmStatic
    fun chatDeepCleanRuleProvider(context: Context) = ChatDeepCleanRuleProvider(context.applicationContext)

    class ChatDeepCleanRuleProvider(private val context: Context) {
        /** The rules of the asset [RULES_FILE]; empty when it is missing or not valid. */
        fun chatDeepCleanRules(): ChatDeepCleanRules =
            JsonHelper.instance.fromJson(AssetReader.readAsset(context, RULES_FILE), ChatDeepCleanRules::class.java)
                ?: ChatDeepCleanRules()

        private companion object {
            const val RULES_FILE = "chat_deep_clean_rules.json"
        }
    }
}
