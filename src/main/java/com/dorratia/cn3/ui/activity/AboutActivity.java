/*
 * Shows the about layout with a toolbar whose up arrow closes the screen through ActivityStack.
 * This screen opts out of the event bus and of immersive mode.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.AppBarBinding;

public class AboutActivity extends BaseActivity<AppBarBinding> {

    private ActionBar actionBar;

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
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds this activity as a data-binding variable so the layout can reference it. The id 1
        // is a generated variable index.
        binding.setVariable(1, this);
        setSupportActionBar(binding.topBar);
        actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        initViews();
    }

    @Override
    protected void initView() {

    }
    void initViews(){

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the up arrow closes the screen. Returning true for every item marks all menu
            // selections as handled.
            ActivityStack.remove(AboutActivity.this);
        }
        return true;
    }
}
