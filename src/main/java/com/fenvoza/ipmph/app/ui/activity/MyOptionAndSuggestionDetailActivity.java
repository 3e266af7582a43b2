/*
 * Shows one submitted feedback entry, passed in as a Record under the DATAROW extra. The error
 * type, detailed category and reply get fixed labels and are set on text views. The question
 * description is rendered as HTML in a WebView.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvoza.common.data.Record;
import com.fenvoza.ipmph.app.R;

public class MyOptionAndSuggestionDetailActivity extends Activity {
	private ImageButton backButton;
	private TextView errTypeText;// 错误类型
	private TextView detailTypeText;// 详细分类
	private WebView contentWebView;// 问题描述
	private TextView replyText;// 回复内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_my_option_and_suggestion_detail);
		initViews();
		initPlaceholder();
		setListeners();
		fillDetail();
	}

	private void initViews() {
		errTypeText = (TextView) findViewById(R.id.tv_layout_my_option_and_suggestion_detail_errtype);
		detailTypeText = (TextView) findViewById(R.id.tv_layout_my_option_and_suggestion_detail_xxfl);
		contentWebView = (WebView) findViewById(R.id.wb_layout_my_option_and_suggestion_detail_content);
		replyText = (TextView) findViewById(R.id.tv_layout_my_option_and_suggestion_detail_rcontent);
		backButton = (ImageButton) findViewById(R.id.ib_layout_my_option_and_suggestion_detail_head_back);
	}

	private void initPlaceholder() {

	}

	private void fillDetail() {
		// 错误类型
		Record data = (Record) this.getIntent().getSerializableExtra("DATAROW");
		// Each value is appended after its bracketed label, so a missing value still shows the
		// label.
		String errTypeStr = "【错误类型】" + data.getString("wtypename");
		errTypeText.setText(errTypeStr);
		// 详细分类
		String detailTypeStr = "【详细分类】" + data.getString("detailedtypename");
		detailTypeText.setText(detailTypeStr);
		// 回复内容
		String replyContentStr = "【回复内容】" + data.getString("rcontent");
		// The reply goes through Html.fromHtml so any markup in it renders.
		replyText.setText(Html.fromHtml(replyContentStr));

		// 问题描述
		WebSettings webSettings = contentWebView.getSettings();
		// JavaScript stays off and nothing is cached, so the description is laid out only as
		// static markup. Single-column layout with overview mode fits it to the screen width.
		contentWebView.getSettings().setJavaScriptEnabled(false);
		contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);

		String content = data.getString("icontent");
		// Renaming anchor tags to an unknown tag keeps their text visible, while the WebView no
		// longer treats them as links.
		content = content.replaceAll("<a", "<xxx");
		content = content.replaceAll("</a>", "</xxx>");
		// The markup is given inline as UTF-8 HTML, with an empty base URL and an empty history
		// URL.
		contentWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8",
				"");
	}

	private void setListeners() {
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
