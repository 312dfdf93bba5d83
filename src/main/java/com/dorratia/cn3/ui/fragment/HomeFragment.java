/*
 * Drives the cleaner's home screen: it wires toolbar and tile views from the data binding, scales
 * the logo and arc header as the app bar collapses, and fills the two chat tiles and the
 * short-video tile with junk sizes from background scans. initData must run first, because it
 * finds the views and loads scanResult from ScanConfigCache. onResume then rebuilds and reruns the
 * three scan tasks whenever both storage permissions are granted. Each scan callback switches its
 * tile between a highlighted state showing a pending size and a normal state showing a one-tap
 * prompt. Storage-based tiles go through startActivityWithPermission, which opens the target
 * screen directly or after a permission dialog.
 */
package com.dorratia.cn3.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ResultListener;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.base.util.Logger;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.PermissionItem;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.databinding.FragmentHomeBinding;
import com.dorratia.cn3.event.TimeRangeEvent;
import com.dorratia.cn3.task.CacheScanTask;
import com.dorratia.cn3.task.MicroVideoScanTask;
import com.dorratia.cn3.ui.activity.BatterySaverActivity;
import com.dorratia.cn3.ui.activity.BigFilesCleanActivity;
import com.dorratia.cn3.ui.activity.CpuCoolerActivity;
import com.dorratia.cn3.ui.activity.DocumentManagerActivity;
import com.dorratia.cn3.ui.activity.MainActivity;
import com.dorratia.cn3.ui.activity.NewAntivirusActivity;
import com.dorratia.cn3.ui.activity.NotificationCleanerActivity;
import com.dorratia.cn3.ui.activity.VideosSectionActivity;
import com.dorratia.cn3.ui.activity.WeixinOrQqCleanActivity;
import com.dorratia.cn3.ui.dialog.PermissionRequestDialog;
import com.dorratia.cn3.ui.newclean.CleanActivity;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.ScanConfigCache;
import com.dorratia.cleaner.util.SystemInfoUtil;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Tile views looked up by id in initData; the scan callbacks recolor and retext them, so they
     * must be set before startScan runs.
     */
    ImageView wechatIcon;
    ImageView qqIcon;
    ImageView videoIcon;
    TextView wechatTitle;
    TextView wechatContent;
    TextView qqTitle;
    TextView qqContent;
    TextView videoTitle;
    TextView videoContent;
    ViewGroup bannerContainer;
    /**
     * Scan configuration loaded in initData; while it is null, startScan does nothing.
     */
    ScanCleanBean scanResult;
    /**
     * Recreated on every startScan call; each callback reads its own task's totals through these
     * fields once scanning ends.
     */
    CacheScanTask qqCleaner;
    CacheScanTask wechatCleaner;
    MicroVideoScanTask videoCleaner;

    /**
     * Maps the app bar's vertical offset onto the arc header height and the logo and subtitle
     * scale. verticalOffset is 0 when fully expanded and falls to minus the total scroll range
     * when fully collapsed.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {

        // Scale applied to the logo and subtitle at the end of each callback, from 0 when
        // collapsed to 1 when expanded.
        float scale = 1.0f;
        // Offset from the previous callback, compared with the new one to tell collapsing from
        // expanding.
        int lastOffset = 0;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            Logger.log("--->" + verticalOffset + " : " + appBarLayout.getTotalScrollRange());

            // Fully collapsed: the arc is hidden and the logo shrinks to nothing. If the scroll
            // range is zero, an offset of 0 also lands here before the expanded check below.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {

                binding.arcView.setArcHeight(0);
                binding.arcView.setVisibility(View.GONE);
                scale = 0.0f;

            } else {

                // Fully expanded: the arc gets its reset height and the logo returns to full size.
                if (verticalOffset == 0) {
                    binding.arcView.resetArcHeight();
                    scale = 1.0f;
                    binding.collapsingToolbar.setTitle("");
                } else {
                    binding.collapsingToolbar.setTitle("");
                    int pixel;
                    // An offset that has become more negative since the last callback means the
                    // bar is collapsing; the else branch handles expanding.
                    if (lastOffset > verticalOffset) {
                        //上滑
                        pixel = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
                        // While collapsing, the arc is only shrunk to the remaining scroll
                        // distance and is never grown past its current height.
                        if (pixel <= binding.arcView.getHeight()) {
                            binding.arcView.setArcHeight(pixel);
                        }
                        // With a range of 300 and an offset of -120, scale is 1 - 120/300 = 0.6.
                        // The expanding branch computes (300 - 120)/300, which gives the same 0.6.
                        scale = 1.0f - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
                    } else {
                        //下滑
                        pixel = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
                        // Expanding sets the arc height to the remaining distance, without the
                        // height cap used while collapsing.
                        binding.arcView.setArcHeight(pixel);
                        scale = (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) / (appBarLayout.getTotalScrollRange() * 1.0f);
                    }
                    Logger.log(scale + "--->");
                    // Re-shows the arc after the collapsed branch has hidden it.
                    if (binding.arcView.getVisibility() != View.VISIBLE) {
                        binding.arcView.setVisibility(View.VISIBLE);
                    }
                    if (binding.subtitleText.getVisibility() != View.VISIBLE) {
                        binding.subtitleText.setVisibility(View.VISIBLE);
                    }

                }
            }

            binding.logoImage.setScaleX(scale);
            binding.logoImage.setScaleY(scale);
            binding.subtitleText.setScaleY(scale);
            binding.subtitleText.setScaleX(scale);

            // Kept for the next callback's direction check.
            lastOffset = verticalOffset;
        }
    };

    /**
     * Builds fresh scan tasks for the two chat tiles and the video tile and starts them against
     * the external storage root. It needs scanResult from initData and both storage permissions;
     * otherwise no task is started.
     */
    private void startScan() {
        if (scanResult == null) return;


        qqCleaner = new CacheScanTask(new CacheScanTask.ScanCallback() {
            @Override
            public void onFileFound(File file) {

            }

            @Override
            public void onScanFinished(ScanCleanBean.ChatBean chatBean, Map<String, List<FileBean>> map) {
                // The callback may arrive after the fragment has left its host, so it stops when
                // there is no context.
                if (getContext() == null) return;
                long scanSize = qqCleaner.getScannedSize();
                // A positive size highlights the tile and shows the formatted size followed by
                // "待清理". A size of zero restores the normal icon and the "一键清除垃圾" prompt.
                if (scanSize > 0) {
                    qqIcon.setImageResource(R.drawable.ic_home_qq_hightline);
                    if (getContext() != null) {
                        qqTitle.setTextColor(getContext().getResources().getColor(R.color.lightHomeTitle));
                        qqContent.setTextColor(getContext().getResources().getColor(R.color.lightHomeContent));
                    }
                    qqContent.setText(String.format("%s待清理", FileUtil.formatFileSize(scanSize)));
                } else {
                    qqIcon.setImageResource(R.drawable.ic_home_qq_normal);
                    if (getContext() != null) {
                        qqTitle.setTextColor(getContext().getResources().getColor(R.color.normalHomeTitle));
                        qqContent.setTextColor(getContext().getResources().getColor(R.color.normalHomeContent));
                    }
                    qqContent.setText("一键清除垃圾");
                }
            }
        });
        wechatCleaner = new CacheScanTask(new CacheScanTask.ScanCallback() {
            @Override
            public void onFileFound(File file) {

            }

            @Override
            public void onScanFinished(ScanCleanBean.ChatBean chatBean, Map<String, List<FileBean>> map) {
                // Same highlighting rule as the first tile, using this task's scanned size.
                long scanSize = wechatCleaner.getScannedSize();
                if (scanSize > 0) {
                    wechatIcon.setImageResource(R.drawable.ic_home_wechat_hightline);
                    if (getContext() != null) {
                        wechatTitle.setTextColor(getContext().getResources().getColor(R.color.lightHomeTitle));
                        wechatContent.setTextColor(getContext().getResources().getColor(R.color.lightHomeContent));
                    }
                    wechatContent.setText(String.format("%s待清理", FileUtil.formatFileSize(scanSize)));
                } else {
                    wechatIcon.setImageResource(R.drawable.ic_home_wechat_normal);
                    if (getContext() != null) {
                        wechatTitle.setTextColor(getContext().getResources().getColor(R.color.normalHomeTitle));
                        wechatContent.setTextColor(getContext().getResources().getColor(R.color.normalHomeContent));
                    }
                    wechatContent.setText("一键清除垃圾");
                }
            }
        });
        videoCleaner = new MicroVideoScanTask(new MicroVideoScanTask.MicroVideoScanListener() {
            @Override
            public void onFileFound(File file) {

            }

            @Override
            public void onScanFinished(List<ScanCleanBean.MicroVideoBean> list, Map<String, List<FileBean>> map) {
                // The video tile uses the task's total bytes in place of a scanned size, with the
                // same zero/positive split.
                long scanSize = videoCleaner.getTotalBytes();
                if (scanSize > 0) {
                    videoIcon.setImageResource(R.drawable.ic_home_video_hightline);
                    if (getContext() != null) {
                        videoTitle.setTextColor(getContext().getResources().getColor(R.color.lightHomeTitle));
                        videoContent.setTextColor(getContext().getResources().getColor(R.color.lightHomeContent));
                    }
                    videoContent.setText(String.format("%s待清理", FileUtil.formatFileSize(scanSize)));
                } else {
                    videoIcon.setImageResource(R.drawable.ic_home_video_normal);
                    if (getContext() != null) {
                        videoTitle.setTextColor(getContext().getResources().getColor(R.color.normalHomeTitle));
                        videoContent.setTextColor(getContext().getResources().getColor(R.color.normalHomeContent));
                    }
                    videoContent.setText("一键清除垃圾");
                }
            }
        });

        // Both read and write storage permissions are required; without them the tasks are built
        // but never executed.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {


            String externalStoragePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            // Each chat entry is routed by its id: "qq" goes to qqCleaner, "weixin" goes to
            // wechatCleaner, and any other id is skipped.
            for (ScanCleanBean.ChatBean chatBean : scanResult.getChat()) {
                if(TextUtils.equals(chatBean.getId(),"qq")){
                    qqCleaner.execute(externalStoragePath, chatBean);
                }else if(TextUtils.equals(chatBean.getId(),"weixin")){
                    wechatCleaner.execute(externalStoragePath, chatBean);
                }
            }
            // The video scan receives the whole configuration rather than a single entry.
            videoCleaner.execute(externalStoragePath, scanResult);
        }
    }

    /**
     * Requests the native ad for the "home_native" placement into the banner container; the
     * listener overrides nothing.
     */
    private void loadBannerAd() {
        AdLoader.Companion.getInstance().showNativeAd(requireActivity(), bannerContainer, "home_native", new AdListener() {
        });
    }

    /**
     * Starts intent at once when both storage permissions are granted. Otherwise it shows a dialog
     * with a single storage item covering both permissions and starts the intent from the dialog's
     * onFinished callback; onResult is ignored.
     */
    private void startActivityWithPermission(Intent intent) {

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            startActivity(intent);

        } else {

            ArrayList<PermissionItem> itemList = new ArrayList<>();

            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            itemList.add(new PermissionItem("存储",
                    "为您提供精确的扫描，清理服务", permissions));

            PermissionRequestDialog dialog = PermissionRequestDialog.newInstance(itemList, true);
            dialog.setGroupItem(new ResultListener() {
                @Override
                public void onFinished() {
                    startActivity(intent);
                }

                @Override
                public void onResult(List<String> list) {
                }
            });
            dialog.show(getChildFragmentManager(), "storage_permission");
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.cn3_fragment_home;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
    }

    public void openDocumentManager(View view) {
        startActivityWithPermission(new Intent(getActivity(), DocumentManagerActivity.class));
    }

    public void openVideos(View view) {
        startActivityWithPermission(new Intent(getActivity(), VideosSectionActivity.class));
    }

    /**
     * Opened without a permission check, unlike the file-based screens.
     */
    public void openNotificationCleaner(View view) {
        startActivity(new Intent(getActivity(), NotificationCleanerActivity.class));
    }

    public void openJunkClean(View view) {
        startActivityWithPermission(new Intent(getActivity(), CleanActivity.class));
    }

    public void openCpuCooler(View view) {
        startActivity(new Intent(getActivity(), CpuCoolerActivity.class));
    }

    /**
     * Sets up the screen in this order: binding variable, action bar, view lookups, scan
     * configuration, channel-specific left tile, app bar listener, then the ad.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Exposes this fragment to the layout binding under the variable id passed here.
        binding.setVariable(15, this);


        SystemInfoUtil.getTotalMemory(getActivity());
        SystemInfoUtil.getAvailMemory(getActivity());


        ((MainActivity) getActivity()).setSupportActionBar(binding.toolbar);


        // The tile views are found on the binding root by id rather than through generated binding
        // fields.
        ImageView one_tap_iv = (ImageView) binding.getRoot().findViewById(R.id.home_one_tap_iv);
        wechatIcon = (ImageView) binding.getRoot().findViewById(R.id.home_wechat_clean_iv);
        qqIcon = (ImageView) binding.getRoot().findViewById(R.id.home_qq_clean_iv);
        videoIcon = (ImageView) binding.getRoot().findViewById(R.id.home_video_clean_iv);

        TextView oneTapTitle = (TextView) binding.getRoot().findViewById(R.id.home_one_tap_title_tv);
        TextView oneTapContent = (TextView) binding.getRoot().findViewById(R.id.home_one_tap_content_tv);

        wechatTitle = (TextView) binding.getRoot().findViewById(R.id.home_wechat_clean_title_tv);
        wechatContent = (TextView) binding.getRoot().findViewById(R.id.home_wechat_clean_content_tv);

        qqTitle = (TextView) binding.getRoot().findViewById(R.id.home_qq_clean_title_tv);
        qqContent = (TextView) binding.getRoot().findViewById(R.id.home_qq_clean_content_tv);

        videoTitle = (TextView) binding.getRoot().findViewById(R.id.home_video_clean_title_tv);
        videoContent = (TextView) binding.getRoot().findViewById(R.id.home_video_clean_content_tv);

        bannerContainer = (ViewGroup) binding.getRoot().findViewById(R.id.flt_banner);


        // Loaded before any resume-triggered scan uses it; startScan returns early while it is
        // null.
        scanResult = ScanConfigCache.loadScanConfig(getActivity());

        // When BaseApplication.channelId equals the literal checked here, the left tile is
        // relabeled and opens the big file cleaner. On every other channel it keeps its layout
        // label and opens the battery saver.
        if (TextUtils.equals(BaseApplication.channelId, "oppo")) {
            binding.titleText.setText(R.string.big_file_clean);
            binding.iconImage.setImageResource(R.drawable.ic_round_big_file);
            binding.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBigFilesClean(view);
                }
            });
        } else {
            binding.leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBatterySaver(view);
                }
            });
        }

        // The listener reads binding on every callback, so it is registered only after the binding
        // exists.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);
        binding.toolbar.setTitle("");
        binding.collapsingToolbar.setTitle("");

        loadBannerAd();
    }

    /**
     * Both chat tiles open the same activity and differ only in the "id" extra: "qq" here and
     * "weixin" in openWeixinClean.
     */
    public void openQqClean(View view) {
        Intent intent = new Intent(getActivity(), WeixinOrQqCleanActivity.class);
        intent.putExtra("id", "qq");

        startActivityWithPermission(intent);
    }

    public void openAntivirus(View view) {
        // Shared-element transition from the logo image under the name "anti_share"; the target
        // activity's view needs the same transition name for the animation to join.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(), binding.logoImage, "anti_share");
        startActivity(new Intent(getActivity(), NewAntivirusActivity.class), options.toBundle());
    }

    public void openBatterySaver(View view) {
        startActivity(new Intent(getActivity(), BatterySaverActivity.class));
    }

    public void openBigFilesClean(View view) {
        startActivityWithPermission(new Intent(getActivity(), BigFilesCleanActivity.class));
    }

    public void openWeixinClean(View view) {
        Intent intent = new Intent(getActivity(), WeixinOrQqCleanActivity.class);
        intent.putExtra("id", "weixin");

        startActivityWithPermission(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans on every resume when both permissions are granted, so each return to this screen
        // replaces the tasks and refreshes the tiles.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetRamFraction(TimeRangeEvent event) {
    }
}
