/*
 * Robolectric tests for the photo manager, run on real files under Pictures/Screenshots in
 * emulated storage, which the screen shows in the group named 截图. The first test goes from the
 * main screen's group row into the group's detail page and filters it by modification day through
 * a popup. It then deletes the checked photo and checks that the main count, the tab and the
 * unfiltered list each drop by one. The second test lowers the group's minimum size in the loaded
 * config, then restores it and clears the shared group list in a finally block.
 */
package com.dorratia.cn3.ui.activity

import android.content.Intent
import android.os.Environment
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.dorratia.cleaner.util.ScanConfigCache
import com.dorratia.cn3.OldScreens
import com.dorratia.cn3.ui.fragment.PhotoManagerFragment
import com.torrebex.antivirus.supercleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The photo manager on the doc_photo folders of scan_config.json, made in storage. */
@RunWith(RobolectricTestRunner::class)
class PhotoManagerActivityTest {

    @Test
    fun groupsThePhotosOpensTheGroupFiltersByDayAndDeletesTheChecked() {
        val app = RuntimeEnvironment.getApplication()
        val shots = File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots").apply { mkdirs() }
        // Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000; the 30L keeps the
        // product in Long.
        val monthAgo = System.currentTimeMillis() - 30L * 24 * 3600 * 1000
        // Creates five 10-byte files. Only s1.png keeps the current time; s2 to s5 are dated a
        // month back.
        val photos = (1..5).map { i ->
            File(shots, "s$i.png").apply { writeBytes(ByteArray(10)); if (i > 1) setLastModified(monthAgo) }
        }

        // Started by class name through the shared helper.
        val screen = OldScreens.start(Intent().setClassName(app, "com.dorratia.cn3.ui.activity.PhotoManagerActivity"))
        val groups = screen.findViewById<RecyclerView>(R.id.rv)
        // The group's checkbox becoming visible is taken as the sign that the scan has filled the
        // group.
        OldScreens.settle {
            OldScreens.row(groups, "截图").findViewById<View>(R.id.cb_checked).visibility == View.VISIBLE
        }
        // All five photos count, old or new.
        assertEquals("5", screen.findViewById<TextView>(R.id.tv_total_count).text.toString())

        // Clicks the group row found by its "+5" text; the started Intent carries the group name
        // as "header".
        OldScreens.row(groups, "+5").performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals("截图", open.getStringExtra("header"))
        val detail = OldScreens.start(open) as FragmentActivity
        // The detail activity holds one page fragment per group; the test picks the one whose
        // "header" argument names this group.
        val page = detail.supportFragmentManager.fragments.first { it.arguments?.getString("header") == "截图" }.view!!
        val photoList = page.findViewById<RecyclerView>(R.id.rv)
        assertEquals(5, photoList.adapter!!.itemCount)

        page.findViewById<View>(R.id.tv_option).performClick()
        // The option button opens a popup of day choices, which Robolectric keeps as the latest
        // popup on the application shadow.
        val days = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(R.id.lv)
        // Position 1 keeps only the photo modified now, so of the five only s1 remains and the
        // list has one row.
        days.performItemClick(null, 1, 1)
        assertEquals(1, photoList.adapter!!.itemCount)

        // Select-all followed by delete removes only what the filter shows, and the result screen
        // opens.
        page.findViewById<View>(R.id.cb_all).performClick()
        page.findViewById<View>(R.id.tv_del).performClick()
        assertEquals("com.dorratia.cn3.ui.activity.ResultActivity", shadowOf(detail).nextStartedActivity.component!!.className)
        // Deletion finishes off the main thread, so the test waits for s1 to disappear; the four
        // month-old photos must remain.
        OldScreens.settle { !photos[0].exists() }
        assertTrue(photos.drop(1).all { it.exists() })

        // The main screen's count, the group's tab and the "all" option show the photos left.
        assertEquals("4", screen.findViewById<TextView>(R.id.tv_total_count).text.toString())
        val tabs = detail.findViewById<TabLayout>(R.id.tab_layout)
        // Each tab's custom view holds the group name in tv_hint and its count in tv_size.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!! }
            .first { it.findViewById<TextView>(R.id.tv_hint).text.toString() == "截图" }
        assertEquals("4", tab.findViewById<TextView>(R.id.tv_size).text.toString())
        page.findViewById<View>(R.id.tv_option).performClick()
        // Position 0 removes the filter and shows the four photos left.
        days.performItemClick(null, 0, 0)
        assertEquals(4, photoList.adapter!!.itemCount)
    }

    @Test
    fun aPhotoThatReachesItsGroupsMinimumSizeCountsOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Two 10-byte photos are written, both above the 5-byte minimum set below.
        val shots = File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots").apply { mkdirs() }
        (1..2).forEach { File(shots, "s$it.png").writeBytes(ByteArray(10)) }
        // The loaded config is changed in place, and the test expects the screen to see the
        // change.
        val group = ScanConfigCache.loadScanConfig(app).doc_photo.first { it.name == "截图" }
        group.minSize = 5
        try {
            val screen = OldScreens.start(Intent().setClassName(app, "com.dorratia.cn3.ui.activity.PhotoManagerActivity"))
            OldScreens.settle {
                OldScreens.row(screen.findViewById(R.id.rv), "截图").findViewById<View>(R.id.cb_checked).visibility == View.VISIBLE
            }
            // Two photos give a count of two: reaching the minimum must not count a photo twice.
            assertEquals("2", screen.findViewById<TextView>(R.id.tv_total_count).text.toString())
        } finally {
            // The config object outlives the test, so its minimum is set back to 0.
            group.minSize = 0
            shots.deleteRecursively()
            PhotoManagerFragment.groups().clear() // the screen's groups, shared until it is destroyed
        }
    }
}
