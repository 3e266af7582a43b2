/*
 * Pairs a presenter that loads a class review plan and fetches a practice paper with a view that
 * receives each result. The plan is keyed by product and role, and the view receives it as an
 * ActivityPlanDetailBean and the paper as a PaperBean.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ActivityPlanDetailBean;
import com.fenvoza.ipmph.app.bean.PaperBean;

/**
 * Contract for the class review-plan screen: the plan and the practice papers it opens.
 */
public interface ClassPlanDetailContract {
    interface IClassPlanDetailPresenter extends MVPPresenter<IClassPlanDetailView> {
        void getClassPlanDetail(String productId, String roleId);

        /**
         * Every argument is a string, including the start and end times, so callers format them
         * before the call.
         */
        void getNewDownLoadPaperData(String userID, String ProductID, String PaperID, String token, String classSpaceID, String roleID,
                                     String RelationID, String PeriodClassID, String StartTime, String EndTime);
    }

    interface IClassPlanDetailView extends BaseMVPView {
        void showClassPlanDetail(ActivityPlanDetailBean bean);

        void showPracticePaper(PaperBean paperBean);
    }
}
