/*
 * Shows a fixed list of tool entries and turns a tap on one of them into a navigation step or a
 * short toast. Binding setup hands the injected adapter and a click callback to the layout, and
 * fragment start fills the adapter with six entries built from string and drawable resources. On a
 * tap, the item at the tapped position is looked up, and its numeric id, not its position, picks
 * the destination. Ids 0 and 1 first check that a given package is installed, then open the same
 * deep-clean destination with a boolean flag that tells the two cases apart.
 */
package com.torrebex.clean3v2.ui.tools

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentToolsBinding
import com.torrebex.clean3v2.entity.ToolsChildItem
import com.torrebex.clean3v2.ui.host.AppHostViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.PermissionChecker
import javax.inject.Inject
import listener.ChooseListener
import model.ListItem
import util.StringResources

@AndroidEntryPoint
class ToolsFragment : Hilt_ToolsFragment<FragmentToolsBinding>() {

    /**
     * Obtained with activity scope, so the instance is shared with other fragments of the same
     * host activity.
     */
    private val viewModel: AppHostViewModel by activityViewModels()

    /**
     * Filled in by Hilt injection; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var toolsAdapter: ToolsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_tools

    override fun initBinding() {
        binding.adapter = toolsAdapter
        // onItemClick is passed as the callback, and it receives a row position and a view.
        binding.model = ChooseListener(::onItemClick)
    }

    override fun initFragment(view: View, savedInstanceState: Bundle?) {
        // Loads the entry list into the adapter on each fragment start.
        toolsAdapter.setItems(buildToolItems())
    }

    /**
     * Builds only entry rows and no headers, so no header gap applies, and the adapter hides a
     * divider only on the last row. The trailing number of each entry is the id that onItemClick
     * switches on, which differs from list order: the fourth entry, at position 3, carries id 6
     * and opens the app manager screen.
     */
    private fun buildToolItems(): List<ListItem> {
        val host = requireContext()
        val wechatTitle = StringResources.getString(host, R.string.wechat_deep_clean)
        val qqTitle = StringResources.getString(host, R.string.qq_deep_clean)
        val microVideoTitle = StringResources.getString(host, R.string.micro_video_clean)
        val appManagerTitle = StringResources.getString(host, R.string.app_manager)
        val musicManagerTitle = StringResources.getString(host, R.string.music_manager)
        val documentManagerTitle = StringResources.getString(host, R.string.document_manager)
        return listOf(
            ToolsChildItem(wechatTitle, R.drawable.ic_round_wechat, 0),
            ToolsChildItem(qqTitle, R.drawable.ic_round_qq, 1),
            ToolsChildItem(microVideoTitle, R.drawable.ic_round_notification, 8),
            ToolsChildItem(appManagerTitle, R.drawable.ic_round_app, 6),
            ToolsChildItem(musicManagerTitle, R.drawable.ic_round_music, 3),
            ToolsChildItem(documentManagerTitle, R.drawable.ic_round_document, 9),
        )
    }

    private fun onItemClick(position: Int, view: View) {
        // The safe cast yields null for a header or any other item type, and the elvis return
        // below then ignores the tap; an id with no matching branch also does nothing.
        val item = toolsAdapter.getItem(position) as? ToolsChildItem
        when (item?.itemId ?: return) {
            0 -> {
                // If the package is installed, this navigates with wxTask set to true; the id 1
                // branch reaches the same action with false. Otherwise a short toast is shown
                // instead.
                if (PermissionChecker.isAppInstalled(hostActivity, "com.tencent.mm")) {
                    findNavController().navigate(
                        R.id.action_mainFragment_to_wxQQDeepCleanFragment,
                        bundleOf("wxTask" to true)
                    )
                } else {
                    Toast.makeText(hostActivity, "未安装微信", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                if (PermissionChecker.isAppInstalled(hostActivity, "com.tencent.mobileqq")) {
                    findNavController().navigate(
                        R.id.action_mainFragment_to_wxQQDeepCleanFragment,
                        bundleOf("wxTask" to false)
                    )
                } else {
                    Toast.makeText(hostActivity, "未安装QQ", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                findNavController().navigate(R.id.action_mainFragment_to_memoryBoostFragment)
            }

            3 -> {
                findNavController().navigate(R.id.action_mainFragment_to_audioManageFragment)
            }

            4 -> {
                findNavController().navigate(R.id.action_mainFragment_to_diskRuleCleanFragment)
            }

            5 -> {
                findNavController().navigate(R.id.action_mainFragment_to_fullScanFragment)
            }

            6 -> {
                findNavController().navigate(R.id.action_mainFragment_to_appManagerFragment)
            }

            7 -> {
                findNavController().navigate(R.id.action_mainFragment_to_fileManagerFragment)
            }

            8 -> {
                findNavController().navigate(R.id.action_mainFragment_to_videoManageFragment)
            }

            9 -> {
                findNavController().navigate(R.id.action_mainFragment_to_documentsManageFragment)
            }

            else -> {}
        }
    }

    companion object
}
