/*
 * Shows the screen after a weekly key-point exam, with rows to continue or review the paper, check
 * past papers and open the micro course. initView copies the launch extras into fields that each
 * click and presenter callback reads. The review row either offers a purchase dialog when hasPriv
 * is "0", or shows a loading dialog and requests the paper from the presenter.
 * getPointCoachClassData then branches on the returned status: "N" reopens or downloads the paper
 * for answering, and any other value opens PointCoachPaperResultActivity with the data. The other
 * rows go to PointCoachPastPaperActivity, FreeListenActivity or CourseCatalogActivity.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassDataBean;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachClassContract;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachClassPresenter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;

/**
 * @description 每周考点考后
 */
public class PointCoachClassReviewActivity extends BaseMVPActivity<PointCoachClassContract.IPointCoachClassPresenter> implements PointCoachClassContract.IPointCoachClassView {

    private static final String TAG = "PointCoachClassReview";
    @BindView(R.id.another_main_head_center)
    TextView tvTitle;
    Handler handler;

    String courseID, classID, userName;
    String courseType;
    String hasPriv;
    String isSynchronize;
    String goodsType;
    /**
     * Read from the "PointCoach" extra but forwarded to other screens under the key
     * "pointCoachFlag".
     */
    String pointCoachFlag;
    String title;
    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.ac_point_coach_class_review_rl)
    RelativeLayout acPointCoachClassReviewRl;
    @BindView(R.id.ac_point_coach_class_check_rl)
    RelativeLayout acPointCoachClassCheckRl;
    @BindView(R.id.ac_point_coach_class_micro_course_rl)
    RelativeLayout acPointCoachClassMicroCourseRl;

    /**
     * The back button only finishes the activity; the other rows start screens, show a dialog or
     * call the presenter.
     */
    @OnClick({R.id.another_main_head_left, R.id.ac_point_coach_class_review_rl, R.id.ac_point_coach_class_check_rl, R.id.ac_point_coach_class_micro_course_rl})
    public void onClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.another_main_head_left:
                finish();
                break;
            case R.id.ac_point_coach_class_review_rl:
                // A hasPriv of "0" replaces the paper request with a purchase prompt, so no
                // loading dialog is shown on that path.
                if ("0".equals(hasPriv)) {
                    // 跳到购买
                    DialogUtils.showTwoButtonDialog(PointCoachClassReviewActivity.this,
                            getResources().getString(R.string.continue_review_txt), "去购买", "取消",
                            new OnDialogClickListener() {
                                @Override
                                public void onDialogClick(int buttonId) {
                                    // Only button id 10011 leads anywhere; any other id reported
                                    // by the dialog does nothing here.
                                    if (buttonId == 10011) {
                                        // The order page opens only when isSynchronize is exactly
                                        // "1", with courseID passed as the goods id; any other
                                        // value, including null, shows a coming-soon toast.
                                        if (StringUtil.isNotNull(isSynchronize) && "1".equals(isSynchronize)) {
                                            startActivity(new Intent(PointCoachClassReviewActivity.this, OrderDetailActivity.class).
                                                    putExtra("id", courseID + "").
                                                    putExtra("goodsType", goodsType));
                                        } else {
                                            ToastUtil.show(PointCoachClassReviewActivity.this, "敬请期待");
                                        }
                                    }
                                }
                            }, 1);
                } else {
                    showLoadingDialog(false,getResources().getString(R.string.dialog_text));
                    // The last flag is always false here, whereas the intro screen passes true for
                    // courseType "8".
                    presenter.getPointCoachClassData(userName, courseID, classID, "", "N", false);
                }
                break;
            case R.id.ac_point_coach_class_check_rl:
                // Forwards every launch field, with pointCoachFlag under the "pointCoachFlag" key.
                mIntent = new Intent(this, PointCoachPastPaperActivity.class);
                mIntent.putExtra("courseID", courseID);
                mIntent.putExtra("classID", classID);
                mIntent.putExtra("courseType", courseType);
                mIntent.putExtra("title", title);
                mIntent.putExtra("hasPriv", hasPriv);
                mIntent.putExtra("pointCoachFlag", pointCoachFlag);
                mIntent.putExtra("isSynchronize", isSynchronize);
                mIntent.putExtra("goodsType", goodsType);
                startActivity(mIntent);
                break;
            case R.id.ac_point_coach_class_micro_course_rl:
                // Only the combination of flag "PointCoach" with hasPriv "0" opens
                // FreeListenActivity; every other case opens the course catalog titled as the
                // key-point micro course.
                if ("PointCoach".equals(pointCoachFlag)) {
                    if ("0".equals(hasPriv)) {
                        startActivity(new Intent(this, FreeListenActivity.class).putExtra("courseId", courseID).
                                putExtra("direId", "").putExtra("courseUnitId", "").putExtra("unitID", "").
                                putExtra("classId", classID).putExtra("activityId", "").putExtra("courseType", courseType)
                                .putExtra("PointCoach", pointCoachFlag).putExtra("isSynchronize", isSynchronize).
                                        putExtra("goodsType", goodsType));

                    } else {

                        mIntent = new Intent(this, CourseCatalogActivity.class);
                        mIntent.putExtra("courseId", courseID);
                        mIntent.putExtra("classId", classID);
                        mIntent.putExtra("courseName", "考点微课");
                        mIntent.putExtra("courseType", courseType);
                        startActivity(mIntent);
                    }
                } else {
                    mIntent = new Intent(this, CourseCatalogActivity.class);
                    mIntent.putExtra("courseId", courseID);
                    mIntent.putExtra("classId", classID);
                    mIntent.putExtra("courseName", "考点微课");
                    mIntent.putExtra("courseType", courseType);
                    startActivity(mIntent);
                }
                break;
        }
    }


    @Override
    protected PointCoachClassContract.IPointCoachClassPresenter createPresenter() {
        return new PointCoachClassPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_point_coach_class_review;
    }

    @Override
    public void initView() {
        // 初始化界面
        courseID = getIntent().getStringExtra("courseID");
        classID = getIntent().getStringExtra("classID");
        courseType = getIntent().getStringExtra("courseType");
        title = getIntent().getStringExtra("title");
        hasPriv = getIntent().getStringExtra("hasPriv");
        isSynchronize = getIntent().getStringExtra("isSynchronize");
        goodsType = getIntent().getStringExtra("goodsType");
        pointCoachFlag = getIntent().getStringExtra("PointCoach");
        // Selecting the title, keeping it to one line, allowing horizontal scrolling and setting a
        // repeat limit of -1 configure it to scroll a long title as a marquee without end.
        tvTitle.setText(title);
        tvTitle.setSelected(true);
        tvTitle.setSingleLine(true);
        tvTitle.setHorizontallyScrolling(true);
        tvTitle.setMarqueeRepeatLimit(-1);
        // The user name keys the local paper records used in getPointCoachClassData.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                }
            }
        };
        // This screen has no right-header action, so that button is hidden.
        anotherMainHeadRight.setVisibility(View.GONE);
    }


    @Override
    public void dataFailed(String errorCode, String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
    }

    @Override
    public void dataError(String error) {
        dismissLoadingDialog();
        ToastUtil.show(this, error);
    }

    /**
     * Branches on the server status of the paper. "N" continues answering: an existing local
     * result is reopened only if its status is no-answer, suspended or not-committed. Without a
     * local result the paper is stored, and is either opened after a new in-progress result is
     * recorded or reported as a failed download. Any other status, or missing data, leads to the
     * results screen or a no-data toast.
     */
    @Override
    public void getPointCoachClassData(PointCoachClassBean bean, boolean canDownload) {
        // The status is read null-safely, so a response without data gets a null status and
        // reaches the no-data toast in the else branch.
        String status = bean.getData() != null ? bean.getData().getStatus() : null;
        dismissLoadingDialog();

        PointCoachClassDataBean data = bean.getData();
        if ("N".equals(status)) {
            PaperResultBean _paperResult = PaperLocalDataSource.getPaperResult(data.getPaperid(), userName);
            if (_paperResult != null) {
                String _paperstatus = _paperResult.getStatus();
                // Any other stored status leaves the screen unchanged, with no toast.
                if (Utils.PAPER_STATUS_NO_ANSWER.equals(_paperstatus)
                        || Utils.PAPER_STATUS_SUSPEND.equals(_paperstatus)
                        || Utils.PAPER_STATUS_NOT_COMMIT.equals(_paperstatus)) {
                    goQuestionAty(data);
                }
            } else {
                // Unlike the intro screen, this path does not check a download flag; it runs only
                // when no local result exists.
                PaperLocalDataSource.savePointClassPaper(bean, canDownload, userName);
                if (canDownload) {
                    PaperResultBean paperResult = new PaperResultBean();
                    paperResult.setPaperID(data.getPaperid());
                    if (data.getAnswerid() == null) {
                        data.setAnswerid("");
                    }
                    //没有答案的给他们一个空字符串
                    paperResult.setAnswerID(data.getAnswerid());
                    paperResult.setUserName(userName);
                    // A downloaded result with no-answer status makes the next "N" response for
                    // this paper reopen it through the branch above.
                    paperResult.setStatus(Utils.PAPER_STATUS_NO_ANSWER);//状态是作答中
                    paperResult.setDownload(true);
                    PaperLocalDataSource.savePaperResult(paperResult);
                    goQuestionAty(data);
                } else {
                    ToastUtil.show(this, "下载失败");
                }
            }
        } else {
            if (data == null) {
                ToastUtil.show(this, "暂无数据");
            } else {
                // The results screen receives the data as a Parcelable under "dataBean" inside a
                // Bundle stored as "bundle", with "from" set to "Continue".
                Intent mIntent = new Intent(this, PointCoachPaperResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("dataBean", bean.getData());
                mIntent.putExtra("bundle", bundle);
                mIntent.putExtra("from", "Continue");
                mIntent.putExtra("courseID", courseID);
                mIntent.putExtra("classID", classID);
                mIntent.putExtra("classID", classID);
                mIntent.putExtra("pointCoachFlag", pointCoachFlag);
                mIntent.putExtra("isSynchronize", isSynchronize);
                mIntent.putExtra("goodsType", goodsType);
                mIntent.putExtra("hasPriv", hasPriv);
                mIntent.putExtra("courseType", courseType);
                mIntent.putExtra("title", title);
                startActivity(mIntent);
            }
        }
    }

    /**
     * Always sends type "pointClass", whatever the courseType, and does not forward courseType or
     * title. The screen stays open, so going back from the questions returns here.
     */
    private void goQuestionAty(PointCoachClassDataBean data) {
        Intent mIntent = new Intent(this, PaperQuestionsActivity.class);
        mIntent.putExtra("PaperID", data.getPaperid());
        mIntent.putExtra("PaperName", data.getPaperName());
        mIntent.putExtra("CourseID", courseID);
        mIntent.putExtra("ClassID", classID);
        mIntent.putExtra("type", "pointClass");
        mIntent.putExtra("flag", "0");
        mIntent.putExtra("pointCoachFlag", pointCoachFlag);

        mIntent.putExtra("isSynchronize", isSynchronize);
        mIntent.putExtra("goodsType", goodsType);
        mIntent.putExtra("hasPriv", hasPriv);
        goToNextActivity(mIntent);
    }

    /**
     * This screen never calls getPointClassStatusData, so the callback has nothing to handle and
     * only completes the view interface.
     */
    @Override
    public void gettPointClassStatusData(BaseBean<PointClassStatusBean.DataBean> bean) {
    }
}
