/*
 * Pairs the view and presenter interfaces for teaching-edition books: the presenter loads books by
 * stage phase and period and batch-uploads micro-video schedules, and the view receives the book
 * list in a BaseBean.
 */
package com.fenvoza.ipmph.app.module.teachseries.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.TeachEduBooksBean;

import java.util.List;

public class TeachEduBooksContract {
    public interface ITeachEduBooksView extends BaseMVPView{
        void showTeachEduBooks(BaseBean<List<TeachEduBooksBean>> baseBean);
    }

    public interface ITeachEduBooksPresenter extends MVPPresenter<ITeachEduBooksView>{
        void getTeachEduBooks(String stagePhaseID,String periodID);

        void batchUploadMicroVideoSchedule(String userName,String pointIDs);
    }
}
