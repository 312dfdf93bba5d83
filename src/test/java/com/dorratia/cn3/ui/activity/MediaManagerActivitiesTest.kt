/*
 * Runs the APK and audio manager screens through one shared routine. The routine registers two
 * files of the screen's type plus a text file in MediaStoreRows, starts the screen, and waits for
 * its list to show exactly two rows, so the text file must be filtered out. It then checks one
 * file, presses the single view showing "清理", and checks that only the checked file is deleted and
 * the list drops to one row.
 */
package com.dorratia.cn3.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dorratia.cn3.OldScreens
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.MediaStoreRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Tools' APK and audio managers on files made in storage and the media store. */
@RunWith(RobolectricTestRunner::class)
class MediaManagerActivitiesTest {

    @Test
    fun apkManagerListsTheApksAndCleansTheChecked() =
        listsAndCleans(ApkManagerActivity::class.java, "Download", "application/vnd.android.package-archive", "a.apk", "b.apk")

    @Test
    fun audioManagerListsTheAudioAndCleansTheChecked() =
        listsAndCleans(AudioManagerActivity::class.java, "Music", "audio/mpeg", "a.mp3", "b.mp3")

    private fun listsAndCleans(screenClass: Class<out Activity>, folder: String, mime: String, checked: String, kept: String) {
        val media = MediaStoreRows.install()
        val dir = File(Environment.getExternalStorageDirectory(), folder)
        // Sizes 10 and 20 keep the two rows distinct; the text file gets 5 and a different type.
        val gone = File(dir, checked).also { media.add(it, mime, 10) }
        val stays = File(dir, kept).also { media.add(it, mime, 20) }
        media.add(File(dir, "notes.txt"), "text/plain", 5)

        val screen = OldScreens.start(Intent(RuntimeEnvironment.getApplication(), screenClass))
        val list = screen.findViewById<RecyclerView>(R.id.big_file_list)
        OldScreens.settle { list.adapter!!.itemCount == 2 }
        OldScreens.row(list, checked).findViewById<View>(R.id.document_selected_state).performClick()
        // findViewsWithText collects views whose text contains "清理", ignoring case. single() fails
        // if none or several match, so the clean button must be the only one.
        val clean = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "清理", View.FIND_VIEWS_WITH_TEXT) }
        clean.single().performClick()

        // These assertions follow the click with no wait, so deletion and the list update must
        // complete within the click itself.
        assertFalse(gone.exists())
        assertTrue(stays.exists())
        assertEquals(1, list.adapter!!.itemCount)
    }
}
