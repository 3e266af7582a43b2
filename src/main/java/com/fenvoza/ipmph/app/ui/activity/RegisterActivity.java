/*
 * Collects the username, password, phone and email for a new account, sends them as one JSON
 * request and reports the outcome to the UI through a handler. onCreate binds the views, creates
 * RegisterHandler, then attaches listeners built with this activity. startRegister runs
 * RegisterThread, built with this activity. doRegister makes the blocking request and posts
 * MSG_SUCCESS, MSG_FAIL carrying the server's message, or MSG_ERROR.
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
import android.widget.TextView;

import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.common.util.StringUtil;
import com.fenvoza.ipmph.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity {
	Button completeButton;
	EditText usernameInput, // 用户名输入框
			passwordInput, // 密码输入框
			repeatPasswordInput, // 重复密码输入框
			phoneInput, // 电话号码输入框
			emailInput;// 电子邮件输入框

	private TextView checkBoxLabel, // checkbox标签
			protocolLink;// 协议链接
	View maskView; // 遮罩
	ImageButton checkBoxButton;// checkbox按钮

	private ImageButton backButton;

	private Handler handler;

	/**
	 * Static, so its value is shared by every instance and survives leaving and reopening the
	 * screen; it starts as true.
	 */
	static Boolean agreed = true;// 是否同意注册协议

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_regedit_pt_user);
		bindViews();
		initHandler();
		initExtra();
		bindListeners();
	}

	private void bindViews() {
		completeButton = (Button) findViewById(R.id.id_layout_regeit_btn_Complete);
		usernameInput = (EditText) findViewById(R.id.id_layout_regdit_edit_username);
		passwordInput = (EditText) findViewById(R.id.id_layout_regdit_edit_password);
		repeatPasswordInput = (EditText) findViewById(R.id.id_layout_regdit_edit_edit_RepeatPassword);
		phoneInput = (EditText) findViewById(R.id.id_layout_regdit_edit_edit_phone);
		emailInput = (EditText) findViewById(R.id.id_layout_regdit_edit_edit_email);
		checkBoxButton = (ImageButton) findViewById(R.id.ib_layout_regdit_img_checkbox);
		checkBoxLabel = (TextView) findViewById(R.id.id_layout_regdit_tv_checkbox);
		protocolLink = (TextView) findViewById(R.id.tv_regedit_protocol);
		maskView = findViewById(R.id.rl_zhezhao);
		backButton = (ImageButton) findViewById(R.id.ib_layout_regdit_pt_user_head_back);
        
		
	}

	private void initHandler() {
		this.handler = new RegisterHandler(this);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new RegisterBackClickListener(this));
		completeButton.setOnClickListener(new RegisterCompleteClickListener(this));
		checkBoxButton.setOnClickListener(new RegisterCheckBoxClickListener(this));
		checkBoxLabel.setOnClickListener(new RegisterCheckBoxLabelClickListener(this));
		protocolLink.setOnClickListener(new RegisterProtocolClickListener(this));
	}

	private void initExtra() {
	}

	/***
	 * 开启注册
	 */
	final void startRegister() {
		new RegisterThread(this).start();
	}

	/**
	 * 执行注册
	 */
	final void doRegister() {
		// The request carries the command "register" and one "json" parameter holding the four
		// field values as a single JSON object.
		ParamMap<String, String> paramMap = new ParamMap<String, String>();
		paramMap.put("command", "register");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("UserName", usernameInput.getText().toString());
			jsonObject.put("Password", passwordInput.getText().toString());
			jsonObject.put("Mobile", phoneInput.getText().toString());
			jsonObject.put("Email", emailInput.getText().toString());
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		paramMap.put("json", jsonObject.toString());
		String json = HttpUtil.request(this, "http://exam.example/learncenter/mobile.zaction", paramMap);
		Log.i("info", "class" + json);
		// An empty response posts MSG_ERROR. A Status of "FAIL" posts MSG_FAIL with Message in
		// msg.obj, so {"Status":"FAIL","Message":"exists"} delivers "exists". Any other Status
		// value counts as success. A missing Status or Message, or invalid JSON, throws
		// JSONException and posts MSG_ERROR.
		if (!StringUtil.isEmpty(json)) {
			try {
				JSONObject obj = new JSONObject(json);
				String status = obj.getString("Status");
				if (status.equals("FAIL")) {
					String message = obj.getString("Message");
					Message msg = new Message();
					msg.what = MSG_FAIL;
					msg.obj = message;
					handler.sendMessage(msg);
				}
				else {
					handler.sendEmptyMessage(MSG_SUCCESS);
				}
			} catch (JSONException e1) {
				handler.sendEmptyMessage(MSG_ERROR);
				e1.printStackTrace();
			}
		} else {
			handler.sendEmptyMessage(MSG_ERROR);
		}
	}

	/**
	 * These what codes are the only ones doRegister sends to the handler.
	 */
	private static final int MSG_ERROR = 3;
	private static final int MSG_SUCCESS = 4;
	private static final int MSG_FAIL = 5; 
}
