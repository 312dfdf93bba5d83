/*
 * Holds the scanned file list at activity scope so that the disk clean screens share one LiveData,
 * which starts with no value.
 */
package com.torrebex.clean3v2.ui.diskclean

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torrebex.clean3v2.entity.CustomCleanFileExt

class DiskCleanViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * 扫描的文件列表
     */
    val files = MutableLiveData<List<CustomCleanFileExt>>()
}
