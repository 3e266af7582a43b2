/*
 * Collects name, email, phone and exam type to activate a card user. The list of exam types, the
 * gift amount and any earlier answers all arrive as intent extras. When RealName is present,
 * initData fills the form and preselects the matching exam type. submit checks the fields in a
 * fixed order and starts the activation thread only when all of them pass. requestActivate posts
 * the form and turns the server reply into a code for messageHandler.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.common.data.Record;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.adapter.SpinnerDataAdapter;
import com.fenvoza.ipmph.app.module.question.adapter.NothingSelectedSpinnerAdapter;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：来自激活的跳转，选择考试类型，填写信息激活账号
 */
public class ZKUserPerfectInformationActivity extends Activity {

	private Button goButton;

	private Button cancelButton;

	private ImageButton backButton;

	/**
	 * 赠卡金额
	 */
	private TextView cardMoneyText;

	/**
	 * 激活参数
	 */
	String paramsType;

	/**
	 * 考试类型
	 */
	private Spinner examTypeSpinner;

	private SpinnerDataAdapter examTypeAdapter;

	CoursewareList examTypes;

	private EditText nameEditText;

	private EditText emailEditText;

	private EditText phoneEditText;

	/**
	 * Holds the key of the chosen exam type, where "" means none has been chosen. When the form is
	 * prefilled, it starts from the ExamType extra.
	 */
	String examTypeId;

	private String username;

	private String autoCardMoney;

	private Handler messageHandler;

	/**
	 * These codes belong only to this activity's handler and differ from the numbering the
	 * course-change screen uses.
	 */
	private static final int MSG_FAIL = 1;

	private static final int MSG_SUCCESS = 2;

	private static final int MSG_NETWORK_ERROR = 3;

	View maskView;

	private String realName;

	private String email;

	private String mobile;

	private String examTypeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_zk_user_perfect_information);
		initViews();
		// The handler is created before listeners and data are set up, so any message sent later
		// has somewhere to go.
		initHandler();
		bindListeners();
		initData();
	}

	private void initViews() {
		goButton = (Button) this
				.findViewById(R.id.btn_layout_zk_user_per_info_go);
		cancelButton = (Button) this
				.findViewById(R.id.btn_layout_zk_user_per_info_cancel);
		backButton = (ImageButton) this
				.findViewById(R.id.ib_layout_zk_user_perfect_info_head_back);

		cardMoneyText = (TextView) this
				.findViewById(R.id.tv_layout_zk_user_perfect_info_zkje);

		nameEditText = (EditText) this
				.findViewById(R.id.et_layout_zk_user_perfect_info_username);
		emailEditText = (EditText) this
				.findViewById(R.id.et_layout_zk_user_perfect_info_email);
		phoneEditText = (EditText) this
				.findViewById(R.id.et_layout_zk_user_perfect_info_phone);

		examTypeSpinner = (Spinner) this
				.findViewById(R.id.spinner_layout_zk_user_perfect_info_examtype);

		maskView = this.findViewById(R.id.rl_zhezhao);
	}

	private void initHandler() {
		messageHandler = new PerfectInfoHandler(this);
	}

	private void bindListeners() {
		goButton.setOnClickListener(new PerfectGoClickListener(this));

		cancelButton.setOnClickListener(new PerfectCancelClickListener(this));

		backButton.setOnClickListener(new PerfectBackClickListener(this));

		examTypeSpinner.setOnItemSelectedListener(new PerfectExamTypeListener(this));
	}

	private void initData() {
		username = Config.getValue(this, "username");
		examTypeId = "";
		// The extra key is spelled "AutoCardMony" and must match what the caller puts in the
		// intent.
		autoCardMoney = this.getIntent().getStringExtra("AutoCardMony");
		cardMoneyText.setText("3.获赠" + autoCardMoney + "赠卡金额");

		// examTypes comes straight from the intent and is wrapped so the spinner opens on a hint
		// row.
		examTypes = (CoursewareList) this.getIntent()
				.getSerializableExtra("DTAllExamType");
		examTypeAdapter = new SpinnerDataAdapter(ZKUserPerfectInformationActivity.this,
				examTypes, R.layout.item_myspinner2);
		examTypeSpinner.setPrompt("请选择：");
		NothingSelectedSpinnerAdapter mSpinnerAdapter = new NothingSelectedSpinnerAdapter(
				examTypeAdapter, R.layout.item_noselect_spinner,
				ZKUserPerfectInformationActivity.this);
		mSpinnerAdapter.setHint("  请选择考试类型：");
		examTypeSpinner.setAdapter(mSpinnerAdapter);

		realName = this.getIntent().getStringExtra("RealName");
		// Prefill happens only when RealName is non-empty; otherwise the form starts blank and
		// examTypeId stays "".
		if (!StringUtil.isEmpty(realName)) {
			email = this.getIntent().getStringExtra("Email");
			mobile = this.getIntent().getStringExtra("Mobile");
			examTypeName = this.getIntent().getStringExtra("ExamType");

			nameEditText.setText(realName);
			emailEditText.setText(email);
			phoneEditText.setText(mobile);

			examTypeId = examTypeName;
			for (int i=0;i<examTypes.getRowCount();i++) {
				Record record=examTypes.getRecord(i);
				if(record.getString("key").equals(examTypeId)){
					Toast.makeText(this, record.getString("value"),1).show();
					// Selects two positions past the record index in the wrapping adapter, so
					// record 0 selects position 2. The loop stops at the first key that matches.
					examTypeSpinner.setSelection(i+2);
					break;
				}
			}

		}
	}

	/**
	 * Checks run in order, and only the first failure shows its toast before returning; only a
	 * fully valid form shows the mask and starts ActivateUserThread.
	 */
	final void submit() {
		if (StringUtil.isEmpty(nameEditText.getText().toString())) {
			Toast.makeText(ZKUserPerfectInformationActivity.this, "请输入您的姓名", 0)
					.show();
		} else if (StringUtil.isEmpty(emailEditText.getText().toString())) {
			Toast.makeText(ZKUserPerfectInformationActivity.this, "请输入您的邮箱",
					0).show();
		} else if (!Pattern
				.compile(
						"^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
				.matcher(emailEditText.getText().toString()).matches()) {
			Toast.makeText(ZKUserPerfectInformationActivity.this, "邮箱格式不正确，请重新输入！",
					0).show();
		} else if (StringUtil.isEmpty(phoneEditText.getText().toString())) {
			Toast.makeText(ZKUserPerfectInformationActivity.this, "请输入您的电话号码",
					0).show();
		} else if (StringUtil.isEmpty(examTypeId) || examTypeId.equals("请选择考试类型")) {
			Toast.makeText(ZKUserPerfectInformationActivity.this, "请选择考试类型",
					0).show();
		} else {
			maskView.setVisibility(View.VISIBLE);
			new ActivateUserThread(ZKUserPerfectInformationActivity.this).start();
		}
	}

	/**
	 * Sends the current field values together with paramsType and the platform. The server's
	 * verdict becomes MSG_FAIL with its message text, MSG_SUCCESS, or MSG_NETWORK_ERROR.
	 */
	final void requestActivate() {
		ParamMap<String, String> paramsHashMap = new ParamMap<String, String>();
		paramsHashMap.put("command", "ActivateCardUser");
		JSONObject json = new JSONObject();
		try {
			json.put("UserName", username);
			json.put("Email", emailEditText.getText().toString());
			json.put("RealName", nameEditText.getText().toString());
			json.put("Mobile", phoneEditText.getText().toString());
			json.put("ExamType", examTypeId);
			json.put("ParamsType", paramsType);
			json.put("Platform", "android");
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		paramsHashMap.put("json", json.toString());
		Log.i("info", "json = " + json.toString());
		String page = HttpUtil.post(ZKUserPerfectInformationActivity.this,
				"http://exam.publisher.example/learncenter/mobile.zaction", paramsHashMap);
		Log.i("info", "class" + page);
		if (!StringUtil.isEmpty(page)) {// 有数据
			JSONObject pageObj;
			try {
				pageObj = new JSONObject(page);
				// A reply that is not valid JSON, or that lacks Status or Message, goes to the
				// catch below; any Status other than "FAIL" is treated as success.
				if (pageObj.getString("Status").equals("FAIL")) {
					String msgContent = pageObj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = msgContent;
					messageHandler.sendMessage(msg);
				} else {
					messageHandler.sendEmptyMessage(MSG_SUCCESS);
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
