/*
 * Handles an uncaught exception by recording it, telling the user and ending the process. The
 * handler gathers the app version, every field of android.os.Build and the stack trace, and
 * appends them to a log file under the app data folder. It then shows a toast from a helper thread
 * and starts an upload when a user is logged in. After a three-second pause it closes activities
 * through the app object and calls System.exit. The single instance comes from getInstance(), and
 * init must supply the context that the upload uses.
 */
package com.fenvoza.ipmph.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.fenvoza.common.utils.FileUtil;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.error.UploadException;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private Context context;
    private static MyCrashHandler myCrashHandler;
    private String userName;

    private String errorUrl = Constant.APP_DATA_PATH + "errorlog";

    private MyCrashHandler() {
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized MyCrashHandler getInstance() {
        if (myCrashHandler != null) {
            return myCrashHandler;
        } else {
            myCrashHandler = new MyCrashHandler();
            return myCrashHandler;
        }
    }

    public void init(Context mContext) {
        this.context = mContext;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        final String version = getVersionInfo();
        final String mobileinfo = getMobileInfo();
        final String result = getErrorInfo(ex);
        try {
            Log.i("info", "exception = " + version + "\n" + mobileinfo + "\n" + result);

            File file = new File(errorUrl);
            if (!file.exists()) {
                // The error folder is created on demand, since writeText targets a file inside it.
                file.mkdirs();
            }
            final String log = version + "\n" + mobileinfo + "\n" + result + "\n";
            // Each crash is appended after the previous log with a "----------" divider, by
            // reading the whole file and writing it back.
            String result2 = FileUtil.readText(errorUrl + "/log.txt");
            if (TextUtils.isEmpty(result2)) {
                FileUtil.writeText(errorUrl + "/log.txt", log);
            } else {
                FileUtil.writeText(errorUrl + "/log.txt", result2 + "----------\n" + log);
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The crashing thread may be the main thread, which no longer runs its
                        // loop. A new thread with its own Looper can still show the toast, and
                        // loop() keeps that thread alive while the toast is displayed.
                        Looper.prepare();
                        Toast toast = Toast.makeText(IpmphApp.getInstance(), "很抱歉，程序遇到异常，即将退出。", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Looper.loop();
                    } catch (Exception e) {
                        Log.e("CrashHandler", "handleException Toast error：\n" + e);
                    }
                }
            }).start();
            // The upload starts before the delay below, so it has that time to finish before
            // System.exit.
            new Thread() {
                @Override
                public void run() {
                    // The upload runs only for a logged-in user, and that user's name overwrites
                    // the stored userName before the upload.
                    UserInfo user = IpmphApp.getInstance().getUser_2();
                    if (user != null) {
                        userName = user.getUserName();
                        UploadException.uploadExceptionInfo(log, userName, context);
                    }
                }
            }.start();
            // 延时退出，留出时间显示提示
            Thread.sleep(3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when logging fails, so the process exits in every case.
        IpmphApp.getInstance().killAty();
        System.exit(0);
    }

    private String getErrorInfo(Throwable arg1) {
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        arg1.printStackTrace(pw);
        pw.close();
        String error = writer.toString();
        return error;
    }

    private String getMobileInfo() {
        StringBuffer sb = new StringBuffer();
        try {
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                // Build fields are static, so get(null) reads them. An exception on any field ends
                // the loop and keeps only the lines added before it.
                String value = field.get(null).toString();
                sb.append(name + "=" + value);
                sb.append("\n");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private String getVersionInfo() {
        try {
            PackageManager manager = IpmphApp.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(IpmphApp.getInstance().getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback text written into the log when the package info cannot be read.
            return "版本号未知";
        }
    }
}
