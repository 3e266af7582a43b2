/*
 * Sends two requests through RequestUtils, one for an exam type and one to create a paper, and
 * passes each reply to the attached view unchanged. Both observers follow one pattern: success
 * goes to the view method named for the call, a fail code and message go to dataFailed, and an
 * error message goes to dataError. Each of these happens only while isViewAttached is true.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;

public class CreateErrorPaperPresenter extends BaseMVPPresenter<CreateErrorPaperContract.IErrorPaperView>
        implements CreateErrorPaperContract.IErrorPaperPersenter {
    @Override
    public void getExamType(String loginTokenStr, String paperTypeId, String questionPaperId) {
        // Arguments pass through in order; the second is named paperTypeId here and tageId in the
        // contract.
        RequestUtils.init(context).getMyErrorExamType(loginTokenStr, paperTypeId, questionPaperId, new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> data) {
                if (isViewAttached()) {
                    getView().showExamType(data);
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
    public void createPaper(String uid, String prodid, String chapter, String qtpye, String name, String counts) {
        // The six strings are forwarded in the order they arrive, and the raw BaseBean reply is
        // shown without its content being inspected.
        RequestUtils.init(context).myErrorQuestionCreatPaper(uid, prodid, chapter, qtpye, name, counts, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean data) {
                if (isViewAttached()) {
                    getView().showCreateResult(data);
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
}
