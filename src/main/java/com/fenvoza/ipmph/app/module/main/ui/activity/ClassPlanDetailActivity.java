/*
 * Loads one review plan by its planId and shows its title, a greeting, the study date range, and a
 * course list and a paper list, hiding either section when it has no entries. A course tap opens
 * one of three screens chosen by course type, passing the plan's class ID and the planId as
 * stageID. A paper tap asks the presenter to download the paper; showPracticePaper then stores the
 * paper and its decrypted questions locally and opens the question screen. A "loginout" error goes
 * through the handler to a re-login dialog, whose reply code re-reads the token and requests the
 * plan again.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ActivityPlanDetailBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.main.adapter.CourseLearnAdapter;
import com.fenvoza.ipmph.app.module.main.adapter.PaperPracticeAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ClassPlanDetailContract;
import com.fenvoza.ipmph.app.module.main.presenter.ClassPlanDetailPresenter;
import com.fenvoza.ipmph.app.module.point.ui.ExaminationOrMicPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 班级复习计划详情
 */
public class ClassPlanDetailActivity extends BaseMVPActivity<ClassPlanDetailContract.IClassPlanDetailPresenter> implements
        ClassPlanDetailContract.IClassPlanDetailView,
        PaperPracticeAdapter.PaperOnItemClickListener, CourseLearnAdapter.CourseOnItemClickListener {
    @BindView(R.id.icClassDetailTitle)
    TextView icClassDetailTitle;
    @BindView(R.id.icClassDetailPlan)
    TextView icClassDetailPlan;
    @BindView(R.id.icClassDetailTime)
    TextView icClassDetailTime;
    @BindView(R.id.icCourseLeran)
    TextView icCourseLeran;
    @BindView(R.id.icCourseLeranIntr)
    TextView icCourseLeranIntr;
    @BindView(R.id.icCourseLeranRv)
    RecyclerView icCourseLeranRv;
    @BindView(R.id.icPaperLeran)
    TextView icPaperLeran;
    @BindView(R.id.icPaperLeranIntr)
    TextView icPaperLeranIntr;
    @BindView(R.id.icPaperLeranRv)
    RecyclerView icPaperLeranRv;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.llCourseLearn)
    LinearLayout llCourseLearn;
    @BindView(R.id.llPaperLearn)
    LinearLayout llPaperLearn;
    //列表数据
    List<ActivityPlanDetailBean.DataBean.CourseBean> mCourseList;
    /**
     * mCourseList above and mPaperList below are the instances handed to the two adapters in
     * initCourseRv and initPaperRv, so they are refilled in place with clear and addAll rather
     * than reassigned.
     */
    CourseLearnAdapter courseLearnAdapter;
    List<ActivityPlanDetailBean.DataBean.PaperBean> mPaperList;
    PaperPracticeAdapter paperPracticeAdapter;
    String token, userName, planName;
    /**
     * The empty default is replaced in initView by the intent extra, which is null when the extra
     * is absent; the value is sent with the plan request, the paper request and as stageID on
     * course screens.
     */
    String planId = "";
    /**
     * paperId, courseId, unitdId, activityId, paperType and qrCodeType are set in paperClick and
     * read again by goQuestionAty once the download returns, so they hold the values of the latest
     * paper tap; course taps read activityId as it stands, which is null before any paper tap.
     */
    String classId, paperId, courseId, unitdId, activityId, paperType, qrCodeType;

    @Override
    public void initView() {
        token = Config.getStringValue(this, "token");
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        planId = getIntent().getStringExtra("planId");
        planName = getIntent().getStringExtra("planName");
        // The title bar and both lists are set up before the request, so the response can fill the
        // adapters directly.
        initTitilBar();
        initCourseRv();
        initPaperRv();
        showLoadingDialog(true, "");
        getPlanDetail();
    }

    public void initTitilBar() {
        titleBar.setTitleText(getResources().getString(R.string.class_service));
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

    public void initCourseRv() {
        mCourseList = new ArrayList<>();
        icCourseLeranRv.setLayoutManager(new LinearLayoutManager(this));
        courseLearnAdapter = new CourseLearnAdapter(this, mCourseList);
        courseLearnAdapter.setCourseOnItemClickListener(this);
        icCourseLeranRv.setAdapter(courseLearnAdapter);
    }

    public void initPaperRv() {
        mPaperList = new ArrayList<>();
        icPaperLeranRv.setLayoutManager(new LinearLayoutManager(this));
        paperPracticeAdapter = new PaperPracticeAdapter(this, mPaperList);
        paperPracticeAdapter.setPaperOnItemClickListener(this);
        icPaperLeranRv.setAdapter(paperPracticeAdapter);
    }

    /**
     * Also called from the handler after a re-login; the loading dialog it opens is closed by
     * showClassPlanDetail, dataFailed or dataError.
     */
    public void getPlanDetail() {
        showLoadingDialog(true, "");
        presenter.getClassPlanDetail(token, planId);
    }

    @Override
    protected ClassPlanDetailContract.IClassPlanDetailPresenter createPresenter() {
        return new ClassPlanDetailPresenter();
    }

    @Override
    public void showClassPlanDetail(ActivityPlanDetailBean planDetailBean) {
        dismissLoadingDialog();
        // The heading uses the planName extra from the intent, not a value from the response.
        icClassDetailTitle.setText(planName);
        // classId comes from the plan info; paper downloads send an empty class ID instead, so
        // course clicks keep the plan's value.
        classId = planDetailBean.getData().getPlanInfo().getClassID();
        String startTimeStr = "", endTimeStr = "";
        // Only the text before the first whitespace is parsed, as year-month-day, and rewritten in
        // the Chinese pattern, where the day is unpadded and the month stays padded, so a day
        // written 05 prints as 5 while month 03 stays 03. If parsing fails the string stays empty
        // and that side of the range line is blank.
        if (StringUtil.isNotEmpty(planDetailBean.getData().getPlanInfo().getBeginTime())) {
            String strArray[] = planDetailBean.getData().getPlanInfo().getBeginTime().split("\\s+");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(strArray[0]);
                format = new SimpleDateFormat("yyyy年MM月d日");
                startTimeStr = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The end time goes through the same steps as the begin time.
        if (StringUtil.isNotEmpty(planDetailBean.getData().getPlanInfo().getEndTime())) {
            String strArray[] = planDetailBean.getData().getPlanInfo().getEndTime().split("\\s+");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(strArray[0]);
                format = new SimpleDateFormat("yyyy年MM月d日");
                endTimeStr = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        icClassDetailPlan.setText("亲爱的" + planDetailBean.getData().getPlanInfo().getUserName()
                + "学员,您本月的复习计划已新鲜出炉！");
        icClassDetailTime.setText("学习时间：" + startTimeStr + "—" + endTimeStr);
        // A null or empty course list hides the whole course section; otherwise the section is
        // shown and the list replaced. The paper section below follows the same rule.
        if (planDetailBean.getData().getCourse() == null
                || planDetailBean.getData().getCourse().isEmpty()) {
            llCourseLearn.setVisibility(View.GONE);
        } else {
            llCourseLearn.setVisibility(View.VISIBLE);
            mCourseList.clear();
            mCourseList.addAll(planDetailBean.getData().getCourse());
            courseLearnAdapter.notifyDataSetChanged();
        }
        if (planDetailBean.getData().getPaper() == null
                || planDetailBean.getData().getPaper().isEmpty()) {
            llPaperLearn.setVisibility(View.GONE);
        } else {
            llPaperLearn.setVisibility(View.VISIBLE);
            mPaperList.clear();
            mPaperList.addAll(planDetailBean.getData().getPaper());
            paperPracticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPracticePaper(PaperBean paperBean) {
        dismissLoadingDialog();
        // The downloaded paper is tagged with the current user and the class-service exam type and
        // stored as a one-item list; its data is decrypted into questions, which are stored under
        // the paper ID and user name before the question screen opens.
        List<PaperBean> paperBeanList = new ArrayList<>();
        paperBean.setUserName(userName);
        paperBean.setPaperType(Utils.CLASS_SERVICE_TYPE_EXAM);
        paperBeanList.add(paperBean);
        PaperLocalDataSource.savePapers(paperBeanList, true);
        List<QuestionBean> questionBeanList = Utils.decryptQuestions(paperBean.getData());
        if (questionBeanList.size() != 0) {
            PaperLocalDataSource.savePaperQuestions(paperBean.getID(), userName, questionBeanList);
        }
        PaperLocalDataSource.savePaperQuestions(paperBean.getID(), userName, questionBeanList);
        goQuestionAty(paperBean);
    }

    @Override
    public void dataFailed(String errorCode, String message) {
        dismissLoadingDialog();
        Message msg = handler.obtainMessage();
        msg.obj = message;
        // A message is sent in both cases; outside the "loginout" case its what stays 0, which the
        // handler ignores, so only the toast is shown.
        if (TextUtils.equals("loginout", errorCode)) {
            msg.what = 102;
        } else {
            ToastUtil.show(ClassPlanDetailActivity.this, message);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String errorMsg) {
        dismissLoadingDialog();
        ToastUtil.show(ClassPlanDetailActivity.this, errorMsg);
    }

    @Override
    public void paperClick(int position) {
        // Each paper request sends paper type "3", empty course, unit, activity and QR-code
        // values, and the plan ID; only the paper ID of the tapped row changes.
        paperType = "3";
        courseId = "";
        qrCodeType = "";
        unitdId = "";
        activityId = "";
        paperType = "3";
        paperId = mPaperList.get(position).getID();
        presenter.getNewDownLoadPaperData(userName, paperId, courseId, unitdId, "", activityId, paperType, qrCodeType, "", planId);
    }

    private void goQuestionAty(PaperBean paperBean) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paperBean.getID());
        intent.putExtra("PaperName", paperBean.getName());
        // The question screen receives an empty class ID and the origin tag classPlanDetail.
        intent.putExtra("ClassID", "");
        intent.putExtra("CourseID", courseId);
        intent.putExtra("activityID", activityId);
        intent.putExtra("unitID", unitdId);
        intent.putExtra("activityID", activityId);
        intent.putExtra("from", "classPlanDetail");
        // The RESTART action is added only when a local result for this paper and user exists and
        // its status is the finished status; otherwise no action extra is sent.
        PaperResultBean paperResultBean = PaperLocalDataSource.getPaperResult(paperBean.getID(), userName);
        if (paperResultBean != null) {
            if (Utils.PAPER_STATUS_FINISHED.equals(paperResultBean.getStatus())) {
                intent.putExtra("action", "RESTART");
            }
        }
        intent.putExtra("flag", "0");
        goToNextActivity(intent);
    }


    @Override
    public void courseClick(int position) {
        // Types "4" and "5" open MicroPointActivity and "3" opens ExaminationOrMicPointActivity;
        // any other type, null included, opens CoursePlayActivity. Every branch passes the plan ID
        // as stageID and the origin tag classplan.
        String tyleStr = mCourseList.get(position).getType();
        //微考点
        if ("4".equals(tyleStr) || "5".equals(tyleStr)) {
            startActivity(new Intent(this, MicroPointActivity.class).putExtra("type", tyleStr)
                    .putExtra("courseId", mCourseList.get(position).getID())
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", "")
                    .putExtra("classId", classId)
                    .putExtra("courseName", mCourseList.get(position).getName())
                    .putExtra("pointId", "")
                    .putExtra("videoPath", "")
                    .putExtra("microId", "")
                    .putExtra("lastPosition", "")
                    .putExtra("maxPosition", "")
                    .putExtra("isAllowedDownload", "")
                    .putExtra("stageID", planId)
                    .putExtra("from", "classplan"));
        } else if ("3".equals(tyleStr)) {
            startActivity(new Intent(this, ExaminationOrMicPointActivity.class)
                    .putExtra("type", tyleStr)
                    .putExtra("courseId", mCourseList.get(position).getID())
                    .putExtra("activityId", activityId)
                    .putExtra("courseUnitId", "")
                    .putExtra("classId", classId)
                    .putExtra("unitID", "")
                    .putExtra("stageID", planId)
                    .putExtra("pointId", "")
                    .putExtra("from", "classplan")
                    .putExtra("courseName", mCourseList.get(position).getName()));
        } else {
            // The course player receives "0" for unit, course unit and directory IDs and an empty
            // activity ID instead of the activityId field.
            startActivity(new Intent(this, CoursePlayActivity.class)
                    .putExtra("courseID", mCourseList.get(position).getID())
                    .putExtra("unitID", "0")
                    .putExtra("courseUnitId", "0")
                    .putExtra("classId", classId)
                    .putExtra("activityId", "")
                    .putExtra("stageID", planId)
                    .putExtra("direId", "0")
                    .putExtra("unitName", "")
                    .putExtra("from", "classplan")
                    .putExtra("courseUnitName", mCourseList.get(position).getName())
                    .putExtra("isAllowedDownload", "")
                    .putExtra("isNewUnit", ""));
        }
    }

    //重新登陆用
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler field is initialised when the activity is constructed, before any
            // callback can reach dataFailed. Code 102 opens the re-login dialog with the server
            // message and asks it to answer with 103; code 103 re-reads only the token, keeps the
            // user name, and requests the plan again.
            switch (msg.what) {
                case 102:
                    String msgStr = (String) msg.obj;
                    ReLoginUtils.init(ClassPlanDetailActivity.this).showReLoginDialog(msgStr, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(ClassPlanDetailActivity.this, "token");
                    getPlanDetail();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.ac_class_plan_detail;
    }

}
