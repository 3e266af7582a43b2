/*
 * Shows the study schedule for one course, chosen by the "FID" intent extra, under two footer
 * tabs: a statistics panel and an expandable list of courses and chapters. onCreate runs
 * initViews, initHandler, initNotification, loadData and bindListeners in that order. loadData
 * picks its path from the stored "logintype": "online" shows a progress dialog and starts a
 * LoadScheduleThread, while "local" reads the database at once through loadSchedule and
 * loadChapters and then attaches the adapter. loadSchedule fills the stats array from the first
 * schedule record, and showSchedule copies it into the views. switchTab swaps the visible panel
 * and, for online logins, starts a SyncDataThread for a course whose flag in AppContext.flagCache
 * is missing or false.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvoza.android.widget.DisplaySeekBar;
import com.fenvoza.android.widget.MarqueeTextView;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.Record;
import com.fenvoza.ipmph.app.utils.CurrentTimeUtils;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.adapter.ChapterListAdapter;
import com.fenvoza.ipmph.app.db.CourseDataSource;
import com.fenvoza.ipmph.app.utils.AppUtil;
import com.fenvoza.ipmph.app.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * loadSchedule, switchTab and loadChapters are package-private, so classes in this package, such
 * as the listeners and threads built with this activity, can call them.
 */
public class CoachClassScheduleActivity extends Activity {

	/**
	 * switchTab treats any value other than TAB_SCHEDULE as TAB_LIST.
	 */
	public final static int TAB_SCHEDULE = 0;
	public final static int TAB_LIST = 1;

	private ScrollView scheduleScroll;
	private MarqueeTextView headTitle;

	// 主界面顶部两个按钮
	private ImageView headBackButton;// 退出
	private ImageView activateButton;// 激活

	private RelativeLayout footLeftLayout;
	private RelativeLayout footRightLayout;
	private TextView footLeftText;
	private TextView footRightText;
	private ImageView footLeftIcon;
	private ImageView footRightIcon;

	private RemoteViews notificationView;

	/**
	 * Set only by switchTab, and starts at the Java default 0, which is TAB_SCHEDULE.
	 */
	private int currentTab;

	// 开课综合
	private String[] stats;
	/**
	 * True only when the first schedule record has a non-empty endtime; while it is false, stats
	 * is not filled and showSchedule is not called.
	 */
	private boolean hasData;
	private CoursewareList scheduleData;// 当前课程列表
	private RelativeLayout noFinishLayout;
	private TextView selectedCourses;
	private TextView unfinishedCount;
	private TextView remainingCourses;
	private TextView practiceCount;
	private TextView planDays;
	private TextView remainingDays;
	private TextView dailyProgress;
	private TextView progressPlan;
	private TextView passRate;
	private DisplaySeekBar timeSeekBar;
	private TextView beginTimeView;
	private TextView endTimeView;
	private TextView allCourseTimeView;

	Handler handler;
	NotificationManager notificationManager;
	Notification notification;
	AppContext appContext;
	/**
	 * Read from the "FID" extra, and used as the key for the schedule, course and chapter queries
	 * and for AppContext.flagCache.
	 */
	String courseFid;
	String username;
	ExpandableListView progressList;
	ChapterListAdapter progressAdapter;
	/**
	 * These four lists run in parallel: index i in each describes the same course, and the inner
	 * chapter lists are parallel too.
	 */
	List<String> courseNames;// 课程名称
	List<List<String>> chapterNames;// 章节名称
	List<Integer> courseIds;
	List<List<Integer>> chapterIds;

	/**
	 * Shared by the online load and the sync paths; each show call replaces the reference.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_coachclass_schedule);
		// initViews must run first, because loadData and bindListeners use the views and the
		// courseFid and username it sets.
		initViews();
		initHandler();
		initNotification();
		loadData();
		bindListeners();
	}

	private void initViews() {
		// 判断当前设备是否是手机，是则屏幕竖向显示
		if (!Boolean.valueOf(AppUtil.isTablet(this))) {
			// Only phones are locked to portrait; tablets keep the orientation the system chooses.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		appContext = (AppContext) AppContext.getAppContext();
		courseFid = getIntent().getStringExtra("FID");
		username = Config.getValue(this, "username");
		scheduleScroll = (ScrollView) findViewById(R.id.scroll_coachclass_schedule);
		progressList = (ExpandableListView) findViewById(R.id.class_progress_expandablelistview);
		// Stays hidden until loadSchedule finds data or switchTab selects the schedule tab.
		scheduleScroll.setVisibility(View.GONE);
		headBackButton = (ImageView) findViewById(R.id.ib_layout_coachclass_schedule_headback);
		headTitle = (MarqueeTextView) findViewById(R.id.tv_layout_coachclass_schedule_headtitle);
		headTitle.setText(getIntent().getStringExtra("headerTitle"));
		activateButton = (ImageView) findViewById(R.id.ib_layout_coachclass_schedule_activiate);

		footLeftLayout = (RelativeLayout) this.findViewById(R.id.rl_tv_coachclass_schedule_foot_left);
		footRightLayout = (RelativeLayout) this.findViewById(R.id.rl_tv_coachclass_schedule_foot_right);
		footLeftText = (TextView) this.findViewById(R.id.tv_coachclass_schedule_foot_left);
		footRightText = (TextView) this.findViewById(R.id.tv_coachclass_schedule_foot_right);
		footLeftIcon = (ImageView) this.findViewById(R.id.iv_coachclass_schedule_foot_left);
		footRightIcon = (ImageView) this.findViewById(R.id.iv_coachclass_schedule_foot_right);
		// The left tab starts highlighted, which matches the default currentTab of TAB_SCHEDULE.
		footLeftText.setTextColor(getResources().getColor(R.color.head_blue));
		footLeftIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.class_schedule_yes));

		noFinishLayout = (RelativeLayout) findViewById(R.id.rl_layout_coachclass_schedule_nofinishtime);
		selectedCourses = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_yxkc);
		unfinishedCount = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_wcd);
		remainingCourses = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_sykc);
		practiceCount = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_khlxzs);
		planDays = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_jhts);
		remainingDays = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_syts);
		dailyProgress = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_mrjd);
		progressPlan = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_jdjh);
		passRate = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_tglx);
		timeSeekBar = (DisplaySeekBar) this.findViewById(R.id.seek_layout_coachclass_schedule_timeschedule);
		beginTimeView = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_begintime);
		endTimeView = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_endtime);
		allCourseTimeView = (TextView) this.findViewById(R.id.tv_layout_coachclass_schedule_allcoursetime);

	}

	/**
	 * The font shrinks as the text grows: "100" gets size 32, "12.5" gets 24 and "12.50" gets 16,
	 * while text of six or more characters keeps its current size. A null text throws on length().
	 */
	private void setFittedText(TextView textView, String text) {
		if (text.length() == 5) {
			textView.setTextSize(16);
		} else if (text.length() == 4) {
			textView.setTextSize(24);
		} else if (text.length() <= 3) {
			textView.setTextSize(32);
		}
		textView.setText(text);
	}

	private void initHandler() {
		handler = new ScheduleHandler(this);
	}

	@SuppressWarnings("deprecation")
	public void initNotification() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Request code 0 and flags 0, wrapping an empty Intent; it becomes the notification's
		// contentIntent.
		PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(), 0);
		notificationView = new RemoteViews(getPackageName(), R.layout.notification_layout);
		// A determinate bar with a maximum of 100 that starts at 0.
		notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
		notification = new Notification(R.drawable.icon, "医考学堂", SystemClock.uptimeMillis());
		// An ongoing notification that alerts only once and is not removed when the user clears
		// notifications.
		notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE
				| Notification.FLAG_NO_CLEAR;
		notification.contentIntent = intent;
		notification.contentView = notificationView;
	}

	private void loadData() {
		// Resets the shared network flag to "N" on every load.
		AppContext.networkFlag = "N";
		// 在线学习数据处理
		if (Config.getValue(this, "logintype").equals("online")) {
			progressDialog = ProgressDialog.show(this, "", getText(R.string.message_loading), true, true);
			// The tip shows unless the stored "coach_schedule_online" flag equals "Y"; the key
			// goes to showTip with it.
			if (!"Y".equals(Config.getValue(this, "coach_schedule_online"))) {
				AppUtil.showTip(this, getString(R.string.coach_schedule_online), "coach_schedule_online");
			}
			LoadScheduleThread studyThread = new LoadScheduleThread(this);
			studyThread.start();
		}
		if (Config.getValue(this, "logintype").equals("local")) {
			if (!"Y".equals(Config.getValue(this, "coach_schedule_local"))) {
				AppUtil.showTip(this, getString(R.string.coach_schedule_local), "coach_schedule_local");
			}
			// The local path runs on the UI thread. loadChapters must run before the adapter is
			// built, because the adapter takes courseNames and chapterNames.
			loadSchedule();
			loadChapters();
			progressAdapter = new ChapterListAdapter(this, courseNames, chapterNames);
			progressList.setAdapter(progressAdapter);
		}
	}

	private void bindListeners() {
		activateButton.setOnClickListener(new ActivateClickListener(this));
		headBackButton.setOnClickListener(new HeadBackClickListener(this));
		footLeftLayout.setOnClickListener(new FootLeftClickListener(this));
		footRightLayout.setOnClickListener(new FootRightClickListener(this));
		progressList.setOnChildClickListener(new ChildClickListener(this));
	}

	/**
	 * 加载开课综合数据
	 */
	final void loadSchedule() {
		// Queried by course FID and the stored username; a null or empty result leaves hasData
		// false.
		scheduleData = CourseDataSource.getSchedule(courseFid, username);
		if (scheduleData == null || scheduleData.getRowCount() == 0) {// 没有进行该统计的话直接把开课综合置空
			hasData = false;
		} else {
			Record r = scheduleData.getRecord(0);
			// A record with an empty endtime counts as no statistics at all.
			if ("".equals(r.getString("endtime"))) {
				hasData = false;
			} else {
				hasData = true;
				// Slots: 0 starttime, 1 endtime, 2 prop1, 3 prop2, 4 plandays, 5 finishdays, 6
				// remaining days, 7 prop3, 8 IP, 9 prop1-prop3, 10 prop1/plandays, 11 prop4, 12
				// prop4/plandays, 13 recommenddays, 14 (prop4+recommenddays)/plandays.
				stats = new String[15];
				stats[0] = r.getString("starttime");
				stats[1] = r.getString("endtime");
				stats[2] = r.getString("prop1");
				stats[3] = r.getString("prop2");
				stats[4] = r.getString("plandays");
				stats[5] = r.getString("finishdays");
				String plandays = r.getString("plandays");
				// Empty values default to "1" for the computed slots only. For example, an empty
				// plandays with finishdays "3" gives stats[6] = "-2", while stats[4] keeps the raw
				// empty string.
				if (StringUtil.isEmpty(plandays)) {
					plandays = "1";
				}
				String finishdays = r.getString("finishdays");
				if (StringUtil.isEmpty(finishdays)) {
					finishdays = "1";
				}
				String prop1 = r.getString("prop1");
				if (StringUtil.isEmpty(prop1)) {
					prop1 = "1";
				}
				String prop3 = r.getString("prop3");
				if (StringUtil.isEmpty(prop3)) {
					prop3 = "1";
				}
				// 剩余天数
				stats[6] = String.valueOf(Integer.parseInt(plandays) - Integer.parseInt(finishdays));
				// 已学课程
				stats[7] = r.getString("prop3");
				// stats[7] keeps the raw prop3, so it can be empty even though stats[9] used the
				// default 1; showSchedule handles the empty case.
				stats[8] = r.getString("IP");
				// 未学课程
				stats[9] = "" + NumberUtils.format(Double.valueOf(prop1) - Double.valueOf(prop3));
				// 进度计划 每日计划要学习的课程数
				stats[10] = String.valueOf(NumberUtils.format((Double.valueOf(prop1)) / (Double.valueOf(plandays))));
				// Example: prop1 "40", prop3 "10" and plandays "20" make stats[9] the formatted
				// 30.0 and stats[10] the formatted 2.0.
				String ganran = r.getString("prop4");
				String jdgz = r.getString("recommenddays");
				// These two default to "0" rather than "1", so a missing value adds nothing to the
				// sum in stats[14].
				if (StringUtil.isEmpty(ganran)) {
					ganran = "0";
				}
				if (StringUtil.isEmpty(jdgz)) {
					jdgz = "0";
				}
				stats[11] = ganran;
				// 通过率每日计划要学习的课程数
				stats[12] = NumberUtils
								.format((Double.valueOf(ganran) / Double.valueOf(plandays)));
				stats[13] = jdgz;
				// Example: prop4 "6", recommenddays "4" and plandays "20" give (6+4)/20 = 0.5
				// before formatting.
				stats[14] = NumberUtils
								.format(((Double.valueOf(ganran) + Double.valueOf(jdgz)) / (Double.valueOf(plandays))));
			}
		}

		// 如果没有完成课程 则显示blnak页面
		if (!hasData) {
			// On this path scheduleScroll keeps its current visibility, which is hidden after
			// initViews.
			noFinishLayout.setVisibility(View.VISIBLE);
		} else {
			noFinishLayout.setVisibility(View.GONE);
			scheduleScroll.setVisibility(View.VISIBLE);
			// This is the only call of showSchedule, so stats is always filled when it runs.
			showSchedule();
		}
	}

	private void showSchedule() {
		// 已学课程
		setFittedText(selectedCourses, stats[7]);
		// 未学课程
		setFittedText(remainingCourses, stats[9]);
		// 完成度
		double ywcd = Double.parseDouble(StringUtil.isEmpty(stats[7]) ? "1" : stats[7]);
		// stats[9] must be parseable as a double. Example: stats[7] "10" and stats[9] "30" give
		// 10/(30+10)*100 = 25, and the int cast truncates it.
		double wwcd = Double.parseDouble(stats[9]);
		int wcd = (int) (ywcd / (wwcd + ywcd) * 100);
		setFittedText(unfinishedCount, wcd + "");
		// 时间进度
		String startTime = stats[0];
		String endTime = stats[1];
		// The current time goes through the same StrDateToDate parsing as the record times, so all
		// three compare on the same basis.
		String nowTime = CurrentTimeUtils.getCurrentTimeInString();
		beginTimeView.setText("开始时间:\n" + startTime);
		allCourseTimeView.setText("课程总时长:\n" + stats[2] + "小时");
		endTimeView.setText("结束时间:\n" + endTime);

		Date beginDate = CurrentTimeUtils.StrDateToDate(startTime);
		Date endDate = CurrentTimeUtils.StrDateToDate(endTime);
		Date nowDate = CurrentTimeUtils.StrDateToDate(nowTime);
		long begin = beginDate.getTime();
		long now = nowDate.getTime();
		long end = endDate.getTime();
		int progress = 0;
		// The result is clamped to 0..100 outside the range and linear inside it. Example: begin
		// 1000, end 5000 and now 2000 give (2000-1000)/4000*100 = 25.
		if (now > end) {
			progress = 100;
		} else if (now < begin) {
			progress = 0;
		} else {
			progress = (int) (1.0 * (now * 1.0 - begin) / (end - begin) * 100);
		}
		timeSeekBar.setProgress(progress);
		// 已完成
		setFittedText(practiceCount, stats[3]);
		// 课程计划
		setFittedText(planDays, stats[4]);
		// 剩余天数
		setFittedText(remainingDays, stats[6]);
		// 每日进度
		setFittedText(dailyProgress, stats[8]);
		// 计划进度
		setFittedText(progressPlan, stats[10]);
		// 课程监督通过率
		setFittedText(passRate, stats[11]);
	}

	/**
	 * 在TAB间进行切换
	 * 
	 * @param tab
	 */
	final void switchTab(int tab) {
		if (tab == TAB_SCHEDULE) {
			currentTab = TAB_SCHEDULE;
			footLeftText.setTextColor(getResources().getColor(R.color.head_blue));
			footRightText.setTextColor(getResources().getColor(R.color.gray));
			footLeftIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.class_schedule_yes));
			footRightIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.class_expendal_list_no));
			scheduleScroll.setVisibility(View.VISIBLE);
			progressList.setVisibility(View.GONE);
		} else {
			currentTab = TAB_LIST;
			footLeftText.setTextColor(getResources().getColor(R.color.gray));
			footRightText.setTextColor(getResources().getColor(R.color.head_blue));
			footLeftIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.class_schedule_no));
			footRightIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.class_expendal_list_yes));
			scheduleScroll.setVisibility(View.GONE);
			progressList.setVisibility(View.VISIBLE);
			// 在线学习同步学习记录 在线学习才需要
			if ("online".equals(Config.getValue(CoachClassScheduleActivity.this, "logintype"))) {
				// A missing or false entry means the course has not been synced. The flag is set
				// before the thread starts, so later taps on this tab start no second sync.
				if ((AppContext.flagCache.get(courseFid) == null) || (!AppContext.flagCache.get(courseFid))) {
					// 用来判断是否已经同步过数据
					AppContext.flagCache.put(courseFid, true);
					progressDialog = ProgressDialog.show(this, "", "同步数据中...", true, true);
					// These calls override the cancelable=true passed to show, so neither the back
					// key nor an outside touch closes the dialog.
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.setCancelable(false);
					SyncDataThread syncDataThread = new SyncDataThread(this);
					syncDataThread.start();
				}
			}
		}
	}

	/**
	 * 加载章节数据（用于ExpendableListView）
	 */
	final void loadChapters() {
		// Each call builds new lists, so a rerun replaces the earlier data instead of appending to
		// it.
		courseNames = new ArrayList<String>();
		chapterNames = new ArrayList<List<String>>();
		courseIds = new ArrayList<Integer>();
		chapterIds = new ArrayList<List<Integer>>();
		CoursewareList coursesData = CourseDataSource.getCourses(courseFid);
		for (int i = 0; i < coursesData.getRowCount(); i++) {
			// This local courseFid hides the field. this.courseFid is the parent key, while the
			// local one is this row's "id" column read as a string; "ID" is read as an int.
			String courseFid = coursesData.getString(i, "id");
			this.courseNames.add(coursesData.getString(i, "Name"));
			this.courseIds.add(coursesData.getInt(i, "ID"));
			// A course with no chapters still adds empty lists, which keeps the indexes of the
			// four lists aligned.
			CoursewareList chaptersData = CourseDataSource.getChapters(this.courseFid, courseFid);
			List<String> names = new ArrayList<String>();
			List<Integer> ids = new ArrayList<Integer>();
			for (int j = 0; j < chaptersData.getRowCount(); j++) {
				names.add(chaptersData.getString(j, "Name"));
				ids.add(chaptersData.getInt(j, "ID"));
			}
			this.chapterNames.add(names);
			this.chapterIds.add(ids);
		}
	}

}
