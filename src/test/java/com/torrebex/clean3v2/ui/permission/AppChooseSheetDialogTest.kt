/*
 * Tests the path from the host's permission check to the Android/data folder picker. An alert
 * prompt leads to AppChooseSheetDialog, which lists launchable user apps and marks those whose
 * data tree is already granted. Its confirm button then starts a document-tree picker for the
 * chosen apps. Apps are faked in Robolectric's shadow package manager with install, and existing
 * grants are made with persistable permissions on dataTree URIs. The sheet's rows are not present
 * right after it opens, so the test polls for them.
 */
package com.torrebex.clean3v2.ui.permission

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppChooseSheetDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepareDevice() = Device.prepare(app)

    /** Installs a launchable app. */
    private fun install(pkg: String, label: String, flags: Int = 0) {
        // nonLocalizedLabel lets the label resolve to a plain string without resources. flags lets
        // a caller mark an app as a system app, which the sheet must leave out.
        val info = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.flags = flags }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        // A MAIN/LAUNCHER filter on a made-up activity, the package name plus .Main (e.g.
        // com.example.notes.Main), makes the package appear in launcher queries.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Builds the tree URI for primary:Android/data/<pkg> under the external storage documents
     * authority, the same form a picker grant for that folder takes.
     */
    private fun dataTree(pkg: String): Uri = DocumentsContract.buildTreeDocumentUri(
        "com.android.externalstorage.documents", "primary:Android/data/$pkg")

    /**
     * Each laid-out row is keyed by its name_item text, so two apps with the same label would
     * collapse into one entry. Only attached children are read, not every adapter item.
     */
    private fun rows(sheet: AppChooseSheetDialog): Map<String, View> {
        val list = sheet.binding.commonRecyclerview
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.name_item).text.toString() }
    }

    @Test
    fun hostsPromptListsUserAppsWithTheirAccessAndChosenAppsGetTheFolderPicker() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM)
        // A persistable read and write grant on the Maps tree marks Maps as already having access
        // before the sheet opens.
        app.contentResolver.takePersistableUriPermission(dataTree("com.example.maps"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        host.checkAndRequestPermissions()
        ShadowLooper.idleMainLooper()
        // The host may show several alert dialogs, so the one whose message mentions Android/data
        // is picked; first throws if none does.
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .first { it.findViewById<TextView>(android.R.id.message)!!.text.contains("Android/data") }
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog() as AppChooseSheetDialog
        // This polls up to 100 times, sleeping 20 ms and advancing the main looper 20 ms each
        // time, about two seconds in all. return@repeat only ends the current pass, so once rows
        // exist the remaining passes do nothing.
        repeat(100) {
            if (rows(sheet).isNotEmpty()) return@repeat
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        val rows = rows(sheet)
        assertTrue(rows.containsKey("Notes") && !rows.containsKey("Phone"))
        // select_img_item shows the granted state: it is invisible for Notes, which has no grant,
        // and visible for Maps.
        assertEquals(View.INVISIBLE, rows.getValue("Notes").findViewById<View>(R.id.select_img_item).visibility)
        assertEquals(View.VISIBLE, rows.getValue("Maps").findViewById<View>(R.id.select_img_item).visibility)

        // Both rows are tapped, yet only one picker starts and no second activity follows. So an
        // app that already has its tree is not asked again.
        rows.getValue("Notes").performClick()
        rows.getValue("Maps").performClick()
        sheet.findViewById<View>(R.id.choose_ok_bu)!!.performClick()
        val picker = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The initial URI is percent-encoded, so each slash in Android/data/com.example.notes
        // appears as %2F.
        assertTrue(picker.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
            .endsWith("Android%2Fdata%2Fcom.example.notes"))
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(!sheet.isShowing)
    }
}
