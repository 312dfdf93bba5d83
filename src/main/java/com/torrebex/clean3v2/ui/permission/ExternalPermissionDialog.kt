/*
 * Dialog fragment that lists the storage grants still missing and starts the matching request when
 * a row is tapped. createPermissionItems builds the rows once in initView. A tap starts the
 * request on the host activity and removes that row at once. onResume closes the dialog once no
 * rows remain. The "package" argument limits the data-directory check and request to that one
 * package on Android 13 and later; without it "all" applies. The hosting activity must be a
 * HostActivity.
 */
package com.torrebex.clean3v2.ui.permission

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.DialogExternalPermissionsBinding
import com.torrebex.clean3v2.entity.ExternalPermissionItem
import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppPermissionActivity
import com.torrebex.clean3v2.ui.host.HostActivity
import dagger.hilt.android.AndroidEntryPoint
import util.AppDataAccess
import javax.inject.Inject
import navigation.ActivityNavigator
import listener.ChooseListener
import permissions.hasManageAllFilesPermission
import permissions.requestManageAllFilesPermission
import settings.SettingsHelper

@AndroidEntryPoint
class ExternalPermissionDialog : Hilt_ExternalPermissionDialog<DialogExternalPermissionsBinding>() {

    /**
     * Evaluated on first use, which is createPermissionItems during initView; any other host
     * activity makes it throw IllegalArgumentException.
     */
    private val hostActivity by lazy<HostActivity> {
        val activity = activity
        if (activity is HostActivity)
            activity
        else
            throw IllegalArgumentException()
    }
    private val targetPackage by lazy {
        // Missing arguments or key fall back to "all", which routes Android 13+ data requests to
        // TiramisuAppPermissionActivity.
        arguments?.getString("package") ?: "all"
    }

    @Inject
    lateinit var adapter: ExternalPermissionAdapter

    override fun layoutId(): Int {
        return R.layout.dialog_external_permissions
    }

    override fun onResume() {
        super.onResume()
        // 所有条目都处理完后关闭对话框
        if (adapter.items().isEmpty())
            // This also runs on the first resume, so when nothing is missing the dialog closes
            // straight away.
            dismissAllowingStateLoss()
    }


    @SuppressLint("InlinedApi")
    override fun bindVariables() {
        mBinding.setDialog(this)
        mBinding.setAdapter(adapter)
        // Row taps reach onItemClick through ChooseListener.
        mBinding.setData(ChooseListener(::onItemClick))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Rebuilt from the current grants each time the view is created.
        adapter.setItems(createPermissionItems())
    }

    /**
     * Each row appears only if its grant is missing, always in the order storage,
     * manage-all-files, data directory. With storage granted but the other two missing, two rows
     * result.
     */
    private fun createPermissionItems(): List<ExternalPermissionItem> {
        val list = ArrayList<ExternalPermissionItem>()

        if (!hostActivity.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
            list.add(
                ExternalPermissionItem(
                    "读写权限",
                    "提供扫描，存储文件分析等功能，如果拒绝可能会导致功能无法正常使用，拒绝后可在设置界面「读写权限授权」进行授权",
                    PERMISSION_ALL_FILE_LIST_REQ_CODE
                )
            )
        if (!hasManageAllFilesPermission())
            list.add(
                ExternalPermissionItem(
                    "读写管理权限",
                    "由于 android 版本限制，不同意该权限，无法完整扫描 SD 卡目录，拒绝后可通过设置界面「读写管理权限授权」进行授权",
                    PERMISSION_MANAGER_ALL_FILE_REQ_CODE
                )
            )
        // hasDataPermissionTip decides between a global flag and a per-package check.
        if (hasDataPermissionTip()) {
            list.add(
                ExternalPermissionItem(
                    "data 目录访问权限",
                    "由于 android 版本的限制，需要对 data 目录的访问单独授权，拒绝后可通过设置界面「android 应用授权」进行授权",
                    PERMISSION_MANAGER_ANDROID_DATA_REQ_CODE
                )
            )
        }
        return list
    }

    private fun onItemClick(position: Int, @Suppress("UNUSED_PARAMETER") view: View) {
        // getItem(position) can return null, in which case the click is ignored.
        val item = adapter.getItem(position)
        item?.run {
            when (permissionId) {
                PERMISSION_ALL_FILE_LIST_REQ_CODE -> {
                    hostActivity.requestFileAccessIfNeeded()
                }
                PERMISSION_MANAGER_ALL_FILE_REQ_CODE -> {
                    hostActivity.requestManageAllFilesPermission { isGranted ->
                        onAllowResult(isGranted)
                    }
                }

                PERMISSION_MANAGER_ANDROID_DATA_REQ_CODE -> {
                    // Before Android 13 the host handles the request. On 13+ the flag is stored
                    // first, then either the all-apps screen opens or a single package is
                    // requested.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        hostActivity.requestAndroidDataPermission()
                    else {
                        SettingsHelper.setDataPermissionRequested(true)
                        if (targetPackage == "all") {
                            ActivityNavigator.startActivity(
                                hostActivity, TiramisuAppPermissionActivity::class.java
                            )
                        } else {
                            hostActivity.requestAppDataPermission(targetPackage)
                        }
                    }
                }
            }
            // Removed right after the request starts, without waiting for its result, so a refusal
            // does not bring the row back until the dialog is rebuilt.
            adapter.removeByPermissionId(permissionId)
        }
    }

    /**
     * Only the manage-all-files request reports back here; a grant starts a scan and a refusal
     * does nothing.
     */
    private fun onAllowResult(isGranted: Boolean) {
        if (isGranted) {
            hostActivity.startScan()
        }
    }

    private fun hasDataPermissionTip(): Boolean {
        // With "all", or below Android 13, only the stored flag counts; with a package name such
        // as "com.example" on Android 14, that package's directory access is checked instead.
        return if (targetPackage == "all" || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            !SettingsHelper.hasDataPermission()
        else
            !AppDataAccess.hasPackageDirAccess(hostActivity, targetPackage)
    }

    companion object {
        /**
         * Distinct ids used only as keys between createPermissionItems, onItemClick and
         * removeByPermissionId.
         */
        private const val PERMISSION_ALL_FILE_LIST_REQ_CODE = 65281
        private const val PERMISSION_MANAGER_ALL_FILE_REQ_CODE = 65282
        private const val PERMISSION_MANAGER_ANDROID_DATA_REQ_CODE = 65283
    }
}
