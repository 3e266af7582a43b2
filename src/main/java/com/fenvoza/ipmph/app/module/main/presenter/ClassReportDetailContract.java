/*
 * Declares the class-report view and presenter. One request fetches a report detail by product and
 * role, another fetches a user ranking, and each result has its own view callback.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ActivityReportDetailBean;
import com.fenvoza.ipmph.app.bean.ActivityReportRankingBean;

import java.util.List;

public interface ClassReportDetailContract {

    interface IClassReportDetaiView extends BaseMVPView {

        void showClassReportDetail(ActivityReportDetailBean bean);

        /**
         * The ranking arrives as a list wrapped in BaseBean, while the report detail arrives as a
         * bare bean.
         */
        void showUserRanking(BaseBean<List<ActivityReportRankingBean>> beans);
    }


    interface IClassReportDetailPresenter extends MVPPresenter<IClassReportDetaiView>{

        void getClassReportDetail(String productId, String roleId);

        void getUserRanking(String action,String productId,String userId);

    }
}
