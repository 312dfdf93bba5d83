/*
 * Runs a timed cooling screen: once showCool starts, a spinning image turns while one background
 * coroutine picks up to 20 installed apps' icons and another asks the system to kill the
 * background processes of every other installed package. The icons are added as ImageViews placed
 * off-screen, and each moves, spins and shrinks on its own staggered AnimatorSet.
 * pendingAnimations counts these sets down so that the last one to end calls showResult. A
 * 20-second fallback, which also stores the cool time, calls showResult as well, and a run within
 * one minute of that stored time goes straight to the result. Every started animator is kept in
 * animators so that showResult and onDestroyView can cancel them.
 */
package com.torrebex.clean3v2.ui.cupcool

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentCpuCoolBinding
import com.torrebex.clean3v2.entity.AppDataPermission
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.result.ResultFragment
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import util.PermissionChecker
import settings.SettingsHelper
import util.ScreenUtils
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CpuCoolFragment : Hilt_CpuCoolFragment<FragmentCpuCoolBinding>() {

    /**
     * Incremented once per icon in addDrawables and decremented in each set's onAnimationEnd, so
     * it reaches zero only after every icon set has ended.
     */
    private var pendingAnimations = 0

    private val viewModel by activityViewModels<AppHostViewModel>()

    /**
     * Written on the IO coroutine and read on the main thread by addDrawables, which runs only
     * after the assignment.
     */
    private var drawables: List<BitmapDrawable> = emptyList()

    /**
     * Cleared in onDestroyView and by the 20 s fallback so that animation ends after those points
     * do not call showResult again.
     */
    private var canShowResult = true

    override fun getLayoutId(): Int = R.layout.fragment_cpu_cool

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        canShowResult = false
        // Cancelling here and clearing the list stops the endless coolAnim and the icon sets from
        // touching views that are gone.
        animators.forEach { it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    /**
     * 初始化控件并请求权限
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val message = "我们需要您授予【读取应用列表权限】，用于获取应用使用情况并尝试清理正在运行的应用，是否授权？"
        hostActivity.requestPermissionOrFallback(
                message,
                ::showCool,
                ::showPermissionDialog
        )
    }

    /**
     * Holds coolAnim and every icon AnimatorSet, so one cancel loop can stop all of them.
     */
    private val animators = mutableListOf<Animator>()

    private fun showCool() {
        canShowResult = true
        // The last cool time is stored only by the 20 s fallback, so a repeat visit within 60 000
        // ms skips the scan and shows the result after 500 ms.
        if (System.currentTimeMillis() - SettingsHelper.getLastCoolTime() <= 60 * 1000) {//1分钟内不进行扫描
            launch {
                delay(500)
                showResult()
            }
            return
        }
        val animator = coolAnim()
        animator.start()
        animators.add(animator)
        val activity = requireActivity()
        lifecycleScope.launch(Dispatchers.IO) {
            //获取权限/已安装应用列表
            var all: List<AppDataPermission> = viewModel.permissions
            // The permission list lives in the activity-scoped view model, so it is built only
            // when it is empty and is reused on later visits.
            if (all.isEmpty()) {
                all = PermissionChecker.getInstalledAppPermissions(activity, 0)
                        .flatMap { it }
                viewModel.permissions.clear()
                viewModel.permissions.addAll(all)
            }

            //随机抽出最多20个
            val random = Random()
            val numbers = hashSetOf<Int>()
            // Collects distinct random indices until it has min(20, size); with 5 apps it gathers
            // all of 0 to 4 in hash order, and with none the loop never runs and no icons are
            // shown.
            while (numbers.size < minOf(20, all.size)) {
                val number = random.nextInt(all.size)
                numbers.add(number)
            }
            val taken: List<AppDataPermission> = numbers.map { all[it] }

            //将icon转换为BitmapDrawable
            drawables = taken.map {
                val bitmap = drawableToBitmap(it.icon)
                BitmapDrawable(activity.resources, bitmap)
            }
            // Views may only be touched on the main thread; the 20 s child launch ties the
            // fallback to lifecycleScope, so it is cancelled with the fragment's lifecycle.
            withContext(Dispatchers.Main) {
                addDrawables()
                launch {
                    delay(20000)
                    SettingsHelper.setLastCoolTime(System.currentTimeMillis())
                    canShowResult = false
                    showResult()
                }
            }

        }

        //结束后台应用
        lifecycleScope.launch(Dispatchers.IO) {
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val applications = activity.packageManager.getInstalledApplications(0)
            for (application in applications) {
                // Stops the loop as soon as lifecycleScope is cancelled instead of walking the
                // whole package list.
                ensureActive()
                val packageName: String = application.packageName
                // Skips this app's own package so that its own process is not killed.
                if (packageName == activity.packageName) continue
                activityManager.killBackgroundProcesses(packageName)
            }
        }
    }

    /**
     * 添加icon列表
     */
    private fun addDrawables() {
        for (i in drawables.indices) {
            pendingAnimations++
            val draw = drawables[i]
            val imageView = ImageView(hostActivity)
            imageView.setImageDrawable(draw)
            // The size is given in pixels, so each icon is 400 by 400 px on any screen density.
            imageView.layoutParams = RelativeLayout.LayoutParams(400, 400)
            imageView.x = randomOffset(ScreenUtils.getScreenWidth(hostActivity), true)
            imageView.y = randomOffset(ScreenUtils.getScreenHeight(hostActivity), false)
            mBinding.appContainer.addView(imageView)
            // Icon i starts 150 ms after icon 0, so with 20 icons the last starts at 2850 ms and
            // ends at about 4850 ms, well before the 20 s fallback.
            val delayMillis = 150L * i
            check(delayMillis >= 0) { "timeMills must be positive" }
            launch {
                delay(delayMillis)
                animateView(imageView)
            }
        }
    }

    private fun animateView(view: ImageView) {
        val anim1 = ObjectAnimator.ofFloat(view, "rotation", 0f, 720f)
        // With only an end value, translation starts from the view's current value and moves one
        // third of the screen width; the Y animator does the same with the height.
        val anim2 = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(hostActivity) / 3f)
        val anim3 = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight(hostActivity) / 3f)
        val anim4 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
        val anim5 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 2000
        // All five run together over 2000 ms: two full turns while the scale drops to 0.
        animatorSet.play(anim1).with(anim2).with(anim3).with(anim4).with(anim5)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                pendingAnimations--
                if (pendingAnimations == 0 && canShowResult) {
                    showResult()
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
        animators.add(animatorSet)
        animatorSet.start()
    }

    private fun showResult() {
        // Nothing is done once this fragment is detached or already shows its result (the 20 s
        // fallback also ends here), so the result's view is not cleared.
        if (!isAdded || childFragmentManager.fragments.isNotEmpty()) return
        // The list is not cleared here, so onDestroyView still cancels the same animators later.
        animators.forEach { it.cancel() }
        // The icons and the spinning image are removed before the result is added into that same
        // container.
        mBinding.appContainer.removeAllViews()
        mBinding.coolImage.isVisible = false
        childFragmentManager.beginTransaction()
                .add(R.id.app_container, ResultFragment.newInstance(65281))
                .commitAllowingStateLoss()
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // createBitmap throws when either intrinsic size is not positive, so drawables with no
        // intrinsic size cannot be converted.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    private fun coolAnim(): ObjectAnimator {
        return ObjectAnimator.ofFloat(mBinding.coolImage, "rotation", 0f, 360f).apply {
            // One full turn every 300 ms, repeated until the animator is cancelled through the
            // animators list.
            duration = 300
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private fun randomOffset(range: Int, flag: Boolean): Float {
        // nextInt needs range - 2 to be positive, so range must be above 2; i then lies from 2 to
        // range - 1.
        val i = Random().nextInt(range - 2) + 2
        return if (flag) {
            val half = ScreenUtils.getScreenWidth(hostActivity) / 2f
            when {
                // With width 1080 and half 540, i = 100 gives -640 and i = 700 gives 1240, so the
                // result is always at least half a screen outside the visible area.
                i < half -> -(i + half)
                else -> half + i
            }
        } else {
            val half = ScreenUtils.getScreenHeight(hostActivity) / 2f
            when {
                i < half -> -(i + half)
                else -> half + i
            }
        }
    }

    private fun showPermissionDialog() {
        hostActivity.alert("缺少权限，无法正常使用该功能") {
            // Back and outside taps cannot close the dialog, so OK, which navigates up, is the
            // only way out.
            isCancelable = false
            positiveButton(android.R.string.ok) {
                navigateUp()
            }
        }.show()
    }
}
