/*
 * Runs JunkFilesActivity against a CleanerService instance created by Robolectric and registered
 * with the shadow application, so the screen's bindService receives that service's binder. prepare
 * grants storage write permission and wires the binding before each test. waitFor pumps the looper
 * and forces draws until a condition holds, because the rows advance only as they are drawn. One
 * test checks that the countdown alone cleans junk in app data and spares an ordinary document.
 * The other checks that the cache row adds up three installed apps' cache sizes.
 */
package com.dorratia.cn3.ui.activity

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageStats
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dorratia.cleaner.util.FileSizeFormatter
import com.dorratia.cn3.service.CleanerService
import com.dorratia.cn3.ui.fragment.ResultFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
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

/** Junk files: CleanerService scans app caches and junk, the rows show, the 10 s countdown cleans, then the result. */
@RunWith(RobolectricTestRunner::class)
class JunkFilesActivityTest {
    /**
     * Getters, so each access reads the current test's application and storage root.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val root get() = Environment.getExternalStorageDirectory()

    /**
     * Creates the parent folders, fills the file with size zero bytes, and returns the File for
     * later existence checks.
     */
    private fun write(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Each test assigns the activity's decor view here before calling waitFor. waitFor reads and
     * draws it, so calling waitFor first throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: View

    // Robolectric lays views out but does not draw them; the rows' layout animations advance as drawn,
    // at the window's drawing time.
    private fun waitFor(what: () -> Boolean) {
        // Up to 400 rounds, each sleeping 20 ms and advancing the looper 100 ms, which is about 40
        // s of looper time in all. The assertTrue after the loop fails the test if the condition
        // never held.
        repeat(400) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // mAttachInfo and its mDrawingTime are private framework fields reached by reflection.
            // Setting the drawing time to the current uptime lets animations that read it move
            // forward on the next draw.
            val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(screen)
            info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, SystemClock.uptimeMillis())
            // coerceAtLeast(1) keeps createBitmap, which rejects a zero width or height, working
            // before the decor view has been laid out.
            screen.draw(Canvas(Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        }
        assertTrue(what())
    }

    @Before
    fun prepare() {
        Device.prepare(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val service = Robolectric.buildService(CleanerService::class.java).create().get()
        // onBind(null) supplies the binder that the shadow returns for any bindService aimed at
        // this component name.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CleanerService::class.java), service.onBind(null))
    }

    @Test
    fun scansJunkAndTheCountdownCleansIt() {
        // The first file sits in an app's data folder, which the scan should count as junk. The
        // second sits in Documents and must survive the clean.
        val log = write("Android/data/com.z/log/old.txt", 4000)
        val note = write("Documents/note.txt", 100)
        val activity = Robolectric.buildActivity(JunkFilesActivity::class.java, Intent(app, JunkFilesActivity::class.java)).setup().get()
        screen = activity.window.decorView
        val rows = activity.findViewById<android.view.ViewGroup>(R.id.llt_resul_container)
        // The search below looks only at the first five of the six children for the labelled rows.
        waitFor { rows.childCount == 6 }
        // first throws when none of those five rows carries the residual label.
        val residual = (0 until 5).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.app_name).text == activity.getString(R.string.residual) }
        assertTrue(residual.findViewById<TextView>(R.id.app_size).text.isNotEmpty())
        // no click: the clean button's 10 s countdown starts the clean
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.llt_resul_container) is ResultFragment }
        waitFor { !log.exists() }
        assertTrue(note.exists())
        // After showing the result, the screen is expected to stay open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCacheRowCountsEveryInstalledAppOnce() {
        // Three packages with caches of 1000, 2000 and 4000 bytes, which add up to 7000. Counting
        // any app twice would give a larger total than formatSize(7000).
        listOf("com.cache.one" to 1000L, "com.cache.two" to 2000L, "com.cache.three" to 4000L).forEach { (name, size) ->
            shadowOf(app.packageManager).addPackage(PackageInfo().apply {
                // Both the package and its application info carry the name, and FLAG_INSTALLED
                // marks the app as installed for listings that filter on it.
                packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_INSTALLED }
            }, PackageStats(name).apply { cacheSize = size })
        }
        val activity = Robolectric.buildActivity(JunkFilesActivity::class.java, Intent(app, JunkFilesActivity::class.java)).setup().get()
        screen = activity.window.decorView
        val rows = activity.findViewById<android.view.ViewGroup>(R.id.llt_resul_container)
        waitFor { rows.childCount == 6 }
        val cache = (0 until 5).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.app_name).text == activity.getString(R.string.cache_junk) }
        assertEquals(FileSizeFormatter.formatSize(7000L), cache.findViewById<TextView>(R.id.app_size).text.toString())
    }
}
