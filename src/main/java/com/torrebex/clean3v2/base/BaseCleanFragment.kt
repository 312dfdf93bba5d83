/*
 * Gives nav-graph screens a data binding and a main-thread coroutine scope. onCreateView inflates
 * the layout from getLayoutId without attaching it, runs initBinding and returns the root.
 * onViewCreated then calls every empty hook in a fixed order, so a subclass overrides only the
 * ones it needs. The binding aliases all return one field, and the host accessors return one cast
 * activity. onDestroy cancels the scope, ending any jobs still running.
 */
package com.torrebex.clean3v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torrebex.clean3v2.ui.host.HostActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the screens hosted by HostActivity's nav graph: inflates the layout's binding, then calls
 * the hooks a screen overrides, in the order binding, views, data, observers.
 */
abstract class BaseCleanFragment<VB : ViewDataBinding> : Fragment(), CoroutineScope by MainScope() {

    /**
     * Set in onCreateView; reading it or any of its aliases earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val mBinding: VB get() = binding

    val viewBinding: VB get() = binding

    /**
     * Throws IllegalStateException before the fragment is attached, and ClassCastException when
     * the host is any other activity type.
     */
    val hostActivity: HostActivity get() = requireActivity() as HostActivity

    val hostAct: HostActivity get() = hostActivity

    fun requireHostActivity(): HostActivity = hostActivity

    abstract fun getLayoutId(): Int

    open fun initBinding() {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun initViews(view: View, savedInstanceState: Bundle?) {}

    open fun initViews() {}

    open fun initFragment(view: View, savedInstanceState: Bundle?) {}

    open fun setupViews() {}

    open fun bindViews() {}

    open fun initListeners() {}

    open fun initViewModels() {}

    open fun initData(view: View, savedInstanceState: Bundle?) {}

    open fun observeData() {}

    open fun observeFiles() {}

    open fun observeViewModel() {}

    open fun observeViewModels() {}

    open fun initObserver() {}

    open fun listenFlowStates() {}

    open fun listenFlowEvents() {}

    /** Whether this screen takes the Back key itself (HostActivity then calls [onBackIntercepted]). */
    open fun interceptsBackPress(): Boolean = false

    open fun onBackIntercepted() {}

    /**
     * Returns false when the nav controller has nothing to pop.
     */
    fun navigateUp(): Boolean = findNavController().navigateUp()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run once per created view, in this order. Moving a call changes what later
        // hooks can rely on, such as views being set up before observers start.
        initView(view, savedInstanceState)
        initViews(view, savedInstanceState)
        initViews()
        initFragment(view, savedInstanceState)
        setupViews()
        bindViews()
        initListeners()
        initViewModels()
        initData(view, savedInstanceState)
        observeData()
        observeFiles()
        observeViewModel()
        observeViewModels()
        initObserver()
        listenFlowStates()
        listenFlowEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
