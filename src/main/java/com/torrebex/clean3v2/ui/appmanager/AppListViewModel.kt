/*
 * Loads installed apps on the IO dispatcher and publishes the system and user lists as state
 * flows, with loading events emitted before and after the load.
 */
package com.torrebex.clean3v2.ui.appmanager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import util.PermissionChecker
import com.torrebex.clean3v2.entity.AppDataPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppListViewModel(private val application:Application): AndroidViewModel(application) {

    /**
     * Both lists start empty, so collectors get a list before loading finishes.
     */
    val userAppList:MutableStateFlow<List<AppDataPermission>> = MutableStateFlow(emptyList())

    val systemAppList:MutableStateFlow<List<AppDataPermission>> = MutableStateFlow(emptyList())

    /**
     * With no replay, a collector that subscribes after an emit misses that value.
     */
    val loadingState:MutableSharedFlow<Boolean> = MutableSharedFlow()


    fun loadAllInstalledAppInfo(){
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            val context = application.applicationContext
            val allApp = PermissionChecker.getInstalledApps(context)
            // The first element of the returned collection becomes the system list and the last
            // element becomes the user list.
            systemAppList.value = allApp.first()
            userAppList.value = allApp.last()
            loadingState.emit(false)
        }
    }
}
