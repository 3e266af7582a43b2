/*
 * Shows one of the user's own questions, built from Intent string extras. The "Status" extra picks
 * one of three page layouts. "0" places the titlecomeback text straight before content with no
 * label, while "1" and "2" both label content as the reply and build the same page. Any other or
 * missing Status leaves both the title and the WebView empty. As in the other detail screens,
 * onCreate finds the views before filling them, anchors are renamed so links do not work, and
 * BookMyQuestionBackListener handles back.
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
public class BookMyQuerstionDeatilActivity extends Activity {
	private MarqueeTextView titleView; // 标题栏标题
	private ImageButton backButton; // 标题栏返回按钮
	private WebView contentWebView; // 内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_book_myquestion_detail);
		initViews();
		initExtras();
		loadQuestionContent();
		bindBackButton();
	}

	// 初始化控件
	private void initViews() {
		titleView = (MarqueeTextView) this.findViewById(R.id.tv_layout_myquestion_dateil_title);
		backButton = (ImageButton) this.findViewById(R.id.ib_layout_freeplay_child_head_back);
		contentWebView = (WebView) this.findViewById(R.id.book_myquestion_content_wb);
		WebSettings webSettings = contentWebView.getSettings();
		contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true);
	}

	// 初始化变量
	private void initExtras() {

	}

	// 绑定数据
	private void loadQuestionContent() {
		// Status is compared as a string; a missing extra is null, and "0".equals(null) is false,
		// so a null Status matches no branch.
		String status = getIntent().getStringExtra("Status");
		if ("0".equals(status)) {
			titleView.setText(this.getIntent().getStringExtra("title"));
			String content = "";
			content = content + "【考试类型】" + getIntent().getStringExtra("examType") + "<br><br>";
			content = content + "【图书名称】" + getIntent().getStringExtra("bookName") + "<br><br>";
			content = content + "【图书页码】" + this.getIntent().getStringExtra("pageSize") + "<br><br>";
			content = content + "【提问内容】" + this.getIntent().getStringExtra("IContent") + "<br><br>";
			content = content + "【提问时间】" + this.getIntent().getStringExtra("addtime") + "<br><br>";
			content = content + "【用户名】" + this.getIntent().getStringExtra("addUser") + "<br><br>" + "<hr>";
			// The two extras are joined with no separator; if titlecomeback is absent, the page
			// starts this line with "null".
			content = content + this.getIntent().getStringExtra("titlecomeback")+this.getIntent().getStringExtra("content") + "<br><br>";
			// Replacing the "<a" prefix also renames tags such as "<abbr", not only anchors.
			String content1 = content.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
			contentWebView.loadDataWithBaseURL("", content1, "text/html", "UTF-8", "");
		} else if ("1".equals(status)) {
			titleView.setText(this.getIntent().getStringExtra("title"));
			String content = "";
			content = content + "【考试类型】" + getIntent().getStringExtra("examType") + "<br><br>";
			content = content + "【图书名称】" + getIntent().getStringExtra("bookName") + "<br><br>";
			content = content + "【图书页码】" + this.getIntent().getStringExtra("pageSize") + "<br><br>";
			content = content + "【提问内容】" + this.getIntent().getStringExtra("IContent") + "<br><br>";
			content = content + "【提问时间】" + this.getIntent().getStringExtra("addtime") + "<br><br>";
			content = content + "【用户名】" + this.getIntent().getStringExtra("addUser") + "<br><br>" + "<hr>";
			content = content + "【回复内容】" + this.getIntent().getStringExtra("content") + "<br><br>";
			String content1 = content.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
			contentWebView.loadDataWithBaseURL("", content1, "text/html", "UTF-8", "");
		} else if ("2".equals(status)) {
			titleView.setText(this.getIntent().getStringExtra("title"));
			String content = "";
			content = content + "【考试类型】" + getIntent().getStringExtra("examType") + "<br><br>";
			content = content + "【图书名称】" + getIntent().getStringExtra("bookName") + "<br><br>";
			content = content + "【图书页码】" + this.getIntent().getStringExtra("pageSize") + "<br><br>";
			content = content + "【提问内容】" + this.getIntent().getStringExtra("IContent") + "<br><br>";
			content = content + "【提问时间】" + this.getIntent().getStringExtra("addtime") + "<br><br>";
			content = content + "【用户名】" + this.getIntent().getStringExtra("addUser") + "<br><br>" + "<hr>";
			content = content + "【回复内容】" + this.getIntent().getStringExtra("content") + "<br><br>";
			String content1 = content.replaceAll("<a", "<xxx").replaceAll("</a>", "</xxx>");
			contentWebView.loadDataWithBaseURL("", content1, "text/html", "UTF-8", "");
		}
	}

	// 绑定返回按钮
	private void bindBackButton() {
		// The listener receives this activity, so the back action can act on this screen.
		backButton.setOnClickListener(new BookMyQuestionBackListener(BookMyQuerstionDeatilActivity.this));
	}

}
