/*
 * Drives the short-video screen against files written under Android/data in Robolectric's external
 * storage. Each test writes three 100-byte videos into two package folders, starts the screen
 * through OldScreens and waits until the list adapter holds five items. The first test then
 * cleans, checks the size handed to the result screen and waits for the files to go. The second
 * toggles the checks and reads the size from the collapsing toolbar title.
 */
package com.dorratia.cn3.ui.activity

import android.content.Intent
import android.os.Environment
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dorratia.cn3.OldScreens
import com.torrebex.antivirus.supercleaner.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** VideosSectionActivity on the micro_video folders of scan_config.json, made in storage. */
@RunWith(RobolectricTestRunner::class)
class VideosSectionActivityTest {

    @Test
    fun groupsTheShortVideosByAppAndCleansTheChecked() {
        val app = RuntimeEnvironment.getApplication()
        val data = File(Environment.getExternalStorageDirectory(), "Android/data")
        // Every file is 100 bytes, so each size below is a multiple of 100: two files sit in the
        // first package folder and one in the second.
        val videos = listOf("com.ss.android.ugc.aweme/cache/1.mp4", "com.ss.android.ugc.aweme/cache/2.mp4",
            "com.smile.gifmaker/cache/3.mp4").map { File(data, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) } }

        val screen = OldScreens.start(Intent().setClassName(app, "com.dorratia.cn3.ui.activity.VideosSectionActivity"))
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Five items are the two package groups plus their three files. The list fills after the
        // screen starts, hence the wait.
        OldScreens.settle { list.adapter?.itemCount == 5 }
        // The returned rows are unused here; these calls only reach both group rows by their
        // labels before the clean.
        OldScreens.row(list, "抖音"); OldScreens.row(list, "快手")

        screen.findViewById<View>(R.id.tv_clean).performClick()
        // Idling the main looper for a second runs what the click queued, so the result screen's
        // start is recorded before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val result = shadowOf(screen).nextStartedActivity
        assertEquals("com.dorratia.cn3.ui.activity.ResultActivity", result.component!!.className)
        assertEquals("短视频清理", result.getStringExtra("title"))
        // All three 100-byte files start checked, so 3 × 100 = 300. A file counted both through
        // its group and on its own would raise this past 300.
        assertEquals(300L, result.getLongExtra("cacheSize", -1)) // each checked file once
        // Deletion is waited for on its own, as the files may still exist when the result screen
        // is started.
        OldScreens.settle { videos.none { it.exists() } }
    }

    @Test
    fun checkingAFileThenItsGroupCountsTheFileOnce() {
        val app = RuntimeEnvironment.getApplication()
        val data = File(Environment.getExternalStorageDirectory(), "Android/data")
        listOf("com.ss.android.ugc.aweme/cache/1.mp4", "com.ss.android.ugc.aweme/cache/2.mp4",
            "com.smile.gifmaker/cache/3.mp4").forEach { File(data, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) } }

        val screen = OldScreens.start(Intent().setClassName(app, "com.dorratia.cn3.ui.activity.VideosSectionActivity"))
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        val title = screen.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        OldScreens.settle { list.adapter?.itemCount == 5 }

        // Uncheck the douyin group, check one of its files, then check the group again.
        OldScreens.row(list, "抖音").findViewById<View>(R.id.cb_all).performClick()
        // Each click is followed by an idle, so the adapter's refresh runs before the next view
        // lookup.
        ShadowLooper.idleMainLooper()
        OldScreens.row(list, "抖音") // lays the rows out again
        // Adapter position 1 follows the first group's row. Clicking its cb_select checks a single
        // file before the group is checked again.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cb_select).performClick()
        ShadowLooper.idleMainLooper()
        OldScreens.row(list, "抖音").findViewById<View>(R.id.cb_all).performClick()
        ShadowLooper.idleMainLooper()
        // After the group check, the file checked on its own must not be added again. Double
        // counting it would show 400B.
        assertEquals("300B", title.title.toString()) // the three files, each once
    }
}
