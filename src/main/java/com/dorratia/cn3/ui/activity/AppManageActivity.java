package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.adapter.BaseFragmentPagerAdapter;
import com.dorratia.cn3.databinding.AppManageBinding;
import com.dorratia.cn3.ui.fragment.AppManageFragment;
import com.dorratia.cleaner.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;

/** Two tabs, user apps and system apps (AppManageFragment 0 and 1), filled by one app scan. */
public class AppManageActivity extends BaseActivity<AppManageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(5, this);
        setSupportActionBar(binding.topBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.app_manager);
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AppManageFragment(0));
        fragments.add(new AppManageFragment(1));
        binding.appManageVp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                getResources().getStringArray(R.array.app_manage_tab)));
        binding.appManageTab.setupWithViewPager(binding.appManageVp);
    }

    @Override
    protected void initView() {
        // The pager adds its fragments (which then join the event bus) at its first layout; the scan
        // starts after it.
        binding.appManageVp.post(new Runnable() {
            @Override
            public void run() {
                AppInfoUtil.loadAppInfoAsync(AppManageActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
