/*
 * Scans storage for photos, sorts them into the configured groups that are not documents, and
 * shows each group as a header with up to four thumbnails in a four-column grid. Whole checked
 * groups can then be deleted. initView fills docPhotoBeans and starts DocScanTask. Its listener
 * files results into the shared photoGroups map and posts message 0, which handleMessage turns
 * into refreshData. refreshData rebuilds the adapter list and the totals from photoGroups, while
 * updateSelection and deleteSelected keep selectedCount and the bottom bar in step. A
 * PhotoOperationEvent also triggers a refresh, between onViewCreated and onDestroyView.
 */
package com.dorratia.cn3.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorratia.base.util.Logger
import com.dorratia.cn3.BaseApplication
import com.torrebex.antivirus.supercleaner.R
import com.dorratia.cn3.bean.FileBean
import com.dorratia.cn3.bean.ScanCleanBean
import com.dorratia.cn3.event.PhotoOperationEvent
import com.dorratia.cn3.task.BaseScanTask
import com.dorratia.cn3.task.DocScanTask
import com.dorratia.cn3.ui.activity.ResultActivity
import com.dorratia.cn3.ui.adapter.PhotoManagerAdapter
import com.dorratia.cn3.ui.adapter.holder.JunkSectionItem
import com.dorratia.cleaner.util.FileUtil
import com.dorratia.cleaner.util.ScanConfigCache
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoManagerFragment : Fragment(), Handler.Callback {
    /**
     * Number of files across all groups, recounted from scratch by each refreshData.
     */
    private var totalCount: Long = 0
    /**
     * Byte total shown in the header hint; the listener adds to it while scanning, but refreshData
     * resets it and sums it again from photoGroups.
     */
    var scannedSize: Long = 0
    /**
     * Files in checked groups, changed only through updateSelection and reset to zero by
     * refreshData.
     */
    private var selectedCount: Long = 0
    var handler: Handler? = null
    /**
     * Turns true once the scan completes and is handed to the adapter as its select mode on the
     * next refresh.
     */
    var selectAll = false

    private var scanTask: DocScanTask? = null

    var adapter: PhotoManagerAdapter? = null
    /**
     * Loaded lazily from the activity, so it is first read in initView, after the fragment is
     * attached.
     */
    private val scanCleanBean: ScanCleanBean by lazy { ScanConfigCache.loadScanConfig(activity) }

    /**
     * Group configs taken from scanCleanBean.doc_photo; each listener callback loops over this
     * list, so it is filled before the scan starts.
     */
    val docPhotoBeans: MutableList<ScanCleanBean.DocPhotoBean> = ArrayList()

    private val listener: BaseScanTask.ScanListener = object :BaseScanTask.ScanListener{
        private var lastUpdateTime = 0L

        // Handles files matched by path alone: a FileBean is added for every non-suffix path of a
        // group that occurs in the absolute path, so a file matching two such paths is listed
        // twice.
        override fun onFileFound(file: File) {
            Logger.log(file.absolutePath)
            docPhotoBeans.forEach { ti ->
                val fileList = getOrCreateGroup(ti.name)
                ti.paths.forEach {
                    if (!it.isMatchSuffix && file.absolutePath.contains(it.path)) {
                        scannedSize += file.length()
                        val bean = FileBean()
                        bean.filePath = file.absolutePath
                        bean.fileSize = file.length()
                        bean.name = file.name
                        bean.updateDate = file.lastModified()
                        fileList.add(bean)
                    }
                }
            }

            // Refresh the list at most once per second while scanning
            if (System.currentTimeMillis() - lastUpdateTime > 1000) {
                handler?.sendEmptyMessage(0)
                lastUpdateTime = System.currentTimeMillis()
            }
        }

        // Receives a ready FileBean for a suffix match and offers it to every group, not only the
        // one that matched.
        override fun onMatch(file: FileBean, suffix: String) {
            docPhotoBeans.forEach { ti ->
                val fileList = getOrCreateGroup(ti.name)
                var added = false
                ti.paths.forEach {
                    // Suffix matches are added once per matching path. A file not added that way
                    // is added if the group's minSize is positive and the file reaches it.
                    if (it.isMatchSuffix && file.filePath.contains(it.path)) {
                        scannedSize += file.fileSize
                        fileList.add(file)
                        added = true
                    }
                }

                // The minSize fallback adds the file without adding to scannedSize; the next
                // refreshData counts it anyway.
                if (!added && ti.minSize > 0 && file.fileSize >= ti.minSize) {
                    fileList.add(file)
                }
            }
        }

        // The refresh is queued through the handler, so when this runs on the handler's thread the
        // refresh sees selectAll already true.
        override fun onComplete() {
            handler?.sendEmptyMessage(0)
            selectAll = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhotoOperationEvent) {
        refreshData()
    }

    /**
     * Rebuilds the whole section list from photoGroups in docPhotoBeans order: one header per
     * group, then at most four child items for its files.
     */
    fun refreshData() {
        scannedSize = 0
        totalCount = 0
        selectedCount = 0
        val data = ArrayList<JunkSectionItem>()
        // A group with no entry in photoGroups still gets a header, but with no size and no
        // children.
        docPhotoBeans.forEachIndexed { _, ti ->
            val fileList = photoGroups[ti.name]
            val block = JunkSectionItem(true, ti.name)
            block.setPath(ti.hint)
            fileList?.size?.let {
                // The header size is a file count, not bytes; for example, three groups of 10, 2
                // and 0 files give totalCount 12.
                block.setSize(it.toLong())
                totalCount += block.getSize()
            }
            block.isHidden = ti.isShowTag
            block.t = ti.image
            data.add(block)

            if (fileList != null) {
                for (it in fileList.indices) {
                    val f = fileList[it]

                    // Every file counts towards the bytes shown, including those beyond the four
                    // thumbnails.
                    scannedSize += f.fileSize

                    // Only the first four files of a group are shown as thumbnails
                    if (it < 4) {
                        val child = JunkSectionItem(false, block.header)
                        child.t = f.filePath
                        data.add(child)

                        // The fourth child carries the group's full count and the expanded flag; a
                        // group of 10 files gives four children, the last with size 10.
                        if (it == 3) {
                            child.setSize(fileList.size.toLong())
                            child.setExpanded(true)
                        }
                    }
                }
            }
        }

        view!!.findViewById<TextView>(R.id.tv_total_count).text = totalCount.toString()
        view!!.findViewById<TextView>(R.id.tv_hint).text =
            String.format(resources.getString(com.torrebex.antivirus.supercleaner.R.string.photo_manager_head_hint), FileUtil.formatFileSize(scannedSize))

        adapter?.setSelectMode(selectAll)
        adapter?.replaceData(data)
    }

    /**
     * Deletes every group whose header is checked: each group's count is removed from the
     * selection, its files are collected and its list is emptied, so its header shows 0 after the
     * refresh.
     */
    fun deleteSelected() {
        val deleteFiles = ArrayList<FileBean>()
        adapter?.data?.forEach { t ->
            if (t.isChecked && t.isHeader) {
                val fileList = photoGroups[t.header]
                if (fileList != null) {
                    updateSelection(fileList.size.toLong(), false)
                    deleteFiles.addAll(fileList)
                    fileList.clear()
                }
            }
        }
        var totalDeleted = 0L
        val ll = ArrayList<String>()
        deleteFiles.forEach {
            totalDeleted += it.fileSize
            ll.add(it.filePath)
        }
        // Deletion runs asynchronously from a list of paths, while the byte total is computed here
        // from the FileBeans beforehand.
        BaseApplication.getInstance().deleteFilesAsync(ll)

        startActivity(Intent(activity, ResultActivity::class.java).apply {
            // Byte total of the files handed for deletion, passed to the result screen.
            putExtra("cacheSize", totalDeleted)
            putExtra("type", 0)
            putExtra("title", "图片清理")
        })

        // Rebuilds the list so the emptied groups show their new counts.
        handler?.sendEmptyMessage(0)
    }

    fun initView() {
        setHasOptionsMenu(true)
        view!!.findViewById<Toolbar>(R.id.toolbar).title = ""
        (activity as AppCompatActivity).setSupportActionBar(view!!.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val data = ArrayList<JunkSectionItem>()
        adapter = PhotoManagerAdapter(this, data)
        val rv = view!!.findViewById<RecyclerView>(R.id.rv)
        // Four columns match the four thumbnails refreshData adds per group.
        rv.layoutManager = GridLayoutManager(activity, 4)
        rv.adapter = adapter

        // Messages are delivered to handleMessage through the looper of the thread that runs
        // initView.
        handler = Handler(this)

        view!!.findViewById<TextView>(R.id.tv_del).setOnClickListener {
            val currentAdapter = adapter
            if (currentAdapter != null) {
                // A checked header with its flag set needs confirmation first
                if (currentAdapter.data.any { it.isChecked && it.isHeader && it.isHidden }) {
                    AlertDialog.Builder(activity!!)
                        .setMessage("删除选中的文件？")
                        .setPositiveButton("删除") { di, which ->
                            di.dismiss()
                            deleteSelected()
                        }.setNegativeButton("取消") { di, which ->
                            di.dismiss()
                        }.create().show()
                } else {
                    deleteSelected()
                }
            }
        }
        // Starts hidden; animateBottomBar shows it once something is selected.
        view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).visibility = View.GONE

        scanTask = DocScanTask()
        // The listener is set and docPhotoBeans filled before execute, because the callbacks read
        // both.
        scanTask?.setListener(listener)

        scanCleanBean.doc_photo.forEach {
            if (!it.isDoc) {
                docPhotoBeans.add(it)
            }
        }

        scanTask?.execute(docPhotoBeans)
    }

    /**
     * Adds or removes a group's file count; for example, checking a group of 12 files from zero
     * gives "12" in the button and slides the bar in, and unchecking it returns to 0 and slides
     * the bar out.
     */
    fun updateSelection(total: Long, selected: Boolean) {
        if (selected) {
            selectedCount += total
        } else {
            selectedCount -= total
        }

        val view = view!!.findViewById<TextView>(R.id.tv_del)
        view.text = "一键清理" + selectedCount + " 张"
        animateBottomBar(selectedCount > 0)
    }

    companion object {
        /**
         * Shared by every instance and kept past a single view; keyed by group name, so configs
         * sharing a name share one list.
         */
        private var photoGroups = mutableMapOf<String, MutableList<FileBean>>()

        fun groups(): MutableMap<out String, MutableList<FileBean>> {
            return photoGroups
        }

        @JvmStatic
        fun newInstance(): PhotoManagerFragment {
            return PhotoManagerFragment()
        }
    }

    /**
     * Creates and stores an empty list on first use of a name, so the listener can always append.
     */
    fun getOrCreateGroup(key: String): MutableList<FileBean> {
        var fileList = photoGroups[key]
        if (fileList == null) {
            fileList = ArrayList()
            photoGroups[key] = fileList
        }
        return fileList
    }

    // Slides the bottom bar in or out, unless it is already in the requested state
    fun animateBottomBar(visible: Boolean) {
        if (view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).visibility == View.VISIBLE
            && visible
        ) {
            return
        }
        if (view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).visibility == View.GONE
            && !visible
        ) {
            return
        }
        val r: TranslateAnimation
        if (visible) {
            view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).visibility = View.GONE
            // Starts 200 pixels below its place and slides up over 200 ms; the final visibility is
            // only applied in onAnimationEnd.
            r = TranslateAnimation(0f, 0f, 200f, 0f)
        } else {
            view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).visibility = View.VISIBLE
            r = TranslateAnimation(0f, 0f, 0f, 200f)
        }
        r.duration = 200
        r.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).visibility = if (visible) View.VISIBLE else View.GONE
                // Clears the finished animation once the final visibility is set.
                view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).clearAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        view!!.findViewById<RelativeLayout>(R.id.rlt_bottom).startAnimation(r)
    }

    /**
     * Only what 0 triggers a refresh, but every message is reported as handled.
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            0 -> {
                refreshData()
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.torrebex.antivirus.supercleaner.R.layout.fragment_photo_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registered after initView so events only arrive once the adapter and handler exist;
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the scan, empties the shared groups for the next instance and drops any queued
        // refresh.
        scanTask?.cancel(true)
        photoGroups.clear()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow closes the hosting activity.
        if (item?.itemId == android.R.id.home) {
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
