/*
 * Builds one checked row for each category of the chosen chat in the scan config, scans each
 * category's folders in a background task and then shows each category's total size. categoryFiles
 * and rows share their index with chat.getCategory(), so entry i of each belongs to category i.
 * The scan fills the per-category path lists while clean(View) may read and empty them, so both
 * sides lock on the list itself. Cleaning hands the collected paths to BaseApplication for
 * deletion and adds a line with the freed size.
 */
package com.dorratia.cn3.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.databinding.WeixinCleanBaseBinding;
import com.dorratia.cn3.task.BaseScanTask;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.ScanConfigCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * WeChat ("id" = "weixin") or QQ ("qq") clean: one row per category of the chat's scan config, each
 * filled by a scan of its paths under external storage; clean(View) deletes the files of the checked rows.
 */
public class WeixinOrQqCleanActivity extends BaseActivity<WeixinCleanBaseBinding> {
    /**
     * Stays null when the config is missing or has no chat with the requested id. The screen then
     * shows no rows and starts no scan.
     */
    private ScanCleanBean.ChatBean chat;
    /**
     * Holds the absolute paths found for each category, one list per row. Each list also serves as
     * its own lock.
     */
    private final List<List<String>> categoryFiles = new ArrayList<>();
    /**
     * Holds the inflated rows in category order. clean and onPostExecute find each row's check box
     * and size label by id.
     */
    private final List<View> rows = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weixin_clean;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(34, this);
        String id = getIntent().getStringExtra("id");
        setSupportActionBar(binding.toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Any id other than "qq", including a missing one, gets the other title.
            getSupportActionBar().setTitle(TextUtils.equals(id, "qq") ? R.string.qq_clean : R.string.wechat_clean);
        }
        // With no config, the screen shows only the toolbar.
        ScanCleanBean config = ScanConfigCache.loadScanConfig(this);
        if (config == null) {
            return;
        }
        // There is no break, so if several chats share the id, the last one wins.
        for (ScanCleanBean.ChatBean bean : config.getChat()) {
            if (TextUtils.equals(bean.getId(), id)) {
                chat = bean;
            }
        }
        if (chat == null) {
            return;
        }
        for (ScanCleanBean.ChatBean.CategoryBean category : chat.getCategory()) {
            // The row is inflated without attaching it, then added, so it gets the container's
            // layout params. It is also kept in rows for later lookups.
            View row = getLayoutInflater().inflate(R.layout.include_item_weixin, binding.leftContainer, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(category.getName());
            ((TextView) row.findViewById(R.id.tv_subhead)).setText(category.getSubhead());
            ((CheckBox) row.findViewById(R.id.cb_one)).setChecked(true);
            binding.leftContainer.addView(row);
            rows.add(row);
            // Adding an empty list for each row keeps categoryFiles the same length as rows before
            // the scan starts.
            categoryFiles.add(new ArrayList<String>());
        }
        // The scan starts only once every row and list exists, because the task indexes them by
        // category.
        new ScanTask().execute();
    }

    @Override
    protected void initView() {
    }

    /** Bound to the clean button: deletes the scanned files of the checked categories. */
    public void clean(View view) {
        List<String> paths = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < rows.size(); i++) {
            // Only checked rows are cleaned; unchecked rows keep their lists and their shown
            // sizes.
            if (((CheckBox) rows.get(i).findViewById(R.id.cb_one)).isChecked()) {
                // Holding the list's lock keeps the scan from adding paths between sizing, copying
                // and clearing it. A path added after the clear stays for a later clean.
                synchronized (categoryFiles.get(i)) {
                    for (String path : categoryFiles.get(i)) {
                        // Sizes are read before the files are handed off for deletion.
                        size += new File(path).length();
                    }
                    paths.addAll(categoryFiles.get(i));
                    // After clearing, cleaning the same row again frees nothing until a new scan,
                    // and its size label shows 0.
                    categoryFiles.get(i).clear();
                }
                ((TextView) rows.get(i).findViewById(R.id.tv_size)).setText(FileUtil.formatFileSize(0));
            }
        }
        // Deletion is asynchronous, so the reported size is what the files took up when they were
        // handed over.
        BaseApplication.getInstance().deleteFilesAsync(paths);
        TextView result = new TextView(this);
        result.setText(getString(R.string.cleaned_size) + " " + FileUtil.formatFileSize(size));
        // Each clean adds another result line instead of replacing the previous one.
        binding.rightContainer.addView(result);
    }

    /**
     * Returns one total per category, in category order, and fills categoryFiles as it goes.
     */
    private class ScanTask extends AsyncTask<Void, Void, long[]> {
        @Override
        protected long[] doInBackground(Void... voids) {
            // Config paths are joined to the storage root as strings, so they need a leading
            // separator; for example, "/foo/cache" becomes "<root>/foo/cache".
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            long[] sizes = new long[categoryFiles.size()];
            for (int i = 0; i < sizes.length; i++) {
                final List<String> files = categoryFiles.get(i);
                for (String path : chat.getCategory().get(i).getPaths()) {
                    File dir = new File(root + path);
                    // Paths that are missing or are not directories are skipped.
                    if (!dir.isDirectory()) {
                        continue;
                    }
                    // Only onFileFound acts, so every file under the folder is taken and none is
                    // checked against rules.
                    FileUtil.traverseFiles(dir, new BaseScanTask.ScanListener() {
                        @Override
                        public void onMatch(FileBean cleanBean, String category) {
                        }

                        @Override
                        public void onFileFound(File file) {
                            synchronized (files) {
                                files.add(file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
                // The sum is taken under the same lock the listener adds under. For example, files
                // of 1048576 and 3145728 bytes give sizes[i] = 4194304.
                synchronized (files) {
                    sizes[i] = 0;
                    for (String file : files) {
                        sizes[i] += new File(file).length();
                    }
                }
            }
            return sizes;
        }

        @Override
        protected void onPostExecute(long[] sizes) {
            // Runs on the main thread. A list emptied by a clean during the scan shows 0 instead
            // of the computed total.
            for (int i = 0; i < sizes.length; i++) {
                ((TextView) rows.get(i).findViewById(R.id.tv_size)).setText(FileUtil.formatFileSize(categoryFiles.get(i).isEmpty() ? 0 : sizes[i]));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // As on the notification screen, home removes the activity through ActivityStack, and
            // every item counts as handled.
            ActivityStack.remove(this);
        }
        return true;
    }
}
