/*
 * Browses the device's file system one folder at a time in a list. start() passes a path as the
 * "path" extra. initView reads it, moves up to the containing folder when the path names a file,
 * and fills the adapter with the result of listSorted. Tapping a folder, or the toolbar's
 * back-to-parent item, replaces mCurrentParentFile and reloads the list, so that field always
 * holds the folder on screen. Tapping a file hands it to OpenFilTypeUtil, which may ask the user
 * for a mime type through a MimeTypeChooser dialog.
 */
package com.dorratia.cn3.ui.newfilemanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import com.torrebex.antivirus.supercleaner.R
import com.dorratia.base.util.ToastUtil
import com.dorratia.cn3.newbase.BaseActivity
import com.dorratia.cn3.newbase.replaceActionBar
import com.dorratia.cn3.newbase.scrollToTop
import com.dorratia.cn3.util.format.OpenFilTypeUtil
import kotlinx.android.synthetic.main.activity_file_manager.*
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * The default argument lets Kotlin generate the no-argument constructor the framework uses, so
 * layoutRes is normally activity_file_manager.
 */
class FileManagerActivity(private var layoutRes: Int = R.layout.activity_file_manager) : BaseActivity() {

    /**
     * Holds the folder being listed; it is assigned in initView and changed only by the two
     * navigation paths below.
     */
    private lateinit var mCurrentParentFile: File

    companion object {
        fun start(context: Context, absolutePath: String) {
            val intent = Intent(context, FileManagerActivity::class.java)
            intent.putExtra("path", absolutePath)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        replaceActionBar(file_manager_appbar)
        // The extra must be present, as start() sets it; a null string makes File's constructor
        // throw.
        mCurrentParentFile = File(intent.getStringExtra("path"))
        if (mCurrentParentFile.isFile) {
            mCurrentParentFile = mCurrentParentFile.parentFile
        }
        file_absolute_path.text = mCurrentParentFile.absolutePath
        file_list.adapter = fileAdapter
        fileAdapter.setItems(listSorted(mCurrentParentFile))
        setItemClickListener()
    }

    override fun getLayoutRes() = layoutRes

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.file_manager_toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.file_back_to_parent) {
            // File equality compares path strings, so the climb stops only when the current path
            // exactly matches the external storage root.
            if (mCurrentParentFile == Environment.getExternalStorageDirectory()) {
                ToastUtil.show(this, "已经到达最外层文件夹")
                return true
            }
            mCurrentParentFile = mCurrentParentFile.parentFile
            file_absolute_path.text = mCurrentParentFile.path
            fileAdapter.setItems(listSorted(mCurrentParentFile))
            file_list.scrollToTop()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter is created on first use, which happens in initView when it is attached to
     * file_list.
     */
    private val fileAdapter by lazy { FileManagerAdapter() }

    private fun setItemClickListener() {
        fileAdapter.setOnItemClickListener { _, position ->
            val file = fileAdapter.getItem(position)
            if (file != null) {
                // Opening a folder repeats the same three steps as going up: update the field, the
                // path label and the list, then scroll back to the top.
                if (file.isDirectory) {
                    mCurrentParentFile = file
                    file_absolute_path.text = mCurrentParentFile.absolutePath
                    fileAdapter.setItems(listSorted(mCurrentParentFile))
                    file_list.scrollToTop()
                } else {
                    // Called back when the file's mime type cannot be resolved, so the user picks one
                    OpenFilTypeUtil.openFile(this, file) { unknownMimeTypeFile ->
                        val dialog = MimeTypeChooser()
                        dialog.setCallback { mimeType ->
                            OpenFilTypeUtil.setMimeType(this, unknownMimeTypeFile, mimeType)
                            dialog.dismiss()
                        }
                        dialog.showSafely(supportFragmentManager, "mime_chooser")
                    }
                }
            }
        }
    }


    // Groups the entries into directories and files, each group sorted by lower-cased name
    private fun listSorted(path: File): List<File> {
        val array = ArrayList<File>()
        val list = path.listFiles()
        // listFiles returns null for a non-directory or on an I/O error, and the result is then an
        // empty list.
        if (list != null) {
            // groupBy keeps keys in first-seen order. If listFiles yields [b.txt, Docs, a.txt],
            // the files come first as [a.txt, b.txt], then [Docs].
            val sortMap = list.groupBy { it.isDirectory }
            for ((_, list) in sortMap) {
                array.addAll(list.sortedWith(FileNameComparator()))
            }
        }
        return array
    }

    class FileNameComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            // Lower-casing makes "B" and "a" sort as "a", "B"; compareValues then orders the
            // strings by character code.
            val x = o1.name.toLowerCase(Locale.getDefault())
            val y = o2.name.toLowerCase(Locale.getDefault())
            return compareValues(x, y)
        }
    }
}
