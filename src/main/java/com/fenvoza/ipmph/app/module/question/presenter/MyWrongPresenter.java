/*
 * Issues four requests through RequestUtils: two paged lists, a details lookup and a paper
 * download. The list and details replies are passed to the view as received, with no parsing here.
 * The download decrypts the paper's questions with Utils.decryptQuestions and stores them in
 * PaperLocalDataSource before reporting. Each anonymous BaseObserver sends a fail code and message
 * to dataFailed and an error message to dataError, and reaches the view only while isViewAttached
 * is true, so replies after detachment are dropped.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ErrorQuestionDetailsBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class MyWrongPresenter extends BaseMVPPresenter<MyWrongContract.IMyWrongView> implements MyWrongContract.IMyWrongPresenter {
    @Override
    public void getMyWrongData(String mLoginTokenStr, int page) {
        // The page is passed on as an int, and the BaseBean<String> reply reaches getMyWrongData
        // without its string being read.
        RequestUtils.init(context).getMyWrongData(mLoginTokenStr, page, new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> data) {
                if (isViewAttached()) {
                    getView().getMyWrongData(data);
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
    public void getWrongPagerData(String mLoginTokenStr, int page) {
        // Same shape as getMyWrongData but against the wrong-paper request, answering through
        // getWrongPagerData.
        RequestUtils.init(context).getMyWrongPaperData(mLoginTokenStr, page, new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> data) {
                if (isViewAttached()) {
                    getView().getWrongPagerData(data);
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
    public void getDetailsData(String userName, String paperId, String paperNo) {
        // The three strings are forwarded in order and the reply goes straight to showDetailsData.
        RequestUtils.init(context).getErrorQuestionDetails(userName, paperId, paperNo, new BaseObserver<ErrorQuestionDetailsBean>(context) {
            @Override
            protected void onHandleSuccess(ErrorQuestionDetailsBean data) {
                if (isViewAttached()) {
                    getView().showDetailsData(data);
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
    public void downloadPaper(final String username, String paperId) {
        // The first parameter is sent with the request and is also the owner key for the stored
        // questions. The remaining fixed arguments match those in MyPaperPresenter's first
        // download overload.
        RequestUtils.init(context).getNewDownLoadPaperData(username, paperId, null, null, null, null, "1", null, null, null,
                new BaseObserver<PaperBean>(context) {
            @Override
            protected void onHandleSuccess(PaperBean paper) {
                List<QuestionBean> qs = Utils.decryptQuestions(paper.getData());
                boolean saveresult = false;
                // Only a non-empty decrypted list is stored under the paper's ID, so an empty
                // paper reports false and leaves storage untouched.
                if (qs.size() != 0) {
                    PaperLocalDataSource.savePaperQuestions(paper.getID(), username, qs);
                    saveresult = true;
                }

                if (isViewAttached()) {
                    getView().afterDownloadPaper(saveresult);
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
