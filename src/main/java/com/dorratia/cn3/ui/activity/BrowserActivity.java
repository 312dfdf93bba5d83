/*
 * Shows either a remote page or an inline HTML string in a WebView, chosen from intent extras that
 * initData reads once into fields. initData makes the toolbar the action bar, stores the extras
 * and then calls loadContent, which starts the load and configures the view and its two clients.
 * The client and chrome client mostly defer to the defaults. On a failed request the client swaps
 * the page body for an error message. The chrome client copies page titles into the action bar
 * unless a title extra was supplied.
 */
package com.dorratia.cn3.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.ActivityBrowserBinding;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Value of the "url_key" extra; when it is non-empty it wins over htmlData.
     */
    private String url;
    /**
     * Value of the "html_data_key" extra; it is loaded only when url is null or empty.
     */
    private String htmlData;
    /**
     * Value of the "html_title_key" extra; any non-empty value stops onReceivedTitle from
     * replacing the action bar title.
     */
    private String htmlTitle;
    private ActionBar actionBar;

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(10, this);
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The extras must be read before loadContent runs, because loadContent decides what to
        // load from these fields alone.
        url = getIntent().getStringExtra("url_key");
        htmlData = getIntent().getStringExtra("html_data_key");
        htmlTitle = getIntent().getStringExtra("html_title_key");
        loadContent();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    void loadContent() {
        // A non-empty url is loaded even if htmlData is also set. With url null and htmlData
        // "<p>Hi</p>", the string is loaded as text/html with a null base URL. When both are empty
        // nothing is loaded, and only the settings below are applied.
        if (!TextUtils.isEmpty(url)) {
            //load url
            binding.webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(htmlData)) {
            //load html data
            binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        // Zoom is allowed with the built-in controls, the wide viewport setting lets pages use
        // their own viewport width, and script execution is switched off.
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Each reported load error overwrites the page body with a fixed network-error
                // message, sent as a javascript: URL to the same view.
                view.loadUrl("javascript:document.body.innerHTML=\"" + "网络加载错误，请检查网络连接是否正常！" + "\"");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // getSupportActionBar is checked on every call because it may return null. Page
                // titles are shown only when htmlTitle is null or empty.
                if (getSupportActionBar() != null && TextUtils.isEmpty(htmlTitle)) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item is reported as handled by returning true. Only the home item acts,
        // removing this activity through ActivityStack.
        if (id == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
