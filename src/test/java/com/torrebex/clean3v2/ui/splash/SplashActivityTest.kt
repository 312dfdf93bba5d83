/*
 * Tests the splash screen's first-launch guide and what follows it. Confirming the guide grants
 * the permission, counts the launch, fills CleanerApplication's package lists and starts
 * HostActivity. Cancelling finishes the splash without starting anything, and a second launch
 * skips the guide. The guide is found by its request_permissions tag and driven by clicking
 * visible text. settle advances time so the work the splash waits for can finish, and
 * SettingsHelper state carries from one splash to the next within a test.
 */
package com.torrebex.clean3v2.ui.splash

import android.view.View
import androidx.fragment.app.DialogFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.permission.PermissionGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.torrebex.clean3v2.Device
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import settings.SettingsHelper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * Returns null when no fragment has the tag, which is how a launch without the guide is
     * detected.
     */
    private fun guideOf(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("request_permissions") as DialogFragment?

    private fun clickText(dialog: DialogFragment, textRes: Int) {
        val found = ArrayList<View>()
        dialog.requireView().findViewsWithText(found, dialog.getString(textRes), View.FIND_VIEWS_WITH_TEXT)
        // Several views can contain the text, so the first one actually on screen is clicked;
        // first throws if none is shown.
        found.first { it.isShown }.performClick()
    }

    /** Runs the main looper, and the IO work the splash waits for, for [millis]. */
    private fun settle(millis: Long) {
        // Runs millis/100 rounds, each sleeping 5 ms of real time so background threads progress,
        // then advancing the looper 100 ms. For example, settle(3000) is 30 rounds and 3 s of
        // looper time; any remainder under 100 ms is dropped.
        repeat((millis / 100).toInt()) {
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun firstLaunchConfirmingTheGuideGoesOnToHost() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val guide = guideOf(splash)
        assertTrue(guide is PermissionGuideDialog)

        clickText(guide!!, R.string.permission_dialog_granted)
        settle(3000)

        assertTrue(SettingsHelper.isPermissionGranted)
        assertEquals(1, SettingsHelper.launchCount)
        // Exactly one package entry is expected, and the excluded list must hold the same names in
        // the same order.
        assertEquals(listOf("com.example.virus.sample"), CleanerApplication.packageDataList.map { it.name })
        assertEquals(CleanerApplication.packageDataList.map { it.name }, CleanerApplication.excludedPackages)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HostActivity::class.java.name, next.component!!.className)
        // isFinishing shows the splash called finish after starting the host.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun cancellingTheGuideClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clickText(guideOf(splash)!!, R.string.cancel)
        settle(3000)

        assertFalse(SettingsHelper.isPermissionGranted)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Cancelling still finishes the splash, but with no activity started.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aLaterLaunchSkipsTheGuide() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clickText(guideOf(first)!!, R.string.permission_dialog_granted)
        settle(3000)

        // The second splash reads the granted state saved by the first, so no guide is added. A
        // launchCount of 2 shows both launches were counted.
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(guideOf(later))
        settle(3000)
        assertEquals(HostActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertEquals(2, SettingsHelper.launchCount)
    }
}
