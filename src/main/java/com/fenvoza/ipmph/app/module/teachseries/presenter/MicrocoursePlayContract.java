/*
 * Declares the two requests a micro-course player makes and the two view callbacks that carry
 * their results back to it.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;

/**
 * Contract between the micro-course player and MicroCoursePlayPresenter: the play data of a
 * point's micro course, and the upload of the play position.
 */
public class MicrocoursePlayContract {
    public interface IMicroCoursePlayView extends BaseMVPView {
        /**
         * The view receives the whole BaseBean wrapper, so it must check getData() for null
         * itself.
         */
        void showPlayData(BaseBean<CourseVideoBean> baseBean);

        void showSavePositionRes(String message);
    }

    public interface IMicroCoursePlayPresenter extends MVPPresenter<IMicroCoursePlayView> {
        void getMicroPlayData(String UserName, String CatalogID, String StagePhaseID, String PeriodID, String SubjectID, String PointID);

        /**
         * Every value is a String matched by position, the play schedule and the speed included.
         */
        void getSendPosition(String UserName, String PointID, String CatalogID, String PlaySchedule, String PlaySpeed, String StagePhaseID, String PeriodID, String SubjectID, String PaperID, String DataSourceID);
    }
}
