/*
 * Requests the practice detail through RequestUtils and routes the outcome to the attached view. A
 * success goes to showPracticeDetail, a failure code and message go to dataFailed, and an error
 * message goes to dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PracticeHomePageBean;

public class PracticeHomePagePresenter extends BaseMVPPresenter<PracticeHomePageContract.IPracticeHomePageView>
        implements PracticeHomePageContract.IPracticeHomePagePresenter{
    @Override
    public void getPracticeDetail(String userId, String testPaperId) {
        RequestUtils.init(context).getPracticeDetail(userId, testPaperId, new BaseObserver<BaseBean<PracticeHomePageBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<PracticeHomePageBean> bean) {
                // Each of the three callbacks checks this first, so a response that comes back
                // after the view has detached is dropped instead of reaching getView().
                if (isViewAttached()) {
                    getView().showPracticeDetail(bean);
                }
            }

            @Override
            protected void onHandleFail(String errorNo, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorNo, msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }
}
