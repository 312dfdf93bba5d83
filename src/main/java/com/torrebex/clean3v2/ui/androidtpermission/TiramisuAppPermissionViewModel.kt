/*
 * Loads installed-app permission data on the IO dispatcher and publishes it as separate user and
 * system lists, bracketing the work with loading signals.
 */
package com.torrebex.clean3v2.ui.androidtpermission

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import util.PermissionChecker
import com.torrebex.clean3v2.entity.AppDataPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TiramisuAppPermissionViewModel(
    private val application: Application
) : AndroidViewModel(application) {

    val systemAppsState = MutableStateFlow<List<AppDataPermission>>(emptyList())
    val userAppsState = MutableStateFlow<List<AppDataPermission>>(emptyList())
    val loadingState = MutableSharedFlow<Boolean>()


    fun loadAllInstalledAppInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.emit(true)
            val appGroups =
                PermissionChecker.getInstalledAppPermissions(application.applicationContext)

            // The first group becomes the user list and the last becomes the system list. A single
            // group fills both lists, and an empty result makes first() throw before loading
            // resets to false.
            userAppsState.value = appGroups.first()
            systemAppsState.value = appGroups.last()

            loadingState.emit(false)
        }
    }


}
