/*
 * Intercepts each link navigation and passes its URL to the wrapped view's loadUrl.
 */
package com.fenvoza.flingpage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page navigation of RollListenerWebView: a link opens in the same view.
 */
class RollWebViewClient extends WebViewClient {

    private final RollListenerWebView webView;

    RollWebViewClient(RollListenerWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the app has handled the link, so it does not also load the
        // URL itself.
        webView.loadUrl(url);
        return true;
    }
}
