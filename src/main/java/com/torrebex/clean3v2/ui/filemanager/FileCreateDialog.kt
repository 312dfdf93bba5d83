/*
 * Dialog that creates a new file or folder inside a folder path passed through its arguments, with
 * a radio button choosing between the two. createItem takes one of two routes. For paths that
 * FileSizeFormatter flags as needing DocumentFile on API 30 and above, it creates the item through
 * the DocumentFile from AppDataAccess; otherwise it uses java.io.File directly. On success it runs
 * the refresh callback given to show and dismisses; on any failure it stays open and shows a
 * toast.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.DialogFileCreateBinding
import com.kk.android.comvvmhelper.ui.BaseDialogFragment
import mime.MimeTypes
import util.AppDataAccess
import util.FileSizeFormatter
import v4.DialogWidth
import java.io.File

@DialogWidth(widthFraction = 0.9f)
class FileCreateDialog : BaseDialogFragment<DialogFileCreateBinding>() {

    private val mParentPath by lazy {
        // The path is read from arguments, so it survives recreation; it becomes an empty string
        // when arguments are missing.
        arguments?.getString(KEY_PATH).orEmpty()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_file_create
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
    }

    override fun bindVariables() {
        mBinding.setDialog(this)
    }

    fun createItem() {
        val newFileName = mBinding.newFileNameEdit.text.toString()
        val context = requireContext()

        // The success branch returns early, so only failure paths reach the toast below.
        val failText = when {
            newFileName.isBlank() -> "请输入文件名"
            else -> {
                val parentFile = File(mParentPath)
                val isFile = mBinding.radioButton.isChecked

                // Despite its name, exists is true only when creation succeeded.
                val exists = if (FileSizeFormatter.needsDocumentFile(mParentPath) && Build.VERSION.SDK_INT >= 30) {
                    val parent = AppDataAccess.getDocumentFile(context, parentFile)
                    if (parent != null) {
                        if (isFile) {
                            val mimeType = MimeTypes.fromFileName(newFileName)
                            val newFile = parent.createFile(mimeType, newFileName)
                            newFile != null
                        } else {
                            val newDirectory = parent.createDirectory(newFileName)
                            newDirectory != null
                        }
                    } else {
                        false
                    }
                } else {
                    try {
                        if (isFile) {
                            val newFile = File(parentFile, newFileName)
                            // createNewFile returns false when the name already exists and throws
                            // when the parent is missing or unwritable; the catch turns both cases
                            // into failure.
                            newFile.createNewFile()
                        } else {
                            val newDirectory = File(parentFile, newFileName)
                            // mkdirs also creates missing parent folders, and it returns false
                            // when the directory already exists.
                            newDirectory.mkdirs()
                        }
                    } catch (e: Exception) {
                        false
                    }
                }

                if (exists) {
                    // The callback lives in memory only, so after the dialog is recreated a
                    // successful creation dismisses without refreshing.
                    refreshCallback?.invoke()
                    dismissAllowingStateLoss()
                    return
                }

                "创建失败，请检查是否有权限，或者文件已存在"
            }
        }

        Toast.makeText(context, failText, Toast.LENGTH_SHORT).show()
    }

    private var refreshCallback: (() -> Unit)? = null

    companion object {
        private const val KEY_PATH = "folderPath"

        fun show(
            folder: String,
            manager: FragmentManager,
            refresh: () -> Unit,
        ) {
            val dialog = FileCreateDialog()
            // Only the path goes into the bundle; the refresh lambda cannot be stored there.
            dialog.arguments = bundleOf(KEY_PATH to folder)
            setRefreshCallback(dialog, refresh)
            dialog.show(manager, "create_file")
        }

        private fun setRefreshCallback(dialog: FileCreateDialog, refresh: () -> Unit) {
            dialog.refreshCallback = refresh
        }
    }
}
