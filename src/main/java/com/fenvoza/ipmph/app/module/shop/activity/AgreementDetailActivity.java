/*
 * Shows an agreement whose title and HTML body arrive as the "proTitle" and "proContent" intent
 * extras. initViews puts the title in the title bar, configures the WebView through
 * setWebViewSetting and only then loads the body. The title bar's left button closes the screen.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * 协议详情
 */

public class AgreementDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.protocal_content)
    WebView protocalContent;
    String protocalTitle;
    String protocalCotent;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_agreement_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Either extra may be absent, in which case the field holds null.
        protocalTitle = getIntent().getStringExtra("proTitle");
        protocalCotent = getIntent().getStringExtra("proContent");
        titleBar.setTitleText(protocalTitle);
        // Settings must be applied before the load below so the first render already uses them.
        setWebViewSetting(protocalContent);
        // The body is rendered as UTF-8 HTML, with empty strings given as the base and history
        // URLs.
        protocalContent.loadDataWithBaseURL("", protocalCotent, "text/html", "UTF-8", "");
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Turns on JavaScript, single-column layout and a UTF-8 default encoding, and hides both
     * scroll bars without stopping scrolling.
     */
    private void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }
}
