/*
 * Declares both halves of the free-listen screen's model-view-presenter pair. The presenter
 * interface lists the requests a view can start, and the view interface lists the callbacks that
 * receive the results. In the implementation, each request ends in exactly one of these callbacks.
 * For example, getFreeUnitList feeds showFreeUnitList and getNewDownLoadPaperData feeds
 * showPracticePaper. The presenter is typed on the view through MVPPresenter<IFreeListenView>, so
 * it can only call back into this interface and what BaseMVPView adds. Every request argument is a
 * string, including ids, paging values and video times.
 */
package com.fenvoza.ipmph.app.module.freelisten.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.FreeListenCatalogBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

import java.util.List;

public interface FreeListenContract {
    /**
     * Most callbacks receive the server's BaseBean wrapper around the data. showDoubtsList and
     * showPracticePaper take the bare bean instead, and showUploadcheduleRes takes only a message
     * string, so these three get no wrapper.
     */
    interface IFreeListenView extends BaseMVPView {
        void  showFreeListenVideoList(BaseBean<CourseVideoBean> baseBean);

        void  showCheckNoteRes(BaseBean<List<CheckNoteBean>> baseBean);

        void  showSaveNoteRes(BaseBean baseBean);

        void  showPracticeList(BaseBean<List<PracticeBean>> baseBean);

        void  showJyList(BaseBean<List<PracticeBean>> baseBean);

        void  showPointList(BaseBean<List<PracticeBean>> baseBean);

        void  showDoubtsList(RelatedIssuesBean relatedIssuesBean);

        void  showFreeListenCatalog(BaseBean<FreeListenCatalogBean> baseBean);

        void showPracticePaper(PaperBean paperBean);

        /**
         * Receives only the message text of the upload response, not the bean.
         */
        void showUploadcheduleRes(String baseBean);

        void showPointDetail(BaseBean<DirectorysBean> baseBean);

        void showFreeUnitList(BaseBean<FreeUnitListBean> baseBean);

        void showFreeUnitPlayInfo(BaseBean<FreeUnitPlayInfo> baseBean);
    }

    /**
     * Callers fill the arguments in this order, and Java hands values to an implementation by
     * position, so an implementing method with differently named parameters still receives the
     * value placed in each slot here.
     */
    interface IFreeListenPresenter extends MVPPresenter<IFreeListenView> {
        void getFreeListenVideoList(String courseId, String classId, String classHourId,String lessonId);

        void getCheckNoteRes(String token, String classId, String classHourId,String resId, String lessonId,String lessonDirectoryId);

        void getSaveNoteRes(String token, String classId, String classHourId,String resId, String lessonId,String lessonDirectoryId,String note ,String time);

        /**
         * getPractice and getCourseDoubts take start and end, whereas getJy and getPoint take
         * currentPage and pageSize.
         */
        void getPractice(String token, String classId,String courseId, String lessonId,String lessonDirectoryId,String subject,String start,String end);

        void getJy(String token, String classId,String courseId, String lessonId,String lessonDirectoryId,String subject,String currentPage,String pageSize);

        void getPoint(String token, String classId,String courseId, String lessonId,String lessonDirectoryId,String subject,String currentPage,String pageSize);

        void getCourseDoubts(String token, String classId,String courseId, String lessonId,String lessonDirectoryId,String keyword,String start,String end);

        void getFreeListenCatalog(String token, String classId, String lessonId, String queryStr,String isFilterContent);

        void getNewDownLoadPaperData(String token, String classId, String lessonId, String lessonDirectoryId, String code, String portal, String testPaperId, String cardType, String practiceType, String structureId);

        void getUploadSchedule(String token, String classId, String courseId, String lessonId, String lessonDirectoryId, String lessonFileId, String startVideoTime, String endVideoTime, String maxVideoTime, String studyVideoTime, String dataSrc, String updatesSource, String videoName, String dataType, String categoryOrderID);

        void getPointDetail(String pointId, String school, String major, String subject, String token, String pageIndex, String pageSize);

        void getFreeUnitList(String courseId, String token);

        void getFreeUnitPlayInfo(String courseId, String token, String lessonDirectoryId);
    }
}
