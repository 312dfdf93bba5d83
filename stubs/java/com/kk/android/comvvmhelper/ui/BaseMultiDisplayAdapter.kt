// Stand-in for CoMvvmHelper (the library is not served here): a grid adapter whose items take the
// layout their class's TypeDisplayConfigData gives, in a grid of spanCount() columns, perRow to a row.
package com.kk.android.comvvmhelper.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import display.TypeDisplayConfigData

abstract class BaseMultiDisplayAdapter<T : Any> : BaseRecyclerViewAdapter<T>() {
    private val configs = mutableListOf<TypeDisplayConfigData>()

    fun registerDisplayConfigs(vararg config: TypeDisplayConfigData) {
        configs.addAll(config)
    }

    private fun configOf(position: Int) = configs.first { it.itemClass.isInstance(items()[position]) }

    override fun layoutId(position: Int) = configOf(position).layoutId

    /** A grid span count in which every registered row split fits. */
    fun spanCount() = configs.fold(1) { acc, c -> lcm(acc, c.perRow) }

    /** In a grid, an item takes 1/perRow of the row (perRow 1: the whole row, as a group header). */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = maxOf(1, grid.spanCount / configOf(position).perRow)
        }
    }

    private fun lcm(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) { val t = x % y; x = y; y = t }
        return a / x * b
    }
}
