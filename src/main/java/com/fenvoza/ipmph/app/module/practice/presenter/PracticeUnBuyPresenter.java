/*
 * Implements the practice presenter by forwarding each call to a RequestUtils request built from
 * the presenter's context, with an anonymous BaseObserver handling the reply. A success goes to
 * the view's matching show method, a failure with a code goes to dataFailed, and any other error
 * goes to dataError. Each callback first checks isViewAttached, so a reply that arrives after the
 * view has detached is dropped instead of reaching a missing view. The three methods share only
 * the context and the attached view, and can be called in any order or overlap.
 */
package com.fenvoza.ipmph.app.module.practice.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;

public class PracticeUnBuyPresenter extends BaseMVPPresenter<PracticeUnBuyContract.IPracticeUnBuyView> implements PracticeUnBuyContract.IPracticeUnBuyPresenter {
    @Override
    public void getPracticeUnBuy(String siteId, String studentId, String paperId) {
        // Arguments pass through unchanged with no checks here, so null or empty ids reach the
        // request as given.
        RequestUtils.init(context).getUnBuyPracticeData(siteId, studentId, paperId, new BaseObserver<CoursewareBean>(context) {
            @Override
            protected void onHandleSuccess(CoursewareBean result) {
                if (isViewAttached()){
                    getView().showUnBuyPractice(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()){
                    getView().dataFailed(code,msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getRecommendCourse(String classId, String studentId, String pageIndex, String pageSize, String searchName, String isShow, String siteId) {
        // The seven arguments keep their declared order, so the paging values pageIndex and
        // pageSize and the flag isShow stay strings all the way to the request.
        RequestUtils.init(context).getRecommendCourse(classId, studentId, pageIndex, pageSize, searchName, isShow, siteId, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean result) {
                if (isViewAttached()){
                    getView().showRecommendCourse(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()){
                    getView().dataFailed(code,msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getExamCourseData(String classId,String examId) {
        // Unlike the other two fetches, its result goes to showExamCourseData, even though it
        // shares the CoursewareBean type with getPracticeUnBuy.
        RequestUtils.init(context).getExamCourse(classId,examId, new BaseObserver<CoursewareBean>(context) {
            @Override
            protected void onHandleSuccess(CoursewareBean result) {
                if (isViewAttached()){
                    getView().showExamCourseData(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()){
                    getView().dataFailed(code,msg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()){
                    getView().dataError(msg);
                }
            }
        });
    }
}
