/*
 * Contract for a point's catalog, detail, report catalog and download list, and for uploading
 * study progress. Presenter requests combine course, separate-course, class, point and paper ids
 * with type fields, and several also take a basicType and a token. The view has one callback per
 * payload shape: a BaseBean holding a CourseVideoCatalogBean, one holding a single DirectorysBean,
 * two holding lists of DirectorysBean, and a plain String for upload results.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseVideoCatalogBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;

public interface ExaminationOrMicPointContract {


    interface IExaminationOrMicPointView extends BaseMVPView {
        void showExaminationOrMicPoint(BaseBean<CourseVideoCatalogBean> result);

        void showPointDetail(BaseBean<DirectorysBean> result);

        /**
         * Report catalogs and download lists share the same List<DirectorysBean> payload type, so
         * their entries have the same structure.
         */
        void showReportCatalog(BaseBean<List<DirectorysBean>> result);

        void showDownloadList(BaseBean<List<DirectorysBean>> result);

        /**
         * Unlike the other callbacks, this one receives a raw String rather than a BaseBean, so
         * reading any status from it is left to the view.
         */
        void showUploadcheduleRes(String result);
    }

    /**
     * getUploadSchedule takes all fifteen values as Strings, including the dates, counts, study
     * times and score, so callers must format numbers and dates before the call.
     */
    interface IExaminationOrMicPointPresenter extends MVPPresenter<IExaminationOrMicPointView> {
        /**
         * 获取某一考点的视频列表信息、真题课程（测验、考试也为对应的真题列表信息）
         *
         * @param courseId
         */
        void getExaminationOrMicPoint(String courseId, String sepCourseId, String classId, String pointId,String paperId,String basicType,String GWKStuToken);



        /**
         * 获取微视频,射频,考试的某一课程/试卷
         *
         * @param courseId
         * @param sepcourseId
         * @param pointId
         * @param paperId
         * @param type
         */
        void getPointDetail(String courseId, String sepcourseId, String pointId, String paperId,String type,String basicType,String GWKStuToken);

        /**
         * 获取活动考点详情
         *
         * @param pointId
         * @param paperId
         */
        void getActivityPointDetail(String courseId, String sepcourseId, String pointId, String paperId,String type);

        /**
         * 课程/试卷报告的目录结构
         */
        void getReportCatalog(String courseId, String sepcourseId, String type );

        /**
         * 课程/试卷报告点
         */
        void getReportPointDetail(String courseId, String sepcourseId);

        /**
         * 获取下载预览的列表
         *
         */
        void getDownLoadList(String courseId, String sepcourseId, String classId, String type,String typeId,String basicType,String GWKStuToken);

        /**
         * 上传考点进度
         */
        void getUploadSchedule(String diyCourseId,String course_Id,String Student_ID,String gwksttoken,
                               String TaskID,String pointID,String ContentID,String PascrID,String BeginDate,
                               String EndDate,String rightCount,String FokStudyTime,String studyTimeAlready
        ,String sumValue,String score);


    }
}
