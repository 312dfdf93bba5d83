// Stand-in for CoMvvmHelper (the library is not served here): a data-binding dialog. It inflates
// layoutId(), sizes the window by the class's @DialogWidth, then lets the dialog bind and set up.
package com.kk.android.comvvmhelper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import v4.DialogWidth

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment() {
    lateinit var mBinding: VB

    abstract fun layoutId(): Int

    /** The dialog's theme; 0 keeps the default. */
    open fun dialogStyle(): Int = 0

    open fun bindVariables() {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun observeData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogStyle() != 0) setStyle(STYLE_NORMAL, dialogStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        bindVariables()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        observeData()
    }

    override fun onStart() {
        super.onStart()
        val size = javaClass.getAnnotation(DialogWidth::class.java) ?: return
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val width = when {
            size.widthType == 0 -> WindowManager.LayoutParams.MATCH_PARENT
            size.widthFraction > 0 -> (metrics.widthPixels * size.widthFraction).toInt()
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
        val height = if (size.heightFraction > 0) (metrics.heightPixels * size.heightFraction).toInt()
        else WindowManager.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.setGravity(size.gravity)
    }
}
