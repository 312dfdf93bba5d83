/*
 * Groups the cache files of a chat app, found in previously built file trees, into the categories
 * of a loaded cleaning rule, lists them, and deletes the ones the user checks. When the host's
 * scan-finished LiveData reports true, groupFiles picks a user directory and launches one async
 * job per rule category. Each job calls collectCategoryFiles, which expands path templates and
 * walks the matching FileTree nodes through walkDirectory, adding the files to that category's own
 * list. The finished ChatScanItem list is posted to one of two host LiveData chosen by isWeChat,
 * and the observer in observeViewModel renders it. cleanCaches removes the checked files from the
 * shared CleanerApplication.fileTrees, deletes them, and then shows ResultFragment.
 */
package com.torrebex.clean3v2.ui.wxqqclean

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cleaner.FileDeleter
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentWxQqCleanBinding
import com.torrebex.clean3v2.entity.ChatCleanCategory
import com.torrebex.clean3v2.entity.ChatCleanRule
import com.torrebex.clean3v2.entity.ChatScanItem
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.FileTree
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.widget.ScanProgressDialog
import common.ChatRuleManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.FileSizeFormatter
import util.StringResources

@AndroidEntryPoint
class WxQQCleanFragment :
    Hilt_WxQQCleanFragment<FragmentWxQqCleanBinding>() {

    @Inject
    lateinit var cleanAdapter: WxQQCleanAdapter

    private val hostViewModel: AppHostViewModel by activityViewModels()

    /**
     * Falls back to true only when no arguments Bundle is set; a Bundle without the "wxTask" key
     * yields false from getBoolean.
     */
    private val isWeChat by lazy { arguments?.getBoolean("wxTask") ?: true }

    private val progressDialog by lazy {
        ScanProgressDialog.newInstance("正在清理..", cancelable = false)
    }

    /**
     * Both patterns are used with matches(), so a whole directory name must fit: exactly 32 digits
     * or lowercase letters here, and 5 to 12 digits on the next line.
     */
    private val hashDirRegex = """[0-9a-z]{32}""".toRegex()
    private val numericDirRegex = """[0-9]{5,12}""".toRegex()

    /**
     * Becomes true only after groupFiles has awaited all its jobs, so the empty list posted by
     * initView does not open the result page.
     */
    private var scanFinished: Boolean = false

    override fun getLayoutId() = R.layout.fragment_wx_qq_clean

    override fun setupViews() {
        binding.setFragment(this)
        // The adapter reports the total size of the checked files, which replaces the status text.
        cleanAdapter.setSelectionListener { size ->
            binding.tvStatus.text = FileSizeFormatter.format(size)
        }
        binding.setAdapter(cleanAdapter)
    }

    override fun observeViewModel() {
        // If a scan is already running, its progress is shown; a new scan starts only when no
        // trees are cached; otherwise the existing trees are reused.
        if (requireHostActivity().isScanning()) {
            requireHostActivity().showScanProgress()
        } else if (CleanerApplication.fileTrees.isEmpty()) {
            requireHostActivity().startScan()
        }
        val liveScanResult = if (isWeChat) {
            hostViewModel.chatScanItems
        } else {
            hostViewModel.selectedChatItems
        }
        liveScanResult
            .observe(viewLifecycleOwner) { scan ->
                binding.progress.isVisible = scan.isEmpty()
                binding.cleanCache.isVisible = scan.isNotEmpty()
                binding.tvStatus.text = FileSizeFormatter.format(scan.sumOf { it.totalSize })
                cleanAdapter.setItems(scan.toMutableList())
                // True when the list is empty or when every category has no files; for example,
                // two categories that each hold zero files count as empty.
                val empty = scan.isNotEmpty() && scan.none {
                    it.files.isNotEmpty()
                } || scan.isEmpty()
                // 分类完成
                if (empty && scanFinished) {
                    launch {
                        // 延迟后显示结果页
                        delay(100)
                        showResult(true)
                    }
                }
            }

        hostViewModel.title
            .observe(viewLifecycleOwner) { path ->
                binding.tvStatus.text = "正在扫描: $path"
            }
        // Only true emissions trigger grouping, and each one groups the files again from the
        // current trees.
        hostViewModel.scanFinished
            .observe(viewLifecycleOwner) { scanning ->
                if (!scanning) return@observe
                groupFiles()
            }

    }

    private fun groupFiles() {
        // Runs on the IO dispatcher in the view lifecycle scope, so the work is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val chatRules = ChatRuleManager.getInstance(requireHostActivity()).loadRules()
            val jobs = arrayListOf<Deferred<*>>()
            val resultList: ArrayList<CopyOnWriteArrayList<CustomCleanFileExt>>
            val chatRule: ChatCleanRule

            if (isWeChat) {
                // 微信
                var wxUserDir = File(Environment.getExternalStorageDirectory(), "android/data/com.tencent.mm/micromsg")
                // The default path is replaced by the first cached tree whose lowercased path ends
                // with the data suffix.
                for (tree in CleanerApplication.fileTrees.toMutableList()) {
                    if (tree.path.lowercase().endsWith("data/com.tencent.mm/micromsg")) {
                        wxUserDir = tree.file
                        break
                    }
                }
                val wxStoreOld = File(Environment.getExternalStorageDirectory(), "tencent/micromsg")
                // One branch uses the first loaded rule and the other uses the last, so with a
                // single rule both branches share it.
                chatRule = chatRules.first()
                // One CopyOnWriteArrayList per category, so the job for index i only writes to
                // slot i, and concurrent addAll calls from the recursive walk do not corrupt the
                // list.
                resultList = ArrayList<CopyOnWriteArrayList<CustomCleanFileExt>>(chatRule.cleanCategories.size).apply {
                    (0 until chatRule.cleanCategories.size).forEach { _ ->
                        add(CopyOnWriteArrayList())
                    }
                }
                for (index in 0 until chatRule.cleanCategories.size) {
                    val category = chatRule.cleanCategories[index]
                    jobs += async {
                        collectCategoryFiles(
                            category = category,
                            usr = wxUserDir,
                            usrOld = wxStoreOld,
                            regexPattern = hashDirRegex,
                            usrPath = "{wxuser}",
                            dataRoot = chatRule.realDataRoot,
                            pubRoot = chatRule.realPubRoot
                        ) { files ->
                            resultList[index].addAll(files)
                        }
                    }
                }

            } else {
                // QQ
                var qqPath = File(
                    Environment.getExternalStorageDirectory(),
                    "android/data/com.tencent.mobileqq/tencent/mobileqq"
                )
                for (tree in CleanerApplication.fileTrees.toMutableList()) {
                    if (tree.path.lowercase().endsWith("data/com.tencent.mobileqq/tencent/mobileqq")) {
                        qqPath = tree.file
                        break
                    }
                }
                val qqPathOld = File(Environment.getExternalStorageDirectory(), "tencent/mobileqq")
                chatRule = chatRules.last()
                resultList = ArrayList<CopyOnWriteArrayList<CustomCleanFileExt>>(chatRule.cleanCategories.size).apply {
                    (0 until chatRule.cleanCategories.size).forEach { _ ->
                        add(CopyOnWriteArrayList())
                    }
                }
                for (index in 0 until chatRule.cleanCategories.size) {
                    val category = chatRule.cleanCategories[index]
                    jobs += async {
                        collectCategoryFiles(
                            category = category,
                            usr = qqPath,
                            usrOld = qqPathOld,
                            regexPattern = numericDirRegex,
                            usrPath = "{qquser}",
                            dataRoot = chatRule.realDataRoot,
                            pubRoot = chatRule.realPubRoot
                        ) { files ->
                            resultList[index].addAll(files)
                        }
                    }
                }
            }
            // All category jobs must finish before the items are built, and scanFinished is set
            // before posting so the observer already sees it as true.
            jobs.awaitAll()
            scanFinished = true
            val completeList = ArrayList<ChatScanItem>()
            // Items keep the order of cleanCategories, and each item takes its file list from the
            // slot with the same index.
            chatRule.cleanCategories.forEachIndexed { index, category ->
                val item = ChatScanItem(
                    category.title,
                    category.subTitle,
                    category.icon,
                    resultList[index]
                )
                completeList += item
            }
            // postValue is used because this code runs on an IO thread.
            when (isWeChat) {
                true -> hostViewModel.chatScanItems
                else -> hostViewModel.selectedChatItems
            }.postValue(completeList)
        }
    }

    private fun collectCategoryFiles(
        category: ChatCleanCategory,
        usr: File,
        usrOld: File,
        regexPattern: Regex,
        usrPath: String,
        dataRoot: String,
        pubRoot: String,
        callback: (List<CustomCleanFileExt>) -> Unit
    ) {
        // 按分类规则拼出路径，并收集这些路径下的文件
        val allFiles = CleanerApplication.fileTrees.toMutableList()
        // Without a cached tree whose path equals the user directory case-insensitively, the
        // method returns without ever invoking the callback.
        val usrTree = allFiles.firstOrNull { it.lowercasePath == usr.path.lowercase() }
        usrTree ?: return
        val mkDirs = usrTree.children.filter { regexPattern.matches(it.name) }

        // 旧存储位置下的用户目录
        val oldUserDirs = usrOld.listFiles()?.filter {
            it.isDirectory && regexPattern.matches(it.name)
        }.orEmpty()
        val usrPaths = arrayListOf<String>()
        // A template that holds the placeholder produces one path per matching user directory,
        // with no separator added; for example, dataRoot "/r/", template "{qquser}/c" and
        // directory "12345" give "/r/12345/c". A template without the placeholder is added once.
        category.dataPaths.forEach { dataPath ->
            if (dataPath.contains(usrPath)) {
                if (mkDirs.isNotEmpty()) {
                    usrPaths += mkDirs.map {
                        val userDirName = dataPath.replace(usrPath, it.name)
                        "$dataRoot$userDirName"
                    }
                }
            } else {
                usrPaths += "$dataRoot$dataPath"
            }
        }
        val pubPaths = arrayListOf<String>()
        // Public templates are expanded only when mkDirs is not empty, and they take their names
        // from oldUserDirs.
        category.publicPaths.forEach { dataPath ->
            if (dataPath.contains(usrPath)) {
                if (mkDirs.isNotEmpty()) {
                    pubPaths += oldUserDirs.map {
                        val userDirName = dataPath.replace(usrPath, it.name)
                        "$pubRoot$userDirName"
                    }
                }
            } else {
                pubPaths += "$pubRoot$dataPath"
            }
        }

        val allPaths = usrPaths + pubPaths
        // Each path is looked up case-insensitively among the trees; a path with no tree is
        // skipped, and a path that appears twice is walked twice.
        allPaths.forEach { path ->
            allFiles.firstOrNull {
                it.lowercasePath == path.lowercase()
            }?.let {
                walkDirectory(it, callback)
            }
        }
    }

    /**
     * [force] 决定结果页使用的类型编号
     */
    fun showResult(force: Boolean = false) {
        // Returns when the fragment is not attached; commitAllowingStateLoss lets the transaction
        // go through even after the state has been saved.
        if (!isAdded) return
        childFragmentManager.beginTransaction()
            .add(
                R.id.clean_result, ResultFragment.newInstance(
                    if (force) {
                        if (isWeChat) {
                            65288
                        } else {
                            65289
                        }
                    } else {
                        if (isWeChat) {
                            65282
                        } else {
                            65283
                        }
                    }
                )
            ).commitAllowingStateLoss()
    }

    fun cleanCaches() {
        val scanData = cleanAdapter.checkedItems()
        // Does nothing when no item is checked; otherwise the clean button is hidden before the
        // work starts.
        if (scanData.isEmpty()) return
        binding.cleanCache.isVisible = false
        launch(Dispatchers.IO) {
            val allFiles = CleanerApplication.fileTrees.toMutableList()
            // Paths are lowercased so they compare equal to FileTree.lowercasePath.
            val cleanFilePaths = scanData.flatMap {
                it.files.map { f ->
                    f.file.absolutePath.lowercase()
                }
            }
            val cleanFiles = allFiles.filter { tree -> tree.lowercasePath in cleanFilePaths }
            // The trees are dropped from the copy and detached from their parents' children before
            // deletion, and the copy then replaces the shared list.
            allFiles.removeAll(cleanFiles)
            cleanFiles.forEach { tree -> tree.parent?.children?.remove(tree) }
            FileDeleter.getInstance().delete(cleanFiles, requireHostActivity(), null)

            CleanerApplication.fileTrees = allFiles
            // The delayed showResult runs on the main thread with force false, so the non-forced
            // type numbers are used.
            withContext(Dispatchers.Main) {
                launch {
                    delay(200)
                    showResult()
                }
            }
        }
    }

    /**
     * Updates the status line on the UI thread for every node it visits, then returns early for
     * files. For a directory, it calls back once with that directory's direct files, which may be
     * an empty list, after recursing into each subdirectory. For example, A holding f1 and
     * subdirectory B holding f2 produces callback([f2]) and then callback([f1]).
     */
    private fun walkDirectory(tree: FileTree, callback: (List<CustomCleanFileExt>) -> Unit) {
        requireHostActivity().runOnUiThread {
            binding.tvStatus.text = "正在整理: ${tree.path}"
        }
        if (!tree.isDirectory) return
        val files = arrayListOf<CustomCleanFileExt>()
        tree.children.forEach {
            if (!it.isDirectory) {
                files += CustomCleanFileExt.fileTree2Ext(it)
            } else {
                walkDirectory(it, callback)
            }
        }
        callback.invoke(files)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 设置toolbar
        requireHostActivity().setSupportActionBar(binding.toolbar)
        requireHostActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title string is chosen by isWeChat.
        binding.setTitle(StringResources.getString(requireContext(), if (isWeChat) R.string.wechat_clean else R.string.qq_clean))
        // Posting an empty list resets the chosen LiveData; since scanFinished is still false, the
        // observer shows progress instead of the result page.
        if (isWeChat) {
            hostViewModel.chatScanItems
        } else {
            hostViewModel.selectedChatItems
        }.postValue(emptyList())
    }

}
