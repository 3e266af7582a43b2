/*
 * Shows the detail page of one teaching point in a WebView. The title and point id arrive as
 * intent extras, and the id is appended to a fixed page address. The page loads with JavaScript
 * on, DOM storage off and no caching, while a loading dialog covers it. The left header button
 * closes the screen.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;

public class TeachEduPointDetailActivity extends BaseActivity {
    @BindView(R.id.another_main_head_left)
    ImageButton headLeft;
    @BindView(R.id.another_main_head_center)
    TextView headTitle;
    @BindView(R.id.module_teach_point_detail_wb)
    WebView moduleTeachPointDetailWb;
    String pointName;
    String pointId;
    private static final String TAG = "TeachEduPoint";
    String view_url;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teach_edu_point_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        headTitle.setSelected(true);
        // Reads the "title" and "pointId" extras as strings; an empty or absent title falls back
        // to the point_detail string resource.
        pointName = getIntent().getStringExtra("title");
        pointId = getIntent().getStringExtra("pointId");
        if (TextUtils.isEmpty(pointName)) {
            headTitle.setText(getResources().getString(R.string.point_detail));
        }else {
            headTitle.setText(pointName);
        }
        // For a point id of 42 the argument is "&id=42", which contactString appends after the "?"
        // of the page address.
        view_url = contactString("&id=" + pointId);
        Log.e(TAG, "initView: " + view_url);
        // The software layer type keeps this WebView off hardware-accelerated drawing.
        moduleTeachPointDetailWb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        moduleTeachPointDetailWb.getSettings().setJavaScriptEnabled(true);
        moduleTeachPointDetailWb.getSettings().setDefaultTextEncodingName("utf-8");
        moduleTeachPointDetailWb.getSettings().setDomStorageEnabled(false);
        // LOAD_NO_CACHE together with clearCache(true) makes each visit fetch the page again
        // instead of reading it from the cache.
        moduleTeachPointDetailWb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        moduleTeachPointDetailWb.clearCache(true);
        moduleTeachPointDetailWb.requestFocus();
        moduleTeachPointDetailWb.loadUrl(view_url);
        // The dialog stays up until onPageFinished, in the client set just below, dismisses it.
        showLoadingDialog(true, "");
        if (moduleTeachPointDetailWb != null) {
            moduleTeachPointDetailWb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    public String contactString(String baseurl) {
        String cachUrl =
                "http://exam.publisher.example/learncenter/h5/point.html?" + baseurl;
        return cachUrl.trim();
    }

    @OnClick(R.id.another_main_head_left)
    public void onViewClicked() {
        finishThisActivity();
    }

}
