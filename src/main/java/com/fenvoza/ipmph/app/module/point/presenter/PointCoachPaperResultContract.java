/*
 * Declares the contract for a paper result screen. Its presenter loads one paper's review data,
 * and its view gets the review bean plus an isNoExercise flag that is true only when decrypted
 * questions were saved.
 */
package com.fenvoza.ipmph.app.module.point.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;

public class PointCoachPaperResultContract {

    public interface IPointCoachPaperResultView extends BaseMVPView {
        void getPointCoachClassData(PointCoachClassBean pointCoachClassBean, boolean isNoExercise);
    }

    public interface IPointCoachPaperResultPresenter extends MVPPresenter<IPointCoachPaperResultView> {
        void getPointCoachClassData(String username, String token, String courseId, String classId, String paperId, Boolean status);
    }

}
