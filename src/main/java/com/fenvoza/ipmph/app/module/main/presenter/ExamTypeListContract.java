/*
 * Declares the view and presenter of the exam type screens as nested interfaces of a plain class.
 * The flat list needs no token, while the grouped list and the choice need the user's token. Each
 * request answers through one show method of the view, or through the failure methods of
 * BaseMVPView.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.NewExamTypeBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;

import java.util.List;

/**
 * Contract of the exam type screens (NewExamTypeActivity, ExamTypeListActivity): load the exam
 * types and choose one for the signed-in user.
 */
public class ExamTypeListContract {

    public interface IExamTypeListView extends BaseMVPView {
        /** The flat list of all exam types (ExamTypeListActivity). */
        void showExamTypeList(ExamTypeBean examTypeBean);

        /** The exam types in groups (NewExamTypeActivity). */
        void showNewExamTypeList(List<NewExamTypeBean> list);

        /** The server accepted the chosen exam type. */
        void showSelectResult(UpdateExamTypeBean updateExamTypeBean);

        /** The grouped list came back empty. */
        void showNoData();
    }

    public interface IExamTypeListPresenter extends MVPPresenter<IExamTypeListView> {
        /**
         * The presenter answers this one through showExamTypeList.
         */
        void getExamTypeDatas();

        /**
         * The presenter answers through showNewExamTypeList, or through showNoData when the list
         * is null or empty.
         */
        void getExamTypeList(String token);

        /**
         * The presenter answers through showSelectResult once the server accepts the choice.
         */
        void selectExamType(String token, String examType);
    }
}
