package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

/**
 * 选课中心 presenter层
 */
public class SelectCourseCenterPresenter extends BaseMVPPresenter<SelectCourseCenterContract.ISelectCourseCenterView> implements SelectCourseCenterContract.ISelectCourseCenterPresenter {

    /**
     * 获取推荐课程列表数据
     *
     * @param packageIDs  要查询的专业IDs
     * @param keywords    搜索关键字 （可为空）
     * @param beginCount  开始条数
     * @param length      偏移量（请求条数）
     * @param token       token
     * @param userChannel 渠道
     * @param userId      用户id
     */
    @Override
    public void getRecommendCourseDatas(String packageIDs, String keywords, String beginCount, String length, String token, String userChannel, String userId) {
        // The request is asynchronous, so the view may have been detached by the time a callback
        // runs; every callback checks isViewAttached() before touching getView().
        RequestUtils.init(context).getRecommendCourse(packageIDs, keywords, beginCount, length, token, userChannel, userId, new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean result) {
                // A result arriving after the view is gone is dropped silently rather than
                // delivered later.
                if (isViewAttached()) {
                    getView().showRecommendCourseList(result);
                }
            }

            // A fail carries a server code and message, while an error below carries only a code;
            // the view gets each through a separate method.
            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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

    /**
     * 获取未读消息数量
     *
     * @param userName 用户名
     * @param userId   用户id
     */
    @Override
    public void getUnReadMessageCount(String userName, String userId) {
        // Same attach check pattern as the course request; failures share dataFailed and dataError
        // with the course list, so the view cannot tell which request failed from the call alone.
        RequestUtils.init(context).getHomeUnReadMessageCount(userName, userId, new BaseObserver<UnReadMessageBean>(context) {
            @Override
            protected void onHandleSuccess(UnReadMessageBean result) {
                if (isViewAttached()) {
                    getView().showUnReadMessageCount(result);
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached()) {
                    getView().dataFailed(code, msg);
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
