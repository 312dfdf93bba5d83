/*
 * Starts the host activity and reads the tab pages that MainFragment holds as child fragments,
 * finding each by class. A row is tapped by locating its label and climbing to the nearest
 * ancestor with a click listener. The result is then read from the nav controller's current
 * destination, a toast, or the next started activity. The WeChat row is tried both without and
 * with the com.tencent.mm package installed through the shadow package manager.
 */
package com.torrebex.clean3v2.ui.home

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.main.MainFragment
import com.torrebex.clean3v2.ui.settings.SettingsFragment
import com.torrebex.clean3v2.ui.tools.ToolsFragment
import com.torrebex.clean3v2.ui.web.WebDetailActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/** The rows of the Home, Tools and Settings tabs and where a tap on each leads. */
@RunWith(RobolectricTestRunner::class)
class MainTabsNavigationTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    private lateinit var host: HostActivity

    private val navHost get() = host.supportFragmentManager.fragments.first() as NavHostFragment

    /**
     * The last fragment in the nav host must be MainFragment; its first child of the given class
     * is the tab page.
     */
    private fun page(type: Class<*>) = (navHost.childFragmentManager.fragments.last() as MainFragment)
        .childFragmentManager.fragments.first { type.isInstance(it) }

    private fun start() {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Collects every TextView's text depth-first, hidden views included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Uses the first view whose text contains the label. Because the label may sit inside the
     * clickable row, the loop climbs until it reaches a view with a click listener.
     */
    private fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view = found.first()
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun currentDestination() = navHost.navController.currentDestination!!.id

    @Test
    fun homeRowsLeadToTheirScreens() {
        start()
        val home = page(HomeFragment::class.java).requireView()
        // All six Home row labels must be present before the junk-clean row is tapped.
        val shown = texts(home)
        listOf(R.string.junk_file_clean, R.string.document_manager, R.string.file_analysis,
            R.string.full_scan_clean, R.string.qq_clean, R.string.wechat_clean).forEach {
            assertTrue(shown.contains(host.getString(it)))
        }

        clickText(home, host.getString(R.string.junk_file_clean))
        assertEquals(R.id.diskRuleCleanFragment, currentDestination())
    }

    @Test
    fun homeWeChatRowNeedsWeChatInstalled() {
        start()
        clickText(page(HomeFragment::class.java).requireView(), host.getString(R.string.wechat_clean))
        // Without the package installed, the tap only shows a toast and stays on mainFragment.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainFragment, currentDestination())

        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        clickText(page(HomeFragment::class.java).requireView(), host.getString(R.string.wechat_clean))
        assertEquals(R.id.wxQQCleanFragment, currentDestination())
        // Once the package exists, the same row reaches wxQQCleanFragment with the wxTask argument
        // set to true.
        assertEquals(true, navHost.navController.currentBackStackEntry!!.arguments!!.getBoolean("wxTask"))
    }

    @Test
    fun toolsRowsLeadToTheirScreens() {
        start()
        val tools = page(ToolsFragment::class.java).requireView()
        val list = (tools as ViewGroup).getChildAt(0) as RecyclerView
        // The Tools list has six rows, and the music row opens the audio manager.
        assertEquals(6, list.adapter!!.itemCount)
        clickText(tools, host.getString(R.string.music_manager))
        assertEquals(R.id.audioManageFragment, currentDestination())
    }

    @Test
    fun settingsRowOpensTheWebPage() {
        start()
        val settings = page(SettingsFragment::class.java).requireView()
        clickText(settings, host.getString(R.string.mine_setting_service))
        // The service row starts WebDetailActivity as a separate activity rather than a nav
        // destination, so it is read from the shadow's started intents.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(WebDetailActivity::class.java.name, next.component!!.className)
    }
}
