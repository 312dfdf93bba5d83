/*
 * Scans the installed user apps for viruses on a background thread, then shows either the infected
 * apps or a safety result. initData checks the network and the last clean timestamp before it
 * calls startScan. startScan hashes each APK, caches an entity and asks a cloud dispatcher for a
 * verdict. The callbacks post Message codes to the main-thread handler and count down a
 * CountDownLatch, which the scan thread waits on before it sends code 4. The uninstall receiver
 * and the EventBus subscriber both use list positions, so virusEntities, resultJsons and the
 * adapter rows are indexed together.
 */
package com.dorratia.cn3.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import com.torrebex.antivirus.supercleaner.R
import com.dorratia.antivirus.bean.VirusDispatchResponse
import com.dorratia.base.activity.BaseActivity
import com.dorratia.base.util.HashUtils
import com.dorratia.base.util.NetworkUtils
import com.dorratia.base.util.ScreenUtils
import com.dorratia.base.util.SharedPrefs
import com.dorratia.cn3.BaseApplication
import com.dorratia.cn3.bean.GreenChannel
import com.dorratia.cn3.db.VirusEntityStore
import com.dorratia.cn3.databinding.ScanLayoutBinding
import com.dorratia.cn3.entity.VirusEntity
import com.dorratia.cn3.event.VirusResultEvent
import com.dorratia.cn3.ui.adapter.VirusAdapter
import com.dorratia.cn3.ui.fragment.ResultFragment
import com.demo.kuky.thirdadpart.AdListener
import com.demo.kuky.thirdadpart.AdLoader
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import virus.cloud.client.Shark

/**
 * Implements Handler.Callback so that its own handleMessage gets every message that the scan
 * thread and the dispatch callbacks post to the main looper.
 */
class NewAntivirusActivity : BaseActivity<ScanLayoutBinding>(), Handler.Callback {
    override fun getLayoutId(): Int {
        return R.layout.activity_new_antivirus
    }
    //是否正在进行扫描
    @Volatile
    private var scanning = false
    /**
     * Holds the number of apps queued for the current scan. It is written on the scan thread
     * before the first progress message and read on the main thread as the progress bar maximum.
     */
    private var totalCount = 0
    /**
     * Set when the adapter reports that its ad slot is laid out, and destroyed in onDestroy.
     */
    private var nativeAd: NativeExpressADData2?=null
    /**
     * Built on first access, which happens in initData. The position listener records the selected
     * row, so that the uninstall receiver can later remove that same index.
     */
    private val adapter by lazy {
        val adapter = VirusAdapter(this)
        adapter.setOnItemClickListener(object : VirusAdapter.LayoutListener {
            override fun onLayoutReady(group: ViewGroup) {
                nativeAd = AdLoader.getInstance().loadNativeAd(this@NewAntivirusActivity,
                    group,
                    "uninstall_native",
                    "uninstall_native2.0",
                    object : AdListener() {})
            }
        })
        adapter.setPositionListener(object : VirusAdapter.PositionListener {
            override fun onPositionSelected(position: Int) {
                selectedPosition = position
                // The package name is kept so that a removal broadcast can be matched to this row.
                // The position must be a valid index into virusEntities.
                selectedPkg = virusEntities[position].pkgName
            }
        })
        adapter
    }

    //白名单中的包名，这些应用不参与扫描
    private val greenChannel by lazy { GreenChannel.getGreenChannel(this) }

    //扫描出来的病毒应用
    private val virusEntities = ArrayList<VirusEntity>()

    /**
     * Result strings from successful dispatches, appended in the same callback that appends to
     * virusEntities. Only non-null results are added, so this list can be shorter than
     * virusEntities, and the receiver checks its size before removing.
     */
    private val resultJsons = ArrayList<String>()
    /**
     * SHA-1 hashes marked as uploaded after a failed dispatch in this scan. The list is cleared
     * when a scan starts and reported in one batch after the latch opens.
     */
    private val uploadedHashes = ArrayList<String>()

    private var selectedPkg: String = ""
    /**
     * Stays -1 until the adapter reports a selected row.
     */
    private var selectedPosition = -1
    private val handler = Handler(Looper.getMainLooper(), this)

    //监听应用卸载广播
    private val uninstallReceiver = UninstallReceiver()
    /**
     * The "package" data scheme is needed because removal broadcasts carry a package URI, and a
     * filter that only names the action does not match intents that have data.
     */
    private val uninstallFilter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        addDataScheme("package")
    }

    /**
     * Removes the last selected row once that package's removal broadcast arrives. It compares
     * dataString with "package:" plus selectedPkg, so removals of other packages are ignored. When
     * the list becomes empty it stamps last_virus and shows ResultFragment type 3, so reopening
     * the screen within a minute skips the scan.
     */
    inner class UninstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_PACKAGE_REMOVED && intent.dataString == "package:$selectedPkg") {
                virusEntities.removeAt(selectedPosition)
                if (selectedPosition < resultJsons.size) {
                    resultJsons.removeAt(selectedPosition)
                }
                adapter.setData(virusEntities)
                if (virusEntities.isEmpty()) {
                    SharedPrefs.put(this@NewAntivirusActivity, "last_virus", System.currentTimeMillis())
                    binding.safetyContainer.visibility = View.VISIBLE
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.safety_container, ResultFragment.newWithType(3))
                        .commitNowAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The receiver is registered before any branch, so onDestroy can unregister it on every path.
     * There are three outcomes: with no network, a dialog that cannot be cancelled backs out of
     * the screen; a recent clean result shows the safety view directly; otherwise a scan starts.
     */
    override fun initData(bundle: Bundle?) {
        setSupportActionBar(binding.topBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        registerReceiver(uninstallReceiver, uninstallFilter)
        binding.virusList.layoutManager = LinearLayoutManager(this)
        binding.virusList.itemAnimator = DefaultItemAnimator()
        binding.virusList.adapter = adapter

        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            // The threshold is one minute. For example, if last_virus was stamped 30,000 ms ago,
            // then 30,000 is not greater than 60,000, so the scan is skipped and the safety result
            // is shown.
            if ((System.currentTimeMillis() - SharedPrefs.getLong(this@NewAntivirusActivity, "last_virus").toLong()) > 1 * 60 * 1000) {
                startScan()
            } else {
                binding.safetyContainer.visibility = View.VISIBLE
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.safety_container, ResultFragment.newWithType(3))
                    .commitNowAllowingStateLoss()
            }
        } else {
            val alertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_hint)
                    .setMessage(R.string.disconnect)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_ensure, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            this@NewAntivirusActivity.onBackPressed()
                        }
                    })
                    .create()
            alertDialog.show()
        }
    }

    override fun isStatusBarImmersive(): Boolean {
        return false
    }

    /**
     * Returns true at the first whitelist entry that is a prefix of the package name, and false
     * when nothing matches or the list is empty.
     */
    private fun isInGreenChannel(info: ApplicationInfo): Boolean {
        for (greenPkg in greenChannel) {
            // Prefix match: a listed name or a listed "vendor." prefix is skipped, a name that only
            // contains one is scanned.
            if (info.packageName.startsWith(greenPkg)) {
                return true
            }
        }
        return false
    }

    private fun isSystemApp(info: ApplicationInfo): Boolean {
        return ((info.flags) and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    private fun isUpdatedSystemApp(info: ApplicationInfo): Boolean {
        return ((info.flags) and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }

    /**
     * Excludes both preinstalled system apps and system apps that have received updates, so only
     * apps with neither flag are scanned.
     */
    private fun isUserApp(info: ApplicationInfo): Boolean {
        return !isSystemApp(info) && !isUpdatedSystemApp(info)
    }

    /**
     * Slides the scan frame up by one screen height while fading it out over 500 ms. With
     * fillAfter left at its default of false, the views would reappear when the animation ends, so
     * the listener hides them. The set is lazy, so the screen height is read on first use.
     */
    private val hideScanAnim by lazy {
        val mAnimSet = AnimationSet(true)
        val mTranslateAnimation = TranslateAnimation(0.0f, 0.0f,
                0.0f, -ScreenUtils.getScreenHeight(this).toFloat())
        mAnimSet.addAnimation(mTranslateAnimation)
        val mAlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        mAnimSet.addAnimation(mAlphaAnimation)
        mAnimSet.duration = 500
        mAnimSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                binding.antiFrame.visibility = View.GONE
                binding.scanHint.visibility = View.GONE
                binding.scanProgress.visibility = View.GONE
                binding.cancelScan.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}

        })
        mAnimSet
    }

    /**
     * Moves the list up from one screen height below while fading it in. The list becomes visible
     * only when the animation starts.
     */
    private val showListAnim by lazy {
        val mAnimSet = AnimationSet(true)
        val mTranslateAnimation = TranslateAnimation(0.0f, 0.0f,
                ScreenUtils.getScreenHeight(this).toFloat(), 0.0f)
        mAnimSet.addAnimation(mTranslateAnimation)
        val mAlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        mAnimSet.addAnimation(mAlphaAnimation)
        mAnimSet.duration = 500
        mAnimSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                binding.virusList.visibility = View.VISIBLE
            }
        })
        mAnimSet

    }

    /**
     * Uses the same motion as showListAnim, but for the safety container, which is made visible
     * when the animation starts.
     */
    private val showSafetyAnim by lazy {
        val mAnimSet = AnimationSet(true)
        val mTranslateAnimation = TranslateAnimation(0.0f, 0.0f,
                ScreenUtils.getScreenHeight(this).toFloat(), 0.0f)
        mAnimSet.addAnimation(mTranslateAnimation)
        val mAlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        mAnimSet.addAnimation(mAlphaAnimation)
        mAnimSet.duration = 500
        mAnimSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {
                binding.safetyContainer.visibility = View.VISIBLE
            }

        })
        mAnimSet

    }



    /**
     * The isFinishing check stops the completion message from touching views or committing a
     * fragment after the user has left. Stamping last_virus here lets the next visit within a
     * minute skip scanning. commitNowAllowingStateLoss does not throw if the state has already
     * been saved.
     */
    private fun showResult() {
        if (isFinishing) return
        SharedPrefs.put(this@NewAntivirusActivity, "last_virus", System.currentTimeMillis())
        binding.antiFrame.startAnimation(hideScanAnim)
        binding.safetyContainer.startAnimation(showSafetyAnim)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.safety_container, ResultFragment.newWithType(3))
            .commitNowAllowingStateLoss()
    }

    /**
     * Called only when virusEntities is not empty. The hide and show animations run at the same
     * time.
     */
    private fun showVirusList() {
        binding.antiFrame.startAnimation(hideScanAnim)
        binding.virusList.startAnimation(showListAnim)
    }


    /**
     * scanning is set before the thread starts, so onDestroy can stop the loop at its next app.
     * For each app the loop hashes the APK, updates the cache, posts progress and dispatches
     * asynchronously. It then waits on the latch for all verdicts.
     */
    private fun startScan() {
        scanning = true
        thread {
            //每次开始扫描都需要清理已经上传的病毒信息
            uploadedHashes.clear()

            try {
                val infoList = packageManager.getInstalledApplications(0)
                //需要接受病毒分析的应用
                val sourceInfos = ArrayList<ApplicationInfo>()
                for (info in infoList) {
                    if (isUserApp(info) && !isInGreenChannel(info)) {
                        sourceInfos.add(info)
                    }
                }
                //每次分析一个应用，总共sourceInfos.size个应用需要分析
                val countDownLatch = CountDownLatch(sourceInfos.size)
                // Set after filtering, because the progress messages carry a 0-based index. For
                // example, with 5 apps the bar reaches 4 during the loop and reaches 5 only on
                // message 4.
                totalCount = sourceInfos.size
                for (index in 0 until sourceInfos.size) {
                     //如果已经处于不扫描状态，停止相关操作
                    if (!scanning) {
                        // A stopped scan returns without awaiting the latch, reporting hashes or
                        // posting message 4.
                        return@thread
                    }
                    val appName = sourceInfos[index].loadLabel(packageManager).toString()
                    // The SHA-1 of the APK file is both the cache key and the value sent to
                    // dispatchVirus.
                    val apkSha1 = HashUtils.getFileHash(sourceInfos[index].sourceDir, "SHA-1")
                    //去数据库查看是否已经缓存过
                    var kotlinEntity = VirusEntityStore.getInstance().queryByApkShaHash(apkSha1)
                    // A new entity starts as not a virus and not uploaded. A cached entity keeps
                    // its stored flags, but its label and path are refreshed.
                    if (kotlinEntity == null) {
                        val newEntity = VirusEntity()
                        newEntity.apkSource = sourceInfos[index].sourceDir
                        newEntity.pkgName = sourceInfos[index].packageName
                        newEntity.appName = appName
                        newEntity.apkShaHash = apkSha1
                        newEntity.isVirus = false
                        newEntity.hasUploadShaHash = false
                        kotlinEntity = newEntity
                    } else {
                        kotlinEntity.appName = appName
                        kotlinEntity.apkSource = sourceInfos[index].sourceDir
                    }
                    // Saved before dispatching, so that queryByApkShaHash in the callbacks finds
                    // the row.
                    VirusEntityStore.getInstance().save(kotlinEntity)

                    val message = Message.obtain()
                    message.`obj` = kotlinEntity
                    message.arg1 = index
                    message.what = 1
                    handler.sendMessage(message)
                    val label = appName
                    // Each callback captures its own index, apkSha1, label and entity, so it stays
                    // correct even if it runs after the loop has moved on.
                    Shark.get().dispatchVirus(apkSha1, object : Shark.DispatchCallback {
                        override fun onFailure(exception: Exception?) {
                            // The hash is queued for reporting at most once per entity, because
                            // the persisted flag blocks adding it again in later scans.
                            if (!kotlinEntity.hasUploadShaHash) {
                                uploadedHashes.add(apkSha1)
                                kotlinEntity.hasUploadShaHash = true
                                VirusEntityStore.getInstance().update(kotlinEntity)
                            }

                            // Only RequestFailException posts a what=2 message, with arg1 0 when
                            // the cached row is found, after resetting that row's isVirus to
                            // false. Other exceptions post nothing, but they still count down
                            // below.
                            if (exception is Shark.RequestFailException) {
                                val message1 = Message.obtain()
                                message1.obj = index
                                message1.what = 2
                                val queryVirus = VirusEntityStore.getInstance().queryByApkShaHash(apkSha1)
                                if (queryVirus != null) {
                                    queryVirus.isVirus = false
                                    VirusEntityStore.getInstance().update(queryVirus)
                                    message1.arg1 = 0
                                }
                                handler.sendMessage(message1)
                            }

                            // Counting down on every failure keeps the await in the scan thread
                            // from waiting forever on a failed app.
                            synchronized(countDownLatch) {
                                countDownLatch.countDown()
                            }
                        }

                        override fun onSuccess(response: VirusDispatchResponse?, result: String?) {
                            val message = Message.obtain()
                            message.obj = index
                            message.what = 2
                            val multiengines = response?.data?.multiengines
                            // For example, positives of 2 gives true and 0 gives false. If
                            // response, data or multiengines is null, the expression becomes null
                            // != 0, which is true.
                            val isVirus = multiengines?.positives != 0

                            // Re-reads the row by hash instead of using the captured entity, and
                            // writes the verdict to that row.
                            val queryVirus = VirusEntityStore.getInstance().queryByApkShaHash(apkSha1)
                            if (queryVirus != null) {
                                queryVirus.isVirus = isVirus
                                VirusEntityStore.getInstance().update(queryVirus)
                                if (isVirus) {
                                    message.arg1 = 1

                                    val message1 = Message.obtain()
                                    message1.obj = label
                                    message1.what = 3
                                    handler.sendMessage(message1)

                                    // Appended here and read by handleMessage only after message
                                    // 4, which is sent after the latch opens.
                                    virusEntities.add(queryVirus)
                                    if(result != null) {
                                        resultJsons.add(result)
                                    }
                                } else {
                                    message.arg1 = 0
                                }
                                // The what=2 message and the countdown both happen only when the
                                // cached row is found.
                                handler.sendMessage(message)
                                synchronized(countDownLatch) {
                                    countDownLatch.countDown()
                                }
                            }
                        }
                    })
                }
                // Returns once each queued app's callback has counted down.
                countDownLatch.await()

                if (uploadedHashes.isNotEmpty()) {
                    Shark.get().reportInfo(uploadedHashes)
                }

                // Code 4 tells handleMessage to finish the progress bar and pick the list or the
                // safety result.
                handler.sendEmptyMessage(4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun initView() {
        binding.cancelScan.setOnClickListener {
            onBackPressed()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    //消息类型：1 扫描进度，3 发现病毒，4 扫描完成
    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message?): Boolean {
        if (msg == null) return false
        if (msg.what == 3) {
            //发现病毒的消息不更新界面
        } else if (msg.what == 1) {
            val entity = msg.obj as VirusEntity
            val index = msg.arg1
            // The maximum is set on the first progress message, because totalCount is only known
            // once the scan thread has filtered the apps.
            if (binding.scanProgress.max != totalCount) {
                binding.scanProgress.max = totalCount
            }
            binding.scanProgress.progress = index
            binding.scanHint.text = "正在扫描: ${entity.appName}"
        } else if (msg.what == 4) {
            // Fills the bar completely, because the loop indices stop at totalCount minus 1.
            binding.scanProgress.progress = totalCount
            binding.antiView.stopAnimation()
            if (virusEntities.isNotEmpty()) {
                adapter.setData(virusEntities)
                showVirusList()
            } else {
                // Reached when no app was flagged, including when no app passed the filter.
                showResult()
            }
        }
        return false
    }

    /**
     * Clearing scanning stops the loop before its next app. removeCallbacksAndMessages(null) drops
     * the queued progress and completion messages, so they never reach the destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(uninstallReceiver)
        scanning = false
        handler.removeCallbacksAndMessages(null)
        nativeAd?.destroy()
    }

    /**
     * Every item is reported as handled. Only home triggers a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Runs on the main thread and uses event.position as an index into resultJsons, so it depends
     * on that list staying aligned with the adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVirusInfoResult(event: VirusResultEvent) {
        val intent = Intent(this@NewAntivirusActivity, VirusInfoActivity::class.java)
        intent.putExtra("result", resultJsons[event.position])
        intent.putExtra("title", event.virus.appName)
        startActivity(intent)
    }
}
