/*
 * Builds an AppCacheAdapter whose item clicks open the file manager and whose selectionListener
 * rewrites the clean-all label.
 */
package com.dorratia.cn3.ui.newclean

internal class AppCacheAdapterFactory(private val activity: CleanActivity) : () -> AppCacheAdapter {
    override fun invoke(): AppCacheAdapter {
        val adapter = AppCacheAdapter()
        adapter.onItemClickListener = AppCacheItemClickListener(adapter, activity)
        adapter.selectionListener = CleanAllTextUpdater(activity)
        return adapter
    }

}
