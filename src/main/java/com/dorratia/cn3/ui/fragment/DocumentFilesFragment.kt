/*
 * Lists the device's documents of one kind, opens a tapped one in an outside viewer, and deletes
 * the checked ones after the user confirms. The type argument sets fileType in initData. The lazy
 * adapter reads fileType only once, at its first use, so the kind it is built for depends on
 * whether initView or initData touches it first. loadFiles scans by MIME type on a worker thread,
 * then hands the list to the UI thread, which sets the empty indicator, the delete bar and the
 * select-all box. Deleting also runs on a worker, asks the media scanner to rescan each path, then
 * reloads after a delay.
 */
package com.dorratia.cn3.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.dorratia.base.activity.BaseFragment
import com.dorratia.cn3.AppConfig
import com.dorratia.cn3.databinding.DocumentCleanBinding
import com.dorratia.cn3.bean.DocumentFileBean
import com.dorratia.cn3.ui.adapter.DocumentFileAdapter
import com.dorratia.cleaner.util.DocumentScanner
import com.dorratia.cleaner.util.FileType
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.max

class DocumentFilesFragment : BaseFragment<DocumentCleanBinding>() {
    override fun useEventBus(): Boolean = false

    /**
     * Bound to the looper of the thread that creates the fragment; worker threads post the scan
     * broadcasts and the delayed reload through it.
     */
    private val handler = Handler()

    /**
     * True only while the adapter callback sets the select-all box.
     */
    private var syncingSelectAll = false

    private var fileType:FileType = FileType.TXT

    companion object {
        /**
         * Codes 1 to 4 become PDF, WORD, EXCEL and PPT in initData; any other code gives TXT.
         */
        fun newInstance(type: Int): DocumentFilesFragment {
            val fragment = DocumentFilesFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private val adapterLazy: DocumentFileAdapter by lazy {
        DocumentFileAdapter(fileType).apply {
            // This keeps the select-all box in step with row checks. Setting it programmatically
            // also fires the select-all listener, so the flag keeps that listener off the rows.
            setSelectionListener { allChecked->
                syncingSelectAll = true
                mViewBinding.selectAll.isChecked = allChecked
                syncingSelectAll = false
            }
        }
    }

    override fun getLayoutId2(): Int = R.layout.fragment_document_files


    override fun initView() {
        mViewBinding.refresh.setOnRefreshListener {
            loadFiles()
        }

        adapterLazy.setOnItemClickListener { adapter, view, position ->
            val fileBean = adapterLazy.data[position]
            // The text after the last dot is the extension, e.g. "Plan.v2.DOCX" gives "DOCX", then
            // "docx". A name with no dot yields the whole name, which usually falls through to
            // text/plain.
            val fileBeanType = fileBean.fileName.split(".").last()
            val map = fileBeanType.toLowerCase(Locale.getDefault())
            // A content URI with the read-grant flag lets the viewer app read the file through
            // this app's FileProvider.
            val authority = FileProvider.getUriForFile(requireActivity(),
                    AppConfig.fileProviderAuthority,
                    File(fileBean.filePath))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(authority,
                    when(map){
                        "pdf"-> "application/pdf"
                        "doc"->"application/msword"
                        "docx"->"application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        "xls"->"application/vnd.ms-excel"
                        "xlsx"->"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        "ppt"->"application/vnd.ms-powerpoint"
                        "pptx"->"application/vnd.openxmlformats-officedocument.presentationml.presentation"
                        else -> "text/plain"
                    }
            )

            // With no app for the type, the tap does nothing and shows no message.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can view this type.
            }
        }

        mViewBinding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            if (!syncingSelectAll) adapterLazy.selectAll(isChecked)
        }

        mViewBinding.deleteDocuments.setOnClickListener {
            // The dialog appears only when at least one row is checked.
            if (adapterLazy.getSelectedItems().isNotEmpty()) {
                val alertDialog = AlertDialog.Builder(requireActivity())
                        .setTitle("温馨提示")
                        .setMessage("文件删除后将找不回，确认删除?")
                        .setCancelable(false)
                        .setPositiveButton("确认") { dialog, _ ->
                            val paths = mutableListOf<String>()
                            // Paths are copied on the UI thread, so the worker never reads the
                            // adapter while the list may change.
                            for (bean in adapterLazy.getSelectedItems()) {
                                paths.add(bean.filePath)
                            }
                            if (paths.isNotEmpty()){
                                thread {
                                    for (path in paths) {
                                        val file = File(path)
                                        if (file.exists()){
                                            file.delete()
                                        }

                                        // let the media scanner drop the deleted file from its index
                                        handler.post {
                                            activity?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                                data = Uri.fromFile(file)
                                            })
                                        }
                                    }
                                    // The reload waits 10 ms per file with a 500 ms floor: 20
                                    // files wait 500 ms, 80 files wait 800 ms. It is queued after
                                    // every broadcast post, so it runs after them.
                                    handler.postDelayed({
                                        if (view != null) loadFiles()
                                    }, max(paths.size*10L,500L))
                                }
                            }
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                alertDialog.show()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no arguments this is null, and the when below picks TXT.
        val type = arguments?.getInt("type")
        fileType = when(type){
            1->FileType.PDF
            2->FileType.WORD
            3->FileType.EXCEL
            4->FileType.PPT
            else -> FileType.TXT
        }
        mViewBinding.refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorCoral)
        mViewBinding.documentList.adapter = adapterLazy

        loadFiles()
    }

    private fun loadFiles(){
        // Filled on the worker thread and read only after runOnUiThread hands it over.
        val list = mutableListOf<DocumentFileBean>()
        mViewBinding.refresh.isRefreshing = true
        // requireActivity below throws if the fragment has no activity, so a detached fragment
        // returns before it.
        if (isDetached) return
        // The worker scans through the application, which outlives this fragment.
        val context = requireActivity().applicationContext
        thread {
            when(fileType){
                FileType.TXT -> list.addAll(DocumentScanner.scan(context,"text/plain"))
                FileType.PDF -> list.addAll(DocumentScanner.scan(context,"application/pdf"))
                // Old binary and newer XML formats are scanned in turn and joined into one list.
                FileType.WORD -> {
                    list.addAll(DocumentScanner.scan(context,"application/msword"))
                    list.addAll(DocumentScanner.scan(context,"application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
                }
                FileType.EXCEL -> {
                    list.addAll(DocumentScanner.scan(context,"application/vnd.ms-excel"))
                    list.addAll(DocumentScanner.scan(context,"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                }
                FileType.PPT -> {
                    list.addAll(DocumentScanner.scan(context,"application/vnd.ms-powerpoint"))
                    list.addAll(DocumentScanner.scan(context,"application/vnd.openxmlformats-officedocument.presentationml.presentation"))
                }
                // These kinds scan nothing, so the screen shows the empty indicator.
                FileType.APK, FileType.AUDIO -> {}
            }
            // This stops the worker from touching views after the fragment is removed or its
            // view is destroyed.
            val host = activity
            // The worker reads the activity once and drops the result if the fragment has already
            // left it.
            if (host == null || !isAdded) return@thread
            host.runOnUiThread {
                if (view == null) return@runOnUiThread
                if (list.isEmpty()) mViewBinding.emptyIndicator.visibility = View.VISIBLE
                else mViewBinding.emptyIndicator.visibility = View.GONE

                if (list.isNotEmpty()) mViewBinding.delContainer.visibility = View.VISIBLE
                else mViewBinding.delContainer.visibility = View.GONE

                adapterLazy.setNewData(list)
                // This fires the select-all listener with syncingSelectAll false, so
                // adapter.selectAll(false) also clears the row checks in the new data.
                mViewBinding.selectAll.isChecked = false
                mViewBinding.refresh.isRefreshing = false
            }
        }
    }

    override fun onDestroyView() {
        // Drops a pending reload and any queued broadcasts, so none of them runs after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
