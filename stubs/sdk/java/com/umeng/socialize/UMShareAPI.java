// Stand-in for the Umeng share/login SDK (com.umeng.socialize): third-party sign-in. No platform
// app (WeChat, QQ...) is installed or has authorised this app, so getPlatformInfo answers onError,
// unless a test set a signed-in user for that platform with setPlatformUser(...); then it answers
// onComplete with that user's fields (openid, unionid, uid, name...).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action reported to UMAuthListener for reading the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> sPlatformUsers = new HashMap<>();

    private UMShareConfig mShareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Test hook: the user that the platform's app reports as signed in and authorised, or null
     * for none (the default).
     */
    public static synchronized void setPlatformUser(SHARE_MEDIA platform, Map<String, String> user) {
        if (user == null) {
            sPlatformUsers.remove(platform);
        } else {
            sPlatformUsers.put(platform, new HashMap<>(user));
        }
    }

    /**
     * The config is stored but never read in this stub; the SDK applies it to its share and
     * sign-in behaviour.
     */
    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    /**
     * activity is not used in this stub; the SDK starts the platform's sign-in from it.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> user;
        synchronized (UMShareAPI.class) {
            Map<String, String> set = sPlatformUsers.get(platform);
            user = set == null ? null : new HashMap<>(set);
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, user);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new Throwable("没有安装" + platform.getShowWord() + "客户端，授权失败"));
                }
            }
        });
    }

    /**
     * Results of a platform app's sign-in screen come back here; no platform app is started by
     * this stand-in, so there is never one to finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
