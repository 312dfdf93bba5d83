/*
 * Checks that asking the host for Android/data access opens the document tree picker and, the
 * first time only, follows it with the guide screen. The guide shows its finger hint and finishes
 * when its content is tapped. A second request opens the picker again but starts nothing after it.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class DataFilePermissionActivityTest {

    /**
     * Each test gets the primary volume and the uid mapping before the host starts.
     */
    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    @Test
    fun theAndroidDataPickerIsFollowedByItsGuideTheFirstTime() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.requestAndroidDataPermission()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(host).nextStartedActivity.action)
        // The guide comes only once the looper runs; 500 ms of idling lets it be started.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val guide = shadowOf(host).nextStartedActivity
        assertEquals(DataFilePermissionActivity::class.java.name, guide.component!!.className)

        val activity = Robolectric.buildActivity(DataFilePermissionActivity::class.java, guide).setup().get()
        assertTrue(activity.findViewById<View>(R.id.finger_hint).isShown)
        // The click goes to the first child of the content frame, which is the layout's root view.
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)

        host.requestAndroidDataPermission()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(host).nextStartedActivity.action)
        // Null here shows that no guide was started after the second picker.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
