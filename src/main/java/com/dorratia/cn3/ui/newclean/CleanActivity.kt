/*
 * Scans external storage for cache, temporary and log files, shows them grouped in an expandable
 * list, and hands the selected paths to a cleaning fragment. initActivity starts one IO coroutine
 * that runs a storage walk, which only updates the "scanning" label, alongside five scanner tasks.
 * Each scanner builds AppGroupCache groups off the main thread, then appends them to the shared
 * items list on Main and notifies the adapter. Every found file's length also goes through
 * postCacheSize into a running AtomicLong total. Once all five scanners finish, the walk is
 * cancelled and the clean-all button and edit mode are enabled.
 */
package com.dorratia.cn3.ui.newclean

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.torrebex.antivirus.supercleaner.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorratia.base.util.ToastUtil
import com.dorratia.cn3.BaseApplication
import com.dorratia.cn3.entity.AppFileCache
import com.dorratia.cn3.entity.AppGroupCache
import com.dorratia.cn3.newbase.AnimationListenerAdapter
import com.dorratia.cn3.newbase.BaseActivity
import com.dorratia.cn3.newbase.addFragmentAllowingStateLoss
import com.dorratia.cn3.newbase.fileLength
import com.dorratia.cn3.newbase.lower
import com.dorratia.cn3.newbase.replaceActionBar
import com.dorratia.cn3.newbase.safeLaunch
import com.dorratia.cn3.newbase.transformToList
import com.dorratia.cn3.ui.fragment.ResultFragment
import com.dorratia.cn3.util.cachedb.CacheDbAccess
import com.dorratia.cn3.util.format.ByteSizeFormatter
import com.dorratia.cn3.util.format.SocialCacheSources
import com.dorratia.cn3.util.format.getApkIcon
import com.dorratia.cn3.util.format.getAppIcon
import com.dorratia.cn3.util.format.isInstalled
import com.dorratia.cn3.widget.WaveAnimator
import kotlinx.android.synthetic.main.activity_clean.*
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

/**
 * The scan status label is set from literal Chinese strings, so the lint warning about
 * concatenated setText is suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
class CleanActivity(private var layoutResId: Int = R.layout.activity_clean) : BaseActivity() {
    private var resultFragment: Fragment? = null
    /**
     * The adapter comes from invoking the factory object. It is lazy, so it is first created in
     * initActivity.
     */
    internal val adapter by lazy { AppCacheAdapterFactory(this)() }
    /**
     * Atomic because the scanner coroutines call postCacheSize concurrently on IO threads. It
     * holds the sum of every found file's length and is never reset during the activity's life.
     */
    private val cacheSize = AtomicLong()
    /**
     * Lazy because it needs the clean_wave view from the inflated layout. The first access happens
     * in onResume.
     */
    private val waveHelper by lazy { WaveAnimator(clean_wave) }
    /**
     * This list is shared by all scanners. It is only mutated inside withContext(Dispatchers.Main)
     * blocks, so the parallel scans never modify it at the same time.
     */
    private val items: MutableList<MultiItemEntity> by lazy { mutableListOf<MultiItemEntity>() }
    private val animation by lazy {
        AnimationUtils.loadAnimation(
            this@CleanActivity,
            R.anim.anim_right_trans_in_with_alpha
        ).apply {
            // This overrides the duration declared in the animation resource.
            duration = 500L

            setAnimationListener(object : AnimationListenerAdapter() {

                override fun onAnimationStart(p0: Animation?) {
                    // The result container is made visible when the slide-in starts, not when it
                    // ends, so the fragment is visible for the whole animation.
                    result_fragment_container.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun getLayoutId(): Int = layoutResId

    override fun onPause() {
        super.onPause()
        // The wave is stopped while paused and restarted in onResume, so it only runs while the
        // screen is in front.
        waveHelper.stop()
    }

    override fun onResume() {
        super.onResume()
        waveHelper.start3()
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        replaceActionBar(clean_toolbar)
        group_cleans.adapter = adapter
        // The adapter receives the same list instance that the scanners later append to. The list
        // changes appear after each notifyDataSetChanged call.
        adapter.setNewData(items)

        // The footer is inflated with attachToRoot false because the adapter adds it as a footer
        // row itself.
        LayoutInflater.from(this).inflate(
            R.layout.recycler_deep_clean_footer,
            group_cleans,
            false
        ).also(adapter::addFooterView)

        safeLaunch {
            initDispatcher = Dispatchers.IO
            block = {
                val scanningTask = async(Dispatchers.IO) {
                    treeExternal(Environment.getExternalStorageDirectory()) {
                        withContext(Dispatchers.Main) {
                            clean_scanning_file.text = "正在扫描: ${it.absolutePath}"
                        }
                    }
                }
                val wxTask = async(Dispatchers.IO) { scanWeChatCache() }
                val qqTask = async(Dispatchers.IO) { scanQQTimCache() }
                val wbTask = async(Dispatchers.IO) { scanSinaWeiBoCache() }
                val appTask = async(Dispatchers.IO) { scanOtherPopAppCache() }
                val cacheTask = async(Dispatchers.IO) { scanRunningCaches() }
                deferredListOnWait(wxTask, qqTask, wbTask, appTask, cacheTask)
                scanningTask.cancelAndJoin()
                withContext(Dispatchers.Main) {
                    clean_all_caches.visibility = View.VISIBLE
                    clean_scanning_file.text = "扫描完成"
                    // The button text shows the adapter's total of safe-to-delete sizes at the
                    // moment the scan completes.
                    clean_all_caches.text =
                            String.format(
                                getString(R.string.clean_all_cache),
                                adapter.totalSafeDeleteSize()
                            )
                    // Edit mode is switched on only after every scanner has published its groups.
                    adapter.editMode = true
                }
            }
            onError = { it.printStackTrace() }
        }

        clean_all_caches.setOnClickListener {
            // The paths are stored globally before the fragment is added, so CachesCleanFragment
            // can read them.
            BaseApplication.pendingDeletePaths = adapter.getSafeDeletePaths()
            when {
                // With nothing selected, only a toast appears and no fragment is added.
                BaseApplication.pendingDeletePaths.isEmpty() ->
                    ToastUtil.show(this, "未选中任何文件")

                else -> {
                    result_fragment_container.startAnimation(animation)
                    addFragmentAllowingStateLoss(
                        R.id.result_fragment_container,
                        CachesCleanFragment.newInstance().also {
                            resultFragment = it
                        })
                }
            }
        }
    }

    /**
     * Replaces whatever occupies the result container with a ResultFragment built from 0 and the
     * given size. commitAllowingStateLoss keeps the commit from throwing after the state has
     * already been saved.
     */
    fun showResultFragment(size: Long) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_right_trans_in_with_alpha,
                R.anim.anim_right_trans_out_with_alpha
            )
            .replace(
                R.id.result_fragment_container,
                ResultFragment.newWithCacheSize(0, size)
            )
            .commitAllowingStateLoss()
    }

    /** 扫描QQ和TIM的缓存 */
    private suspend fun scanQQTimCache() {
        val groups = mutableListOf<AppGroupCache>()
        // Zero-length entries are dropped, then the rest are grouped by description, giving one
        // list group per description.
        val iterable = SocialCacheSources.qqCaches()
            .filter { it.cacheFile.fileLength() > 0L }
            .groupBy { it.fileDescription }
        for ((desc, list) in iterable) {
            val ag = AppGroupCache(
                desc,
                getAppIcon("com.tencent.mobileqq") ?: ContextCompat.getDrawable(this, R.drawable.ic_tencent_qq)
            )
            // The selected flag compares each entry with its own group key, so every entry in
            // these groups starts selected.
            val subs = list.transformToList {
                AppFileCache(
                    it.cacheFile,
                    it.fileDescription == desc,
                    getDrawable(R.drawable.ic_file_album_outline)
                )
            }
            // Sizes are added to the running total before the group is published to the list.
            for (sub in subs) {
                postCacheSize(sub.cacheFile.fileLength())
            }
            ag.setSubItems(subs)
            groups.add(ag)
        }
        // Groups are appended on Main only after this source is fully processed, so each source
        // appears in the list in one step.
        withContext(Dispatchers.Main) {
            items.addAll(groups)
            adapter.notifyDataSetChanged()
        }
    }

    /** 扫描新浪微博的缓存 */
    private suspend fun scanSinaWeiBoCache() {
        val groups = mutableListOf<AppGroupCache>()
        // This follows the same filter, group and publish steps as the QQ scan, using the Weibo
        // sources and icon.
        val iterable = SocialCacheSources.weiboCaches()
            .filter { it.cacheFile.fileLength() > 0L }
            .groupBy { it.fileDescription }
        for ((desc, list) in iterable) {
            val ag = AppGroupCache(
                desc,
                getAppIcon("com.sina.weibo") ?: ContextCompat.getDrawable(this, R.drawable.ic_sina_wb)
            )
            val subs = list.transformToList {
                AppFileCache(
                    it.cacheFile,
                    it.fileDescription == desc,
                    getDrawable(R.drawable.ic_file_album_outline)
                )
            }
            for (sub in subs) {
                postCacheSize(sub.cacheFile.fileLength())
            }
            ag.setSubItems(subs)
            groups.add(ag)
        }
        withContext(Dispatchers.Main) {
            items.addAll(groups)
            adapter.notifyDataSetChanged()
        }
    }

    /** 扫描微信缓存 */
    private suspend fun scanWeChatCache() {
        val groups = mutableListOf<AppGroupCache>()
        // This follows the same filter, group and publish steps as the QQ scan, using the WeChat
        // sources and icon.
        val iterable = SocialCacheSources.wechatCaches()
            .filter { it.cacheFile.fileLength() > 0L }
            .groupBy { it.fileDescription }
        for ((desc, list) in iterable) {
            val ag = AppGroupCache(
                desc,
                getAppIcon("com.tencent.mm") ?: ContextCompat.getDrawable(this, R.drawable.ic_tencent_wx)
            )
            val subs = list.transformToList {
                AppFileCache(
                    it.cacheFile,
                    it.fileDescription == desc,
                    getDrawable(R.drawable.ic_file_album_outline)
                )
            }
            for (sub in subs) {
                postCacheSize(sub.cacheFile.fileLength())
            }
            ag.setSubItems(subs)
            groups.add(ag)
        }
        withContext(Dispatchers.Main) {
            items.addAll(groups)
            adapter.notifyDataSetChanged()
        }
    }

    /** 扫描其它更多应用的缓存 */
    private suspend fun scanOtherPopAppCache() {
        val groups = mutableListOf<AppGroupCache>()
        // Database rows are kept only if their package is installed and their path, relative to
        // the external storage root, exists. The rows are then grouped by app name.
        CacheDbAccess.INSTANCE.queryJoinedInfo(true)
            .filter { isInstalled(it.packageName) }
            .filter { File(Environment.getExternalStorageDirectory(), it.path).exists() }
            .groupBy { it.appName }
            .forEach {
                val ag =
                    AppGroupCache(
                        it.key,
                        getAppIcon(it.value[0].packageName)
                    )
                val list = mutableListOf<AppFileCache>()
                for (info in it.value) {
                    val file = File(Environment.getExternalStorageDirectory(), info.path)
                    // Zero-length files are skipped, so an app whose paths are all empty ends up
                    // with an empty list.
                    if (file.fileLength() > 0L)
                        list.add(AppFileCache(file, true, getAppIcon(info.packageName)))
                }
                for (item in list) {
                    postCacheSize(item.cacheFile.fileLength())
                }
                ag.setSubItems(list)
                // Groups whose total size is zero are left out of the list.
                if (ag.totalGroupSize() > 0L)
                    groups += ag
            }

        withContext(Dispatchers.Main) {
            items.addAll(groups)
            adapter.notifyDataSetChanged()
        }
    }

    /** 扫描其它文件与缓存 */
    private suspend fun scanRunningCaches() {
        // 扫描各App运行时缓存
        val appRunningCacheTask =
            async(Dispatchers.IO) {
                mutableListOf<AppFileCache>().also {
                    // Collects every folder or file named "cache" under Android/data.
                    treeCaches(this@CleanActivity, File(Environment.getExternalStorageDirectory(),
                        "/Android/data"), it)
                }
            }

        // 扫描其它应用临时文件
        val tmpFilesTask =
            async(Dispatchers.IO) {
                mutableListOf<AppFileCache>().also {
                    // Collects .tmp files from the whole external storage root. They are passed
                    // with selected set to false, so they start unchecked.
                    treeDirectoryBySuffix(this@CleanActivity, Environment.getExternalStorageDirectory(), "tmp", it, false)
                }
            }

        // 扫描其它应用Log日志文件
        val logFilesTask =
            async(Dispatchers.IO) {
                mutableListOf<AppFileCache>().also {
                    // Collects .log files under Android/data using the default selected value of
                    // true, so they start checked.
                    treeDirectoryBySuffix(this@CleanActivity, File(Environment.getExternalStorageDirectory(),
                        "/Android/data"), "log", it)
                }
            }
        // The three sub-scans were already started, so these awaits only collect their results.
        val listCaches = appRunningCacheTask.await()
        val listTempFiles = tmpFilesTask.await()
        val listLog = logFilesTask.await()
        val groups = mutableListOf<AppGroupCache>()
        // One variable is reused for three groups: app caches, temporary files and log files. Each
        // group is added only if its total size is above zero.
        var ag = AppGroupCache("软件缓存",
            ContextCompat.getDrawable(this, R.drawable.ic_file_folder_outline))
        for (item in listCaches) {
            postCacheSize(item.cacheFile.fileLength())
        }
        ag.setSubItems(listCaches)
        if (ag.totalGroupSize() > 0L)
            groups.add(ag)
        ag = AppGroupCache("临时文件",
            ContextCompat.getDrawable(this, R.drawable.ic_file_folder_outline))
        for (item in listTempFiles) {
            postCacheSize(item.cacheFile.fileLength())
        }
        ag.setSubItems(listTempFiles)
        if (ag.totalGroupSize() > 0L)
            groups.add(ag)
        ag = AppGroupCache("日志文件",
            ContextCompat.getDrawable(this, R.drawable.ic_file_folder_outline))
        for (item in listLog) {
            postCacheSize(item.cacheFile.fileLength())
        }
        ag.setSubItems(listLog)
        if (ag.totalGroupSize() > 0L)
            groups.add(ag)
        withContext(Dispatchers.Main) {
            items.addAll(groups)
            adapter.notifyDataSetChanged()
        }
    }

    /** 扫描App缓存文件夹 */
    private suspend fun treeCaches(
        ctx: Context,
        currentDir: File,
        result: MutableList<AppFileCache>
    ) {
        // listFiles returns null for plain files and unreadable directories, which ends recursion
        // on that branch.
        val listFiles = currentDir.listFiles() ?: return
        for (f in listFiles) {
            // A match is case-insensitive, so "Cache" and "CACHE" also count. A matching entry is
            // added whole and is not descended into.
            if (f.name.toLowerCase(Locale.getDefault()) == "cache") {
                if (f.fileLength() > 0L)
                    result.add(AppFileCache(f,
                        true,
                        ContextCompat.getDrawable(ctx, if (f.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline)))
            }
            else {
                // Every other entry is recursed into. Plain files return at once through the null
                // listFiles check.
                treeCaches(ctx, f, result)
            }
        }
    }

    /** 扫描文件夹 */
    private suspend fun treeDirectoryBySuffix(
        ctx: Context,
        currentDir: File,
        suffix: String,
        result: MutableList<AppFileCache>,
        selected: Boolean = true
    ) {
        val listFiles = currentDir.listFiles() ?: return
        for (f in listFiles) {
            if (f.isDirectory) {
                treeDirectoryBySuffix(ctx, f, suffix, result, selected)
            } else if (f.name.endsWith(".$suffix")) {
                result.add(AppFileCache(
                    f,
                    selected,
                    if (suffix.lower() == "apk") {
                        getApkIcon(f.absolutePath)
                    } else {
                        ContextCompat.getDrawable(ctx, if (f.isDirectory) R.drawable.ic_file_folder_outline else R.drawable.ic_file_file_outline)
                    }
                ))
            }
        }
    }

    /** 递归遍历目录，对每个文件回调 onFile */
    private suspend fun treeExternal(root: File, onFile: suspend (File) -> Unit) {
        // Descends depth-first and calls onFile for every non-directory entry it can list.
        val listFiles = root.listFiles() ?: return
        for (f in listFiles) {
            if (f.isDirectory) {
                treeExternal(f, onFile)
            } else {
                onFile(f)
            }
        }
    }

    /** 依次等待所有任务完成 */
    private suspend fun deferredListOnWait(vararg deferredList: Deferred<*>) {
        // If any deferred has failed, await rethrows its exception, and the remaining deferreds
        // are not awaited here.
        for (d in deferredList) {
            d.await()
        }
    }

    /** 累加已扫描的缓存大小并刷新显示 */
    private suspend fun postCacheSize(size: Long) {
        // The label shows the total read after this addition, which may already include sizes
        // added by other scanners at the same time.
        cacheSize.addAndGet(size)
        withContext(Dispatchers.Main) {
            clean_cache_size.text = ByteSizeFormatter.formatBytes(cacheSize.get())
        }
    }

    companion object
}
