/*
 * Pairs the view and presenter interfaces for a point's other resources: the presenter takes
 * point, user and catalog identifiers, and the view receives PointData in a BaseBean.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PointData;

public class OtherResourceContract {
    public interface IOtherResView extends BaseMVPView{
        void showOtherResData(BaseBean<PointData> baseBean);
    }

    public interface IOtherPresenter extends MVPPresenter<IOtherResView>{
        void getOtherResData(String PointID, String UserName, String CatalogID,String StagePhaseID,String PeriodID);
    }
}
