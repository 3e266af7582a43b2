/*
 * Shows the details of one wrong-answer question. The question id and zhb id arrive as intent
 * extras. A worker thread sends them, with the stored username, to the server. The parsed JSON
 * reply comes back through a main-thread Handler, which fills the text views and the source list.
 * A cover layout hides the screen from creation until the data is drawn. A failed, empty or
 * unparsable reply schedules another attempt through the same Handler, and each onStart begins a
 * fresh load.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvoza.android.network.HttpUtil;
import com.fenvoza.android.widget.ListViewForScrollView;
import com.fenvoza.framework.collection.ParamMap;
import com.fenvoza.framework.data.CoursewareList;
import com.fenvoza.framework.data.DataListParser;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.UserPrefs;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 错题详情 弹出框
 * 
 */
public class MyErrQuestionInfoActivity extends Activity {

	private static final int MSG_DATA_LOADED = 1;
	private static final int MSG_SPARE = 2;

	private static final int MSG_RETRY_LOAD = 17;
	private static final int MSG_SHOW_CONTENT = 18;
	private static final int MSG_HIDE_COVER = 19;

	private String zhbId;
	private String questionId;

	private String userName;

	private TextView idText;
	private TextView xkText;
	private TextView kslxText;
	private TextView dyText;
	private TextView ptitleText;
	private TextView titleText;
	private TextView optionsText;
	private TextView explorerText;// 结论
	private TextView currentAnswerText;
	private TextView errCountText;
	private ListViewForScrollView listView;
	private ScrollView scrollView;
	private com.fenvoza.ipmph.app.adapter.ErrQuestionFromAdapter adapter;
	private CoursewareList unitData;

	private Button backView;

	private Handler handler;

	/**
	 * The Handler reads this before starting a retry. A worker thread can still post a retry
	 * message after onDestroy has removed the queued ones, and this flag keeps that late message
	 * from starting another load.
	 */
	private volatile boolean destroyed;

	// 覆盖层
	RelativeLayout coverLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 内容
		setContentView(R.layout.layout_my_errquestion_info);
		initViews();
		setListeners();
		initHandler();
	}

	@Override
	protected void onStart() {
		super.onStart();
		loadData();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		// Only queued retries are dropped here; a data message already queued still reaches
		// fillInfo.
		handler.removeMessages(MSG_RETRY_LOAD);
		super.onDestroy();
	}

	private void initViews() {
		questionId = this.getIntent().getStringExtra("QUESTION_ID");
		zhbId = this.getIntent().getStringExtra("ZHB_ID");

		backView = (Button) findViewById(R.id.layout_my_errquestion_info_cancel);
		idText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_id);
		xkText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_xk);
		kslxText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_kslx);
		dyText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_dy);
		ptitleText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_zttg);
		titleText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_xttg);
		optionsText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_options);
		explorerText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_explorer);
		currentAnswerText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_currentanswer);
		errCountText = (TextView) findViewById(R.id.textview_layout_my_errquestion_info_errcount);
		listView = (ListViewForScrollView) findViewById(R.id.listview_layout_my_errquestion_info);
		// The rows are display-only, so disabling the list keeps them from reacting to taps.
		listView.setEnabled(false);
		scrollView = (ScrollView) findViewById(R.id.scrollview_layout_my_errquestion_info);
		AppUtil.scrollToTop(scrollView);

		// 覆盖层初始化
		coverLayout = (RelativeLayout) findViewById(R.id.layout_my_errquestion_info_zhezhao);
		// Stays visible until fillInfo posts the hide message, so half-filled views are never
		// shown.
		coverLayout.setVisibility(View.VISIBLE);

	}

	private void setListeners() {
		backView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Every case runs on the main thread, so results from the loading thread touch the
				// views only here.
				switch (msg.what) {
				case MSG_DATA_LOADED:
					JSONObject result = (JSONObject) msg.obj;
					fillInfo(result);
					break;

				case MSG_RETRY_LOAD:
					if (!destroyed) {
						startLoadingThread();
					}
					break;

				case MSG_SHOW_CONTENT:
					handler.sendEmptyMessage(MSG_HIDE_COVER);
					break;

				case MSG_HIDE_COVER:
					coverLayout.setVisibility(View.GONE);
					break;
				}
			}
		};
	}

	private void loadData() {
		// Read on each start so the request always carries the current login name.
		userName = UserPrefs.getString(this, "username");

		// listView容器
		unitData = new CoursewareList();
		// The adapter is built after the thread starts. That is still in order, because fillInfo
		// runs from a message on this same main thread and cannot run before this method returns.
		startLoadingThread();
		adapter = new com.fenvoza.ipmph.app.adapter.ErrQuestionFromAdapter(
				this, unitData, R.layout.item_err_question_from);
		listView.setAdapter(adapter);
		// A ListViewForScrollView inside a ScrollView gets its height set explicitly from its
		// rows; here it is measured while the list is still empty.
		AppUtil.setListViewHeight(listView);
	}

	/**
	 * Roughly the whole seconds that have passed during the current request. The timer thread
	 * bumps it once per second, starting one second after requestInfo begins.
	 */
	int retryCount;

	/**
	 * Runs on the loading thread and blocks on the HTTP call. Only a parsed reply whose Status is
	 * anything other than FAIL is posted as MSG_DATA_LOADED, carrying the whole reply object.
	 * Every other outcome ends in scheduleRetry.
	 */
	final void requestInfo() {
		retryCount = 0;
		Timer retryTimer = new Timer();
		retryTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				retryCount++;
			}
		}, 1000, 1000);

		ParamMap<String, String> params = new ParamMap<String, String>();
		params.put("command", "myErrorQuestionView");
		JSONObject param = new JSONObject();
		try {
			param.put("CID", questionId);
			param.put("ID", zhbId);
			param.put("UserName", userName);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		params.put("json", param.toString());
		String response = HttpUtil.request(
				this, "http://exam.ipmph.com/learncenter/mobile.zaction", params);

		// Cancelling here freezes retryCount. For example, a request that took about 12 seconds
		// leaves it at 12, and one that took half a second leaves it at 0.
		retryTimer.cancel();
		Log.i("info", "class" + response);

		if (!StringUtil.isEmpty(response)) {
			try {
				// 解析
				JSONObject responseResult = new JSONObject(response);
				// getString throws when Status is absent, which lands in the catch below and
				// retries just like FAIL.
				String status = responseResult.getString("Status");

				if (status.equals("FAIL")) {
					scheduleRetry(retryCount);
				} else {
					Message msg = new Message();
					msg.what = MSG_DATA_LOADED;
					msg.obj = responseResult;
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				scheduleRetry(retryCount);
				e.printStackTrace();
			}
		} else {
			scheduleRetry(retryCount);
		}
	}

	/**
	 * A request that took 10 seconds or more is retried at once; a quicker failure waits 10000 ms
	 * first. For example, retryCount 3 gives the delayed retry and retryCount 12 the immediate
	 * one. Either way the retry message checks destroyed before starting a thread.
	 */
	private void scheduleRetry(int retryCount) {
		if (retryCount >= 10) {
			handler.sendEmptyMessage(MSG_RETRY_LOAD);
		} else {
			handler.sendEmptyMessageDelayed(MSG_RETRY_LOAD, 10000);
		}
	}

	/**
	 * 从服务器端加载数据（子线程）
	 */
	final void startLoadingThread() {
		// 开启下载线程
		new Thread() {
			@Override
			public void run() {

				requestInfo();
			}
		}.start();
	}

	/**
	 * Each field has its own try, so a missing key blanks only that view instead of stopping the
	 * rest. Titles, options and explanation go through Html.fromHtml so their markup renders. Id,
	 * subject, exam type, level, answer and wrong count are shown as plain text.
	 */
	private void fillInfo(JSONObject info) {
		// 编号
		try {
			String QID = info.getString("QID");
			idText.setText(QID);
		} catch (Exception e) {
			idText.setText("");
		}

		// 学科
		try {
			String Xk = info.getString("Xk");
			xkText.setText(Xk);
		} catch (Exception e) {
			xkText.setText("");
		}

		// 考试类型
		try {
			String Kslx = info.getString("Kslx");
			kslxText.setText(Kslx);
		} catch (Exception e) {
			kslxText.setText("");
		}

		// 等级
		try {
			String Dy = info.getString("Dy");
			dyText.setText(Dy);
		} catch (Exception e) {
			dyText.setText("");
		}

		// 标题
		try {
			String PTitle = info.getString("PTitle");
			ptitleText.setText(Html.fromHtml(PTitle));
		} catch (Exception e) {
			ptitleText.setText("");
		}

		// 题干
		try {
			String Title = info.getString("Title");
			titleText.setText(Html.fromHtml(Title));
		} catch (Exception e) {
			titleText.setText("");
		}

		// 选项
		try {
			String Options = info.getString("Options");
			optionsText.setText(Html.fromHtml(Options));
		} catch (Exception e) {
			optionsText.setText("");
		}

		// 结论
		try {
			String explain = info.getString("ExplainInfo");
			explorerText.setText(Html.fromHtml(explain));
		} catch (Exception e) {
			explorerText.setText("");
		}

		// 正确答案
		try {
			String Answer = info.getString("Answer");
			currentAnswerText.setText(Answer);
		} catch (Exception e) {
			currentAnswerText.setText("");
		}

		// 错误次数
		try {
			String WrongCounts = info.getString("WrongCounts");
			errCountText.setText(WrongCounts);
		} catch (Exception e) {
			errCountText.setText("");
		}

		try {
			String data = info.getString("Data");

			// Replaces the empty list made in loadData and hands it to the adapter, then
			// remeasures the list height for the new row count. A missing or malformed Data value
			// leaves the earlier rows in place.
			unitData = DataListParser.parse(new JSONArray(data));
			// 数据改变
			adapter.setData(unitData);

			AppUtil.setListViewHeight(listView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns to the top after the content has grown; the cover is then removed 300 ms later.
		AppUtil.scrollToTop(scrollView);
		handler.sendEmptyMessageDelayed(MSG_HIDE_COVER, 300);
	}

}
