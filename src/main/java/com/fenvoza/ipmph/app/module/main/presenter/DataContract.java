/*
 * A presenter requests one page of study materials for an exam type, and the view receives that
 * single page still inside its BaseBean wrapper, not a full list.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ProFileDownLoadBean;

import java.util.List;

/**
 * Contract for the study materials download screen: one paged list request and its result.
 */
public interface DataContract {
    interface IDataPresenter extends MVPPresenter<IDataContractView> {
        /**
         * Index and size are strings passed through as given, so the caller keeps track of which
         * page to ask for next.
         */
        void getProfileList(String examType, String pageIndex, String pageSize);
    }

    interface IDataContractView extends BaseMVPView {
        void showDataList(BaseBean<List<ProFileDownLoadBean>> bean);
    }
}
