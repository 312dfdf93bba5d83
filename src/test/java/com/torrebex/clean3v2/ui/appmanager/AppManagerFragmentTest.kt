/*
 * Installs one user app and one system app into Robolectric's package manager, opens the app
 * manager screen through the host's navigation graph, and checks that each app appears only on its
 * own page with a loaded icon. Rows are found by walking each page's RecyclerView and keying every
 * row by the first text it shows. Polling alternates real sleeps with looper time, so image loads
 * done off the main thread can post their results back. Tapping a row must start the system's
 * application details screen for that package.
 */
package com.torrebex.clean3v2.ui.appmanager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppManagerFragmentTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * Registers a package whose ApplicationInfo carries the given label and flags; FLAG_SYSTEM is
     * what puts an app on the system page.
     */
    private fun install(pkg: String, label: String, flags: Int) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.flags = flags }
        })

    /**
     * Collects texts depth first, so a row's first entry is its first TextView in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown rows of a page by the app name they show. */
    private fun rows(page: AppListFragment): Map<String, View> {
        // Only attached children are read, so rows not yet bound are missing; a row with no
        // TextView makes first() throw, and two rows with the same name keep the last one.
        val list = page.requireView() as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { texts(it).first() }
    }

    @Test
    fun listsUserAndSystemAppsAndARowOpensTheAppsDetails() {
        install("com.example.notes", "Notes", 0)
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.action_mainFragment_to_appManagerFragment)
        ShadowLooper.idleMainLooper()
        val manager = navHost.childFragmentManager.fragments.last() as AppManagerFragment
        // Polls for up to about 2 s of real and looper time; once both conditions hold, each
        // remaining pass returns before sleeping.
        repeat(100) {
            // the rows, and the icon Glide loads off the main thread
            if (rows(manager.sysAppPage).isNotEmpty() &&
                rows(manager.userAppPage)["Notes"]?.findViewById<ImageView>(R.id.app_icon)?.drawable != null) return@repeat
            // The real sleep lets the background load finish before the looper runs what it
            // posted.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        val user = rows(manager.userAppPage)
        val system = rows(manager.sysAppPage)
        assertTrue(user.containsKey("Notes") && !user.containsKey("Phone"))
        assertTrue(system.containsKey("Phone") && !system.containsKey("Notes"))
        // The icon must be loaded, not just the row bound.
        assertNotNull(user.getValue("Notes").findViewById<ImageView>(R.id.app_icon).drawable)

        user.getValue("Notes").performClick()
        // The details screen is started from the host activity, so it is read from the host's
        // shadow.
        val details = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The data must be a package URI naming exactly the tapped app.
        assertEquals("package:com.example.notes", details.dataString)
    }
}
