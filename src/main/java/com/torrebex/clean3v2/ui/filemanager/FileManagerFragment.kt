/*
 * Drives a file browser over the FileTree nodes that the host activity has already scanned,
 * starting at the tree whose path matches the external storage directory. Opening a folder runs
 * openTree, which may first ask for storage or app-list grants, then loadTree, which reads the
 * children on IO and hands them to the adapter on Main. currentTree and scrollStack hold the
 * browsing state: each folder opened from the list pushes a scroll entry, and goBack pops one
 * while moving currentTree to its parent. Copy, move, delete and create end in refreshList, which
 * rescans currentTree through the host activity, and the hostViewModel observers hide the progress
 * bar and reopen the folder when that scan reports back.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridaro.fo.FoHelper
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentFileManagerBinding
import com.torrebex.clean3v2.entity.AppDataPermission
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.widget.ScanProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import storage.StoragePaths
import util.AppDataAccess
import util.PermissionChecker
import helper.HostHelper
import settings.SettingsHelper
import dialog.showFileDialog
import java.util.Locale
import java.util.Stack
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import permission.PermissionHelper

/**
 * The file manager: browses the scanned trees, and copies, moves, deletes, shares, creates and
 * rescans files. The bottom bar and the more-actions overlay (bindings) call the
 * on*ActionClick entry points; the folder's helper files use [currentTree], [scanDialog],
 * [scrollStack], [appPermissions], [openTree] and [listFiles].
 */
@AndroidEntryPoint
class FileManagerFragment : Hilt_FileManagerFragment<FragmentFileManagerBinding>() {

    /**
     * Used for both the Android/data tree request and the per-package request. Every result goes
     * to onActivityResult, which ignores a result that carries no Uri.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    /**
     * Created lazily so the dialog exists only once a scan of checked items is first started.
     */
    val scanDialog by lazy { ScanProgressDialog() }

    private val hostHelper by lazy { HostHelper.from(hostActivity) }

    /**
     * One entry per folder opened from the list: first is the first visible row in the parent,
     * second is the row that was tapped. goBack uses them to restore the parent's scroll offset
     * and selection.
     */
    val scrollStack = Stack<Pair<Int, Int>>()

    /**
     * The folder now listed. It stays null until a tree is first opened, so toolbar actions that
     * use it with !! assume a folder is open.
     */
    var currentTree: FileTree? = null

    val hostViewModel by activityViewModels<AppHostViewModel>()

    /**
     * Filled on IO in initFragment from the first and last lists that PermissionChecker returns.
     * It stays empty if the SDK/permission check skips that load.
     */
    var appPermissions: List<AppDataPermission> = emptyList()

    /** Names of known folders, looked up by encoded path (see [PackageListNames]). */
    val packageHelper = PackageListNames

    /**
     * Injected by Hilt and shared by every list operation. checkedFiles is the selection that
     * every action below reads.
     */
    @Inject
    lateinit var mFileAdapter: FileManagerAdapter

    override fun getLayoutId(): Int = R.layout.fragment_file_manager

    override fun interceptsBackPress() = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_file_actions, menu)
    }

    /**
     * Claims every options item without acting on it. Toolbar clicks are handled in
     * onToolbarMenuItem.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true

    /**
     * Moves one level up by re-showing the parent's children. Nothing is re-read from disk, so the
     * listing comes from the children already on the parent node.
     */
    fun goBack() {
        try {
            // pop runs before the null and parent checks, so a scroll entry is used up even when
            // nothing changes. An empty stack throws, and the catch below swallows it, leaving the
            // screen unchanged.
            val scrollState = scrollStack.pop()
            val mFileTree = currentTree ?: return
            val mParent = mFileTree.parent
            if (null != mParent) {
                mFileAdapter.setItems(mParent.children)
                mFileAdapter.setSelectedPosition(scrollState.second)
                val layoutManager = mBinding.listView.layoutManager
                val manager = layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(scrollState.first, 0)
                currentTree = mParent
                mBinding.setSubtitleText(mParent.getAbsPath())
                // The empty-folder icon is shown only when the parent has no children, the same
                // rule loadTree applies.
                mBinding.icon.visibility = if (mParent.children.isEmpty()) View.VISIBLE else View.GONE
                mFileAdapter.setAllChecked(false)
                // The hint gets the 上级 prefix only when the parent's remark is non-empty.
                // Otherwise it is cleared.
                currentTree?.remarkHint?.let {
                    if (it.isNotEmpty()) {
                        mBinding.setHintText("上级" + it)
                    } else {
                        mBinding.setHintText("")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The file menu is shown only while this screen is resumed.
    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    /**
     * Back first clears the selection, then climbs one level while currentTree has a parent. At
     * the root, or before any tree is open, it leaves the screen instead.
     */
    override fun onBackIntercepted() {
        mFileAdapter.setAllChecked(false)
        val fileTree = currentTree
        if (null != fileTree && fileTree.parent != null) {
            goBack()
        } else {
            navigateUp()
        }
    }

    /**
     * Runs block at once when manage-storage access is granted. Otherwise it asks in an alert, and
     * OK passes block to hostHelper so it can run after the request. Cancel drops the action.
     */
    @SuppressLint("NewApi")
    private fun requireFileAccess(block: () -> Unit) {
        if (!PermissionHelper.isManageStorageGranted()) {
            hostActivity.alert("缺少文件管理权限，无法对文件进行该操作，是否进行授权?") {
                negativeButton(android.R.string.cancel) { }
                positiveButton(android.R.string.ok) { hostHelper.requestManageStorage(block) }
            }.show()
        } else {
            block()
        }
    }

    /** Bottom bar, first button: copy the checked files to a chosen folder. */
    fun onFirstBottomActionClick() = copySelectedTo()

    /** Bottom bar, second button: move the checked files to a chosen folder. */
    fun onSecondBottomActionClick() = moveSelectedTo()

    /** Bottom bar, third button: delete the checked files. */
    fun onThirdBottomActionClick() = deleteSelected()

    /** Bottom bar, fourth button (true) and the overlay itself (false). */
    fun showMoreActions(show: Boolean) = setMoreActionsVisible(show)

    /**
     * The more-actions overlay entries map one to one onto the actions below.
     */
    fun onFirstMoreActionClick() = copyPath()

    fun onSecondMoreActionClick() = copyName()

    fun onThirdMoreActionClick() = shareSelected()

    fun onFourthMoreActionClick() = scanSelected()

    fun onFifthMoreActionClick() = runSingleFileAction()

    /**
     * Only a single checked file is accepted. An empty selection does nothing, and two or more
     * show a toast and leave the overlay open.
     */
    fun copyPath() {
        val fileList = mFileAdapter.checkedFiles
        if (fileList.isEmpty()) return

        if (fileList.size > 1) {
            Toast.makeText(hostActivity, "仅支持单个文件", Toast.LENGTH_SHORT).show()
            return
        }
        // The safe cast means a missing clipboard service skips the copy, yet the success toast
        // still shows.
        val clipboardManager = hostActivity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText("文件路径", fileList.first().getAbsPath())
        )
        Toast.makeText(hostActivity, "复制成功", Toast.LENGTH_SHORT).show()
        setMoreActionsVisible(false)
    }

    fun copyName() {
        val fileList = mFileAdapter.checkedFiles
        if (fileList.isEmpty()) return

        if (fileList.size > 1) {
            Toast.makeText(hostActivity, "仅支持单个文件", Toast.LENGTH_SHORT).show()
            return
        }
        val clipboardManager = hostActivity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("文件名", fileList.first().name))
        Toast.makeText(hostActivity, "复制成功", Toast.LENGTH_SHORT).show()
        setMoreActionsVisible(false)
    }

    /**
     * The folder chooser is rooted at the external storage tree, and nothing happens if no scanned
     * tree matches that path. The copies then run on IO after the access check, followed by a
     * rescan on Main.
     */
    fun copySelectedTo() {
        val selected = mFileAdapter.checkedFiles
        if (selected.isEmpty()) return
        val root = findStorageRoot() ?: return
        DirectoryChooseDialog.show(root, childFragmentManager) { target ->
            requireFileAccess {
                launch(Dispatchers.IO) {
                    // Files are copied one after another on the same IO coroutine, in the
                    // adapter's checked order.
                    selected.forEach { it.copyTo(hostActivity, target) }
                    withContext(Dispatchers.Main) { refreshList() }
                }
            }
        }
    }

    /**
     * The selection is copied into a new list, so later changes to the adapter's checked set do
     * not alter what gets deleted.
     */
    fun deleteSelected() {
        val mFileList = mFileAdapter.checkedFiles.toList()
        if (mFileList.isEmpty()) return
        requireFileAccess {
            launch(Dispatchers.IO) {
                mFileList.forEach { it.deleteFile(hostActivity) }
                withContext(Dispatchers.Main) { refreshList() }
            }
        }
    }

    /**
     * Compares lowercased paths using Locale.ROOT, so the match ignores case. It returns the first
     * scanned root that matches, or null if there is none.
     */
    private fun findStorageRoot(): FileTree? {
        for (fileTree in CleanerApplication.fileTrees) {
            if (fileTree.lowercasePath == Environment.getExternalStorageDirectory().path.lowercase(
                    Locale.ROOT)) {
                return fileTree
            }
        }
        return null
    }

    /**
     * With rescan set, the host activity scans the tree on IO before its children are read. reload
     * scrolls the list back to the top. position is accepted but not read here.
     */
    fun loadTree(
        tree: FileTree,
        reload: Boolean = true,
        rescan: Boolean = false,
        position: Int = -1,
    ) {
        mBinding.progress.visibility = View.VISIBLE
        // Reading children may touch the file system, so it runs on IO; adapter and view updates
        // go back to Main. A rescan goes through the host activity, which reports its end on the
        // hostViewModel subtitle, where the tree is opened again.
        lifecycleScope.launch(Dispatchers.IO) {
            if (rescan) {
                hostActivity.scanFileTree(tree)
            }
            val children = tree.children
            withContext(Dispatchers.Main) {
                mFileAdapter.setItems(children)
                if (reload) {
                    mBinding.listView.scrollToPosition(0)
                }
                mBinding.icon.visibility = if (children.isEmpty()) View.VISIBLE else View.GONE
                mBinding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Lists [tree] through listFilesCoroutine: names and remarks are resolved for every child,
     * folders come first, and the contents are shown by [ShowTreeContents].
     */
    fun listFiles(tree: FileTree, isRefresh: Boolean = false, isInitial: Boolean = false) {
        // The IO work happens in listFilesCoroutine, which gets this fragment so it can update the
        // view.
        launch(Dispatchers.IO) {
            listFilesCoroutine(tree, this@FileManagerFragment, isRefresh, isInitial)
        }
    }

    /**
     * Changes visibility only when the state differs. Passing true opens the overlay, and false
     * hides it.
     */
    fun setMoreActionsVisible(more: Boolean) {
        val moreView = mBinding.moreActions.root
        val moreVisible = moreView.visibility == View.VISIBLE
        if (moreVisible != more) {
            moreView.visibility = if (more) View.VISIBLE else View.GONE
        }
    }

    /**
     * Like copySelectedTo, but copyAndDeleteFile is called for each checked item, so each item is
     * moved into the chosen folder.
     */
    fun moveSelectedTo() {
        val selected = mFileAdapter.checkedFiles
        if (selected.isEmpty()) return
        val fileTree = findStorageRoot() ?: return

        DirectoryChooseDialog.show(fileTree, childFragmentManager) { target ->
            requireFileAccess {
                launch(Dispatchers.IO) {
                    selected.forEach { copyAndDeleteFile(it, this@FileManagerFragment, target) }
                    withContext(Dispatchers.Main) { refreshList() }
                }
            }
        }
    }

    /**
     * The progress bar doubles as a busy flag, so a refresh requested while one is running is
     * dropped. It is hidden again by the subtitle observer once the rescan of currentTree reports
     * its path.
     */
    private fun refreshList() {
        if (mBinding.progress.visibility == View.VISIBLE) {
            return
        }
        mBinding.progress.visibility = View.VISIBLE
        currentTree?.let { hostActivity.scanFileTree(it) }
    }

    /**
     * Opens the single-file dialog. Its callback reloads currentTree with a rescan, and so assumes
     * a folder is open.
     */
    fun runSingleFileAction() {
        val fileList = mFileAdapter.checkedFiles
        if (fileList.isEmpty()) return

        if (fileList.size > 1) {
            Toast.makeText(hostActivity, "仅支持单个文件", Toast.LENGTH_SHORT).show()
            return
        }
        showFileDialog(hostActivity, fileList.first()) {
            loadTree(currentTree!!, rescan = true)
            setMoreActionsVisible(false)
        }
    }

    /**
     * Each checked item is scanned in turn on IO. The progress dialog stays up until the last scan
     * returns.
     */
    fun scanSelected() {
        val selectedFiles = mFileAdapter.checkedFiles
        if (selectedFiles.isEmpty()) return

        scanDialog.showDefault(childFragmentManager)

        launch(Dispatchers.IO) {
            selectedFiles.forEach { hostActivity.scanFileTree(it) }
            withContext(Dispatchers.Main) { scanDialog.dismiss() }
        }
    }

    /**
     * Launches the Android/data tree request. While the granted flag in SettingsHelper is still
     * unset, hostHelper.showGuide runs 500 ms after the launch.
     */
    @TargetApi(Build.VERSION_CODES.R)
    fun requestStoragePermission() {
        intentLauncher.launch(AppDataAccess.buildDataDirIntent())
        if (!SettingsHelper.isDataAccessGranted()) {
            launch(EmptyCoroutineContext) {
                delay(500L)
                hostHelper.showGuide()
            }
        }
    }

    /**
     * Same flow as requestStoragePermission, but for the directory of one package under
     * Android/data.
     */
    @TargetApi(33)
    fun requestAndroidDataAccess(packageName: String) {
        intentLauncher.launch(AppDataAccess.buildPackageDirIntent(packageName))
        if (!SettingsHelper.isDataAccessGranted()) {
            launch(EmptyCoroutineContext) {
                delay(500L)
                hostHelper.showGuide()
            }
        }
    }

    /**
     * Only one checked item that is a file can be shared. A folder gets a toast and leaves the
     * overlay open.
     */
    fun shareSelected() {
        val fileList = mFileAdapter.checkedFiles
        if (fileList.isEmpty()) return

        if (fileList.size > 1) {
            Toast.makeText(hostActivity, "仅支持单个文件", Toast.LENGTH_SHORT).show()
            return
        }
        val file = fileList.first()
        if (file.isFile) {
            file.shareFile(hostActivity)
            setMoreActionsVisible(false)
        } else {
            Toast.makeText(hostActivity, "仅支持文件分享", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets currentTree and the headers first, then runs up to three gates before loading. Each
     * gate that fires returns and shows a dialog or request instead. Gates: the app-list
     * permission for Android/data, the Android/data tree grant on SDK 30 to 32, and the
     * per-package grant on 33 and above.
     */
    fun openTree(tree: FileTree, position: Int = -1, isRefresh: Boolean = false) {
        currentTree = tree
        mBinding.setSubtitleText(tree.getAbsPath())
        val remarkHint = tree.remarkHint
        if (remarkHint.isNotEmpty()) {
            mBinding.setHintText("上级" + remarkHint)
        } else {
            mBinding.setHintText("")
        }
        // Both sides are lowercased with Locale.ROOT, so an Android/data path in any case counts
        // as the data directory.
        val isDataDir =
            tree.getAbsPath().lowercase(Locale.ROOT) == StoragePaths.getAndroidDataPath().lowercase(Locale.ROOT)
        val sdkInt = Build.VERSION.SDK_INT
        // True on SDK 30 and above, or when the GET_INSTALLED_APPS permission is held. For
        // example, SDK 29 without it gives false, and opening Android/data then shows the alert.
        val canReadAppList = !(sdkInt < 30
            && !PermissionChecker.hasPermission(hostActivity, "com.android.permission.GET_INSTALLED_APPS"))
        if (isDataDir && !canReadAppList) {
            hostActivity.alert("读取应用列表需要授权，请同意，否则将无法完整获取 data 目录信息") {
                // Cancel still lists the folder without the app list. OK requests the permission
                // and, once the request completes, calls openTree again with the same arguments.
                negativeButton(android.R.string.cancel) { loadTree(tree, isRefresh, position = position) }
                positiveButton(android.R.string.ok) {
                    hostHelper.requestPermission("com.android.permission.GET_INSTALLED_APPS") {
                        openTree(tree, position, isRefresh)
                    }
                }
            }.show()
            return
        }

        // The two grant gates below apply only when FoHelper.fi() returns false.
        val noFo = !FoHelper.fi()
        // Android 11/12: the Android/data directory needs a separately granted tree access
        if (noFo && sdkInt in 30..32 && isDataDir && !AppDataAccess.hasDataDirAccess(requireContext())) {
            hostActivity.alert(
                "安卓11因系统限制，所有软件无法访问 Android/data 目录。您可以尝试通过授权来让软件获得访问 Android/data 目录的权限，以便扫描其中的垃圾。\n是否现在去授权?",
                "授权提示"
            ) {
                negativeButton("取消") { }
                positiveButton("授权") { requestStoragePermission() }
            }.show()
            return
        }

        // Android 13+: each package directory under Android/data needs its own grant
        if (noFo && sdkInt >= 33) {
            // Matches a folder whose parent is Android/data. Its name is then used as the package
            // name for the per-package grant check.
            val lowerCase1 = tree.parent?.getAbsPath()?.lowercase(Locale.ROOT)
            val lowerCase2 = StoragePaths.getAndroidDataPath().lowercase(Locale.ROOT)

            if (lowerCase1 == lowerCase2) {
                val name = tree.name
                if (!AppDataAccess.hasPackageDirAccess(hostActivity, name)) {
                    requestAndroidDataAccess(name)
                    return
                }
            }
        }

        // isRefresh goes into loadTree's reload slot, so it decides whether the list scrolls to
        // the top.
        loadTree(tree, isRefresh, position = position)
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The installed-app permission list is loaded unless the SDK is 33 or higher and
        // GET_INSTALLED_APPS is missing.
        if (!(Build.VERSION.SDK_INT >= 33
                && !PermissionChecker.hasPermission(hostActivity, "com.android.permission.GET_INSTALLED_APPS"))) {
            launch(Dispatchers.IO) {
                val mHostActivity = hostActivity
                val installedPermissions = PermissionChecker.getInstalledAppPermissions(mHostActivity)

                // The assignment happens on the IO coroutine, so code on Main can still see the
                // empty list until the load finishes.
                appPermissions = installedPermissions.first() + installedPermissions.last()
            }
        }
        mBinding.toolbar.setOnMenuItemClickListener { menuItem ->
            onToolbarMenuItem(menuItem)
        }
    }

    /**
     * Handles every toolbar item and always returns true. Create-file refreshes the listing after
     * the dialog completes.
     */
    private fun onToolbarMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.check_all -> {
                mFileAdapter.setAllChecked(true)
            }
            R.id.uncheck_all -> {
                mFileAdapter.setAllChecked(false)
            }
            R.id.refresh_list -> {
                refreshList()
            }
            R.id.create_file -> {
                // Assumes a folder is open. Before the first openTree, currentTree is null and !!
                // throws.
                val absPath = currentTree!!.getAbsPath()
                FileCreateDialog.show(absPath, childFragmentManager) { refreshList() }
            }
        }
        return true
    }

    /**
     * A returned Uri is kept as a persistable grant, and the granted flag is stored. A refresh
     * then lists the folder again under the new access.
     */
    private fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data ?: return
        AppDataAccess.takePersistableUriPermission(hostActivity, uri, 3)
        SettingsHelper.setDataAccessGranted(true)
        refreshList()
    }

    /**
     * Driven by the adapter's selection listener, so the bottom bar is visible only while the
     * listener reports true.
     */
    private fun updateBottomActions(visible: Boolean) {
        val mBottomBar = mBinding.bottomBar
        val bottomBarVisible = mBottomBar.root.visibility == View.VISIBLE
        if (visible != bottomBarVisible) {
            mBottomBar.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds this fragment to the layout, so the on*ActionClick and showMoreActions entry points
     * can be called from it. It also connects the adapter and its selection and item callbacks.
     */
    override fun bindViews() {
        mBinding.fragment = this
        mFileAdapter.setSelectionListener {
            updateBottomActions(it)
        }
        mBinding.adapter = mFileAdapter
        mBinding.setChooseListener { position, view ->
            onItemClick(position, view)
        }
    }

    /**
     * Tapping a file opens a viewer. Tapping a checked folder toggles its check. Tapping an
     * unchecked folder clears all checks, records the scroll state and opens it.
     */
    private fun onItemClick(position: Int, view: View) {
        mFileAdapter.getItem(position)?.let { fileTree ->
            if (fileTree.isFile) {
                fileTree.viewFile(hostActivity)
            } else {
                // While a folder is checked, tapping it toggles the check and does not navigate.
                if (fileTree.fileChecked) {
                    mFileAdapter.updateItemChecked(position)
                } else {
                    mFileAdapter.setAllChecked(false)
                    val layoutManager = mBinding.listView.layoutManager
                    val firstPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // Save scroll position for 'Back' navigation
                    scrollStack.push(firstPosition to position)
                    openTree(fileTree, position)
                }
            }
        }
    }

    /**
     * At start, the permission request comes first. A scan starts only when permissions are in
     * place and no trees exist yet.
     */
    override fun observeData() {
        super.observeData()
        if (hostActivity.isNeedStoragePermission) {
            hostActivity.checkAndRequestPermissions()
        } else if (CleanerApplication.fileTrees.isEmpty()) {
            hostActivity.startScan()
        }
        hostViewModel.title.observe(viewLifecycleOwner) { value ->
            mBinding.subtitleText = "正在扫描: $value"
            mBinding.progress.visibility = View.VISIBLE
        }
        hostViewModel.scanFinished.observe(viewLifecycleOwner) { finished ->
            mBinding.subtitleText = "扫描结束"
            // When a scan finishes, browsing restarts at the external storage root, whatever
            // folder was open before.
            findStorageRoot()?.let { fileTree ->
                openTree(fileTree, -1)
            }
            mBinding.progress.visibility = View.GONE
        }
        hostViewModel.subtitle.observe(viewLifecycleOwner) { value ->
            currentTree?.let { fileTree ->
                if (fileTree.lowercasePath == value.lowercase(Locale.ROOT)) {
                    mBinding.progress.visibility = View.GONE
                    openTree(fileTree, -1, false)
                }
            }
        }
        // first holds the path being scanned and second the progress text. The text is shown only
        // for the folder now open.
        hostViewModel.messagePair.observe(viewLifecycleOwner) { scanData ->
            currentTree?.let { fileTree ->
                if (fileTree.lowercasePath == scanData.first.lowercase(Locale.ROOT)) {
                    mBinding.subtitleText = "正在扫描: ${scanData.second}"
                }
            }
        }
    }

}
