/*
 * Robolectric tests for the video cache screen, opened through HostActivity's navigation graph.
 * Each test writes video-app cache files under the emulated Android/data folder. It then waits
 * until the screen's adapter has groups or a result fragment appears, and checks the grouping, the
 * deletion of a checked group, or the empty result.
 */
package com.torrebex.clean3v2.ui.videomanage

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.ui.host.HostActivity
import constant.AppConstant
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoManageFragmentTest {

    @Before
    fun prepareDevice() {
        Device.prepare(RuntimeEnvironment.getApplication())
        // Set once per process from the storage root, which Robolectric changes from test to test.
        AppConstant.PUBLIC_DATA = File(Environment.getExternalStorageDirectory(), "Android/data").path
    }

    /**
     * Polls at most 150 rounds, each a 20 ms sleep plus 20 ms of looper time, and returns quietly
     * if the condition never holds.
     */
    private fun settle(until: () -> Boolean) {
        repeat(150) {
            if (until()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(): VideoManageFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        // Goes straight from the start destination to the video screen, then idles so the
        // transaction completes.
        navHost.navController.navigate(R.id.action_mainFragment_to_videoManageFragment)
        ShadowLooper.idleMainLooper()
        return navHost.childFragmentManager.fragments.last() as VideoManageFragment
    }

    /**
     * Waits for the ResultFragment child and returns it, or null if none appeared in time.
     */
    private fun result(screen: VideoManageFragment): ResultFragment? {
        settle { screen.childFragmentManager.fragments.any { it is ResultFragment } }
        return screen.childFragmentManager.fragments.firstOrNull { it is ResultFragment } as ResultFragment?
    }

    @Test
    fun groupsTheVideoAppsCachesAndDeletesTheCheckedGroup() {
        val data = File(Environment.getExternalStorageDirectory(), "Android/data")
        // The first app's cache gets two files, one without an extension and one in a nested
        // folder; both are expected in its group.
        val douyin = listOf("com.ss.android.ugc.aweme/cache/a", "com.ss.android.ugc.aweme/cache/v/b.mp4")
            .map { File(data, it) }
        // The second app's cache, which must survive the deletion of the first group.
        val kuaishou = File(data, "com.smile.gifmaker/cache/c.mp4")
        (douyin + kuaishou).forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(100)) }
        // This app's file is not expected to form a group.
        File(data, "com.other.app/cache/d.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }

        val screen = open()
        val adapter = screen.videoInfoAdapter
        settle { adapter.getGroupItems().isNotEmpty() }
        // Expects exactly two groups, in this order; the third app adds none.
        assertEquals(listOf("抖音", "快手"), adapter.getGroupItems().map { it.name })
        // Compared sorted, since the order of the children is not checked.
        assertEquals(douyin.map { it.path }.sorted(), adapter.getGroupItems()[0].children.map { it.file.path }.sorted())

        val list = screen.mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Checks the group at position 0, which holds the first app's files.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checked).performClick()
        // The button drops clicks in the first 500 ms of the clock, which Robolectric starts near 0.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        screen.mBinding.button.performClick()

        // The result appears once the deletion is done.
        assertTrue(result(screen) != null)
        assertFalse(douyin.any { it.exists() })
        assertTrue(kuaishou.exists())
        // The deleted files must also drop out of the shared file tree list.
        assertFalse(CleanerApplication.fileTrees.any { it.path == douyin[0].path })
    }

    @Test
    fun listsEachVideoOfAFolderThatHoldsTwo() {
        val data = File(Environment.getExternalStorageDirectory(), "Android/data")
        val videos = listOf("c.mp4", "e.mp4").map { File(data, "com.smile.gifmaker/cache/$it") }
        videos.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(100)) }

        val adapter = open().videoInfoAdapter
        settle { adapter.getGroupItems().isNotEmpty() }
        // The two videos in one folder appear as separate children of a single group.
        assertEquals(videos.map { it.path }, adapter.getGroupItems().single().children.map { it.file.path }.sorted())
    }

    @Test
    fun saysSoWhenNoVideoIsFound() {
        val screen = open()
        // With no files, the scan ends on the result.
        val shown = result(screen)!!
        assertTrue(screen.mBinding.icon.visibility == View.VISIBLE)
        // The result shows its nothing-found message.
        assertTrue(texts(shown.requireView()).contains("未扫描到缓存文件"))
    }
}
