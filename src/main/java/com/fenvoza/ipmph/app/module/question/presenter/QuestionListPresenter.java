/*
 * Implements the question-list contract by sending each request through RequestUtils and passing
 * the outcome to the view only while it is attached. The count request parses the reply itself,
 * reading an integer Counts field from the data object. It also routes failures differently from
 * the other two requests: a loginout code goes to the shared dataFailed handling, while other
 * failures and transport errors go to showQuestionNumFailed.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;

public class QuestionListPresenter extends BaseMVPPresenter<QuestionListContract.IQuestionListView>
        implements QuestionListContract.IQuestionListPresenter {
    @Override
    public void getQuestionListData(String UserName, String ChapterID, int AnswerFlag) {
        // With no context, no request is sent and the view is never called back.
        if (context == null) return;
        RequestUtils.init(context).getChapterQuestionList(UserName, ChapterID, AnswerFlag, new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> baseBean) {
                if (isViewAttached()) {
                    getView().showQuestionListData(baseBean);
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
    public void getQuestionNum(String uid, String paperId) {
        RequestUtils.init(context).getQuestionNum(uid, paperId, new BaseObserver<BaseBean<JsonObject>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<JsonObject> bean) {
                // Example: data {"Counts": 12} shows 12, and data without a Counts key shows 0.
                int Counts = 0;
                // A reply with no data object also leaves the count at 0.
                JsonObject obj = bean.getData();
                if (obj != null && obj.has("Counts")) {
                    Counts = obj.get("Counts").getAsInt();
                }
                if (isViewAttached()) {
                    getView().showQuestionNum(Counts);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    // loginout is the one failure sent to dataFailed with its code; any other code
                    // gives the view only the message.
                    if (TextUtils.equals("loginout", code)) {
                        getView().dataFailed(code, msg);
                    } else {
                        getView().showQuestionNumFailed(msg);
                    }
                }
            }

            @Override
            protected void onHandleError(String msg) {
                // Unlike the other two requests, a transport error here reaches
                // showQuestionNumFailed, not dataError.
                if (isViewAttached()) {
                    getView().showQuestionNumFailed(msg);
                }
            }
        });
    }

    @Override
    public void randomAnswerSave(String UserName, String PaperID) {
        RequestUtils.init(context).randomAnswerSave(UserName, PaperID, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean baseBean) {
                // The reply body is not read; success alone triggers showSaveAnswer.
                if (isViewAttached()) {
                    getView().showSaveAnswer();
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
