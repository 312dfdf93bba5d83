/*
 * Turns the bundled rules asset into CleanRule objects. The one repository per process keeps the
 * application context.
 */
package storage

import android.content.Context
import com.torrebex.clean3v2.entity.CleanRule
import org.json.JSONArray
import org.json.JSONObject
import utils.AssetReader

/**
 * The junk-clean rules, bundled as the asset [ASSET]: a JSON array of [CleanRule] objects whose
 * paths may start with the PUBLIC_DATA, PRIVATE_DATA or PUBLIC_LOCATION placeholders.
 */
class RuleRepository private constructor(private val context: Context) {

    /** Each call parses the asset anew, so a caller may rewrite the rules' paths. */
    fun getCleanRules(): List<CleanRule> {
        val json = AssetReader.readAsset(context, ASSET)
        // A blank asset yields no rules. Malformed JSON makes JSONArray throw JSONException.
        if (json.isBlank()) return emptyList()
        val array = JSONArray(json)
        // Each element must be a JSON object, or getJSONObject throws.
        return (0 until array.length()).map { toRule(array.getJSONObject(it)) }
    }

    /**
     * The opt getters turn missing keys into "", 0, 0L or false, so a rule with only a name still
     * loads.
     */
    private fun toRule(obj: JSONObject) = CleanRule(
        app = obj.optString("app"),
        name = obj.optString("name"),
        notice = obj.optInt("notice"),
        packName = obj.optString("packName"),
        description = obj.optString("description"),
        redirectAvoid = obj.optBoolean("redirectAvoid"),
        size = obj.optLong("size"),
        checked = obj.optBoolean("checked"),
        paths = strings(obj.optJSONArray("paths")),
        regexes = strings(obj.optJSONArray("regexes"))
    )

    /**
     * A missing paths or regexes array gives an empty list.
     */
    private fun strings(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }

    companion object {
        private const val ASSET = "clean_rules.json"

        @Volatile
        private var instance: RuleRepository? = null

        @JvmStatic
        fun getInstance(context: Context): RuleRepository =
            instance ?: synchronized(this) {
                // Double-checked locking on the volatile field means only the first caller builds
                // the instance. Contexts passed later are ignored, and the application context is
                // kept so that no activity is held.
                instance ?: RuleRepository(context.applicationContext).also { instance = it }
            }
    }
}
