/*
 * Gives the shadow ActivityManager 1 MiB of available memory, opens the boost screen and lets its
 * clean animation run on the looper clock. The result's freed memory is checked against the device
 * total read from /proc/meminfo, and a second visit within a minute must report nothing freed.
 */
package com.torrebex.clean3v2.ui.boost

import android.app.ActivityManager
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Memory boost: the clean animation, then the result with the freed memory. */
@RunWith(RobolectricTestRunner::class)
class MemoryBoostFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun prepareDevice() {
        Device.prepare(app)
    }

    @Test
    fun boostAnimatesThenShowsTheFreedMemory() {
        val am = app.getSystemService(ActivityManager::class.java)
        // 1L shl 20 is 1,048,576 bytes.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 20 })
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.action_mainFragment_to_memoryBoostFragment)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val boost = navHost.childFragmentManager.fragments.last() as MemoryBoostFragment

        // 80 steps of 100 ms give 8 s of looper time.
        repeat(80) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } // the clean animation

        val result = boost.childFragmentManager.fragments.single() as ResultFragment
        // The first meminfo line is a label, a number of kilobytes and a unit; index 1 is the
        // number.
        val totalKb = File("/proc/meminfo").readLines().first().split(Regex("\\s+"))[1].toLong()
        assertEquals(65284, result.requireArguments().getInt("injectType"))
        // Expected freed memory is a tenth of used memory: with 4,000,000 kB total, (4,096,000,000
        // − 1,048,576) / 10 = 409,495,142 bytes.
        assertEquals((totalKb * 1024 - (1L shl 20)) / 10, result.requireArguments().getLong("memory"))

        // within a minute of the clean the next visit shows the result at once, with nothing freed
        navHost.navController.popBackStack()
        navHost.navController.navigate(R.id.action_mainFragment_to_memoryBoostFragment)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val again = navHost.childFragmentManager.fragments.last() as MemoryBoostFragment
        // The cooldown result is opened with a memory argument of 0.
        assertEquals(0L, again.childFragmentManager.fragments.single().requireArguments().getLong("memory"))
    }
}
