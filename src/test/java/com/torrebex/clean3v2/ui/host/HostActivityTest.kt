/*
 * Checks the host activity in three ways: it starts the nav graph at the main screen, its first
 * launch scans external storage into CleanerApplication.fileTrees, and Back on the main screen
 * shows a dialog that can be cancelled. The scan test creates a 300-byte Download/a.log and a
 * 200-byte b.txt, then follows scanFinished on AppHostViewModel.
 */
package com.torrebex.clean3v2.ui.host

import android.os.Environment
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.torrebex.clean3v2.Device
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    @Test
    fun hostsTheNavGraphAtTheMainScreen() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        assertEquals(R.id.mainFragment, navHost.navController.currentDestination!!.id)
        assertTrue(navHost.childFragmentManager.fragments.last() is MainFragment)
    }

    @Test
    fun firstLaunchScansTheStorageIntoTheAppsFileTrees() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Download").mkdirs()
        File(root, "Download/a.log").writeBytes(ByteArray(300))
        File(root, "b.txt").writeBytes(ByteArray(200))

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(host)[AppHostViewModel::class.java]
        // Runs up to 100 rounds; each round in which scanFinished is not yet true sleeps 20 ms and
        // idles the main looper.
        repeat(100) {
            if (viewModel.scanFinished.value == true) return@repeat
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(true, viewModel.scanFinished.value)
        val trees = CleanerApplication.fileTrees
        val tree = trees.first()
        assertEquals(root.path, tree.path)
        // Lengths sum up the tree: 300 + 200 = 500 at the root, and 300 for Download.
        assertEquals(500L, tree.length)
        val download = tree.children.first { it.name == "Download" }
        assertEquals(listOf("a.log"), download.children.map { it.name })
        assertEquals(300L, download.length)
        // fileTrees holds nodes from every depth with the root first, so Download and its child
        // are in the same flat list.
        assertTrue(trees.containsAll(download.children) && trees.contains(download))
    }

    @Test
    fun backOnTheMainScreenOpensTheExitDialog() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The looper is advanced 100 ms so the dialog posted after Back is showing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // cancel_action must close the dialog and leave the activity running.
        dialog.findViewById<android.view.View>(R.id.cancel_action).performClick()
        assertTrue(!dialog.isShowing)
        assertTrue(!host.isFinishing)
    }
}
