// Stand-in for hjq ToastUtils (com.hjq.toast): shows a real short Toast from anywhere, on the main
// thread, with the application context given once to init().
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context sContext;
    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * Must be called once, from the Application's onCreate, before show().
     */
    public static void init(Application application) {
        sContext = application;
    }

    public static void show(final CharSequence text) {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
