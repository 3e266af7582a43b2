/*
 * Runs four independent network requests for a class detail screen through RequestUtils with the
 * inherited context. Each request uses an anonymous BaseObserver that forwards the outcome to the
 * view only while it is attached. Successes go to one view method per request, fails go to
 * dataFailed except for the paper check, which uses its own callback, and all four send errors to
 * dataError. No state is kept between calls, so they need no particular order.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ClassDetailBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;

public class ClassDetailPresenter extends BaseMVPPresenter<ClassDetailContract.IClassDetailView> implements ClassDetailContract.IClassDetailPresenter {


    @Override
    public void getClassDetail(String userId, String productId, String roleId, String code) {
        RequestUtils.init(context)
                .getClassDetail(userId, productId, roleId,code, new BaseObserver<ClassDetailBean>(context) {
                    @Override
                    protected void onHandleSuccess(ClassDetailBean classDetailBean) {
                        if (isViewAttached()) getView().showClassDetail(classDetailBean);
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

    /**
     * All ten strings are forwarded unchanged and in declaration order to
     * RequestUtils.getNewDownLoadPaperData, and the resulting PaperBean is shown through
     * showPracticePaper.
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

    @Override
    public void verifyPaperCanUse(String productId, String roleId, String userId, String code) {
        RequestUtils.init(context)
                .verifyPaperCanUse(productId, roleId, userId, code, new BaseObserver<BaseBean<PaperUsedResultBean>>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean<PaperUsedResultBean> baseBean) {
                        // Success hands the view the whole BaseBean, so it can read both the
                        // wrapper and the PaperUsedResultBean inside it.
                        if (isViewAttached()) getView().afterVerifyPaperIsUsed(baseBean);
                    }

                    // A failed check goes to onVerifyPaperIsUsedFailed with the message only, and
                    // the code is dropped here. This lets the view handle a rejected paper apart
                    // from the generic dataFailed path used by the other requests.
                    @Override
                    protected void onHandleFail(String code, String msg) {
                        if (isViewAttached()) getView().onVerifyPaperIsUsedFailed(msg);
                    }

                    @Override
                    protected void onHandleError(String e) {
                        if (isViewAttached()) getView().dataError(e);
                    }
                });
    }

    /**
     * The three strings are passed by position to bachUploadVideoSchedule. The contract names them
     * classSpaceId, roleID and schedule, so the first argument carries whatever callers pass as
     * classSpaceId.
     */
    @Override
    public void batchUploadVideoSchedule(String userId, String productId, String roleId) {
        RequestUtils.init(context)
                .bachUploadVideoSchedule(userId, productId, roleId, new BaseObserver<BaseBean>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        if (isViewAttached()) getView().showbatchUploadVideoSchedule(baseBean);
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        if (isViewAttached()) getView().dataFailed(code, msg);
                    }

                    @Override
                    protected void onHandleError(String e) {
                        if(isViewAttached()) getView().dataError(e);
                    }
                });
    }
}
