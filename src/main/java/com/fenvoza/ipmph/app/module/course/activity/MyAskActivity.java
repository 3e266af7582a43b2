/*
 * Screen where the user writes a question, with an optional title, about a course unit and sends
 * it through RelatedIssuesCommitPresenter. initView collects the session token, the user's exam
 * type and the course identifiers from the intent, and the submit click passes them to the
 * presenter along with the typed text. The presenter answers through showRelatedIssuesCommit,
 * which toasts and closes the screen, or through dataFailed or dataError. A "loginout" error code
 * goes through the Handler to a re-login dialog that is handed code 103, whose case reloads the
 * token and exam type.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.SoftKeyboardUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.course.presenter.RelatedIssuesCommitContract;
import com.fenvoza.ipmph.app.module.course.presenter.RelatedIssuesCommitPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class MyAskActivity extends BaseMVPActivity<RelatedIssuesCommitPresenter> implements RelatedIssuesCommitContract.IRelatedIssuesCommitView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    String type;

    String subjectID;

    String courseUnitId;

    String unitId;

    String courseId;

    String courseName;

    String unitName;

    UserInfo userInfo;

    /**
     * examType and token are read in initView and read again in case 103, so a submit after
     * re-login sends the refreshed values.
     */
    String examType;

    String token;
    @BindView(R.id.module_ac_my_ask_coach_rl)
    RelativeLayout moduleAcMyAskCoachRl;
    @BindView(R.id.module_ac_my_ask_et)
    EditText moduleAcMyAskEt;
    @BindView(R.id.module_ac_my_ask_commit)
    TextView moduleAcMyAskCommit;
    @BindView(R.id.module_ac_my_ask_content_ll)
    LinearLayout moduleAcMyAskContentLl;
    @BindView(R.id.module_ac_my_ask_title_et)
    EditText moduleAcMyAskTitleEt;
    @BindView(R.id.module_ac_my_ask_course_name_tv)
    TextView moduleAcMyAskCourseNameTv;
    @BindView(R.id.module_ac_my_ask_course_title)
    TextView moduleAcMyAskCourseTitle;
    @BindView(R.id.module_ac_my_ask_course_rl)
    RelativeLayout moduleAcMyAskCourseRl;
    @BindView(R.id.module_my_question_coach_tv)
    TextView moduleMyQuestionCoachTv;
    @BindView(R.id.module_my_question_coach_title_tv)
    MarqueeTextView moduleMyQuestionCoachTitleTv;

    /**
     * The field initializer runs while the activity is constructed on the main thread, so this
     * Handler binds to that thread's looper and its cases can touch fields and views directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 103://重新登录后刷新用户信息
                    // examType is taken from userInfo, so both are reloaded together with the
                    // token.
                    token = Config.getValue(MyAskActivity.this, "token");
                    userInfo =  IpmphApp.getInstance().getUser_2();
                    examType = userInfo.getExamType();
                    break;
                case 102://token失效
                    String msgs = (String) msg.obj;
                    // The dialog receives this handler and code 103, the code whose case above
                    // reloads the session values.
                    ReLoginUtils.init(MyAskActivity.this).showReLoginDialog(msgs, handler, 103);
                    break;
            }
            // Returning false lets Handler's own handleMessage run afterward; it does nothing
            // unless overridden.
            return false;
        }
    });


    @Override
    public void initView() {
        // A TextView's marquee ellipsizing scrolls only while the view is selected or focused, so
        // both title views are marked selected up front.
        moduleAcMyAskCourseNameTv.setSelected(true);
        moduleMyQuestionCoachTitleTv.setSelected(true);
        titleBar.setTitleText(getResources().getString(R.string.my_ask));
        userInfo = IpmphApp.getInstance().getUser_2();
        examType = userInfo.getExamType();
        token = Config.getValue(this, "token");
        type = getIntent().getStringExtra("type");
        subjectID = getIntent().getStringExtra("subjectID");
        unitId = getIntent().getStringExtra("unitId");
        courseId = getIntent().getStringExtra("courseId");
        courseUnitId = getIntent().getStringExtra("courseUnitId");
        courseName = getIntent().getStringExtra("courseName");
        unitName = getIntent().getStringExtra("unitName");

        // The literal string "null" also counts as absent. For example, a courseName of "null"
        // hides the whole course row instead of showing that text.
        if (!StringUtil.isEmpty(courseName) && !"null".equals(courseName)) {
            moduleAcMyAskCourseNameTv.setText(courseName);
        } else {
            moduleAcMyAskCourseRl.setVisibility(View.GONE);
        }
        // unitName is set without that check, so a missing extra leaves the coach title blank,
        // because setText treats null as empty text.
        moduleMyQuestionCoachTitleTv.setText(unitName);
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_my_ask;
    }


    public void initListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    @OnClick(R.id.module_ac_my_ask_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_ac_my_ask_commit:
                SoftKeyboardUtil.hideSoftKeyboard(MyAskActivity.this);
                // Only the body is required. The title is sent as typed and may be empty.
                if (TextUtils.isEmpty(moduleAcMyAskEt.getText().toString())) {
                    ToastUtil.show(MyAskActivity.this, "提问内容不能为空");
                }else{
                    // Arguments go in the order token, title, body, exam type, subject, course,
                    // course unit. The outcome comes back through the callbacks below.
                    presenter.getRelatedIssuedCommit(token, moduleAcMyAskTitleEt.getText().toString(), moduleAcMyAskEt.getText().toString(), examType, subjectID, courseId, courseUnitId);
                }
                break;
        }
    }

    @Override
    protected RelatedIssuesCommitPresenter createPresenter() {
        return new RelatedIssuesCommitPresenter();
    }

    @Override
    public void showRelatedIssuesCommit(BaseBean baseBean) {
        ToastUtil.show(this, baseBean.getMessage());
        // On success the screen closes right after the toast, so the server's message appears over
        // the previous screen.
        finishThisActivity();
    }


    @Override
    public void dataFailed(String errcode, String errmsg) {
        // For "loginout" the message gets what 102, and its obj carries the error text for the
        // re-login dialog. For any other code the text is toasted here, and the message is still
        // sent with what left at 0, which no case handles.
        Message message = handler.obtainMessage();
        message.obj = errmsg;
        if (TextUtils.equals("loginout", errcode)) {
            message.what = 102;
        } else {
            ToastUtil.show(this, errmsg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String errmsg) {
        ToastUtil.show(this, errmsg);
    }
}
