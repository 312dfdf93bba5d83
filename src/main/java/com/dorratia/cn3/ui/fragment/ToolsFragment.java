/*
 * Shows a grid of cleaning and file tools and sends each tap to the screen for that tool. initData
 * reads the device memory figures and then calls initTools, which fills the tool lists and hands
 * them to FrequentToolAdapter. The click listener set in initView maps a tapped position back to a
 * FrequentToolBean and switches on its string-resource id. Tools that touch files go through
 * launchStorageTool, which asks for storage permission before starting them. The other tools start
 * their activity directly.
 */
package com.dorratia.cn3.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ResultListener;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.base.holder.BaseClickHolder;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FrequentToolBean;
import com.dorratia.cn3.bean.PermissionItem;
import com.dorratia.cn3.databinding.ToolsListBindingBase;
import com.dorratia.cn3.ui.activity.ApkManagerActivity;
import com.dorratia.cn3.ui.activity.AppManageActivity;
import com.dorratia.cn3.ui.activity.AudioManagerActivity;
import com.dorratia.cn3.ui.activity.BatterySaverActivity;
import com.dorratia.cn3.ui.activity.BigFilesCleanActivity;
import com.dorratia.cn3.ui.activity.CpuCoolerActivity;
import com.dorratia.cn3.ui.activity.DeepCleanActivity;
import com.dorratia.cn3.ui.activity.DocumentManagerActivity;
import com.dorratia.cn3.ui.activity.MemoryCleanActivity;
import com.dorratia.cn3.ui.activity.NotificationCleanerActivity;
import com.dorratia.cn3.ui.adapter.FrequentToolAdapter;
import com.dorratia.cn3.ui.dialog.PermissionRequestDialog;
import com.dorratia.cn3.ui.newclean.CleanActivity;
import com.dorratia.cleaner.util.SystemInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends BaseFragment<ToolsListBindingBase> {

    /**
     * Created in initTools. The click listener in initView calls into it, so it must exist before
     * that listener fires.
     */
    private FrequentToolAdapter toolAdapter;
    /**
     * The adapter renders this list and frequentTools. The click handler reads from these same
     * instances, so they must not be swapped for new lists without calling updateTools again.
     */
    private List<FrequentToolBean> recentTools;
    private List<FrequentToolBean> frequentTools;

    /**
     * Read once in initData and passed unchanged to the memory clean screen on each boost tap.
     */
    private long totalMemory;
    private long availableMemory;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Builds eight frequent tools in display order and an empty recent list. It then installs a
     * three-column grid whose span lookup asks the adapter about each position.
     */
    private void initTools() {
        recentTools = new ArrayList<>();

        frequentTools = new ArrayList<>();

        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_wechat, getString(R.string.wechat_deep_clean), R.string.wechat_deep_clean));
        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_qq, getString(R.string.qq_deep_clean), R.string.qq_deep_clean));

        // The third slot depends on the build channel: when channelId equals "oppo" it holds the
        // document manager, otherwise the app manager. The list length stays eight either way.
        if (TextUtils.equals("oppo",BaseApplication.channelId)){
            frequentTools.add(new FrequentToolBean(R.drawable.ic_round_document, getString(R.string.document_manager), R.string.document_manager));
        }else {
            frequentTools.add(new FrequentToolBean(R.drawable.ic_round_app, getString(R.string.app_manager), R.string.app_manager));
        }

        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_boost, getString(R.string.boost), R.string.boost));
        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_apk, getString(R.string.apk_manager), R.string.apk_manager));
        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_music, getString(R.string.music_manager), R.string.music_manager));
        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_big_file, getString(R.string.big_file_clean), R.string.big_file_clean));
        frequentTools.add(new FrequentToolBean(R.drawable.ic_round_notification, getString(R.string.notification_clean), R.string.notification_clean));



        toolAdapter = new FrequentToolAdapter(getActivity());
        // Three cells per row for ordinary tool items.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.toolsList.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Linear and divider positions return the full span count (3), so they fill a
                // whole row. Any other item takes one cell. For example, eight ordinary tools in a
                // row run fill rows of 3, 3 and 2.
                if (toolAdapter.isLinearPosition(position) || toolAdapter.isDividerPosition(position)) {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
        binding.toolsList.setAdapter(toolAdapter);

        // Both lists are passed in one call so the adapter can lay out its positions, including
        // dividers, across both.
        toolAdapter.updateTools(recentTools, frequentTools);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.cn3_fragment_tools;
    }

    @Override
    protected void initView() {

        // Relies on toolAdapter from initTools. The listener is attached after the adapter is set
        // on the RecyclerView.
        toolAdapter.setClickListener(new BaseClickHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The view type chooses the source list. The adapter position is then converted by
                // toDataIndex into an index within that list.
                int type = toolAdapter.getItemViewType(position);
                // 类型 0 取 recentTools，类型 1 取 frequentTools，其余类型不响应点击
                List<FrequentToolBean> tools;
                switch (type) {
                    case 0:
                        tools = recentTools;
                        break;
                    case 1:
                        tools = frequentTools;
                        break;
                    default:
                        return;
                }
                // The id is the string resource that also supplied the label, so it doubles as the
                // dispatch key. An id with no matching case below is ignored.
                int id = tools.get(toolAdapter.toDataIndex(position)).getId();
                switch (id) {
                    case R.string.boost:
                        onBoostClick(view);
                        break;
                    case R.string.wechat_deep_clean:
                        // DeepCleanActivity receives a target id and the "scan" flag set to true.
                        // The QQ case below differs only in the id string.
                        Intent wechatIntent = new Intent(getActivity(), DeepCleanActivity.class);
                        wechatIntent.putExtra("id", "weixin");
                        wechatIntent.putExtra("scan", true);
                        launchStorageTool(wechatIntent);
                        break;
                    case R.string.qq_deep_clean:
                        Intent qqIntent = new Intent(getActivity(), DeepCleanActivity.class);
                        qqIntent.putExtra("id", "qq");
                        qqIntent.putExtra("scan", true);
                        launchStorageTool(qqIntent);
                        break;
                    case R.string.junk_file_clean:
                        onJunkCleanClick(view);
                        break;
                    case R.string.app_manager:
                        onAppManagerClick(view);
                        break;
                    case R.string.battery_saver:
                        onBatterySaverClick(view);
                        break;
                    case R.string.big_file_clean:
                        onBigFilesClick(view);
                        break;
                    case R.string.cpu_cooler:
                        onCpuCoolerClick(view);
                        break;
                    case R.string.document_manager:
                        launchStorageTool(new Intent(getActivity(), DocumentManagerActivity.class));
                        break;
                    case R.string.apk_manager:
                        launchStorageTool(new Intent(getActivity(), ApkManagerActivity.class));
                        break;
                    case R.string.music_manager:
                        launchStorageTool(new Intent(getActivity(), AudioManagerActivity.class));
                        break;
                    case R.string.notification_clean:
                        onNotificationCleanClick(view);
                        break;
                }
            }
        });
    }

    /**
     * 启动需要存储权限的工具，缺少权限时先弹出权限申请对话框
     */
    private void launchStorageTool(Intent intent) {
        boolean hasStoragePermission = true;
        // Write permission is checked first. If it is missing, the read check is skipped, because
        // either gap alone is enough to show the dialog.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = false;
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = false;
        }
        if (hasStoragePermission) {
            startActivity(intent);
        } else {
            // Both permissions go into one PermissionItem, so the dialog presents them as a single
            // storage group with its label and explanation.
            ArrayList<PermissionItem> groupItem = new ArrayList<>();
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            groupItem.add(new PermissionItem("存储", "为您提供精确的扫描，清理服务", permissionList));
            PermissionRequestDialog dialog = PermissionRequestDialog.newInstance(groupItem,true);
            // Only onFinished starts the pending intent. onResult is left empty, so the tool opens
            // only through onFinished.
            dialog.setGroupItem(new ResultListener() {
                @Override
                public void onFinished() {
                    startActivity(intent);
                }

                @Override
                public void onResult(List<String> list) {
                }
            });
            // Shown on the child fragment manager under a fixed tag.
            dialog.show(getChildFragmentManager(), "storage_permission");
        }
    }

    public void onBoostClick(View view) {
        // Uses the values cached in initData, not a fresh reading, so they can be stale if the
        // fragment stays open.
        MemoryCleanActivity.launch(getActivity(), availableMemory, totalMemory);
    }

    public void onJunkCleanClick(View view) {
        // Junk cleaning scans files, so it takes the same permission path as the other storage
        // tools.
        launchStorageTool(new Intent(getActivity(), CleanActivity.class));
    }

    public void onAppManagerClick(View view) {
        Intent intent = new Intent(getActivity(), AppManageActivity.class);
        startActivity(intent);
    }

    public void onBatterySaverClick(View view) {
        Intent intent = new Intent(getActivity(), BatterySaverActivity.class);
        startActivity(intent);
    }

    public void onBigFilesClick(View view) {
        launchStorageTool(new Intent(getActivity(), BigFilesCleanActivity.class));
    }

    public void onCpuCoolerClick(View view) {
        Intent intent = new Intent(getActivity(), CpuCoolerActivity.class);
        startActivity(intent);
    }

    public void onNotificationCleanClick(View view) {
        Intent intent = new Intent(getActivity(), NotificationCleanerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(30, this);
        // Memory is read before initTools, so the figures are set before any boost tap can reach
        // onBoostClick.
        availableMemory = SystemInfoUtil.getAvailMemory(getActivity());
        totalMemory = SystemInfoUtil.getTotalMemory(getActivity());
        initTools();
    }


}
