/*
 * Lists the local documents that match a suffix set passed in the arguments, and lets the user
 * open or check them. On start, the view model searches for those suffixes, and its documents
 * LiveData fills the adapter and shows or hides the empty placeholder. When the adapter's
 * selection changes, the byte size it reports is forwarded to the listener given to newInstance.
 * The host reads the checked files with getFiles or searches again with loadFiles.
 */
package com.torrebex.clean3v2.ui.documentmanage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentDocumentCategoryBinding
import com.torrebex.clean3v2.entity.LocalDocumentFile
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanAdapter
import dagger.hilt.android.AndroidEntryPoint
import opener.FileOpener
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class DocumentCategoryFragment : Hilt_DocumentCategoryFragment<FragmentDocumentCategoryBinding>() {
    companion object {
        fun newInstance(suffixList: Array<String>, l: WxQQCleanAdapter.SelectionListener) =
            DocumentCategoryFragment().apply {
                arguments = bundleOf("suffixList" to suffixList)
                // The listener is a plain field, not an argument, so after the system recreates
                // the fragment it is null and selection changes are not forwarded.
                itemListener = l
            }
    }

    private val suffixList by lazy {
        // If the arguments or the array are missing, this gives an empty array instead of null.
        arguments?.getStringArray("suffixList").orEmpty()
    }

    private val viewModel by viewModels<DocumentsManageViewModel>()

    @Inject
    lateinit var adapter: DocumentListAdapter

    private var itemListener: WxQQCleanAdapter.SelectionListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_document_category
    }

    override fun setupViews() {
        adapter.selectionListener = WxQQCleanAdapter.SelectionListener {
            notifyItemSelected(it)
        }
        mBinding.setAdapter(adapter)
        // Tapping a row opens its file by position, and the second lambda argument is ignored.
        mBinding.setModel { position, _ ->
            openFile(position)
        }
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        viewModel.searchDocument(suffixList)
    }

    override fun observeData() {
        viewModel.documents.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            mBinding.emptyPlaceholder.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun openFile(position: Int) {
        // If no item exists at the position, nothing is opened.
        adapter.getItem(position)?.let {
            FileOpener.openFile(hostActivity, File(it.filePath))
        }
    }

    private fun notifyItemSelected(byteSize: Long) {
        itemListener?.onSelectionChanged(byteSize)
    }

    fun getFiles(): List<LocalDocumentFile> {
        return adapter.getCheckedFiles()
    }

    /**
     * Runs the same search as initFragment with the same suffixes. The result replaces the adapter
     * items through the documents observer.
     */
    fun loadFiles() {
        viewModel.searchDocument(suffixList)
    }
}
