/*
 * Requests the directory list used for reporting through RequestUtils.getReportMicCatalog and
 * passes the BaseBean-wrapped list to showExaminationOrMicPoint on the attached view. Failures and
 * errors are routed to dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;

public class ReportMicPointPresenter extends BaseMVPPresenter<ReportMicPointContract.IReportMicPointView> implements ReportMicPointContract.IReportMicPointPresenter{
    @Override
    public void getReportCatalog(String userId,String testRecordId,String phoneNumber) {
        // The second parameter is named testRecordId here but recordId in the contract; either way
        // it is forwarded as the second argument, between userId and phoneNumber.
        RequestUtils.init(context).getReportMicCatalog(userId,testRecordId, phoneNumber,new BaseObserver<BaseBean<List<DirectorysBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<DirectorysBean>> catalogBean) {
                // Guards against a response arriving after the view detached.
                if (isViewAttached()) {
                    getView().showExaminationOrMicPoint(catalogBean);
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
