/*
 * Shows the settings list. initData fills the injected ToolsAdapter with ToolsChildItem rows, each
 * built from a string, an icon and an integer itemId. initViews binds the adapter and a
 * ChooseListener into the data binding. On a click, the listener looks up the item at that
 * position and branches on its itemId to open a web page in WebDetailActivity, start another
 * activity, show a dialog or run a permission flow. The ids in buildToolItems are what link a row
 * to its when branch, so the two must be changed together; the row order on screen follows list
 * order, not id.
 */
package com.torrebex.clean3v2.ui.settings

import model.ListItem
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentSettingsBinding
import com.torrebex.clean3v2.entity.ToolsChildItem
import com.torrebex.clean3v2.ui.cancelprivacy.CancelPrivacyActivity
import com.torrebex.clean3v2.ui.permission.AppChooseSheetDialog
import com.torrebex.clean3v2.ui.tools.ToolsAdapter
import com.torrebex.clean3v2.ui.web.WebDetailActivity
import com.demo.kuky.thirdadpart.viewhelper.AdAgreePrivacyStrategySettingsActivity
import listener.ChooseListener
import util.StringResources
import util.PermissionChecker
import javax.inject.Inject
import navigation.ActivityNavigator
import permission.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>() {

    companion object { }

    /**
     * Hilt fills this field when the fragment is attached, so it must not be used before that
     * point.
     */
    @Inject
    lateinit var mineAdapter: ToolsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_settings

    @SuppressLint("NewApi")
    override fun initViews() {
        viewBinding.adapter = mineAdapter
        // The listener ignores its second argument and resolves the item from the position alone.
        viewBinding.settingsModel = ChooseListener { position, _ ->
            val adapterItem = mineAdapter.getItem(position) ?: return@ChooseListener
            if (adapterItem !is ToolsChildItem) return@ChooseListener
            when (adapterItem.itemId) {
                // Ids 1, 2, 0 and 4 each open WebDetailActivity with a fixed address. The title
                // comes from the same string resource as the row's label.
                1 -> {
                    WebDetailActivity.start(
                        requireContext(),
                        StringResources.getString(requireContext(), R.string.mine_setting_service),
                        "http://config.example/user_agreement.txt"
                    )
                }

                2 -> {
                    WebDetailActivity.start(
                        requireContext(),
                        StringResources.getString(requireContext(), R.string.mine_setting_info),
                        "http://config.example/personal_information.html"
                    )
                }

                0 -> {
                    WebDetailActivity.start(
                        requireContext(),
                        StringResources.getString(requireContext(), R.string.mine_setting_privacy),
                        "http://config.example/privacy_policy.html"
                    )
                }

                4 -> {
                    WebDetailActivity.start(
                        requireContext(),
                        StringResources.getString(requireContext(), R.string.mine_contact_us),
                        "http://config.example/contact_us.html"
                    )
                }

                5 -> {
                    // Id 5 shows AppChooseSheetDialog on the host activity.
                    AppChooseSheetDialog(hostActivity).show()
                }

                9 -> {
                    // Id 9 opens the ad privacy strategy settings screen through
                    // ActivityNavigator.
                    ActivityNavigator.startActivity(hostActivity, AdAgreePrivacyStrategySettingsActivity::class.java)
                }
                6 -> {
                    // Id 6 passes the request to a method on the host activity.
                    hostActivity.requestAndroidDataPermission()
                }

                7 -> {
                    // Id 7 calls PermissionHelper with this fragment and an empty callback, so no
                    // follow-up runs after the request.
                    PermissionHelper.request(this) {

                    }
                }

                8 -> {
                    // The permission checked depends on the API level. Below 33 it is
                    // WRITE_EXTERNAL_STORAGE; for example, on API 34 only READ_MEDIA_VIDEO is
                    // checked.
                    val permission =
                        if (Build.VERSION.SDK_INT < 33) Manifest.permission.WRITE_EXTERNAL_STORAGE
                        else Manifest.permission.READ_MEDIA_VIDEO
                    val hasAll = PermissionChecker.hasPermission(hostActivity, permission)
                    // If the permission is missing, the host activity's request flow runs. If it
                    // is held, PermissionHelper.grant runs instead.
                    if (!hasAll) {
                        hostActivity.requestFileAccessIfNeeded()
                    } else {
                        PermissionHelper.grant(hostActivity)
                    }
                }
                
                10 -> {
                    // Id 10 opens a fixed page, using a literal title rather than a string
                    // resource.
                    WebDetailActivity.start(requireContext(), "ICP备案查询", "https://beian.miit.gov.cn/#/home")
                }
                11 -> {
                    // Id 11 starts CancelPrivacyActivity with a plain explicit Intent, not through
                    // ActivityNavigator.
                    startActivity(Intent(requireContext(), CancelPrivacyActivity::class.java))
                }
                else -> Unit
            }
        }
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        // This passes the adapter a newly built list on each call.
        mineAdapter.setItems(buildToolItems())
    }

    /**
     * Every item here is non-null, so listOfNotNull returns all seven rows in order, with ids 0,
     * 1, 2, 11, 9, 4, 10. Id 11 uses the same privacy icon as id 0.
     */
    private fun buildToolItems(): List<ListItem> = listOfNotNull(
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_setting_privacy),
            R.drawable.ic_setting_privacy, 0
        ),
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_setting_service),
            R.drawable.ic_setting_service, 1
        ),
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_setting_info),
            R.drawable.ic_setting_info, 2
        ),
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_setting_cancel_privacy),
            R.drawable.ic_setting_privacy, 11
        ),
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_setting_ad),
            R.drawable.ic_setting_ad, 9
        ),
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_contact_us),
            R.drawable.ic_setting_contact, 4
        ),
        ToolsChildItem(
            StringResources.getString(requireContext(), R.string.mine_icp),
            R.drawable.ic_setting_about, 10
        ),
    )
}
