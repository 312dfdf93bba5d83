/*
 * Covers the full-scan screen. Files of chosen sizes are made in external storage, the screen is
 * opened through the main screen's nav action, and its adapter must reach four groups before the
 * shown texts are read. The first test checks group counts, the clean total, and that cleaning
 * deletes only checked groups. The second checks that a file matching two groups is counted once.
 */
package com.torrebex.clean3v2.ui.fullscan

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

/** Full scan: the scanned files grouped as logs, caches, big files and installers. */
@RunWith(RobolectricTestRunner::class)
class FullScanFragmentTest {
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun prepare() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * setLength gives the file its byte length without writing data; parent folders are created
     * first.
     */
    private fun file(path: String, size: Long) = File(root, path).apply {
        parentFile!!.mkdirs()
        RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    /**
     * Each try sleeps 10 ms and advances the main looper 50 ms, up to 300 tries, and then asserts
     * so a timeout fails the test.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        assertTrue(check())
    }

    /**
     * Skips views that are not shown, so text in hidden views never satisfies an assertion.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the full scan from the main screen and waits for its four groups. */
    private fun openOnceScanned(): FullScanFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.action_mainFragment_to_fullScanFragment)
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.fragments.last() as FullScanFragment
        waitFor { screen.fullScanAdapter.itemCount == 4 }
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun groupsTheScannedFilesAndDeletesTheChecked() {
        val log = file("Download/a.log", 300)
        val xlog = file("tencent/b.XLOG", 200)
        val cache = file("img_cache.dat", 400)
        val big = file("Movies/film.mp4", 10L * 1024 * 1024 + 1)
        val apk = file("Download/game.apk", 100)
        val plain = file("notes.txt", 50)

        val screen = openOnceScanned()
        val texts = shownTexts(screen.requireView())
        // a.log (300) and b.XLOG (200) make two log entries, img_cache.dat (400) makes one cache
        // entry, film.mp4 at 10 MiB plus one byte is a big file shown as 10.0MB, and game.apk is
        // one installer. The preset clean total is 300 + 200 + 400 = 900B, and notes.txt belongs
        // to no group.
        assertTrue(texts.containsAll(listOf("碎片文件(2)", "缓存文件(1)", "大文件(1)", "安装包(1)", "10.0MB", "一键清理 900B")))

        val list = (screen.mBinding.cleanButton.parent as ViewGroup).getChildAt(0) as RecyclerView
        // Position 3 is the installer group; checking it adds game.apk's 100 bytes, raising the
        // total to 1000B.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.checked).performClick()
        assertTrue(shownTexts(screen.requireView()).contains("一键清理 1000B"))

        screen.mBinding.cleanButton.performClick()
        waitFor { screen.childFragmentManager.fragments.any { it is ResultFragment && it.isResumed } }
        assertFalse(log.exists() || xlog.exists() || cache.exists() || apk.exists())
        // The big-file group was never checked, so film.mp4 survives along with the unmatched
        // notes.txt.
        assertTrue(big.exists() && plain.exists())
        ShadowLooper.idleMainLooper()
        val result = screen.childFragmentManager.fragments.first { it is ResultFragment }
        assertTrue(shownTexts(result.requireView()).contains(screen.getString(R.string.result_hint)))
        assertEquals(0, result.requireView().findViewById<ViewGroup>(R.id.placeholder_container).childCount)
    }

    @Test
    fun aCacheLogFileCountsOnceInTheJunkTotalAndTheCleanSize() {
        // The name matches both the log and the cache rules, yet its 300 bytes are counted once,
        // not as 600.
        file("Download/x_cache.log", 300)

        val screen = openOnceScanned()
        val texts = shownTexts(screen.requireView())
        assertTrue(texts.containsAll(listOf("碎片文件(1)", "缓存文件(1)")))
        assertEquals("300B", screen.mBinding.cleanScanningFile.text.toString())
        assertEquals("一键清理 300B", screen.mBinding.cleanButton.text.toString())
    }
}
