/*
 * Binds each audio file row to an icon and a checkbox. The checked flag lives on the item itself,
 * so a row's state survives view recycling. Each toggle redraws the box and reports the new
 * checked total through selectionListener. checkedSize and checkedItems are recomputed from the
 * items on every read.
 */
package com.torrebex.clean3v2.ui.audiomanage

import com.bumptech.glide.Glide
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerAudioListBinding
import com.torrebex.clean3v2.entity.LocalAudioFile
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.CheckStateBinder

class AudioListAdapter : BaseRecyclerViewAdapter<LocalAudioFile>() {
    var selectionListener: WxQQCleanAdapter.SelectionListener? = null
    /**
     * This scans all items on each read; for example, checked sizes 300 and 500 give 800, and no
     * checked items give 0.
     */
    val checkedSize: Long get() = items().filter { it.checked }.sumOf { it.size }
    val checkedItems: List<LocalAudioFile> get() = items().filter { it.checked }

    override fun layoutId(viewType: Int): Int {
        return R.layout.recycler_audio_list
    }

    override fun bindData(
        data: LocalAudioFile,
        holder: BaseRecyclerViewHolder,
        position: Int,
        index: Int
    ) {
        // If the binding is null, the row is left unbound and gets no click listener.
        val binding = holder.binding() as RecyclerAudioListBinding?
        binding?.setAudioFile(data)
        binding?.let { b ->
            Glide.with(b.fileIcon).load(R.drawable.ic_file_audio).into(b.fileIcon)
            // State is reapplied on every bind because holders are reused; otherwise a recycled
            // row would show the previous item's check.
            CheckStateBinder.bindChecked(b.documentSelectedState, data.checked)
            // The listener is replaced on each bind, so it always flips the item currently shown
            // in this row.
            b.documentSelectedState.setOnClickListener {
                data.checked = !data.checked
                CheckStateBinder.bindChecked(b.documentSelectedState, data.checked)
                // The total is computed after the flip, so it already includes this change.
                selectionListener?.onSelectionChanged(checkedSize)
            }
        }
    }
}
