/*
 * Fetches a practice paper through RequestUtils, decrypts its questions, stores them locally when
 * any come back, and then reports the paper to the view. The reply arrives in one of three
 * BaseObserver callbacks. Each callback checks isViewAttached first, because the view may have
 * been detached while the request was pending.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class DownLoadPaperPresenter extends BaseMVPPresenter<DownLoadPaperContract.IDownLoadPaperView>
        implements DownLoadPaperContract.IDownLoadPaperPresenter {
    @Override
    public void getDownLoadPaperData(String userName,String PaperID, String Type, String StagePhaseID, String PeriodID, String SubjectID, String DataSourceID, String ID, String IsDemo, String From) {
        RequestUtils.init(context).getNewDownLoadPaperData(userName, PaperID, Type,
                StagePhaseID, PeriodID, SubjectID, DataSourceID, ID, IsDemo, From, new BaseObserver<PaperBean>(context) {
                    @Override
                    protected void onHandleSuccess(PaperBean paperBean) {
                            // The decrypted list decides two things: whether anything is saved,
                            // and the issave flag the view receives.
                            List<QuestionBean> questionBeans = Utils.decryptQuestions(paperBean.getData());
                            boolean issave=false;
                            // Only a non-empty list is saved, keyed by the paper ID and user name.
                            // For example, three decrypted questions give one save call and issave
                            // true. Zero questions write nothing and give issave false.
                            if (questionBeans.size() != 0) {
                                PaperLocalDataSource.savePaperQuestions(paperBean.getID(),userName, questionBeans);
                                issave=true;
                            }
                        if (isViewAttached())
                            getView().showPracticePaper(paperBean,issave);
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        if (isViewAttached())
                            getView().dataFailed(code, msg);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        if (isViewAttached())
                            getView().dataError(msg);
                    }
                });
    }
}
