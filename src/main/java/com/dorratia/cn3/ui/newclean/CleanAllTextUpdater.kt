/*
 * Fills the activity's clean-all-caches label from the clean_all_cache format string.
 */
package com.dorratia.cn3.ui.newclean

import android.widget.TextView
import com.torrebex.antivirus.supercleaner.R

internal class CleanAllTextUpdater(private val activity: CleanActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Looks the view up on each call, so the layout must already be set.
        activity.findViewById<TextView>(R.id.clean_all_caches).text =
                String.format(activity.getString(com.torrebex.antivirus.supercleaner.R.string.clean_all_cache ), p1)
    }
}
