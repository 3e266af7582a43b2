/*
 * Reduces the active network to 0, 1 or 2, and isNetworkConnected treats anything but 0 as
 * connected.
 */
package com.fenvoza.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    /**
     * @return 0 无网络，1 WIFI，2 移动网络
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No ConnectivityManager, no active network, or a network that isn't connected yet all
        // count as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Every connected type other than Wi-Fi counts as 2, including Ethernet or VPN.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
