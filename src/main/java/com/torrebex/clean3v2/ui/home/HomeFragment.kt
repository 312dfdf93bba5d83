/*
 * Drives the home screen: it ties a collapsing app bar to a background arc, a header image and
 * score text, shows a native ad, and exposes navigation methods that the layout reaches through
 * the binding's fragment variable. Each resume starts a file scan whose list result is posted to
 * the shared activity view model. Observers on that view model hide the antivirus, storage or
 * battery card when their data comes back empty, and a coroutine shows the card again after five
 * minutes. The cacheVisible and cleanVisible flags are recomputed from the storage permission
 * state on every resume, so returning from a settings screen refreshes them.
 */
package com.torrebex.clean3v2.ui.home

import ads.AdManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bridaro.fo.FoHelper
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentHomeBinding
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scan.FileScanner
import com.torrebex.clean3v2.ui.home.ScanListener
import util.AppDataAccess
import util.PermissionChecker

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {
    /**
     * Each of these jobs holds the pending five-minute restore for one card. Observers cancel the
     * old job before starting a new one, so repeated emissions restart the timer instead of
     * stacking restores.
     */
    private var hintJob: Job? = null
    private var chatScanJob: Job? = null
    private var videoScanJob: Job? = null
    private val hostViewModel by activityViewModels<AppHostViewModel>()
    /**
     * Built lazily on the first onResume. Only results that are a List reach hostViewModel.files;
     * anything else fails the safe cast and is dropped.
     */
    private val fileScanner by lazy {
        FileScanner.create(this).also { scanner ->
            scanner.setScanListener(object : ScanListener() {
                override fun onDirectory(directory: File) {}
                override fun onResult(taskId: Long, file: Any?) {
                    // Generic types are erased at runtime, so only the List type itself is
                    // checked, not its elements.
                    @Suppress("UNCHECKED_CAST")
                    (file as? List<Nothing>)?.let {
                        hostViewModel.files.postValue(it)
                    }
                }
            })
        }
    }

    /**
     * zoom and lastOffset persist between callbacks. verticalOffset is 0 when the bar is expanded
     * and falls to -totalScrollRange when it is fully collapsed, so comparing it with lastOffset
     * gives the scroll direction.
     */
    private val offsetListener by lazy {
        object : AppBarLayout.OnOffsetChangedListener {
            private var zoom = 1f
            private var lastOffset = 0

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Fully collapsed: the arc is hidden and zoom drops to 0, which shrinks the header
                // image and score text to nothing.
                if (Math.abs(verticalOffset) == binding.appBar.totalScrollRange) {
                    binding.arvBackground.arcHeight = 0
                    binding.arvBackground.visibility = View.GONE
                    zoom = 0f
                } else {
                    when (verticalOffset) {
                        0 -> {
                            binding.arvBackground.resetArcHeight()
                            binding.collapsingToolbar.title = ""
                            zoom = 1f
                        }

                        else -> {
                            binding.collapsingToolbar.title = ""
                            // The offset became more negative, so the bar is collapsing. With a
                            // range of 300 and an offset of -120, the arc height is 180 and is
                            // applied only if it fits the arc view's height; zoom is 1 - 120/300 =
                            // 0.6.
                            if (lastOffset > verticalOffset) {
                                val arcHeight = binding.appBar.totalScrollRange - Math.abs(verticalOffset)
                                if (arcHeight <= binding.arvBackground.height)
                                    binding.arvBackground.arcHeight = arcHeight

                                zoom = 1f - (Math.abs(verticalOffset) / (binding.appBar.totalScrollRange * 1f))
                            } else {
                                // The bar is expanding, so the arc height is set without the
                                // height check. Zoom works out to the same value, (300 - 120) /
                                // 300 = 0.6.
                                binding.arvBackground.arcHeight = binding.appBar.totalScrollRange - Math.abs(verticalOffset)
                                zoom = (binding.appBar.totalScrollRange - Math.abs(verticalOffset)) / (binding.appBar.totalScrollRange * 1f)
                            }
                            if (binding.arvBackground.visibility != View.VISIBLE)
                                binding.arvBackground.visibility = View.VISIBLE
                            if (binding.scoreText.visibility != View.VISIBLE) {
                                binding.scoreText.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Runs on every callback, so the header image and score text always share one
                // scale.
                binding.headerImage.scaleX = zoom
                binding.headerImage.scaleY = zoom
                binding.scoreText.scaleY = zoom
                binding.scoreText.scaleX = zoom
                lastOffset = verticalOffset
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * All five cards start visible. The observers and updatePermissionState hide some of them
     * later.
     */
    override fun initBinding() {
        binding.fragment = this
        binding.antivirusVisible = true
        binding.storageVisible = true
        binding.batteryVisible = true
        binding.cacheVisible = true
        binding.cleanVisible = true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.appBar.addOnOffsetChangedListener(offsetListener)
        AdManager.instance().showNativeAd(hostActivity, binding.nativeContainer, "home_native2.0")
    }

    override fun observeData() {
        hostViewModel.chatScanItems.observe(this) {
            // Hides the antivirus card only when the list has items and none of them holds files.
            // An empty list leaves the card as it is.
            if (it.isNotEmpty() && it.all { it.files.isEmpty() }) {
                hintJob?.cancel()
                hintJob = launchHintJob(0)
                // 开始提示逻辑
                binding.antivirusVisible = false
            }
        }
        // Same rule as above, but for the storage card, using its own job.
        hostViewModel.selectedChatItems.observe(this) {
            if (it.isNotEmpty() && it.all { it.files.isEmpty() }) {
                chatScanJob?.cancel()
                chatScanJob = launchHintJob(1)
                binding.storageVisible = false
            }
        }

        // Unlike the two chat observers, this hides the battery card when the video result list
        // itself is empty.
        hostViewModel.videoResults.observe(this) {
            if (it.isEmpty()) {
                videoScanJob?.cancel()
                videoScanJob = launchHintJob(2)
                binding.batteryVisible = false
            }
        }
    }

    fun navigateToFullScan() {
        findNavController().navigate(R.id.action_mainFragment_to_fullScanFragment)
    }
    fun navigateToDocumentsManage(){
        findNavController().navigate(R.id.action_mainFragment_to_documentsManageFragment)
    }
    fun navigateToFileManager(){
        findNavController().navigate(R.id.action_mainFragment_to_fileManagerFragment)
    }
    fun navigateToDiskRuleClean(){
        findNavController().navigate(R.id.action_mainFragment_to_diskRuleCleanFragment)
    }
    fun navigateToAntiVirus(){
        findNavController().navigate(R.id.action_mainFragment_to_antiVirusFragment)
    }

    /**
     * Opens the same destination as openQqClean, with wxTask set to true there and false here. The
     * target screen branches on that argument. If the checked package is missing, a toast is shown
     * instead.
     */
    fun openWeChatClean(){
        if (PermissionChecker.isAppInstalled(hostActivity, "com.tencent.mm")) {
            findNavController().navigate(
                R.id.action_mainFragment_to_wxQQCleanFragment, bundleOf("wxTask" to true)
            )
        } else {
            Toast.makeText(hostActivity, "未安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    fun openQqClean() {
        if (PermissionChecker.isAppInstalled(hostActivity, "com.tencent.mobileqq")) {
            findNavController().navigate(R.id.action_mainFragment_to_wxQQCleanFragment,bundleOf("wxTask" to false))
        } else {
            Toast.makeText(hostActivity, "未安装QQ", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The scan starts on every resume, not only the first one.
        fileScanner.startScan()
        updatePermissionState()
    }

    /**
     * On API 30 to 32, the clean card shows when data directory access is missing. On API 33 and
     * up it is forced on. The FoHelper.fi() check runs last, so it can still hide the card on any
     * API of 30 or higher.
     */
    private fun updatePermissionState() {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
            // 权限状态 = 总权限状态 + 低版本权限状态
            binding.cacheVisible = !Environment.isExternalStorageManager()
            //针对sdk<33的版本判断读写权限状态
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                binding.cleanVisible = !AppDataAccess.hasDataDirAccess(requireContext())
            // 针对33+的版本，得返回true，给他展示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                binding.cleanVisible = true
            if (FoHelper.fi())
                binding.cleanVisible = false
        } else {
            // <30的版本不显示这两项
            binding.cacheVisible = false
            binding.cleanVisible = false
        }
    }

    /**
     * Cancels all pending restore jobs so that none of them fires once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatScanJob?.cancel()
        hintJob?.cancel()
        videoScanJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad was placed into binding.nativeContainer in initView, so it is released together
        // with the view.
        AdManager.instance().destroyNativeAd()
    }

    // 5分钟后重新显示对应的提示
    private fun launchHintJob(hint: Int): Job {
        // The returned Job is stored by the caller so that it can be cancelled or replaced later.
        return launch(EmptyCoroutineContext) {
            // Waits 300,000 ms, which is five minutes. Hint 0 then restores the antivirus card, 1
            // the storage card and 2 the battery card. Any other number only waits and changes
            // nothing.
            delay(5 * 60 * 1000L)
            when(hint) {
                0 -> binding.antivirusVisible = true
                1 -> binding.storageVisible = true
                2 -> binding.batteryVisible = true
            }
        }
    }
}
