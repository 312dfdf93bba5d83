/*
 * Shows disk-scan results as a two-level list: each DiskScanResult group row (view type 0) is
 * followed by its DiskCleanScanResult child rows (view type 1). setData flattens the groups into
 * one item list and records each group's inclusive index span in ranges, which findRange uses to
 * map a row back to its group header. Check changes cascade down from a group to its children and
 * their files, and up from a child to its group. After each change the listener receives the
 * formatted size of all checked files, the same files that getCheckedFiles returns.
 */
package com.torrebex.clean3v2.ui.diskclean

import android.content.pm.PackageManager
import android.view.View

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerDiskCleanChildItemBinding
import com.torrebex.clean3v2.databinding.RecyclerDiskCleanItemBinding
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.DiskCleanScanResult
import com.torrebex.clean3v2.entity.DiskScanResult
import com.bumptech.glide.Glide
import com.kk.android.comvvmhelper.ui.BaseMultiLayoutAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

import model.ListItem

import util.CheckStateBinder
import util.FileSizeFormatter

class DiskCleanAdapter(val pm: PackageManager) : BaseMultiLayoutAdapter(){
    companion object{
        /**
         * Handles a tap on a child's check box: it toggles the child, copies the state to all its
         * files and updates the row in place. It then recomputes the group header, which is the
         * only row it asks to redraw.
         */
        private fun onChildCheckedClick(
            data: ListItem,
            binding: RecyclerDiskCleanChildItemBinding,
            adapter: DiskCleanAdapter,
            position: Int,
            view: View
        ) {
            val result : DiskCleanScanResult = data as DiskCleanScanResult
            result.checked = !result.checked
            CheckStateBinder.bindChecked(binding.checkedView, result.checked)
            for (file in result.files) file.checked = result.checked
            binding.totalSizeView.setText(result.totalSize)
            val range = adapter.findRange(position)
            val groupResult = adapter.items()[range.first] as? DiskScanResult
            // The header becomes checked only when every child is checked, and unchecked
            // otherwise.
            if (groupResult != null) {
                groupResult.checked = adapter.allChildrenChecked(groupResult)
            }
            adapter.listener?.onTotalSizeChanged(adapter.getSelectedSizeText())
            adapter.notifyItemChanged(range.first)
        }

        /**
         * Handles a tap on a group check box: the new state is pushed to each child and to each of
         * their files.
         */
        private fun onGroupCheckedClick(
            data: ListItem,
            binding: RecyclerDiskCleanItemBinding,
            adapter: DiskCleanAdapter,
            position: Int,
            view: View
        ) {
            val result : DiskScanResult = data as DiskScanResult
            result.checked = !result.checked
            CheckStateBinder.bindChecked(binding.checkedView, result.checked)
            for (children in result.results){
                children.checked = result.checked
                for (file in children.files){
                    file.checked = result.checked
                }
            }
            val range = adapter.findRange(position)
            adapter.listener?.onTotalSizeChanged(adapter.getSelectedSizeText())
            // Redraws the header plus all its children; for range (3, 6) that is 4 rows starting
            // at index 3.
            adapter.notifyItemRangeChanged(range.first, range.second - range.first + 1)
        }
    }

    /**
     * Inclusive (start, end) item indices for each group, in the order passed to setData, rebuilt
     * on every setData call so they match the current items.
     */
    private  val ranges: MutableList<Pair<Int, Int>> = ArrayList()
    var listener : OnSelectionChangedListener? = null

    init {
        registerLayout(0, R.layout.recycler_disk_clean_item)
        registerLayout(1, R.layout.recycler_disk_clean_child_item)
    }

    fun setData(list: List<DiskScanResult>){
        ranges.clear()
        val newData : MutableList<ListItem> = ArrayList()
        for (scanResult in list){
            // Example: groups with 2 and 3 children give items [G, c, c, G, c, c, c] and ranges
            // (0, 2) and (3, 6).
            val start = newData.size
            newData.add(scanResult)
            newData.addAll(scanResult.results)
            val end = newData.size - 1
            ranges.add(Pair(start, end))
        }
        setItems(newData)
    }

    override fun bindData(data: ListItem, holder: BaseRecyclerViewHolder, position: Int, viewType: Int) {
        when(data){
            is DiskScanResult -> {
                val binding = (holder.binding() as RecyclerDiskCleanItemBinding?) ?: return
                val (logo, desc) = data.getInfo(pm)
                Glide.with(binding.root.context)
                    .load(logo ?: R.drawable.ic_file_folder)
                    .into(binding.appIcon)
                binding.cacheDesc.text = desc
                CheckStateBinder.bindChecked(binding.checkedView, data.checked)
                // position is captured at bind time and later used by findRange when the box is
                // tapped.
                binding.checkedView.setOnClickListener {onGroupCheckedClick(data, binding,this,position, it) }
            }
            is DiskCleanScanResult -> {
                val binding = (holder.binding() as RecyclerDiskCleanChildItemBinding?) ?: return
                binding.scanResult = data
                CheckStateBinder.bindChecked(binding.checkedView, data.checked)
                binding.checkedView.setOnClickListener { onChildCheckedClick(data, binding,this,position,it) }
            }
        }
    }

    fun findRange(position: Int) : Pair<Int, Int>{
        // Throws NoSuchElementException if position lies outside every recorded range, so it must
        // be a valid index into the current items.
        return ranges.first { it.first <=position && it.second >= position }
    }

    fun getScanResults() : List<DiskScanResult>{
        return items().filterIsInstance<DiskScanResult>()
    }

    /**
     * The size comes from checked files, not from group or child flags; those flags matter only
     * because toggling them rewrites the file flags.
     */
    fun getSelectedSizeText() : String {
        var totalSize : Long = 0
        for (scanResult in getScanResults()){
            for (result in scanResult.results){
                totalSize += result.files.filter { it.checked }.sumOf { it.size }
            }
        }
        return FileSizeFormatter.format(totalSize)
    }

    fun allChildrenChecked(result: DiskScanResult) : Boolean{
        // The flags collapse into a set: one distinct value means all children agree and that
        // value is returned, two values mean mixed and give false. The group needs at least one
        // child, since single() throws on an empty set.
        val set = result.results.map { it.checked }.toHashSet()
        return if (set.size > 1){
            false
        }else{
            set.single()
        }
    }

    /**
     * Collects checked files across all groups in display order.
     */
    fun getCheckedFiles() : List<CustomCleanFileExt>{
        val files : MutableList<CustomCleanFileExt> = ArrayList()
        for (scanResult in getScanResults()){
            for (result in scanResult.results){
                val selectedFiles = result.files.filter { it.checked }
                files.addAll(selectedFiles)
            }
        }
        return files
    }

    /**
     * Sets the child flag, then recomputes the parent group's checked state. The caller has set
     * the child's files.
     */
    fun setChildChecked(checked : Boolean,position: Int){
        val child : DiskCleanScanResult = items()[position] as DiskCleanScanResult
        child.checked = checked
        val range = findRange(position)
        val groupResult = items()[range.first] as? DiskScanResult
        if (groupResult != null) {
            groupResult.checked = allChildrenChecked(groupResult)
        }
        listener?.onTotalSizeChanged(getSelectedSizeText())
        // Redraws both the child row and its group header, since this path, unlike a tap, binds
        // nothing to the child row directly.
        notifyItemChanged(position)
        notifyItemChanged(range.first)
    }


    /**
     * A fun interface, so a Kotlin lambda can be assigned to listener.
     */
    fun interface OnSelectionChangedListener{
        fun onTotalSizeChanged(totalSize: String)
    }
}
