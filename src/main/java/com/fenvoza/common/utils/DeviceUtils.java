/*
 * Each getDeviceUtils call gathers screen size, version code, ANDROID_ID, network type, OS release
 * and model into a Deviceinfo. toString serializes it with Gson as the deviceinfo request
 * parameter.
 */
package com.fenvoza.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.fenvoza.ipmph.app.bean.Deviceinfo;

/**
 * 设备信息，toString() 为接口参数 deviceinfo 的 JSON
 */
public class DeviceUtils {
    private final Deviceinfo deviceinfo;

    private DeviceUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Stays 1 if the package lookup fails.
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // NetworkUtil's 1 maps to "WIFI", 0 to "NONE", and any other value to "MOBILE".
        String netType = NetworkUtil.getNetworkType(context) == 1 ? "WIFI" : NetworkUtil.getNetworkType(context) == 0 ? "NONE" : "MOBILE";
        // The screen size is the width and height in pixels joined by "*", for example 1080*2340.
        deviceinfo = new Deviceinfo("医考学堂Android", versionCode, getUniqueId(context), netType,
                metrics.widthPixels + "*" + metrics.heightPixels, "20", Build.VERSION.RELEASE, Build.MODEL, "Android");
    }

    public static DeviceUtils getDeviceUtils(Context context) {
        return new DeviceUtils(context);
    }

    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so the JSON holds a string rather than null.
        return androidId == null ? "" : androidId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(deviceinfo);
    }
}
