/*
 * Hosts the app's fragments and drives storage access and scanning. It checks the storage
 * permission that the API level needs, shows alerts that lead the user to grant it, and on a grant
 * calls startScan. startScan runs TaskManager.scanAll, posts each visited path to
 * AppHostViewModel.title and stores the result in CleanerApplication.fileTrees; scanFileTree
 * rescans one tree and merges its results into that same list. Document-tree grants returned to
 * settingsLauncher are kept and then force a rescan. Child fragments reach the launcher, view
 * model and task manager through the get* properties, and the top child fragment may take over the
 * back key.
 */
package com.torrebex.clean3v2.ui.host

import ads.AdManager
import ads.SdkInitializer
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bridaro.fo.FoHelper
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.base.BaseCleanFragment
import com.torrebex.clean3v2.databinding.ActivityHostBinding
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.ui.androidtpermission.DataFilePermissionActivity
import com.torrebex.clean3v2.ui.permission.AppChooseSheetDialog
import settings.SettingsHelper
import constant.AppConstant
import helper.LoadingHelper
import permission.PermissionHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import scan.TaskCallback
import scan.TaskInfo
import scan.TaskManager
import util.AppDataAccess
import util.FileSizeFormatter
import util.ObserverRegistry
import util.PermissionChecker
import dagger.hilt.android.AndroidEntryPoint

/**
 * The layout resource defaults to activity_host and is handed to the base class through
 * getLayoutResId.
 */
@AndroidEntryPoint
class HostActivity(
    private val layoutResId: Int = R.layout.activity_host
) : Hilt_HostActivity<ActivityHostBinding?>() {

    /**
     * Time in milliseconds when startScan last began a scan; an unforced call made 30 000 ms later
     * is dropped because that is under SCAN_INTERVAL.
     */
    private var lastScanTime = 0L
    /**
     * Set true when startScan begins and false only at the end of its onTaskFinished; while it is
     * true, every call to startScan returns, forced or not.
     */
    private var scanning = false

    /** Whether a storage scan started by [startScan] is still running. */
    fun isScanning(): Boolean = scanning
    // Minimum time between two scans that are not forced, in milliseconds
    private val SCAN_INTERVAL = 60 * 1000

    /**
     * Receives the result of the document-tree pickers started by requestAndroidDataPermission and
     * requestAppDataPermission; a result with no data uri does nothing.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val uri = result.data?.data
        uri?.let {
            // Asks AppDataAccess to keep read and write access to the picked uri, then records in
            // SettingsHelper that a data uri was saved.
            AppDataAccess.takePersistableUriPermission(
                this@HostActivity, it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            SettingsHelper.setDataUriSaved(true)
            // On API 33+ the installed-apps permission is asked for first, but the forced scan
            // runs whatever the answer, because requestPermissionThen passes the same block for
            // both outcomes.
            if (Build.VERSION.SDK_INT >= 33) {
                requestPermissionThen(
                    "需授权读取应用列表权限，否则无法完整扫描 data 目录，导致扫描信息不完整"
                ) { startScan(true) }
            } else {
                startScan(true)
            }
        }
    }

    private val appViewModel: AppHostViewModel by viewModels()

    private val taskManager by lazy { TaskManager.get() }

    override fun getLayoutResId(): Int = layoutResId

    override fun shouldCheckChildFragment(): Boolean {
        return true
    }

    /**
     * Runs next once the installed-apps question is settled either way, since next is passed as
     * both the granted and the denied callback.
     */
    fun requestPermissionThen(requestMsg: String, next: () -> Unit) {
        requestPermissionOrFallback(requestMsg, next, next)
    }

    fun requestPermissionOrFallback(
        requestMsg: String,
        permissionGranted: () -> Unit,
        permissionsDenied: () -> Unit
    ) {
        // An alert appears only on API 33+ when com.android.permission.GET_INSTALLED_APPS is not
        // held; in every other case permissionGranted runs at once. Cancel, a rationale and a
        // permanent denial all end in permissionsDenied.
        if (Build.VERSION.SDK_INT >= 33
            && !PermissionChecker.hasPermission(
                this,
                "com.android.permission.GET_INSTALLED_APPS"
            )
        ) {
            alert(
                requestMsg
            ) {
                negativeButton("取消") { permissionsDenied() }
                positiveButton("授权") {
                    PermissionHelper.requestPermissions(this@HostActivity) {
                        addPermission("com.android.permission.GET_INSTALLED_APPS")
                        // An unforced startScan runs before the caller's block. If it starts a
                        // scan, a following startScan(true) from settingsLauncher returns, because
                        // scanning is already true.
                        onGranted {
                            startScan()
                            permissionGranted()
                        }
                        onRationale { s -> permissionsDenied() }
                        onPermanentlyDenied { s -> permissionsDenied() }
                    }
                }
            }.show()

            // Returning here keeps permissionGranted from also running while the alert is still
            // open.
            return
        }
        permissionGranted()
    }

    /**
     * These getters give fragments access to the launcher, view model and task manager that this
     * activity owns.
     */
    val getSettingsLauncher: ActivityResultLauncher<Intent> get() = settingsLauncher

    val getAppViewModel: AppHostViewModel get() = appViewModel

    val getTaskManager get() = taskManager

    /**
     * True when the access this API level needs is missing: all-files management on API 30+,
     * READ_EXTERNAL_STORAGE below.
     */
    val isNeedStoragePermission: Boolean
        get() = if (Build.VERSION.SDK_INT >= 30) {
            !PermissionHelper.isManageStorageGranted()
        } else {
            !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        }


    /**
     * The alert cannot be cancelled, and its only button calls onBackPressed, so the user leaves
     * the current screen.
     */
    fun showMissingPermissionDialog() {
        alert(
            "缺少必要权限，无法正常使用该功能",
            "温馨提示"
        ) {
            positiveButton("确定") { onBackPressed() }
        }.apply {
            this.isCancelable = false
            show()
        }
    }

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Records both requests in SettingsHelper. On API 30–32 it offers Android/data access when
     * FoHelper.fi() is false; on 33+ it offers the per-app chooser when the storage rationale flag
     * is false and FoHelper.fi() is false. The storage or all-files alert below follows
     * regardless, so two alerts can be shown one after the other.
     */
    fun checkAndRequestPermissions() {
        SettingsHelper.setFileAccessRequested(true)
        SettingsHelper.setAppDataRequested(true)
        if (Build.VERSION.SDK_INT in 30..32) {
            if (!FoHelper.fi()) {
                showAndroidDataDialog()
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            val foValid = !FoHelper.fi()
            if (!SettingsHelper.isStorageRationaleShown() && foValid) {
                alert(
                    "安卓13以上系统限制更严格，所有软件都无法访问 Android/data 目录中的应用文件，需要通过独立授权来绕过该限制，从而访问应用文件。\n是否现在去授权?"
                ) {
                    negativeButton("取消") { }
                    positiveButton("授权") {
                        AppChooseSheetDialog(
                            this@HostActivity
                        ).show()
                    }
                }.show()
            }
        }
        if (Build.VERSION.SDK_INT < 30) {
            showStorageDialog()
        } else {
            if (!PermissionHelper.isManageStorageGranted()) {
                showAllFilesDialog()
            }
        }
    }

    /**
     * Opens the data-directory picker. While SettingsHelper.isAndroidDataPromptShown() is false,
     * it also opens DataFilePermissionActivity 500 ms later and then sets the data-file prompt
     * flag.
     */
    @TargetApi(30)
    fun requestAndroidDataPermission() {
        val intent = AppDataAccess.buildDataDirIntent()
        settingsLauncher.launch(intent)
        if (!SettingsHelper.isAndroidDataPromptShown()) {
            launch {
                delay(500)
                startActivity<DataFilePermissionActivity>()
                SettingsHelper.setDataFilePromptShown(true)
            }
        }
    }

    /**
     * On API 33+ the picker targets the given package's directory; below 33 the package name is
     * ignored and the whole Android/data picker is used.
     */
    fun requestAppDataPermission(packageName: String) {
        if (Build.VERSION.SDK_INT >= 33) {
            val intent = AppDataAccess.buildPackageDirIntent(packageName)
            settingsLauncher.launch(intent)
            if (!SettingsHelper.isAndroidDataPromptShown()) {
                launch {
                    delay(500)
                    startActivity<DataFilePermissionActivity>()
                    SettingsHelper.setDataFilePromptShown(true)
                }
            }
        } else {
            requestAndroidDataPermission()
        }
    }

    fun requestFileAccessIfNeeded() {
        if (Build.VERSION.SDK_INT < 30) {
            showStorageDialog()
        } else {
            if (!PermissionHelper.isManageStorageGranted()) {
                showAllFilesDialog()
            }
        }
    }


    /**
     * Rescans one tree and posts (tree path, current file path) pairs to messagePair; postValue
     * lets the callbacks come from any thread.
     */
    fun scanFileTree(tree: FileTree) {
        taskManager.scanTree(
            tree,
            this,
            object : TaskCallback {
                override fun onTaskUpdate(workerId: String, task: TaskInfo) {
                    appViewModel.messagePair.postValue(
                        Pair(
                            tree.path,
                            task.currentFile.path
                        )
                    )
                }

                // Drops every old entry whose lowercasePath appears among the results, then
                // appends the results. For example, old [A, B] and results [b', C], where b' has
                // B's lowercase path, give [A, b', C].
                override fun onTaskFinished(workerId: String, resultTreeList: List<FileTree>) {
                    val old = CleanerApplication.fileTrees.toMutableList()
                    val newPathList = resultTreeList.map { it.lowercasePath }
                    val removeOld: MutableList<FileTree> = ArrayList()
                    old.forEach { oldValue ->
                        if (newPathList.contains(oldValue.lowercasePath)) {
                            removeOld.add(oldValue)
                        }
                    }
                    old.removeAll(removeOld)
                    old.addAll(resultTreeList)
                    CleanerApplication.fileTrees = old
                    // Posting the tree path to subtitle marks the end of this rescan.
                    appViewModel.subtitle.postValue(tree.path)
                }
            }
        )
    }

    /** Tells the user that a scan is running; its progress comes through the view model's title. */
    fun showScanProgress() {
        LoadingHelper.show(this) { "正在扫描..." }
    }

    /**
     * Returns without scanning when storage access is missing, when less than SCAN_INTERVAL has
     * passed and force is false, or when a scan is running.
     */
    fun startScan(force: Boolean = false) {
        if (Build.VERSION.SDK_INT < 30 && !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) return
        if (Build.VERSION.SDK_INT >= 30 && !PermissionHelper.isManageStorageGranted()) return
        val now = System.currentTimeMillis()
        // force skips only the 60 000 ms gap; the permission checks and the running check still
        // apply.
        if ((now - lastScanTime) < SCAN_INTERVAL && !force) return
        if (scanning) return
        scanning = true
        lastScanTime = now
        LoadingHelper.show(this) {
            "扫描开始: " + FileSizeFormatter.formatTime(
                System.currentTimeMillis(), "HH:mm:ss.SSS"
            )
        }
        // scanFinished is reset to false first, so observers see it change to true when this scan
        // ends.
        appViewModel.scanFinished.postValue(false)
        taskManager.scanAll(this, object : TaskCallback {
            override fun onTaskUpdate(workerId: String, task: TaskInfo) {
                appViewModel.title.postValue(task.currentFile.path)
            }

            override fun onTaskFinished(workerId: String, resultTreeList: List<FileTree>) {
                // The full result replaces the shared list outright, unlike the merge in
                // scanFileTree.
                CleanerApplication.fileTrees = resultTreeList
                LoadingHelper.show(this@HostActivity) {
                    "扫描结束: " + FileSizeFormatter.formatTime(
                        System.currentTimeMillis(), "HH:mm:ss.SSS"
                    )
                }
                // Blocks the callback's thread for 200 ms after the finish text is shown and
                // before scanFinished is posted.
                Thread.sleep(200)
                appViewModel.scanFinished.postValue(true)
                SettingsHelper.setLastScanTime(System.currentTimeMillis())
                // Cleared last, so startScan keeps refusing new scans until the result, the flag
                // and the saved time are all in place.
                scanning = false
            }
        })
    }

    /**
     * Asks only when AppDataAccess reports no access to the data directory; the positive button
     * leads to requestAndroidDataPermission.
     */
    private fun showAndroidDataDialog() {
        val isDataFileAccess = AppDataAccess.hasDataDirAccess(this)
        if (!isDataFileAccess) {
            run {
                alert(
                    "扫描、清理垃圾文件需要对Android/data进行授权。是否去授权?",
                    "Android Data授权提示"
                ) {
                    negativeButton("取消") { }
                    positiveButton("授权") { requestAndroidDataPermission() }
                }.show()
            }
        }
    }


    /**
     * Cancelling or a refused grant ends in showMissingPermissionDialog, while a grant starts an
     * unforced scan.
     */
    @SuppressLint("NewApi")
    fun showAllFilesDialog() {
        alert(
            "我们需要您授予【所有文件访问管理权限】，用于扫描、清理垃圾文件，以实现常规清理、全盘扫描、QQ微信清理、存储大小分析等核心功能。请您放心，我们不会收集您的文件信息。是否去授权？",
            "所有文件访问管理授权提示"
        ) {
            negativeButton("取消") { showMissingPermissionDialog() }
            positiveButton("授权") {
                PermissionHelper.requestManageStorage(this@HostActivity, null) {
                    if (it) startScan() else showMissingPermissionDialog()
                }
            }
        }.show()
    }

    /**
     * Does nothing when READ_EXTERNAL_STORAGE is already held; otherwise it requests read and
     * write storage together.
     */
    fun showStorageDialog() {
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            alert(
                "我们需要您授予【存储权限】，用于扫描、清理垃圾文件，以实现常规清理、全盘扫描、QQ微信清理、存储大小分析等核心功能。请您放心，我们不会收集您的文件信息。是否去授权？",
                "存储权限授权提示"
            ) {
                negativeButton("取消") { showMissingPermissionDialog() }
                positiveButton("授权") {
                    val permissions = listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    PermissionHelper.requestPermissions(this@HostActivity) {
                        permissions(permissions)
                        onGranted { startScan() }
                        onRationale { s -> showMissingPermissionDialog() }
                        onPermanentlyDenied { s -> showMissingPermissionDialog() }
                    }
                }
            }.show()
        }
    }

    /**
     * Registers with ObserverRegistry, scans on the first launch, shows an ad, may ask for a
     * rating, and on API 30+ may replace the data and obb base paths.
     */
    override fun initActivity(savedInstanceState: Bundle?) {

        ObserverRegistry.getInstance(this).register(this)

        if (SettingsHelper.isFirstLaunch()) {
            startScan()
        }
        AdManager.instance().showAd(this, "main_insert2.0")
        val launchCount = SettingsHelper.launchCount
        // Ask for a rating on the 3rd and 13th launch, and on the 23rd if not rated yet
        if (launchCount == 3
            || launchCount == 13
            || (launchCount == 23 && !SettingsHelper.isRated())
        ) {
            // The rating alert waits 1000 ms and cannot be cancelled; each button stores the
            // user's answer in SettingsHelper.
            launch {
                delay(1000)
                alert(
                    R.string.rate_dialog_text,
                    R.string.rate_dialog_hint
                ) {
                    isCancelable = false
                    positiveButton(R.string.yes) {
                        SettingsHelper.setRateDialogAgreed(true)
                        // Opening the market: uri for this package throws when no app can handle
                        // it, so the catch shows R.string.no_market instead.
                        try {
                            val mIntent =
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("market://details?id=${packageName}")
                                )
                            startActivity(mIntent)
                        } catch (e: Exception) {
                            Toast.makeText(
                                this@HostActivity,
                                R.string.no_market,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    negativeButton(R.string.no) { SettingsHelper.setRateDialogAgreed(false) }
                }.show()
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // When FoHelper.fi() is true, AppConstant.PUBLIC_DATA and PUBLIC_OBB are each replaced
            // by what FoHelper.fm returns for them.
            if (FoHelper.fi()) {
                val publicDataAfter = FoHelper.fm(AppConstant.PUBLIC_DATA)
                AppConstant.PUBLIC_DATA = publicDataAfter
                val publicObbAfter = FoHelper.fm(AppConstant.PUBLIC_OBB)
                AppConstant.PUBLIC_OBB = publicObbAfter
            }
        }
    }

    /**
     * Releases and clears the ad manager and releases the SDK initializer along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdManager.instance().release()
        AdManager.instance().clear()
        SdkInitializer.release(this@HostActivity)
    }

    /**
     * Looks at the last child fragment of the first top-level fragment. When that is a
     * BaseCleanFragment that intercepts back, it handles the key, false is returned and super is
     * skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val topFrag = supportFragmentManager
                .fragments
                .first()
                .childFragmentManager
                .fragments
                .lastOrNull()
            if (topFrag is BaseCleanFragment<*> && topFrag.interceptsBackPress()) {
                topFrag.onBackIntercepted()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
