/*
 * Drives DocumentManagerActivity's TXT tab against two text files and a PDF registered in
 * MediaStoreRows. openTxtTab installs the rows, starts the screen, and finds the tab whose "type"
 * argument is 0. It returns that tab with its list once the list shows two entries, so the PDF
 * must be left out. The tests click rows and check boxes, then call deleteTheChecked, which
 * presses the delete control and the positive button of the dialog it opens.
 */
package com.dorratia.cn3.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import com.dorratia.cn3.OldScreens
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.MediaStoreRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** DocumentManagerActivity's TXT tab on documents made in storage and the media store. */
@RunWith(RobolectricTestRunner::class)
class DocumentManagerActivityTest {
    /**
     * These are getters evaluated on every access, so the paths always follow the external storage
     * directory of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dir get() = File(Environment.getExternalStorageDirectory(), "Documents")
    private val a get() = File(dir, "a.txt")
    private val b get() = File(dir, "b.txt")

    /** Starts the screen on a.txt, b.txt and c.pdf and waits for the TXT tab to list the two texts. */
    private fun openTxtTab(): Triple<DocumentManagerActivity, Fragment, RecyclerView> {
        val media = MediaStoreRows.install().also { OldScreens.clearFileProviderRoots() }
        // The sizes 10, 20 and 30 are distinct per row. c.pdf gets a PDF type so that the TXT
        // tab's count of 2 shows it was filtered out.
        media.add(a, "text/plain", 10)
        media.add(b, "text/plain", 20)
        media.add(File(dir, "c.pdf"), "application/pdf", 30)
        val screen = OldScreens.start(Intent(app, DocumentManagerActivity::class.java)) as DocumentManagerActivity
        // first throws if no fragment has type 0, and the !! fails at once for a fragment without
        // arguments.
        val txtTab = screen.supportFragmentManager.fragments.first { it.arguments!!.getInt("type") == 0 }
        val list = txtTab.view!!.findViewById<RecyclerView>(R.id.document_list)
        // The tab fills its list after starting, so the helper gives settle the condition that
        // both text files are listed.
        OldScreens.settle { list.adapter!!.itemCount == 2 }
        return Triple(screen, txtTab, list)
    }

    private fun deleteTheChecked(txtTab: Fragment) {
        // The latest dialog must be the support AlertDialog; the cast throws if the delete control
        // showed any other kind.
        txtTab.view!!.findViewById<View>(R.id.delete_documents).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun listsTheTextFilesOpensOneAndDeletesTheChecked() {
        val (screen, txtTab, list) = openTxtTab()

        OldScreens.row(list, "a.txt").performClick()
        val open = shadowOf(screen).nextStartedActivity
        // Tapping a row must start a viewer intent typed text/plain whose data URI uses the app's
        // own authority, the package name followed by ".CustomFileProvider".
        assertEquals("text/plain", open.type)
        assertEquals("${app.packageName}.CustomFileProvider", open.data!!.authority)

        // Only a.txt is checked, so deleting must remove a.txt, keep b.txt on disk, and leave one
        // row.
        OldScreens.row(list, "a.txt").findViewById<View>(R.id.document_selected_state).performClick()
        deleteTheChecked(txtTab)
        OldScreens.settle { !a.exists() && list.adapter!!.itemCount == 1 }
        assertTrue(b.exists())
    }

    @Test
    fun uncheckingOneOfAllCheckedKeepsTheOthersCheckedAndDeletesThem() {
        val (_, txtTab, list) = openTxtTab()

        // Three clicks in a row: check a, check b, then uncheck a. The net selection is b alone,
        // and the assertion below shows that unchecking a did not clear b's box.
        OldScreens.row(list, "a.txt").findViewById<View>(R.id.document_selected_state).performClick()
        OldScreens.row(list, "b.txt").findViewById<View>(R.id.document_selected_state).performClick()
        OldScreens.row(list, "a.txt").findViewById<View>(R.id.document_selected_state).performClick()
        assertTrue(OldScreens.row(list, "b.txt").findViewById<CheckBox>(R.id.document_selected_state).isChecked)

        deleteTheChecked(txtTab)
        // Only b, the one still checked, may go; a was unchecked last and must remain on disk.
        OldScreens.settle { !b.exists() && list.adapter!!.itemCount == 1 }
        assertTrue(a.exists())
    }
}
