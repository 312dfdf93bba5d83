package com.dorratia.cn3.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.MemoryCleanBaseBinding;
import com.dorratia.cn3.widget.MemoryCleanView;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.SystemInfoUtil;

import java.util.List;

/**
 * Memory boost: stops the background processes of other apps while MemoryCleanView spins, then shows
 * how much more memory is available than when the screen was opened.
 */
public class MemoryCleanActivity extends BaseActivity<MemoryCleanBaseBinding> {
    private long availableMemory;

    public static void launch(Activity activity, long availableMemory, long totalMemory) {
        Intent intent = new Intent(activity, MemoryCleanActivity.class);
        intent.putExtra("availableMemory", availableMemory);
        intent.putExtra("totalMemory", totalMemory);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        availableMemory = getIntent().getLongExtra("availableMemory", SystemInfoUtil.getAvailMemory(this));
        setSupportActionBar(binding.topBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.cleanResultText.setVisibility(View.GONE);
        binding.memoryCleanView.setOnCleanListener(new MemoryCleanView.OnCleanListener() {
            @Override
            public void onCleanStart() {
            }

            @Override
            public void onCleanEnd(long cost) {
                long freed = Math.max(0, SystemInfoUtil.getAvailMemory(MemoryCleanActivity.this) - availableMemory);
                binding.cleanResultText.setText(getString(R.string.release_result) + " " + FileUtil.formatFileSize(freed));
                binding.cleanResultText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initView() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList == null) {
                    continue;
                }
                for (String pkg : process.pkgList) {
                    if (!pkg.equals(getPackageName())) {
                        am.killBackgroundProcesses(pkg);
                    }
                }
            }
        }
        binding.memoryCleanView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.memoryCleanView.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
