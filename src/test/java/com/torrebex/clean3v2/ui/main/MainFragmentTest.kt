/*
 * Robolectric tests of the main screen inside HostActivity: one checks that the tab strip, the
 * view pager and the child fragments agree on three pages, and the other checks that confirming
 * the exit dialog ends the process with status 0. Each test builds a fresh host activity after
 * Device.prepare has run. It reaches the main fragment through the nav host with mainOf and drives
 * it by calling methods and clicking views directly.
 */
package com.torrebex.clean3v2.ui.main

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.ui.home.HomeFragment
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.settings.SettingsFragment
import com.torrebex.clean3v2.ui.tools.ToolsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.torrebex.clean3v2.Device
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * This assumes the nav host is the host's first fragment and the main fragment is the last
     * child in its manager. That holds right after setup, before any navigation; after a
     * navigation, last() would return another destination and the cast would fail.
     */
    private fun mainOf(host: HostActivity) =
        (host.supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.fragments.last() as MainFragment

    @Test
    fun showsHomeToolsAndSettingsTabs() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val main = mainOf(host)
        val tabs = main.requireView().findViewById<TabLayout>(R.id.main_tabs)
        // Each tab carries a custom view, so the title is read from its tab_text TextView rather
        // than from the tab's own text. A tab without a custom view would throw here.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString() }
        // Only the first three entries of the string array are compared, so the array may hold
        // more titles than the strip shows.
        assertEquals(host.resources.getStringArray(R.array.main_tab).toList().take(3), titles)
        val pager = main.requireView().findViewById<ViewPager>(R.id.main_pages)
        assertEquals(3, pager.adapter!!.count)
        val pages = main.childFragmentManager.fragments
        // The child manager may hold other fragments too, so the test checks that each page type
        // is present instead of comparing the whole list.
        assertTrue(pages.any { it is HomeFragment } && pages.any { it is ToolsFragment } && pages.any { it is SettingsFragment })
    }

    @Test
    fun theExitDialogsEnsureEndsTheApp() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The back hook is called directly instead of dispatching a back press. Idling the looper
        // then lets the dialog it posts appear before getLatestDialog reads it.
        mainOf(host).onBackIntercepted()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()

        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        // System.exit consults the security manager, so this one records the status and throws to
        // stop the JVM from exiting. checkPermission is overridden to allow everything else,
        // including putting the previous manager back.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        // Catching the SecurityException shows the click reached System.exit. The finally block
        // restores the previous manager even if the click fails another way.
        try {
            dialog.findViewById<View>(R.id.ensure_action).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(0, exitStatus)
        // The exit call throws, so the dialog reads as closed only if it was dismissed before
        // System.exit ran.
        assertTrue(!dialog.isShowing)
    }
}
