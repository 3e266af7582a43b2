/*
 * Reads the screen size from the current display metrics and the status bar height from the system
 * dimension resource.
 */
package com.fenvoza.ipmph.app.utils;

import android.content.Context;

/**
 * 屏幕宽高与状态栏高度（像素）
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度：系统的 status_bar_height 尺寸，取不到时为 0
     */
    public static int getStatusHeight(Context context) {
        // Looks the dimension up by name in the android package on each call.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
