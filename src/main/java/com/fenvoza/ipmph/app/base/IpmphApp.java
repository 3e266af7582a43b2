/*
 * Application class: onCreate sets up toasts, the file downloader, push and a default crash
 * handler, then rebuilds the saved user from the JSON stored under Config.USER_JSON. The instance
 * is kept in a static field, so screens and static helpers such as isOrganUser can reach the
 * current user without a context.
 */
package com.fenvoza.ipmph.app.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import cn.jpush.android.api.JPushInterface;
import com.liulishuo.filedownloader.FileDownloader;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.MyCrashHandler;
import com.zaltetra.zvmodule.base.BaseApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Application：保存登录用户
 */
public class IpmphApp extends BaseApp {
    private static IpmphApp instance;
    private UserInfo user;
    /**
     * Not restored in onCreate, so after a process restart it is false even when the user was
     * restored.
     */
    private boolean isLogin;

    public static IpmphApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // TopExt.toast() 等处的 Toast
        ToastUtils.init(this);
        // utils/FileDownloadManager 的下载任务
        FileDownloader.setup(this);
        // 推送：module/jupsh 的接收器收消息
        JPushInterface.init(this);
        // 未捕获的异常：MyCrashHandler 写入日志、上传并退出
        MyCrashHandler crashHandler = MyCrashHandler.getInstance();
        crashHandler.init(this);
        // init runs before the handler is installed, so it is already set up when it receives its
        // first uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // 进程重启后恢复上次登录的用户
        String userJson = Config.getValue(this, Config.USER_JSON);
        // With no saved JSON, the user stays null.
        if (!TextUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, UserInfo.class);
        }
    }

    public UserInfo getUser_2() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public static boolean isOrganUser(Context context) {
        UserInfo user = getInstance().getUser_2();
        // Only "Y" counts; no user means false.
        return user != null && "Y".equals(user.getIsOrgUser());
    }

    public static boolean isApkInDebug() {
        return (getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 本机的IPv4地址，没有网络时为空串
     */
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address, in the order the system lists
            // interfaces; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no such address exists or the interfaces cannot be listed.
        return "";
    }
}
