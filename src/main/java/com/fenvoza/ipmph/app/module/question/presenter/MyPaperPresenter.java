/*
 * Fetches the user's exam papers page by page, downloads a paper's questions and runs two checks
 * on whether a paper can be used, all through RequestUtils with an anonymous BaseObserver per
 * call. Paper lists are stamped with the current user name and the exam paper type and written to
 * PaperLocalDataSource before the view sees them. Downloaded questions are decrypted with
 * Utils.decryptQuestions and saved per paper and user. Callbacks reach the view only while
 * isViewAttached is true, and where a position is given it is captured as final and echoed back
 * unchanged.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class MyPaperPresenter extends BaseMVPPresenter<MyPaperContract.IMyPaperView> implements MyPaperContract.IMyPaperPresenter {

    @Override
    public void getMyPapers(String mLoginTokenStr, final int page) {
        // The user name is read once when the call is made, so the callback stamps and deletes
        // with that value even if the signed-in user changes before the reply. Page size is fixed
        // at "20", and page 0 is sent as "0".
        final String username = IpmphApp.getInstance().getUser_2().getUserName();
        RequestUtils.init(context).getMyPapers(mLoginTokenStr, page + "", "20", new BaseObserver<BaseBean<List<PaperBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PaperBean>> data) {
                List<PaperBean> papers = data.getData();
                // A null or empty page skips the stamping, deleting and saving, so previously
                // stored papers stay; the view still receives the same list, possibly null.
                if (papers != null && papers.size() > 0) {
                    for (PaperBean p : papers) {
                        p.setUserName(username);
                        p.setPaperType(Utils.PAPER_TYPE_EXAM);
                    }
                    // A request for page 0 first clears this user's stored exam papers so a
                    // refresh starts from an empty store; later pages skip the clear.
                    if (page == 0) {
                        PaperLocalDataSource.deletePapers(username, Utils.PAPER_TYPE_EXAM);
                    }
                    PaperLocalDataSource.savePapers(papers, false, page);
                }
                if (isViewAttached()) {
                    getView().getMyPaperData(papers);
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
    public void downloadPaper(final String username, String paperId, final int position) {
        // The first parameter, named username here and loginTokenStr in the contract, is both sent
        // with the request and used as the owner key when the questions are stored.
        RequestUtils.init(context).getNewDownLoadPaperData(username, paperId, null, null, null, null, "1", null, null, null,new BaseObserver<PaperBean>(context) {
            @Override
            protected void onHandleSuccess(PaperBean paper) {
                List<QuestionBean> qs = Utils.decryptQuestions(paper.getData());
                boolean saveresult = false;
                // An empty decrypted list saves nothing and reports false; otherwise the questions
                // are stored under the paper's ID and true is reported.
                if (qs.size() != 0) {
                    PaperLocalDataSource.savePaperQuestions(paper.getID(), username, qs);
                    saveresult = true;
                }
                if (isViewAttached()) {
                    getView().afterDownloadPaper(saveresult,position);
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
    public void downloadPaper(String appid,final String username, String paperId, final int position) {
        // Same flow as the overload above, with appid sent as the leading request argument.
        RequestUtils.init(context).getNewDownLoadPaperData(appid,username, paperId, null, null, null, null, "1", null, null, null,new BaseObserver<PaperBean>(context) {
            @Override
            protected void onHandleSuccess(PaperBean paper) {
                List<QuestionBean> qs = Utils.decryptQuestions(paper.getData());
                boolean saveresult = false;
                if (qs.size() != 0) {
                    PaperLocalDataSource.savePaperQuestions(paper.getID(), username, qs);
                    saveresult = true;
                }
                if (isViewAttached()) {
                    getView().afterDownloadPaper(saveresult,position);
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
    public void verifyPaperCanUse(String appid,String loginTokenStr, String paperTypeId, String questionPaperId, final int position) {
        RequestUtils.init(context).verifyPaperCanUse(appid,loginTokenStr, paperTypeId, questionPaperId, new BaseObserver<BaseBean<PaperUsedResultBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<PaperUsedResultBean> result) {
                if (isViewAttached()) {
                    // The wrapped BaseBean result goes to afterVerifyPaperIsUsed together with the
                    // row position.
                    getView().afterVerifyPaperIsUsed(result,position);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    // The fail code is dropped and only its message reaches the view, unlike the
                    // list and download calls, which pass both to dataFailed.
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
    public void verifyPaperIsUsed(String loginTokenStr, String paperTypeId, String questionPaperId, final int position) {
        // Unlike verifyPaperCanUse, the reply arrives as a bare PaperUsedResultBean and goes to
        // afterVerifyPaperIsUsed2, and the request carries no appid.
        RequestUtils.init(context).verifyPaperIsUsed(loginTokenStr, paperTypeId, questionPaperId, new BaseObserver<PaperUsedResultBean>(context) {
            @Override
            protected void onHandleSuccess(PaperUsedResultBean data) {
                if (isViewAttached()) {
                    getView().afterVerifyPaperIsUsed2(data,position);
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
