/*
 * Builds an HTML page for one of the user's questions from Intent extras and shows it in a
 * WebView, with the question title in the header. The layout depends on the Status extra: "0" puts
 * the rastustext extra before the reply, while "1" and "2" use a fixed reply label and produce
 * identical pages. Any other status, including null, leaves the WebView empty and the title unset.
 * The views are initialized first because loadContent writes into them.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;

/**
 * 描述: 我的提问详情页
 */
public class FAQMyQuerstionDeatilActivity extends Activity {

	private MarqueeTextView titleText;

	/** 返回按钮 */
	private ImageButton backButton;

	/** 内容Web */
	private WebView contentWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_faq_myquestion_detail);
		initViews();
		initData();
		loadContent();
		initListeners();
	}

	private void initViews() {
		titleText = (MarqueeTextView) findViewById(R.id.tv_layout_myquestion_dateil_title);
		backButton = (ImageButton) findViewById(R.id.ib_layout_freeplay_child_head_back);
		contentWebView = (WebView) findViewById(R.id.faq_content_wb);
		WebSettings settings = contentWebView.getSettings();
		// JavaScript is enabled and caching is turned off, so each load renders the content fresh.
		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The single-column layout reflows the text to the screen width, which suits the plain
		// line-broken HTML built below.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
	}

	private void initData() {
	}

	/**
	 * 描述：加载Web数据
	 */
	private void loadContent() {
		String status = getIntent().getStringExtra("Status");
		// Writing the constant first means a missing Status extra compares as false instead of
		// throwing.
		if ("0".equals(status)) {
			String qrecord = "";
			qrecord += "【考试类型】" + getIntent().getStringExtra("etypename") + "<br><br>";
			qrecord += "【科目】" + getIntent().getStringExtra("SubjectIDName") + "<br><br>";
			qrecord += "【单元】" + getIntent().getStringExtra("UnitIDName") + "<br><br>";
			// Every "../" in the question text is replaced with a fixed site prefix, so relative
			// image or link paths become absolute. The page is loaded with an empty base URL, so
			// relative paths would not resolve.
			qrecord += "【提问内容】" + getIntent().getStringExtra("IContent").replace("../", "http://exam-site.example/learncenter/") + "<br><br>";
			qrecord += "【用户名】" + getIntent().getStringExtra("userName") + "<br><br>";
			qrecord += "【提问时间】" + getIntent().getStringExtra("addtime") + "<br><br><hr>";
			// Here the reply is prefixed with the rastustext extra instead of the fixed reply
			// label used by the other statuses.
			qrecord += getIntent().getStringExtra("rastustext") + getIntent().getStringExtra("rcontent") + "<br><br>";
			// Anchor tags are renamed to an unknown tag, so the WebView shows their text but no
			// clickable link. Any tag beginning with "<a" is renamed the same way.
			qrecord = qrecord.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
			// An empty base URL and history URL are passed, so only absolute references inside the
			// HTML can load.
			contentWebView.loadDataWithBaseURL("", qrecord, "text/html", "UTF-8", "");
			titleText.setText(getIntent().getStringExtra("title"));
		} else if ("1".equals(status)) {
			String qrecord = "";
			qrecord += "【考试类型】" + getIntent().getStringExtra("etypename") + "<br><br>";
			qrecord += "【科目】" + getIntent().getStringExtra("SubjectIDName") + "<br><br>";
			qrecord += "【单元】" + getIntent().getStringExtra("UnitIDName") + "<br><br>";
			qrecord += "【提问内容】" + getIntent().getStringExtra("IContent").replace("../", "http://exam-site.example/learncenter/") + "<br><br>";
			qrecord += "【用户名】" + getIntent().getStringExtra("userName") + "<br><br>";
			qrecord += "【提问时间】" + getIntent().getStringExtra("addtime") + "<br><br><hr>";
			// This branch and the status "2" branch build the same page.
			qrecord += "【回复内容】" + getIntent().getStringExtra("rcontent") + "<br><br>";
			qrecord = qrecord.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
			contentWebView.loadDataWithBaseURL("", qrecord, "text/html", "UTF-8", "");
			titleText.setText(getIntent().getStringExtra("title"));
		} else if ("2".equals(status)) {
			String qrecord = "";
			qrecord += "【考试类型】" + getIntent().getStringExtra("etypename") + "<br><br>";
			qrecord += "【科目】" + getIntent().getStringExtra("SubjectIDName") + "<br><br>";
			qrecord += "【单元】" + getIntent().getStringExtra("UnitIDName") + "<br><br>";
			qrecord += "【提问内容】" + getIntent().getStringExtra("IContent").replace("../", "http://exam-site.example/learncenter/") + "<br><br>";
			qrecord += "【用户名】" + getIntent().getStringExtra("userName") + "<br><br>";
			qrecord += "【提问时间】" + getIntent().getStringExtra("addtime") + "<br><br><hr>";
			qrecord += "【回复内容】" + getIntent().getStringExtra("rcontent") + "<br><br>";
			qrecord = qrecord.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
			contentWebView.loadDataWithBaseURL("", qrecord, "text/html", "UTF-8", "");
			titleText.setText(getIntent().getStringExtra("title"));
		}
	}

	private void initListeners() {
		backButton.setOnClickListener(new FaqBackClick(this));
	}
}
