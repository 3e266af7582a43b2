/*
 * Shows the page given in the "link" extra inside a full-screen WebView, with a back button that
 * closes the activity. initWebView sets up the WebView before loadUrl is called, and it installs a
 * client that keeps every link the page follows inside this same view. Caching is turned off and
 * the cache is cleared, so each page is loaded from the network.
 */
package com.fenvoza.ipmph.app.module.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenvoza.common.base.BaseActivity
import com.fenvoza.common.ext.click
import com.fenvoza.ipmph.app.R
import kotlinx.android.synthetic.main.activity_link.*

class LinkActivity : BaseActivity() {
    var link = ""
    override fun initViews(savedInstanceState: Bundle?) {
        ivBack.click { finish() }
        // Throws a NullPointerException if the activity is started without a "link" extra;
        // AdActivity always puts one in.
        link = intent.getStringExtra("link")!!
        initWebView()
        webView.loadUrl(link)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Renders the page without hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.settings.javaScriptEnabled = true
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.settings.domStorageEnabled = false
        // 设置缓存模式
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webView.settings.setSupportZoom(false)
        webView.settings.databaseEnabled = true
        // These four settings stop the page from reaching local files and content providers.
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.webChromeClient = WebChromeClient()

        // Passing true also deletes the cached files on disk, not just the in-memory copies.
        webView.clearCache(true)
        webView.requestFocus()
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false

        webView.webViewClient = webViewClient()
    }


    override fun onDestroy() {
        // Releases the WebView's resources before the activity is torn down.
        if (null != webView) webView.destroy()
        super.onDestroy()
    }

    inner class webViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the URL here and returning true keeps navigation inside this WebView and
            // does not hand it to another app.
            view.loadUrl(url)
            return true
        }
    }


    override fun getLayoutId() = R.layout.activity_link
}
