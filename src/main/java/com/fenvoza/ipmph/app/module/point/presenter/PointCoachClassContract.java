/*
 * Declares the point class screen's contract. The presenter loads one paper's review data and the
 * class status, and the view receives the review bean with an isNoExercise flag, or the status
 * BaseBean.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;

public class PointCoachClassContract {
    public interface IPointCoachClassView extends BaseMVPView {
        void getPointCoachClassData(PointCoachClassBean pointCoachClassBean, boolean isNoExercise);

        void gettPointClassStatusData(BaseBean<PointClassStatusBean.DataBean> pointClassStatusData);
    }

    public interface IPointCoachClassPresenter extends MVPPresenter<IPointCoachClassView> {
        /**
         * The implementation sends the fifth argument to the server as the paper id.
         */
        void getPointCoachClassData(String username, String token, String courseId, String classId, String pointId, Boolean status);

        void getPointClassStatusData(String username, String token, String courseId, String classId);
    }
}
