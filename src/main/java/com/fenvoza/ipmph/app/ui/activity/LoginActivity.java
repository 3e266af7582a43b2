/*
 * Drives the login screen: onResume prefills the most recently used account from the local
 * ZEMember table, and attemptLogin checks the input, shows a progress dialog and starts
 * LoginThread. The thread calls performLogin with the isOnline flag. Online, it posts the
 * credentials to the server and copies the returned account into preferences and the local table;
 * offline, it checks the password against the stored encrypted copy. performLogin writes its
 * outcome into a Bundle that the thread sends to handler as a Message, so the UI reacts only when
 * that message arrives. Static AppContext fields hold the device token, session flag and current
 * screen key.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fenvoza.android.util.EncryptUtil;
import com.fenvoza.android.util.HttpUtil;
import com.fenvoza.android.util.StorageUtil;
import com.fenvoza.framework.collection.ParamMap;
import com.fenvoza.framework.data.CoursewareList;
import com.fenvoza.framework.data.DataListParser;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.utility.DateUtils;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.UserPrefs;
import com.fenvoza.ipmph.app.crash.CrashHandler;
import com.fenvoza.ipmph.app.entity.UserInfo;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	// 初始化页面控件
	private Button onlineLoginButton;// 在线登录
	private Button localLoginButton;// 离线登录
	/**
	 * Chooses the branch in performLogin; LoginThread reads it when it runs, so it must be set
	 * before attemptLogin starts the thread.
	 */
	boolean isOnline;
	private AppContext appContext;
	private TextView forgetPasswordText;
	private TextView registerText;
	private ImageButton moreButton;

	EditText usernameInput;
	EditText passwordInput;

	/**
	 * Stored account rows loaded in onResume, newest modifytime first; showUserChooser builds its
	 * list from them, so onResume must have run with storage available.
	 */
	CoursewareList userCursor;

	ProgressDialog progressDialog;
	private AlertDialog userChooserDialog;
	/**
	 * Receives the Bundle that performLogin fills on LoginThread, delivered as a Message.
	 */
	final Handler handler = new LoginHandler(this);

	/**
	 * Time of the last back press that showed the exit toast; starting at 0 means the first press
	 * always shows it.
	 */
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks this screen as current in the shared static; onResume sets it again on every
		// return to this screen.
		AppContext.appKey = "LoginActivity";
		setContentView(R.layout.layout_login);
		initNetwork();
		applyOrientation();
		initViews();
		bindListeners();
	}

	private void applyOrientation() {
		boolean isTablet = AppUtil.isTablet(this);
		// Phones are locked to portrait; tablets keep the default orientation.
		if (!Boolean.valueOf(isTablet)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * 初始化组件
	 * 
	 */
	public void initViews() {
		this.appContext = (AppContext) AppContext.getAppContext();
		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.password);
		onlineLoginButton = (Button) findViewById(R.id.login_online_btn);
		localLoginButton = (Button) findViewById(R.id.login_local_btn);
		moreButton = (ImageButton) findViewById(R.id.MoreBtn);
		forgetPasswordText = (TextView) findViewById(R.id.tv_layout_login_forget_password);
		registerText = (TextView) findViewById(R.id.tv_layout_login_regedit);
		forgetPasswordText.setText(Html.fromHtml("<u>忘记密码？</u>"));
		registerText.setText(Html.fromHtml("<u>现在注册</u>"));
	}

	/**
	 * 初始化网络环境
	 */
	public void initNetwork() {
		String ip = HttpUtil.getLocalIpAddress();
		if (!StringUtil.isEmpty(ip))
			AppContext.deviceToken = ip;
		else {
			AppContext.deviceToken = "0.0.0.0";
		}
		// The setup thread only starts when a network is reachable.
		if (HttpUtil.isNetworkAvailable(this)) {
			new NetworkInitThread(this).start();
		}
	}

	/**
	 * 绑定点击事件监听器
	 */
	public void bindListeners() {
		moreButton.setOnClickListener(new MoreButtonClickListener(this));
		onlineLoginButton.setOnClickListener(new OnlineLoginClickListener(this));
		localLoginButton.setOnClickListener(new LocalLoginClickListener(this));
		forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));
		registerText.setOnClickListener(new RegisterClickListener(this));
	}

	final void showUserChooser() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setTitle(getText(R.string.message_choose_user));
		// One entry per stored account, in the order loaded by onResume; index 0 is preselected.
		// An empty cursor gives an empty list, and a null cursor would throw here.
		String[] arrayOfString = new String[userCursor.getRowCount()];
		for (int i = 0; i < userCursor.getRowCount(); i++) {
			arrayOfString[i] = userCursor.getString(i, "username");
		}
		localBuilder.setSingleChoiceItems(arrayOfString, 0, new UserChoiceClickListener(this));
		localBuilder.setNegativeButton(getText(R.string.btn_cancle),
				new UserChooserCancelListener(this));
		userChooserDialog = localBuilder.create();
		userChooserDialog.show();
	}

	/**
	 * 登录操作
	 */
	public void attemptLogin() {
		String username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();
		// A blank field returns with no message and no thread. The check uses untrimmed text,
		// while LoginThread trims, so input of only spaces passes here and reaches performLogin as
		// empty strings.
		if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
			return;
		}
		// Both modes need storage: the offline branch reads the stored account and the online
		// branch writes it.
		if (!Environment.getExternalStorageState().equals("mounted")) {
			AppUtil.showToast(this, R.string.message_no_sdcard);
			return;
		}
		// A new dialog is created on each attempt and ignores outside touches, so it stays up
		// while the login thread runs.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getText(R.string.message_logining));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		// Network and database work runs off the main thread; the result comes back only through
		// handler.
		new LoginThread(handler).start();
	}

	/**
	 * 登录结果处理
	 * 
	 * @param username
	 *            用户账号
	 * @param password
	 *            用户密码
	 * @param isOnline
	 *            是否为在线登录
	 * @param sb
	 *            存放登录返回信息的对象
	 */
	public void performLogin(String username, String password,
			boolean isOnline, Bundle sb) {
		// Every output starts empty or false, so each failure path still fills all Bundle keys.
		String message = "";
		boolean result = false;
		String isCardUser = "";
		String isPerfectedInfo = "";
		String autoCardMoney = "";
		String realName = "";
		String email = "";
		String mobile = "";
		String autoExamType = "";
		CoursewareList ALlCourseCL = new CoursewareList();
		if (isOnline) {
			// 执行在线登录程序
			ParamMap<String, String> pm = new ParamMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("UserName", username);
				jsonObject.put("Password", password);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The server receives a command field plus the credentials as one JSON string.
			pm.put("command", "login");
			pm.put("json", jsonObject.toString());
			String loginInfo = HttpUtil.post(this, "http://exam.example/learncenter/mobile.zaction", pm);
			Log.i("info", "loginInfo=" + loginInfo);
			try {
				// A null or non-JSON reply, or a missing Status key, throws JSONException and
				// falls through to the generic failure message below.
				JSONObject res = new JSONObject(loginInfo);
				String status = res.getString("Status");

				// Any status other than OK is a failure; the server's Message is shown, or the
				// generic text when it is empty.
				if (!"OK".equals(status)) {
					message = res.getString("Message");
					if (StringUtil.isEmpty(message)) {
						message = (String) getText(R.string.message_login_fail);
					}
				} else {
					// ShowDy equal to Y sets the shared session flag; any other value clears it.
					if ("Y".equals(res.getString("ShowDy"))) {
						AppContext.sessionValid = true;
					} else {
						AppContext.sessionValid = false;
					}
					// 是否为赠卡用户
					try {
						// Each optional field is read in its own try, so a missing key leaves only
						// that value empty instead of failing the whole login.
						isCardUser = res.getString("IsCardUserLogin");
					} catch (Exception ex) {
					}
					// 是否完善个人信息
					try {
						isPerfectedInfo = res.getString("IsShow");
					} catch (Exception ex) {
					}
					// 考试产品自动充值的金额
					try {
						autoCardMoney = res.getString("AutoCardMoney");
					} catch (Exception ex) {
					}
					// 真实姓名
					try {
						realName = res.getString("RealName");
					} catch (Exception ex) {
					}
					// 电子邮箱
					try {
						email = res.getString("Email");
					} catch (Exception ex) {
					}
					// 手机号
					try {
						mobile = res.getString("Mobile");
					} catch (Exception ex) {
					}
					// 用户拥有的考试
					try {
						autoExamType = res.getString("ExamType");
					} catch (Exception ex) {
					}
					// 用户拥有的所有考试类型
					try {
						// AllExamType arrives as a JSON array inside a string; if parsing fails,
						// the empty list created at the start is kept.
						String allCourseJsonArrStr = res
								.getString("AllExamType");
						JSONArray jsonArray = new JSONArray(
								allCourseJsonArrStr);
						ALlCourseCL = DataListParser.parse(jsonArray);
					} catch (Exception ex) {
					}
					// 设置用户信息
					UserInfo user = new UserInfo();
					user.setUsername(username);
					user.setLoginType("online");
					// Unlike the optional fields, BranchInnercode, ExamType and ClassID are read
					// without a local catch, so a missing key throws JSONException and the login
					// is reported as failed.
					user.setBranchInnerCode(res.getString("BranchInnercode"));
					user.setExamType(res.getString("ExamType"));
					user.setClassId(res.getString("ClassID"));
					appContext.setUserInfo(user);
					appContext.setHasPendingUpdate(true);
					try {
						// Tags crash reports with the user; any error here is ignored.
						CrashHandler.getInstance().setUsername(username);
					} catch (Exception e) {
					}
					// The offline branch writes the same preference keys, so later screens read
					// them the same way for either mode.
					UserPrefs.save(this,
							"username", username);
					UserPrefs.save(this,
							"logintype", "online");
					UserPrefs.save(this,
							"branchinnercode",
							res.getString("BranchInnercode"));
					UserPrefs.save(this,
							"examtype",
							res.getString("ExamType"));
					UserPrefs.save(this,
							"classid",
							res.getString("ClassID"));
					UserPrefs.save(this,
							"iscarduser", isCardUser);
					UserPrefs.save(this,
							"isperfectedinfo",
							isPerfectedInfo);

					// 将用户信息保存到本地
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						QueryBuilder qb = new QueryBuilder(
								"select count(*) from ZEMember where username=?",
								username);
						// Inserts when the username is new and updates otherwise, so ZEMember
						// keeps one row per username; addtime is set only on insert. The password
						// is stored encrypted with the same key that the offline check and
						// onResume use. prop2 and prop3 hold the card-user and info flags.
						if (qb.executeInt() == 0) {
							new QueryBuilder("insert into zemember(username,password,classid,addtime,adduser,BranchInnercode,modifytime,prop2,prop3) values(?,?,?,?,?,?,?,?,?)",
									username,
									EncryptUtil
											.encrypt("PASSWORD_KEY_PLACEHOLDER",
													password),
									res.getString("ClassID"), DateUtils.getCurrentDateTime(),
									"android", res.getString("BranchInnercode"),
									DateUtils.getCurrentDateTime(), isCardUser, isPerfectedInfo)
									.executeUpdate();
						} else {
							new QueryBuilder("update zemember set password=?,BranchInnercode=?,classid=?,modifytime=?,prop2=?,prop3=? where username=?",
									EncryptUtil
											.encrypt("PASSWORD_KEY_PLACEHOLDER",
													password),
									res.getString("BranchInnercode"),
									res.getString("ClassID"), DateUtils.getCurrentDateTime(),
									isCardUser, isPerfectedInfo, username)
									.executeUpdate();
						}
					}
					// Reached only when every required field was read.
					result = true;
				}

			} catch (JSONException e) {
				result = false;
				message = (String) getText(R.string.message_login_fail);
				e.printStackTrace();
			}
		} else {
			// 执行离线登录程序
			QueryBuilder qb = new QueryBuilder(
					"select * from ZEMember where username=?", username);
			CoursewareList dt = qb.executeQuery();
			// An unknown username fails with the generic message.
			if (dt.getRowCount() > 0) {
				String pwd = dt.getString(0, "password");
				// The typed password is encrypted and compared with the stored ciphertext, which
				// relies on the same input encrypting to the same output.
				if (pwd.equals(EncryptUtil.encrypt("PASSWORD_KEY_PLACEHOLDER",
						password))) {
					UserInfo user = new UserInfo();
					user.setUsername(username);
					user.setBranchInnerCode(dt.getString(0, "BranchInnerCode"));
					user.setClassId(dt.getString(0, "classid"));
					user.setLoginType("local");
					appContext.setUserInfo(user);
					appContext.setHasPendingUpdate(true);
					result = true;
					UserPrefs.save(this,
							"username", username);
					UserPrefs.save(this,
							"logintype", "local");
					UserPrefs.save(this,
							"branchinnercode",
							dt.getString(0, "BranchInnerCode"));
					UserPrefs.save(this,
							"classid",
							dt.getString(0, "classid"));
					isCardUser = dt.getString(0, "prop2");
					isPerfectedInfo = dt.getString(0, "prop3");
					UserPrefs.save(this,
							"iscarduser", isCardUser);
					UserPrefs.save(this,
							"isperfectedinfo",
							isPerfectedInfo);
					// A card user whose flag is Y still gets user info and preferences set above,
					// but result is reset to false with a message asking for an online login.
					if (isCardUser.equals("Y") && isPerfectedInfo.equals("Y")) {
						result = false;
						message = "您尚未完善赠卡用户信息，请使用在线登陆";
					}
					// modifytime is refreshed whenever the password matched, even in the card-user
					// case, so this account becomes row 0 in onResume.
					QueryBuilder qb1 = new QueryBuilder(
							"update zemember set modifytime=? where username=?",
							DateUtils.getCurrentDateTime(), username);
					qb1.executeUpdate();
				} else {
					result = false;
					message = (String) getText(R.string.message_login_fail);
				}
			} else {
				result = false;
				message = (String) getText(R.string.message_login_fail);
			}
		}
		// All keys are written on every path; values that only the online reply supplies stay
		// empty for offline logins.
		sb.putBoolean("Status", result);
		sb.putString("Message", message);
		sb.putString("IsCardUser", isCardUser);
		sb.putString("IsPerfectedInfo", isPerfectedInfo);
		sb.putString("AutoCardMoney", autoCardMoney);
		sb.putString("RealName", realName);
		sb.putString("Email", email);
		sb.putString("Mobile", mobile);
		sb.putString("ExamType", autoExamType);
		sb.putSerializable("DTAllExamType", ALlCourseCL);

		// The analytics event fires on success and failure alike, tagged with the mode and
		// username.
		Map<String, String> map = new HashMap<String, String>();
		String loginType = isOnline ? "online" : "local";
		map.put("type", loginType);
		map.put("username", username);
		MobclickAgent.onEvent(this, "login", map);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppContext.appKey = "LoginActivity";
		// A fresh map replaces the shared flag cache every time the screen resumes.
		AppContext.flagCache = new HashMap<String, String>();
		AppUtil.attachActivity(appContext, LoginActivity.this);
		// Without storage, a one-button dialog is shown and no account is prefilled.
		if (!StorageUtil.isAvailable()) {
			AppUtil.showDialog(this, R.layout.dialog_one_word_one_button,
					R.style.alertdialog_style_one, 0, null)
					.findViewById(R.id.one_word_tips_button)
					.setOnClickListener(new TipsButtonClickListener(this));
		} else {
			// Rows whose username is Android are excluded; sorting by newest modifytime makes row
			// 0 the last account used.
			QueryBuilder qb = new QueryBuilder(
					"select username,password from ZEMember where username !=? order by modifytime desc",
					"Android");
			this.userCursor = qb.executeQuery();
			if (this.userCursor != null && this.userCursor.getRowCount() != 0) {
				String username = this.userCursor.getString(0, "username");
				String password = this.userCursor.getString(0, "password");
				if (StringUtil.isEmpty(username)) {
					username = "";
				}
				// The stored password is decrypted back into the field; an empty one stays empty
				// and is not passed to decrypt.
				if (StringUtil.isEmpty(password)) {
					password = "";
				} else {
					password = EncryptUtil.decrypt("PASSWORD_KEY_PLACEHOLDER",
							this.userCursor.getString(0, "password"));
				}
				usernameInput.setText(username);
				passwordInput.setText(password);
			}
		}
		MobclickAgent.onResume(LoginActivity.this);
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit. For example, presses at 0 and 1500 ms exit, while a
		// second press at 2500 ms only shows the toast again and starts a new window.
		if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
			// Ends the whole process after finishing the activity.
			System.exit(0);
		}
	}

	/**
	 * 与服务端进行登录验证的线程
	 * 
	 * 
	 */
	private class LoginThread extends Thread {
		private Handler mHandler;

		LoginThread(Handler handler) {
			mHandler = handler;
		}

		@Override
		public void run() {
			Bundle sb = new Bundle();
			// Trimmed values are used here, unlike the emptiness check in attemptLogin.
			String username = usernameInput.getText().toString().trim();
			String password = passwordInput.getText().toString().trim();
			// Runs on this thread, so the network and database calls stay off the main thread; sb
			// is fully filled before the message is sent.
			performLogin(username, password, isOnline, sb);
			Message msg = mHandler.obtainMessage();
			msg.setData(sb);
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the analytics call in onResume.
		MobclickAgent.onPause(this);
	}
}
