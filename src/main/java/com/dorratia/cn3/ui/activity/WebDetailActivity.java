/*
 * Shows a web page, given by the "url" extra, in a WebView with JavaScript enabled and the title
 * taken from the "title" extra.
 */
package com.dorratia.cn3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebSettings;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.WebViewBaseBinding;

public class WebDetailActivity extends BaseActivity<WebViewBaseBinding> {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers launch this from a non-Activity context such as an
     * application context.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title goes into the data binding instead of the action bar.
        binding.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true); //支持javascript
        // Lets page scripts call window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新窗口
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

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
        return R.layout.cn3_activity_web_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like the back key here, instead of going through ActivityStack.
            onBackPressed();
        }
        return true;
    }
}
