/*
 * Shows a two-tab feedback screen: the first tab collects an exam type, an error type, a detail
 * type, a paper name and free text and submits them, and the second lists the user's earlier
 * suggestions. onCreate builds the views, the handler, the listeners and the data in that order,
 * then starts a thread to fetch the spinner choices. Each network task is split into a small
 * method that starts a helper thread and a request method that posts with HttpUtil.post and parses
 * the JSON reply. The request methods report back only through handler messages with the MSG_
 * codes, and some of them replace the shared list fields that the adapters read.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.DataListParser;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.adapter.SpinnerDataAdapter;
import com.fenvoza.ipmph.app.module.question.adapter.NothingSelectedSpinnerAdapter;
import com.fenvoza.ipmph.app.adapter.SuggestionListAdapter;
import com.fenvoza.ipmph.app.utils.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionAndSuggestionActivity extends Activity {
	/**
	 * Codes for handler messages; MSG_FAIL carries the server's Message text in obj, and the
	 * others carry nothing.
	 */
	private static final int MSG_EXAM_TYPES_LOADED = 1;
	private static final int MSG_FAIL = 2;
	private static final int MSG_NETWORK_ERROR = 3;
	private static final int MSG_SUBMIT_OK = 4;
	private static final int MSG_LIST_LOADED = 5;
	private static final int MSG_CHECK_OK = 6;
	private AppContext appContext;
	/**
	 * Both are read from Config in onCreate; username is also sent with the submit and list
	 * requests.
	 */
	private String username, loginType;
	private ImageButton backButton;
	private TextView titleOneText, titleTwoText;
	private ImageView titleOneIcon, titleTwoIcon;
	private RelativeLayout layoutOne;
	private ListView suggestionListView;
	private Button submitButton, reloadButton;
	private Handler handler;
	/**
	 * Package-visible, unlike most fields above, so other code in this package can reach them.
	 * requestExamTypes and requestSuggestions replace these references with newly parsed lists
	 * rather than filling the existing ones.
	 */
	CoursewareList examTypeList, errorTypeList, detailTypeList, suggestionList;
	SuggestionListAdapter suggestionAdapter;
	private SpinnerDataAdapter examTypeAdapter;
	private SpinnerDataAdapter errorTypeAdapter;
	SpinnerDataAdapter detailTypeAdapter;
	View maskView;
	Spinner examTypeSpinner, errorTypeSpinner, detailTypeSpinner;
	EditText paperNameEdit, contentEdit;
	RelativeLayout xxflLayout;
	/**
	 * The chosen ids that requestSubmit sends as EType, WType and DetailType; nothing shown here
	 * assigns them, so they start as null.
	 */
	String examTypeId, errorTypeId, detailTypeId, tempText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_option_and_suggestion);
		appContext = (AppContext) AppContext.getAppContext();
		username = Config.getValue(this, "username");
		loginType = Config.getValue(this, "logintype");
		// Views must exist before listeners are attached to them, and initData builds the spinner
		// adapters and starts the first load, so it runs last.
		initViews();
		initHandler();
		initListeners();
		initData();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_layout_option_and_suggestion_head_back);
		titleOneText = (TextView) findViewById(R.id.tv_layout_option_and_suggestion_title_one);
		titleOneIcon = (ImageView) findViewById(R.id.iv_layout_option_and_suggestion_title_one);
		titleTwoText = (TextView) findViewById(R.id.tv_layout_option_and_suggestion_title_two);
		titleTwoIcon = (ImageView) findViewById(R.id.iv_layout_option_and_suggestion_title_two);
		xxflLayout = (RelativeLayout) findViewById(R.id.rl_layout_option_and_suggestion_xxfl);
		maskView = findViewById(R.id.rl_zhezhao);
		// Hidden at first; initData shows it again just before the first load starts.
		maskView.setVisibility(View.GONE);
		layoutOne = (RelativeLayout) findViewById(R.id.rl_layout_option_and_suggestion_one);
		suggestionListView = (ListView) findViewById(R.id.lv_layout_option_and_suggestion_list);
		suggestionListView.setVisibility(View.GONE);
		examTypeSpinner = (Spinner) findViewById(R.id.spinner_layout_option_and_suggestion_examatype);
		errorTypeSpinner = (Spinner) findViewById(R.id.spinner_layout_option_and_suggestion_errtype);
		detailTypeSpinner = (Spinner) findViewById(R.id.spinner_layout_option_and_suggestion_xxfl);
		paperNameEdit = (EditText) findViewById(R.id.et_layout_option_and_suggestion_papername);
		contentEdit = (EditText) findViewById(R.id.et_layout_option_and_suggestion_content);
		// The detail spinner starts disabled with the c_3b4 background, so no detail type can be
		// picked at first.
		detailTypeSpinner.setBackgroundColor(getResources().getColor(R.color.c_3b4));
		detailTypeSpinner.setEnabled(false);
		submitButton = (Button) findViewById(R.id.btn_layout_option_and_suggestion_submit);
		reloadButton = (Button) findViewById(R.id.btn_layout_option_and_suggestion_reload);
	}

	private void initHandler() {
		handler = new OptionAndSuggestionHandler(this);
	}

	/**
	 * Needed after requestExamTypes, because that method swaps examTypeList and errorTypeList for
	 * new objects while the adapters built in initSpinners still hold the old empty lists. Without
	 * this step the spinners keep showing nothing. detailTypeList is not passed on here.
	 */
	final void refreshAdapters() {
		examTypeAdapter.setData(examTypeList);
		errorTypeAdapter.setData(errorTypeList);
	}

	private void initData() {
		username = Config.getValue(this, "username");
		// The lists must be non-null before initSpinners and the list adapter run, since each
		// adapter is constructed over one of them.
		errorTypeList = new CoursewareList();
		examTypeList = new CoursewareList();
		suggestionList = new CoursewareList();
		detailTypeList = new CoursewareList();
		tempText = "";
		suggestionAdapter = new SuggestionListAdapter(this, suggestionList,
				R.layout.item_option_and_suggeston_mylist);
		suggestionListView.setAdapter(suggestionAdapter);
		initSpinners();
		maskView.setVisibility(View.VISIBLE);
		loadExamTypes();
	}

	private void initSpinners() {
		examTypeAdapter = new SpinnerDataAdapter(this, examTypeList,
				R.layout.item_myspinner2);
		examTypeSpinner.setPrompt("请选择：");
		// Each data adapter is wrapped in a NothingSelectedSpinnerAdapter that is given a hint
		// text. The spinner uses the wrapper, not the data adapter directly.
		NothingSelectedSpinnerAdapter examTypeHintAdapter = new NothingSelectedSpinnerAdapter(
				examTypeAdapter, R.layout.item_noselect_spinner, this);
		examTypeHintAdapter.setHint("  请选择考试类型：");
		examTypeSpinner.setAdapter(examTypeHintAdapter);

		errorTypeAdapter = new SpinnerDataAdapter(this, errorTypeList,
				R.layout.item_myspinner2);
		errorTypeSpinner.setPrompt("请选择：");
		NothingSelectedSpinnerAdapter errorTypeHintAdapter = new NothingSelectedSpinnerAdapter(
				errorTypeAdapter, R.layout.item_noselect_spinner, this);
		errorTypeHintAdapter.setHint("  请选择错误类型：");
		errorTypeSpinner.setAdapter(errorTypeHintAdapter); // 由于数据未加载完所以为空

		detailTypeAdapter = new SpinnerDataAdapter(this, detailTypeList,
				R.layout.item_myspinner2);
		detailTypeSpinner.setPrompt("请选择：");
		NothingSelectedSpinnerAdapter detailTypeHintAdapter = new NothingSelectedSpinnerAdapter(
				detailTypeAdapter, R.layout.item_noselect_spinner, this);
		detailTypeHintAdapter.setHint("  请选择详细分类：");
		detailTypeSpinner.setAdapter(detailTypeHintAdapter); // 由于数据未加载完所以为空
	}

	private void initListeners() {
		// Each listener is constructed with this activity, which is why the methods it needs are
		// left package-visible and final.
		backButton.setOnClickListener(new BackClickListener(this));
		titleOneText.setOnClickListener(new TitleOneClickListener(this));
		titleTwoText.setOnClickListener(new TitleTwoClickListener(this));
		examTypeSpinner
				.setOnItemSelectedListener(new ExamTypeItemSelectedListener(
						this));
		errorTypeSpinner
				.setOnItemSelectedListener(new ErrorTypeItemSelectedListener(
						this));
		detailTypeSpinner
				.setOnItemSelectedListener(new DetailTypeItemSelectedListener(
						this));
		reloadButton.setOnClickListener(new ReloadClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		suggestionListView
				.setOnItemClickListener(new ListItemClickListener(this));
		suggestionListView
				.setOnItemLongClickListener(new ListItemLongClickListener(this));
	}

	final void showDeleteDialog() {
		// The dialog's two buttons are relabelled: the first reads "delete" and gets a
		// DeleteClickListener, and the second reads "close" and gets a CloseClickListener. Both
		// listeners receive the dialog so they can act on it.
		Dialog dlg = AppUtil.showTwoButtonDialog(this,
				R.layout.dialog_two_button_vertical, R.style.alertdialog_style_one,
				0, null);
		Button quit = (Button) dlg.findViewById(R.id.question_save_quit);
		Button next = (Button) dlg.findViewById(R.id.question_save_goon);
		quit.setText("删除");
		quit.setOnClickListener(new DeleteClickListener(this, dlg));
		next.setText("关闭");
		next.setOnClickListener(new CloseClickListener(this, dlg));
	}

	/**
	 * A current of 0 selects the first tab, and any other value selects the second. For example,
	 * switchTab(1) with an empty suggestionList shows the mask and starts loadSuggestions. A later
	 * switchTab(1), made after a non-empty list has been parsed, shows the stored list without a
	 * new request.
	 */
	final void switchTab(int current) {
		if (current == 0) {
			titleOneText.setTextColor(getResources().getColor(R.color.head_blue));
			titleTwoText.setTextColor(getResources().getColor(R.color.deepgray));
			titleOneIcon.setVisibility(View.VISIBLE);
			titleTwoIcon.setVisibility(View.GONE);
			layoutOne.setVisibility(View.VISIBLE);
			suggestionListView.setVisibility(View.GONE);
		} else {
			titleOneText.setTextColor(getResources().getColor(R.color.deepgray));
			titleTwoText.setTextColor(getResources().getColor(R.color.head_blue));
			titleOneIcon.setVisibility(View.GONE);
			titleTwoIcon.setVisibility(View.VISIBLE);
			layoutOne.setVisibility(View.GONE);
			suggestionListView.setVisibility(View.VISIBLE);
			if (suggestionList == null || suggestionList.getRowCount() == 0) {
				maskView.setVisibility(View.VISIBLE);
				loadSuggestions();
			}
		}
	}

	private void loadExamTypes() {
		new ExamTypeLoadThread(this).start();
	}

	/**
	 * Blocks on HttpUtil.post and changes no views; results go into the list fields, and the
	 * outcome goes to handler.
	 */
	final void requestExamTypes() {
		ParamMap<String, String> map = new ParamMap<>();
		map.put("command", "MySuggestionExamType");
		JSONObject json = new JSONObject();
		try {
			json.put("xxx", "xxx");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		map.put("json", json.toString());
		Log.i("info", "json = " + json.toString());
		String requestUrl = "http://exam.example/learncenter/mobile.zaction";
		// An empty response is handled the same way as a JSON error: both send MSG_NETWORK_ERROR.
		String response = HttpUtil.post(this, requestUrl, map);
		Log.i("info", "class" + response);
		if (!StringUtil.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				// getString throws JSONException when a key is missing, so a reply that lacks
				// Status, Message, Data or DataExamType, or is not JSON at all, ends in
				// MSG_NETWORK_ERROR. Only the exact text FAIL counts as a failure; any other
				// Status is taken as success.
				String status = obj.getString("Status");
				if (status.equals("FAIL")) {
					String message = obj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = message;
					handler.sendMessage(msg);
				} else {
					String data = obj.getString("Data");
					JSONArray array = new JSONArray(data);
					// Data holds the error types and DataExamType holds the exam types. If
					// DataExamType is missing, errorTypeList has already been replaced by the time
					// the exception sends MSG_NETWORK_ERROR.
					errorTypeList = DataListParser.parse(array);
					String dataExamType = obj.getString("DataExamType");
					array = new JSONArray(dataExamType);
					examTypeList = DataListParser.parse(array);
					// Sent only after both lists have been parsed and stored.
					handler.sendEmptyMessage(MSG_EXAM_TYPES_LOADED);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e.printStackTrace();
			}
		} else {
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}

	final void submitSuggestion() {
		new SubmitThread(this).start();
	}

	final void requestSubmit() {
		ParamMap<String, String> map = new ParamMap<>();
		map.put("command", "MySuggestionSubmit");
		JSONObject json = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key, so an id that was never chosen is
			// left out of the payload. For example, with examTypeId null the request carries no
			// EType at all.
			json.put("EType", examTypeId);
			json.put("WType", errorTypeId);
			json.put("DetailType", detailTypeId);
			json.put("UserName", username);
			// Title and Description are sent exactly as typed; nothing here trims them or rejects
			// empty text.
			json.put("Title", paperNameEdit.getText().toString());
			json.put("Description", contentEdit.getText().toString());
			json.put("Platform", "android");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		map.put("json", json.toString());
		Log.i("info", "json = " + json.toString());
		String requestUrl = "http://exam.example/learncenter/mobile.zaction";
		String response = HttpUtil.post(this, requestUrl, map);
		Log.i("info", "class" + response);
		if (!StringUtil.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				String status = obj.getString("Status");
				if (status.equals("FAIL")) {
					String message = obj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = message;
					handler.sendMessage(msg);
				} else {
					// Success carries no data; only the message code tells the handler that the
					// submit went through.
					handler.sendEmptyMessage(MSG_SUBMIT_OK);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e.printStackTrace();
			}
		} else {
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}

	private void loadSuggestions() {
		new SuggestionListThread(this).start();
	}

	/**
	 * Asks for the whole list in one call, with HavePage false and PageIndex 0, both sent as
	 * strings.
	 */
	final void requestSuggestions() {
		ParamMap<String, String> map = new ParamMap<>();
		map.put("command", "MySuggestionList");
		JSONObject json = new JSONObject();
		try {
			json.put("UserName", username);
			json.put("HavePage", "false");
			json.put("PageIndex", "0");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		map.put("json", json.toString());
		Log.i("info", "json = " + json.toString());
		String requestUrl = "http://exam.example/learncenter/mobile.zaction";
		String response = HttpUtil.post(this, requestUrl, map);
		Log.i("info", "class" + response);
		if (!StringUtil.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				String status = obj.getString("Status");
				if (status.equals("FAIL")) {
					String message = obj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = message;
					handler.sendMessage(msg);
				} else {
					String data = obj.getString("Data");
					JSONArray array = new JSONArray(data);
					// Replaces suggestionList with a new object. suggestionAdapter was built over
					// the old one, so this assignment alone does not change what the adapter
					// shows.
					suggestionList = DataListParser.parse(array);
					handler.sendEmptyMessage(MSG_LIST_LOADED);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e.printStackTrace();
			}
		} else {
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}

	private void checkSuggestion() {
		new SuggestionCheckThread(this).start();
	}

	/**
	 * Sends the same MySuggestionList command and payload as requestSuggestions, but ignores Data
	 * and reports only MSG_CHECK_OK or a failure.
	 */
	final void requestCheck() {
		ParamMap<String, String> map = new ParamMap<>();
		map.put("command", "MySuggestionList");
		JSONObject json = new JSONObject();
		try {
			json.put("UserName", username);
			json.put("HavePage", "false");
			json.put("PageIndex", "0");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		map.put("json", json.toString());
		Log.i("info", "json = " + json.toString());
		String requestUrl = "http://exam.example/learncenter/mobile.zaction";
		String response = HttpUtil.post(this, requestUrl, map);
		Log.i("info", "class" + response);
		if (!StringUtil.isEmpty(response)) {
			try {
				JSONObject obj = new JSONObject(response);
				String status = obj.getString("Status");
				if (status.equals("FAIL")) {
					String message = obj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = message;
					handler.sendMessage(msg);
				} else {
					// Unlike requestSuggestions, this changes no field, so suggestionList stays as
					// it was.
					handler.sendEmptyMessage(MSG_CHECK_OK);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e.printStackTrace();
			}
		} else {
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}
}
