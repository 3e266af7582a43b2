/*
 * Pairs a view that receives a directory list wrapped in BaseBean with a presenter that fetches
 * that list from a user id, a record id and a phone number.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;

public interface ReportMicPointContract {


    /**
     * The whole BaseBean reaches the view, wrapper and list together.
     */
    public interface IReportMicPointView extends BaseMVPView {

        /**
         * 得到目录列表
         * @param catalogBean
         */
        void showExaminationOrMicPoint(BaseBean<List<DirectorysBean>> catalogBean);

    }

    public interface IReportMicPointPresenter extends MVPPresenter<IReportMicPointView> {
        /**
         * 获取举报目录
         * @param recordId 试卷记录ID或章节目录ID
         */
        void getReportCatalog(String userId,String recordId,String phoneNumber);
    }

}
