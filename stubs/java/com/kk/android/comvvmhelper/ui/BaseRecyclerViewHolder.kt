// Stand-in for CoMvvmHelper (the library is not served here): a row holding its layout's binding.
package com.kk.android.comvvmhelper.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseRecyclerViewHolder(private val viewBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    fun binding(): ViewDataBinding? = viewBinding
}
