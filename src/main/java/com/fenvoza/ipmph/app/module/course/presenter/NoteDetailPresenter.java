/*
 * Loads a page of notes and saves a note, handing each BaseBean response to the attached
 * INoteDetailView without unwrapping it. Both calls pass every caller argument straight through to
 * RequestUtils, and failures and errors from either call go to dataFailed and dataError.
 */
package com.fenvoza.ipmph.app.module.course.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;

import java.util.List;

/**
 * 笔记详情
 *
 */
public class NoteDetailPresenter extends BaseMVPPresenter<NoteDetailContract.INoteDetailView> implements NoteDetailContract.INoteDetailPresenter {

    @Override
    public void getCheckNoteRes(String username, String kpointId, String studyId, String userNoteId, String pageSize, String pageIndex) {
        // pageSize and pageIndex are strings passed unchanged, so the caller decides which page to
        // load; this presenter keeps no page count.
        RequestUtils.init(context).getCheckNote(username, kpointId, studyId, userNoteId, pageSize, pageIndex, new BaseObserver<BaseBean<List<CheckNoteBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<CheckNoteBean>> bean) {
                if (isViewAttached()) {
                    getView().showCheckNoteRes(bean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }

    @Override
    public void getSaveNoteRes(String projectId, String studyId, String userNoteId, String momentId, String content, String anonymousFlag, String kpointId, String username) {
        // The eight arguments go to getSavaNoteRes in the same order as in this method's
        // signature, so a parameter that is added or moved must change in both places.
        RequestUtils.init(context).getSavaNoteRes(projectId, studyId, userNoteId, momentId, content, anonymousFlag, kpointId, username, new BaseObserver<BaseBean>(context) {
            @Override
            protected void onHandleSuccess(BaseBean bean) {
                if (isViewAttached()) {
                    // The save response is a BaseBean with no payload type, so the view sees only
                    // the wrapper.
                    getView().showSaveNoteRes(bean);
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().dataFailed(errorCode, errorMsg);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                if (isViewAttached()) {
                    getView().dataError(msg);
                }
            }
        });
    }
}
