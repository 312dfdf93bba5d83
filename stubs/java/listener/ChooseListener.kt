// Stand-in for CoMvvmHelper's recycler item-click listener (the library is not served here).
package listener

import android.view.View

fun interface ChooseListener {
    fun onItemClick(position: Int, view: View)
}
