/*
 * Changes the margins in place only when the view's layout params support margins; otherwise the
 * call does nothing.
 */
package com.fenvoza.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 设置控件外边距（像素）
 */
public class MarginUtil {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Asks the parent to lay the view out again so the new margins take effect.
            view.requestLayout();
        }
    }
}
