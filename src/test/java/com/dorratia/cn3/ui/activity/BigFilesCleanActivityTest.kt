/*
 * Sets up the big-file screen with a real CleanerService instance that the shadow application
 * binds for it. It creates sparse files of 30, 25 and 1 MiB and waits for the list to show the two
 * large ones. Unchecking the movie row and confirming the clean dialog must delete only the backup
 * and leave the small file. It must then show a ResultFragment whose arguments carry type 0 and
 * the deleted byte count. The second test denies storage permission, delivers the denial, and
 * expects no bound connection, so destroying the activity does not throw.
 */
package com.dorratia.cn3.ui.activity

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.dorratia.cn3.service.CleanerService
import com.dorratia.cn3.ui.fragment.ResultFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

/** Big files: CleanerService finds the files over 20 MiB, the list shows them, the checked ones are deleted, then the result. */
@RunWith(RobolectricTestRunner::class)
class BigFilesCleanActivityTest {
    /**
     * A getter, so each use reads the external storage directory of the test that is running.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    private fun file(path: String, size: Long) = File(root, path).apply {
        // setLength gives the file its size without writing any bytes, so large files are cheap to
        // make. For example, 30L shl 20 is 30 MiB, or 31457280 bytes.
        parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    /**
     * Up to 300 tries, each a 20 ms sleep plus 100 ms of main looper time. It ends with an
     * assertion, so a condition that never holds fails the test here.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertTrue(what())
    }

    @Test
    fun findsBigFilesAndDeletesTheCheckedOnes() {
        val app = RuntimeEnvironment.getApplication()
        Device.prepare(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val service = Robolectric.buildService(CleanerService::class.java).create().get()
        // Binding CleanerService's component to this instance's binder lets the activity's
        // bindService connect to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CleanerService::class.java), service.onBind(null))
        val movie = file("Movies/a.mp4", 30L shl 20)
        val backup = file("Download/b.zip", 25L shl 20)
        val small = file("Download/c.txt", 1L shl 20)

        val activity = Robolectric.buildActivity(BigFilesCleanActivity::class.java, Intent(app, BigFilesCleanActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.big_file_list)
        // Two rows are expected, because c.txt at 1 MiB is too small to be listed.
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The movie row is found by its file name among the row's texts, and clicking its checkbox
        // takes it out of the deletion, as the assertions below show.
        rows.first { movie.name in texts(it) }.findViewById<CheckBox>(R.id.bool_delete_checked).performClick() // keep the movie

        // The clean button is found by its string; findViewsWithText matches text that contains
        // it, ignoring case, and the first match is used.
        val clean = withText(activity.window.decorView, activity.getString(R.string.clean))
        assertEquals(View.VISIBLE, clean.visibility)
        clean.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.llt_result_container) is ResultFragment }
        waitFor { !backup.exists() }
        assertTrue(movie.exists())
        assertTrue(small.exists())
        val args = activity.supportFragmentManager.findFragmentById(R.id.llt_result_container)!!.arguments!!
        assertEquals(0, args.getInt("type"))
        assertEquals(25L shl 20, args.getLong("cacheSize")) // the deleted file's size
    }

    @Test
    fun leavingAfterTheStoragePermissionIsDeniedClosesCleanly() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true) // as the platform does for an unbound connection
        val controller = Robolectric.buildActivity(BigFilesCleanActivity::class.java, Intent(app, BigFilesCleanActivity::class.java)).setup()
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The denial is delivered by hand, with the request's own code and permission array,
        // because the shadow does not answer the request itself.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Nothing may stay bound. Since unbinding an unknown connection now throws, destroy below
        // passes only if the activity skips the unbind after the denial.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())

        controller.pause().stop().destroy()
    }

    /**
     * Throws NoSuchElementException when no view's text contains the string.
     */
    private fun withText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /**
     * Joins the texts of all TextViews under v with spaces, depth first. Callers test the result
     * with in for a file name.
     */
    private fun texts(v: View): String = if (v is TextView) v.text.toString()
        else if (v is android.view.ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) } else ""
}
