/*
 * Lists installed apps, either user or system ones depending on the "userApp" argument, and asks
 * the system for folder access to each app's data directory. The list comes from a view model
 * shared with the host activity and is pushed into the injected adapter by listenFlowStates.
 * Tapping a row either shows a toast or records its position and launches an access request. The
 * launcher's callback stores the granted URI, marks access as granted and updates the adapter,
 * using the recorded position when there is one and the package name otherwise.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentTiramisuAppListBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import settings.SettingsHelper
import util.AppDataAccess

@TargetApi(Build.VERSION_CODES.TIRAMISU)
@AndroidEntryPoint
class TiramisuAppListFragment : Hilt_TiramisuAppListFragment<FragmentTiramisuAppListBinding>() {

    /**
     * Falls back to false when the fragment has no arguments, so the system-app list is shown by
     * default.
     */
    private val userAppFlag by lazy { arguments?.getBoolean("userApp") ?: return@lazy false }
    private val viewModel by activityViewModels<TiramisuAppPermissionViewModel>()
    /**
     * -1 means no single row is waiting for a result, so the callback identifies the app from the
     * URI instead.
     */
    private var pendingPosition = -1

    @Inject
    internal lateinit var adapter: TiramisuAppAdapter
    override fun getLayoutId(): Int = R.layout.fragment_tiramisu_app_list

    @SuppressLint("NotifyDataSetChanged")
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.data?.let { uri ->
            // 授权成功回调
            AppDataAccess.takePersistableUriPermission(requireContext(), uri)
            SettingsHelper.setDataAccessGranted(true)
            // For example, after tapping row 3 the grant unchecks item 3; after a batch request
            // the package name is taken from the last "%2F" segment of the URI.
            if (pendingPosition != -1) {
                adapter.uncheckItem(pendingPosition)
            } else {
                // URI 末段为包名
                adapter.notifyPackageChanged(
                    uri.toString().split("%2F").last()
                )
            }
        }
    }

    fun requestAllDataPermissions() {
        // Reset before the batch so that every result takes the package-name path.
        pendingPosition = -1
        for (data in adapter.getCheckedItems()) {
            launcher.launch(AppDataAccess.buildPackageDirIntent(data.packageName))
        }
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        binding.adapter = adapter
        binding.setModel { position, _ ->
            val appInfo = adapter.getItem(position) ?: return@setModel
            when {
                appInfo.hasAppDataPermission(requireContext()) -> {
                    // 该应用已授权
                    Toast.makeText(requireContext(), "该应用已授权", Toast.LENGTH_SHORT).show()
                }

                appInfo.hasDataDir() -> {
                    // 请求应用特殊权限
                    pendingPosition = position
                    launcher.launch(AppDataAccess.buildPackageDirIntent(appInfo.packageName))
                    // Until access has been granted once, an explanation screen opens 500 ms after
                    // the picker, and the prompt is recorded as shown.
                    if (!SettingsHelper.isDataAccessGranted()) {
                        launch(EmptyCoroutineContext) {
                            delay(500)
                            ActivityNavigator.startActivity(requireContext(), DataFilePermissionActivity::class.java)
                            SettingsHelper.setDataFolderPrompted(true)
                        }
                    }
                }

                else -> {
                    // 该应用无 data 文件夹
                    Toast.makeText(requireContext(), "该应用无 data 文件夹", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun listenFlowStates() {
        // Uses the user or system flow according to userAppFlag; each emission is copied with
        // toList before it is handed to the adapter.
        launch {
            (if (userAppFlag) viewModel.userAppsState else viewModel.systemAppsState).collect { list ->
                adapter.setItems(list.toList())
            }
        }
    }

    fun reloadData() {
        adapter.checkMissingPermissions(requireContext())
    }
}
