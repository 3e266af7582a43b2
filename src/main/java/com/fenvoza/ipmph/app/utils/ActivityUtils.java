/*
 * Gathers static helpers that screens use for device checks, view sizing, toasts, dialogs and
 * navigation to the login screen. The re-login dialog is built through structDialog, so it follows
 * that method's showing and width rules. Its buttons reset the shared isSuccess flag. No helper
 * keeps a reference to the activities or views passed to it.
 */
package com.fenvoza.ipmph.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;

import java.util.List;

/**
 * 全局帮助类
 */
public class ActivityUtils {

    /**
     * Written by the re-login dialog's buttons and read when showLoginDialog returns.
     */
    private static boolean isSuccess;
    /*
     * 是否是平板
     */
    public static boolean isPadDevice(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // A device with no phone radio reports PHONE_TYPE_NONE and is counted as a tablet,
        // whatever its screen size.
        return tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isOver6Inch(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Dividing pixels by dots per inch gives each side in inches, and the diagonal follows
        // from Pythagoras; 1080 by 1920 pixels at 400 dpi gives 2.7 and 4.8 inches and a diagonal
        // of about 5.5, so the result is false.
        double width = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double height = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(width + height);
        return (screenInches >= 6.0);
    }

    /**
     * 动态加载listView高度显示数据
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The adapter builds each row, which is measured with unspecified width and height specs,
        // so it reports its natural height rather than one limited by the list.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so three rows of 100 px with a 2 px divider give 300 + 2
        // × 2 = 304 px. The list must already have layout params, which it gets once it is added
        // to a parent.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 滚动到顶部
     *
     * @param scrollView
     */
    public static void setScrollViewToTop(final ScrollView scrollView) {
        // Posting runs the scroll after the pending layout pass, so fullScroll sees the measured
        // content height.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * 显示Toast信息(CharSequence)
     *
     * @param activity
     * @param text
     */
    public static void showText(Activity activity, CharSequence text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Toast信息(String)
     *
     * @param activity
     * @param text
     */
    public static void showText(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * 显示Toast信息,从string.xml source中读取text的资源id
     *
     * @param activity
     * @param textId
     */
    public static void showText(Activity activity, int textId) {
        // textId must be a string resource; getText keeps any styling the resource contains.
        Toast.makeText(activity, activity.getText(textId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 构造显示的dialog
     *
     * @param activity
     * @param layoutId
     * @return
     */
    public static Dialog structDialog(Activity activity, int layoutId,
                                      int style) {

        // Inflating with a null parent drops the root's layout params from the XML, so the width
        // set below decides the dialog's size.
        View customDialog = activity.getLayoutInflater().inflate(layoutId,
                null);
        Dialog dialog = new Dialog(activity, style);
        dialog.setContentView(customDialog);
        // The dialog is shown before its window attributes are changed, and callers get it back
        // already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        // 获取对话框当前的参数
        android.view.WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        int width = display.getWidth();
        int height = display.getHeight();
        // 判断屏幕的横向像素和纵向像素
        if (width > height) {
            lp.width = height - 60; // 设置宽度
        } else {
            lp.width = width - 60; // 设置宽度
        }
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * 提供登录接口
     *
     * @param activity
     */
    public static void skipToLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    // 判断用户是否登录
    public static void skipToLogin(Context context, Activity activity) {
        // Opens the login screen only when context is null; a non-null context does nothing.
        if (context == null) {
            skipToLogin(activity);
        }
    }

    private static final String msg = "";

    // 显示重新登录对话框
    public static boolean showLoginDialog(final Activity activity, String remind,
                                          final Handler handler, final int message) {
        // Reuses structDialog, so the dialog is already showing and sized when the text and
        // listeners are set.
        final Dialog saveDialog = ActivityUtils.structDialog(activity,
                R.layout.dialog_one_word_two_button, R.style.alertdialog_style_one);
        TextView mTitleTextView = (TextView) saveDialog
                .findViewById(R.id.one_word_two_button_text);
        Button cancleButton = (Button) saveDialog.findViewById(R.id.one_word_two_button_btleft);
        Button sureButton = (Button) saveDialog.findViewById(R.id.one_word_two_button_btright);
        // Touching outside the dialog does not close it, which leaves the two buttons as the way
        // out.
        saveDialog.setCanceledOnTouchOutside(false);

        mTitleTextView.setText(remind);
        sureButton.setText("重新登录");
        cancleButton.setText("退出");
        // Both buttons do the same thing: close the dialog, open the login screen, clear isSuccess
        // and call killAty on the app instance.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.dismiss();

                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                isSuccess = false;
                IpmphApp.getInstance().killAty();
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                isSuccess = false;
                IpmphApp.getInstance().killAty();
            }
        });
        return isSuccess;
    }
    /**
     * 判断手机是否有浏览器
     */
    public static boolean hasBrowser(Context context) {
        final PackageManager packageManager = context.getPackageManager();

        // An http URI with the BROWSABLE category matches activities that can open web links, and
        // any match counts as a browser.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("http://"));

        final List<ResolveInfo> list = packageManager.queryIntentActivities(
                intent, PackageManager.GET_INTENT_FILTERS);
        // A null result list is treated the same as an empty one, giving false.
        return (list != null ? list.size() : 0) > 0;
    }
}
