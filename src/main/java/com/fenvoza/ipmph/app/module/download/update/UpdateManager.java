/*
 * Sends one version check through RequestUtils under the current user's name. Success, failure or
 * error becomes a toast only when isShowTip is set; otherwise every outcome is dropped.
 */
package com.fenvoza.ipmph.app.module.download.update;

import android.content.Context;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.UpdateBean;

/**
 * App version check (command appVersion). The home page runs it quietly; the settings page asks
 * with isShowTip true, and then the server's answer is shown as a toast.
 */
public class UpdateManager {

    private final Context mContext;

    private UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * Returns a new instance on every call. The context is held until the request answers and is
     * also passed to BaseObserver.
     */
    public static UpdateManager getUpdateManager(Context context) {
        return new UpdateManager(context);
    }

    public void checkAppUpdate(final boolean isShowTip) {
        // With no current user, an empty name is sent instead of calling getUserName on null.
        String userName = IpmphApp.getInstance().getUser_2() == null ? "" : IpmphApp.getInstance().getUser_2().getUserName();
        RequestUtils.init(mContext).checkAppUpdate(userName, new BaseObserver<UpdateBean>(mContext) {
            @Override
            protected void onHandleSuccess(UpdateBean bean) {
                if (isShowTip) {
                    // Shows the message carried in the server's answer, not fixed text.
                    ToastUtil.show(mContext, bean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isShowTip) {
                    ToastUtil.show(mContext, msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isShowTip) {
                    ToastUtil.show(mContext, msg);
                }
            }
        });
    }
}
