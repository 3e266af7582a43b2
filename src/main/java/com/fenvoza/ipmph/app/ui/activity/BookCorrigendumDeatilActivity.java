/*
 * Shows one book corrigendum entry passed in through Intent string extras. onCreate finds the
 * views first, because loading content and binding the back button both use them. The extras are
 * joined into a labelled HTML fragment and shown in a WebView with caching turned off.
 * BookCorrigendumBackListener handles the back button.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;

/**
 * 辅导答疑详细信息
 */
@SuppressLint("HandlerLeak")
public class BookCorrigendumDeatilActivity extends Activity {
	private MarqueeTextView titleView; // 标题栏标题
	private ImageButton backButton; // 标题栏返回按钮
	private WebView contentWebView; // 内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_book_corrigendum_detail);
		initViews();
		initExtras();
		loadBookContent();
		bindBackButton();
	}

	// 初始化控件
	private void initViews() {
		titleView = (MarqueeTextView) this.findViewById(R.id.tv_layout_bookcorrigendum_detail_head_title);
		backButton = (ImageButton) this.findViewById(R.id.ib_layout_bookcorrigendum_detail_head_back);
		contentWebView = (WebView) this.findViewById(R.id.book_content_wb);
		WebSettings webSettings = contentWebView.getSettings();
		contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true);
	}

	// 初始化变量
	private void initExtras() {

	}

	// 绑定数据
	private void loadBookContent() {
		// An absent extra returns null, and string concatenation then shows the text "null" in the
		// page.
		titleView.setText(this.getIntent().getStringExtra("title"));
		String content = "";
		content = content + "【图书名称】" + getIntent().getStringExtra("bookName") + "<br><br>";
		content = content + "【图书页码】" + this.getIntent().getStringExtra("pageSize") + "<br><br>";
		content = content + "【提问内容】" + this.getIntent().getStringExtra("IContent") + "<br><br>";
		content = content + "【提问时间】" + this.getIntent().getStringExtra("addtime") + "<br><br>";
		content = content + "【用户名】" + this.getIntent().getStringExtra("addUser") + "<br><br>" + "<hr>";
		content = content + "【回复内容】" + this.getIntent().getStringExtra("rcontent") + "<br><br>";
		// Renaming "<a" to "<xxx" turns anchors into unknown tags, so their text shows without
		// working links. The match is on the prefix, so tags such as "<abbr" are renamed as well.
		String content1 = content.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
		// With an empty base URL, the fragment is decoded as UTF-8 HTML.
		contentWebView.loadDataWithBaseURL("", content1, "text/html", "UTF-8", "");
	}

	// 绑定返回按钮
	private void bindBackButton() {
		backButton.setOnClickListener(new BookCorrigendumBackListener(BookCorrigendumDeatilActivity.this));
	}

}
