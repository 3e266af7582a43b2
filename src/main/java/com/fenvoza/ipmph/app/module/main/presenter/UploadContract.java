/*
 * Declares the transcript upload pair: the presenter posts token, class id, order id and picture,
 * and the view gets the server message or the base failure callbacks.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

/**
 * Contract for the transcript upload of a make-up class application.
 */
public interface UploadContract {
    interface IUploadPresenter extends MVPPresenter<IUploadView> {
        /** pictureInfo is the picture as Base64 text. */
        void getUpload(String token, String classId, String orderId, String pictureInfo);
    }

    interface IUploadView extends BaseMVPView {
        void showUploadRes(String msg);
    }
}
