/*
 * Hosts a WebView that opens the URL passed as the "path" extra, under a title bar showing the
 * "title" extra; start builds that intent. The back key and the on-screen back button both step
 * back through the WebView history, and they close the activity only when no history is left.
 * UrlOverrideClient reloads every link navigation in this same WebView, and the chrome client
 * hides the loading bar once progress reaches 70.
 */
package com.torrebex.clean3v2.ui.web

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.torrebex.clean3v2.databinding.ActivityWebDetailBinding

class WebDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; both back handlers rely on that having already happened.
     */
    private lateinit var viewBinding: ActivityWebDetailBinding

    override fun onBackPressed() {
        if (viewBinding.webContent.canGoBack()) {
            viewBinding.webContent.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewBinding = ActivityWebDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val settings = viewBinding.webContent.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.savePassword = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        // With both settings off, the page is laid out at the view's own width instead of a
        // zoomed-out wide viewport.
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = false
        viewBinding.webContent.webViewClient = UrlOverrideClient()

        viewBinding.webContent.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress runs from 0 to 100, so the bar disappears at 70, before loading has
                // fully finished.
                viewBinding.loadingBar.visibility = if (newProgress < 70) View.VISIBLE else View.GONE
            }
        }
        viewBinding.webContent.loadUrl(intent.getStringExtra("path") ?: "")
        viewBinding.titleText.text = intent.getStringExtra("title")

        viewBinding.backButton.setOnClickListener { view ->
            if (viewBinding.webContent.canGoBack()) {
                viewBinding.webContent.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * Each overload loads the URL into the given view itself and returns true, which cancels the
     * WebView's own handling of that navigation.
     */
    class UrlOverrideClient : WebViewClient() {
        /**
         * The request-based overload is only called from API 21 on; older versions call the string
         * overload below.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url ?: "")
            return true
        }
    }

    companion object {
        fun start(context: Context, title: String, path: String) {
            context.startActivity(Intent(context, WebDetailActivity::class.java).apply {
                putExtra("path", path)
                putExtra("title", title)
            })
        }
    }
}
