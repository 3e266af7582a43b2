/*
 * Requests examination guide data for a product through RequestUtils, using the context inherited
 * from BaseMVPPresenter, and routes the asynchronous outcome to the view. Success goes to
 * showExamination, a failure carrying an action code and message goes to dataFailed, and an error
 * message goes to dataError.
 */
package com.fenvoza.ipmph.app.module.examination.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;

public class ExaminationGuidePresenter extends BaseMVPPresenter<ExaminationGuideContract.IExaminationGuidView> implements ExaminationGuideContract.IExaminationGuidePresenter {

    @Override
    public void getExaminationGuideData(String productId) {
        RequestUtils.init(context).getExaminationGuid(productId, new BaseObserver<BaseBean<ExaminationGuideBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<ExaminationGuideBean> bean) {
                // Every callback checks isViewAttached() first, so a result that arrives after the
                // view detached is dropped, not delivered.
                if (isViewAttached()) getView().showExamination(bean);
            }

            @Override
            protected void onHandleFail(String act, String msg) {
                if (isViewAttached()) getView().dataFailed(act,msg);
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) getView().dataError(msg);
            }
        });
    }
}
