/*
 * Makes the three exam type requests through RequestUtils and passes each result to the attached
 * view. getExamTypeDatas and getExamTypeList call getExamType without and with a token, and the
 * two calls return different shapes: a single ExamTypeBean, or a BaseBean holding a list of
 * grouped types. Every callback checks isViewAttached first, since the reply can come after the
 * screen has gone. Failures carry the server code to dataFailed, and other errors go to dataError.
 * selectExamType only reports the server's answer; this presenter stores nothing.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.NewExamTypeBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;

import java.util.List;

/**
 * Presenter of the exam type screens: the list (flat or grouped) and the choice of one type.
 */
public class ExamTypeListPresenter extends BaseMVPPresenter<ExamTypeListContract.IExamTypeListView>
        implements ExamTypeListContract.IExamTypeListPresenter {

    @Override
    public void getExamTypeDatas() {
        // The no-token overload answers with the flat ExamTypeBean meant for showExamTypeList.
        RequestUtils.init(context).getExamType(new BaseObserver<ExamTypeBean>(context) {
            @Override
            protected void onHandleSuccess(ExamTypeBean bean) {
                if (isViewAttached())
                    getView().showExamTypeList(bean);
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override
    public void getExamTypeList(String token) {
        // The token overload answers with grouped types wrapped in BaseBean.
        RequestUtils.init(context).getExamType(token, new BaseObserver<BaseBean<List<NewExamTypeBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<NewExamTypeBean>> bean) {
                if (!isViewAttached())
                    return;
                // Null data and an empty list both go to showNoData, so showNewExamTypeList always
                // receives at least one group.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    getView().showNoData();
                } else {
                    getView().showNewExamTypeList(bean.getData());
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }

    @Override
    public void selectExamType(String token, String examType) {
        // The reply goes to the view untouched; recording the chosen type locally is not done
        // here.
        RequestUtils.init(context).getExamTypeUpdate(token, examType, new BaseObserver<UpdateExamTypeBean>(context) {
            @Override
            protected void onHandleSuccess(UpdateExamTypeBean bean) {
                if (isViewAttached())
                    getView().showSelectResult(bean);
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached())
                    getView().dataFailed(code, message);
            }

            @Override
            protected void onHandleError(String message) {
                if (isViewAttached())
                    getView().dataError(message);
            }
        });
    }
}
