/*
 * Backs the teaching point screen with two independent requests through RequestUtils. One fetches
 * point data and hands the BaseBean straight to the view. The other downloads a practice paper,
 * decrypts its questions, stores them locally when there are any, and then tells the view whether
 * it stored them. Each request's success, failure and error callbacks reach the view only while it
 * is still attached, since it may have been detached before the reply. The paper flow follows the
 * same steps as DownLoadPaperPresenter.getDownLoadPaperData.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class TeachPointPresenter extends BaseMVPPresenter<TeachPointContract.ITeachPointView>
    implements TeachPointContract.ITeachPointPresenter{

    @Override
    public void getTeachPoint(String UserName, String StagePhaseID, String PeriodID, String SubjectID, String ID) {
        // The response is not inspected here; showTeachPoint gets the wrapper as received.
        RequestUtils.init(context).getTeachPointDatas(UserName, StagePhaseID, PeriodID,SubjectID, ID, new BaseObserver<BaseBean<PointData>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<PointData> baseBean) {
                if (isViewAttached())
                    getView().showTeachPoint(baseBean);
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


    @Override
    public void getNewDownLoadPaperData(String UserName, String PaperID, String Type, String StagePhaseID, String PeriodID, String SubjectID, String DataSourceID,String ID, String IsDemo, String From) {
        RequestUtils.init(context).getNewDownLoadPaperData(UserName, PaperID, Type,
                StagePhaseID, PeriodID, SubjectID, DataSourceID, ID, IsDemo, From, new BaseObserver<PaperBean>(context) {
                    @Override
                    protected void onHandleSuccess(PaperBean paperBean) {
                        // issave starts false and becomes true only after savePaperQuestions is
                        // called, so the flag tells whether a save call was made, not how it
                        // ended.
                        List<QuestionBean> questionBeans = Utils.decryptQuestions(paperBean.getData());
                        boolean issave=false;
                        // For example, with five decrypted questions the list is saved under
                        // paperBean.getID() and UserName, and showPracticePaper gets issave true.
                        // An empty list skips the save and passes false.
                        if (questionBeans.size() != 0) {
                            PaperLocalDataSource.savePaperQuestions(paperBean.getID(), UserName, questionBeans);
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
