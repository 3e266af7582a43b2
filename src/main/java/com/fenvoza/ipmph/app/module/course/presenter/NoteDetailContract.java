/*
 * Declares the note detail contract, in which one request pages through notes by username,
 * kpointId, studyId and userNoteId, another saves a note's content with an anonymousFlag, and the
 * view receives each response as a whole BaseBean.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;

import java.util.List;

/**
 * 笔记详情
 *
 */

public interface NoteDetailContract {
    interface INoteDetailPresenter extends MVPPresenter<INoteDetailView> {

        void getCheckNoteRes(String username, String kpointId, String studyId, String userNoteId, String pageSize, String pageIndex);

        void getSaveNoteRes(String projectId, String studyId, String userNoteId, String momentId, String content, String anonymousFlag, String kpointId, String username);
    }

    interface INoteDetailView extends BaseMVPView {

        void showCheckNoteRes(BaseBean<List<CheckNoteBean>> result);

        void showSaveNoteRes(BaseBean result);
    }
}
