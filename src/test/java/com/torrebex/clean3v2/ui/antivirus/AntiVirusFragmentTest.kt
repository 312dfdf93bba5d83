/*
 * Robolectric tests for the newer scan, driven through HostActivity and its navigation graph. Each
 * test installs fake user apps whose APK contents fix their SHA-1 and writes those hashes and
 * their engine verdicts to a temp JSON file. KnownBadHashes reads that file through a system
 * property. Each scan is opened from Home's header image, and the test polls until the list is
 * visible and filled. Rows are laid out by hand and clicked, either to open the details
 * destination or to start a system uninstall. An uninstall is completed by pausing the activity,
 * deleting the package from the shadow and resuming.
 */
package com.torrebex.clean3v2.ui.antivirus

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.databinding.RecyclerVirusCheckBinding
import com.torrebex.clean3v2.ui.home.HomeFragment
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.main.MainFragment
import com.torrebex.clean3v2.ui.result.ResultFragment
import loader.PackageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.json.JSONObject
import virus.cloud.KnownBadHashes
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope

/** The virus scan of the installed apps against a file of known-bad hashes, and the virus details. */
@RunWith(RobolectricTestRunner::class)
class AntiVirusFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /** The cloud service's known-bad hashes: sha1 -> the engines' verdicts. */
    private val badHashes = File.createTempFile("bad-hashes", ".json").apply { deleteOnExit() }
    /**
     * Kept so tests can pause, resume and recreate the same host that start() built.
     */
    private lateinit var controller: ActivityController<HostActivity>

    @Before
    fun prepare() {
        Device.prepare(app)
        // Points the lookups at this test's file before any screen is started.
        System.setProperty(KnownBadHashes.FILE_PROPERTY, badHashes.path)
    }

    @After
    fun stop() {
        System.clearProperty(KnownBadHashes.FILE_PROPERTY)
        // The package list is shared state that one test fills; emptying it keeps later tests from
        // seeing it.
        CleanerApplication.packageDataList = emptyList()
    }

    /**
     * Each pair is an APK and its verdicts as JSON text. The file maps each APK's SHA-1 hex to the
     * parsed verdict object and replaces anything written earlier.
     */
    private fun knowBad(vararg verdicts: Pair<File, String>) =
        badHashes.writeText(JSONObject(verdicts.associate { (apk, scans) -> hash(apk, "SHA-1") to JSONObject(scans) }).toString())

    /**
     * Prints two lowercase hex digits per digest byte, so a SHA-1 gives 40 characters.
     */
    private fun hash(file: File, algorithm: String) =
        MessageDigest.getInstance(algorithm).digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    /** Installs a user app [pkg] labelled [label] whose APK holds [content]; returns the APK. */
    private fun install(pkg: String, label: String, content: String): File {
        // The APK's path also serves as the app's sourceDir, so the scan reads exactly these
        // bytes.
        val apk = File(Environment.getExternalStorageDirectory(), "$pkg.apk").apply { writeText(content) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = apk.path
            }
        })
        return apk
    }

    /**
     * Polls at most 100 rounds, each a 50 ms sleep plus 50 ms of looper time, and returns quietly
     * if the condition never holds.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    private fun start(): NavHostFragment {
        // Assigned here so later pause, resume and recreate calls act on this same host.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The host's first fragment is the NavHostFragment; its child manager holds the
        // destinations.
        return controller.get().supportFragmentManager.fragments.first() as NavHostFragment
    }

    /** Opens the scan the way Home's header image does. */
    private fun scan(): AntiVirusFragment {
        val navHost = start()
        // At start the last destination is MainFragment, whose children include HomeFragment.
        val main = navHost.childFragmentManager.fragments.last() as MainFragment
        (main.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment)
            .mBinding.headerImage.performClick()
        ShadowLooper.idleMainLooper()
        // Once the click has been processed, the scan is the top destination.
        return navHost.childFragmentManager.fragments.last() as AntiVirusFragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null until the scan has added its result child.
     */
    private fun result(fragment: AntiVirusFragment) =
        fragment.childFragmentManager.fragments.firstOrNull { it is ResultFragment }

    @Test
    fun scanListsVirusAppsAndUninstallsThem() {
        // the bundled package list, kept by the app the way the splash keeps it
        PackageLoader.instance().savePackageList(app, MainScope()) { CleanerApplication.packageDataList = it }
        // Waits for the loader's callback to fill the shared list before any app is installed.
        settle { CleanerApplication.packageDataList.isNotEmpty() }
        val badApk = install("com.bad.app", "Bad App", "bad")
        install("com.clean.app", "Clean App", "clean")
        val greenApk = install("com.tencent.mobileqq", "QQ", "green")
        // Sample's hash is not in the file written below, yet it is expected among the listed
        // apps. The green-channel app is left out even though its hash is known bad.
        install("com.example.virus.sample", "Sample", "sample")
        // the green channel's app is skipped even with a known-bad hash
        knowBad(badApk to """{"EngineA":"Trojan.Fake"}""", greenApk to """{"EngineA":"Trojan.Fake"}""")

        val fragment = scan()
        var list = fragment.mBinding.recyclerView
        // Expects two rows, Bad App and Sample; the clean app and the green-channel app are not
        // listed.
        settle { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        // The first text of each row is the app's label.
        assertEquals(setOf("Bad App", "Sample"), (0 until 2).map { texts(list.getChildAt(it)).first() }.toSet())

        // a found app's row leads to its details: the engines' verdicts
        val nav = fragment.findNavController()
        (0 until 2).map { list.getChildAt(it) }.first { texts(it).first() == "Bad App" }.performClick()
        ShadowLooper.idleMainLooper()
        // Bad App's row is found by its label, since the row order is not checked, and its click
        // lands on the details destination.
        assertEquals(R.id.virusInfoFragment, nav.currentDestination!!.id)
        // The details receive the verdicts as the exact JSON string from the hash file.
        assertEquals("{\"EngineA\":\"Trojan.Fake\"}", nav.currentBackStackEntry!!.arguments!!.getString("info"))
        nav.popBackStack()
        ShadowLooper.idleMainLooper()
        // Back from the details the fragment may have a new view, so the list is read again and
        // laid out.
        list = fragment.mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        (0 until 2).map { list.getChildAt(it) }.forEach { row ->
            val pkg = if (texts(row).first() == "Bad App") "com.bad.app" else "com.example.virus.sample"
            // Each row's status icon starts a system uninstall of that row's package. The rows are
            // collected before the loop, so removing one does not shift the iteration.
            DataBindingUtil.getBinding<RecyclerVirusCheckBinding>(row)!!.statusIcon.performClick()
            val delete = shadowOf(controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, delete.action)
            assertEquals("package:$pkg", delete.dataString)
            // Pausing, deleting and resuming mimics leaving for the system uninstaller and coming
            // back after the package is gone.
            controller.pause()
            shadowOf(app.packageManager).deletePackage(pkg)
            controller.resume()
            ShadowLooper.idleMainLooper()
        }
        // With both found apps removed, the list is empty and the result is shown.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(result(fragment) is ResultFragment)
    }

    @Test
    fun anUninstalledAppStaysGoneWhenTheListIsShownAgain() {
        val badApk = install("com.bad.app", "Bad App", "bad")
        val otherApk = install("com.other.app", "Other App", "other")
        knowBad(badApk to """{"EngineA":"Trojan.Fake"}""", otherApk to """{"EngineB":"Adware.Fake"}""")

        val fragment = scan()
        var list = fragment.mBinding.recyclerView
        settle { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Re-read on each call, because the rows change as apps are removed.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        val shown = { rows().map { texts(it).first() } }

        // Bad App is uninstalled from its row; Other App's uninstall is started and cancelled
        for ((label, pkg) in listOf("Bad App" to "com.bad.app", "Other App" to null)) {
            // For Other App the package is null, so nothing is deleted, as if the uninstall were
            // cancelled, and the app stays installed.
            DataBindingUtil.getBinding<RecyclerVirusCheckBinding>(rows().first { texts(it).first() == label })!!
                .statusIcon.performClick()
            controller.pause()
            pkg?.let { shadowOf(app.packageManager).deletePackage(it) }
            controller.resume()
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        }
        // Other App's details are opened and left
        val nav = fragment.findNavController()
        // Only Other App is left, so its row is the single child.
        rows().single().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.virusInfoFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        ShadowLooper.idleMainLooper()
        list = fragment.mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Returning from the details must not bring Bad App back.
        assertEquals(listOf("Other App"), shown())

        // the list comes back after the screen is recreated
        controller.recreate()
        // After recreation the scan destination is restored from the back stack, and its list must
        // still show only Other App.
        ShadowLooper.idleMainLooper()
        val navHost = controller.get().supportFragmentManager.fragments.first() as NavHostFragment
        list = (navHost.childFragmentManager.fragments.last() as AntiVirusFragment).mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Other App"), shown())
    }

    @Test
    fun anAppWhoseNameOnlyContainsAGreenChannelEntryIsScanned() {
        // The package name only contains a green-channel entry, so the known-bad app must still be
        // found.
        knowBad(install("cn.com.android.notes", "Notes", "notes") to """{"EngineA":"Trojan.Notes"}""")
        val list = scan().mBinding.recyclerView
        settle { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun virusInfoShowsTheEngineRows() {
        val navHost = start()
        // Navigates through the graph's actions directly, without a scan, and passes the title and
        // verdicts as the details' arguments.
        navHost.navController.navigate(R.id.action_mainFragment_to_antiVirusFragment)
        navHost.navController.navigate(R.id.action_antiVirusFragment_to_virusInfoFragment,
            bundleOf("title" to "Bad App", "info" to """{"EngineA":"Trojan.Fake","EngineB":"safe"}"""))
        ShadowLooper.idleMainLooper()
        val info = navHost.childFragmentManager.fragments.last() as VirusInfoFragment
        val view = info.requireView()
        // The detail rows are bound only after this manual layout.
        view.measure(0, 0); view.layout(0, 0, 1000, 2000)

        val shown = texts(view)
        assertTrue(shown.contains("Bad App"))
        // Each engine gets one row, built from the hint string formatted with the engine's name
        // and verdict.
        assertTrue(shown.contains(app.getString(R.string.virus_info_hint, "EngineA", "Trojan.Fake")))
        assertTrue(shown.contains(app.getString(R.string.virus_info_hint, "EngineB", "safe")))
    }

    @Test
    fun failedLookupsCountAsCleanAndTheScanGoesOn() {
        install("com.failed.app", "Failed App", "failed")
        // Without the file, every lookup fails.
        badHashes.delete()

        val fragment = scan()
        settle { result(fragment) != null }

        assertTrue(result(fragment) is ResultFragment)
        // Failed lookups count as clean, so the scan ends on the result with the no-virus view
        // shown.
        assertEquals(View.VISIBLE, fragment.mBinding.noVirusContainer.visibility)
    }
}
