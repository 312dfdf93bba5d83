/*
 * Modal dialog that lets the user walk a FileTree of directories and pick one. show stores the
 * starting node and a callback on a fresh instance, and initView then lists that node's visible
 * subdirectories. Tapping a row descends into it, navigateUp climbs to the parent, and
 * confirmSelection hands the current node to the callback and closes the dialog. mCurrentFile is
 * the single piece of navigation state that every method reads and updates.
 */
package com.torrebex.clean3v2.ui.filemanager

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.DialogDirectoryChooseBinding
import com.torrebex.clean3v2.entity.FileTree
import dagger.hilt.android.AndroidEntryPoint
import v4.DialogWidth
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
@DialogWidth(widthFraction = 0.8f, heightFraction = 0.75f)
class DirectoryChooseDialog : Hilt_DirectoryChooseDialog<DialogDirectoryChooseBinding>() {

    @Inject
    lateinit var directoryChooseAdapter: DirectoryChooseAdapter
    /**
     * Must be set through show before the dialog's view is created; a recreated instance that
     * lacks it dismisses itself in initView.
     */
    private lateinit var mCurrentFile: FileTree
    /**
     * Held only in memory, like mCurrentFile; when it is null, confirmSelection just dismisses.
     */
    private var onDirectoryChosen: ((FileTree) -> Unit)? = null

    override fun layoutId(): Int {
        return R.layout.dialog_directory_choose
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps are ignored, so the dialog closes only when code dismisses
        // it, as confirmSelection does.
        isCancelable = false
        if (!::mCurrentFile.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        updateList()
    }

    override fun bindVariables() {
        mBinding.setDialog(this)
        mBinding.setAdapter(directoryChooseAdapter)
        mBinding.setListener { position, v ->
            onItemClick(position, v)
        }
    }


    private fun onItemClick(position: Int, v: View) {
        directoryChooseAdapter.getItem(position)?.let {
            mCurrentFile = it
            updateList()
        }
    }


    fun confirmSelection() {
        onDirectoryChosen?.invoke(mCurrentFile)
        dismissAllowingStateLoss()
    }

    fun updateList() {
        mBinding.titleText.text = mCurrentFile.getAbsPath()
        // Only directories not flagged onRData are listed, and files never appear, so each tap
        // descends one level.
        val directories = mCurrentFile.children.filter { it.isDirectory && !it.onRData }
        val sortedItems = directories.sortedWith(ChildNameComparator()).toMutableList()
        directoryChooseAdapter.setItems(sortedItems)
    }

    /**
     * At the root, where parent is null, the current node stays unchanged and a toast is shown
     * instead.
     */
    fun navigateUp() {
        val parent = mCurrentFile.parent
        if (parent != null) {
            mCurrentFile = parent
            updateList()
        } else {
            Toast.makeText(requireContext(), "无法再返回上层", Toast.LENGTH_SHORT).show()
        }
    }

    private class ChildNameComparator : Comparator<FileTree> {
        override fun compare(o1: FileTree, o2: FileTree): Int {
            // Comparison ignores case, so apple sorts before Zoo, which plain string order would
            // put after it.
            return compareValues(o1.name.lowercase(Locale.ROOT), o2.name.lowercase(Locale.ROOT))
        }
    }

    companion object {

        private fun setChooseCallback(dialog: DirectoryChooseDialog, callback: (FileTree) -> Unit) {
            dialog.onDirectoryChosen = callback
        }

        private fun setCurrentFile(dialog: DirectoryChooseDialog, file: FileTree) {
            dialog.mCurrentFile = file
        }

        /**
         * Both fields are set before show, because initView dismisses any instance that lacks
         * mCurrentFile. show commits its transaction asynchronously, so the view is created after
         * these assignments.
         */
        fun show(
            baseFileTree: FileTree,
            manager: FragmentManager,
            choose: (FileTree) -> Unit,
        ) {
            val dialog = DirectoryChooseDialog()
            setChooseCallback(dialog, choose)
            setCurrentFile(dialog, baseFileTree)

            dialog.show(manager, "directory_choose")
        }
    }
}
