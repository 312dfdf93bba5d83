/*
 * Lists installed apps in a user tab and a system tab and asks for the installed-apps permission
 * before loading them. Setup wires the pager to the tabs, then either loads at once or shows a
 * rationale dialog. The dialog and the permission request end in the same view model load on every
 * path. The progress bar follows the view model's loading flow.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import util.PermissionChecker
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.ActivityTiramisuAppPermissionBinding
import com.kk.android.comvvmhelper.ui.BaseFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permission.PermissionHelper
import javax.inject.Inject

@AndroidEntryPoint
@TargetApi(Build.VERSION_CODES.TIRAMISU)
class TiramisuAppPermissionActivity(@LayoutRes private val layoutId: Int = R.layout.activity_tiramisu_app_permission) :
    Hilt_TiramisuAppPermissionActivity<ActivityTiramisuAppPermissionBinding>() {

    private val viewModel by viewModels<TiramisuAppPermissionViewModel>()

    @Inject
    lateinit var userAppPage: TiramisuAppListFragment

    @Inject
    lateinit var sysAppPage: TiramisuAppListFragment

    override fun getLayoutResId() = layoutId

    override fun initActivity(savedInstanceState: Bundle?) {
        setSupportActionBar(mBinding.titleBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Page order matches title order, and the menu handler relies on it: position 0 is
        // userAppPage and any other position is sysAppPage.
        val pagerAdapter = object : BaseFragmentPagerAdapter(
            supportFragmentManager,
            listOf(userAppPage, sysAppPage),
            arrayOf("用户应用", "系统应用")
        ) {}
        mBinding.appListPage.adapter = pagerAdapter
        mBinding.appListTabs.setupWithViewPager(mBinding.appListPage)

        // The permission is checked by its name string. When it is not held, the dialog decides
        // the next step instead of loading directly.
        if (PermissionChecker.hasPermission(this, "com.android.permission.GET_INSTALLED_APPS")) {
            loadInstalledApps()
        } else {
            showPermissionRationale()
        }
    }

    override fun listenFlowEvents() {
        lifecycleScope.launch {
            // Emissions made before this collector starts are lost because the shared flow has no
            // replay buffer.
            viewModel.loadingState.collectLatest {
                mBinding.progress.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showPermissionRationale() {
        alert("读取应用列表需要授权，请同意") {
            // Cancelling still loads. Only the OK button goes on to the system permission request.
            negativeButton(android.R.string.cancel) { loadInstalledApps() }
            positiveButton(android.R.string.ok) { requestInstalledAppsPermission() }
        }.show()
    }

    private fun requestInstalledAppsPermission() {
        // All three outcomes call the same load, so the list is loaded whether or not the
        // permission is granted.
        PermissionHelper.requestPermissions(this) {
            addPermission("com.android.permission.GET_INSTALLED_APPS")
            onRationale { loadInstalledApps() }
            onGranted { loadInstalledApps() }
            onDenied { loadInstalledApps() }
        }
    }

    private fun loadInstalledApps() = viewModel.loadAllInstalledAppInfo()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tiramisu_app_permission, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.check_all -> {
                // For example, pager position 1 selects sysAppPage, and only that page reloads.
                val page = if (mBinding.appListPage.currentItem == 0) userAppPage else sysAppPage
                page.reloadData()
            }
            R.id.multi_permission -> {
                val page = if (mBinding.appListPage.currentItem == 0) userAppPage else sysAppPage
                page.requestAllDataPermissions()
            }
        }
        // Handled items still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }
}
