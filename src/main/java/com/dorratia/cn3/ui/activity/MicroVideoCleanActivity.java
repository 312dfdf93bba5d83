package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.databinding.MicroVideoCleanBaseBinding;
import com.dorratia.cn3.task.BaseScanTask;
import com.dorratia.cn3.task.MicroVideoScanTask2;
import com.dorratia.cn3.ui.adapter.DeepCleanAdapter;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.ScanConfigCache;
import com.torrebex.antivirus.supercleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Short-video files of the scan config's micro_video paths in a DeepCleanAdapter list; the title shows
 * the selected size and clean(View) deletes the selected files.
 */
public class MicroVideoCleanActivity extends BaseActivity<MicroVideoCleanBaseBinding> {
    private final List<FileBean> files = new ArrayList<>();
    private DeepCleanAdapter adapter;
    private long selectedSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_micro_video_clean;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(19, this);
        setSupportActionBar(binding.toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new DeepCleanAdapter(this);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        binding.llContainer.addView(listView);
        binding.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSize = 0;
                if (binding.selectAll.isChecked()) {
                    for (FileBean file : adapter.getFiles()) {
                        selectedSize += file.getFileSize();
                    }
                }
                adapter.setSelectAll(binding.selectAll.isChecked());
                updateTitle();
            }
        });
        updateTitle();
        ScanCleanBean config = ScanConfigCache.loadScanConfig(this);
        if (config == null) {
            return;
        }
        MicroVideoScanTask2 task = new MicroVideoScanTask2();
        task.setListener(new BaseScanTask.ScanListener() {
            @Override
            public void onMatch(FileBean cleanBean, String category) {
                synchronized (files) {
                    files.add(cleanBean);
                }
            }

            @Override
            public void onFileFound(File file) {
            }

            @Override
            public void onComplete() {
                adapter.setFiles(files);
            }
        });
        task.execute(config);
    }

    @Override
    protected void initView() {
    }

    public void addSelectedSize(long size) {
        selectedSize += size;
    }

    public void updateTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(FileUtil.formatFileSize(Math.max(0, selectedSize)));
        }
    }

    /** Bound to the clean button: deletes the selected files and drops them from the list. */
    public void clean(View view) {
        List<String> paths = new ArrayList<>();
        List<FileBean> kept = new ArrayList<>();
        for (FileBean file : adapter.getFiles()) {
            if (file.selected) {
                paths.add(file.getFilePath());
            } else {
                kept.add(file);
            }
        }
        BaseApplication.getInstance().deleteFilesAsync(paths);
        adapter.setFiles(kept);
        selectedSize = 0;
        updateTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
