/*
 * Shows a message as a Toasty normal-style toast for the given context.
 */
package com.fenvoza.common.utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

/**
 * tosat内容处理
 */
public class ToastUtil {
    /**
     * 弹框提示
     * @param context
     * @param message
     */
    public static void show(Context context, String message) {
        Toasty.normal(context, message).show();
    }
}
