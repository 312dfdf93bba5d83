/*
 * Settings screen with a back button and one switch. On creation the switch shows the stored
 * integer, and every toggle writes 1 or 0 at once through AdPreferences, so no separate save step
 * is needed.
 */
package com.demo.kuky.thirdadpart.viewhelper

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.demo.kuky.thirdadpart.AdPreferences
import com.torrebex.antivirus.supercleaner.R

/**
 * The personalised-ads setting: one switch whose state is kept with the other ad preferences
 * (1 = personalised ads allowed, 0 = not; off until the user turns it on).
 */
class AdAgreePrivacyStrategySettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_agree_privacy_strategy_settings)
        findViewById<ImageView>(R.id.ad_settings_back).setOnClickListener { finish() }
        findViewById<SwitchCompat>(R.id.ad_settings_personalized_switch).apply {
            // Set before the listener is attached, so loading the stored state does not write it
            // back.
            isChecked = AdPreferences.getPreferenceInt(context, KEY_PERSONALIZED, 0) == 1
            setOnCheckedChangeListener { _, checked ->
                AdPreferences.putPreferenceInt(context, KEY_PERSONALIZED, if (checked) 1 else 0)
            }
        }
    }

    private companion object {
        /**
         * Stored choices are read and written under this key; changing it loses saved values.
         */
        const val KEY_PERSONALIZED = "ad_personalized"
    }
}
