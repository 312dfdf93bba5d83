/*
 * Opens the settings page inside the host, taps the withdraw-consent row and runs the activity
 * that tap starts. Tapping withdraw must clear the stored consent; afterwards the app is expected
 * to call System.exit(0), start the splash activity as a cleared task and finish the host. A
 * temporary SecurityManager records and blocks that exit so the test JVM keeps running.
 */
package com.torrebex.clean3v2.ui.cancelprivacy

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.settings.SettingsFragment
import com.torrebex.clean3v2.ui.splash.SplashActivity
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
import settings.SettingsHelper
import java.security.Permission
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CancelPrivacyActivityTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * Set by openFromSettings and read after the restart to check that it is finishing.
     */
    private lateinit var host: HostActivity

    /** Taps the Settings row showing [text] and returns the activity it starts. */
    private fun openFromSettings(text: Int): Intent {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The main fragment is the last one in the nav host; the settings page is one of its
        // children.
        val main = (host.supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.fragments.last()
        val settings = main.childFragmentManager.fragments.first { it is SettingsFragment }.requireView()
        val found = ArrayList<View>()
        settings.findViewsWithText(found, host.getString(text), View.FIND_VIEWS_WITH_TEXT)
        // The match may be the row's TextView rather than the row itself; first() throws if
        // nothing shows the text.
        var row = found.first()
        // Climbs to the first ancestor with a click listener; if none has one, the cast fails once
        // a parent is no longer a View.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun withdrawingResetsTheConsentAndRestartsTheApp() {
        SettingsHelper.isPermissionGranted = true
        val intent = openFromSettings(R.string.mine_setting_cancel_privacy)
        val activity = Robolectric.buildActivity(CancelPrivacyActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.cancel_device_info_privacy).performClick()
        assertFalse(SettingsHelper.isPermissionGranted)

        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        // checkPermission accepts everything, so installing this manager and restoring the
        // previous one are not refused; only exit is intercepted.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                // Throwing stops the exit from ending the JVM.
                throw SecurityException("exit $status")
            }
        })
        try {
            // The exit runs from a posted task; its SecurityException surfaces here and is
            // ignored.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        } catch (expected: Exception) {
        } finally {
            // Restored in finally, even when the idle throws.
            System.setSecurityManager(previous)
        }
        assertEquals(0, exitStatus)
        // The restart is started from the application context, so it is read from the
        // application's shadow.
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(host.isFinishing)
    }
}
