/*
 * Scans external storage for the files of one chat entry, chosen by the "id" extra, and shows the
 * findings in tabbed pages once the scan finishes. initData reads the id, titles the toolbar from
 * it and calls initScan. initScan loads the cached scan config, builds the tabs and runs a
 * FileScanTask from the storage root. The task's finish callback stores the chat entry and file
 * map in public fields and then calls showPages, which attaches the pager and hides the progress
 * view. onDestroy cancels the task and raises its static stop flag.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.databinding.DeepCleanActivityBindingBase;
import com.dorratia.cn3.task.FileScanTask;
import com.dorratia.cn3.ui.adapter.DeepCleanPagerAdapter;
import com.dorratia.cleaner.util.ScanConfigCache;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DeepCleanActivity extends BaseActivity<DeepCleanActivityBindingBase> {
    public FileScanTask scanTask;
    ScanCleanBean scanResult;
    /**
     * Starts as the config entry whose id matches id, then is replaced by the entry the task
     * reports in onScanFinished.
     */
    public ScanCleanBean.ChatBean chat;
    /**
     * Files reported by the scan, keyed by string; it stays null until onScanFinished runs.
     */
    public Map<String, List<FileBean>> fileMap;
    String[] tabs;
    public String id;

    private void initScan() {
        scanResult = ScanConfigCache.loadScanConfig(this);
        // Tabs are cleared before the titles from deep_clean_tab are added, so calling this again
        // does not duplicate them.
        binding.tabLayout.removeAllTabs();
        tabs = getResources().getStringArray(R.array.deep_clean_tab);
        for (String title : tabs) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        // The listener stores both results on this activity before calling showPages; found files
        // are not handled one at a time.
        scanTask = new FileScanTask(new FileScanTask.ChatScanListener() {
            @Override
            public void onScanFinished(ScanCleanBean.ChatBean chat, Map<String, List<FileBean>> map) {
                DeepCleanActivity.this.chat = chat;
                DeepCleanActivity.this.fileMap = map;
                showPages();
            }

            @Override
            public void onFileFound(File file) {

            }
        });
        // Without a cached config the task is created but never executed, so showPages never runs
        // and the progress view stays visible.
        if (scanResult == null) {
            return;
        }
        List<ScanCleanBean.ChatBean> chats = scanResult.getChat();
        // Every matching entry overwrites chat, so the last match wins. With no match, chat keeps
        // its earlier value, which is null on the first call.
        for (ScanCleanBean.ChatBean bean : chats) {
            if (TextUtils.equals(bean.getId(), id)) {
                chat = bean;
            }
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The task scans from the external storage root using the selected chat entry.
        scanTask.execute(path, chat);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(12, this);
        id = getIntent().getStringExtra("id");
        setSupportActionBar(binding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is one of two fixed strings: the first when id equals "qq", the second for
            // any other value, including null.
            actionBar.setTitle(TextUtils.equals(id, "qq")?"QQ深度清理":"微信深度清理");
        }
        initScan();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deep_clean;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    public void showPages() {
        DeepCleanPagerAdapter adapter = new DeepCleanPagerAdapter(getSupportFragmentManager(), Arrays.asList(tabs));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.progressContainer.setVisibility(View.GONE);
        // With a limit of 5, pages up to five positions away from the current one are kept alive
        // instead of being rebuilt.
        binding.viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanTask != null) {
            // cancel(true) may interrupt a running scan. stopped is static, so it is shared by
            // every FileScanTask and not only this one.
            scanTask.cancel(true);
            FileScanTask.stopped = true;
            scanTask = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
