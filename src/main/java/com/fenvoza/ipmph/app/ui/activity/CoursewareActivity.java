/*
 * Shows one course section's resources in three switchable lists: courseware (mode 1), exercises
 * (mode 2) and experience items (mode 3). Each list is filled from CourseUtil for the current user
 * and for the FID, course ID and catalog ID passed in the launching Intent. onCreate sets up the
 * views, the handler, a progress notification, the first courseware load and the click listeners,
 * in that order. The field mode decides which list onResume reloads. A WebView shares the screen
 * with the list, and the back key returns from the player to the list before it closes the screen.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.UserPrefs;
import com.fenvoza.ipmph.app.adapter.CoursewareAdapter;
import com.fenvoza.ipmph.app.data.CourseUtil;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.util.ArrayList;

/**
 * 描述: 课件列表界面
 */
public class CoursewareActivity extends Activity {

	/** 课件列表显示界面 */
	private ListView listView;

	/** 显示班级名称 */
	private TextView classTitleView;

	/** 列表标题Ⅰ */
	private TextView titleOne;

	/** 列表标题Ⅱ */
	private TextView titleTwo;

	/** 列表标题Ⅲ */
	private TextView titleThree;

	/** 头部返回按钮 */
	private ImageButton headBackButton;

	/** 头部下载列表按钮 */
	private ImageButton downlistButton;

	/** 底部菜单左区域按钮 */
	private RelativeLayout footLeftLayout;

	/** 底部菜单中区域按钮 */
	private RelativeLayout footCenterLayout;

	/** 底部菜单右区域按钮 */
	private RelativeLayout footRightLayout;

	/** 底部菜单左区TextView */
	private TextView footLeftText;

	/** 底部菜单中区TextView */
	private TextView footCenterText;

	/** 底部菜单右区TextView */
	private TextView footRightText;

	/** 底部菜单左区图标 */
	private ImageView footLeftIcon;

	/** 底部菜单中区图标 */
	private ImageView footCenterIcon;

	/** 底部菜单右区图标 */
	private ImageView footRightIcon;

	/** 顶部标题 */
	private MarqueeTextView headTitle;

	/** 显示课件播放内容 */
	WebView webView;

	/** 课件列表项适配器 */
	CoursewareAdapter adapter;

	/** 课件List集合 */
	CoursewareList downloadList;

	/** 习题资源集合 */
	private CoursewareList paperList;

	/** 经验资源集合 */
	private CoursewareList jyList;

	/** 下载任务队列 */
	private ArrayList<com.a.a.e.c> downloadTasks;

	/** 当前课程的FID */
	String fid;

	/** 当前课程的ID、章中的节ID */
	private int courseId, catalogId;

	/** 页面的切换模式(课件、习题、经验) */
	int mode;

	/** 定义通知栏样式 */
	private RemoteViews remoteViews;
	
	/** 定义通知栏,进度条显示下载进度 */ 
	private Notification notification;
	
	/** 通知管理器 */
	private NotificationManager notificationManager;
	
	/** 消息接收处理器 */
	Handler handler;

	/** 页面加载等待Dialog */
	ProgressDialog pageLoadingDialog, waitDialog, extraWaitDialog;

	/**
	 * 全局应用上下文
	 */
	private AppContext appContext;

	/**
	 * 用户名
	 */
	String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, because initViews looks up every control by ID and
		// would get null otherwise.
		setContentView(R.layout.layout_courseware);
		// initViews must run before initData and initListeners, since both use the list view, the
		// WebView and the footer controls that it assigns.
		initViews();
		initHandler();
		initNotification();
		initData();
		initListeners();
	}

	/**
	 * 初始化布局/控件
	 */
	private void initViews() {
		// Only non-tablet devices are locked to portrait; tablets keep whatever orientation the
		// system allows.
		if (!Boolean.valueOf(AppUtil.isTablet(this))) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The list is shared application-wide, so tasks added here are visible to any other screen
		// that reads AppContext.pendingRequests.
		downloadTasks = AppContext.pendingRequests;
		// The screen always starts in courseware mode, which matches the courseware list that
		// initData loads.
		mode = 1;
		appContext = (AppContext) AppContext.getAppContext();
		username = UserPrefs.getString(this, "username");
		// Missing extras give null for the FID and 0 for the two IDs; these values are passed
		// unchanged to every CourseUtil query.
		fid = getIntent().getStringExtra("FID");
		courseId = getIntent().getIntExtra("CourseId", 0);
		catalogId = getIntent().getIntExtra("CatalogID", 0);
		listView = (ListView) findViewById(R.id.class_list_listview);
		webView = (WebView) findViewById(R.id.class_list_webview);
		WebSettings settings = webView.getSettings();

		webView.getSettings().setJavaScriptEnabled(true);
		// With no cache, every page load fetches fresh content instead of reusing stored copies.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Overview mode together with a wide viewport makes the page zoom out to fit the screen
		// width, and the zoom settings below let the user zoom back in.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		headBackButton = (ImageButton) findViewById(R.id.ib_layout_courseware_headback);
		downlistButton = (ImageButton) findViewById(R.id.ib_layout_courseware_downlist);
		titleOne = (TextView) findViewById(R.id.class_list_title2_one);
		titleTwo = (TextView) findViewById(R.id.class_list_title2_two);
		titleThree = (TextView) findViewById(R.id.class_list_title2_three);
		footLeftLayout = (RelativeLayout) findViewById(R.id.rl_courseware_foot_left);
		footCenterLayout = (RelativeLayout) findViewById(R.id.rl_courseware_foot_center);
		footRightLayout = (RelativeLayout) findViewById(R.id.rl_courseware_foot_right);
		footLeftText = (TextView) findViewById(R.id.tv_courseware_foot_left);
		footCenterText = (TextView) findViewById(R.id.tv_courseware_foot_center);
		footRightText = (TextView) findViewById(R.id.tv_courseware_foot_right);
		footLeftIcon = (ImageView) findViewById(R.id.iv_courseware_foot_left);
		footCenterIcon = (ImageView) findViewById(R.id.iv_courseware_foot_center);
		footRightIcon = (ImageView) findViewById(R.id.iv_courseware_foot_right);
		headTitle = (MarqueeTextView) findViewById(R.id.tv_layout_courseware_headtitle);
		headTitle.setText(getIntent().getStringExtra("headerTitle"));
		classTitleView = (TextView) findViewById(R.id.class_list_titel);
		// String concatenation turns a missing extra into the text "null", so an absent groupName
		// still produces "null--childName" rather than throwing.
		classTitleView.setText(getIntent().getStringExtra("groupName") + "--"
				+ getIntent().getStringExtra("childName"));
	}

	/**
	 * 初始化handler
	 */
	private void initHandler() {
		handler = new CoursewareHandler(this);
	}

	/**
	 * 创建NotificationManager系统通知对象
	 */
	public void initNotification() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The pending intent wraps an empty Intent, so it gives the notification a content intent
		// without naming any target screen.
		PendingIntent pdIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
		
		remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
		// The progress bar is determinate with a range of 0 to 100 and starts at 0.
		remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
    	// The timestamp comes from uptime since boot, not from wall-clock time.
    	notification = new Notification(R.drawable.icon, "医考学堂", SystemClock.uptimeMillis()); 
    	notification.defaults = Notification.DEFAULT_SOUND; 
    	// 定义Notification的各种属性
    	notification.flags = Notification.FLAG_ONGOING_EVENT;
    	// With these flags the notification stays ongoing, cannot be cleared by the user, and
    	// plays its default sound only on the first post, not on each progress update.
    	notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
    	notification.flags |= Notification.FLAG_NO_CLEAR;
    	notification.contentIntent = pdIntent;
    	notification.contentView = remoteViews;
	}

	/**
	 * 为某些元素动态数据匹配
	 */
	private void initData() {
		// Only the courseware list is loaded here; the other two lists are fetched only when their
		// mode is chosen.
		loadCoursewareData();
	}

	/**
	 * 为布局中的元素动态监听绑定
	 */
	private void initListeners() {
		headBackButton.setOnClickListener(new HeadBackClick(this));
		downlistButton.setOnClickListener(new DownlistClick(this));
		footLeftLayout.setOnClickListener(new FootLeftClick(this));
		footCenterLayout.setOnClickListener(new FootCenterClick(this));
		footRightLayout.setOnClickListener(new FootRightClick(this));
		// The WebView clients are set here, so any page loaded before this point would get no
		// loading dialog and no progress updates.
		webView.setWebViewClient(new PageLoadClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		listView.setOnItemClickListener(new ItemClick(this));
		listView.setOnItemLongClickListener(new ItemLongClick(this));
	}

	/**
	 * 描述：切换页面模式数据
	 * @param mode
	 *            页面模式(课件，习题，经验)
	 */
	final void switchMode(int mode) {
		// The parameter hides the field of the same name, and this method never assigns the field.
		// Callers must update mode themselves, or onResume will reload the wrong list. Any value
		// other than 1 or 2 falls through to the experience layout.
		if (mode == 1) {
			titleOne.setText(getText(R.string.btn_settext_courseware_video_name));
			titleTwo.setText(getText(R.string.btn_settext_courseware_video_schedule));
			titleThree.setText(getText(R.string.btn_settext_courseware_video_length));
			footLeftText.setTextColor(getResources().getColor(R.color.head_blue));
			footCenterText.setTextColor(getResources().getColor(R.color.gray));
			footRightText.setTextColor(getResources().getColor(R.color.gray));
			footLeftIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_video_yes));
			footCenterIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_practise_no));
			footRightIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_jy_no));
			loadCoursewareData();
		} else if (mode == 2) {
			titleOne.setText(getText(R.string.btn_settext_courseware_paper_name));
			titleTwo.setText(getText(R.string.btn_settext_courseware_paper_total));
			titleThree.setText(getText(R.string.btn_settext_courseware_paper_status));
			footLeftText.setTextColor(getResources().getColor(R.color.gray));
			footCenterText.setTextColor(getResources().getColor(R.color.head_blue));
			footRightText.setTextColor(getResources().getColor(R.color.gray));
			footLeftIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_video_no));
			footCenterIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_practise_yes));
			footRightIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_jy_no));
			loadPaperData();
		} else {
			titleOne.setText(getText(R.string.btn_settext_courseware_jy_name));
			// The experience list has no second column, so its middle header is blanked.
			titleTwo.setText("");
			titleThree.setText(getText(R.string.btn_settext_courseware_jy_lasttime));
			footLeftText.setTextColor(getResources().getColor(R.color.gray));
			footCenterText.setTextColor(getResources().getColor(R.color.gray));
			footRightText.setTextColor(getResources().getColor(R.color.head_blue));
			footLeftIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_video_no));
			footCenterIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_practise_no));
			footRightIcon.setImageDrawable(getResources().getDrawable(R.drawable.courseware_jy_yes));
			loadExperienceData();
		}
	}

	/**
	 * 描述：隐藏ListView列表显示WebView播放界面
	 */
	final void showPlayView() {
		// The footer, the column headers and the list are hidden, and the view with ID
		// class_list_hide_materials_view is shown. onBackPressed reads that view's visibility to
		// tell which state the screen is in.
		findViewById(R.id.class_list_footer).setVisibility(View.GONE);
		findViewById(R.id.class_list_titel2).setVisibility(View.GONE);
		findViewById(R.id.class_list_listview).setVisibility(View.GONE);
		findViewById(R.id.class_list_hide_materials_view).setVisibility(View.VISIBLE);
	}

	/**
	 * 描述：显示ListView列表隐藏WebView播放界面
	 */
	final void showListView() {
		findViewById(R.id.class_list_footer).setVisibility(View.VISIBLE);
		findViewById(R.id.class_list_titel2).setVisibility(View.VISIBLE);
		findViewById(R.id.class_list_listview).setVisibility(View.VISIBLE);
		findViewById(R.id.class_list_hide_materials_view).setVisibility(View.GONE);
	}

	/**
	 * 描述：页面恢复时按当前模式刷新列表
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AppUtil.checkAppState(appContext, this);
		// The current list is reloaded on every resume, including the first one just after
		// onCreate. Returning from another screen therefore shows updated progress or status.
		if (mode == 1) {
			loadCoursewareData();
		}
		if (mode == 2) {
			loadPaperData();
		}
		if (mode == 3) {
			loadExperienceData();
		}
	}

	/**
	 * 描述：重写返回键处理事件
	 */
	@Override
	public void onBackPressed() {
		// When the player view is visible, back only returns to the list; a second press finishes
		// the activity.
		if (findViewById(R.id.class_list_hide_materials_view).getVisibility() == View.VISIBLE) {
			showListView();
		} else {
			finish();
		}
	}

	/**
	 * 描述：加载课件数据
	 */
	final void loadCoursewareData() {
		// A null result is tolerated. When the list is null or empty the adapter is left
		// unchanged, so the previous list stays on screen.
		downloadList = CourseUtil.getCoursewareList(username, fid, courseId, catalogId);
		if (downloadList != null) {
			// An extra "downloading" column is added to every row before the adapter is built,
			// giving the adapter a field for download state that CourseUtil does not supply.
			downloadList.insertColumn("downloading");
		}
		
		if (downloadList != null && downloadList.getRowCount() != 0) {
			adapter = new CoursewareAdapter(this, downloadList, R.layout.item_courseware, fid, 1);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 描述：加载习题资源数据
	 */
	final void loadPaperData() {
		// The last argument is tried as 0 first, and 1 is used only when the first query returns
		// null or no rows. If both are empty the method returns and keeps the current adapter.
		paperList = CourseUtil.getPaperList(username, fid, courseId, catalogId, 0);
		if (paperList == null || paperList.getRowCount() == 0) {
			paperList = CourseUtil.getPaperList(username, fid, courseId, catalogId, 1);
			if (paperList == null || paperList.getRowCount() == 0) {
				return;
			}
		}
		// The final argument tells the shared CoursewareAdapter which row style to use: 1 for
		// courseware, 2 for exercises and 3 for experience items.
		adapter = new CoursewareAdapter(this, paperList, R.layout.item_courseware, fid, 2);
		listView.setAdapter(adapter);
	}

	/**
	 * 描述：加载经验资源数据
	 */
	final void loadExperienceData() {
		jyList = CourseUtil.getExperienceList(username, fid, courseId, catalogId);
		if (jyList != null && jyList.getRowCount() != 0) {
			adapter = new CoursewareAdapter(this, jyList, R.layout.item_courseware, fid, 3);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 描述：默认WebView浏览器显示处理显示进度
	 */
	class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// WebView reports progress from 0 to 100, while the activity progress bar uses 0 to
			// 10000. Multiplying by 100 maps one range onto the other, so 45 becomes 4500.
			CoursewareActivity.this.setProgress(newProgress * 100);
		}
	}

	/**
	 * 描述：默认WebView浏览器显示处理加载等待
	 */
	class PageLoadClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A new cancelable dialog is opened for each page start and stored in the shared
			// field, which replaces the reference to any earlier one.
			pageLoadingDialog = ProgressDialog.show(CoursewareActivity.this, "",
					CoursewareActivity.this.getText(R.string.message_loading), true, true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Only the most recently created dialog is dismissed here.
			pageLoadingDialog.dismiss();
		}
	}

}
