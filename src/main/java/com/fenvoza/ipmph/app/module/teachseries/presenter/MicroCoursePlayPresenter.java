/*
 * Handles two micro-course video requests: loading play data for a point, and uploading the
 * current play position and speed. Both go through RequestUtils with a BaseObserver whose success,
 * failure and error callbacks reach the view only while it is attached. The two requests share the
 * same dataFailed and dataError methods, so those callbacks alone do not tell the view which
 * request failed.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;

public class MicroCoursePlayPresenter extends BaseMVPPresenter<MicrocoursePlayContract.IMicroCoursePlayView>
        implements MicrocoursePlayContract.IMicroCoursePlayPresenter{

    @Override
    public void getMicroPlayData(String UserName, String CatalogID, String StagePhaseID, String PeriodID, String SubjectID, String PointID) {
        // showPlayData receives the whole BaseBean wrapper, not just its CourseVideoBean, so the
        // view reads the payload and any status fields itself.
        RequestUtils.init(context).getPointPlay(UserName, CatalogID, StagePhaseID, PeriodID, SubjectID, PointID, new BaseObserver<BaseBean<CourseVideoBean>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<CourseVideoBean> baseBean) {
                if (isViewAttached())
                    getView().showPlayData(baseBean);
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                if (isViewAttached())
                    getView().dataFailed(code, msg);
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached())
                    getView().dataError(msg);
            }
        });
    }

    @Override
    public void getSendPosition(String UserName, String PointID, String CatalogID, String PlaySchedule, String PlaySpeed, String StagePhaseID, String PeriodID,String SubjectID,String PaperID,String DataSourceID) {
        // PlaySchedule and PlaySpeed are sent as strings along with the identifying IDs. Of the
        // reply, only its message text is passed on.
        RequestUtils.init(context).getPointPlayUploadSchedule(UserName, PointID, CatalogID, PlaySchedule, PlaySpeed, StagePhaseID, PeriodID, SubjectID,PaperID,DataSourceID,new BaseObserver<BaseBean>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBean s) {
                        if (isViewAttached())
                            getView().showSavePositionRes(s.getMessage() + "");
                    }

                    @Override
                    protected void onHandleFail(String code, String msg) {
                        if (isViewAttached())
                            getView().dataFailed(code, msg);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        if (isViewAttached())
                            getView().dataError(msg);
                    }
                });

    }


}
