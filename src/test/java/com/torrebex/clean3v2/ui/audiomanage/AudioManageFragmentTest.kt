/*
 * Seeds a media store with two MP3 files and one text file, opens the audio screen and checks that
 * only the audio is listed, newest first. It then opens one row, checks it, confirms the clean in
 * the dialog and waits for the result screen. The settle helper alternates short real sleeps with
 * looper time so that work finished off the main thread can post back. The file on disk and the
 * list must both lose only the checked file.
 */
package com.torrebex.clean3v2.ui.audiomanage

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.MediaStoreRows
import com.torrebex.clean3v2.databinding.FragmentAudioManageBindingImpl
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioManageFragmentTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * Runs at most 100 rounds and never fails by itself; the assertions after each call report a
     * condition that was not reached.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun listsTheAudioFilesOpensOneAndDeletesTheChecked() {
        val media = MediaStoreRows.install()
        val dir = File(Environment.getExternalStorageDirectory(), "Music")
        // old.mp3 has the earlier modification time, 100 s against 200 s, so it is listed second.
        val old = File(dir, "old.mp3").also { media.add(it, "audio/mpeg", 300, modifiedSec = 100) }
        val new = File(dir, "new.mp3").also { media.add(it, "audio/mpeg", 200, modifiedSec = 200) }
        // The text/plain row must not reach the list.
        media.add(File(dir, "notes.txt"), "text/plain", 10)

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.action_mainFragment_to_audioManageFragment)
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.fragments.last() as AudioManageFragment
        val adapter = screen.audioListAdapter
        settle { adapter.items().isNotEmpty() }
        // Sorted by modification time, newest first.
        assertEquals(listOf(new.path, old.path), adapter.items().map { it.filePath })
        // The 100 s modification time is held in milliseconds: 100 × 1000 = 100_000.
        assertEquals(100_000L, adapter.items()[1].modifyDate)

        val list = (screen.binding as FragmentAudioManageBindingImpl).recyclerView
        // Measuring and laying out the list by hand makes the RecyclerView bind its rows, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is old.mp3.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        val view = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("audio/mpeg", view.type)

        // Checking the row changes the title to the clean label, which the next assertion reads by
        // its prefix.
        row.findViewById<View>(R.id.document_selected_state).performClick()
        assertTrue(screen.binding.titleText.text.startsWith("清理("))
        screen.binding.titleText.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { screen.childFragmentManager.fragments.any { it is ResultFragment } }

        assertTrue(screen.childFragmentManager.fragments.any { it is ResultFragment })
        // Only the checked file is deleted.
        assertFalse(old.exists())
        assertTrue(new.exists())
        // The list reloads after the delete, so it is polled again.
        settle { adapter.items().size == 1 }
        assertEquals(listOf(new.path), adapter.items().map { it.filePath })
    }
}
