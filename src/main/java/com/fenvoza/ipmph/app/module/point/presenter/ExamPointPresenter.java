/*
 * Requests one exam point through RequestUtils and passes the outcome to the attached view. A
 * CourseBean goes to showExamPoint, a failure flag and message go to dataFailed, and an error code
 * goes to dataError.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseBean;

public class ExamPointPresenter extends BaseMVPPresenter<ExamPointContract.IExamPointView> implements ExamPointContract.IExamPointPresenter {



    @Override
    public void getExamPoint(String courseId, String pointID) {
        RequestUtils.init(context).getExamPoint(courseId, pointID, new BaseObserver<CourseBean>(context) {


            @Override
            protected void onHandleSuccess(CourseBean result) {
                // Each callback first checks isViewAttached, so no result reaches a view that
                // detached while the request was running.
                if (isViewAttached()) {
                    getView().showExamPoint(result);
                }
            }

            @Override
            protected void onHandleFail(String flag, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(flag, msg);
                }
            }

            @Override
            protected void onHandleError(String code) {
                if (isViewAttached()) {
                    getView().dataError(code);
                }
            }
        });
    }


}
