// Stand-in for the Umeng share/login SDK (com.umeng.socialize): open() shows a real share board
// (a list dialog of the display list) and reports the picked entry to the ShareBoardlistener;
// share() keeps the action as lastShared (what the platform would receive) and answers onError, as no
// platform app (WeChat, QQ, Weibo) is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    /** The last action shared: what the platform's app would receive. */
    public static ShareAction lastShared;

    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareBoardlistener mBoardListener;
    private String mText;
    private UMImage mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public UMImage getMedia() {
        return mMedia;
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < mDisplayList.length; i++) {
            names[i] = mDisplayList[i].getShowWord();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA platform = mDisplayList[which];
                        // A board click always goes to the board listener in this stub; the SDK,
                        // when no board listener is set, shares to the picked platform itself.
                        mBoardListener.onclick(new SnsPlatform(platform), platform);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        lastShared = this;
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener callback = mCallback;
        // With no callback, the share ends here having only set lastShared; the SDK still sends
        // the content to the platform.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(platform, new Throwable("没有安装" + platform.getShowWord() + "客户端，分享失败"));
            }
        });
    }
}
