/*
 * Tests ExternalPermissionDialog while all-files access is denied. It must list three missing
 * permissions, send each tap to the screen that grants it, and drop rows once they are handled.
 * Setup sets the app-op to MODE_IGNORED for this app's uid. The test also registers a settings
 * activity so the all-files intent resolves. rows reads the dialog's list from its root's first
 * child and keys each row by its title.
 */
package com.torrebex.clean3v2.ui.permission

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppPermissionActivity
import com.torrebex.clean3v2.ui.host.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import settings.SettingsHelper

@RunWith(RobolectricTestRunner::class)
class ExternalPermissionDialogTest {

    @Before
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        Device.prepare(app)
        // MODE_IGNORED keeps all-files access reported as not granted, so the management row is
        // listed.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
    }

    private fun rows(dialog: ExternalPermissionDialog): Map<String, View> {
        // Idling first lets rows added or removed by the last click settle before they are read.
        ShadowLooper.idleMainLooper()
        // The dialog's root must be a ViewGroup whose first child is the RecyclerView; any other
        // layout makes these casts fail.
        val list = (dialog.requireView() as android.view.ViewGroup).getChildAt(0) as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy {
            val found = ArrayList<View>()
            // findViewsWithText matches a substring regardless of case, and every row title
            // contains this text, so the row is keyed by the first matching TextView's full text.
            it.findViewsWithText(found, "权限", View.FIND_VIEWS_WITH_TEXT)
            (found.first() as TextView).text.toString()
        }
    }

    @Test
    fun listsTheMissingPermissionsAndRequestsEach() {
        // The system settings app, which provides the all-files access screen.
        val allFilesAccess = ComponentName("com.android.settings", "com.android.settings.AllFilesAccess")
        // Without an activity that answers the all-files access action in the default category,
        // the intent would not resolve.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(allFilesAccess)
            addIntentFilterForActivity(allFilesAccess, IntentFilter(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = ExternalPermissionDialog()
        dialog.show(host.supportFragmentManager, "external_permissions")
        assertEquals(setOf("读写权限", "读写管理权限", "data 目录访问权限"), rows(dialog).keys)

        rows(dialog).getValue("读写管理权限").performClick()
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(host).nextStartedActivity.action)

        // After both taps only the first row remains. The data row goes without any result from
        // the started activity, because hasDataPermission already reports true right after the
        // tap.
        rows(dialog).getValue("data 目录访问权限").performClick()
        assertEquals(TiramisuAppPermissionActivity::class.java.name,
            shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(SettingsHelper.hasDataPermission())
        assertEquals(setOf("读写权限"), rows(dialog).keys)
    }
}
