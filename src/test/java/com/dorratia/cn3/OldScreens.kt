/*
 * Helpers for the older screens' Robolectric tests: starting and laying out an activity from an
 * Intent, waiting for background work to post results, clearing FileProvider's cached roots, and
 * finding a list row by its text.
 */
package com.dorratia.cn3

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Shared steps of the older generation's screen tests. */
object OldScreens {
    /** Drives the main looper until [done] (background scans post their results there). */
    fun settle(done: () -> Boolean) {
        // At most 1500 rounds of 10 ms of looper time plus a 10 ms real sleep, about 15 seconds of
        // real waiting, before the final assert fails.
        repeat(1500) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Starts the activity an Intent names (also one whose class joins only at the merge). */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get().also {
        // A fixed 1080 by 1920 layout gives views real sizes, so text lookups and clicks can find
        // them.
        it.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        ShadowLooper.idleMainLooper()
    }

    /** The support FileProvider keeps its roots per process, from the first test's storage root. */
    fun clearFileProviderRoots() = android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

    /** The row of [list] showing [text], once the list is laid out. */
    fun row(list: RecyclerView, text: String): View {
        // A tall layout lets the list bind more rows than one screen would hold.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val found = ArrayList<View>()
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v = found.first()
        // Climbs from the matched view to the list's direct child, which is the row.
        while (v.parent !== list) v = v.parent as View
        return v
    }
}
