/*
 * Tests WxQQCleanFragment opened from a home row. It scans the row app's rule categories on fake
 * storage and shows three rows with sizes. Clean deletes the files and shows a ResultFragment,
 * whose card leads on to the deep-clean screen. Before each test, all-files access is allowed
 * through app-ops, CleanerApplication.fileTrees is emptied and PUBLIC_DATA points at the test's
 * own storage. openFromHome installs the package, clicks the row and checks the destination, and
 * shownSizes waits for scan results before reading the size column.
 */
package com.torrebex.clean3v2.ui.wxqqclean

import android.app.AppOpsManager
import android.content.pm.PackageInfo
import android.os.Process
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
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
import java.io.File
import java.util.concurrent.TimeUnit
import util.FileSizeFormatter

/** Home's WeChat / QQ rows: scan the rule's categories in the app's tree, delete the checked ones, result card. */
@RunWith(RobolectricTestRunner::class)
class WxQQCleanFragmentTest {

    /**
     * A getter, so each use reads the current test's storage root instead of one captured earlier.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        Device.prepare(app)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Cleared so file trees from an earlier test in the same JVM do not carry into this scan.
        CleanerApplication.fileTrees = emptyList()
        AppConstant.PUBLIC_DATA = File(root, "Android/data").path // set once per JVM, and each test has its own storage
    }

    private fun write(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Runs up to 200 rounds of a 20 ms sleep plus 50 ms of looper time, about ten seconds of
     * looper time. It then asserts the condition, so a timeout fails here rather than later.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        assertTrue(what())
    }

    private fun openFromHome(pkg: String, row: Int): Pair<NavHostFragment, WxQQCleanFragment> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The package is installed first so the row opens the clean screen instead of refusing.
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        val nav = host.supportFragmentManager.fragments.first() as NavHostFragment
        val found = ArrayList<View>()
        host.window.decorView.findViewsWithText(found, host.getString(row), View.FIND_VIEWS_WITH_TEXT)
        var view = found.first()
        // Climbs from the matched text to the nearest clickable ancestor, the row itself.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
        // Fails early if the click stayed on home, before the cast to WxQQCleanFragment.
        assertEquals(R.id.wxQQCleanFragment, nav.navController.currentDestination!!.id)
        return nav to nav.childFragmentManager.fragments.last() as WxQQCleanFragment
    }

    private fun shownSizes(screen: WxQQCleanFragment): List<String> {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.common_recyclerview)
        // Three rows may show before the scan fills them, so it also waits until at least one
        // category holds files.
        waitFor { list.adapter!!.itemCount == 3 && screen.cleanAdapter.items().any { it.files.isNotEmpty() } }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Sizes are read in child order, which follows adapter order because all three rows fit in
        // the 2000 px box.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.size).text.toString() }
    }

    @Test
    fun scansDeletesAndLeadsToDeepClean() {
        val log = write("Android/data/com.tencent.mm/cache/a.log", 300)
        // The 32-character hexadecimal folder acts as an account folder under MicroMsg, so a
        // per-account category picks up this file.
        val sns = write("Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/sns/b.jpg", 2048)
        val (nav, screen) = openFromHome("com.tencent.mm", R.string.wechat_clean)
        // The sizes are expected per category in order: 300 bytes, 2048 bytes, and a third
        // category with nothing found, shown by its fixed text instead of a size.
        assertEquals(listOf(FileSizeFormatter.format(300), FileSizeFormatter.format(2048), "未发现"), shownSizes(screen))

        // One click removes both files without checking anything first, so every category with
        // files starts checked.
        screen.requireView().findViewById<View>(R.id.clean_cache).performClick()
        waitFor { screen.childFragmentManager.fragments.any { it is ResultFragment && it.view != null } }
        assertFalse(log.exists() || sns.exists())
        val result = screen.childFragmentManager.fragments.first { it is ResultFragment }
        // The result card navigates within the same nav graph to the deep-clean destination.
        result.requireView().findViewById<View>(R.id.card).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.wxQQDeepCleanFragment, nav.navController.currentDestination!!.id)
    }

    /** QQ's row takes the last rule: public paths under tencent/MobileQQ, {qquser} as the numeric account folders. */
    @Test
    fun qqRowScansTheQqRule() {
        // The log sits in public storage and the 4096-byte file sits under a numeric account
        // folder. The 7-byte file sits under a non-numeric folder and must not count, so the third
        // row shows 4096 bytes, not 4103.
        write("tencent/MobileQQ/log/a.log", 100)
        write("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/123456789/qzone/b.jpg", 4096)
        write("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/notanaccount/qzone/c.jpg", 7)
        val (_, screen) = openFromHome("com.tencent.mobileqq", R.string.qq_clean)
        assertEquals(listOf(FileSizeFormatter.format(100), "未发现", FileSizeFormatter.format(4096)), shownSizes(screen))
    }
}
