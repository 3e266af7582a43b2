/*
 * Sends four paper requests through RequestUtils and hands each outcome to the view. Every request
 * gets its own BaseObserver, and each of its success, fail and error callbacks is guarded by
 * isViewAttached, so a reply that arrives after the view is detached is dropped. Success goes to a
 * view method for that request, and transport errors go to dataError. Server failures go to
 * dataFailed with code and message, except in the two verifyPaperIsUsed overloads, which pass only
 * the message to onVerifyPaperIsUsedFailed. The overloads also differ in reply shape: the
 * four-argument one receives a BaseBean wrapping PaperUsedResultBean, the three-argument one a
 * bare PaperUsedResultBean.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;

public class PaperResultPresenter extends BaseMVPPresenter<PaperResultContract.IPaperResultView>
        implements PaperResultContract.IPaperResultPresenter {
    @Override
    public void getShareGivePaper(String UserName, String sPaperID) {
        // No field of the reply is inspected here; showShareResult receives the whole BaseBean and
        // must read its status itself.
        RequestUtils.init(context).shareGivePaper(UserName, sPaperID, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().showShareResult(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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

    @Override
    public void verifyPaperUseDate(String userName, String paperId, String date) {
        // The date string is passed on unchanged, and the verdict is left to afterVerifyDate,
        // which gets the full BaseBean.
        RequestUtils.init(context).verifyPaperUseDate(userName, paperId, date, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                if (isViewAttached()) {
                    getView().afterVerifyDate(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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

    @Override
    public void verifyPaperIsUsed(String userName, String paperId, String date, String sRandomPaper) {
        // This overload calls the verifyPaperCanUse request, not verifyPaperIsUsed, and passes the
        // date and sRandomPaper on as given.
        RequestUtils.init(context).verifyPaperCanUse(userName, paperId, date, sRandomPaper, new BaseObserver<BaseBean<PaperUsedResultBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<PaperUsedResultBean> baseBean) {
                if (isViewAttached()) {
                    getView().afterVerifyPaperIsUsed(baseBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                // The failure code is not passed on; onVerifyPaperIsUsedFailed sees only the
                // message.
                if (isViewAttached()) {
                    getView().onVerifyPaperIsUsedFailed(msg);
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

    @Override
    public void verifyPaperIsUsed(String UserName, String PaperID, String Action) {
        // The observer is typed on PaperUsedResultBean itself, so afterVerifyPaperIsUsed2 receives
        // the unwrapped result rather than a BaseBean.
        RequestUtils.init(context).verifyPaperIsUsed(UserName, PaperID, Action, new BaseObserver<PaperUsedResultBean>(context) {
            @Override
            protected void onHandleSuccess(PaperUsedResultBean paperUsedResultBean) {
                if (isViewAttached()) {
                    getView().afterVerifyPaperIsUsed2(paperUsedResultBean);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().onVerifyPaperIsUsedFailed(msg);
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
