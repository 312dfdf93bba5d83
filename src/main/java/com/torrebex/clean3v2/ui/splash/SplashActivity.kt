/*
 * Runs the launch screen. On first use it shows a permission guide dialog, then sets up the ad and
 * Umeng SDKs, caches installed-package data on CleanerApplication, and shows a splash ad in the
 * layout's container. Ad error, load failure, timeout and close each end in toHome. toHome waits,
 * then opens HostActivity only if the resumed flag is set; onPause clears that flag and onResume
 * sets it, so coming back from the background also leads home. Cancelling the dialog finishes the
 * activity without initialising anything.
 */
package com.torrebex.clean3v2.ui.splash

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bridaro.fo.FoHelper
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.base.BaseActivity
import com.torrebex.clean3v2.databinding.ActivitySplashBinding
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.permission.PermissionGuideDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.AndroidEntryPoint
import util.DisplayUtils
import utils.StatusBarUtils
import ads.AdManager
import ads.SdkInitializer
import listener.SplashAdListener
import loader.PackageLoader
import settings.SettingsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ActivityNavigator
import statusbar.StatusBarStyle
import permission.PermissionFlow
import permission.requestPermissions

@StatusBarStyle(
    contentUpToStatusBarWhenTransparent = true,
    windowState = 0,
)
@AndroidEntryPoint
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Set in onResume and cleared in onPause. toHome also sets it when its delay ends while the
     * activity is paused, so the next onResume navigates instead.
     */
    private var resumed = false

    override fun onPrepare(savedInstanceState: Bundle?) {
        // 先检查权限，用户确认后再初始化
        if (!SettingsHelper.isPermissionGranted) {
            // The granted flag is stored as soon as the user confirms, whatever they then grant.
            // Granted, denied and permanently denied all continue to initAndStart, so the dialog
            // is not shown again after a confirm.
            PermissionGuideDialog.show(supportFragmentManager, mutableListOf(), listener = object : PermissionGuideDialog.PermissionResultListener {
                override fun onConfirm(permissions: List<String>) {
                    SettingsHelper.isPermissionGranted = true
                    this@SplashActivity.requestPermissions {
                        permissions(permissions)
                        onGranted {  this@SplashActivity.initAndStart() }
                        onDenied {  this@SplashActivity.initAndStart() }
                        onPermanentlyDenied {  this@SplashActivity.initAndStart() }
                    }
                }

                // Clearing the flag means the dialog is shown again on the next launch.
                override fun onCancel() {
                    SettingsHelper.isPermissionGranted = false
                    PermissionFlow.cancel()
                    finish()
                }
            })
        } else {
            initAndStart()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Back and home presses return true, so they are consumed and cannot leave the splash screen;
     * other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK
                || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * On the first resume only the flag is set. On a later resume after onPause, toHome(0) is
     * scheduled and the flag is set again before it runs, so it navigates.
     */
    override fun onResume() {
        super.onResume()
        if (resumed) {
            toHome(0)
        }
        resumed = true
    }

    /**
     * 初始化 SDK、包名列表，并启动开屏广告流程
     */
    private fun initAndStart() {
        // SDK初始化
        SdkInitializer.init(this)
        SdkInitializer.setupAdPlacements(
            context = this,
            splashSpaceId = "splash",
            interstitialSpaceId = "main_insert2.0",
            nativeSpaceId = "main_native2.0",
            exitNativeSpaceId = "exit_dialog_native2.0",
            functionNativeSpaceId = "result_native2.0",
            residualScanNativeSpaceId = "home_native2.0"
        )
        // isSdkInitialized on CleanerApplication makes the ad SDK and Umeng setup run once per
        // process. SdkInitializer.init and setupAdPlacements run on every call.
        val application = CleanerApplication
        if (!application.isSdkInitialized) {
            SdkInitializer.initAdSdk(
                context = this,
                appId = "YOUR_APP_ID",
                spaceId = "YOUR_SPACE_ID",
                srDsId = FoHelper.fz(),
                debug = false,
                personalized = false
            )

            // 友盟初始化
            UMConfigure.preInit(this, application.umTrack.appKey, application.umTrack.channel)
            UMConfigure.init(this, application.umTrack.appKey, application.umTrack.channel, UMConfigure.DEVICE_TYPE_PHONE, application.umTrack.pushSecret)
            application.isSdkInitialized = true

            // Blocks the calling thread for one second, only on the run that did the one-time
            // setup.
            Thread.sleep(1000)
        }

        // 获取并缓存包名数据
        PackageLoader.instance().apply {
            // Both loaders hand results back through callbacks tied to lifecycleScope and store
            // them on CleanerApplication. Nothing here waits for them before the ad is requested.
            collectPackageNames(this@SplashActivity, lifecycleScope) { packageNames ->
                application.excludedPackages = packageNames.map { it.name }
            }
            savePackageList(this@SplashActivity, lifecycleScope) {
                application.packageDataList = it
            }
        }

        MobclickAgent.onResume(this)
        loadSplashAd()
    }

    private fun loadSplashAd() {
        // Incremented once per splash ad request, before the ad call is made.
        SettingsHelper.launchCount++
        val bottomHeight = AdManager.instance().showSplashAd(
            this,
            mBinding.splashContainer,
            "splash",
            object : SplashAdListener {
                // An error goes home at once, while a load failure or timeout waits 2000 ms first.
                override fun onAdError() {
                    toHome(0)
                }

                override fun onAdLoadFailed() {
                    toHome(2000)
                }

                override fun onAdLoadTimeout() {
                    toHome(2000)
                }

                override fun onAdShown(type: Int) {
                    StatusBarUtils.setColor(this@SplashActivity, Color.parseColor("#FF000000"))
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    // Type 0 hides the bottom strip; other types leave it visible.
                    if (type == 0) {
                        mBinding.splashBottom.visibility = View.GONE
                    }
                }

                override fun onAdClosed() {
                    toHome(0)
                }
            }
        )
        // showSplashAd returns a bottom height in dp. A value of 0 leaves the layout unchanged,
        // while for example 80 is passed through dpToPx and set as the strip's height.
        if (bottomHeight != 0) {
            mBinding.splashBottom.let { mBottomBottom ->
                val layoutParams = mBottomBottom.layoutParams
                layoutParams.height = DisplayUtils.dpToPx(bottomHeight).toInt()
                mBottomBottom.layoutParams = layoutParams
            }
        }
    }

    /**
     * Negative delays throw. After the delay, the activity navigates and finishes only if resumed
     * is true; otherwise it just sets the flag, and the next onResume then calls toHome(0).
     */
    private fun toHome(timeMills: Long) {
        if (timeMills < 0) throw IllegalStateException("timeMills must be positive")
        launch {
            delay(timeMills)
            if (resumed) {
                ActivityNavigator.startActivity(this@SplashActivity, HostActivity::class.java)
                finish()
            } else {
                resumed = true
            }
        }
    }
}
