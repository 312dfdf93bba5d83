/*
 * Shows the device's battery state and a random sample of installed apps, then animates them away
 * as a clean and hands off to a result screen. A battery-changed receiver feeds the battery view
 * and is live only between onResume and onPause. initView asks for permission; on grant, findApps
 * either shows the result at once (if a clean happened within the last minute) or loads the app
 * list off the main thread and shows a sample. The app list is cached in the activity-scoped view
 * model. The layout calls cleanApps, which slides the rows out, records the clean time and then
 * shows the result.
 */
package com.torrebex.clean3v2.ui.batterymanager

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentBatteryManageBinding
import com.torrebex.clean3v2.entity.AppDataPermission
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import util.PermissionChecker
import settings.SettingsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import util.StringResources
import java.util.HashSet
import java.util.Random

@AndroidEntryPoint
class BatteryManageFragment : Hilt_BatteryManageFragment<FragmentBatteryManageBinding>() {

    /**
     * Scoped to the host activity, so the cached permission list outlives this fragment and is
     * shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<AppHostViewModel>()

    private val batteryIntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    /**
     * Turns the raw level into a percentage. For example, level 90 with scale 200 gives 90 * 100 /
     * 200 = 45.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                val plugin = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                mBinding.batteryView.setPower(level * 100 / scale)
                mBinding.batteryView.setPlugin(plugin)
            }
        }
    }

    /**
     * Must stay paired with the registration in onResume, because unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        hostActivity.unregisterReceiver(batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        hostActivity.registerReceiver(batteryReceiver, batteryIntentFilter)
    }

    override fun initBinding() {
        // the layout calls back into this fragment, e.g. for cleanApps()
        mBinding.fragment = this
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.toolbar)
        hostActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        mBinding.collapsingToolbar.title = ""
        // The title is shown only when the app bar is fully collapsed, that is when the absolute
        // offset equals totalScrollRange; at every other offset it is blank.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mBinding.collapsingToolbar.title =
                if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    StringResources.getString(hostActivity, R.string.battery_saver)
                } else {
                    ""
                }
        })
        // On grant the app scan runs; on denial the blocking dialog appears.
        hostActivity.requestPermissionOrFallback(
            "读取应用列表需要授权，请同意，否则将无法获取应用使用情况",
            permissionGranted = this::findApps,
            permissionsDenied = this::showMissingPermissionDialog
        )
    }

    /**
     * The dialog cannot be cancelled, so its only way out is OK, which leaves the screen.
     */
    private fun showMissingPermissionDialog() {
        hostActivity.alert("缺少权限，无法正常使用该功能") {
            isCancelable = false
            positiveButton(android.R.string.ok) {
                navigateUp()
            }
        }.show()
    }

    private fun findApps() {
        val lastScanTime = SettingsHelper.getLastScanTime()
        // scan again only when the last clean is more than a minute ago
        if (System.currentTimeMillis() - lastScanTime > 60000) {
            // Runs on IO because listing installed apps and their permissions can be slow; the
            // view model list is filled only when it is empty.
            lifecycleScope.launch(Dispatchers.IO) {
                val cachedList = viewModel.permissions
                val result = cachedList.ifEmpty {
                    val list = mutableListOf<AppDataPermission>()
                    PermissionChecker.getInstalledAppPermissions(hostActivity, -1)
                        .forEach { list.addAll(it) }
                    viewModel.permissions.clear()
                    viewModel.permissions.addAll(list)
                    list
                }
                // Returns to the main thread before touching views.
                withContext(Dispatchers.Main) {
                    showBatteryApps(result)
                }
            }
        } else {
            showResult()
        }
    }

    private fun showBatteryApps(appList: List<AppDataPermission>) {
        mBinding.progressBar.isGone = true
        val random = Random()
        // Only the first 12 apps can be picked. For example, with 20 apps range is 12 and start is
        // 3.
        val range = Math.min(appList.size, 12)
        val start = if (range >= 3) {
            3
        } else {
            0
        }
        // Count of rows to show. With range 12 this is nextInt(9) + 3, so 3 to 11 rows. With 3
        // apps it is 0 and falls back to range, so all 3 are shown. With 2 apps it is nextInt(2),
        // so 0 or 1 rows.
        var endExclusive = range - start
        if (endExclusive > 0) {
            endExclusive = random.nextInt(endExclusive) + start
        } else {
            endExclusive = range
        }
        // Forces at least one pick when there are apps. When appList is empty, range is 0, so
        // no pick is made and nothing is shown.
        endExclusive = if (endExclusive == 0 && range > 0) {
            1
        } else {
            endExclusive
        }
        // The set keeps indexes distinct, so the loop draws until endExclusive different indexes
        // in 0 until range exist. It ends because endExclusive never exceeds range. Rows are added
        // in the set's iteration order.
        val indexes = HashSet<Int>()
        while (indexes.size < endExclusive) {
            indexes.add(random.nextInt(range))
        }
        indexes.forEach {
            val item = layoutInflater.inflate(
                R.layout.scroll_battery_app_item,
                mBinding.contentContainer, false
            )
            val appData = appList[it]
            item.findViewById<ImageView>(R.id.app_icon).setImageDrawable(appData.icon)
            item.findViewById<TextView>(R.id.app_name).text = appData.appName
            mBinding.contentContainer.addView(item)
        }
        val inAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.translate_left_in)
        // The scroll lasts one row's animation time multiplied by the row count; for example, 5
        // rows at 300 ms give 1500 ms.
        val duration = inAnimation.duration * endExclusive
        mBinding.contentContainer.apply {
            layoutAnimation = LayoutAnimationController(inAnimation).apply {
                order = LayoutAnimationController.ORDER_NORMAL
            }
            startLayoutAnimation()
            setLayoutAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                // When the rows are in, the clean button appears and the app bar collapses, which
                // also shows the toolbar title.
                override fun onAnimationEnd(animation: Animation?) {
                    mBinding.manageButton.isInvisible = false
                    mBinding.appBar.setExpanded(false, true)
                }

                override fun onAnimationStart(animation: Animation?) {
                    // Scrolls linearly from the top to the container height, so rows stay in view
                    // as they slide in.
                    ValueAnimator.ofInt(0, mBinding.contentContainer.height).apply {
                        setDuration(duration)
                        interpolator = LinearInterpolator()
                        addUpdateListener {
                            mBinding.scrollView.scrollTo(0, it.animatedValue as Int)
                        }
                        start()
                    }
                }
            })
        }
    }

    /**
     * Invoked from the layout through the binding set in initBinding.
     */
    fun cleanApps() {
        // Counts finished per-row animations and is used as the index of the next child to hide.
        var delIndex = 0
        val inAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.translate_right_out)
        inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hides each row as its slide-out ends, so it does not reappear before the
                // container is cleared. Hiding goes in child order, matching ORDER_NORMAL.
                mBinding.contentContainer.getChildAt(delIndex).apply {
                    isInvisible = true
                }
                delIndex++
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mBinding.contentContainer.apply {
            layoutAnimation = LayoutAnimationController(inAnimation).apply {
                order = LayoutAnimationController.ORDER_NORMAL
            }
            startLayoutAnimation()
            setLayoutAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                // Recording the clean time makes findApps skip the scan for the next minute and go
                // straight to the result.
                override fun onAnimationEnd(animation: Animation?) {
                    mBinding.contentContainer.removeAllViews()
                    SettingsHelper.setLastScanTime(System.currentTimeMillis())
                    showResult()
                }

                override fun onAnimationStart(animation: Animation?) {
                    // Hiding the button stops a second clean from starting while rows animate.
                    mBinding.manageButton.isGone = true
                }
            })
        }
    }

    private fun showResult() {
        mBinding.contentContainer.removeAllViews()
        // This may run from an animation callback after the fragment is detached, so the
        // transaction is added only while the fragment is attached.
        if (isAdded) {
            // 65285 is passed through unchanged to ResultFragment.newInstance.
            val resultFragment = ResultFragment.newInstance(65285)
            childFragmentManager
                .beginTransaction()
                .add(R.id.battery_app_container, resultFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun getLayoutId() = R.layout.fragment_battery_manage
}
