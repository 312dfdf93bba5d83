/*
 * Installs two apps, opens the CPU cool screen and checks that the fan rotates, that one icon per
 * user app is added to the container and that a background process is killed for an installed
 * package. Choreographer frames are paused and idle advances the looper in 100 ms steps, so
 * animations move only with the test's clock. After about 21 s of looper time exactly one
 * ResultFragment must be shown inside the container, and a second visit within the cooldown must
 * go straight to the result.
 */
package com.torrebex.clean3v2.ui.cupcool

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** CPU cool: the running apps fly off while the fan spins, their processes are killed, then the result. */
@RunWith(RobolectricTestRunner::class)
class CpuCoolFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun prepareDevice() {
        Device.prepare(app)
        ShadowChoreographer.setPaused(true) // animation frames follow the clock
    }

    /**
     * Each 100 ms step sleeps 10 ms of real time so work off the main thread can post back before
     * the looper runs.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        Thread.sleep(10); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun coolKillsTheAppsThenShowsTheResultAndSkipsWithinTheCooldown() {
        listOf("com.example.one", "com.example.two").forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.cpuCoolFragment)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val cool = navHost.childFragmentManager.fragments.last() as CpuCoolFragment
        val container = cool.requireView().findViewById<RelativeLayout>(R.id.app_container)
        val fan = cool.requireView().findViewById<ImageView>(R.id.cool_image)

        idle(300)
        // Any rotation after 300 ms shows the fan animation has started.
        assertNotEquals(0f, fan.rotation)
        // While only the fan is in the container, waits up to 50 steps of 100 ms for the icons.
        repeat(50) { if (container.childCount == 1) idle(100) }
        // the fan plus one icon per user app (this app and the two installed)
        assertEquals(4, container.childCount)
        // The shadow keeps the package last passed to killBackgroundProcesses, so only the most
        // recent kill is checked.
        val killed = shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage
        assertTrue(killed in listOf("com.example.one", "com.example.two"))

        // the icons fly off first, then the 20 s fallback saves the cool time: one result either way
        repeat(105) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        val result = cool.childFragmentManager.fragments.single() as ResultFragment
        // The test expects inject type 65281 for this screen's result.
        assertEquals(65281, result.requireArguments().getInt("injectType"))
        assertEquals(container, result.requireView().parent) // the fallback leaves the shown result in place

        navHost.navController.popBackStack()
        navHost.navController.navigate(R.id.cpuCoolFragment)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val again = navHost.childFragmentManager.fragments.last() as CpuCoolFragment
        // The cooldown visit must show its result within 600 ms of looper time, without the icon
        // animation or the 20 s wait.
        idle(600)
        assertTrue(again.childFragmentManager.fragments.single() is ResultFragment)
    }
}
