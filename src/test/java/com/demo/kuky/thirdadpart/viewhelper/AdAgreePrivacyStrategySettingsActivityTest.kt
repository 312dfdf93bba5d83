/*
 * Robolectric test that the Settings row for ads opens AdAgreePrivacyStrategySettingsActivity, and
 * that its personalised-ads switch stores its state in AdPreferences. openFromSettings walks
 * HostActivity's fragment tree to the SettingsFragment, clicks the row and returns the started
 * intent. switchOf builds a new activity from that intent each time, so a second call shows the
 * saved value.
 */
package com.demo.kuky.thirdadpart.viewhelper

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import com.demo.kuky.thirdadpart.AdPreferences
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdAgreePrivacyStrategySettingsActivityTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /** Taps the Settings row showing [text] and returns the activity it starts. */
    private fun openFromSettings(text: Int): Intent {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Lets posted navigation and fragment transactions run so the fragments below exist.
        ShadowLooper.idleMainLooper()
        // The NavHostFragment's last child is the current destination, whose children include the
        // SettingsFragment.
        val main = (host.supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.fragments.last()
        val settings = main.childFragmentManager.fragments.first { it is SettingsFragment }.requireView()
        val found = ArrayList<View>()
        settings.findViewsWithText(found, host.getString(text), View.FIND_VIEWS_WITH_TEXT)
        var row = found.first()
        // The matched text view may not be clickable itself, so this climbs to the first ancestor
        // with a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return shadowOf(host).nextStartedActivity
    }

    private fun switchOf(intent: Intent) = Robolectric.buildActivity(AdAgreePrivacyStrategySettingsActivity::class.java, intent)
        .setup().get().findViewById<SwitchCompat>(R.id.ad_settings_personalized_switch)

    @Test
    fun showsAndSavesThePersonalisedAdsChoice() {
        val intent = openFromSettings(R.string.mine_setting_ad)
        val switch = switchOf(intent)
        // Starts unchecked while nothing is saved.
        assertFalse(switch.isChecked)
        switch.performClick()
        // One click stores 1 under "ad_personalized".
        assertEquals(1, AdPreferences.getPreferenceInt(switch.context, "ad_personalized", 0))
        assertTrue(switchOf(intent).isChecked)
    }
}
