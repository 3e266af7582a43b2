/*
 * Hosts the main screen: a SlidingMenu holding a MenuFragment at the side, and one exam-category
 * fragment at a time in the content area. Each show method creates its fragment once and keeps it
 * in a field for reuse. It runs the fragment-manager chain only when A() is false, then slides the
 * menu shut. For online logins, a background thread fetches unread message counts, updates the
 * cache and AppContext.defaultIndex, and posts to a Handler so the menu refreshes on the main
 * thread. The back key closes the menu first, then warns about running downloads or needs a second
 * press within two seconds to exit.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.fenvoza.android.network.HttpUtil;
import com.fenvoza.framework.collection.ParamMap;
import com.fenvoza.framework.data.Record;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.FilePaths;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.UserPrefs;
import com.fenvoza.ipmph.app.db.MessageCountCache;
import com.fenvoza.ipmph.app.ui.fragment.MenuFragment;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的MenuMainActivity，利用SlidingMenu实现Activity切换
 * 
 */
public class NewSliderMenuMainActivity extends FragmentActivity {

	/**
	 * Posted by fetchMessageCount once the counts are stored; the Handler then refreshes the menu
	 * fragment.
	 */
	private static final int MSG_MESSAGE_COUNT = 16;

	private Fragment menuFragment;
	Fragment juniorHighFragment;
	private Fragment seniorHighFragment;
	private Fragment nurseFragment;
	private Fragment integratedMedicineFragment;
	private Fragment dentistFragment;
	private Fragment tcmPhysicianFragment;
	private Fragment tcmPharmacistFragment;
	private Fragment juniorNurseFragment;
	private Fragment publicHealthFragment;
	private Fragment rehabilitationFragment;
	private Fragment internFragment;
	private Fragment physicianFragment;
	private Fragment assistantPhysicianFragment;
	Fragment nursingFragment;
	private Fragment integratedAssistantFragment;
	private Fragment publicHealthAssistantFragment;

	private SlidingMenu slidingMenu;

	/**
	 * Time of the last back press that showed the exit toast. At 0 the gap is always over 2000 ms,
	 * so the first press only shows the toast.
	 */
	private long lastBackPressTime = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_newslider_content);
		initMenu();
		initUserInfo();
		initHandler();
	}

	private void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// The counts come from a worker thread, so the menu is refreshed here on the main
				// thread.
				case MSG_MESSAGE_COUNT:
					((MenuFragment) menuFragment)
							.refresh();
					break;
				}
			}
		};
	}

	private Handler handler;

	private NotificationManager notificationManager;
	private RemoteViews notificationView;
	private Notification notification;

	private String userName;

	private String loginType;

	/**
	 * 初始化用户信息和网络
	 */
	private void initUserInfo() {
		((AppContext) this.getApplication())
				.setMainActivity(NewSliderMenuMainActivity.this);
		userName = UserPrefs.getString(this, "username");
		loginType = UserPrefs.getString(this, "logintype");
		// Only online logins ask the server for message counts.
		if ("online".equals(loginType)) {
			startMessageCheck();
		}
	}

	/**
	 * 初始化SlidingMenu效果
	 */
	public void initMenu() {
		menuFragment = new MenuFragment();
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.5f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.layout_newslider_menu);
		// The menu layout set just above supplies R.id.layout_menu, which this manager chain
		// targets with the menu fragment.
		getSupportFragmentManager().a()
				.b(R.id.layout_menu, menuFragment).h();
		// Picks the starting category: nursing while AppContext.isUpdating is set, junior high
		// otherwise.
		if (AppContext.isUpdating) {
			showNursingContent();
		} else {
			showJuniorHighContent();
		}
	}

	/**
	 * 初始化通知栏
	 */
	public void initNotification() {
		// Builds, but does not post, a notification with a custom view. The view holds a
		// determinate progress bar at 0 of 100. The flags keep the notification ongoing, alert
		// only once and survive clear-all. The tap action wraps an empty Intent.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(), 0);
		notificationView = new RemoteViews(getPackageName(),
				R.layout.notification_layout);
		notificationView.setProgressBar(R.id.notificationProgress, 100, 0,
				false);
		notification = new Notification(R.drawable.icon, "医考学堂",
				SystemClock.uptimeMillis());
		notification.flags = Notification.FLAG_ONGOING_EVENT
				| Notification.FLAG_ONLY_ALERT_ONCE
				| Notification.FLAG_NO_CLEAR;
		notification.contentIntent = contentIntent;
		notification.contentView = notificationView;
	}

	// 收起键盘并显示菜单
	public void menuClick() {
		// The keyboard is hidden first so it does not stay over the sliding menu.
		hideKeyboard();
		slidingMenu.showMenu();
	}

	// 刷新侧边菜单栏
	public void refreshMenu() {
		((MenuFragment) menuFragment).refresh();
	}

	// 刷新侧边菜单栏TextView
	public void refreshMenuItem(int unitCount) {
		((MenuFragment) menuFragment).updateItem(unitCount);
	}

	public void showJuniorHighContent() {
		// Created on first use only; later calls reuse the same instance, so its state carries
		// over between switches. The other show methods follow the same pattern.
		if (juniorHighFragment == null) {
			juniorHighFragment = new com.fenvoza.ipmph.app.ui.fragment.JuniorHighFragment();
		}
		// The manager chain runs only when A() returns false; otherwise the call just closes the
		// menu onto the current content.
		if (!juniorHighFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, juniorHighFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showSeniorHighContent() {
		if (seniorHighFragment == null) {
			seniorHighFragment = new com.fenvoza.ipmph.app.ui.fragment.SeniorHighFragment();
		}
		if (!seniorHighFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, seniorHighFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showInternContent() {
		if (internFragment == null) {
			internFragment = new com.fenvoza.ipmph.app.ui.fragment.InternFragment();
		}
		if (!internFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, internFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showPhysicianContent() {
		if (physicianFragment == null) {
			physicianFragment = new com.fenvoza.ipmph.app.ui.fragment.PhysicianFragment();
		}
		if (!physicianFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, physicianFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showAssistantPhysicianContent() {
		if (assistantPhysicianFragment == null) {
			assistantPhysicianFragment = new com.fenvoza.ipmph.app.ui.fragment.AssistantPhysicianFragment();
		}
		if (!assistantPhysicianFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, assistantPhysicianFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showDentistContent() {
		if (dentistFragment == null) {
			dentistFragment = new com.fenvoza.ipmph.app.ui.fragment.DentistFragment();
		}
		if (!dentistFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, dentistFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showTcmPhysicianContent() {
		if (tcmPhysicianFragment == null) {
			tcmPhysicianFragment = new com.fenvoza.ipmph.app.ui.fragment.TcmPhysicianFragment();
		}
		if (!tcmPhysicianFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, tcmPhysicianFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showIntegratedMedicineContent() {
		if (integratedMedicineFragment == null) {
			integratedMedicineFragment = new com.fenvoza.ipmph.app.ui.fragment.IntegratedMedicineFragment();
		}
		if (!integratedMedicineFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, integratedMedicineFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showTcmPharmacistContent() {
		if (tcmPharmacistFragment == null) {
			tcmPharmacistFragment = new com.fenvoza.ipmph.app.ui.fragment.TcmPharmacistFragment();
		}
		if (!tcmPharmacistFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, tcmPharmacistFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showJuniorNurseContent() {
		if (juniorNurseFragment == null) {
			juniorNurseFragment = new com.fenvoza.ipmph.app.ui.fragment.JuniorNurseFragment();
		}
		if (!juniorNurseFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, juniorNurseFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showNurseContent() {
		if (nurseFragment == null) {
			nurseFragment = new com.fenvoza.ipmph.app.ui.fragment.NurseFragment();
		}
		if (!nurseFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, nurseFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showPublicHealthContent() {
		if (publicHealthFragment == null) {
			publicHealthFragment = new com.fenvoza.ipmph.app.ui.fragment.PublicHealthFragment();
		}
		if (!publicHealthFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, publicHealthFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showRehabilitationContent() {
		if (rehabilitationFragment == null) {
			rehabilitationFragment = new com.fenvoza.ipmph.app.ui.fragment.RehabilitationFragment();
		}
		if (!rehabilitationFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, rehabilitationFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showNursingContent() {
		if (nursingFragment == null) {
			nursingFragment = new com.fenvoza.ipmph.app.ui.fragment.NursingFragment();
		}
		if (!nursingFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, nursingFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showIntegratedAssistantContent() {
		if (integratedAssistantFragment == null) {
			integratedAssistantFragment = new com.fenvoza.ipmph.app.ui.fragment.IntegratedAssistantFragment();
		}
		if (!integratedAssistantFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, integratedAssistantFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	public void showPublicHealthAssistantContent() {
		if (publicHealthAssistantFragment == null) {
			publicHealthAssistantFragment = new com.fenvoza.ipmph.app.ui.fragment.PublicHealthAssistantFragment();
		}
		if (!publicHealthAssistantFragment.A()) {
			getSupportFragmentManager().a().b(R.id.layout_content, publicHealthAssistantFragment)
					.h();
		}
		slidingMenu.showContent(true);
	}

	// 开启线程检查未读信息
	private void startMessageCheck() {
		new Thread() {
			@Override
			public void run() {
				// The HTTP request blocks, so it runs on this thread rather than the main one.
				fetchMessageCount();
			}
		}.start();
	}

	// 获取未读信息
	public void fetchMessageCount() {
		ParamMap<String, String> params = new ParamMap<String, String>();
		params.put("command", "messageCount");
		JSONObject param = new JSONObject();
		try {
			// The server identifies the user by the stored username sent inside the json
			// parameter.
			param.put("UserName", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("json", param.toString());
		String response = HttpUtil
				.request(this, "http://exam.ipmph.com/learncenter/mobile.zaction",
						params);
		if (!StringUtil.isEmpty(response)) {
			try {
				JSONObject data = new JSONObject(response);
				int classMsg = data.getInt("ClassMessageCount");
				int allMsg = data.getInt("AllMessageCount");
				// A zero count resets this user's cached class or all-message count; nonzero
				// counts leave the cache untouched.
				if (classMsg == 0) {
					MessageCountCache.resetClassMessages(userName);
				}
				if (allMsg == 0) {
					MessageCountCache.resetAllMessages(userName);
				}
				// The total unread count is stored in AppContext.defaultIndex before the refresh
				// is posted, so the value is already set when the menu redraws.
				AppContext.defaultIndex = allMsg;
				handler.sendEmptyMessage(MSG_MESSAGE_COUNT);// 更新界面
			} catch (JSONException e) {
				// A malformed reply or a missing key skips both the cache update and the refresh;
				// an empty reply does the same.
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back-key down events are handled here; every other key gets the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
			} else {
				boolean isDownloading = false;
				// A pending request counts as a running download when its callback tag is a Record
				// whose ID names a folder under FilePaths.basePath/download holding exactly one
				// file. A missing folder yields null from listFiles and is passed over.
				if (AppContext.pendingRequests.size() != 0) {
					for (int i = 0; i < AppContext.pendingRequests.size(); i++) {
						Record dataRow = (Record) AppContext.pendingRequests
								.get(i).getCallback().getTag();
						File dir = new File(FilePaths.basePath + "/download/"
								+ dataRow.getString("ID"));
						File[] files = dir.listFiles();
						if (files != null && files.length == 1) {
							isDownloading = true;
							break;
						}
					}
				}
				if (isDownloading) {
					showDownloadExitDialog();
				} else {
					// Example: a press at 0 ms shows the toast and records the time. A press at
					// 1500 ms exits, since 1500 is not over 2000. A press at 2500 ms would show
					// the toast again instead.
					if (System.currentTimeMillis() - lastBackPressTime > 2000) { // 再次按返回键退出应用程序
						Toast.makeText(this, "再按一次退出医考学堂",
								Toast.LENGTH_SHORT).show();
						lastBackPressTime = System.currentTimeMillis();
					} else {
						finish();
						// System.exit ends the whole process, not only this activity.
						System.exit(0);
					}
				}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// A handled back press is consumed, so the default back behaviour does not also finish the
		// activity.
		return true;
	}

	// 弹出对话框
	private void showDownloadExitDialog() {
		// The right button only closes the dialog; the left one exits the process, as the double
		// back press does.
		final Dialog dlg = AppUtil.createDialog(NewSliderMenuMainActivity.this,
				R.layout.dialog_one_word_two_button,
				R.style.alertdialog_style_one, 0, null);
		TextView tv = (TextView) dlg.findViewById(R.id.one_word_two_button_text);
		tv.setText("监测到您正在下载课件，确认退出吗？");
		Button btn = (Button) dlg
				.findViewById(R.id.one_word_two_button_btright);
		btn.setText("取消");
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
		Button btn2 = (Button) dlg
				.findViewById(R.id.one_word_two_button_btleft);
		btn2.setText("确定");
		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.cancel();
				finish();
				System.exit(0);

			}
		});
	}

	// 隐藏键盘
	private void hideKeyboard() {
		// peekDecorView returns null while the window has no decor yet, and the token check skips
		// a view that is not attached to a window.
		View view = getWindow().peekDecorView();// 获取焦点View
		if (view != null && view.getWindowToken() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
					0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause to report this screen's session to the Umeng analytics agent.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
