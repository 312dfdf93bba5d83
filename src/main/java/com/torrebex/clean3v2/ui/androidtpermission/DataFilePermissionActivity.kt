/*
 * Shows a hint screen whose finger image pulses by lifting in Z and growing 25% several times,
 * then closes when the user taps anywhere on the root view.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.base.BaseUmengActivity
import com.torrebex.clean3v2.databinding.ActivityDataFilePermissionBinding

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * Android needs to create the activity.
 */
class DataFilePermissionActivity(
    private val layoutResId: Int = R.layout.activity_data_file_permission,
) : BaseUmengActivity<ActivityDataFilePermissionBinding>() {

    override fun getLayoutResId() = layoutResId

    override fun initView(savedInstanceState: Bundle?) {
        val animator1 = ObjectAnimator.ofFloat(binding.fingerHint, "translationZ", 0f, 30F, 0F)
        // A repeat count of 3 plays the 0→30→0 lift four times in all, matching the two scale
        // animators.
        animator1.repeatCount = 3

        val animator2 = ObjectAnimator.ofFloat(binding.fingerHint, "scaleX", 1f, 1.25F, 1F)
        animator2.repeatCount = 3

        val animator3 = ObjectAnimator.ofFloat(binding.fingerHint, "scaleY", 1f, 1.25F, 1F)
        animator3.repeatCount = 3

        // 创建AnimatorSet对象
        val animatorSet = AnimatorSet()
        // The set's duration is applied to each child, so one pulse lasts 800 ms and the four
        // pulses about 3.2 s.
        animatorSet.duration = 800
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(animator1, animator2, animator3)
        animatorSet.start()
        binding.root.setOnClickListener {
            finish()
        }
    }

}
