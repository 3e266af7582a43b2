/*
 * Loads the course tree, the latest learning record, exam points and the question count for the
 * school view. Three of the requests pass their bean straight through, sending failures to
 * dataFailed and errors to dataError, and only when isViewAttached() is true. The question count
 * request instead unpacks a JSON object into an int and sends most failures to
 * showQuestionNumFailed. The presenter declares no fields, so its calls have no required order.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;

public class MySchoolPresenter extends BaseMVPPresenter<MySchoolContract.IMySchoolView> implements MySchoolContract.IMySchoolPresenter {
    /**
     * The course tree arrives as a CourseBean, the same type as exam points, so the view can tell
     * the two apart only by which show method is called.
     */
    @Override
    public void getCourseTree(String userId) {
        RequestUtils.init(context).getMyCourseTree(userId, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean bean) {
                if (isViewAttached()) {
                    getView().showMyCourseTree(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getLastRecords(String userId) {
        RequestUtils.init(context).getLastRecord(userId, new BaseObserver<LearnRecordsBean>(context) {
            @Override
            protected void onHandleSuccess(LearnRecordsBean bean) {
                if (isViewAttached()) {
                    getView().showLastRecords(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Both ids are forwarded as given. The CourseBean result goes to showExamPoint, separately
     * from the course tree.
     */
    @Override
    public void getExamPoint(String courseId, String pointId) {
        RequestUtils.init(context).getExamPoint(courseId, pointId, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean bean) {
                if (isViewAttached()) {
                    getView().showExamPoint(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    @Override
    public void getQuestionNum(String userId, String courseId) {
        RequestUtils.init(context).getQuestionNum(userId, courseId, new BaseObserver<BaseBean<JsonObject>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<JsonObject> bean) {
                // The count starts at 0, so a response with no data or no Counts key still reaches
                // the view as 0 instead of being skipped. For example, data {"Counts":12} yields
                // 12 and data {} yields 0.
                int questionNum = 0;
                if (bean.getData() != null && bean.getData().has("Counts")) {
                    // getAsInt expects a numeric value. If bean.getData() is null, the count
                    // stays at 0 and this line does not run.
                    questionNum = bean.getData().get("Counts").getAsInt();
                }

                // The count is worked out before the attachment check, so parsing runs even when
                // no view is attached; only the delivery is skipped.
                if (isViewAttached()) {
                    getView().showQuestionNum(questionNum);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    // Only the code "loginout" goes to dataFailed, the same handler the other
                    // requests use. Any other code, such as "500", shows its message through
                    // showQuestionNumFailed instead.
                    if (TextUtils.equals("loginout", code)) {
                        getView().dataFailed(code, message);
                    } else {
                        getView().showQuestionNumFailed(message);
                    }
                }
            }

            // Errors here never reach dataError. The error string goes to showQuestionNumFailed,
            // the same as failures whose code is not "loginout".
            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().showQuestionNumFailed(error);
                }
            }
        });
    }
}
