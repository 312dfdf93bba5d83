// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic; the
// plugin is not served here): each property looks its view up by id name.
package kotlinx.android.synthetic.main.fragment_photo_manager_tab

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import kotlinx.android.synthetic.syntheticView

val Fragment.toolbar: Toolbar get() = syntheticView("toolbar")
val Fragment.vp: ViewPager get() = syntheticView("vp")
val Fragment.tab_layout: TabLayout get() = syntheticView("tab_layout")
