/*
 * Drives a disk-cache scan and clean screen: it starts or watches the host activity's scan, turns
 * the shared file trees into per-package results, lets the user pick files, and deletes the picked
 * ones. Scan text from the host view model nudges the progress title up to 50%, and the
 * scan-finished signal runs collectScanResults on a worker thread, which adds the other 50% while
 * it matches trees. Matching uses two sources, database entries and clean rules, each filtered by
 * Android version and storage access. cleanCache later prunes both the adapter data and
 * CleanerApplication.fileTrees before deleting.
 */
package com.torrebex.clean3v2.ui.diskclean

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bridaro.fo.FoHelper
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.base.BaseCleanFragment
import com.torrebex.clean3v2.databinding.FragmentDiskRuleCleanBinding
import com.torrebex.clean3v2.entity.CleanRule
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.DbFullInfo
import com.torrebex.clean3v2.entity.DiskCleanScanResult
import com.torrebex.clean3v2.entity.DiskScanResult
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.widget.ScanProgressDialog
import database.DbInfoManager
import cleaner.FileDeleter
import util.StringResources
import utils.withMain
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logcat
import util.ScreenUtils
import storage.AppDataScanner
import util.FileSizeFormatter
import storage.RuleRepository
import util.AppDataAccess
import listener.ChooseListener

class DiskRuleCleanFragment : BaseCleanFragment<FragmentDiskRuleCleanBinding>() {

    /**
     * Shared percentage for the progress title; the title observer, collectScanResults on a worker
     * thread and the progress helpers all read or change it, so it runs from 0 to 50 during
     * scanning and from 50 to 100 during grouping.
     */
    private var progress = 0F

    private val adapter by lazy { DiskCleanAdapter(hostAct.packageManager) }

    val hostViewModel by activityViewModels<AppHostViewModel>()
    val cleanViewModel by activityViewModels<DiskCleanViewModel>()

    // Slides the progress view up and fades it out, then hides it
    private val hideProgressAnimation by lazy {
        AnimationSet(true).apply {
            duration = 800L
            // Moves up by a full screen height so the view leaves through the top.
            addAnimation(TranslateAnimation(0f, 0f, 0f, -ScreenUtils.getScreenHeight(hostAct).toFloat()))
            addAnimation(AlphaAnimation(1f, 0f))
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    mBinding.progressView.isVisible = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    // Slides the result list in from the bottom and fades it in
    private val showListAnimation by lazy {
        AnimationSet(true).apply {
            duration = 800L
            addAnimation(TranslateAnimation(0f, 0f, ScreenUtils.getScreenHeight(hostAct).toFloat(), 0f))
            addAnimation(AlphaAnimation(0f, 1f))
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    mBinding.recyclerView.isVisible = true
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    private val progressDialog by lazy {
        ScanProgressDialog.newInstance("正在清理..", cancelable = false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_disk_rule_clean
    }

    override fun observeViewModels() {
        // A new scan starts only when none is running; if one is running but no file trees exist
        // yet, the storage dialog is shown instead.
        if (!hostAct.isScanning()) {
            hostAct.startScan()
        } else if (CleanerApplication.fileTrees.isEmpty()) {
            hostAct.showStorageDialog()
        }

        hostViewModel.title.observe(viewLifecycleOwner) {
            mBinding.progressView.apply {
                stopAnimation()
                setSubTitle("正在扫描: $it")
                // Each scan update adds 0.02 while below 50, so this phase alone never moves the
                // title past about 50%.
                if (progress < 50f) {
                    progress += 0.02f
                }
                setTitle("${progress.toInt()}%")
            }
        }
        hostViewModel.scanFinished.observe(viewLifecycleOwner) {
            if (!it) {
                return@observe
            }
            // Grouping touches the file system, so it runs off the main thread and only the
            // finished list is posted back.
            thread {
                // Resets to the halfway mark that collectScanResults then raises by two blocks of
                // 25.
                progress = 50f
                val results = collectScanResults()
                // Marks every group, entry and file as checked so a fresh scan starts fully
                // selected.
                results.forEach {
                    it.checked = true
                    it.results.forEach {
                        it.checked = true
                        it.files.forEach {
                            it.checked = true
                        }
                    }
                }
                hostAct.runOnUiThread { showScanComplete(results) }
            }
        }
    }

    override fun initListeners() {
        mBinding.fragment = this
        // Updates the total text with the size string the adapter passes on each selection change.
        adapter.listener = DiskCleanAdapter.OnSelectionChangedListener {
            mBinding.resultText.text = String.format(StringResources.getString(hostAct, R.string.clean_all_cache), it)
        }
        mBinding.adapter = adapter
        mBinding.cleanModel = ChooseListener { position, _ ->
            val item = adapter.getItem(position) as? DiskCleanScanResult
            if (item != null) {
                cleanViewModel.files.postValue(item.files)
                DiskCleanFileListDialog.show(childFragmentManager) {
                    val files = item.files
                    for (i in 0 until files.size) {
                        // The dialog's result is a list of booleans in the same order as
                        // item.files, so index i sets file i.
                        files[i].checked = it[i]
                    }
                    val checkStates = it.toSet()
                    // A set of one value means every file shares it; for example [true, true]
                    // gives {true} so the entry is checked, while [true, false] gives two values
                    // and the entry is unchecked.
                    val allChecked = if (checkStates.size <= 1) checkStates.first() else false
                    adapter.setChildChecked(allChecked, position)
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hostAct.setSupportActionBar(mBinding.toolbar)
        hostAct.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.resultText.text = String.format(StringResources.getString(hostAct, R.string.clean_all_cache), "0B")
        mBinding.emptyPlaceholder.isVisible = false
        mBinding.progressView.setTitle("$progress%")
        mBinding.progressView.startAnimation(-1)
    }

    fun cleanCache() {
        val selectedFiles = adapter.getCheckedFiles()
        // With nothing checked the method returns before hiding the total or starting any work.
        if (selectedFiles.isEmpty()) {
            return
        }
        mBinding.resultText.isVisible = false
        launch(Dispatchers.IO) {
            val scanResults = adapter.getScanResults()
            for (result in scanResults) {
                // Keeps only unchecked entries, then groups left empty are dropped before the
                // adapter gets the data back.
                result.results = result.results.filter { !it.checked }
            }
            withMain {
                adapter.setData(scanResults.filter { it.results.isNotEmpty() }.toMutableList())
            }
            val packageData = CleanerApplication.fileTrees.toMutableList()
            val selectedPaths = selectedFiles.map { it.file.absolutePath.lowercase() }
            // Paths are compared in lower case, so a tree is removed when its path equals a
            // selected file's path ignoring case.
            val removedTrees = packageData.filter { selectedPaths.contains(it.path.lowercase()) }
            packageData.removeAll(removedTrees)
            for (tree in removedTrees) {
                // Detaches each removed tree from its parent so the remaining trees no longer list
                // it as a child.
                tree.parent?.children?.remove(tree)
            }
            FileDeleter.instance.delete(removedTrees, hostAct, null)
            // Replaces the shared tree list with the copy that lacks the removed trees.
            CleanerApplication.fileTrees = packageData
            withContext(Dispatchers.Main) {
                showCleanResult()
            }
        }
    }

    private fun showOrganizingProgress(fileTree: FileTree) {
        mBinding.progressView.apply {
            setTitle("${progress.toInt()}%")
            setSubTitle("正在整理: ${fileTree.path}")
        }
    }

    private fun showScanningProgress(rules: List<CleanRule>) {
        mBinding.progressView.apply {
            setTitle("${progress.toInt()}%")
            setSubTitle("正在扫描: ${rules.first().realPaths.first()}")
        }
    }

    private fun showScanComplete(data: List<DiskScanResult>) {
        adapter.setData(data.toMutableList())
        // The progress view slides out while the list slides in, both over 800 ms.
        mBinding.progressView.startAnimation(hideProgressAnimation)
        mBinding.recyclerView.startAnimation(showListAnimation)
        mBinding.progressView.apply {
            setSubTitle("扫描完成")
            stopAnimation()
            clearRubbishes()
        }
        mBinding.resultText.isVisible = true
        mBinding.resultText.text = String.format(
            StringResources.getString(hostAct, R.string.clean_all_cache),
            adapter.getSelectedSizeText()
        )
        // An empty result shows the result fragment in the clean_result container instead of a
        // list; isAdded keeps the transaction off a detached fragment.
        if (data.isEmpty() && isAdded) {
            mBinding.cleanResult.isVisible = true
            childFragmentManager.beginTransaction()
                .add(R.id.clean_result, ResultFragment.newInstance(65287))
                .commitAllowingStateLoss()
        }
    }

    private fun showCleanResult() {
        mBinding.resultText.isVisible = false
        mBinding.cleanResult.isVisible = true
        // Adds the result fragment only while this fragment is attached.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.clean_result, ResultFragment.newInstance(65285))
                .commitAllowingStateLoss()
        }
    }

    private fun collectScanResults(): List<DiskScanResult> {
        val sdk = Build.VERSION.SDK_INT
        // SDK 30 to 32 and SDK 33 and up take different access checks; below 30 plain file checks
        // are used.
        val isAndroid11To12 = sdk >= 30 && sdk < 33
        val isAndroid13Plus = sdk >= 33
        val isBelowAndroid11 = sdk < 30
        val foEnabled = FoHelper.fi()
        val dbInfos = mutableListOf<DbFullInfo>()
        val allDbInfos = DbInfoManager.getInstance(hostAct).getDbFullInfos()
        // Without FoHelper.fi() on SDK 30 and up, database entries are filtered by app-data
        // access; otherwise they are filtered by file existence.
        if (!isBelowAndroid11 && !foEnabled) {
            if (isAndroid11To12) {
                val appDirNames = AppDataScanner.listAppDataDirs(hostAct).map { it.name }
                for (info in allDbInfos) {
                    // Stored paths may use lower-case "/android/data"; the fixed form builds the
                    // real path for the existence check.
                    val fixedPath = info.path.replace("/android/data", "/Android/data")
                    val realPath = "${Environment.getExternalStorageDirectory()}$fixedPath"
                    // An entry is kept if its package has a data directory and its path either
                    // holds the lower-case segment or exists on disk.
                    if (info.packageName.isNotEmpty() && appDirNames.contains(info.packageName)
                        && (info.path.contains("/android/data") || File(realPath).exists())
                    ) {
                        dbInfos.add(info)
                    }
                }
            } else if (isAndroid13Plus) {
                dbInfos.addAll(
                    DbInfoManager.getInstance(hostAct).getDbFullInfos()
                        .filter { !it.packageName.isBlank() }
                        .filter { AppDataAccess.hasPackageDirAccess(hostAct, it.packageName) }
                )
            }
        } else {
            val infos = DbInfoManager.getInstance(hostAct).getDbFullInfos()
            if (!isBelowAndroid11) {
                for (info in infos) {
                    if (info.packageName.isNotEmpty()) {
                        // Rewrites the path through FoHelper.fm and stores it back on the entry
                        // before realPath is checked.
                        val fixPath = FoHelper.fm(info.path)
                        info.path = fixPath
                        if (File(info.realPath).exists()) {
                            dbInfos.add(info)
                        }
                    }
                }
            } else {
                dbInfos.addAll(
                    infos.filter { !it.packageName.isBlank() }
                        .filter { File(it.realPath).exists() }
                )
            }
        }

        val rules = RuleRepository.getInstance(hostAct).getCleanRules()
        // Keep only the rule paths that exist on the device
        for (rule in rules) {
            // paths and realPaths are read by the same index, so a stored path is kept only when
            // its real path at that index exists.
            val existingPaths = mutableListOf<String>()
            val size = rule.realPaths.size
            for (i in 0 until size) {
                if (File(rule.realPaths[i]).exists()) {
                    existingPaths.add(rule.paths[i])
                }
            }
            rule.paths = existingPaths
        }
        // Rules with no existing paths and two packages excluded by name are dropped, and the rest
        // are grouped by package.
        val rulesByPackage = rules.filter { it.paths.isNotEmpty() }
            .filter { it.packName != "com.tencent.mm" && it.packName != "com.tencent.mobileqq" }
            .groupBy { it.packName }
        val accessibleRules = rulesByPackage.filter { entry ->
            if (!isBelowAndroid11 && foEnabled) {
                true
            } else if (Build.VERSION.SDK_INT >= 33) {
                AppDataAccess.hasPackageDirAccess(hostAct, entry.key)
            } else {
                AppDataAccess.hasDataDirAccess(hostAct)
            }
        }

        logcat { "groupDisks 1: " + FileSizeFormatter.formatTime(System.currentTimeMillis(), "HH:mm:ss.SSS") }
        val packageData = CleanerApplication.fileTrees.toMutableList()
        val scanResults = mutableListOf<DiskCleanScanResult>()
        val rootPath = Environment.getExternalStorageDirectory().absolutePath.lowercase()
        for (fileTree in packageData) {
            // Each tree adds an equal share of 25; with 4 trees each adds 6.25, taking progress
            // from 50 to 75.
            progress += 25f / packageData.size
            hostAct.runOnUiThread { showOrganizingProgress(fileTree) }
            for (info in dbInfos) {
                // A tree matches a database entry when its lower-case path equals the storage root
                // plus the entry path in lower case; each match adds the tree's direct children.
                if (fileTree.lowercasePath == (rootPath + info.path).lowercase()) {
                    scanResults.add(
                        DiskCleanScanResult(
                            info.packageName,
                            info.info,
                            fileTree.children.map { CustomCleanFileExt.fileTree2Ext(it) }
                        )
                    )
                }
            }
        }
        for (entry in accessibleRules) {
            // Rule groups add the second 25 the same way, so both loops end at 100.
            progress += 25f / accessibleRules.size
            hostAct.runOnUiThread { showScanningProgress(entry.value) }
            collectRuleFiles(entry.value, scanResults, packageData)
        }
        logcat { "groupDisks 2: " + FileSizeFormatter.formatTime(System.currentTimeMillis(), "HH:mm:ss.SSS") }

        // Results with no files are dropped, the rest are grouped into one DiskScanResult per
        // package and sorted by package name.
        return scanResults.asSequence()
            .filter { it.files.isNotEmpty() }
            .groupBy { it.packageName }
            .filter { it.value.isNotEmpty() }
            .map { DiskScanResult(it.key, it.value) }
            .sortedBy { it.packageName }
            .toMutableList()
    }

    fun matchesAnyRegex(path: String, filters: List<Regex>): Boolean {
        // An empty filter list accepts every path.
        if (filters.isEmpty()) {
            return true
        }
        for (filter in filters) {
            // The path is lower-cased and must match the whole pattern, so a pattern written in
            // upper case can miss.
            if (filter.matches(path.lowercase())) {
                return true
            }
        }
        return false
    }

    fun collectRuleFiles(rules: List<CleanRule>, results: MutableList<DiskCleanScanResult>, fileList: List<FileTree>) {
        for (rule in rules) {
            // Compiles each rule's patterns once, before its paths are walked.
            val filters = rule.regexes.map { Regex(it) }
            for (path in rule.realPaths) {
                val file = File(path)
                val sdk = Build.VERSION.SDK_INT
                // On SDK 30 and below a path must exist as a File; above 30 it passes if either
                // FileSizeFormatter.documentExists or File.exists reports it present.
                if (sdk <= 30 && !file.exists() || sdk > 30 && !FileSizeFormatter.documentExists(file) && !file.exists()) {
                    continue
                }
                // Files are taken only from a scanned tree whose path equals this one ignoring
                // case; a path with no tree adds nothing even if it exists.
                val fileTree = fileList.firstOrNull { it.lowercasePath == path.lowercase() }
                if (fileTree != null) {
                    results.add(
                        DiskCleanScanResult(
                            rule.packName,
                            rule.fullDescription,
                            fileTree.children.filter { matchesAnyRegex(it.path, filters) }
                                .map { CustomCleanFileExt.fileTree2Ext(it) }
                        )
                    )
                }
            }
        }
    }
}
