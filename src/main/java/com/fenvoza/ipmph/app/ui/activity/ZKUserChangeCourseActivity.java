/*
 * Lists the courses a card user can switch to and sends the chosen switch to the server. Startup
 * wires views, listeners and the handler, then shows the mask and starts a loading thread.
 * requestCourses and requestChangeCourse each post a JSON payload and report their outcome only by
 * sending a message code to messageHandler. They share state with the rest of the class through
 * fields: the filters examType and keyword, the target courseId, and the parsed lists courses and
 * examTypes.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.common.data.DataListParser;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.adapter.CourseChangeAdapter;
import com.fenvoza.ipmph.app.adapter.SpinnerDataAdapter;
import com.fenvoza.ipmph.app.module.question.adapter.NothingSelectedSpinnerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZKUserChangeCourseActivity extends Activity {

	private ListView courseList;

	/**
	 * Built in initData around the empty list that courses held at that moment.
	 */
	CourseChangeAdapter courseAdapter;

	private String username, cardNo;

	/**
	 * requestCourses assigns a newly parsed list here instead of filling the old one, so anything
	 * still holding the earlier list must be handed this one.
	 */
	CoursewareList courses;

	View maskView;

	/**
	 * Both start as "" in initData; examType filters the course query, and courseId is the course
	 * sent by requestChangeCourse.
	 */
	String examType, courseId;

	/**
	 * 考试类型选择
	 */
	private Spinner examTypeSpinner;

	private SpinnerDataAdapter examTypeAdapter;

	CoursewareList examTypes;

	/**
	 * Meant to hold one flag per course row, filled by initCheckedStates.
	 */
	ArrayList<Boolean> checkedStates;

	/**
	 * 课程名称输入
	 */
	private EditText nameEditText;

	/**
	 * 搜索课程
	 */
	private Button searchButton;

	/**
	 * 转入该课程
	 */
	private TextView changeText;

	/**
	 * 返回按钮
	 */
	private ImageButton backButton;

	private Handler messageHandler;

	/**
	 * These codes are the msg.what values the two request methods send to messageHandler.
	 */
	private static final int MSG_LOAD_SUCCESS = 1;

	private static final int MSG_FAIL = 2;

	private static final int MSG_NETWORK_ERROR = 3;

	private static final int MSG_CHANGE_SUCCESS = 4;

	int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_zk_user_change_course);
		initViews();
		bindListeners();
		// The handler must exist before initData, because initData starts the load that reports
		// through messageHandler.
		initHandler();
		initData();
	}

	private void initViews() {
		backButton = (ImageButton) this
				.findViewById(R.id.ib_layout_zk_user_change_course_head_back);

		courseList = (ListView) this
				.findViewById(R.id.lv_zk_user_change_course_list);

		examTypeSpinner = (Spinner) this
				.findViewById(R.id.spinner_layout_zk_user_change_course_examtype);
		searchButton = (Button) this
				.findViewById(R.id.btn_zk_user_change_course_search);
		nameEditText = (EditText) this
				.findViewById(R.id.et_zk_user_change_course_name);
		changeText = (TextView) this
				.findViewById(R.id.tv_layout_zk_user_change_course_change);

		maskView = this.findViewById(R.id.rl_zhezhao);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ChangeCourseBackListener(this));

		courseList.setOnItemClickListener(new CourseItemClickListener(this));

		examTypeSpinner.setOnItemSelectedListener(new ChangeCourseExamTypeListener(this));

		searchButton.setOnClickListener(new CourseSearchClickListener(this));

		changeText.setOnClickListener(new ChangeCourseClickListener(this));
	}

	private void initHandler() {
		messageHandler = new ChangeCourseHandler(this);
	}

	/**
	 * Expects examTypes to be filled already, which requestCourses does on a successful load; the
	 * NothingSelectedSpinnerAdapter wrapper lets the spinner show the hint instead of a real
	 * choice.
	 */
	final void initExamTypeSpinner() {
		examTypeAdapter = new SpinnerDataAdapter(ZKUserChangeCourseActivity.this,
				examTypes, R.layout.item_myspinner2);
		examTypeSpinner.setPrompt("请选择：");
		NothingSelectedSpinnerAdapter mSpinnerAdapter = new NothingSelectedSpinnerAdapter(examTypeAdapter,
				R.layout.item_noselect_spinner,
				ZKUserChangeCourseActivity.this);
		mSpinnerAdapter.setHint("  请选择考试类型：");
		examTypeSpinner.setAdapter(mSpinnerAdapter);
	}

	private void initData() {
		username = Config.getValue(this, "username");
		cardNo = this.getIntent().getStringExtra("CardNo");
		examType = "";
		courseId = "";
		selectedIndex = 0;
		checkedStates = new ArrayList<Boolean>();

		courses = new CoursewareList();
		courseAdapter = new CourseChangeAdapter(
				ZKUserChangeCourseActivity.this, courses,
				R.layout.item_zk_user_changecourse);
		courseList.setAdapter(courseAdapter);

		// The mask stays up while the first load runs.
		maskView.setVisibility(View.VISIBLE);
		startLoadingCourses();
	}

	/**
	 * Appends one false per course row without clearing first, so calling it twice on 5 rows
	 * leaves 10 flags.
	 */
	final void initCheckedStates() {
		for (int i = 0; i < courses.getRowCount(); i++) {
			checkedStates.add(false);
		}
	}

	/**
	 * Clears every flag but keeps the list size unchanged.
	 */
	final void resetCheckedStates() {
		for (int i = 0; i < checkedStates.size(); i++) {
			checkedStates.set(i, false);
		}
	}

	final void startLoadingCourses() {
		new LoadCoursesThread(this).start();
	}

	final void requestCourses() {
		ParamMap<String, String> paramsHashMap = new ParamMap<String, String>();
		paramsHashMap.put("command", "ChangeCoursePage");

		JSONObject json = new JSONObject();
		try {
			json.put("UserName", username);
			json.put("CardNo", cardNo);
			json.put("ExamType", examType);
			// The search box text is read when the request is built, so the keyword is whatever is
			// typed at that moment.
			json.put("Keyword", nameEditText.getText().toString());
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		paramsHashMap.put("json", json.toString());
		Log.i("info", json.toString());
		String page = HttpUtil.post(ZKUserChangeCourseActivity.this,
				"http://exam.publisher.example/learncenter/mobile.zaction", paramsHashMap);
		if (!StringUtil.isEmpty(page)) {// 有数据
			JSONObject pageObj;
			try {
				pageObj = new JSONObject(page);
				// A reply that is not valid JSON, or that lacks Status or Message, throws
				// JSONException and is reported as a network error. Any Status other than "FAIL"
				// counts as success.
				if (pageObj.getString("Status").equals("FAIL")) {
					String msgContent = pageObj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = msgContent;
					messageHandler.sendMessage(msg);

				} else {
					String json1 = pageObj.getString("Data");
					// Data fills the course list and DataAllExamType fills the exam-type list; if
					// either key is missing, no success message is sent.
					courses = DataListParser.parse(
							new JSONArray(json1));
					
					String json2 = pageObj.getString("DataAllExamType");
					examTypes = DataListParser.parse(
							new JSONArray(json2));
					messageHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
				}
			} catch (JSONException e1) {
				messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e1.printStackTrace();
			}
		} else {
			messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}

	final void startChangeCourse() {
		new ChangeCourseThread(this).start();
	}

	/**
	 * Sends the same user and card as the course query, plus the chosen courseId. The server's
	 * verdict becomes MSG_FAIL (with its text), MSG_CHANGE_SUCCESS, or MSG_NETWORK_ERROR for an
	 * empty or unparsable reply.
	 */
	final void requestChangeCourse() {
		ParamMap<String, String> paramsHashMap = new ParamMap<String, String>();
		paramsHashMap.put("command", "ChangeCourse");

		JSONObject json = new JSONObject();
		try {
			json.put("UserName", username);
			json.put("CardNo", cardNo);
			// Still "" unless something has set courseId since initData.
			json.put("CourseID", courseId);
			json.put("Platform", "android");
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		paramsHashMap.put("json", json.toString());
		Log.i("info", json.toString());
		String page = HttpUtil.post(ZKUserChangeCourseActivity.this,
				"http://exam.publisher.example/learncenter/mobile.zaction", paramsHashMap);
		if (!StringUtil.isEmpty(page)) {// 有数据
			JSONObject pageObj;
			try {
				pageObj = new JSONObject(page);
				if (pageObj.getString("Status").equals("FAIL")) {
					String msgContent = pageObj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = msgContent;
					messageHandler.sendMessage(msg);
				} else {
					messageHandler.sendEmptyMessage(MSG_CHANGE_SUCCESS);
				}
			} catch (JSONException e1) {
				messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e1.printStackTrace();
			}
		} else {
			messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}

}
