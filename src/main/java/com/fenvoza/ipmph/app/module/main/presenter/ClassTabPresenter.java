/*
 * Fetches the activity categories for a token through RequestUtils and passes the wrapped list to
 * the view unchanged. Success goes to showClassTab, a server failure with its code to dataFailed,
 * and any other error to dataError.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ActivityClassifyBean;

import java.util.List;

/**
 * Presenter of the class-activity screen: reads the activity categories.
 */
public class ClassTabPresenter extends BaseMVPPresenter<ClassTabConstract.IClassTabView> implements ClassTabConstract.IClassTabPresenter {
    @Override
    public void getClassTab(String token) {
        RequestUtils.init(context).getActivityClassify(token, new BaseObserver<BaseBean<List<ActivityClassifyBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<ActivityClassifyBean>> bean) {
                // The reply is asynchronous, so the view is checked first; once the screen has
                // detached, the result is dropped without any call.
                if (isViewAttached()) {
                    getView().showClassTab(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }
}
