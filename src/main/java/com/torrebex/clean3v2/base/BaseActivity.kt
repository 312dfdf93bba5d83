/*
 * Gives an activity a data binding and a coroutine scope on the main thread. onCreate inflates the
 * layout from getLayoutId into mBinding and then calls onPrepare, and onDestroy cancels the scope
 * so its jobs stop with the activity.
 */
package com.torrebex.clean3v2.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Base of the splash screen: binds the layout, then lets the screen prepare itself. */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var mBinding: VB

    abstract fun getLayoutId(): Int

    abstract fun onPrepare(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // mBinding is already set when onPrepare runs, so a subclass can use it there.
        onPrepare(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
