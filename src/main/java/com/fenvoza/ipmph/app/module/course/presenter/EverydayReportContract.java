/*
 * Pairs each of the four presenter requests, all taking a userId, with the view callback that
 * receives its result, while failures reach the view through the dataFailed and dataError methods
 * that the presenter calls on BaseMVPView.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.EverydayReportBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.StageBean;
import com.fenvoza.ipmph.app.bean.StageListBean;

import java.util.HashMap;
import java.util.List;

/**
 * 每日战报
 *
 */

public interface EverydayReportContract {
    interface EverydayReportPresenter extends MVPPresenter<EverydayReportView> {

        /**
         * The report, stage and stage list requests take free-form parameter maps; this interface
         * does not fix which keys they need.
         */
        void getEverydayReport(String userId,HashMap<String, String> reportParams);

        void getStage(String userId,HashMap<String, String> params);

        void getStageList(String userId,HashMap<String, String> params);

        void getPointCoachClassData(String userId,String pointclassid,String courseid, String coachclassid, String paperId);

    }

    interface EverydayReportView extends BaseMVPView {

        void showEverydayReport(EverydayReportBean everydayReportBean);

        void showStage(StageBean stageBean);

        void showStageList(List<StageListBean> stageListBeans);

        /**
         * This is a view callback despite its getter-style name; isSave reports whether the
         * presenter stored the decrypted questions locally before calling it.
         */
        void getPointCoachClassData(PointCoachClassBean pointCoachClassBean, boolean isSave);
    }
}
