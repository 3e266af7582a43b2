/*
 * Gathers helpers for the older screens: screen-size and auto-rotate checks, ListView sizing
 * inside a ScrollView, toasts, and dialogs built from a layout and a theme. createDialog does the
 * building and showing; showDialog and showTwoButtonDialog wrap it, and showTip fills a one-button
 * layout and records the tip key through Config. check prepares the data directories on mounted
 * storage. attachActivity and its two aliases run check whenever a screen calls them and toast
 * when storage is missing.
 */
package com.fenvoza.ipmph.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.common.utils.StorageUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;

import java.io.File;

/**
 * 旧版页面共用的工具：设备判断、对话框、提示、列表高度、存储检查
 */
public class AppUtil {

    /**
     * 平板（屏幕尺寸 large 及以上）可横屏，手机固定竖屏
     */
    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout and compares them as ordered values, so both large
        // and xlarge screens count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 系统设置里是否打开了“自动旋转屏幕”
     */
    public static boolean isRotationEnabled(Context context) {
        // Reads the system setting with 0 as the default, so a missing value counts as rotation
        // off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void scrollToTop(final ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        // Posting runs the scroll on the view's message queue after work already queued, such as a
        // pending layout pass.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * 按全部条目的高度设置 ListView 的高度（放在 ScrollView 里时完整显示）
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with no recycled view and measured with no size limit, so
            // the sum is the natural height of every row.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 50px with a 2px divider give 150 + 2 * 2 =
        // 154, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 用布局 layoutId、主题 themeId 建一个对话框并显示；animStyle 不为 0 时作为窗口动画，
     * onDismiss 可为空
     */
    public static Dialog createDialog(Context context, int layoutId, int themeId, int animStyle,
                                      DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(context, themeId);
        dialog.setContentView(layoutId);
        // The window animation is set only when a style is given and the dialog has a window.
        if (animStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animStyle);
        }
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        // The dialog is already showing when it is returned, so callers find and wire its buttons
        // while it is on screen.
        dialog.show();
        return dialog;
    }

    /**
     * 显示一个不能点外部关闭的对话框（如存储卡提示）
     */
    public static Dialog showDialog(Context context, int layoutId, int themeId, int animStyle,
                                    DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = createDialog(context, layoutId, themeId, animStyle, onDismiss);
        // Only taps outside are blocked; the back key still cancels the dialog as usual.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 两个按钮的对话框：按钮由调用方找到并设置
     */
    public static Dialog showTwoButtonDialog(Context context, int layoutId, int themeId, int animStyle,
                                             DialogInterface.OnDismissListener onDismiss) {
        return createDialog(context, layoutId, themeId, animStyle, onDismiss);
    }

    /**
     * 操作提示：显示 text，点“知道了”后把 key 记为 "Y"（Config），调用方据此不再提示
     */
    public static void showTip(final Context context, String text, final String key) {
        // Uses the one-button layout with no window animation and no dismiss listener; the text
        // and the button label are filled in after the dialog is showing.
        final Dialog dialog = showDialog(context, R.layout.dialog_one_word_one_button, R.style.alertdialog_style_one, 0, null);
        ((TextView) dialog.findViewById(R.id.one_word_tips_text)).setText(text);
        TextView button = (TextView) dialog.findViewById(R.id.one_word_tips_button);
        button.setText("知道了");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is written before dismissing, so the tip counts as seen only when the
                // button is pressed, not when back cancels the dialog.
                Config.setValue(context, key, "Y");
                dialog.dismiss();
            }
        });
    }

    /**
     * 存储卡可用时建好课件、压缩包和试卷资源目录；返回存储卡是否可用
     */
    public static boolean check(Context context) {
        // Nothing is created when storage is not mounted; the empty name in the list stands for
        // the base data directory itself.
        if (!StorageUtil.isMounted()) {
            return false;
        }
        for (String dir : new String[]{"", "zip", "paperRes"}) {
            File file = new File(Constant.APP_DATA_PATH + dir);
            if (!file.exists()) {
                // mkdirs also creates any missing parent directories.
                file.mkdirs();
            }
        }
        return true;
    }

    /**
     * 页面回到前台时：存储卡不可用就提示（旧版页面的课件、试卷都在存储卡上）
     */
    public static void attachActivity(Context app, Activity activity) {
        // The storage check uses the passed context, while the toast is shown on the activity.
        if (!check(app)) {
            showToast(activity, R.string.message_no_sdcard);
        }
    }

    /**
     * Runs the same check and toast as attachActivity.
     */
    public static void onActivityResume(Context app, Activity activity) {
        attachActivity(app, activity);
    }

    /**
     * Runs the same check and toast as attachActivity.
     */
    public static void checkAppState(Context app, Activity activity) {
        attachActivity(app, activity);
    }
}
