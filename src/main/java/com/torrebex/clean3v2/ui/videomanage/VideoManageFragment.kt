/*
 * Finds video files from the cached scan, groups them by clean rule, and lets the user delete the
 * checked ones. When the host view model reports the scan finished, groupFiles matches each video
 * rule's paths against the cached file trees and posts the groups to videoResults. The observer of
 * videoResults fills the adapter and switches between the empty icon and the clean button.
 * cleanVideos removes checked entries from the adapter groups, reposts them, deletes the matching
 * trees and replaces the cached tree list, then opens the result screen.
 */
package com.torrebex.clean3v2.ui.videomanage

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentVideoManageBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.entity.VideoCleanGroup
import com.torrebex.clean3v2.entity.VideoScanResult
import com.torrebex.clean3v2.ui.fullscan.FullScanAdapter
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.bumptech.glide.Glide
import config.CleanRuleManager
import dagger.hilt.android.AndroidEntryPoint
import cleaner.FileDeleter
import javax.inject.Inject
import listener.ChooseListener
import util.StringResources
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

@AndroidEntryPoint
class VideoManageFragment: Hilt_VideoManageFragment<FragmentVideoManageBinding>() {
    @Inject lateinit var videoInfoAdapter: VideoInfoAdapter

    private val hostViewModel: AppHostViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_video_manage

    override fun bindViews() {
        mBinding.fragment = this

        // Keeps the clean button label in step with the adapter's reported selection size.
        videoInfoAdapter.setSelectionListener(object : FullScanAdapter.SizeChangeListener {
            override fun onSizeChanged(size: String) {
                // 清除 XXX MB
                mBinding.button.text = String.format(StringResources.getString(hostActivity, R.string.clean_all_cache), size)
            }
        })

        mBinding.adapter = videoInfoAdapter
        // A tap on a group row toggles that group in the adapter, and a tap on a file row opens
        // that file.
        mBinding.model = ChooseListener { position: Int, _: View ->
            when(val item = videoInfoAdapter.getItem(position)) {
                is VideoCleanGroup -> videoInfoAdapter.toggleGroup(position)
                is CustomCleanFileExt -> item.viewFile(hostActivity)
            }
        }
    }

    override fun listenFlowStates() {
        // This observer, like the others, uses viewLifecycleOwner.
        hostViewModel.videoResults.observe(viewLifecycleOwner) {scanResults: List<VideoScanResult> ->
            videoInfoAdapter.setGroups(scanResults.map { VideoCleanGroup(it.name, it.image, it.results) }.toMutableList())

            mBinding.icon.isVisible = scanResults.isEmpty()
            mBinding.button.isVisible = scanResults.isNotEmpty()

            // An empty list shows the icon, hides the button and, after a 200 ms pause, opens the
            // result screen with type 65286 instead of the default.
            if (scanResults.isEmpty()) {
                launch(EmptyCoroutineContext) {
                    delay(200)
                    showResultFragment(resultType = 65286)
                }
            }
        }

        // Each title emission shows the loading panel, and groupFiles hides it again once grouping
        // ends.
        hostViewModel.title.observe(viewLifecycleOwner) {
            mBinding.loadingContainer.isVisible = true
            mBinding.title.text = "正在扫描: $it"
        }

        hostViewModel.scanFinished.observe(viewLifecycleOwner) {
            // Each true emission starts a fresh grouping pass over the current cache.
            if (it) groupFiles()
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mBinding.button.text = String.format(StringResources.getString(hostActivity, R.string.clean_all_cache), "0B")

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pauses Glide image loads while the list moves and resumes them only when
                // scrolling stops.
                val glide = Glide.with(hostActivity)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) glide.resumeRequests()
                else glide.pauseRequests()
            }
        })

        hostActivity.apply {
            // A scan starts here only when no permission is needed and no trees are cached yet;
            // otherwise the existing cache is grouped once scanFinished fires.
            if (isNeedStoragePermission) checkAndRequestPermissions()
            else if (CleanerApplication.fileTrees.isEmpty()) startScan()
        }
    }

    fun cleanVideos() {
        val checkedChildren = videoInfoAdapter.getCheckedChildren()
        // With nothing checked, the method returns and nothing changes.
        if (checkedChildren.isEmpty()) return

        // Hiding the button before the IO work keeps it from being tapped again while deletion
        // runs.
        mBinding.button.isVisible = false

        launch(Dispatchers.IO) {
            val groups = videoInfoAdapter.getGroupItems()
            // Edits the adapter's own group objects in place, leaving only unchecked children.
            groups.forEach { group ->
                group.children = group.children.filter { !it.checked }
            }

            hostViewModel.videoResults.postValue(groups.map {
                VideoScanResult(it.image, it.name, it.children)
            })

            // 从缓存中删除掉这些文件
            CleanerApplication.run {
                val allFiles = fileTrees.toMutableList()
                // Both sides are compared in lowercase, so a checked /sdcard/Movies/A.MP4 matches
                // a tree whose lowercasePath is /sdcard/movies/a.mp4.
                val checkedPaths = checkedChildren
                    .map { it.file.absolutePath.lowercase() }
                val cleanedFiles = allFiles.filter { checkedPaths.contains(it.lowercasePath) }
                allFiles.removeAll(cleanedFiles)

                FileDeleter.getInstance().delete(cleanedFiles, hostActivity, null)

                // The cache is replaced with the filtered copy, not edited in place.
                CleanerApplication.fileTrees = allFiles
            }

            withContext(Dispatchers.Main) {
                mBinding.button.isVisible = false

                launch(EmptyCoroutineContext) {
                    delay(200)
                    showResultFragment()
                }
            }
        }
    }

    private fun showResultFragment(resultType: Int = 65285) {
        // Does nothing once the fragment is detached; commitAllowingStateLoss lets the add proceed
        // even after state has been saved.
        if (!isAdded) return

        childFragmentManager.beginTransaction()
            .add(R.id.result_container, ResultFragment.newInstance(resultType))
            .commitAllowingStateLoss()
    }

    private fun groupFiles() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 枚举关心的文件夹下面的文件
            val files = CleanerApplication.fileTrees.toMutableList()
            val rules = (CleanRuleManager.getInstance(hostActivity) as CleanRuleManager).getVideoCleanRules()

            // One thread-safe list per rule, kept index-aligned with rules so opt[idx] always
            // belongs to rules[idx].
            val opt = rules.map { CopyOnWriteArrayList<CustomCleanFileExt>() }
            opt.indices.forEach { idx ->
                rules[idx].realPaths.forEach { path ->
                    val targetDir = files.find { it.lowercasePath == path.lowercase() }
                    targetDir?.let {
                        collectFilesBySuffix(it, rules[idx].suffix) { results: List<CustomCleanFileExt> ->
                            opt[idx].addAll(results)
                        }
                    }
                }
            }

            // Rules that found no files are dropped, so an empty result means no rule matched
            // anything.
            val result = opt.indices
                .filter{ idx -> opt[idx].isNotEmpty() }
                .map { idx ->
                    VideoScanResult(rules[idx].image, rules[idx].name, opt[idx])
                }

            // The loading panel is hidden on the main thread before the result is posted.
            hostActivity.runOnUiThread {
                mBinding.loadingContainer.isVisible = false
            }

            hostViewModel.videoResults.postValue(result)
        }
    }

    // 枚举某个文件夹下面的所有文件
    private fun collectFilesBySuffix(target: FileTree, suffix: String, callback: (List<CustomCleanFileExt>) -> Unit) {
        // A non-directory target returns at once, which ends recursion on plain files.
        if (!target.isDirectory) return

        // The suffix test is case-insensitive, so ".mp4" matches "clip.MP4" but not
        // "clip.mp4.txt".
        val files = target.children
            .filter { !it.isDirectory && it.name.lowercase().endsWith(suffix.lowercase()) }
        callback(files.map { CustomCleanFileExt.fileTree2Ext(it) })

        // Only children that were not already collected are visited; directories are searched
        // further, while plain files stop at the directory check.
        for (item in target.children - files.toSet()) {
            collectFilesBySuffix(item, suffix, callback)
        }
    }
}
