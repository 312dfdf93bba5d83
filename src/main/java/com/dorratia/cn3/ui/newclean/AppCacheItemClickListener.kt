/*
 * Handles taps on the cache list by opening the file manager at the tapped cache file's absolute
 * path.
 */
package com.dorratia.cn3.ui.newclean

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorratia.cn3.entity.AppFileCache
import com.dorratia.cn3.ui.newfilemanager.FileManagerActivity

internal class AppCacheItemClickListener(private val cacheAdapter : AppCacheAdapter, private val activity: CleanActivity)
    : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
        // Opens the file manager at the clicked cache's location
        (cacheAdapter.getItem(i) as? AppFileCache)?.let {
            FileManagerActivity.start(activity, it.cacheFile.absolutePath)
        }
    }
}
