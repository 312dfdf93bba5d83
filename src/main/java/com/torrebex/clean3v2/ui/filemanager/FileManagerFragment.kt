package com.torrebex.clean3v2.ui.filemanager

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.ui.androidtpermission.DataFilePermissionActivity
import checker.PermissionChecker
import settings.SettingsHelper
import permission.PermissionHelper

class FileManagerFragment :
    BindingBaseFragment<FragmentFileManagerBinding>(
        R.layout.fragment_file_manager,
        FragmentFileManagerBinding::bind,
        isDisableBackPressed = true
    ) {

    private val adapter by lazy { FileTreeAdapter() }
    private val vm: FileManagerViewModel by activityViewModels()

    override fun initView() {
        // When management is not allowed, the adapter is never attached and item clicks are never
        // wired.
        if (CapabilityResolver.isManagementAllowed()) {
            wrapper.fileTreeRecy.adapter = adapter
            adapter.setOnItemClickListener { tree, position ->
                if (tree.isDir) {
                    // Taps on folders are ignored while the list is animating, so a new tree is
                    // not entered in the middle of a transition.
                    val isAnimating = wrapper.fileTreeRecy.isAnimating
                    if (!isAnimating) vm.intoTree(tree)
                } else {
                    loadTree(tree = tree, refresh = false, position = position)
                }
            }
            analytics?.event(EVENT_SHOW_FILE_MANAGER)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!CapabilityResolver.isManagementAllowed()) {
            return
        }
        val isGranted = context?.isManageExternalStorage
        // A null context gives null here, which is treated as not granted.
        if (isGranted != true) {
            requestStoragePermission()
        }
    }

    override fun initListener() {
        wrapper.run {
            backTree.setOnClickListener {
                // Back is ignored during list animation for the same reason as folder taps.
                if (!wrapper.fileTreeRecy.isAnimating) {
                    vm.outTree()
                }
            }
        }
    }

    override fun observeViewModels() {
        vm.curTreeData.observe(viewLifecycleOwner) {
            wrapper.run {
                // Back is hidden only at the root (no parent); invisible rather than gone keeps
                // the header layout stable.
                backTree.isInvisible = (it.parent == null)
                treeName.text = it.name
            }
        }
        vm.treeData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        vm.msgData.bindToast(this)
    }

    fun requestStoragePermission() {
        if (!CapabilityResolver.isManagementAllowed()) {
            return
        }

        // Once the explanation has been shown, it is skipped and the permission screen is opened
        // directly, but only if access is still missing.
        if (SettingsHelper.promptShown) {
            if (!context.checkManageExternalStorage()) {
                requestAppDataPermission()
            }
            return
        }

        val builder = AlertDialog.Builder(context).apply {
            setTitle(R.string.permission_prompt_title)
            setMessage(R.string.data_permission)
            setPositiveButton(R.string.go_permission, DismissDialogAction(this@FileManagerFragment))
            setNegativeButton(R.string.cancel, NoOpDialogAction)
        }

        builder.show()
    }


    fun requestAndroidDataPermission() {
        delayLaunch {
            hostActivity.doStartAc<DataFilePermissionActivity>()
            // The flag is set inside the delayed block, so it turns true only when the launch
            // actually runs.
            SettingsHelper.promptShown = true
        }
    }

    private fun requestAppDataPermission() {
        delayLaunch {
            hostActivity.doStartAc<DataFilePermissionActivity>()
            SettingsHelper.promptShown = true
        }
    }

    /**
     * A position of -1 means the caller gave no list position.
     */
    private fun loadTree(tree: FileTree, refresh: Boolean, position: Int = -1) {
        if (!CapabilityResolver.isManagementAllowed()) return

        // The root path can be opened without the manage-storage check; every other path needs it.
        val hasStoragePermission = tree.path == rootPath || context.checkManageExternalStorage()

        if (hasStoragePermission) {
            vm.clickTree(tree, refresh, position)
            return
        }

            AlertDialog.Builder(context).apply {
                setTitle(R.string.request_permissions)
                setMessage(R.string.data_permission)
                setPositiveButton(
                    R.string.permission_authorization,
                    RequestPermissionsDialogAction(this@FileManagerFragment, tree, refresh, position)
                )
                setNegativeButton(
                    R.string.permission_eq_reject,
                    ReloadTreeDialogAction(this@FileManagerFragment, tree, refresh, position)
                )
            }.show()
    }

    private class DismissDialogAction(
        private val fragment: FileManagerFragment
    ) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            fragment.requestAndroidDataPermission()
        }
    }

    private class RequestPermissionsDialogAction(
        private val fragment: FileManagerFragment,
        private val tree: FileTree,
        private val refresh: Boolean,
        private val position: Int,
    ) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            PermissionHelper.requestPermissions(fragment) {
                addPermission("com.android.permission.GET_INSTALLED_APPS")
                beforeRequest {
                    if (fragment.appPermissionsOf.isEmpty()) {
                        val rejectList = PermissionChecker.missingPermissions(fragment.hostActivity)
                        val firstPart = rejectList.first() + rejectList.last()
                        fragment.setAppPermissions(firstPart)
                    }
                    fragment.refreshListOf()
                }
                // Both outcomes re-run loadTree, so while the permission is still missing the
                // request dialog is shown again for the same tree.
                onGranted {
                    fragment.loadTree(
                        tree = tree,
                        refresh = refresh,
                        position = position,
                    )
                }
                onDenied {
                    fragment.loadTree(
                        tree = tree,
                        refresh = refresh,
                        position = position,
                    )
                }
            }
        }
    }

    /**
     * Rejecting re-runs loadTree, so the request dialog reappears until access is granted or the
     * root is opened.
     */
    private class ReloadTreeDialogAction(
        private val fragment: FileManagerFragment,
        private val tree: FileTree,
        private val refresh: Boolean,
        private val position: Int,
    ) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            fragment.loadTree(tree, refresh, position = position)
        }
    }

    /**
     * Cancel only lets the dialog close; no permission flow starts and the prompt flag stays
     * unset.
     */
    private object NoOpDialogAction : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) = Unit
    }

}
