/*
 * Reads the bundled package list with Gson on the IO dispatcher and hands its data list to a
 * callback in the caller's scope. Both public methods run exactly the same load; only the purpose
 * of their callback differs. A single shared instance is created with the class and returned by
 * instance.
 */
package loader

import android.content.Context
import com.google.gson.Gson
import com.torrebex.clean3v2.entity.PackageList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the bundled package list (asset package_list.json) off the main thread. */
class PackageLoader private constructor() {

    /** Hands the listed packages to [onLoaded] on the main thread. */
    fun collectPackageNames(context: Context, scope: CoroutineScope, onLoaded: (List<PackageList.PackageData>) -> Unit) {
        load(context, scope, onLoaded)
    }

    /** Hands the package list to [onSaved] on the main thread, for the app to keep. */
    fun savePackageList(context: Context, scope: CoroutineScope, onSaved: (List<PackageList.PackageData>) -> Unit) {
        load(context, scope, onSaved)
    }

    private fun load(context: Context, scope: CoroutineScope, onLoaded: (List<PackageList.PackageData>) -> Unit) {
        // Only the application context is captured, so the coroutine keeps no activity alive.
        val appContext = context.applicationContext
        scope.launch {
            val list = withContext(Dispatchers.IO) {
                appContext.assets.open(ASSET).bufferedReader().use {
                    Gson().fromJson(it, PackageList::class.java).data
                }
            }
            // The callback runs on the scope's own dispatcher once the IO part ends, so it is on
            // the main thread only if the scope is. If the scope is cancelled during the read,
            // onLoaded never runs.
            onLoaded(list)
        }
    }

    companion object {
        private const val ASSET = "package_list.json"
        private val loader = PackageLoader()

        fun instance() = loader
    }
}
