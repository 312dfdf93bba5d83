/*
 * Scans external storage for short-video files grouped by configured category, lists them in an
 * expandable grid with every file preselected, and deletes the selected ones before opening a
 * result screen. initData wires the toolbar, select-all box and clean button, then calls
 * startScan, which runs MicroVideoScanTask. Its onFileFound callbacks feed refreshSize, and
 * onScanFinished stores the category list and file map before calling showResults, which builds
 * the adapter. totalSize is the byte count shown in the title and is shared by scanning, selection
 * and cleaning code, while selectedSize tracks bytes marked for deletion.
 */
package com.dorratia.cn3.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.log.LogUtil;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.databinding.VideosSectionBindingBase;
import com.dorratia.cn3.task.MicroVideoScanTask;
import com.dorratia.cn3.ui.adapter.VideosExpandableItemAdapter;
import com.dorratia.cn3.ui.adapter.holder.MicroVideoFileItem;
import com.dorratia.cn3.ui.adapter.holder.MicroVideoGroupItem;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.ScanConfigCache;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideosSectionActivity extends BaseActivity<VideosSectionBindingBase> {

    public CollapsingToolbarLayout collapsingToolbar;
    ProgressDialog progressDialog;
    /**
     * True while the app bar is not fully collapsed; updateTitle shows the size only then. It
     * starts false, so the fixed title shows until the first offset callback.
     */
    private boolean isExpanded;
    /**
     * Categories in scan order; showResults looks up each one's files in filesByKey by its key.
     */
    private List<ScanCleanBean.MicroVideoBean> microVideos;
    Map<String, List<FileBean>> filesByKey;
    VideosExpandableItemAdapter adapter;
    /**
     * Kept at zero or above by addToTotalSize; setTotalSize does not clamp, so updateTitle clamps
     * again before display.
     */
    private long totalSize = 0;
    private long selectedSize = 0;
    /**
     * Time of the last accepted refreshSize call, used to throttle title updates during scanning.
     */
    private long lastUpdateTime;
    MicroVideoScanTask scanTask;

    /**
     * Accepts at most one size per 300 ms, and sizes that arrive inside the window are dropped,
     * not added, so the total shown while scanning is approximate. Example: calls at t, t+100 and
     * t+400 ms add only the first and third sizes. showResults later replaces the total with the
     * exact sum.
     */
    private void refreshSize(final long size) {
        long time = System.currentTimeMillis();
        if (time - lastUpdateTime > 300) {
            LogUtil.d(lastUpdateTime + "--->");
            lastUpdateTime = time;
            // The addition and the title change both run on the UI thread, so totalSize is only
            // changed there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addToTotalSize(size);
                    collapsingToolbar.setTitle(FileUtil.formatFileSize(getTotalSize()));
                }
            });
        }
    }

    /**
     * Returns early until showResults has created the adapter. The first pass deletes every file
     * of each selected group. The second pass deletes individually selected files of the remaining
     * groups and keeps the rest. Example: group A is selected with two files, and group B is
     * unselected with b1 selected and b2 not; cleanPaths ends as A's two files plus b1, and
     * newData as [B, b2].
     */
    private void cleanSelectedFiles() {
        if (adapter == null) return;
        long res = 0;
        List<String> cleanPaths = new ArrayList<>();

        // 清理组选中的所有文件
        List<MultiItemEntity> data = new ArrayList<>(adapter.getData());
        List<MultiItemEntity> newData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity item = data.get(i);
            // Selected groups are counted here; the second pass below rebuilds newData in list
            // order.
            if (item instanceof MicroVideoGroupItem) {
                MicroVideoGroupItem groupItem = (MicroVideoGroupItem) item;
                if (groupItem.selected) {
                    // 清理选中的组，删除组内所有子文件
                    List<MicroVideoFileItem> items = groupItem.getSubItems();
                    for (MicroVideoFileItem videoItem : items) {
                        {
                            // res sums the bytes removed and is passed to the result screen as
                            // "cacheSize".
                            res += videoItem.file.getFileSize();
                            cleanPaths.add(videoItem.file.getFilePath());
                            // Lowering totalSize through addToTotalSize keeps it from going below
                            // zero.
                            addToTotalSize(-videoItem.file.getFileSize());
                            selectedSize -= videoItem.file.getFileSize();
                        }
                    }


                    // An expanded group's children are in the adapter data too; the second pass
                    // below skips the paths counted here.
                    if (!groupItem.isExpanded()) {
                        groupItem.setExpanded(true);
                    }
                }
            }
        }

        // Data is read again after the first pass, and the rows are visited in list order so
        // newData keeps the on-screen order.
        data = new ArrayList<>(adapter.getData());
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity item = data.get(i);
            // Selected groups are dropped, while unselected ones are kept in place ahead of their
            // children.
            if (item instanceof MicroVideoGroupItem && !((MicroVideoGroupItem) item).selected) {
                newData.add(item);
            }
            if (item instanceof MicroVideoFileItem) {
                MicroVideoFileItem sFileItem = (MicroVideoFileItem) item;
                if (cleanPaths.contains(sFileItem.file.getFilePath())) continue; // counted with its group
                // Reached only for files of unselected groups, since the check above skips files
                // already counted with their group.
                if (sFileItem.file.selected) {
                    res += sFileItem.file.getFileSize();
                    cleanPaths.add(sFileItem.file.getFilePath());
                    addToTotalSize(-sFileItem.file.getFileSize());
                    selectedSize -= sFileItem.file.getFileSize();
                } else {
                    newData.add(item);
                }
            }
        }

        // The list is replaced before the files are deleted, and deletion runs asynchronously, so
        // the screen does not wait on disk work.
        adapter.replaceData(newData);
        if (!cleanPaths.isEmpty()) {
            BaseApplication.getInstance().deleteFilesAsync(cleanPaths);
        }
        // The result screen opens even when nothing was selected, with a "cacheSize" of 0.
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("title", "短视频清理");

        intent.putExtra("cacheSize", res);
        startActivity(intent);
    }

    private void startScan() {
        // The listener is created before the config check; if no cached config exists, the task is
        // never executed and no results are shown.
        scanTask = new MicroVideoScanTask(new MicroVideoScanTask.MicroVideoScanListener() {
            @Override
            public void onFileFound(File file) {
                refreshSize(file.length());
            }

            @Override
            public void onScanFinished(List<ScanCleanBean.MicroVideoBean> list, Map<String, List<FileBean>> map) {
                microVideos = list;
                filesByKey = map;
                showResults();
            }
        });
        ScanCleanBean config = ScanConfigCache.loadScanConfig(this);
        if (null == config) {
            return;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Scans from the external storage root using the cached config.
        scanTask.execute(path, config);
    }

    /**
     * Builds one group per category that has at least one file. Every file and group is marked
     * selected, and totalSize is set to their summed size. Example: categories with three 10 MB
     * files and with none give one group and a 30 MB title.
     */
    private void showResults() {
        setTotalSize(0);
        List<MultiItemEntity> data = new ArrayList<>();
        selectedSize = 0;

        // 统计所有同类文件
        for (int i = 0; i < microVideos.size(); i++) {
            ScanCleanBean.MicroVideoBean item = microVideos.get(i);
            List<FileBean> group = filesByKey.get(item.getKey());
            // Empty or missing categories get no group, so the list can end up empty.
            if (group == null || group.size() <= 0) {
                continue;
            }

            MicroVideoGroupItem groupItem = new MicroVideoGroupItem(item.getName(), null, item);
            List<MicroVideoFileItem> dgItems = new ArrayList<>();
            for (FileBean file : group) {
                file.selected = true;
                dgItems.add(new MicroVideoFileItem(file, item.getKey()));
                selectedSize += file.getFileSize();
            }
            groupItem.setSubItems(dgItems);
            groupItem.selected = true;
            data.add(groupItem);
        }

        setTotalSize(selectedSize);
        updateTitle();

        adapter = new VideosExpandableItemAdapter(data, this);


        // Rows of view type 1 take one of the 4 columns, and any other type spans the full row, so
        // files sit four to a row under full-width group headers.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == 1) {
                    return 1;
                }
                return layoutManager.getSpanCount();
            }
        });

        // 设置适配器
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 展开所有组
        adapter.expandAll();

        // With no groups at all, the screen goes straight to the result page with 0 bytes and
        // closes itself.
        if (data.size() <= 0) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("title", "短视频清理");

            intent.putExtra("cacheSize", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(31, this);

        // 初始化进度对话框
        progressDialog = new ProgressDialog(VideosSectionActivity.this);
        progressDialog.setMessage("处理中...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);

        setSupportActionBar(binding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        collapsingToolbar = binding.collapsingToolbar;
        // isExpanded is still false here, so this sets the fixed title.
        updateTitle();
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed only when the offset's magnitude equals the full
                // scroll range; any partial scroll counts as expanded.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // 折叠状态
                    isExpanded = false;
                } else {
                    // 展开状态
                    isExpanded = true;
                }
                updateTitle();
            }
        });

        // Unchecking zeroes totalSize before the adapter clears selections, and checking leaves
        // totalSize unchanged.
        binding.checkAll.setOnClickListener((v) -> {
            if (!binding.checkAll.isChecked()) {
                setTotalSize(0);
            }
            if (adapter != null) {
                adapter.selectAllItems(binding.checkAll.isChecked());
            }
        });

        // Matches the preselection done in showResults. A programmatic setChecked does not fire
        // this click listener.
        binding.checkAll.setChecked(true);

        binding.cleanButton.setOnClickListener((v) -> {
            try {
                progressDialog.show();
                // 延迟执行清理操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cleanSelectedFiles();
                    }
                }, 1000); // 延迟1秒执行
            } catch (NullPointerException e) {
                // 捕获并记录空指针异常
                MobclickAgent.reportError(this, e);
            } finally {
                // 无论是否发生异常都关闭进度对话框
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

        startScan();
    }

    /**
     * Adds a signed delta and clamps at zero; for example, 5 MB plus -8 MB leaves 0.
     */
    public void addToTotalSize(long size) {
        this.totalSize += size;
        if (totalSize < 0) {
            totalSize = 0;
        }
    }

    /**
     * Updates only the check box state; neither the click listener nor totalSize is touched.
     */
    public void setAllSelected(boolean isAllSelected) {
        binding.checkAll.setChecked(isAllSelected);
    }

    /**
     * 设置总大小
     */
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_section;
    }

    @Override
    protected void initView() {

    }


    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Posts to the UI thread so it can be called from any thread. It shows the formatted totalSize
     * only while the bar is expanded.
     */
    public void updateTitle() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getTotalSize() < 0) {
                    setTotalSize(0);
                }
                if (isExpanded) {
                    collapsingToolbar.setTitle(FileUtil.formatFileSize(getTotalSize()));
                } else {
                    collapsingToolbar.setTitle("短视频清理");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 确保在activity销毁时取消扫描任务
        if (scanTask != null) {
            scanTask.cancel(true);
            // stopped is a static flag, so it is shared by every MicroVideoScanTask instance, not
            // just this task.
            MicroVideoScanTask.stopped = true;
            scanTask = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up removes this activity through ActivityStack, and the method reports every item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
