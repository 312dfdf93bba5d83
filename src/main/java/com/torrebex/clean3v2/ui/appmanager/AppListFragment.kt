/*
 * Lists either user or system apps, picked by the userApp argument, from a view model shared with
 * the host activity. A tapped row opens that app's system details page and keeps its package name.
 * When the fragment resumes and that package is no longer installed, its row is removed without
 * reloading the list.
 */
package com.torrebex.clean3v2.ui.appmanager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import util.PermissionChecker
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentAppListBinding
import permission.PermissionHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.ChooseListener
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppListFragment : Hilt_AppListFragment<FragmentAppListBinding>(){

    override fun getLayoutId() = R.layout.fragment_app_list

    @Inject
    lateinit var adapter: AppListAdapter

    /**
     * An empty value means no app has been opened yet, so onResume skips the installed check.
     */
    var lastPackageName :String = ""

    /**
     * A missing argument or arguments bundle means system apps.
     */
    private val isUserApp by lazy {
        arguments?.getBoolean("userApp") ?: false
    }

    private val viewModel:AppListViewModel by activityViewModels()

    override fun initFragment(view:View,savedInstanceState:Bundle?) {
        binding.adapter = adapter
        binding.viewModel = ChooseListener(this::onAppItemClick)
    }

    private fun onAppItemClick(position:Int,view:View){
        val appData = adapter.getItem(position)
        // A null item is ignored, so nothing is opened or remembered.
        if(appData != null){
            PermissionHelper.openAppDetails(requireContext(),appData.packageName)
            lastPackageName = appData.packageName
        }
    }


    override fun listenFlowStates() {
        launch {
            val flow = if(isUserApp){
                viewModel.userAppList
            }else viewModel.systemAppList
            // collectLatest drops an update that is still pending once a newer list arrives, and
            // each list is copied into a mutable list for the adapter.
            flow.collectLatest{
                adapter.setItems(it.toMutableList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Drop the last opened app from the list once it is no longer installed
        if(lastPackageName.isNotEmpty() && !PermissionChecker.isAppInstalled(requireContext(),lastPackageName)){
            adapter.removeByPackageName(lastPackageName)
        }
    }

}
