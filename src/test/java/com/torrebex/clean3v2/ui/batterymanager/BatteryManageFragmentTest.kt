/*
 * Installs four apps, sends a sticky battery broadcast and opens the battery screen, checking the
 * level and plug state its battery view shows. Choreographer frames are paused so animations
 * advance only as the run helper moves the looper clock and redraws the root; the app list fills
 * in through those animations. After the one-tap button is pressed a ResultFragment is expected,
 * and a second visit within a minute must show it at once. The last-scan time is reset before
 * opening the screen so no earlier clean counts.
 */
package com.torrebex.clean3v2.ui.batterymanager

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.widget.BatteryView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import settings.SettingsHelper

/** Battery saver: the battery state, the apps it will stop, their clean and the result. */
@RunWith(RobolectricTestRunner::class)
class BatteryManageFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun prepareDevice() {
        Device.prepare(app)
        ShadowChoreographer.setPaused(true) // animation frames follow the clock
    }

    /** Advances the clock, drawing the screen at each step so its layout animations run. */
    private fun run(root: View, ms: Long) {
        // Draws into an offscreen 720 × 1280 bitmap; the pixels are never read, only the drawing
        // matters.
        val canvas = Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888))
        // Reaches View's private attach info by reflection so its drawing time can be set to the
        // current uptime before each draw, letting animations computed against it move with the
        // clock.
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
        val drawingTime = info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        // One 50 ms step per round, so run(root, 5000) takes 100 rounds and 500 ms of real sleep.
        repeat((ms / 50).toInt()) {
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            drawingTime.setLong(info, SystemClock.uptimeMillis())
            root.draw(canvas)
        }
    }

    @Test
    fun batteryShowsTheStateListsAppsAndCleansThem() {
        val names = (1..4).map { "com.example.app$it" }
        names.forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        // A level of 45 on a scale of 50 is 90 percent, the power the view is expected to show.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        // a later launch: the first launch's storage scan stamps the last-scan time the battery clean waits on
        SettingsHelper.launchCount = 2
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        // no clean within the last minute (an earlier test's scan thread may have stamped one)
        SettingsHelper.setLastScanTime(0)
        navHost.navController.navigate(R.id.batteryManageFragment)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val battery = navHost.childFragmentManager.fragments.last() as BatteryManageFragment
        val root = battery.requireView()

        val batteryView = root.findViewById<BatteryView>(R.id.battery_view)
        // 45 / 50 × 100 = 90.
        assertEquals(90, batteryView.power)
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, batteryView.plugin)

        val list = root.findViewById<LinearLayout>(R.id.battery_app_container)
        // Gives the list up to 50 runs of 100 ms, 5 s of looper time, to receive its first row.
        repeat(50) { if (list.childCount == 0) run(root, 100) }
        // The rows may show any of the four installed apps or this app itself, five labels in all.
        val labels = names.map { app.packageManager.getApplicationInfo(it, 0).loadLabel(app.packageManager).toString() } +
            app.applicationInfo.loadLabel(app.packageManager).toString()
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.app_name)?.text?.toString() }
        // Any number of rows from one to five passes, as long as each shows a known label.
        assertTrue(rows.size in 1..5 && labels.containsAll(rows))

        // Lets the list animations finish so the button is shown.
        run(root, 5000)
        // Finds the button by its text; single() fails if no view, or more than one, shows it.
        val button = ArrayList<View>().also { root.findViewsWithText(it, "一键省电", View.FIND_VIEWS_WITH_TEXT) }.single() as Button
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        run(root, 5000)
        // The clean must leave exactly one child fragment, the result.
        val result = battery.childFragmentManager.fragments.single() as ResultFragment
        // The test expects inject type 65285 for this screen's result.
        assertEquals(65285, result.requireArguments().getInt("injectType"))

        // within a minute of the clean the next visit shows the result without listing apps
        navHost.navController.popBackStack()
        navHost.navController.navigate(R.id.batteryManageFragment)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val again = navHost.childFragmentManager.fragments.last() as BatteryManageFragment
        // The second visit has no app list to animate, so one short idle is enough for the result
        // to be attached.
        assertTrue(again.childFragmentManager.fragments.single() is ResultFragment)
    }
}
