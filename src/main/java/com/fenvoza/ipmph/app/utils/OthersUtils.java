/*
 * Holds stand-alone helpers: a network check, a dp-to-pixel conversion, and a tag stripper that
 * turns HTML into plain text.
 */
package com.fenvoza.ipmph.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * 杂项工具：网络是否可用、dp 换算、去掉 HTML 标签
 */
public class OthersUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    /**
     * dp 值换算成像素，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 3dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 去掉 HTML 的 script、style 块和所有标签，返回其中的文字
     */
    public static String delHTMLTag(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return "";
        }
        // (?is) makes the match case-insensitive and lets the dot cross line breaks; the lazy .*?
        // stops at the first closing tag, so the script's content is dropped along with its tags.
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("(?s)<[^>]+>", "");
        // Only &nbsp; is decoded and other entities stay as written; for example <p>a&nbsp;b</p>
        // gives "a b".
        text = text.replace("&nbsp;", " ");
        return text.trim();
    }
}
