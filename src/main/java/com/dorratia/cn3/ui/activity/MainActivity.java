package com.dorratia.cn3.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.adapter.BaseFragmentPagerAdapter;
import com.dorratia.cn3.databinding.MainBinding;
import com.dorratia.cn3.service.AppReadService;
import com.dorratia.cn3.ui.fragment.HomeFragment;
import com.dorratia.cn3.ui.fragment.MineFragment;
import com.dorratia.cn3.ui.fragment.ToolsFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Older generation's main screen: the Home, Tools and Mine tabs in activity_main's ViewPager,
 * titled through its TabLayout. Starts AppReadService, which fills the AppInfoEntity table the cooler and
 * battery saver read.
 */
public class MainActivity extends BaseActivity<MainBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        startService(new Intent(this, AppReadService.class));
        binding.setVariable(18, this);
        List<Fragment> fragments = Arrays.<Fragment>asList(new HomeFragment(), new ToolsFragment(), new MineFragment());
        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                getResources().getStringArray(R.array.cn3_main_tab_titles)));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void initView() {
    }
}
