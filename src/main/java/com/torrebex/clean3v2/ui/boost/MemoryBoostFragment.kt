/*
 * Runs a memory-cleaning animation and then shows a result screen with an estimate of freed
 * memory. initView either starts MemoryCleanView or, when the last clean was under a minute ago,
 * goes straight to showResult with zero. MemoryCleanView's onCleanEnd callback records the clean
 * time and computes the estimate. showResult slides the clean view out and the result container
 * in, then adds ResultFragment as a child. The estimate combines total memory read from
 * /proc/meminfo with available memory from ActivityManager.
 */
package com.torrebex.clean3v2.ui.boost

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import util.ScreenUtils

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentMemoryBoostBinding
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.dorratia.cn3.widget.MemoryCleanView

import settings.SettingsHelper

import java.io.BufferedReader
import java.io.FileReader

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MemoryBoostFragment : Hilt_MemoryBoostFragment<FragmentMemoryBoostBinding>() ,
    MemoryCleanView.OnCleanListener{
    override fun getLayoutId(): Int = R.layout.fragment_memory_boost

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(mBinding.titleBar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only run the cleaning animation if the last clean was more than a minute ago
        if (System.currentTimeMillis() - SettingsHelper.getLastCleanTime() > 60 * 1000){
            // The new clean time is recorded in onCleanEnd, which is reached through this
            // listener, so a second visit within a minute takes the else branch.
            mBinding.memoryView.start()
            mBinding.memoryView.setOnCleanListener(this)
        }else{
            // Zero marks the recent-clean case: showResult skips both animations and only adds the
            // result fragment.
            showResult(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.memoryView.stop()
    }

    override fun onCleanStart() {

    }

    override fun onCleanEnd(cost: Long) {
        SettingsHelper.setLastCleanTime(System.currentTimeMillis())
        // The estimate is a tenth of used memory. Example: 4 GiB total and 1 GiB available gives 3
        // GiB used, so about 307 MiB is passed on.
        val freed = (getTotalMemory() - getAvailableMemory()) / 10
        showResult(freed)
    }

    private fun showResult(freed:Long){

        // The views swap with animation only after a real clean; exitAnimation hides memoryView
        // once it ends.
        if (freed != 0L){
            mBinding.memoryView.startAnimation(exitAnimation)
            mBinding.resultContainer.startAnimation(enterAnimation)
        }

        // Skips adding the child fragment once this fragment is detached; commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        if (isAdded){
            childFragmentManager.beginTransaction()
                .add(R.id.result_container,
                    ResultFragment.newInstance(65284,freed)
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Built lazily so hostActivity is available for the status-bar height. It slides the clean
     * view up by that height while fading it out over 1200 ms, then sets it to GONE so it no
     * longer takes layout space.
     */
    private val exitAnimation by lazy {
        AnimationSet(true).apply {
            duration = 1200
            addAnimation(TranslateAnimation(
                0f, 0f, 0f, -1 * ScreenUtils.getStatusBarHeight(hostActivity).toFloat()))
            addAnimation(AlphaAnimation(1f, 0f))
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    mBinding.memoryView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
    }

    /**
     * Mirror of exitAnimation: the result container starts one status-bar height lower and fully
     * transparent, then rises into place as it fades in.
     */
    private val enterAnimation by lazy {
        AnimationSet(true).apply {
            duration = 1200
            addAnimation(TranslateAnimation(0f,0f, ScreenUtils.getStatusBarHeight(hostActivity).toFloat(),0f))
            addAnimation(AlphaAnimation(0f,1f))
        }
    }

    /**
     * Available memory in bytes, as reported by ActivityManager.MemoryInfo.availMem.
     */
    private fun getAvailableMemory() : Long{
        val mi = ActivityManager.MemoryInfo()
        val activityManager = hostActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        return mi.availMem
    }

    /**
     * Returns total memory in bytes, or 0 if the file can't be read or parsed.
     */
    private fun getTotalMemory() : Long{
        var totalMemSize = 0L
        try {
            // The first line of /proc/meminfo holds the total memory in kB
            val fileInputStream = FileReader("/proc/meminfo")
            val bufferedReader = BufferedReader(fileInputStream, 8192)
            // Splits on runs of whitespace, so "MemTotal:  3906744 kB" gives [MemTotal:, 3906744,
            // kB] and index 1 is the kB count.
            val tokenizer = bufferedReader.readLine().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            totalMemSize = tokenizer.toTypedArray()[1].toLongOrNull() ?: 0
            bufferedReader.close()
        } catch (e: Exception) {

        }
        // Converts kB to bytes, so 3906744 kB becomes 4000505856 bytes.
        return totalMemSize*1024
    }
}
