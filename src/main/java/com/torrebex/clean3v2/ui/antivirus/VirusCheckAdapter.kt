/*
 * Binds virus-check entities into rows and loads each app icon with rounded corners. Taps on the
 * status icon go to an optional listener, unless the adapter was built read-only. Callers can
 * remove a row by package name or read back only the entries flagged as virus.
 */
package com.torrebex.clean3v2.ui.antivirus

import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerVirusCheckBinding
import com.torrebex.clean3v2.entity.VirusCheckEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder

class VirusCheckAdapter(private val readOnly:Boolean):BaseRecyclerViewAdapter<VirusCheckEntity>() {


    private fun onItemClick(item:VirusCheckEntity, view:View){
        clickListener?.onVirusClick(item)
    }



    override fun bindData(data:VirusCheckEntity,holder: BaseRecyclerViewHolder, position:Int, viewType:Int) {
        (holder.binding() as RecyclerVirusCheckBinding?)?.apply {
            // safe is the inverse of readOnly, so a read-only adapter always binds it as false.
            safe = !readOnly
            entity = data
            Glide.with(root.context)
                .load(data.icon).transform(RoundedCorners(16)).into(appIcon)
            // Read-only rows get no click listener, so a tap on their status icon reaches no
            // listener.
            if(!readOnly) {
                statusIcon.setOnClickListener { onItemClick(data, it) }
            }
        }
    }

    override fun layoutId(viewType:Int):Int{
        return R.layout.recycler_virus_check
    }


    fun  removeByPackageName(packageName: String) {
        // Only the first row with a matching package name is removed, and an unknown name returns
        // without changing anything.
        val entity = items().firstOrNull { it.packageName == packageName } ?: return
        val index = items().indexOf(entity)
        items().remove(entity)
        notifyItemRemoved(index)
        // Rows from the removed index onward are rebound so the positions they hold match the
        // shortened list.
        notifyItemRangeChanged(index, itemCount)
    }

    /**
     * Returns a new filtered list, so changing it leaves the adapter's rows as they are.
     */
    fun getVirusItems():List<VirusCheckEntity> {
        return items().filter {
            it.isVirus
        }
    }

    var clickListener:OnVirusClickListener? = null

    fun interface OnVirusClickListener{
        fun onVirusClick(entity:VirusCheckEntity)
    }
}
