/*
 * Sends one transcript upload and relays the outcome to the attached view. Nothing is retried or
 * cached, so each call makes exactly one request.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;

/**
 * Presenter of the transcript upload: posts the picture with the class and order it applies for.
 */
public class UploadPresenter extends BaseMVPPresenter<UploadContract.IUploadView> implements UploadContract.IUploadPresenter {
    @Override
    public void getUpload(String token, String classId, String orderId, String pictureInfo) {
        // The observer uses the raw BaseBean type because only the message is read back; the data
        // part of the reply is ignored.
        RequestUtils.init(context).getUploadRes(token, classId, orderId, pictureInfo, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean bean) {
                // Checking attachment first drops replies that arrive after the screen has gone,
                // so showUploadRes never runs on a detached view.
                if (isViewAttached()) {
                    getView().showUploadRes(bean.getMessage());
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
