// Stand-in for CoMvvmHelper (the library is not served here): a list adapter whose rows pick their
// layout by the item's view type, as registered with registerLayout.
package com.kk.android.comvvmhelper.ui

import android.util.SparseIntArray
import model.ListItem

abstract class BaseMultiLayoutAdapter : BaseRecyclerViewAdapter<ListItem>() {
    private val layouts = SparseIntArray()

    fun registerLayout(viewType: Int, layoutId: Int) {
        layouts.put(viewType, layoutId)
    }

    override fun layoutId(position: Int) = layouts.get(items()[position].viewType())
}
