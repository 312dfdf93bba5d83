/*
 * Shows installed apps in two tabs under a toolbar. Both tabs are fed by an app-list view model
 * shared at activity scope. Loading starts only after the host activity's permission request
 * succeeds, through reloadApps. While the view exists, the fragment watches the view model's
 * loading flow to show or hide a progress bar.
 */
package com.torrebex.clean3v2.ui.appmanager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentAppManagerBinding
import com.kk.android.comvvmhelper.ui.BaseFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppManagerFragment : Hilt_AppManagerFragment<FragmentAppManagerBinding>() {
    /**
     * The view model is scoped to the host activity, so it outlives this fragment's view and is
     * shared with anything else using that activity's scope.
     */
    private val viewModel by activityViewModels<AppListViewModel>()
    @Inject
    lateinit var userAppPage: AppListFragment
    @Inject
    lateinit var sysAppPage: AppListFragment
    /**
     * This is public, and it is also the callback run once the permission is granted.
     */
    fun reloadApps() {
        viewModel.loadAllInstalledAppInfo()
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Pages and titles pair up by index, so the first page gets the first title; both lists
        // must stay the same length and order.
        mBinding.viewPager.adapter = object : BaseFragmentPagerAdapter(
            childFragmentManager,
            listOf(userAppPage, sysAppPage),
            arrayOf("用户应用", "系统应用")
        ) {}
        // The tabs read their titles from the adapter, so the adapter must be set before this
        // call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // If the permission is denied, nothing is loaded and the lists stay as they are.
        hostActivity.requestPermissionOrFallback(
            "读取应用列表需要授权，请同意，否则将无法获取应用信息",
            permissionGranted = { reloadApps() },
            permissionsDenied = {}
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_manager
    }

    override fun listenFlowEvents() {
        // The view lifecycle scope stops collecting when the view is destroyed, so mBinding is
        // never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // List emptiness is read only when loadingState emits.
            viewModel.loadingState.collect { visible ->
                // The spinner shows only while loading and the list is still empty
                mBinding.progressBar.visibility =
                    if (visible && viewModel.systemAppList.value.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
