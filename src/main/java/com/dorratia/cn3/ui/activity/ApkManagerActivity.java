package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cleaner.util.DocumentScanner;
import com.dorratia.cleaner.util.FileType;
import com.dorratia.cn3.bean.DocumentFileBean;
import com.dorratia.cn3.databinding.ApkManagerBinding;
import com.dorratia.cn3.ui.adapter.DocumentFileAdapter;
import com.torrebex.antivirus.supercleaner.R;

import java.util.List;

import kotlin.Unit;

/**
 * Tools' APK manager: lists the APK files of the media store; clean deletes the checked ones.
 */
public class ApkManagerActivity extends BaseActivity<ApkManagerBinding> {
    private final DocumentFileAdapter adapter = new DocumentFileAdapter(FileType.APK);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apk_manager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(3, this);
        setSupportActionBar(binding.toolBar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.bigFileList.setLayoutManager(new LinearLayoutManager(this));
        binding.bigFileList.setAdapter(adapter);
        adapter.setSelectionListener(all -> {
            binding.cbAll.setChecked(all);
            return Unit.INSTANCE;
        });
        binding.cbAll.setOnClickListener(v -> adapter.selectAll(binding.cbAll.isChecked()));
        new Thread(() -> {
            List<DocumentFileBean> apks = DocumentScanner.Companion.scan(this, "application/vnd.android.package-archive");
            runOnUiThread(() -> {
                binding.progressBar.setVisibility(View.GONE);
                adapter.setNewData(apks);
            });
        }).start();
    }

    @Override
    protected void initView() {
    }

    public void clean(View view) {
        adapter.deleteSelectedFiles();
        binding.cbAll.setChecked(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }
}
