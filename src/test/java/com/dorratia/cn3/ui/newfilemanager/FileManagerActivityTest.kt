package com.dorratia.cn3.ui.newfilemanager

import android.content.Intent
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.dorratia.cn3.OldScreens
import com.torrebex.antivirus.supercleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** FileManagerActivity on a folder made in external storage. */
@RunWith(RobolectricTestRunner::class)
class FileManagerActivityTest {

    @Test
    fun listsTheFolderOpensASubfolderAndOpensFilesByType() {
        val app = RuntimeEnvironment.getApplication()
        OldScreens.clearFileProviderRoots()
        // Robolectric's MimeTypeMap starts with no mappings, so txt is added. qqq stays unmapped,
        // which sends that file down the chooser path.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val dir = File(Environment.getExternalStorageDirectory(), "Fm").apply { File(this, "Sub").mkdirs() }
        File(dir, "a.txt").writeText("a"); File(dir, "b.qqq").writeText("b"); File(dir, "Sub/c.txt").writeText("c")

        val screen = OldScreens.start(Intent(app, FileManagerActivity::class.java).putExtra("path", dir.path)) as FileManagerActivity
        val list = screen.findViewById<RecyclerView>(R.id.file_list)
        val path = screen.findViewById<TextView>(R.id.file_absolute_path)
        assertEquals(dir.path, path.text.toString())
        // Three entries: the two files and Sub. c.txt lies inside Sub and is not listed here.
        assertEquals(3, list.adapter!!.itemCount)

        OldScreens.row(list, "a.txt").performClick()
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        // The data URI's authority is the package name plus .CustomFileProvider, so the file is
        // handed over as a content URI.
        assertEquals("${app.packageName}.CustomFileProvider", view.data!!.authority)

        OldScreens.row(list, "b.qqq").performClick()
        // The chooser is a dialog fragment found by tag, so the looper is idled before the lookup.
        ShadowLooper.idleMainLooper()
        val chooser = screen.supportFragmentManager.findFragmentByTag("mime_chooser") as MimeTypeChooser
        assertNotNull(chooser.dialog)
        chooser.view!!.findViewById<TextView>(R.id.image_mime).performClick()
        assertEquals("image/*", shadowOf(screen).nextStartedActivity.type)

        OldScreens.row(list, "Sub").performClick()
        assertEquals(File(dir, "Sub").path, path.text.toString())
        // Sub holds only c.txt, hence one item.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
