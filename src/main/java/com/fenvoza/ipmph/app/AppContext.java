/*
 * Holds process-wide state, mostly in static fields that onCreate sets once when the application
 * process starts. These include screen size from the display metrics, the selected-list drawable,
 * an empty flag cache and download queue, and reset flags. onCreate also stores the instance so
 * getAppContext can return the application context to code that has no Context of its own. The
 * instance fields for pending update, ready state, user info and main activity are plain holders
 * set and read through their accessors. hasBranchInnerCode reads a saved config value and accepts
 * it only when it is longer than four characters.
 */
package com.fenvoza.ipmph.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.download.core.model.CoursewareItem;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.MyCrashHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 初始化设备屏幕宽高，获取 更新标志<br>
 * 设置全局UncaughtExceptionHandler<br>
 */
public class AppContext extends Application {
	/** 系统启动动画时间 */
	public static int animDuration = 300;
	public static String appKey;
	/** 当前用户是否登录成功，false需要重新登录，true不需要登录 */
	public static boolean sessionValid;
	/** 得到当前更新标志 */
	public static boolean isUpdating;
	/** 当前登陆成功的用户信息 */
	public static UserInfo currentUser;
	public static boolean isLoading;
	/** 主要是用来刷新listview标志背景 */
	public static Handler mainHandler;
	/** list被选中时的背景图片 */
	public static Drawable listBackground;
	/** 手机屏幕宽度 */
	public static int screenWidth;
	/** 手机屏幕高度 */
	public static int screenHeight;
	/** 设备序列号 */
	public static String deviceToken;
	/** 需要下载的课件队列 */
	public static ArrayList<CoursewareItem> pendingRequests = new ArrayList<CoursewareItem>();
	/** 列表中上一步点击的位置 */
	public static int lastPosition;
	/**
	 * 记录在HomePager或StudyPlan的listview中的短按状态
	 */
	public static HashMap<String, Boolean> flagCache;

	public static String networkFlag;
	public static int defaultIndex = -1;// 用于设置侧滑菜单点中第一项菜单项的标记
	private static AppContext instance;
	private boolean hasPendingUpdate;
	/** 是否重新加载课件列表、默认fasle */
	private boolean isReady;
	private Activity mainActivity;
	private UserInfo userInfo;

	public boolean isReady() {
		return isReady;
	}

	public void setReady(boolean isReady) {
		this.isReady = isReady;
	}

	public void setHasPendingUpdate(boolean val) {
		this.hasPendingUpdate = val;
	}

	public boolean hasPendingUpdate() {

		return hasPendingUpdate;
	}

	public void setUserInfo(UserInfo mUserInfo) {
		this.userInfo = mUserInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * 清除标志
	 */
	public void clearPendingUpdate() {
		this.hasPendingUpdate = false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		isUpdating = false;
		networkFlag = "N";

		// Reset to -1 on every process start, before any list click stores a position.
		lastPosition = -1;
		isLoading = false;
		listBackground = getResources().getDrawable(R.drawable.listview_bg_selecter);
		new DisplayMetrics();
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		flagCache = new HashMap<String, Boolean>();
		// Replaces the list made by the field initializer, so a reference taken before onCreate
		// points to a list that is no longer used here.
		pendingRequests = new ArrayList<CoursewareItem>();
		instance = this;
		// From here on, any thread without its own handler reports uncaught exceptions to this one
		// shared handler.
		Thread.setDefaultUncaughtExceptionHandler(MyCrashHandler.getInstance());
	}

	/**
	 * 取得当前应用程序的上下文
	 * 
	 * @return 应用程序的上下文，如无初始化，则返回Null值
	 */
	public static Context getAppContext() {
		// Returns null only until onCreate has run and set instance.
		return instance == null ? null : instance.getApplicationContext();
	}

	/**
	 * 是否保存了有效的branchinnercode（长度大于4）
	 * 
	 * @param acti
	 * @return true有效，false无效
	 */
	public static boolean hasBranchInnerCode(Activity acti) {
		String classBranchInnerCode = Config.getValue(acti, "branchinnercode");
		// Null, empty and short values all fail; for example "1234" is rejected and "12345" is
		// accepted.
		boolean hasClassInnerCode = classBranchInnerCode != null && !"".equals(classBranchInnerCode)
				&& classBranchInnerCode.length() > 4 ? true : false;
		return hasClassInnerCode;
	}
	/**
	 * 获取主界面Activity
	 */
	public Activity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(Activity mA) {
		this.mainActivity = mA;
	}
}
