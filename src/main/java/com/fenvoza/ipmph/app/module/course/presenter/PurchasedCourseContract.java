package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

import java.util.List;

/**
 * Contract for the purchased course screen, which shows course data, questions, notes, catalog,
 * downloads and live login.
 */
public interface PurchasedCourseContract {

    public interface IPurchasedCourseView extends BaseMVPView {


        /**
         * 显示已购买云课堂
         *
         * @param courseBean
         */
        void showPurchaseCourseData(CommonCourseBean courseBean);

        /**
         * 相关疑问
         *
         * @param relatedIssuesBean
         */
        void showDoubtsList(RelatedIssuesBean relatedIssuesBean);

        /**
         * 笔记列表
         *
         * @param courseNotesListBean
         */
        void showNoteList(CourseNotesListBean courseNotesListBean);

        /**
         * 课程目录列表
         *
         * @param courseCatalogBuyBean
         */
        void showCatalogList(CourseCatalogBuyBean courseCatalogBuyBean);

        /**
         * 获取下载列表
         *
         * @param courseCatalogBuyBean
         */
        void showDownloadList(BaseBean<List<DirectorysBean>> courseCatalogBuyBean);

        /**
         * 批量上传学习记录结果
         *
         * @param courseCatalogBuyBean
         */
        void showbatchUploadVideoSchedule(BaseBean courseCatalogBuyBean);

        /**
         * 直播登录
         */
        void showLiveLogin(String token, String id);

    }

    /**
     * Every method here answers asynchronously through the matching show method of
     * IPurchasedCourseView, or through dataFailed or dataError.
     */
    public interface IPurchaseCoursePresenter extends MVPPresenter<IPurchasedCourseView> {

        /**
         * 获取已购买云课堂数据
         *
         * @param userId   用户id
         * @param teacher  是老师主播
         * @param LessonId 直播专用
         * @param phoneNumber
         */
        void getPurchaseCourseData(String userId, String phoneNumber, String LessonId, String teacher );

        /**
         * 获取相关疑问
         *
         * @param userId        用户id
         * @param courseId      课程id
         * @param state         相关编号  全部为3
         * @param directoryId   相关目录id   章节下目录id
         */
        void getCourseDoubts(String userId, String courseId, String state, String directoryId);

        /**
         * 获取笔记列表
         *
         * @param userId        用户id
         * @param phoneNumber   手机号
         * @param courseId      课程id
         * @param startIndex
         * @param count
         * @param sort
         * @param bookId
         * @param Directoryid
         */
        void getCourseNoteList(String userId, String phoneNumber, String courseId, String startIndex, String count, String sort, String bookId, String Directoryid);


        /**
         * 获取课程目录列表
         *
         * @param courseId
         * @param userId
         * @param phoneNumber
         * @param classify        课程分类(区分 t:样题 y:样章  n:目录 Z:考试)
         * @param chapterClassify  章节分类   null
         * @param continued          是否持续   false
         * @param lessonId           lesseonId    null
         */
        void getCourseCatalogList(String courseId, String userId, String phoneNumber, String classify, String chapterClassify, String continued, String lessonId);


        /**
         * 获取下载课程目录列表
         *
         * @param courseId
         * @param userId
         * @param phoneNumber
         * @param classify        课程分类(区分 t:样题 y:样章  n:目录 Z:考试)
         * @param chapterClassify  章节分类   null
         * @param continued        是否持续   false
         * @param chapterFilter    章节过滤类别    true
         */
        void getCourseDownList(String courseId, String userId, String phoneNumber, String classify, String chapterClassify, String continued, String chapterFilter);


        /**
         * 批量上传学习记录
         * @param userId
         * @param courseId
         * @param event
         */
        void batchUploadVideoSchedule(String userId, String courseId, String event);

        /**
         * 获取聊天室登录信息
         * @param roomId
         */
        void getLiveLogin(String roomId);


    }

}
