/*
 * Robolectric tests for two scan screens and their shared details screen. Each test installs fake
 * user apps whose APK bytes fix their SHA-1 and writes a JSON file mapping those hashes to engine
 * verdicts. It points KnownBadHashes at that file through a system property, starts a screen and
 * polls the main looper until the virus list fills. Rows are then laid out by hand so their
 * bindings can be clicked, and the Intents the screens start are read back from the Robolectric
 * shadow. The store singleton is cleared before each test and the property after it, so every test
 * starts with a fresh database and no file override.
 */
package com.dorratia.cn3.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorratia.cn3.databinding.VirusItemBinding2
import com.dorratia.cn3.db.VirusEntityStore
import com.torrebex.antivirus.supercleaner.R
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import virus.cloud.KnownBadHashes
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/** The older antivirus screens: installed apps' SHA-1 looked up in a file of known-bad hashes. */
@RunWith(RobolectricTestRunner::class)
class AntivirusScreensTest {
    /**
     * Robolectric gives each test a new application and JUnit makes a new instance of this class
     * per test, so the app and the temp file belong to one test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the hash lookup: each key is an APK's lowercase hex SHA-1 and each value an object of
     * engine name to verdict. A test that deletes the file makes every lookup fail.
     */
    private val badHashes = File.createTempFile("bad-hashes", ".json").apply { deleteOnExit() }

    @Before
    fun prepare() {
        // the store keeps the DAO of the first app's database; each test has a new app
        VirusEntityStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Set before any screen is started, so the lookups of the screens this test starts go to
        // this test's file.
        System.setProperty(KnownBadHashes.FILE_PROPERTY, badHashes.path)
    }

    @After
    fun stop() {
        // Cleared so the override does not outlive this test's temp file into later tests in the
        // same process.
        System.clearProperty(KnownBadHashes.FILE_PROPERTY)
    }

    /** Installs a user app whose APK holds [content]; returns the APK's SHA-1. */
    private fun install(pkg: String, label: String, content: String): String {
        // Only the file's bytes matter: the path becomes the app's sourceDir and the same bytes
        // are hashed below, so different content strings give different hashes.
        val apk = File(Environment.getExternalStorageDirectory(), "$pkg.apk").apply { parentFile!!.mkdirs(); writeText(content) }
        // The flags stay at 0, so the shadow package manager reports a user app, not a system app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; sourceDir = apk.path }
        })
        // Each digest byte is printed as two lowercase hex digits, with negative bytes shown as
        // their value plus 256. A first byte of 10 therefore gives "0a", and the whole key is 40
        // characters.
        return MessageDigest.getInstance("SHA-1").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
    }

    /**
     * Polls at most 600 rounds, each a 25 ms real sleep for background work and 50 ms of
     * main-looper time for posted results. If the condition never holds it returns quietly and the
     * caller's assertion reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(600) {
            if (until()) return
            Thread.sleep(25)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the
     * returned activity has its views inflated.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Walks depth-first in child order: every TextView, buttons included, adds its text, and other
     * leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays out [list], clicks the first row's name and returns the details Intent it starts. */
    private fun openDetails(activity: Activity, list: RecyclerView): Intent {
        // Robolectric runs no layout pass on its own. Measuring the list and laying it out at 1000
        // by 2000 makes the RecyclerView create and bind its rows, so getChildAt(0) is the first
        // row.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (android.databinding.DataBindingUtil.getBinding<VirusItemBinding2>(list.getChildAt(0))!!).appName.performClick()
        // Runs whatever the click posted before the started Intent is read.
        ShadowLooper.idleMainLooper()
        // The shadow hands back each started Intent once, so a later read sees only newer ones.
        return shadowOf(activity).nextStartedActivity
    }

    /** Lists two bad apps, uninstalls the first row's app and opens the remaining row's details. */
    private fun detailsAfterUninstallingTheFirstRow(cls: Class<out Activity>): Intent {
        // Both apps are known bad, each with its own verdict, so the remaining row's details can
        // be told apart from the removed app's.
        val gone = install("com.bad.gone", "Bad Gone", "bad-gone")
        val kept = install("com.bad.kept", "Bad Kept", "bad-kept")
        badHashes.writeText(JSONObject().put(gone, JSONObject().put("EngineA", "Trojan.Gone"))
            .put(kept, JSONObject().put("EngineA", "Trojan.Kept")).toString())

        val activity = start(cls)
        val list = activity.findViewById<RecyclerView>(R.id.virus_list)
        // Both rows must be present before the first one is uninstalled.
        settle { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        android.databinding.DataBindingUtil.getBinding<VirusItemBinding2>(list.getChildAt(0))!!.uninstall.performClick()
        // Uninstall asks for confirmation first; the dialog's positive button is what starts the
        // system delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.uninstall_positive).performClick()
        // The delete Intent's data is "package:<name>" and its scheme-specific part is the name,
        // so the app removed is whichever one the first row held.
        val pkg = shadowOf(activity).nextStartedActivity.data!!.schemeSpecificPart
        // The shadow only forgets the package. The removal broadcast follows, and the looper is
        // idled to deliver it before the row count is checked.
        shadowOf(app.packageManager).deletePackage(pkg)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        ShadowLooper.idleMainLooper()
        assertEquals(1, list.adapter!!.itemCount)
        // The remaining app now sits in row 0, so its details must carry its own title and
        // verdict, not the removed app's.
        return openDetails(activity, list)
    }

    /**
     * Relies on labels and verdicts being paired by name: the title "Bad Kept" becomes
     * "Trojan.Kept", which must equal that app's EngineA verdict.
     */
    private fun assertOwnVerdict(details: Intent) =
        assertEquals(details.getStringExtra("title")!!.replace("Bad ", "Trojan."),
            JSONObject(details.getStringExtra("result")!!).getString("EngineA"))

    @Test
    fun newAntivirusListsTheKnownBadAppAndUninstallsIt() {
        val bad = install("com.bad.app", "Bad App", "bad-1")
        install("com.clean.app", "Clean App", "clean-1")
        // Only the bad app's hash is in the file, so the clean app is scanned but not listed.
        badHashes.writeText(JSONObject().put(bad, JSONObject().put("EngineA", "Trojan.Fake")).toString())

        val activity = start(NewAntivirusActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.virus_list)
        // Waits for the first row, then checks that no second row came.
        settle { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)

        val details = openDetails(activity, list)
        // Tapping the row's name opens VirusInfoActivity with the app's label as "title" and its
        // verdicts as a JSON string in "result".
        assertEquals(VirusInfoActivity::class.java.name, details.component!!.className)
        assertEquals("Bad App", details.getStringExtra("title"))
        assertEquals("Trojan.Fake", JSONObject(details.getStringExtra("result")!!).getString("EngineA"))

        // Row 0 is still bound from the details check, so its uninstall button is clicked without
        // a new layout.
        android.databinding.DataBindingUtil.getBinding<VirusItemBinding2>(list.getChildAt(0))!!.uninstall.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.uninstall_positive).performClick()
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        // ACTION_DELETE with a "package:" URI asks the system to uninstall com.bad.app.
        assertEquals("package:com.bad.app", delete.dataString)
    }

    @Test
    fun antivirusRowsEachAppAndListsTheKnownBadOne() {
        val bad = install("com.bad.two", "Bad Two", "bad-2")
        install("com.clean.two", "Clean Two", "clean-2")
        // The verdict is stored under EngineB, and the details are read back under the same engine
        // name.
        badHashes.writeText(JSONObject().put(bad, JSONObject().put("EngineB", "Adware.X")).toString())

        val activity = start(AntivirusActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.virus_list)
        settle { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // one scan row per user app, and the found app's name in the random-text animation
        assertEquals(setOf("Bad Two", "Clean Two"), texts(activity.findViewById(R.id.llt_virus)).toSet())
        assertEquals(listOf("Bad Two"), texts(activity.findViewById(R.id.random_text_view)))

        val details = openDetails(activity, list)
        assertEquals("Bad Two", details.getStringExtra("title"))
        assertEquals("Adware.X", JSONObject(details.getStringExtra("result")!!).getString("EngineB"))
    }

    @Test
    fun detailsShowTheTappedAppsOwnEngineRows() {
        val first = install("com.bad.first", "Bad First", "bad-first")
        val second = install("com.bad.second", "Bad Second", "bad-second")
        badHashes.writeText(JSONObject().put(first, JSONObject().put("EngineA", "Trojan.First"))
            .put(second, JSONObject().put("EngineA", "Trojan.Second")).toString())

        val activity = start(NewAntivirusActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.virus_list)
        settle { list.adapter!!.itemCount == 2 }
        val details = openDetails(activity, list) // both rows are bound; the first is tapped
        val verdict = JSONObject(details.getStringExtra("result")!!).getString("EngineA")
        // With both apps bad, the title identifies the tapped app: "Bad First" must come with
        // "Trojan.First", whichever of the two the first row holds.
        assertEquals(details.getStringExtra("title")!!.replace("Bad ", "Trojan."), verdict)
    }

    @Test
    fun newAntivirusDetailsAfterAnUninstallShowTheRemainingAppsOwnResult() {
        // The same steps run against each screen; only the activity class differs.
        assertOwnVerdict(detailsAfterUninstallingTheFirstRow(NewAntivirusActivity::class.java))
    }

    @Test
    fun antivirusDetailsAfterAnUninstallShowTheRemainingAppsOwnResult() {
        assertOwnVerdict(detailsAfterUninstallingTheFirstRow(AntivirusActivity::class.java))
    }

    @Test
    fun bothScreensScanAnAppWhoseNameOnlyContainsAGreenChannelEntry() {
        // The package name only contains a green-channel entry, and the test expects this
        // known-bad app to be listed on each screen.
        val bad = install("cn.com.android.notes", "Notes", "notes-1")
        badHashes.writeText(JSONObject().put(bad, JSONObject().put("EngineA", "Trojan.Notes")).toString())
        // Both screens run in one test and share this test's store and hash file.
        for (cls in listOf(NewAntivirusActivity::class.java, AntivirusActivity::class.java)) {
            val list = start(cls).findViewById<RecyclerView>(R.id.virus_list)
            settle { list.adapter!!.itemCount > 0 }
            assertEquals(1, list.adapter!!.itemCount)
        }
    }

    @Test
    fun virusInfoListsTheEngineResults() {
        // The details screen is started directly from an Intent carrying the same extras the list
        // screens send.
        val activity = start(VirusInfoActivity::class.java, Intent(app, VirusInfoActivity::class.java)
            .putExtra("title", "Bad App").putExtra("result", """{"EngineA":"Trojan.Fake","EngineB":"safe"}"""))
        val list = activity.findViewById<RecyclerView>(R.id.virus_list)
        // The engine rows are bound only after this manual layout.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals("Bad App", (activity as VirusInfoActivity).supportActionBar!!.title)
        // Expects one row per engine, each the hint string formatted with the engine and its
        // verdict. The rows are compared as sets, so their order is not checked.
        assertEquals(setOf(app.getString(R.string.virus_info_hint, "EngineA", "Trojan.Fake"),
            app.getString(R.string.virus_info_hint, "EngineB", "safe")), texts(list).toSet())
    }

    @Test
    fun failedLookupShowsTheResultAndTheNextScanWithinAMinuteIsSkipped() {
        val hash = install("com.failed.app", "Failed App", "failed-1")
        // Without the file, the lookup for the one installed app fails.
        badHashes.delete()

        val activity = start(NewAntivirusActivity::class.java)
        // Waits for the result fragment rather than a list, since a failed lookup leads straight
        // to the result.
        settle { activity.supportFragmentManager.findFragmentById(R.id.safety_container) != null }
        assertEquals("ResultFragment", activity.supportFragmentManager.findFragmentById(R.id.safety_container)!!.javaClass.simpleName)
        // the failed hash is queued for the upload once
        assertTrue(VirusEntityStore.getInstance().queryByApkShaHash(hash).hasUploadShaHash)

        // within a minute the result shows at once, without a scan
        val again = start(NewAntivirusActivity::class.java)
        // A second start right after the first shows the result at once, so no settle is needed.
        assertEquals("ResultFragment", again.supportFragmentManager.findFragmentById(R.id.safety_container)!!.javaClass.simpleName)
        // The list stays hidden because no scan runs.
        assertEquals(View.GONE, again.findViewById<View>(R.id.virus_list).visibility)
    }
}
