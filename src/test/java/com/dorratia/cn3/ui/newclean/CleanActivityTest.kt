/*
 * Writes files of known sizes into social-app, other-app, Android/data and Download folders,
 * installs the two packages whose folders are written, and starts the clean activity after
 * Device.prepare. It waits for the clean-all button and reads each AppGroupCache's description and
 * size from the adapter. It checks the total shown, then clicks clean and waits for the result
 * fragment. Finally it checks the cleaned size and which files were deleted.
 */
package com.dorratia.cn3.ui.newclean

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.dorratia.cn3.entity.AppGroupCache
import com.dorratia.cn3.ui.fragment.ResultFragment
import com.dorratia.cn3.util.format.ByteSizeFormatter
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** One-tap clean: scans social, other-app (cache db), Android/data cache, tmp and log files; deletes the checked ones; result. */
@RunWith(RobolectricTestRunner::class)
class CleanActivityTest {
    /**
     * A getter, so each use reads the running test's storage root rather than the one present when
     * the class was made.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    /**
     * Creates the parent folders first and returns the file, so callers can later check whether
     * the clean deleted it.
     */
    private fun write(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Polls up to 300 times, each round a 20 ms sleep plus a 100 ms main-looper idle. The final
     * assertTrue checks once more, so a timeout fails the test instead of passing.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertTrue(what())
    }

    @Test
    fun scansCachesAndDeletesTheCheckedOnes() {
        val app = RuntimeEnvironment.getApplication()
        // Must run before the activity starts, so that the scan sees the primary volume and no
        // earlier scan is still writing.
        Device.prepare(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.sina.weibo" })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val thumb = write("tencent/MobileQQ/thumb/f.jpg", 1300)
        val wx = write("tencent/MicroMsg/xlog/a.xlog", 3000)
        val other = write("sina/weibo/.cache/b.dat", 2000)
        val cache = write("Android/data/com.x/cache/c.bin", 1000)
        val log = write("Android/data/com.y/files/d.log", 500)
        val tmp = write("Download/e.tmp", 400)
        val activity = Robolectric.buildActivity(CleanActivity::class.java, Intent(app, CleanActivity::class.java)).setup().get()
        val button = activity.findViewById<TextView>(R.id.clean_all_caches)
        waitFor { button.visibility == View.VISIBLE }
        // Keys are group descriptions, so the map equality fails on an extra, missing or resized
        // group.
        val groups = activity.adapter.data.filterIsInstance<AppGroupCache>().associate { it.groupDescription to it.totalGroupSize() }
        assertEquals(mapOf("微信日志" to 3000L, "QQ缩略图" to 1300L, "微博" to 2000L, "软件缓存" to 1000L, "临时文件" to 400L,
            "日志文件" to 500L), groups) // each folder in one group
        // 8200 is the sum of all six files: 3000 + 1300 + 2000 + 1000 + 500 + 400.
        assertEquals(ByteSizeFormatter.formatBytes(8200L), activity.findViewById<TextView>(R.id.clean_cache_size).text.toString())

        button.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.result_fragment_container) is ResultFragment }
        val result = activity.supportFragmentManager.findFragmentById(R.id.result_fragment_container)!!
        // 7800 is 8200 minus the unchecked 400-byte temporary file.
        assertEquals(7800L, result.arguments!!.getLong("cacheSize"))
        assertFalse(wx.exists() || thumb.exists() || other.exists() || cache.exists() || log.exists())
        assertTrue(tmp.exists()) // temporary files are listed unchecked
    }
}
