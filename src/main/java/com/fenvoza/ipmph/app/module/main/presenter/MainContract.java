/*
 * Declares everything the home page asks of its presenter and every kind of result its view can
 * show. The view has one show method per kind of result, paired by name with the requests, for
 * example getBanner with showBanner and the four news requests with their four show methods.
 * Privacy text has two outcomes: the PrivacyBean show methods, or showNoPrivacy with a string that
 * tells which request came back empty. Requests are independent of one another, and most take the
 * user id.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.BannerBaen;
import com.fenvoza.ipmph.app.bean.ClassBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.bean.PrivacyBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;

/**
 * Contract for the home page: exam types, recommended courses, the news blocks, banner, learning
 * records, privacy consent and the unread-message badge.
 */
public interface MainContract {
    interface IMainPresenter extends MVPPresenter<IMainView> {

        void getExamTypeDatas();

        /**
         * Unlike ExamTypeListContract.selectExamType, this variant takes a user id instead of a
         * token.
         */
        void selectExamType(String examTypeId, String userId);

        void getLastRecords(String userId);

        /**
         * Status, page index and page size are passed as strings.
         */
        void getMyClass(String userId, String status, String pageIndex, String pageSize);

        void getMyCourse(String userId);

        void getRecommendCourseDatas(String value1, String value2, String value3, String value4, String value5, String value6, String value7);

        void getHomeNewsList(String userId);

        void getExamNewsList(String userId);

        void getDailyNewsList(String userId);

        void getSharingNewsList(String userId);

        void getBanner();

        void getSignRes(String userId);

        void getPrivacy();

        void getUpdatePrivacy();

        /**
         * The only request here that needs both the user id and the token.
         */
        void getUnReadMessageCount(String userId, String token);

        void getPointNews(String userId);
    }

    interface IMainView extends BaseMVPView {

        void showExamTypeList(ExamTypeBean bean);

        void showSelectResult(UpdateExamTypeBean bean);

        void showLastRecords(LearnRecordsBean bean);

        void showMyClassList(ClassBean bean);

        void showMyCourseList(CourseBean bean);

        void showRecommendCourseList(CourseBean bean);

        void showHomeNews(NewsInfoBean bean);

        void showExamNews(NewsInfoBean bean);

        void showDailyNews(NewsInfoBean bean);

        void showShareNews(NewsInfoBean bean);

        void showPointNews(NewsInfoBean bean);

        void showBanner(BannerBaen bean);

        /**
         * The sign result comes as a bare string rather than a bean.
         */
        void showSignRes(String s);

        void showPrivacyInfo(PrivacyBean bean);

        void showPrivacyUpdateInfo(PrivacyBean bean);

        /**
         * Gets "noPrivacy" or "updatePrivacy" when the privacy request found no text.
         */
        void showNoPrivacy(String s);

        void showUnReadMessageCount(UnReadMessageBean bean);
    }
}
