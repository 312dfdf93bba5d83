// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic; the
// plugin is not served here): each property looks its view up by id name.
package kotlinx.android.synthetic.main.activity_file_manager

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

val Activity.file_manager_appbar: Toolbar get() = syntheticView("file_manager_appbar")
val Activity.file_absolute_path: TextView get() = syntheticView("file_absolute_path")
val Activity.file_list: RecyclerView get() = syntheticView("file_list")
