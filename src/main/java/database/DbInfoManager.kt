/*
 * Parses one bundled JSON asset into package rows and cache-path rows, then joins them by package
 * id into DbFullInfo records. Each table is parsed lazily on first use and kept for the life of
 * the single process-wide instance, so the asset is read at most once per table. getDbFullInfos
 * builds the join again on every call from those cached rows.
 */
package database

import android.content.Context
import com.torrebex.clean3v2.entity.DbCachePath
import com.torrebex.clean3v2.entity.DbFullInfo
import com.torrebex.clean3v2.entity.DbPackInfo
import org.json.JSONObject
import utils.AssetReader

/**
 * The app-data paths of known apps, bundled as the asset [ASSET]: a table `pack_info` of packages
 * and a table `cache_path` of paths relative to external storage, each path naming its package
 * by `pkgId`. Read-only.
 */
class DbInfoManager private constructor(private val context: Context) {

    /**
     * getInt throws if a row lacks its id; every other field falls back to "" or 0 through the opt
     * getters.
     */
    private val packInfos: List<DbPackInfo> by lazy {
        rows("pack_info").map {
            DbPackInfo(it.getInt("id"), it.optString("packageName"), it.optString("appName"))
        }
    }

    private val cachePaths: List<DbCachePath> by lazy {
        rows("cache_path").map {
            DbCachePath(it.getInt("id"), it.optInt("type"), it.optString("info"), it.optInt("pkgId"), it.optString("path"))
        }
    }

    private fun rows(table: String): List<JSONObject> {
        val json = AssetReader.readAsset(context, ASSET)
        // A blank or missing asset gives no rows instead of a JSON parse error; a missing table
        // gives no rows as well.
        if (json.isBlank()) return emptyList()
        val array = JSONObject(json).optJSONArray(table) ?: return emptyList()
        return (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * Every cache path joined with its package (a path whose package is unknown gets empty names).
     * Each call returns new objects, so a caller may rewrite their paths.
     */
    fun getDbFullInfos(): List<DbFullInfo> {
        // Indexing by id makes each lookup constant time; if two packages share an id, associateBy
        // keeps the last one.
        val packs = packInfos.associateBy { it.id }
        return cachePaths.map { cache ->
            val pack = packs[cache.pkgId]
            DbFullInfo(
                cache.id, cache.type, cache.info, cache.pkgId, cache.path,
                pack?.packageName ?: "", pack?.appName ?: ""
            )
        }
    }

    companion object {
        private const val ASSET = "app_data_info.json"

        @Volatile
        private var instance: DbInfoManager? = null

        @JvmStatic
        fun getInstance(context: Context): DbInfoManager =
            instance ?: synchronized(this) {
                instance ?: DbInfoManager(context.applicationContext).also { instance = it }
            }
    }
}
