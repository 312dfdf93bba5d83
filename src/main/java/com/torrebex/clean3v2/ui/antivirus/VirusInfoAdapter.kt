/*
 * Binds one scan result per row, writing platform and result into the formatted hint string and
 * colouring the result red unless it reads safe.
 */
package com.torrebex.clean3v2.ui.antivirus

import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.RecyclerVirusInfoBinding
import com.torrebex.clean3v2.entity.Scan
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewHolder
import util.StringResources

class VirusInfoAdapter:BaseRecyclerViewAdapter<Scan>() {
    override fun layoutId(viewType:Int):Int{
        return R.layout.recycler_virus_info
    }
    override fun bindData(data:Scan,holder: BaseRecyclerViewHolder, position:Int, viewType:Int) {
        (holder.binding() as RecyclerVirusInfoBinding?)?.apply {
            // The comparison ignores case, so "Safe" and "SAFE" also get the title colour; any
            // other text, including an empty one, is shown in red.
            val resultColor = if(data.result.lowercase() == "safe") StringResources.getColor(root.context, R.color.txt_title)
            else StringResources.getColor(root.context, R.color.colorRed)
            resultText.setTextColor(resultColor)
            result  = String.format(StringResources.getString(root.context, R.string.virus_info_hint),
                data.platform,data.result)
        }
    }
}
