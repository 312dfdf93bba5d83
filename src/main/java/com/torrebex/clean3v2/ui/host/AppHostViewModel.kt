/*
 * Holds scan results, selections, header texts and a message pair as properties of an
 * AndroidViewModel, so they outlive configuration changes. Every LiveData here is created without
 * a starting value, so an observer gets nothing until a value is set.
 */
package com.torrebex.clean3v2.ui.host

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torrebex.clean3v2.entity.AppDataPermission
import com.torrebex.clean3v2.entity.ChatScanItem
import com.torrebex.clean3v2.entity.CustomCleanFileExt
import com.torrebex.clean3v2.entity.VideoScanResult
import java.io.File

class AppHostViewModel(application: Application) : AndroidViewModel(application) {

    val files: MutableLiveData<List<File>> = MutableLiveData()

    val chatScanItems:MutableLiveData<List<ChatScanItem>> = MutableLiveData()

    val selectedChatItems:MutableLiveData<List<ChatScanItem>> = MutableLiveData()

    //分组好的文件
    val fileGroups = MutableLiveData<List<MutableList<CustomCleanFileExt>>>()

    val selectedFileGroups = MutableLiveData<List<MutableList<CustomCleanFileExt>>>()

    val videoResults = MutableLiveData<List<VideoScanResult>>()

    /**
     * A plain list rather than LiveData: adding or removing entries notifies no observer, and
     * callers read and change it directly.
     */
    val permissions: MutableList<AppDataPermission> = mutableListOf()

    val scanFinished = MutableLiveData<Boolean>()

    val title = MutableLiveData<String>()

    val subtitle = MutableLiveData<String>()

    val messagePair:MutableLiveData<Pair<String,String>> = MutableLiveData()

}
