/*
 * Installs three apps, one flagged as system, and takes a persisted read and write grant on one
 * user app's Android/data tree. It then starts the app permission screen and waits for both pages
 * to list rows. It checks which page each app lands on and that only the granted app shows
 * permission_state. Finally it uses the toolbar menu to check all and request access, collecting
 * the tree intents and their initial folders.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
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
class TiramisuAppPermissionActivityTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepareDevice() = Device.prepare(app)

    /**
     * nonLocalizedLabel gives the label the rows show without a string resource. Flags 0 make a
     * user app, FLAG_SYSTEM a system one.
     */
    private fun install(pkg: String, label: String, flags: Int = 0) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.flags = flags }
        })

    /**
     * The document id of an app's data folder on the primary volume, used both for the grant and
     * for matching requested intents, e.g. primary:Android/data/com.example.notes.
     */
    private fun dataFolder(pkg: String) = "primary:Android/data/$pkg"

    /**
     * Texts of a view tree, depth first, so the first element is the first TextView reached.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(page: TiramisuAppListFragment): Map<String, View> {
        val list = page.requireView() as RecyclerView
        // Keys each attached row by its first text, the app label. Rows not attached to the list
        // are absent.
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { texts(it).first() }
    }

    @Test
    fun listsUserAndSystemAppsAndItsMenuRequestsTheUngrantedFolders() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM)
        // The tree URI under the external storage documents authority, with Maps' folder as its
        // id, is what gives Maps its grant.
        app.contentResolver.takePersistableUriPermission(
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", dataFolder("com.example.maps")),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val activity = Robolectric.buildActivity(TiramisuAppPermissionActivity::class.java).setup().get()
        // Up to 100 rounds of a 20 ms sleep and a 20 ms looper idle while the app lists load.
        repeat(100) {
            if (rows(activity.userAppPage).isNotEmpty() && rows(activity.sysAppPage).isNotEmpty()) return@repeat
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        val user = rows(activity.userAppPage)
        assertTrue(user.keys.containsAll(listOf("Notes", "Maps")) && "Phone" !in user)
        assertTrue("Phone" in rows(activity.sysAppPage) && "Notes" !in rows(activity.sysAppPage))
        // Maps holds a persisted grant, so its row shows permission_state; Notes has none and
        // keeps it gone.
        assertEquals(View.VISIBLE, user.getValue("Maps").findViewById<View>(R.id.permission_state).visibility)
        assertEquals(View.GONE, user.getValue("Notes").findViewById<View>(R.id.permission_state).visibility)

        val menu = activity.findViewById<Toolbar>(R.id.title_bar).menu
        assertNotNull(menu.findItem(R.id.check_all))
        // performIdentifierAction runs the item as a tap would, and the idle lets the rows rebind
        // as selected.
        menu.performIdentifierAction(R.id.check_all, 0)
        ShadowLooper.idleMainLooper()
        assertTrue(rows(activity.userAppPage).getValue("Notes").findViewById<View>(R.id.state_checker).isSelected)
        menu.performIdentifierAction(R.id.multi_permission, 0)
        // generateSequence stops at the first null, so this takes every started intent and asserts
        // that each is a tree request.
        val asked = generateSequence { shadowOf(activity).nextStartedActivity }.map {
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, it.action)
            DocumentsContract.getDocumentId(it.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)!!)
        }.toList()
        // Only folders without a grant are asked for: Notes is, Maps is not.
        assertTrue(dataFolder("com.example.notes") in asked && dataFolder("com.example.maps") !in asked)
    }
}
