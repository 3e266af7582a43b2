/*
 * Intercepts each link navigation and hands its URL to the wrapped view's loadUrl.
 */
package com.fenvoza.flingpage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page navigation of RollListenerhskWebView: a link opens in the same view.
 */
class PageWebViewClient extends WebViewClient {

    private final RollListenerhskWebView webView;

    PageWebViewClient(RollListenerhskWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the app has handled the link, so it does not start a load
        // of its own as well.
        webView.loadUrl(url);
        return true;
    }
}
