/*
 * Rescans one already-scanned folder through HostActivity.scanFileTree after new content appears
 * on disk. It checks that the same node is rebuilt in place, that sizes are summed up to the root,
 * and that CleanerApplication.fileTrees gains no duplicate entry.
 */
package com.torrebex.clean3v2.ui.host

import android.os.Environment
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Rescanning one folder of the scanned storage (scan.TaskManager.scanTree through the host). */
@RunWith(RobolectricTestRunner::class)
class StorageScanTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * Runs up to 200 tries of a 10 ms sleep and a main-looper idle, then asserts so a timeout
     * fails the test.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            if (check()) return
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(check())
    }

    @Test
    fun rescanningAFolderRebuildsItInPlace() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Download").mkdirs()
        File(root, "Download/a.log").writeBytes(ByteArray(300))
        File(root, "b.txt").writeBytes(ByteArray(200))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val viewModel = host.getAppViewModel
        waitFor { viewModel.scanFinished.value == true }
        val tree = CleanerApplication.fileTrees.first()
        val download = tree.children.first { it.name == "Download" }

        File(root, "Download/sub").mkdirs()
        File(root, "Download/sub/c.apk").writeBytes(ByteArray(1000))
        host.scanFileTree(download)
        // The test treats the subtitle changing to the folder's path as the sign that the rescan
        // has finished.
        waitFor { viewModel.subtitle.value == download.path }

        // After the rescan, the second value of messagePair is the new c.apk's path.
        assertEquals(File(root, "Download/sub/c.apk").path, viewModel.messagePair.value!!.second)
        assertEquals(listOf("a.log", "sub"), download.children.map { it.name })
        // Download grows to 300 + 1000 = 1300, and the root grows by the same 1000 to 1500.
        assertEquals(1300L, download.length)
        assertEquals(1500L, tree.length)
        val trees = CleanerApplication.fileTrees
        val apk = download.children[1].children.single()
        // Exactly one entry with Download's path means the rebuilt node did not add a second
        // entry, and the original root object stays first.
        assertEquals(1, trees.count { it.path == download.path })
        assertTrue(trees.contains(apk) && trees.first() === tree)
    }
}
