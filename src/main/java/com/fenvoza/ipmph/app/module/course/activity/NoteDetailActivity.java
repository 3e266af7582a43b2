/*
 * Loads the note for one course unit into an editor and saves the edited text back. initView reads
 * six ids from the intent, then asks the presenter for the unit's notes. showCheckNoteRes fills
 * the editor and settles noteId, which the save request later reuses. A loginout failure goes
 * through the handler to a re-login dialog, after which the note is fetched again but not saved.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.module.course.presenter.NoteDetailContract;
import com.fenvoza.ipmph.app.module.course.presenter.NoteDetailPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.List;

/**
 * 功能：笔记详情，查看并修改一个单元的笔记（extras noteId, courseId, unitId, classId, activityId, orgFlag）
 */
public class NoteDetailActivity extends BaseMVPActivity<NoteDetailContract.INoteDetailPresenter> implements NoteDetailContract.INoteDetailView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.note_detail_et)
    EditText noteDetailEt;
    @BindView(R.id.note_detail_save_tv)
    TextView noteDetailSaveTv;

    private String token;
    /**
     * Each id falls back to an empty string when its extra is missing, so requests never carry a
     * null id. noteId may later be replaced by showCheckNoteRes.
     */
    private String noteId, courseId, unitId, classId, activityId, orgFlag;

    @Override
    protected NoteDetailContract.INoteDetailPresenter createPresenter() {
        return new NoteDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_note_detail;
    }

    @Override
    public void initView() {
        token = Config.getValue(this, "token");
        noteId = extra("noteId");
        courseId = extra("courseId");
        unitId = extra("unitId");
        classId = extra("classId");
        activityId = extra("activityId");
        orgFlag = extra("orgFlag");
        titleBar.setTitleText(getString(R.string.note_detail_title));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
        showLoadingDialog(true, "");
        presenter.getCheckNoteRes(token, courseId, unitId, classId, activityId, orgFlag);
    }

    /**
     * Returns the named string extra, or an empty string when StringUtil.isNull reports it
     * missing.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return StringUtil.isNull(value) ? "" : value;
    }

    @Override
    public void showCheckNoteRes(BaseBean<List<CheckNoteBean>> result) {
        dismissLoadingDialog();
        // With no data, the editor stays as it was and noteId keeps its value from the intent.
        if (result.getData() == null) {
            return;
        }
        // Takes the first note when noteId is empty, otherwise the note whose id matches. Example:
        // with notes 5 and 7 and an empty noteId, noteId becomes "5" and note 5 is shown; with
        // noteId "7", the loop passes 5 and shows 7. If nothing matches, the editor stays empty.
        for (CheckNoteBean note : result.getData()) {
            if (StringUtil.isNull(noteId) || noteId.equals(String.valueOf(note.getNoteID()))) {
                noteId = String.valueOf(note.getNoteID());
                // The stored note passes through OthersUtils.delHTMLTag before editing, so a save
                // sends back the text as the editor holds it after that step.
                noteDetailEt.setText(OthersUtils.delHTMLTag(note.getNote()));
                return;
            }
        }
    }

    @Override
    public void showSaveNoteRes(BaseBean result) {
        dismissLoadingDialog();
        ToastUtil.show(this, result.getMessage() + "");
        // Every save answer that reaches here shows the server message and closes the screen.
        finishThisActivity();
    }

    @OnClick(R.id.note_detail_save_tv)
    public void onClick(View view) {
        String note = noteDetailEt.getText().toString().trim();
        // The limit counts the trimmed text in Java chars: 1000 passes, while 1001 is refused
        // without a request. An empty note is still sent.
        if (note.length() > 1000) {
            ToastUtil.show(this, "笔记字数不能超过1000字");
            return;
        }
        showLoadingDialog(true, "");
        presenter.getSaveNoteRes(token, courseId, unitId, note, noteId, classId, activityId, orgFlag);
    }

    @Override
    public void dataFailed(String status, String msg) {
        dismissLoadingDialog();
        if (TextUtils.equals("loginout", status)) {
            handler.sendMessage(handler.obtainMessage(102, msg));
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataError(String erromsg) {
        dismissLoadingDialog();
        ToastUtil.show(this, erromsg);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 102:
                    ReLoginUtils.init(NoteDetailActivity.this).showReLoginDialog((String) message.obj, handler, 103);
                    break;
                // After re-login, only the note list is requested again; an interrupted save is
                // not repeated, so the user has to tap save once more.
                case 103:
                    token = Config.getValue(NoteDetailActivity.this, "token");
                    presenter.getCheckNoteRes(token, courseId, unitId, classId, activityId, orgFlag);
                    break;
            }
            return false;
        }
    });
}
