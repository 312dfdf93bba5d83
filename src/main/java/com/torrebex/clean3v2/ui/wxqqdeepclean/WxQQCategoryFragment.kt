/*
 * Shows one category of scanned files and deletes the checked ones. The list comes from the
 * activity-scoped AppHostViewModel: fileGroups when inWx is true, otherwise selectedFileGroups.
 * Categories 0 and 2 appear as date-bucketed groups in a grid through imageAdapter, and the other
 * categories appear as a flat list through fileAdapter. The observer rebuilds the adapter contents
 * on every change to that LiveData. cleanCaches removes checked entries from the LiveData, from
 * CleanerApplication.fileTrees and from disk, then casts the parent to WxQQDeepCleanFragment to
 * show its result.
 */
package com.torrebex.clean3v2.ui.wxqqdeepclean

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.CleanerApplication
import com.torrebex.clean3v2.databinding.FragmentWxQqCategoryBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.DeepGroup
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import com.torrebex.clean3v2.widget.ScanProgressDialog
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import cleaner.FileDeleter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ChooseListener

@AndroidEntryPoint
class WxQQCategoryFragment : Hilt_WxQQCategoryFragment<FragmentWxQqCategoryBinding>() {
    private val fileAdapter by lazy { WxQQDeepFileAdapter(categoryIndex) }
    private val imageAdapter by lazy { WxQQDeepImageAdapter(categoryIndex) }
    /**
     * Defaults to 0 without arguments. The adapters read it on their first use, so the arguments
     * must be set by then.
     */
    private val categoryIndex by lazy { arguments?.getInt("categoryIndex") ?: 0 }
    private val inWx by lazy { arguments?.getBoolean("inWx") ?: true }
    private val viewModel by activityViewModels<AppHostViewModel>()
    private val progressDialog by lazy { ScanProgressDialog.newInstance("正在清理..", cancelable = false) }

    companion object {
        fun newInstance(categoryIndex: Int, inWx: Boolean): WxQQCategoryFragment {
            return WxQQCategoryFragment().apply {
                arguments = bundleOf("categoryIndex" to categoryIndex, "inWx" to inWx)
            }
        }
    }

    fun cleanCaches() {
        // The adapter holding the selection follows the same split as initViews, with image
        // categories 0 and 2.
        val selected = if (categoryIndex == 0 || categoryIndex == 2) imageAdapter.checkedFiles() else fileAdapter.checkedFiles()
        if (selected.isEmpty()) return
        mBinding.textView.visibility = View.GONE
        launch(Dispatchers.IO) {
            val data = if (inWx) viewModel.fileGroups else viewModel.selectedFileGroups
            // Returning here also skips deleting from disk, not only updating the list.
            if (data.value.isNullOrEmpty()) return@launch
            // Works on a new list so the current LiveData value is not changed before postValue.
            val mutCategory = data.value!![categoryIndex].toMutableList()
            val idxs = mutableListOf<Int>()
            mutCategory.indices.forEach { ind ->
                if (selected.any { mutCategory[ind].file == it.file }) idxs.add(ind)
            }
            // Removes from the highest index down so earlier indices stay valid. Going up from
            // indices 1 and 3 would shift the original 3 to 2.
            idxs.reversed().forEach { mutCategory.removeAt(it) }
            data.value!!.toMutableList().apply { set(categoryIndex, mutCategory) }.let {
                // Uses postValue because this runs on the IO dispatcher. The observer then
                // rebuilds the adapter from the new value.
                data.postValue(it)
            }

            //清理
            val all = CleanerApplication.fileTrees.toMutableList()
            // Both sides are lowercased, matching lowercasePath, so paths that differ only in case
            // still match.
            val paths = selected.map { tmp -> tmp.file.absolutePath.lowercase() }
            val tmps = all.filter { paths.contains(it.lowercasePath) }
            all.removeAll(tmps)
            // Detaches each matched node from its parent so the tree stops referencing deleted
            // files.
            tmps.forEach { it.parent?.children?.remove(it) }
            FileDeleter.instance.delete(tmps, hostActivity, null)
            // The filtered copy replaces the global list only after the delete call.
            CleanerApplication.fileTrees = all

            withContext(Dispatchers.Main) {
                launch {
                    delay(200)
                    (parentFragment as WxQQDeepCleanFragment).showResultFragment()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_wx_qq_category

    override fun initViews() {
        mBinding.fragment = this
        val manager = if (categoryIndex == 0 || categoryIndex == 2) {
            mBinding.adapter = imageAdapter
            GridLayoutManager(hostActivity, imageAdapter.spanCount())
        } else {
            mBinding.adapter = fileAdapter
            LinearLayoutManager(hostActivity)
        }
        mBinding.layoutManager = manager
        mBinding.model = ChooseListener { pos, _ ->
            (mBinding.adapter as? BaseRecyclerViewAdapter<*>)?.getItem(pos)?.let {
                when (it) {
                    is CustomCleanFileExt -> it.viewFile(hostActivity)
                    is DeepGroup -> imageAdapter.toggleExpanded(pos)
                }
            }
        }
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
    }

    override fun initObserver() {
        (if (inWx) viewModel.fileGroups else viewModel.selectedFileGroups).observe(viewLifecycleOwner) {
            // Skips when the list has no entry for this category, for example size 2 with
            // categoryIndex 2.
            if (categoryIndex > it.size - 1) return@observe
            if (categoryIndex == 0 || categoryIndex == 2) {
                val threeDays = mutableListOf<CustomCleanFileExt>()
                val oneMonth = mutableListOf<CustomCleanFileExt>()
                val later = mutableListOf<CustomCleanFileExt>()
                it[categoryIndex].forEach { ext ->
                    val curr = System.currentTimeMillis() - ext.modified
                    // A file modified 10 days ago fails this check and lands in oneMonth. The
                    // 3-day product (259,200,000 ms) fits in an Int. The 30-day one
                    // (2,592,000,000) needs the Long literal because it exceeds the Int range.
                    if (curr < 1000 * 60 * 60 * 24 * 3) {
                        threeDays.add(ext)
                    } else if (curr < 1000L * 60 * 60 * 24 * 30) {
                        oneMonth.add(ext)
                    } else {
                        later.add(ext)
                    }
                }
                val day3 = DeepGroup("三天内", threeDays)
                val day3M = DeepGroup("一个月内", oneMonth)
                val day30M = DeepGroup("更早", later)
                // Empty buckets are left out, so no header appears without files.
                imageAdapter.submitGroups(arrayListOf<DeepGroup>().apply {
                    if (threeDays.isNotEmpty()) add(day3)
                    if (oneMonth.isNotEmpty()) add(day3M)
                    if (later.isNotEmpty()) add(day30M)
                })
            } else {
                fileAdapter.setItems(it[categoryIndex].toMutableList())
            }

            // The image acts as the empty state, and the text shows only when the category has
            // files.
            mBinding.imageView.visibility = if (it[categoryIndex].isEmpty()) View.VISIBLE else View.GONE
            mBinding.textView.visibility = if (it[categoryIndex].isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
