/*
 * Starts BrowserActivity twice, once with a URL extra and once with HTML and title extras. Each
 * time it reads back from the WebView's shadow what was loaded. The URL must be the last loaded
 * URL, and the HTML must reach loadDataWithBaseURL unchanged.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browser: loads the URL extra, or else the HTML data extra. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    @Test
    public void loadsTheUrlOrTheHtmlData() {
        BrowserActivity byUrl = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("url_key", "https://pages.example/a.html")).setup().get();
        // The shadow records the last URL passed to loadUrl, so this checks that the extra reaches
        // the WebView as it is.
        assertEquals("https://pages.example/a.html", shadowOf((WebView) byUrl.findViewById(R.id.web_view)).getLastLoadedUrl());

        BrowserActivity byHtml = Robolectric.buildActivity(BrowserActivity.class, new Intent()
                .putExtra("html_data_key", "<p>帮助</p>").putExtra("html_title_key", "帮助")).setup().get();
        assertEquals("<p>帮助</p>", shadowOf((WebView) byHtml.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }
}
