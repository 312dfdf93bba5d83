/*
 * Wraps a ResultFragment in a screen whose toolbar title comes from the "title" extra and whose up
 * arrow finishes the activity.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.ActivityResultBinding;
import com.dorratia.cn3.ui.fragment.ResultFragment;

/**
 * Shows a ResultFragment for the extras its callers pass: "type", "title" and "cacheSize".
 */
public class ResultActivity extends BaseActivity<ActivityResultBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(25, this);
        // The title is set on the toolbar before setSupportActionBar makes it the action bar.
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // Missing extras default to type 0 and cache size 0. Only the first creation adds the
            // fragment; later creations get the restored one.
            getSupportFragmentManager().beginTransaction().add(R.id.llt_content_container,
                    ResultFragment.newWithCacheSize(getIntent().getIntExtra("type", 0),
                            getIntent().getLongExtra("cacheSize", 0))).commit();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this screen directly; every other item goes to the default handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
