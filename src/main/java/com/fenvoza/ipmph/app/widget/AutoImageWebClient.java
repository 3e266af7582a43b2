/*
 * After each page load, injects a script that caps every image at the page's width with
 * proportional height, then asks the WebView given to the constructor to lay out again so its
 * height can follow the resized content.
 */
package com.fenvoza.ipmph.app.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 条目里显示 HTML 的 WebView 用：页面加载完后把图片缩到不超过页面宽度，并重新测量 WebView 的高度
 */
public class AutoImageWebClient extends WebViewClient {
    private final WebView webView;

    public AutoImageWebClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}})()");
        webView.requestLayout();
    }
}
