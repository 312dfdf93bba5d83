package com.torrebex.clean3v2.ui.appmanager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import checker.PermissionChecker
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentAppListBinding
import helper.PermissionHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppListFragment : Hilt_AppListFragment<FragmentAppListBinding>(){

    override fun j() = R.layout.fragment_app_list

    lateinit var adapter: AppListAdapter

    /**
     * Empty means no app details screen has been opened yet, and onResume skips the installed
     * check.
     */
    var lastPackageName :String = ""

    private val isUserApp by lazy {
        arguments?.getBoolean("userApp") ?: false
    }

    /**
     * Scoped to the activity so the user and system list fragments share a single load.
     */
    private val viewModel:AppListViewModel by activityViewModels()

    override fun i(view:View,savedInstanceState:Bundle?) {
        g().adapter = adapter
        g().viewModel = this::onAppItemClick
    }

    private fun onAppItemClick(position:Int,view:View){
        val appData = adapter.p(position)
        if(appData != null){
            PermissionHelper.openAppDetails(requireContext(),appData.packageName)
            // Remembered only after the details screen is opened, so onResume can check it when
            // the user returns.
            lastPackageName = appData.packageName
        }
    }


    override fun listenFlowStates() {
        launch {
            val flow = if(isUserApp){
                viewModel.userAppList
            }else viewModel.systemAppList
            // collectLatest drops an older emission still being handled when a newer list arrives.
            flow.collectLatest{
                // Copies the list into a mutable one because the adapter's removal edits the list
                // it holds.
                adapter.I(it.toMutableList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Drop the last opened app from the list once it is no longer installed
        if(lastPackageName.isNotEmpty() && !PermissionChecker.isAppInstalled(o(),lastPackageName)){
            adapter.removeByPackageName(lastPackageName)
        }
    }

}
