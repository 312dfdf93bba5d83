// Stand-in for CoMvvmHelper (the library is not served here): a data-binding fragment that inflates
// getLayoutId(), then lets the screen set itself up and follow its flows, in its own coroutine scope.
package com.kk.android.comvvmhelper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), CoroutineScope by MainScope() {
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    open fun initFragment(view: View, savedInstanceState: Bundle?) {}

    open fun listenFlowStates() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment(view, savedInstanceState)
        listenFlowStates()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
