/*
 * Declares the class-detail view and presenter. The presenter loads class details, downloads a
 * practice paper, checks whether a paper may be used and uploads video progress. The view has one
 * result callback per request, plus its own failure callback for the paper check.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ClassDetailBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;

public interface ClassDetailContract {


    interface IClassDetailView extends BaseMVPView {
        void showClassDetail(ClassDetailBean classDetailBean);

        void showPracticePaper(PaperBean paperBean);

        void afterVerifyPaperIsUsed(BaseBean<PaperUsedResultBean> result);
        /**
         * Takes only a message, so a caller handling this failure receives no error code, unlike
         * dataFailed.
         */
        void onVerifyPaperIsUsedFailed(String msg);

        void showbatchUploadVideoSchedule(BaseBean baseBean);
    }

    interface IClassDetailPresenter extends MVPPresenter<IClassDetailView> {
        void getClassDetail(String userId, String productId, String roleId,String code);

        void getNewDownLoadPaperData(String userID, String ProductID,
                                     String PaperID, String token, String classSpaceID, String roleID,
                                     String RelationID, String PeriodClassID, String StartTime, String EndTime);

        void verifyPaperCanUse(String productId, String roleId, String userId, String code);

        void batchUploadVideoSchedule(String classSpaceId,String roleID,String schedule);
    }
}
