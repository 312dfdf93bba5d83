/*
 * Sorts files from the cached file trees in CleanerApplication into category buckets for one of
 * two chat-app storage layouts, chosen by the wxTask argument, and shows them across five tab
 * pages. observeViewModel starts the flow: each time the shared AppHostViewModel reports
 * scanFinished as true, groupFiles loads the deep-clean rules and runs three concurrent
 * scanCleanPaths jobs. Each job expands per-account placeholders into concrete paths, walks the
 * matching trees with collectFiles and keeps paths accepted by matchesAnyRegex. All jobs write
 * into one shared bucket list, so each bucket is a CopyOnWriteArrayList, and the result is posted
 * only after every job has finished.
 */
package com.torrebex.clean3v2.ui.wxqqdeepclean

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentWxQqDeepCleanBinding
import com.torrebex.clean3v2.entity.ChatDeepCleanRule.DeepChatRuleConfig
import com.torrebex.clean3v2.entity.ChatDeepCleanRule.DeepChatRules
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.widget.ScanProgressDialog
import com.kk.android.comvvmhelper.ui.BaseFragmentPagerAdapter
import config.ConfigUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WxQQDeepCleanFragment : Hilt_WxQQDeepCleanFragment<FragmentWxQqDeepCleanBinding>() {
    private val scanViewModel: AppHostViewModel by activityViewModels()
    /**
     * Falls back to true only when arguments is null; a bundle without the key makes getBoolean
     * return false.
     */
    private val wxTask: Boolean by lazy { arguments?.getBoolean("wxTask") ?: true }
    private val scanProgressDialog: ScanProgressDialog by lazy { ScanProgressDialog.newInstance(cancelable = false) }
    /**
     * Each page gets its position and wxTask; initFragment pairs these five pages with the titles
     * from R.array.deep_tab.
     */
    private val fragments: List<WxQQCategoryFragment> by lazy {
        List(5) {
            WxQQCategoryFragment.newInstance(it, wxTask)
        }
    }

    fun groupFiles() {
        // The scan is tied to the view lifecycle, so destroying the view cancels it together with
        // its async children.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val rules = ConfigUpdater.chatDeepCleanRuleProvider(hostActivity).chatDeepCleanRules()
            val categorys =
                ArrayList<CopyOnWriteArrayList<CustomCleanFileExt>>()
            val jobs = mutableListOf<Job>()

            val dataPath: File
            val locationPath: File
            val rule: DeepChatRules

            if (wxTask) {
                dataPath = File(
                    Environment.getExternalStorageDirectory(),
                    "android/data/com.tencent.mm/micromsg"
                )
                locationPath =
                    File(Environment.getExternalStorageDirectory(), "tencent/micromsg")
                // The rules list is read by position: first() for the wxTask layout, last() for
                // the other; an empty list makes either call throw NoSuchElementException.
                rule = rules.first().cleanRules
            } else {
                dataPath = File(
                    Environment.getExternalStorageDirectory(),
                    "android/data/com.tencent.mobileqq/tencent/mobileqq"
                )
                locationPath =
                    File(Environment.getExternalStorageDirectory(), "tencent/mobileqq")
                rule = rules.last().cleanRules
            }

            // One bucket per category of the public data rules
            repeat(rule.publicDataRules.categories.size) {
                categorys.add(CopyOnWriteArrayList())
            }

            if (wxTask) {
                // Bucket indexes come from each config's category position, so the location and
                // storage configs are expected to have no more categories than publicDataRules,
                // which sized the list.
                jobs.add(async {
                    scanCleanPaths(
                        rule.publicDataRules,
                        dataPath,
                        "{wxuser}",
                        hashDirPattern,
                        categorys
                    )
                })
                jobs.add(async {
                    scanCleanPaths(
                        rule.publicLocationRules,
                        locationPath,
                        "{wxuser}",
                        hashDirPattern,
                        categorys
                    )
                })
                // The storage rules resolve against locationPath, not dataPath.
                jobs.add(async {
                    scanCleanPaths(
                        rule.storageRules,
                        locationPath,
                        "{wxuser}",
                        hashDirPattern,
                        categorys
                    )
                })
            } else {
                jobs.add(async {
                    scanCleanPaths(
                        rule.publicDataRules,
                        dataPath,
                        "{qquser}",
                        uinPattern,
                        categorys
                    )
                })
                jobs.add(async {
                    scanCleanPaths(
                        rule.publicLocationRules,
                        locationPath,
                        "{qquser}",
                        uinPattern,
                        categorys
                    )
                })
                jobs.add(async {
                    scanCleanPaths(
                        rule.storageRules,
                        locationPath,
                        "{qquser}",
                        uinPattern,
                        categorys
                    )
                })
            }

            // Waits for all three scans so the buckets are complete before they are published.
            jobs.joinAll()

            // The view can only be changed on the main thread, while postValue below is safe to
            // call from this IO thread.
            hostActivity.runOnUiThread {
                mBinding.scanStatusLayout.visibility = View.GONE
            }
            if (wxTask) {
                // The wxTask layout publishes to fileGroups and the other to selectedFileGroups.
                scanViewModel.fileGroups.postValue(categorys)
            } else {
                scanViewModel.selectedFileGroups.postValue(categorys)
            }
        }
    }

    private fun scanCleanPaths(
        config: DeepChatRuleConfig,
        micromsg: File,
        replaceTarget: String,
        pathRegex: Regex,
        categorys: MutableList<CopyOnWriteArrayList<CustomCleanFileExt>>
    ) {
        // Works on a snapshot list so that both lookups below search the same set of trees.
        val trees = CleanerApplication.fileTrees.toList()
        // Roots are compared case-insensitively; if the root was never scanned, this config adds
        // nothing.
        val tree = trees.find { it.path.lowercase() == micromsg.path.lowercase() } ?: return
        // Per-account directories whose names match the account pattern
        val usersDirs = tree.children.filter { it.isDirectory && pathRegex.matches(it.name) }
        config.categories.forEachIndexed { index, it ->
            val regexes = it.regexes.map { regex -> Regex(regex) }
            val srcPaths = mutableListOf<String>()
            it.cleanPath.forEach { cleanPath ->
                if (cleanPath.contains(replaceTarget)) {
                    srcPaths.addAll(usersDirs.map { user ->
                        config.realRoot + cleanPath.replace(
                            replaceTarget,
                            user.name
                        )
                    })
                } else {
                    // A path without the placeholder is used once, as is.
                    srcPaths.add(config.realRoot + cleanPath)
                }
            }
            srcPaths.forEach { srcPath ->
                val files =
                    trees.find { tree -> tree.lowercasePath == srcPath.lowercase() }
                files?.let {
                    // collectFiles reports one batch per directory level, so each batch is
                    // filtered and added separately.
                    collectFiles(files) { result ->
                        result.forEach { file ->
                            file.file.absolutePath.takeIf {
                                matchesAnyRegex(it, regexes)
                            }?.let { filePath ->
                                categorys[index].add(file)
                            }
                        }
                    }
                }
            }
        }
    }

    // An empty regex list accepts every path
    private fun matchesAnyRegex(s: String, list: List<Regex>): Boolean {
        if (list.isEmpty()) return true
        list.forEach {
            // Only the path is lowercased, so patterns must be written against lowercase absolute
            // paths, and matches() requires the whole path to fit the pattern.
            if (it.matches(s.lowercase())) {
                return true
            }
        }
        return false
    }

    fun showResultFragment() {
        // The container becomes visible even when the fragment is not added and no ResultFragment
        // is attached.
        mBinding.resultContainer.visibility = View.VISIBLE
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.result_container, ResultFragment.newInstance(65285))
                .commitAllowingStateLoss()
        }
    }

    // Reports the files of every directory level separately, deepest levels first
    private fun collectFiles(
        tree: FileTree,
        callback: (List<CustomCleanFileExt>) -> Unit
    ) {
        // A plain file at the root produces no callback at all.
        if (tree.isDirectory.not()) return
        // Holds only the direct child files of this level; an empty directory still reports an
        // empty list.
        val files = mutableListOf<CustomCleanFileExt>()
        tree.children.forEach {
            if (it.isDirectory.not()) {
                files.add(CustomCleanFileExt.fileTree2Ext(it))
            } else {
                collectFiles(it, callback)
            }
        }
        callback(files)
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Title and rules follow the same wxTask switch as groupFiles.
        mBinding.title = getString(if (wxTask) R.string.wechat_deep_clean else R.string.qq_deep_clean)
        mBinding.viewPager.apply {
            adapter = object : BaseFragmentPagerAdapter(
                childFragmentManager,
                fragments,
                requireContext().resources.getStringArray(R.array.deep_tab)
            ) {}
            // Keeps every page alive, so no category page is destroyed while the user swipes
            // between tabs.
            offscreenPageLimit = fragments.size
        }
        // Tab labels come from the adapter's page titles.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wx_qq_deep_clean
    }

    override fun observeViewModel() {
        // The observers below are registered whether or not the permission request or the
        // missing-permission dialog is shown.
        if (hostActivity.isNeedStoragePermission)
            hostActivity.checkAndRequestPermissions()
        else if (CleanerApplication.fileTrees.isEmpty())
            hostActivity.showMissingPermissionDialog()
        scanViewModel.scanFinished.observe(viewLifecycleOwner) {
            // Every true emission starts a new groupFiles coroutine, so repeated emissions rescan
            // and republish.
            if (it) groupFiles()
        }
        scanViewModel.title.observe(viewLifecycleOwner) {
            // Shown on each progress title; groupFiles hides it once grouping ends.
            mBinding.scanStatusLayout.visibility = View.VISIBLE
            mBinding.scanStatusText.text = "正在扫描: $it"
        }
    }

    override fun interceptsBackPress(): Boolean {
        // Back is consumed only while the result view is visible.
        return mBinding.resultContainer.visibility == View.VISIBLE
    }

    override fun onBackIntercepted() {
        // Only hides the container; the ResultFragment stays attached.
        if (mBinding.resultContainer.visibility == View.VISIBLE) mBinding.resultContainer.visibility = View.GONE
    }

    /**
     * Used with matches(), so a directory name must be exactly 32 digits or lowercase letters.
     */
    private val hashDirPattern = Regex("[0-9a-z]{32}")
    /**
     * Whole name of 5 to 12 digits, for the non-wxTask account directories.
     */
    private val uinPattern = Regex("[0-9]{5,12}")
}
