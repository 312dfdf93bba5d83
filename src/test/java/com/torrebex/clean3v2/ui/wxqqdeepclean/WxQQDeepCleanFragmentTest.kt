/*
 * Tests WxQQDeepCleanFragment reached from a tools row. It fills five category tabs from fake
 * storage, with images in age-grouped grids and other files in lists, deletes checked items and
 * shows a result. An uninstalled app gives a toast and no navigation. host is assigned by each
 * test and nav reads through it, so openFromTools or an explicit build must run before nav is
 * used. Setup allows all-files access, clears CleanerApplication.fileTrees and points PUBLIC_DATA
 * at the test's storage.
 */
package com.torrebex.clean3v2.ui.wxqqdeepclean

import android.app.AppOpsManager
import android.content.pm.PackageInfo
import android.os.Process
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.main.MainFragment
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.ui.tools.ToolsFragment
import constant.AppConstant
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Tools' WeChat / QQ rows: the deep-clean tabs of the app's tree (age-grouped image grids, file lists), delete, result. */
@RunWith(RobolectricTestRunner::class)
class WxQQDeepCleanFragmentTest {

    private val root get() = Environment.getExternalStorageDirectory()
    /**
     * A lateinit field, so reading nav before a test assigns host throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: HostActivity
    private val nav get() = host.supportFragmentManager.fragments.first() as NavHostFragment

    @Before
    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        Device.prepare(app)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        CleanerApplication.fileTrees = emptyList()
        AppConstant.PUBLIC_DATA = File(root, "Android/data").path // set once per JVM, and each test has its own storage
    }

    /**
     * Idles after setup so the main fragment's tab pages exist, installs the package so the row
     * opens the screen, then clicks the row and checks the destination before the cast.
     */
    private fun openFromTools(pkg: String, row: Int): WxQQDeepCleanFragment {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        clickToolsRow(row)
        assertEquals(R.id.wxQQDeepCleanFragment, nav.navController.currentDestination!!.id)
        return nav.childFragmentManager.fragments.last() as WxQQDeepCleanFragment
    }

    /**
     * Tabs are matched by their categoryIndex argument rather than by their position in the
     * manager.
     */
    private fun WxQQDeepCleanFragment.tab(i: Int) = childFragmentManager.fragments.filterIsInstance<WxQQCategoryFragment>()
        .first { it.requireArguments().getInt("categoryIndex") == i }

    /**
     * Writes 512 bytes and moves the modified time back by age milliseconds, which the image grid
     * groups on; ten days is 10*24*3600*1000 = 864,000,000 ms.
     */
    private fun write(path: String, age: Long = 0) = File(root, path).apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(512)); setLastModified(System.currentTimeMillis() - age)
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        assertTrue(what())
    }

    /**
     * Reaches the tools page through the main fragment, which is the nav host's last child while
     * on the main destination. It then clicks the nearest clickable ancestor of the matched text.
     */
    private fun clickToolsRow(text: Int) {
        val main = nav.childFragmentManager.fragments.last() as MainFragment
        val tools = main.childFragmentManager.fragments.first { it is ToolsFragment }.requireView()
        val found = ArrayList<View>()
        tools.findViewsWithText(found, host.getString(text), View.FIND_VIEWS_WITH_TEXT)
        var row = found.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Measures and lays out at 1000 by 2000 on every call, so children exist before texts reads
     * them.
     */
    private fun list(tab: WxQQCategoryFragment) = tab.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        .apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /**
     * Reads the given TextView from each attached row; a row lacking that id would throw.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun fillsTabsDeletesCheckedAndShowsResult() {
        val qq = "Android/data/com.tencent.mobileqq/Tencent/"
        val recent = write(qq + "MobileQQ/chatpic/chatimg/a.jpg")
        val older = write(qq + "MobileQQ/chatpic/chatimg/b.jpg", 10L * 24 * 3600 * 1000)
        val doc = write(qq + "QQfile_recv/c.pdf")
        val deep = openFromTools("com.tencent.mobileqq", R.string.qq_deep_clean)
        // Tab fragments can exist before the scan ends, so it also waits until the file tab holds
        // the pdf.
        waitFor { deep.childFragmentManager.fragments.size == 5 && list(deep.tab(4)).adapter!!.itemCount == 1 }
        val images = list(deep.tab(0))
        assertTrue(images.layoutManager is GridLayoutManager)
        // The fresh image and the ten-day-old one land in two age groups, whose headers appear in
        // this order.
        assertEquals(listOf("三天内", "一个月内"), texts(images, R.id.group_desc))
        assertFalse(list(deep.tab(4)).layoutManager is GridLayoutManager)
        assertEquals(listOf("c.pdf"), texts(list(deep.tab(4)), R.id.file_name))

        // Checking the first group's box selects only the recent image, so the older image and the
        // pdf must survive.
        images.getChildAt(0).findViewById<View>(R.id.checked).performClick()
        deep.tab(0).requireView().findViewById<View>(R.id.clean_cache).performClick()
        waitFor { deep.childFragmentManager.fragments.any { it is ResultFragment && it.view != null } }
        assertFalse(recent.exists())
        assertTrue(older.exists() && doc.exists())
        // The result is shown in result_container on the parent screen, which becomes visible.
        assertEquals(View.VISIBLE, deep.requireView().findViewById<View>(R.id.result_container).visibility)
    }

    @Test
    fun toolsRowOfAnAppNotInstalledShowsToastAndStays() {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // No package is installed here, so the row shows a toast and the nav stays on
        // mainFragment.
        clickToolsRow(R.string.wechat_deep_clean)
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainFragment, nav.navController.currentDestination!!.id)
    }

    /** WeChat's rules: storage paths filtered by their regexes, {wxuser} as the hash-named account folders. */
    @Test
    fun weChatRulesFillTheirTabs() {
        // A 32-character hexadecimal name used as the account folder in both the app-data and
        // public paths.
        val user = "0123456789abcdef0123456789abcdef"
        // n.txt sits beside p.jpg but must be filtered out, leaving only p.jpg in the image tab.
        write("Pictures/WeiXin/p.jpg"); write("Pictures/WeiXin/n.txt")
        write("Android/data/com.tencent.mm/MicroMsg/$user/video/v.mp4")
        write("tencent/MicroMsg/$user/voice2/a.amr")
        val deep = openFromTools("com.tencent.mm", R.string.wechat_deep_clean)
        // Only the image tab is waited on, so tabs 1 and 3 must be filled by the time it is.
        waitFor { deep.childFragmentManager.fragments.size == 5 && list(deep.tab(0)).adapter!!.itemCount == 1 }
        val images = list(deep.tab(0)).adapter as WxQQDeepImageAdapter
        assertEquals(listOf("p.jpg"), images.groupList.single().files.map { it.file.name })
        // The video lands in tab 1 and the voice file in tab 3; tabs 2 and 4 are not checked.
        assertEquals(listOf("v.mp4"), texts(list(deep.tab(1)), R.id.file_name))
        assertEquals(listOf("a.amr"), texts(list(deep.tab(3)), R.id.file_name))
    }
}
