/*
 * Pairs the view and presenter interfaces for a teaching point screen that lists point data and
 * opens practice papers. For a paper, the view receives the PaperBean plus an issave flag saying
 * whether decrypted questions were stored locally.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PointData;

public class TeachPointContract {
    public interface ITeachPointView extends BaseMVPView{
        void showTeachPoint(BaseBean<PointData> baseBean);

        void showPracticePaper(PaperBean paper,boolean issave);
    }

    public interface ITeachPointPresenter extends MVPPresenter<ITeachPointView>{
        void getTeachPoint(String UserName,String StagePhaseID,String PeriodID,String SubjectID,String ID);

        void getNewDownLoadPaperData(String UserName,String PaperID, String Type, String StagePhaseID, String PeriodID, String SubjectID,String DataSourceID,String ID, String IsDemo, String From);
    }
}
