/*
 * Opens the page passed under the "link" extra in a WebView, with JavaScript enabled and the cache
 * cleared. initViews reads the extra, configures the view through initWebView, then loads the
 * page. The inner client keeps every followed link inside the same WebView. onDestroy destroys the
 * view before calling super.
 */
package com.fenvoza.ipmph.app.module.course.activity

import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenvoza.common.base.BaseActivity
import com.fenvoza.common.ext.click
import com.fenvoza.ipmph.app.R

import kotlinx.android.synthetic.main.activity_live_web.*

/**直播web详情*/
class LiveWebActivity : BaseActivity() {

    var link = ""
    override fun getLayoutId(): Int = R.layout.activity_live_web

    override fun initViews(savedInstanceState: Bundle?) {
        ivBack.click { finish() }
        link = intent.getStringExtra("link")!!
        initWebView()
        // Configuration runs first, so the first page already loads with JavaScript and the custom
        // client.
        webView.loadUrl(link)
    }

    private fun initWebView() { // 使用WebView加载显示url
        with(webView.settings) {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }
        webView.webChromeClient = WebChromeClient()
        webView.clearCache(true)
        webView.requestFocus()
        webView.isHorizontalScrollBarEnabled = false //滚动条水平不显示
        webView.isVerticalScrollBarEnabled = false
        webView.webViewClient = webViewClient()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = 0
        }
    }

    override fun onDestroy() {
        if (webView != null) {
            webView.destroy()
        }
        super.onDestroy()
    }

    inner class webViewClient : WebViewClient() {
        /**
         * Loading the url in this same view and returning true keeps navigation inside the app
         * rather than handing the url elsewhere.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

}
