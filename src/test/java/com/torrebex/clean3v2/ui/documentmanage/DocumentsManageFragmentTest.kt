/*
 * Drives the document manager end to end under Robolectric. Fake media-store rows for five office
 * formats and one audio file are installed, the screen is reached through the host's nav graph,
 * and each of the five pager tabs must list only its own format. The first row is then opened
 * through an ACTION_VIEW intent, checked, and deleted through the dialog, and the test waits for
 * the result fragment and the emptied tab.
 */
package com.torrebex.clean3v2.ui.documentmanage

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.MediaStoreRows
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
class DocumentsManageFragmentTest {

    @Before
    fun prepareDevice() = Device.prepare(RuntimeEnvironment.getApplication())

    /**
     * Polls the condition up to 100 times, sleeping 20 ms and advancing the main looper 20 ms
     * between tries so background loading can post back. On timeout it returns quietly, and the
     * assertions that follow report the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun tabsListTheirDocumentsOpenOneAndDeleteTheChecked() {
        val media = MediaStoreRows.install()
        val dir = File(Environment.getExternalStorageDirectory(), "Documents")
        // Sizes grow with the index: a.txt gets 1000 bytes, b.pdf 2000, and so on up to e.ppt at
        // 5000. Tab i is later matched against files[i] in this order.
        val files = listOf("a.txt" to "text/plain", "b.pdf" to "application/pdf",
            "c.docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "d.xls" to "application/vnd.ms-excel", "e.ppt" to "application/vnd.ms-powerpoint")
            .mapIndexed { i, (name, mime) -> File(dir, name).also { media.add(it, mime, 1000 * (i + 1)) } }
        // Audio has no document tab, so this row must appear in none of the five lists.
        media.add(File(dir, "song.mp3"), "audio/mpeg", 10)

        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.action_mainFragment_to_documentsManageFragment)
        ShadowLooper.idleMainLooper()
        val screen = navHost.childFragmentManager.fragments.last() as DocumentsManageFragment
        val pager = screen.binding.pager
        // Tab fragments are taken from the pager adapter by positions 0 to 4, the same order as
        // the titles asserted below.
        val tabs = (0 until 5).map { (pager.adapter as FragmentPagerAdapter).getItem(it) as DocumentCategoryFragment }
        settle { tabs.all { it.adapter.items().isNotEmpty() } }

        assertEquals(listOf("TXT", "PDF", "Word", "Excel", "PPT"), (0 until 5).map { pager.adapter!!.getPageTitle(it) })
        tabs.forEachIndexed { i, tab ->
            assertEquals(listOf(files[i].path), tab.adapter.items().map { it.filePath })
            assertEquals(1000L * (i + 1), tab.adapter.items().single().fileSize)
        }

        val list = (tabs[0].requireView() as ViewGroup).getChildAt(0) as RecyclerView
        // The list is measured and laid out by hand so it creates view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // FIND_VIEWS_WITH_TEXT matches labels that contain the text, so the single hit for 1000B
        // is the row's size label, which must equal the item's formatSize.
        val sizeText = ArrayList<View>().also { row.findViewsWithText(it, "1000B", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(tabs[0].adapter.items().single().formatSize, (sizeText.single() as TextView).text)
        row.performClick()
        val view = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        assertEquals("content", view.data!!.scheme)

        // Only the first row is checked, so the info text turns into the 清理( button, and after the
        // positive dialog button only a.txt may be removed from disk.
        row.findViewById<View>(R.id.document_selected_state).performClick()
        assertTrue(screen.binding.infoText.text.startsWith("清理("))
        screen.binding.infoText.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { screen.childFragmentManager.fragments.any { it is ResultFragment } }

        assertTrue(screen.binding.resultContainer.visibility == View.VISIBLE)
        assertTrue(screen.childFragmentManager.fragments.any { it is ResultFragment })
        assertFalse(files[0].exists())
        assertTrue(files.drop(1).all { it.exists() })
        // Six media rows were installed and one document deleted, leaving five ids.
        assertEquals(5, media.ids().size)
        settle { tabs[0].adapter.items().isEmpty() }
        assertEquals(0, tabs[0].adapter.items().size)
    }
}
