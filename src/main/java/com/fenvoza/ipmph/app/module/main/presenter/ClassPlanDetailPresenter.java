/*
 * Implements ClassPlanDetailContract: it loads a plan detail through getActivityPlanDetail and
 * downloads a practice paper, passing each asynchronous result to the attached view. Both methods
 * follow one pattern. An anonymous BaseObserver built with the inherited context sends success to
 * a show method, a fail to dataFailed and an error to dataError, and every callback first checks
 * isViewAttached.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ActivityPlanDetailBean;
import com.fenvoza.ipmph.app.bean.PaperBean;

public class ClassPlanDetailPresenter  extends BaseMVPPresenter<ClassPlanDetailContract.IClassPlanDetailView> implements ClassPlanDetailContract.IClassPlanDetailPresenter {


    /**
     * The plan detail comes from the activity-plan request and arrives typed as
     * ActivityPlanDetailBean, which is passed unchanged to showClassPlanDetail.
     */
    @Override
    public void getClassPlanDetail(String productId, String roleId) {
        RequestUtils.init(context)
                .getActivityPlanDetail(productId, roleId, new BaseObserver<ActivityPlanDetailBean>(context) {
                    @Override
                    protected void onHandleSuccess(ActivityPlanDetailBean bean) {
                        if (isViewAttached()) getView().showClassPlanDetail(bean);
                    }

                    @Override
                    protected void onHandleFail(String code, String message) {
                        if (isViewAttached()) getView().dataFailed(code,message);
                    }

                    @Override
                    protected void onHandleError(String e) {
                        if (isViewAttached()) getView().dataError(e);
                    }
                });
    }

    /**
     * Mirrors ClassDetailPresenter.getNewDownLoadPaperData exactly. The ten strings are forwarded
     * in order and the PaperBean goes to showPracticePaper, so a change to the RequestUtils
     * signature affects both presenters.
     */
    @Override
    public void getNewDownLoadPaperData(String userID, String ProductID, String PaperID, String token, String classSpaceID, String roleID, String RelationID, String PeriodClassID, String StartTime, String EndTime) {
        RequestUtils.init(context)
                .getNewDownLoadPaperData(userID, ProductID,
                        PaperID, token, classSpaceID, roleID,
                        RelationID, PeriodClassID, StartTime, EndTime, new BaseObserver<PaperBean>(context) {
                            @Override
                            protected void onHandleSuccess(PaperBean paperBean) {
                                if (isViewAttached()) getView().showPracticePaper(paperBean);
                            }

                            @Override
                            protected void onHandleFail(String code, String msg) {
                                if (isViewAttached()) getView().dataFailed(code, msg);
                            }

                            @Override
                            protected void onHandleError(String e) {
                                if (isViewAttached()) getView().dataError(e);
                            }
                        });
    }
}
