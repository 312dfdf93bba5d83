/*
 * Hosts five document categories in a tabbed pager, sums each category's selected byte count into
 * one clean button, and deletes the chosen files through MediaStore. Each category fragment is
 * built with its extensions and a callback that writes its total into a fixed slot of
 * selectedSizes. Each write then refreshes the button. Deleting gathers the files from every page
 * and asks for confirmation. It then removes the files in parallel on the IO dispatcher. Finally,
 * on the main thread, it reloads every page and shows a result fragment, which the next back press
 * hides.
 */
package com.torrebex.clean3v2.ui.documentmanage

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentDocumentManageBinding
import com.torrebex.clean3v2.entity.LocalDocumentFile
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.widget.ScanProgressDialog
import com.kk.android.comvvmhelper.ui.BaseFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import util.FileSizeFormatter

@AndroidEntryPoint
class DocumentsManageFragment : Hilt_DocumentsManageFragment<FragmentDocumentManageBinding>() {

    private val progressDialog by lazy {
        ScanProgressDialog.newInstance("正在清理..", cancelable = false)
    }

    /**
     * One slot per category, indexed in categoryFragments order: 0 txt, 1 pdf, 2 doc/docx, 3
     * xls/xlsx, 4 ppt/pptx.
     */
    private val selectedSizes = MutableList(5) { 0L }

    private val categoryFragments = listOf(
        DocumentCategoryFragment.newInstance(arrayOf("txt")) { updateTxtSize(it) },
        DocumentCategoryFragment.newInstance(arrayOf("pdf")) { updatePdfSize(it) },
        DocumentCategoryFragment.newInstance(arrayOf("doc", "docx")) { updateDocSize(it) },
        DocumentCategoryFragment.newInstance(arrayOf("xls", "xlsx")) { updateExcelSize(it) },
        DocumentCategoryFragment.newInstance(arrayOf("ppt", "pptx")) { updatePptSize(it) }
    )

    override fun setupViews() {
        binding.setFragment(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hostActivity.setSupportActionBar(binding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.pager.apply {
            adapter = object : BaseFragmentPagerAdapter(
                childFragmentManager,
                categoryFragments,
                hostActivity.resources.getStringArray(R.array.documents_type)
            ) {}
            // Keeps all five pages alive so their selections and size callbacks stay in place
            // while switching tabs.
            offscreenPageLimit = 5
        }
        binding.tabLayout.setupWithViewPager(binding.pager)

        // The permission request comes first; a scan starts only when permission is not needed and
        // no file tree has been built yet.
        if (hostActivity.isNeedStoragePermission) {
            hostActivity.checkAndRequestPermissions()
        } else if (CleanerApplication.fileTrees.isEmpty()) {
            hostActivity.startScan()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_document_manage

    /**
     * Back is taken over only while the result view is showing, and onBackIntercepted just hides
     * it.
     */
    override fun interceptsBackPress(): Boolean {
        return binding.resultContainer.visibility == View.VISIBLE
    }

    override fun onBackIntercepted() {
        if (binding.resultContainer.visibility == View.VISIBLE) {
            binding.resultContainer.visibility = View.GONE
        }
    }

    private fun updateTxtSize(size: Long) {
        selectedSizes[0] = size
        refreshCleanButton()
    }

    private fun updatePdfSize(size: Long) {
        selectedSizes[1] = size
        refreshCleanButton()
    }

    private fun updateDocSize(size: Long) {
        selectedSizes[2] = size
        refreshCleanButton()
    }

    private fun updateExcelSize(size: Long) {
        selectedSizes[3] = size
        refreshCleanButton()
    }

    private fun updatePptSize(size: Long) {
        selectedSizes[4] = size
        refreshCleanButton()
    }

    fun deleteFiles() {
        val selectedFiles = mutableListOf<LocalDocumentFile>()
        categoryFragments.forEach { fragment ->
            selectedFiles.addAll(fragment.getFiles())
        }
        // With nothing selected on any page, no dialog is shown.
        if (selectedFiles.isEmpty()) return
        hostActivity.alert(
            "文件删除后将找不回，确认删除?",
            "温馨提示"
        ) {
            negativeButton(android.R.string.cancel) {}
            positiveButton(android.R.string.ok) {
                // Deletion starts only after the user confirms, using the list gathered before the
                // dialog opened.
                this@DocumentsManageFragment.launch(Dispatchers.IO) {
                    deleteFilesExec(selectedFiles)
                }
            }
        }.show()
    }

    private fun refreshCleanButton() {
        val totalSize = selectedSizes.sum()
        // For example, slots 1024, 0, 2048, 0, 0 give 3072, which enables the button and shows the
        // formatted size. A total of 0 shows the bare label and disables the button.
        binding.infoText.text = if (totalSize == 0L) "清理" else "清理(${FileSizeFormatter.format(totalSize)})"
        binding.infoText.isEnabled = totalSize > 0
    }

    private fun deleteFile(file: LocalDocumentFile): Int {
        // Builds the file's URI in the external Files collection from its id; delete returns the
        // number of rows removed.
        val contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), file.id)
        return hostActivity.contentResolver.delete(contentUri, null, null)
    }

    private suspend fun CoroutineScope.deleteFilesExec(list: MutableList<LocalDocumentFile>) {
        // Starts one async deletion per file and waits for all of them; the returned counts are
        // not checked.
        val tasks = mutableListOf<Deferred<Int>>()
        list.forEach { info ->
            tasks.add(async { deleteFile(info) })
        }
        tasks.awaitAll()
        // Reloading the pages and adding the result view both touch the UI, so they switch to the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            categoryFragments.forEach { fragment ->
                fragment.loadFiles()
            }
            addResultFragment()
        }
    }

    private fun addResultFragment() {
        binding.resultContainer.visibility = View.VISIBLE
        // The container is shown in every case, but the child is added only while the fragment is
        // attached; committing with state loss allowed avoids a failure after the state has been
        // saved.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.result_container, ResultFragment.newInstance(65285))
                .commitAllowingStateLoss()
        }
    }
}
