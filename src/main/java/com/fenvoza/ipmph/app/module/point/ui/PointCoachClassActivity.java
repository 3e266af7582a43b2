/*
 * Shows the intro screen for a weekly key-point class, or for everyday practice when courseType is
 * "8", with its feature and target-reader texts and buttons to start answering or to open the
 * micro course. initView copies the launch extras into fields that every later click and callback
 * reads, so those handlers depend on it having run. Tapping the answer button shows a loading
 * dialog and asks the presenter for the paper. The presenter answers through
 * getPointCoachClassData, dataFailed or dataError, each of which dismisses the dialog.
 * getPointCoachClassData opens an already downloaded paper directly, or saves the paper and a
 * fresh in-progress result in PaperLocalDataSource before opening PaperQuestionsActivity.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassDataBean;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachClassContract;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachClassPresenter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * @description 每周考点解析
 */
public class PointCoachClassActivity extends BaseMVPActivity<PointCoachClassContract.IPointCoachClassPresenter> implements PointCoachClassContract.IPointCoachClassView {
    private static final String TAG = "PointCoachClassActivity";

    @BindView(R.id.ac_point_coach_class_ll)
    LinearLayout acPointCoachClassLl;

    @BindView(R.id.ac_point_coach_class_tv)
    TextView acPointCoachClassTv;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.title_bar_ll)
    LinearLayout titleBarLl;

    /**
     * Both texts come from the launch intent; if both are empty, gettPointClassStatusData later
     * replaces them with server data.
     */
    String feature;
    String person;

    @BindView(R.id.point_coach_class_feature_tv)
    TextView pointCoachClassFeatureTv;

    @BindView(R.id.point_coach_class_person_tv)
    TextView pointCoachClassPersonTv;

    @BindView(R.id.ac_point_coach_miccourse_tv)
    TextView acPointCoachMiccourseTv;

    private Handler handler;

    String state, courseID, classID, userName;
    String hasPriv;
    String isSynchronize;
    String goodsType;
    //判断考点还是每日练习
    String courseType;


    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ivTestPoint)
    ImageView ivTestPoint;
    String title;
    /**
     * Holds the "PointCoach" extra; the value "PointCoach" relabels the answer button, shows the
     * micro-course button and adds extra fields when opening the question screen.
     */
    String pointCoachFlag;

    /**
     * The two presenter calls differ only in the last flag, which is true only for courseType "8";
     * the empty string and "N" are passed unchanged in both.
     */
    @OnClick({R.id.ac_point_coach_class_tv, R.id.ac_point_coach_miccourse_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_point_coach_class_tv:
                // The dialog shown here is closed by whichever presenter callback arrives:
                // dataFailed, dataError or getPointCoachClassData.
                showLoadingDialog(true,getResources().getString(R.string.dialog_text));
                if ("8".equals(courseType)) {
                    presenter.getPointCoachClassData(userName, courseID, classID, "", "N", true);
                } else {
                    presenter.getPointCoachClassData(userName, courseID, classID, "", "N", false);
                }
                break;
            case R.id.ac_point_coach_miccourse_tv:
                // FreeListenActivity is given empty direId, courseUnitId, unitID and activityId,
                // and takes the ids under "courseId" and "classId", not the "courseID" and
                // "classID" keys this screen reads.
                startActivity(new Intent(this, FreeListenActivity.class).putExtra("courseId", courseID).
                        putExtra("direId", "").putExtra("courseUnitId", "").putExtra("unitID", "").
                        putExtra("classId", classID).putExtra("activityId", "").putExtra("courseType", courseType).
                        putExtra("PointCoach", pointCoachFlag).putExtra("isSynchronize", isSynchronize).
                        putExtra("goodsType", goodsType));
                break;
        }
    }

    @Override
    protected PointCoachClassContract.IPointCoachClassPresenter createPresenter() {
        return new PointCoachClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ac_point_coach_class;
    }

    @Override
    public void initView() {
        // The user name keys the local paper records, so lookups and saves in PaperLocalDataSource
        // are per user.
        userName = IpmphApp.getInstance().getUser_2().getUserName();

        feature = getIntent().getStringExtra("feature");
        person = getIntent().getStringExtra("person");
        state = getIntent().getStringExtra("state");
        courseID = getIntent().getStringExtra("courseID");
        classID = getIntent().getStringExtra("classID");
        hasPriv = getIntent().getStringExtra("hasPriv");
        isSynchronize = getIntent().getStringExtra("isSynchronize");
        goodsType = getIntent().getStringExtra("goodsType");
        //判断考点还是每日练习
        courseType = getIntent().getStringExtra("courseType");
        title = getIntent().getStringExtra("title");
        pointCoachFlag = getIntent().getStringExtra("PointCoach");
        titleBar.setTitleText(title);


        // For everyday practice, swap both header images and indent each line after a newline in
        // person by eight spaces, so every line lines up with the eight-space first-line indent
        // added below.
        if ("8".equals(courseType)) {
            imageView.setImageResource(R.mipmap.ic_everyday_top);
            ivTestPoint.setImageResource(R.mipmap.ic_test_point);
            if (person != null) {
                person = person.replace("\n", "\n        ");
            }
        }
        initListener();

        pointCoachClassFeatureTv.setText("        " + feature);

        pointCoachClassPersonTv.setText("        " + person);

        // The server is asked for status only when both texts are empty; for example, feature ""
        // with person null triggers the request, while any non-empty text keeps the intent values.
        if (StringUtil.isNotEmpty(feature) || StringUtil.isNotEmpty(person)) {
            //不需要网络请求
        } else {
            presenter.getPointClassStatusData(userName, courseID, classID, courseType);
        }

        // Hidden by default so that only the "PointCoach" branch below makes the micro-course
        // button visible.
        acPointCoachMiccourseTv.setVisibility(View.GONE);

        if ("PointCoach".equals(pointCoachFlag)) {
            acPointCoachClassTv.setText("答题");
            acPointCoachMiccourseTv.setVisibility(View.VISIBLE);
        } else {
            acPointCoachClassTv.setText("开始答题");
        }

        acPointCoachClassTv.setBackgroundResource(R.drawable.pointcourse_review_shape);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                }
            }
        };
    }


    /**
     * The left title-bar action closes this screen; the right action does nothing.
     */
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
     * Handles the paper returned by the answer-button request in three ways. A local result marked
     * downloaded opens the paper without saving anything. A local result not marked downloaded, or
     * no local result at all, stores the paper first. If canDownload is true it then records a
     * downloaded, unanswered result and opens the paper; otherwise it shows a download-failed
     * toast.
     */
    @Override
    public void getPointCoachClassData(PointCoachClassBean bean, boolean canDownload) {
        dismissLoadingDialog();

        PointCoachClassDataBean data = bean.getData();
        // The lookup uses the paper id together with the user name.
        PaperResultBean _paperResult = PaperLocalDataSource.getPaperResult(data.getPaperid(), userName);
        if (_paperResult != null) {
            // This branch opens the questions but leaves this screen open, unlike goQuestionAty,
            // which finishes it.
            if (_paperResult.isDownload()) {
                Intent mIntent = new Intent(this, PaperQuestionsActivity.class);
                mIntent.putExtra("PaperID", data.getPaperid());
                mIntent.putExtra("PaperName", data.getPaperName());
                mIntent.putExtra("CourseID", courseID);
                mIntent.putExtra("ClassID", classID);
                // type is "everydayClass" for courseType "8" and "pointClass" for any other value,
                // including null.
                if (!"8".equals(courseType)) {
                    mIntent.putExtra("type", "pointClass");
                } else {
                    mIntent.putExtra("type", "everydayClass");
                }//type 用于区分考点微课之类
                mIntent.putExtra("flag", "0");
                mIntent.putExtra("pointCoachFlag", pointCoachFlag);

                mIntent.putExtra("isSynchronize", isSynchronize);
                mIntent.putExtra("goodsType", goodsType);
                mIntent.putExtra("courseType",courseType);//用于区分每日练习和每周考点
                mIntent.putExtra("title",title);

                mIntent.putExtra("hasPriv", hasPriv);
                goToNextActivity(mIntent);
            } else {
                // The paper is stored whether or not canDownload is true; the flag is passed along
                // with it.
                PaperLocalDataSource.savePointClassPaper(bean, canDownload, userName);
                if (canDownload) {
                    // Marking the new result downloaded means the next tap for the same paper and
                    // user takes the direct-open branch above.
                    PaperResultBean paperResult = new PaperResultBean();
                    paperResult.setPaperID(data.getPaperid());
                    if (data.getAnswerid() == null) {
                        data.setAnswerid("");
                    }
                    //没有答案的给他们一个空字符串
                    paperResult.setAnswerID(data.getAnswerid());
                    paperResult.setUserName(userName);
                    paperResult.setStatus(Utils.PAPER_STATUS_NO_ANSWER);//没有答案，状态是作答中
                    paperResult.setDownload(true);
                    PaperLocalDataSource.savePaperResult(paperResult);
                    goQuestionAty(data);
                } else {
                    ToastUtil.show(this, "下载失败");
                }
            }
        } else {
            // With no local record, the steps are the same as in the not-downloaded branch: store
            // the paper, then create a result or report failure.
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
                paperResult.setStatus(Utils.PAPER_STATUS_NO_ANSWER);//没有答案，状态是作答中
                paperResult.setDownload(true);
                PaperLocalDataSource.savePaperResult(paperResult);
                goQuestionAty(data);
            } else {
                ToastUtil.show(this, "下载失败");
            }
        }
    }

    /**
     * Opens the question screen and then finishes this one. pointCoachFlag, isSynchronize, title,
     * hasPriv and goodsType are forwarded only when the flag is "PointCoach", whereas the
     * direct-open path always forwards them.
     */
    private void goQuestionAty(PointCoachClassDataBean data) {
        Intent mIntent = new Intent(this, PaperQuestionsActivity.class);
        mIntent.putExtra("PaperID", data.getPaperid());
        mIntent.putExtra("PaperName", data.getPaperName());
        mIntent.putExtra("CourseID", courseID);
        mIntent.putExtra("ClassID", classID);
        mIntent.putExtra("courseType",courseType);//用于区分每日练习和每周考点
        if (!"8".equals(courseType)) {
            mIntent.putExtra("type", "pointClass");
        } else {
            mIntent.putExtra("type", "everydayClass");
        }
        mIntent.putExtra("flag", "0");
        if ("PointCoach".equals(pointCoachFlag)) {
            mIntent.putExtra("pointCoachFlag", pointCoachFlag);
            mIntent.putExtra("isSynchronize", isSynchronize);
            mIntent.putExtra("title", title);
            mIntent.putExtra("hasPriv", hasPriv);
            mIntent.putExtra("goodsType", goodsType);
        }
        goToNextActivity(mIntent);
        finishThisActivity();
    }

    @Override
    public void gettPointClassStatusData(BaseBean<PointClassStatusBean.DataBean> baseBean) {
        person = baseBean.getData().getPerson();
        if ("8".equals(courseType)) {
            person = person.replace("\n", "\n        ");
        }
        pointCoachClassFeatureTv.setText("        " + baseBean.getData().getFeature());

        pointCoachClassPersonTv.setText("        " + person);
    }
}
