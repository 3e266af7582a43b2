/*
 * Lets a user who arrives from a third-party platform either bind that identity to an existing
 * account or have the server create a new one. Both buttons call the login presenter's social
 * login with the platform code and ids taken from the launching intent. Presenter callbacks post
 * messages to a handler, and the work in handleMessage runs there. A successful login saves the
 * token and then asks for user data. That data is stored in the app singleton and in preferences.
 * The screen then opens phone binding, exam-type selection or the main screen, and closes itself.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialLoginBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.bean.UserTokenBean;
import com.fenvoza.ipmph.app.module.login.presenter.LoginContract;
import com.fenvoza.ipmph.app.module.login.presenter.LoginPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

//临时账号绑定用户
public class BindingActivity extends BaseMVPActivity<LoginContract.ILoginPresenter>
		implements LoginContract.ILoginView {

	@BindView(R.id.et_binding_username)
	EditText etBindingUsername;
	@BindView(R.id.et_binding_password)
	EditText etBindingPassword;
	@BindView(R.id.btn_binding)
	Button btnBinding;
	@BindView(R.id.btn_nobinding)
	TextView btnNobinding;
	@BindView(R.id.binding_background)
	LinearLayout bindingBackground;
	/**
	 * These are read once in initView and sent unchanged with every login request. Each is null if
	 * the intent lacks the extra.
	 */
	private String platFormcode;
	private String platUID;
	private String publicPlatUID;
	/**
	 * A new object is built on each click, so an earlier attempt's fields never carry over.
	 */
	private JSONObject json;
	private String mUserName;
	private String mPassWord;

	@Override
	protected LoginContract.ILoginPresenter createPresenter() {
		return new LoginPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.module_ac_binding;
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		// These keys must match the ones the launching screen puts into the intent.
		platFormcode = intent.getStringExtra("platFormcode");
		platUID = intent.getStringExtra("platUID");
		publicPlatUID = intent.getStringExtra("publicPlatUID");
	}

	@Override
	public void getLoginToken(UserTokenBean userTokenBean) {

	}

	@Override
	public void showUserData(UserInfo user) {
		// The result is posted so that storing the user and navigating happen inside
		// handleMessage, not in this callback.
		Message msg = handler.obtainMessage();
		msg.what = UserData;
		msg.obj = user;
		handler.sendMessage(msg);
	}

	@Override
	public void showSmsLogin(BaseBean<SmsLoginBean> socialLoginBean) {

	}

	@Override
	public void showSocialLoginResult(SocialLoginBean socialLoginBean) {
		// The token is saved as soon as this callback runs, before the message is handled.
		Config.setValue(this, "token", socialLoginBean.getData().getToken());
		Message msg = handler.obtainMessage();
		msg.what = DataSuccess;
		msg.obj = socialLoginBean;
		handler.sendMessage(msg);
	}

	@Override
	public void showSocialLoginFail(String msg) {
		Message message = handler.obtainMessage();
		message.what = DataFail;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void dataFailed(String errcode, String msg) {
		// The error code is dropped. Only the message text reaches the toast.
		Message message = handler.obtainMessage();
		message.what = DataFail;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void dataError(String error) {
		Message msg = handler.obtainMessage();
		msg.what = DataFail;
		msg.obj = error;
		handler.sendMessage(msg);
	}

	@Override
	public void showMsmInfo(String errcode, String msg) {

	}

	@OnClick({ R.id.btn_binding, R.id.btn_nobinding })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_binding:
				isBinding = true;
				mUserName = etBindingUsername.getText().toString().trim();
				// The username is trimmed but the password is not, so spaces in the password are
				// sent as typed.
				mPassWord = etBindingPassword.getText().toString();
				// The checks run in order. The first empty field shows a toast, and no request is
				// sent.
				if (StringUtil.isEmpty(mUserName)) {
					ToastUtil.show(this, "用户名不能为空！");
				} else if (StringUtil.isEmpty(mPassWord)) {
					ToastUtil.show(this, "密码不能为空！");
				} else {
					showLoadingDialog(true, "正在登录...");
					json = new JSONObject();
					try {
						json.put("LoginID", mUserName);
						json.put("Password", mPassWord);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The "BindExistUser" mode sends the entered credentials, so the platform
					// identity is linked to that account.
					presenter.getSocialLogin(platFormcode, platUID, publicPlatUID, "BindExistUser", json);
				}
				break;
			case R.id.btn_nobinding:
				// The "AutoCreate" mode sends an empty LoginID and Password, because no existing
				// account is named.
				showLoadingDialog(true, "正在登录...");
				isBinding = false;
				json = new JSONObject();
				try {
					json.put("LoginID", "");
					json.put("Password", "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				presenter.getSocialLogin(platFormcode, platUID, publicPlatUID, "AutoCreate", json);
				break;
			default:
				break;
		}
	}

	private boolean isBinding = false;

	/**
	 * These are the message codes handled below; a failure uses 0.
	 */
	private static final int DataSuccess = 1;
	private static final int DataFail = 0;
	private static final int UserData = 2;
	/**
	 * The callback runs on the looper of the thread that built the activity, so posting here moves
	 * work off the presenter callback.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case DataFail:
					dismissLoadingDialog();
					String message = (String) msg.obj;
					ToastUtil.show(BindingActivity.this, message);
					break;

				case DataSuccess:
					// The loading dialog stays open because a user-data request follows. It is
					// closed in UserData or DataFail.
					SocialLoginBean socialLoginBean = (SocialLoginBean) msg.obj;
					// 调userData的接口获取用户信息
					presenter.getUserData(socialLoginBean.getData().getToken());

					break;

				case UserData:
					dismissLoadingDialog();
					UserInfo user = (UserInfo) msg.obj;
					IpmphApp.getInstance().setUser(user);
					IpmphApp.getInstance().setLogin(true);
					Config.setStringValue(BindingActivity.this, "privacy", user.getSignPrivacy());
					Gson gson = new Gson();
					String userInfo = gson.toJson(user);
					Config.setValue(BindingActivity.this, "userinfo", userInfo);

					// The next screen is chosen from the stored user. If hasMobile is anything
					// other than "Y", including null, the phone binding screen opens. If it is "Y"
					// and the exam type is null, the exam-type screen opens. Otherwise the main
					// screen opens.
					if (!"Y".equals(IpmphApp.getInstance().getUser_2().getHasMobile())) {
						goToNextActivity(
								new Intent(BindingActivity.this, BindingPhoneActivity.class));
					} else {
						if (StringUtil.isNull(IpmphApp.getInstance().getUser_2().getExamType())) {
							goToNextActivity(new Intent(BindingActivity.this, NewExamTypeActivity.class));
						} else {
							goToNextActivity(new Intent(BindingActivity.this, NewMainActivity.class));
						}
					}

					// This screen is finished after the next one starts, so Back does not return
					// here.
					finishThisActivity();
					break;

				default:
					break;
			}
			// Returning false also lets Handler's own handleMessage run after this one.
			return false;
		}
	});

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Passing null removes all pending messages, so none is handled after the activity is
			// destroyed.
			handler.removeCallbacksAndMessages(null);
		}
	}
}
