/*
 * Declares the contract for a past-paper list. The presenter fetches paper lists page by page and
 * downloads either a single paper or an everyday paper. The view receives a page of PaperBean
 * entries, a no-more-data signal, or the downloaded bean with an isNoExercise flag.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.EverydayPaperBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;

import java.util.List;

public class PointCoachPastPaperContract {

    public interface IPointCoachPastPaperView extends BaseMVPView {
        void getPointCoachPastPaperData(List<PaperBean> paperBeans);
        void showNoMoreData();

        /**
         * Same shape as the review callback in PointCoachClassContract: the bean plus the
         * isNoExercise flag.
         */
        void afterDownloadPaper(PointCoachClassBean bean, boolean isNoExercise);

        void afterDownloadEverydayPaper(EverydayPaperBean bean, boolean isNoExercise);
    }

    public interface IPointCoachPastPaperPresenter extends MVPPresenter<IPointCoachPastPaperView> {
        void getPointCoachPastPaperData(String username, String token, String courseId, String classId, int page);

        void downloadPaper(String username, String token, String courseId, String classId, String paperId,Boolean status);

        /**
         * Takes only a class name and a user id, with no token or course id.
         */
        void downloadEverydayPaper(String className, String userId);

        void getExerciseClassDonePaperList(String username, String token, String courseId, String classId, int page);
    }

}
