// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic; the
// plugin is not served here): each property looks its view up by id name.
package kotlinx.android.synthetic.main.activity_clean

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

/**
 * Each read here searches again, while the plugin's properties reuse a cached view.
 */
val Activity.clean_toolbar: Toolbar get() = syntheticView("clean_toolbar")
val Activity.group_cleans: RecyclerView get() = syntheticView("group_cleans")
val Activity.clean_wave: View get() = syntheticView("clean_wave")
val Activity.clean_scanning_file: TextView get() = syntheticView("clean_scanning_file")
val Activity.clean_all_caches: TextView get() = syntheticView("clean_all_caches")
val Activity.clean_cache_size: TextView get() = syntheticView("clean_cache_size")
val Activity.result_fragment_container: ViewGroup get() = syntheticView("result_fragment_container")
