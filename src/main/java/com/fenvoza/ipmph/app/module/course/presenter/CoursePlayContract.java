/*
 * Defines the view and presenter sides of the course playback screen's MVP contract. Presenter
 * methods start loads for the live login, catalog, exercise lists, videos, notes, downloads,
 * practice papers, note saving and checking, progress upload, related questions and a cancel
 * action. View methods receive those results. The practice, Jy and point lists each have a
 * separate no-content callback. Every parameter is a String, including paging values, so callers
 * must convert numbers themselves.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;

import java.util.List;

public interface CoursePlayContract {
    interface ICoursePlayView extends BaseMVPView {
        /**
         * Receives a url and a cid for the live session login.
         */
        void showLiveLogin(String url, String cid);
        void showCatalogList(CourseCatalogBuyBean catalogBuyBean);
        void showPracticeList(BaseBean<List<PracticeBean>> list);
        void showJyList(BaseBean<List<PracticeBean>> list);
        void showPointList(BaseBean<List<PracticeBean>> list);
        void showVideoList(BaseBean<CourseVideoBean> catalogBuyBean);
        void showNoteList(CourseNotesListBean catalogBuyBean);
        void showDownloadList(BaseBean<List<DirectorysBean>> directorysBeanList);
        void showPracticePaper(PaperBean paperBean);
        void showSaveNoteRes(BaseBean catalogBuyBean);
        void showCheckNoteRes(BaseBean<List<CheckNoteBean>> catalogBuyBean);
        /**
         * The three no-content callbacks take no arguments and match showPracticeList, showJyList
         * and showPointList by name.
         */
        void showNoPractice();
        void showNoJy();
        void showNoPoint();
        /**
         * The upload result arrives as a raw string, not as a bean.
         */
        void showUploadcheduleRes(String result);
        void showDoubtsList(RelatedIssuesBean issuesBean);
    }

    interface ICoursePlayPresenter extends MVPPresenter<ICoursePlayView>{
        void getLiveLogin(String userGuid);
        void getCourseCatalogList(String token, String siteID, String courseID, String courseName, String userGuid, String columnGuid, String cert);
        void getPractice(String token, String userGuid, String sourceID, String sourceType, String columnGuid, String cert, String pager, String number);
        void getJy(String token, String userGuid, String sourceID, String sourceType, String columnGuid, String cert, String pager, String number);
        void getPoint(String token, String userGuid, String sourceID, String sourceType, String columnGuid, String cert, String pager, String number);
        void getVideoList(String token, String userGuid, String siteID, String courseID, String courseName, String columnGuid, String pager, String number);
        /**
         * Takes the same parameters, in the same order, as getVideoList.
         */
        void getVideoListPreload(String token, String userGuid, String siteID, String courseID, String courseName, String columnGuid, String pager, String number);
        void getCourseNoteList(String token, String userGuid, String columnGuid, String cert, String sourceType, String sourceID, String pager, String number);
        void getDownLoadList(String token, String userGuid, String columnGuid, String cert, String sourceID, String sourceType, String bookID);
        void getNewDownLoadPaperData(String token, String userGuid, String classGuid, String formGuid, String questionType, String showExp, String showNode, String showDiff, String classList, String return_type);
        void getSaveNoteRes(String userGuid, String ExamID, String Type, String SourceID, String Content, String ParentID, String ColumnGuid, String Cert);
        void getCheckNoteRes(String userGuid, String ExamID,String SourceID, String Type, String ColumnGuid, String Cert);
        /**
         * All fifteen parameters are Strings, so the compiler cannot catch two arguments passed in
         * the wrong order.
         */
        void getUploadSchedule(String Token,String UserGuid,String ClassID,String CourseID,String TestID,String AnswerID, String sourceID,String Anstype,String Score, String ScoreX, String ScoreY , String ScoreN ,String SpendSecond,String Cert, String ColumnGuid);
        void getCourseDoubts(String token, String userGuid,String examGuid, String resourceTypeID, String resourceID, String appID, String pager, String number);
        /**
         * No view callback in this contract is named for this action.
         */
        void videoNewCancle(String UserGuid,String ColumnGuid,String Type,String TypeID);

    }
}
