/*
 * Shows the scanned files in a bottom-anchored dialog and reports which ones are still checked
 * when it closes. The list comes from the files LiveData in the activity-scoped view model, and
 * the adapter copies it. On a real dismissal, onDismiss clears that LiveData. It then passes the
 * adapter's checked flags, one per item in list order, to the callback given to show.
 */
package com.torrebex.clean3v2.ui.diskclean

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.DialogDiskCleaFileListBinding
import dagger.hilt.android.AndroidEntryPoint
import v4.DialogWidth
import javax.inject.Inject

@DialogWidth(gravity = Gravity.BOTTOM, widthType = 0)
@AndroidEntryPoint
class DiskCleanFileListDialog : Hilt_DiskCleanFileListDialog<DialogDiskCleaFileListBinding>() {
    /**
     * 弹窗关闭时回调各文件的选中状态
     */
    private var onDismissCallback: ((checkedStates: List<Boolean>) -> Unit)? = null

    /**
     * The view model is scoped to the activity, so the dialog reads and clears the same files list
     * that the hosting activity holds.
     */
    private val viewModel by activityViewModels<DiskCleanViewModel>()

    @Inject
    lateinit var diskFilesAdapter: DiskFilesAdapter

    companion object {
        /**
         * 创建弹窗
         */
        fun show(
            manager: FragmentManager,
            s: (checkedStates: List<Boolean>) -> Unit
        ) {
            val dialog = DiskCleanFileListDialog()
            // The callback is kept only in this field, not in the arguments. If the system
            // recreates the dialog, the field is null and dismissal reports nothing.
            dialog.onDismissCallback = s
            dialog.show(manager, "disk_list")
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_disk_clea_file_list
    }

    override fun bindVariables() {
        mBinding.setDialog(this)
        mBinding.setAdapter(diskFilesAdapter)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun observeData() {
        viewModel.files.observe(viewLifecycleOwner) {
            // The list is copied into a mutable list before the adapter gets it.
            diskFilesAdapter.setItems(it.toMutableList())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal caused by a configuration change neither clears the list nor fires the
        // callback, so the recreated dialog still gets its files.
        if (activity?.isChangingConfigurations == true) return
        // The list is cleared with an asynchronous post, so any later observer first sees an empty
        // list.
        viewModel.files.postValue(emptyList())
        onDismissCallback?.invoke(diskFilesAdapter.getCheckedStates())
    }
}
