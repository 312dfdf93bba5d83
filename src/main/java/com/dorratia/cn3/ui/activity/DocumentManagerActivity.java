/*
 * Hosts a tabbed pager of document lists, one DocumentFilesFragment per type title. initData
 * builds the fragments in title order and hands both lists to the adapter, then links the tab
 * strip to the pager.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.base.adapter.BaseFragmentPagerAdapter;
import com.dorratia.cn3.databinding.PagerToolbarBinding;
import com.dorratia.cn3.ui.fragment.DocumentFilesFragment;

import java.util.ArrayList;
import java.util.List;

public class DocumentManagerActivity extends BaseActivity<PagerToolbarBinding> {
    /**
     * Fragment i is created with index i and is listed under tabTitles[i], so reordering this
     * array changes which index each tab receives.
     */
    private String[] tabTitles = {"TXT", "PDF",  "WORD", "EXCEL", "PPT"};
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(DocumentFilesFragment.Companion.newInstance(i));
        }
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count of 5, so every page stays alive once created
        // and switching tabs does not rebuild it.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_manager;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity directly, and every item is reported handled by returning
        // true.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
