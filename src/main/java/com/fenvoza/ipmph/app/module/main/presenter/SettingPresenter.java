/*
 * Fetches the unread message count and hands the raw bean to the view. Unlike the other presenters
 * here, the observer is typed on UnReadMessageBean itself rather than a BaseBean wrapper, so
 * nothing is unwrapped before the view sees it.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

/**
 * 设置界面 presenter层
 */
public class SettingPresenter extends BaseMVPPresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {

    /**
     * 获取未读消息数量
     */
    @Override
    public void getUnReadMessageCount(String token, String examType) {
        // The request goes through the home screen's unread-count call. Each callback first checks
        // that the view is still attached, so late replies are dropped.
        RequestUtils.init(context).getHomeUnReadMessageCount(token, examType, new BaseObserver<UnReadMessageBean>(context) {
            @Override
            protected void onHandleSuccess(UnReadMessageBean result) {
                if (isViewAttached()) {
                    getView().showUnReadMessageCount(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
                }
            }

            @Override
            protected void onHandleError(String code) {
                // The single string received here is passed on unchanged as dataError's argument.
                if (isViewAttached()) {
                    getView().dataError(code);
                }
            }
        });
    }
}
