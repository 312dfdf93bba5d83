/*
 * Exercises the file manager on a small tree in external storage: Docs with a 300-byte a.txt, an
 * empty Target, and a one-byte c.txt at the root. The screen is always reached through Home's row
 * after the host's storage scan has finished. Helpers find rows in the RecyclerView by exact text,
 * climb from a label to its row or its clickable ancestor, and poll the main looper until the list
 * shows what a test expects. The tests cover browsing and Back, copy and move through the
 * directory dialog, the More actions, delete, creating entries, and rescanning.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.databinding.DialogDirectoryChooseBindingImpl
import com.torrebex.clean3v2.ui.home.HomeFragment
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.main.MainFragment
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import util.FileSizeFormatter
import java.io.File

/** The file manager reached from Home's file-analysis row, on a folder tree made in external storage. */
@RunWith(RobolectricTestRunner::class)
class FileManagerFragmentTest {

    private lateinit var host: HostActivity
    private lateinit var screen: FileManagerFragment
    /**
     * A getter, so every use reads the storage root the shadow environment reports at that moment.
     */
    private val root get() = Environment.getExternalStorageDirectory()
    private val navController get() = (host.supportFragmentManager.fragments.first() as NavHostFragment).navController

    @Before
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        Device.prepare(app)
        // The all-files access that copy, move and delete ask for is held.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        File(root, "Docs").mkdirs()
        File(root, "Docs/a.txt").writeBytes(ByteArray(300))
        File(root, "Target").mkdirs()
        File(root, "c.txt").writeText("c")
    }

    /**
     * Idles the main looper before each check so posted UI work runs, then sleeps 10 ms for
     * background threads. After 300 tries the final assertTrue fails the test instead of returning
     * silently.
     */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private val list: RecyclerView get() = screen.mBinding.listView

    /**
     * Takes the first text of each attached row, which is the entry name; rows not currently laid
     * out as children are not seen.
     */
    private fun names() = (0 until list.childCount).map { textsOf(list.getChildAt(it)).first() }

    private fun textsOf(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any label containing the text, so the exact-equality filter
     * keeps a name from matching a longer label. The loop then climbs from the label to the list's
     * direct child, which is the row view.
     */
    private fun row(name: String, rv: RecyclerView = list): View {
        val found = ArrayList<View>()
        rv.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        var v = found.first { (it as TextView).text == name }
        while (v.parent !== rv) v = v.parent as View
        return v
    }

    /**
     * True only when every name is an exact label somewhere in the list.
     */
    private fun shows(vararg names: String): Boolean = names.all { n ->
        val found = ArrayList<View>()
        list.findViewsWithText(found, n, View.FIND_VIEWS_WITH_TEXT)
        found.any { (it as TextView).text == n }
    }

    private fun click(v: View) {
        v.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Taps the row's state_checker view, which marks the entry for the bottom-bar actions.
     */
    private fun check(name: String) = click(row(name).findViewById<View>(R.id.state_checker)!!)

    /**
     * Returns the first view whose text contains the label, with no exact match, so a label must
     * be unique within the parent.
     */
    private fun button(parent: View, text: String): View {
        val found = ArrayList<View>()
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    /** Starts the app, waits for the storage scan and opens the file manager from Home's row. */
    private fun openFromHome() {
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Waits for scanFinished on the host view model, then finds Home's file-analysis label. It
        // climbs to the first ancestor with a click listener because the label itself need not be
        // clickable.
        val viewModel = ViewModelProvider(host)[AppHostViewModel::class.java]
        settle { viewModel.scanFinished.value == true }
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        val home = (navHost.childFragmentManager.fragments.last() as MainFragment)
            .childFragmentManager.fragments.first { it is HomeFragment }.requireView()
        var v = button(home, host.getString(R.string.file_analysis))
        while (!v.hasOnClickListeners()) v = v.parent as View
        click(v)
        assertEquals(R.id.fileManagerFragment, navController.currentDestination!!.id)
        screen = navHost.childFragmentManager.fragments.last() as FileManagerFragment
        settle { shows("Docs", "Target", "c.txt") }
    }

    @Test
    fun browsesIntoAFolderAndBackUp() {
        openFromHome()
        // The folder row shows the size of its contents, here the 300-byte a.txt formatted by
        // FileSizeFormatter.
        assertTrue(textsOf(row("Docs")).contains(FileSizeFormatter.format(300L)))

        click(row("Docs"))
        settle { names() == listOf("a.txt") }
        // Inside a folder the subtitle shows its absolute path; after Back it shows the root path
        // again.
        assertEquals(File(root, "Docs").path, screen.mBinding.subtitle.text.toString())

        host.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settle { shows("Docs", "Target", "c.txt") }
        assertEquals(root.path, screen.mBinding.subtitle.text.toString())

        // At the top level Back leaves the screen.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainFragment, navController.currentDestination!!.id)
    }

    /**
     * Taps the bottom-bar action, finds the dialog by its directory_choose tag, and taps the
     * folder row so the dialog's title shows that folder's path. Tapping the title confirms the
     * choice.
     */
    private fun chooseDirectory(bottomText: String, folder: String) {
        click(button(screen.mBinding.bottomBar.root, bottomText))
        val dialog = screen.childFragmentManager.findFragmentByTag("directory_choose") as DirectoryChooseDialog
        click(row(folder, (dialog.mBinding as DialogDirectoryChooseBindingImpl).recyclerView))
        assertEquals(File(root, folder).path, dialog.mBinding.titleText.text.toString())
        click(dialog.mBinding.titleText)
    }

    @Test
    fun copiesAndMovesCheckedFilesToTheChosenFolder() {
        // Target already holds a c.txt containing "old", so the copy must overwrite it with the
        // root file's "c" while the source stays in place.
        File(root, "Target/c.txt").writeText("old")
        openFromHome()
        check("c.txt")
        chooseDirectory("复制到", "Target")
        settle { File(root, "Target/c.txt").readText() == "c" }
        assertTrue(File(root, "c.txt").isFile)

        // Waits until the list is shown and the progress bar is GONE, so the move starts only
        // after the copy has ended.
        settle { shows("c.txt") && screen.mBinding.progress.visibility == View.GONE }
        check("c.txt")
        chooseDirectory("移动到", "Docs")
        settle { File(root, "Docs/c.txt").isFile && !File(root, "c.txt").exists() }
    }

    @Test
    fun deletesSharesAndCopiesThePathOfTheCheckedFile() {
        openFromHome()
        check("c.txt")
        // More is tapped before each action taken from the moreActions panel.
        click(button(screen.mBinding.bottomBar.root, "更多"))
        click(button(screen.mBinding.moreActions.root, "复制路径"))
        val clipboard = host.getSystemService(ClipboardManager::class.java)
        assertEquals(File(root, "c.txt").path, clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        click(button(screen.mBinding.bottomBar.root, "更多"))
        click(button(screen.mBinding.moreActions.root, "分享"))
        assertEquals(Intent.ACTION_SEND, shadowOf(host).nextStartedActivity.action)

        click(button(screen.mBinding.bottomBar.root, "删除"))
        // Delete is not confirmed through any dialog here; the file must disappear from both disk
        // and the list.
        settle { !File(root, "c.txt").exists() && !shows("c.txt") }
    }

    /**
     * Opens the create_file dialog from the toolbar menu. The radio button set true makes a file
     * and false makes a folder, and the name is confirmed with the dialog_ensure button.
     */
    private fun create(name: String, asFile: Boolean) {
        screen.mBinding.toolbar.menu.performIdentifierAction(R.id.create_file, 0)
        ShadowLooper.idleMainLooper()
        val dialog = screen.childFragmentManager.findFragmentByTag("create_file") as FileCreateDialog
        dialog.mBinding.radioButton.isChecked = asFile
        dialog.mBinding.newFileNameEdit.setText(name)
        click(button(dialog.mBinding.root, host.getString(R.string.dialog_ensure)))
    }

    @Test
    fun createsFilesAndFoldersAndRefusesEmptyOrExistingNames() {
        openFromHome()
        create("new.txt", true)
        assertTrue(File(root, "new.txt").isFile)
        settle { shows("new.txt") }
        create("NewDir", false)
        assertTrue(File(root, "NewDir").isDirectory)

        // An empty name and the existing c.txt must each be refused with its own toast.
        create("", true)
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast())
        create("c.txt", true)
        assertEquals("创建失败，请检查是否有权限，或者文件已存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rescanShowsWhatChangedOnDisk() {
        openFromHome()
        click(row("Docs"))
        settle { names() == listOf("a.txt") }
        // b.txt is written after the folder is listed, so it can only appear once refresh_list
        // reads the disk again. The progress bar must not be left visible afterwards.
        File(root, "Docs/b.txt").writeText("b")
        screen.mBinding.toolbar.menu.performIdentifierAction(R.id.refresh_list, 0)
        settle { shows("a.txt", "b.txt") }
        assertFalse(screen.mBinding.progress.visibility == View.VISIBLE)
    }
}
