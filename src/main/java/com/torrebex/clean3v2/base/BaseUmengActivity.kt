/*
 * Gives an activity a data binding, a shared main-thread coroutine scope, and page reporting
 * through MobclickAgent in onResume and onPause. onCreate binds the layout from getLayoutResId and
 * then calls initActivity, initView and listenFlowEvents in that order. Back can first go to the
 * child back stack of the hosted fragment before the activity handles it.
 */
package com.torrebex.clean3v2.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Base of the current generation's activities: binds the layout and reports pages to Umeng. */
abstract class BaseUmengActivity<VB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var binding: VB

    val mBinding: VB get() = binding

    abstract fun getLayoutResId(): Int

    open fun initActivity(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun listenFlowEvents() {}

    /** Whether Back first pops the back stack of the hosted fragment's children. */
    open fun shouldCheckChildFragment(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        initActivity(savedInstanceState)
        initView(savedInstanceState)
        listenFlowEvents()
    }

    override fun onBackPressed() {
        // Only the first fragment in supportFragmentManager is checked. With no fragments,
        // children is null and Back takes the default path.
        val children = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager
        // Example: with the check on and two child entries, Back pops one and the activity stays.
        // At zero entries the default handling runs.
        if (shouldCheckChildFragment() && children != null && children.backStackEntryCount > 0) {
            children.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
