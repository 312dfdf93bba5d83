/*
 * Shows a task's result screen, choosing from an integer type code in the fragment arguments which
 * views to stack into the binding's container. newInstance puts the type code and an optional byte
 * count into the arguments, and two lazy properties read them back, each defaulting to 0. initData
 * sends each known code to a builder that inflates a text header, in some cases adds a card that
 * navigates to a deep-clean destination with a wxTask flag, and appends a native-ad placeholder
 * last. Ads are requested through AdManager's singleton and released when the view is destroyed.
 */
package com.torrebex.clean3v2.ui.result

import ads.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentResultBinding
import com.torrebex.clean3v2.databinding.HeaderCommonFramePlaceholderBinding
import com.torrebex.clean3v2.databinding.HeaderCommonTextResultBinding
import com.torrebex.clean3v2.databinding.HeaderWxQqCleanBinding
import ext.inflateBinding
import util.FileSizeFormatter
import util.StringResources.getString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment<FragmentResultBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_result

    companion object {

        /**
         * newInstance and the lazy readers must use the same key strings, or the readers fall back
         * to 0.
         */
        private const val ARG_INJECT_TYPE = "injectType"

        private const val ARG_MEMORY = "memory"

        /**
         * Leaving memory at its default of 0 makes addReleaseResult show the completed string
         * instead of a size.
         */
        fun newInstance(injectType: Int, memory: Long = 0): ResultFragment = ResultFragment().apply {
            arguments = bundleOf(ARG_INJECT_TYPE to injectType, ARG_MEMORY to memory)
        }
    }

    /**
     * This value is read once, on first access. With no arguments bundle, or no key in it, the
     * result is 0, which matches no branch in initData, so the container stays empty.
     */
    private val injectType by lazy {
        arguments?.getInt(ARG_INJECT_TYPE)
            ?: 0
    }

    /**
     * Only addReleaseResult reads this value, so it matters only for type 65284.
     */
    private val memory by lazy {
        arguments?.getLong(ARG_MEMORY)
            ?: 0L
    }

    private fun addReleaseResult() {
        // With memory 0 the generic completed string is used; otherwise the release text is
        // followed by the formatted size, e.g. 1048576 bytes gives about "1 MB" from
        // FileSizeFormatter.format.
        val releaseMemory =
            if (memory == 0L) getString(hostAct, R.string.boost_completed)
            else "${getString(hostAct, R.string.release_result)} ${
                FileSizeFormatter.format(
                    memory
                )
            }"
        // The binding is created with the container as parent for layout params, and its root is
        // then added to the container explicitly.
        R.layout.header_common_text_result.inflateBinding<HeaderCommonTextResultBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        ).apply {
            textView.text = releaseMemory
            viewBinding.container.addView(root)
            // The ad placeholder sits directly below the text header.
            viewBinding.container.addView(createAdView())
        }
        // The animation runs after both children are added, so the new children are included in
        // it.
        playEnterAnimation()
    }

    private fun playEnterAnimation() {
        // Each child slides in from the bottom over 500 ms, starting in child index order
        // (ORDER_NORMAL).
        viewBinding.container.layoutAnimation = LayoutAnimationController(
            AnimationUtils.loadAnimation(hostAct, R.anim.translate_bottom_in)
                .apply { duration = 500 }
        ).apply { order = LayoutAnimationController.ORDER_NORMAL }
        viewBinding.container.startLayoutAnimation()
    }

    private fun addResultMessage(msg: String) {
        R.layout.header_common_text_result.inflateBinding<HeaderCommonTextResultBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        ).apply {
            textView.text = msg
            viewBinding.container.addView(root)
            viewBinding.container.addView(createAdView())
        }
        playEnterAnimation()
    }

    /**
     * This adds a hint header and then a clickable card with the ad below it. Unlike
     * addResultMessage, it does not replay the enter animation.
     */
    private fun addWxQqResultWithHint(wxTask: Boolean) {
        R.layout.header_common_text_result.inflateBinding<HeaderCommonTextResultBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        ).apply {
            textView.setText(R.string.result_hint)
            viewBinding.container.addView(root)
        }
        R.layout.header_wx_qq_clean.inflateBinding<HeaderWxQqCleanBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        ).apply {
            // The click handler captures wxTask and passes it to the destination under the key
            // "wxTask".
            card.setOnClickListener {
                findNavController().navigate(
                    R.id.action_wxQQCleanFragment_to_wxQQDeepCleanFragment,
                    bundleOf("wxTask" to wxTask)
                )
            }
            viewBinding.container.addView(root)
            viewBinding.container.addView(createAdView())
        }
    }

    /**
     * This builds the same views as addWxQqResultWithHint but uses a fixed literal header text
     * instead of a string resource.
     */
    private fun addWxQqResultNoCache(wxTask: Boolean) {
        val msg = "未扫描到缓存文件"
        R.layout.header_common_text_result.inflateBinding<HeaderCommonTextResultBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        ).apply {
            textView.text = msg
            viewBinding.container.addView(root)
        }
        R.layout.header_wx_qq_clean.inflateBinding<HeaderWxQqCleanBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        ).apply {
            card.setOnClickListener {
                findNavController().navigate(
                    R.id.action_wxQQCleanFragment_to_wxQQDeepCleanFragment,
                    bundleOf("wxTask" to wxTask)
                )
            }
            viewBinding.container.addView(root)
            viewBinding.container.addView(createAdView())
        }
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        // The result type code decides which message and cards are shown
        when (injectType) {
            // For example, 65284 goes to addReleaseResult, the only branch that uses memory.
            65281 -> {
                val msg = getString(hostAct, R.string.result_cpu_cooler_hint)
                addResultMessage(msg)
            }
            65285 -> {
                val msg = getString(hostAct, R.string.result_hint)
                addResultMessage(msg)
            }
            65284 -> addReleaseResult()
            65280 -> {
                val msg = "未查出风险程序"
                addResultMessage(msg)
            }
            65286, 65287 -> {
                addResultMessage("未扫描到缓存文件")
            }
            // The flag is true for 65282 and 65288 and false for 65283 and 65289.
            65282 -> addWxQqResultWithHint(true)
            65283 -> addWxQqResultWithHint(false)
            65288 -> addWxQqResultNoCache(true)
            65289 -> addWxQqResultNoCache(false)
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The release goes through the same singleton that createAdView uses to load each native
        // ad.
        AdManager.instance().release()
    }

    /**
     * Each call inflates a new placeholder and asks AdManager to fill it for the
     * "result_native2.0" slot. It returns the root, which the caller adds to the container.
     */
    private fun createAdView(): View {
        val adView = R.layout.header_common_frame_placeholder.inflateBinding<HeaderCommonFramePlaceholderBinding>(
            LayoutInflater.from(hostAct), viewBinding.container
        )
        // The placeholder is emptied before the ad request, so the ad is the only child it holds.
        adView.placeholderContainer.removeAllViews()
        AdManager.instance()
            .showNativeAd(hostAct, adView.placeholderContainer, "result_native2.0")
        return adView.root
    }
}
