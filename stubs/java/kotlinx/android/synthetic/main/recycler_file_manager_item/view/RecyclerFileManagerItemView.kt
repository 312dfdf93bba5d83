// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic; the
// plugin is not served here): each property looks its view up by id name.
package kotlinx.android.synthetic.main.recycler_file_manager_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

val View.file_name: TextView get() = syntheticView("file_name")
val View.file_modify_information: TextView get() = syntheticView("file_modify_information")
val View.file_icon: ImageView get() = syntheticView("file_icon")
