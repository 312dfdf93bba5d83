/*
 * Builds the full-scan cleaning screen: once the host view model reports the scan finished, the
 * fragment sorts the shared CleanerApplication.fileTrees list into four groups, totals their sizes
 * and hands the groups to FullScanAdapter. Button text follows the adapter's checked-size
 * callback. cleanCache removes the checked files from the adapter, from the shared tree list and
 * from each tree's parent, deletes them through FileDeleter, then shows a ResultFragment inside
 * the clean_result container. The wave animation runs only between onResume and onPause.
 */
package com.torrebex.clean3v2.ui.fullscan

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import cleaner.FileDeleter
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentFullScanBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.entity.FullScanFile
import com.torrebex.clean3v2.entity.FullScanGroup
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.widget.ScanProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ChooseListener
import util.FileSizeFormatter
import util.StringResources.getString as getResString
import utils.withMain
import wave.WaveAnimator

@AndroidEntryPoint
class FullScanFragment : Hilt_FullScanFragment<FragmentFullScanBinding>() {

    @Inject
    lateinit var fullScanAdapter: FullScanAdapter

    private val hostViewModel: AppHostViewModel by activityViewModels()

    private val waveAnimator by lazy { WaveAnimator(mBinding.cleanWave) }
    /**
     * Built lazily, so no dialog instance exists until this property is first read.
     */
    private val progressDialog  by lazy {
        ScanProgressDialog.newInstance("正在清理..", cancelable = false)
    }
    override fun getLayoutId(): Int = R.layout.fragment_full_scan

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        hostActivity.setSupportActionBar(mBinding.titleBar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shows a zero size until the scan-finished observer rewrites the text with the checked
        // size.
        mBinding.cleanButton.text = String.format(getResString(hostActivity,R.string.clean_all_cache), "0B")

        // Set title with offset listener
        mBinding.appBar.addOnOffsetChangedListener { appBar, offset ->
            mBinding.collapse.title = if (appBar.totalScrollRange > 0 && abs(offset) == appBar.totalScrollRange) {
                // The title appears only when the bar is fully collapsed, for example a range of
                // 300 with an offset of -300. The range check keeps the title empty when the bar
                // cannot scroll, where an offset of 0 would otherwise match a range of 0.
                getResString(hostActivity,R.string.full_scan_clean)
            } else ""
        }
    }

    override fun initViewModels() {
        // A scan starts here only when storage permission is already settled and no trees are
        // cached, so an existing list is reused rather than rescanned.
        if (hostActivity.isNeedStoragePermission) {
            hostActivity.checkAndRequestPermissions()
        } else if(CleanerApplication.fileTrees.isEmpty()){
            hostActivity.startScan()
        }
        hostViewModel.title.observe(viewLifecycleOwner) { title ->

            mBinding.cleanScanningFile.text = "正在扫描: $title"
        }

        // 观察扫描结果数据
        hostViewModel.scanFinished.observe(viewLifecycleOwner) { scanFinished ->
            if (!scanFinished) return@observe
            var totalJunkSize = 0L
            val fileTrees = CleanerApplication.fileTrees.toMutableList()
            val apkTrees = arrayListOf<FileTree>()
            val fragLogTrees = arrayListOf<FileTree>()
            val systemCacheTrees = arrayListOf<FileTree>()
            val bigFileTrees = arrayListOf<FileTree>()

            fileTrees.forEach {
                if (!it.isDirectory) {
                    val testFileName = it.name.lowercase()
                    // A snapshot of the running total, so each later branch can tell whether this
                    // file has already been counted.
                    val junkSizeBefore = totalJunkSize
                    when {
                        testFileName.endsWith(".apk") -> {
                            apkTrees.add(it)
                            totalJunkSize += it.length
                        }

                        testFileName.endsWith(".log") || testFileName.endsWith(".xlog") -> {
                            fragLogTrees.add(it)
                            totalJunkSize += it.length
                        }
                    }

                    // This check is independent of the extension branch above, so a file such as
                    // "cache.log" lands in both groups, but its length is added to totalJunkSize
                    // only once.
                    if (testFileName.contains("cache")) {
                        systemCacheTrees.add(it)
                        if (totalJunkSize == junkSizeBefore) totalJunkSize += it.length
                    }

                    // An example trace: a 20 MB "cache.apk" is counted by the .apk branch, and the
                    // cache and big-file checks then see a changed total and add nothing. A 15 MB
                    // "movie.mp4" is counted only here.
                    if (it.length > 10 * 1024 * 1024) {    //大于10M
                        bigFileTrees.add(it)
                        if (totalJunkSize == junkSizeBefore) totalJunkSize += it.length
                    }
                }
            }
            mBinding.cleanScanningFile.text = FileSizeFormatter.format(totalJunkSize)
            // The button is shown whenever any group is non-empty, even if nothing in it is
            // checked.
            mBinding.cleanButton.isVisible = apkTrees.isNotEmpty()
                    || fragLogTrees.isNotEmpty()
                    || systemCacheTrees.isNotEmpty()
                    || bigFileTrees.isNotEmpty()

            val fragLog = FullScanGroup(
                "碎片文件",
                fragLogTrees.map {
                    FullScanFile(
                        CustomCleanFileExt.fileTree2Ext(it),
                        checked = true
                    )
                })
            // Log and cache files start checked, and each group is marked checked only when it has
            // children. The big-file and package groups below start unchecked.
            fragLog.checked = fragLog.children.isNotEmpty()
            val cache = FullScanGroup(
                "缓存文件",
                systemCacheTrees.map {
                    FullScanFile(
                        CustomCleanFileExt.fileTree2Ext(it),
                        checked = true
                    )
                })
            cache.checked = cache.children.isNotEmpty()
            fullScanAdapter.updateGroups(
                mutableListOf(
                    fragLog,
                    cache,
                    FullScanGroup(
                        "大文件",
                        bigFileTrees.map { FullScanFile(CustomCleanFileExt.fileTree2Ext(it)) }),
                    FullScanGroup(
                        "安装包",
                        apkTrees.map { FullScanFile(CustomCleanFileExt.fileTree2Ext(it)) })
                ))
            // The size comes from the adapter's checked items, not from totalJunkSize, so
            // unchecked big files and packages are left out.
            mBinding.cleanButton.text = String.format(getResString(hostActivity,R.string.clean_all_cache), fullScanAdapter.getCheckedSizeText())
        }
    }

    override fun initListeners() {
        mBinding.fragment = this

        // The adapter reports a new size text through this listener each time the checked set
        // changes, which keeps the button label current.
        mBinding.adapter = fullScanAdapter.apply {
            setListener {
                mBinding.cleanButton.text = String.format(getResString(hostActivity,R.string.clean_all_cache), it)
            }
        }
        // Tapping a group row expands or collapses it. Tapping a file row opens that file for
        // viewing.
        mBinding.chooseListener = ChooseListener { pos, _ ->
            (fullScanAdapter.getItem(pos))?.let {
                when (it) {
                    is FullScanGroup -> {
                        fullScanAdapter.toggleGroupExpanded(pos)
                    }

                    is FullScanFile -> {
                        it.fileExt.viewFile(hostActivity)
                    }
                }
            }
        }
    }

    fun cleanCache() {
        // The checked list is taken before the groups are filtered below, since filtering drops
        // exactly these entries.
        val checkedItems = fullScanAdapter!!.getCheckedFileExts()
        if (checkedItems.isEmpty()) return
        mBinding.cleanButton.isVisible = false
        launch(Dispatchers.IO) {
            //清理缓存文件
            val cleaning = fullScanAdapter!!.groups.onEach { group ->
                group.children = group.children.filter { !it.checked }
            }

            withMain {
                fullScanAdapter.updateGroups(cleaning.toMutableList())
            }
            val trees = CleanerApplication.fileTrees.toMutableList()
            val pathList = checkedItems.map { it.file.absolutePath.lowercase() }
            // Matching works on lowercased paths, so the entries must agree with
            // FileTree.lowercasePath, which is compared in its lowercased form.
            val filterTrees = trees.filter { it.lowercasePath in pathList }
            trees.removeAll(filterTrees)
            // The removed trees are also detached from their parents, so directory children no
            // longer list deleted files.
            filterTrees.forEach { tree ->
                tree.parent?.children?.remove(tree)
            }
            FileDeleter.instance.delete(filterTrees, hostActivity, null)
            // The global list is replaced only after deletion has been requested, and the next
            // full scan screen will read this list.
            CleanerApplication.fileTrees = trees
            //更新UI
            withMain {
                mBinding.cleanButton.isVisible = false
                mBinding.cleanButton.text = String.format(getResString(hostActivity,R.string.clean_all_cache), fullScanAdapter!!.getCheckedSizeText())
                //显示完成界面
                mBinding.cleanResult.isVisible = true
                // The result screen is attached only while the fragment is still added.
                // commitAllowingStateLoss lets the commit go through even if the state has already
                // been saved.
                if (isAdded) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.clean_result, ResultFragment.newInstance(65285))
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The animation is tied to the resumed state and is stopped again in onPause.
        waveAnimator.startAnimation()
    }


    override fun onPause() {
        super.onPause()
        waveAnimator.stopAnimation()
    }
}
