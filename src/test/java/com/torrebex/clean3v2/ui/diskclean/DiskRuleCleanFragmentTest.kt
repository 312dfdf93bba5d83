/*
 * Writes junk files under a per-test external storage root, waits for the host's first-launch
 * storage scan, then opens the junk clean screen and reads it only through the texts currently
 * shown. The main test checks grouping and sizes, unchecks one file in the file-list dialog,
 * cleans, and checks which files remain. The other two tests cover a scan that finds nothing and
 * the progress view while scanning. waitFor polls with real sleeps and looper time and fails if
 * its condition never holds.
 */
package com.torrebex.clean3v2.ui.diskclean

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.DocumentsContract
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.Device
import com.torrebex.clean3v2.databinding.DialogDiskCleaFileListBindingImpl
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.result.ResultFragment
import constant.AppConstant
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
import kotlin.math.ceil

/** Junk clean: app-data paths and clean rules matched against the scanned storage. */
@RunWith(RobolectricTestRunner::class)
class DiskRuleCleanFragmentTest {
    /**
     * A getter, so every use reads the current test's root.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun prepare() {
        Device.prepare(RuntimeEnvironment.getApplication())
        // A device has one storage root; Robolectric gives each test its own.
        AppConstant.PUBLIC_DATA = File(root, "Android/data").path
    }

    /**
     * Creates the parent directories and writes size zero bytes, so each file's length is exactly
     * size.
     */
    private fun file(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    private fun waitFor(check: () -> Boolean) {
        // Up to 300 rounds, about 3 s of real sleep and 15 s of looper time, then asserts so that
        // a timeout fails at the wait.
        repeat(300) {
            if (check()) return
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        assertTrue(check())
    }

    private fun shownTexts(view: View): List<String> = when {
        // isShown is false if the view or any ancestor is not visible, so hidden parts of the
        // screen are left out.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the screen once the first-launch scan is done; [settle] false runs the screen's start alone. */
    private fun open(settle: Boolean = true): DiskRuleCleanFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Comparing with true also treats a null value as not finished.
        waitFor { host.getAppViewModel.scanFinished.value == true }
        val navHost = host.supportFragmentManager.fragments.first() as NavHostFragment
        navHost.navController.navigate(R.id.action_mainFragment_to_diskRuleCleanFragment)
        // Without settling, only the fragment transaction runs, so the screen has started but none
        // of its posted work has run yet.
        if (settle) ShadowLooper.idleMainLooper() else navHost.childFragmentManager.executePendingTransactions()
        return navHost.childFragmentManager.fragments.last() as DiskRuleCleanFragment
    }

    /**
     * Null if the position is not laid out; the !! then throws.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsJunkGroupsAndDeletesTheCheckedFiles() {
        // Records a persisted read and write grant on the Android/data document tree before the
        // screen opens.
        RuntimeEnvironment.getApplication().contentResolver.takePersistableUriPermission(
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        val cached = file("Android/data/com.sina.weibo/cache/a.dat", 2048)
        val kept = file("Android/data/com.sina.weibo/cache/b.dat", 1024)
        val log = file("Android/data/com.sina.weibo/files/x.log", 512)
        // keep.txt, 100 B, is never counted and survives the clean.
        val other = file("Android/data/com.sina.weibo/files/keep.txt", 100)

        val screen = open()
        val list = screen.mBinding.recyclerView
        // 2048 + 1024 + 512 = 3584 B, shown as 3.5KB, over three list items.
        waitFor { list.adapter!!.itemCount == 3 && list.isShown && shownTexts(screen.requireView()).contains("一键清理 3.5KB") }
        val texts = shownTexts(list)
        // The cache entry sums a.dat and b.dat, 3072 B shown as 3.0KB; the log entry is x.log
        // alone.
        assertTrue(texts.containsAll(listOf("其它", "缓存文件", "3.0KB", "微博 日志文件", "512B")))

        // Item 1 is the cache entry; tapping it opens its file list as a dialog tagged disk_list.
        row(list, 1).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.childFragmentManager.findFragmentByTag("disk_list") as DiskCleanFileListDialog
        val binding = dialog.mBinding as DialogDiskCleaFileListBindingImpl
        val files = binding.recyclerView
        waitFor { files.adapter!!.itemCount == 2 }
        assertTrue(shownTexts(files).containsAll(listOf("a.dat", "b.dat")))
        // Toggles b.dat, the second file, off.
        row(files, 1).findViewById<View>(R.id.checked).performClick()
        binding.closeButton.performClick()
        ShadowLooper.idleMainLooper()
        // 3584 − 1024 = 2560 B, shown as 2.5KB.
        assertTrue(shownTexts(screen.requireView()).contains("一键清理 2.5KB"))
        // a partly checked child leaves its group unchecked
        assertFalse(row(list, 0).findViewById<View>(R.id.checked).isSelected)

        // Tapping the result text starts the clean.
        screen.mBinding.resultText.performClick()
        waitFor { screen.childFragmentManager.fragments.any { it is ResultFragment && it.isResumed } }
        assertFalse(cached.exists() || log.exists())
        // b.dat was unchecked and keep.txt never listed, so both remain.
        assertTrue(kept.exists() && other.exists())
        ShadowLooper.idleMainLooper()
        // One more idle after the result resumes lets it show its hint.
        assertTrue(shownTexts(screen.requireView()).contains(screen.getString(R.string.result_hint)))
    }

    @Test
    fun saysSoWhenNothingIsFound() {
        // No junk files are written, so the scan finds nothing to list.
        val screen = open()
        waitFor { screen.childFragmentManager.fragments.any { it is ResultFragment && it.isResumed } }
        ShadowLooper.idleMainLooper()
        assertTrue(shownTexts(screen.requireView()).contains("未扫描到缓存文件"))
    }

    @Test
    fun showsTheStorageScansProgress() {
        // Gives the storage scan a file to walk.
        file("Download/a.log", 10)
        val screen = open(settle = false)
        val progress = screen.mBinding.progressView
        // Read before the looper runs, so the subtitle names the storage root the scan is
        // visiting.
        assertTrue(progress.subTitle.startsWith("正在扫描: " + root.path))

        // a subtitle far wider than the view (about two characters wide) is still drawn
        val width = 2 * ceil(progress.subTitlePaint.measureText(progress.subTitle) / progress.subTitle.length).toInt()
        // Measured exactly at that width and 200 px tall, far narrower than the subtitle text.
        progress.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        progress.layout(0, 0, width, 200)
        // Passes if drawing the clipped subtitle does not throw.
        progress.draw(Canvas(Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888)))
    }
}
