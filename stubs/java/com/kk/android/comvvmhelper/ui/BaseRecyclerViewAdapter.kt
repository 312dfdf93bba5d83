// Stand-in for CoMvvmHelper (the library is not served here): a data-binding list adapter. Each row
// inflates layoutId(position) through DataBindingUtil, bindData fills it, a tap reports the position
// to the item-click listener.
package com.kk.android.comvvmhelper.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import listener.ChooseListener

abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    private val data = mutableListOf<T>()

    var itemClickListener: ChooseListener? = null

    abstract fun layoutId(position: Int): Int

    abstract fun bindData(data: T, holder: BaseRecyclerViewHolder, position: Int, viewType: Int)

    fun items(): MutableList<T> = data

    fun getItem(position: Int): T? = data.getOrNull(position)

    open fun setItems(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = layoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        BaseRecyclerViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        bindData(data[position], holder, position, getItemViewType(position))
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.adapterPosition, it) }
        holder.binding()?.executePendingBindings()
    }
}
