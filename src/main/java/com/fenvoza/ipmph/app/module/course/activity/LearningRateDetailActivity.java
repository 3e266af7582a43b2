/*
 * Shows one course's learning progress for a class, all taken from Intent extras: a percentage bar
 * whose marker is placed by ConstraintSet bias, start and end dates, and day, hour and count
 * statistics. initView reads the extras and draws the bar, then initSetting fills the statistic
 * cells according to the course type. Tapping the end-date row opens a date picker, and the chosen
 * date is sent through the presenter; showEndTimeRes then refreshes the day counts and the bar and
 * posts a bus event. Failures with status "loginout" go through the handler to a re-login dialog,
 * and code 103 re-reads the stored token used by later requests.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.LearnRateDetailBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.presenter.LearnRateDetailContract;
import com.fenvoza.ipmph.app.module.course.presenter.LearnRateDetailPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.Calendar;

public class LearningRateDetailActivity extends BaseMVPActivity<LearnRateDetailContract.ILearnRateDetailPresenter> implements LearnRateDetailContract.ILearnRateDetailView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_learning_rate_detail_starttime)
    TextView moduleAcLearningRateDetailStarttime;
    @BindView(R.id.module_ac_leraning_rate_starttime_ll)
    LinearLayout moduleAcLeraningRateStarttimeLl;
    @BindView(R.id.module_ac_learning_rate_detail_endtime)
    TextView moduleAcLearningRateDetailEndtime;
    @BindView(R.id.module_ac_leraning_rate_endtime_ll)
    LinearLayout moduleAcLeraningRateEndtimeLl;
    @BindView(R.id.module_ac_learning_rate_detail_pb)
    ProgressBar moduleAcLearningRateDetailPb;
    @BindView(R.id.module_ac_learning_rate_detail_tv)
    TextView moduleAcLearningRateDetailTv;
    @BindView(R.id.module_ac_learning_rate_detail_cl)
    ConstraintLayout moduleAcLearningRateDetailCl;
    @BindView(R.id.iv_learning_rate_detail_endtime)
    ImageView ivLearningRateDetailEndtime;
    @BindView(R.id.iv_learning_rate_detail_starttime)
    ImageView ivLearningRateDetailStarttime;
    @BindView(R.id.item_learning_rate_plan)
    TextView itemLearningRatePlan;
    @BindView(R.id.item_learning_rate_plan_tv)
    TextView itemLearningRatePlanTv;
    @BindView(R.id.item_learning_rate_plan_day)
    TextView itemLearningRatePlanDay;
    @BindView(R.id.item_learning_rate_studied)
    TextView itemLearningRateStudied;
    @BindView(R.id.item_learning_rate_studied_tv)
    TextView itemLearningRateStudiedTv;
    @BindView(R.id.item_learning_rate_studied_day)
    TextView itemLearningRateStudiedDay;
    @BindView(R.id.item_learning_rate_remian)
    TextView itemLearningRateRemian;
    @BindView(R.id.item_learning_rate_remian_tv)
    TextView itemLearningRateRemianTv;
    @BindView(R.id.item_learning_rate_remian_day)
    TextView itemLearningRateRemianDay;
    @BindView(R.id.item_learning_rate_total_lengh)
    TextView itemLearningRateTotalLengh;
    @BindView(R.id.item_learning_rate_total_lengh_tv)
    TextView itemLearningRateTotalLenghTv;
    @BindView(R.id.item_learning_rate_total_lengh_day)
    TextView itemLearningRateTotalLenghDay;
    @BindView(R.id.item_learning_rate_studied_lengh)
    TextView itemLearningRateStudiedLengh;
    @BindView(R.id.item_learning_rate_studied_lengh_tv)
    TextView itemLearningRateStudiedLenghTv;
    @BindView(R.id.item_learning_rate_studied_lengh_hours)
    TextView itemLearningRateStudiedLenghHours;
    @BindView(R.id.item_learning_rate_remain_course)
    TextView itemLearningRateRemainCourse;
    @BindView(R.id.item_learning_rate_remain_tv)
    TextView itemLearningRateRemainTv;
    @BindView(R.id.item_learning_rate_remain_hours)
    TextView itemLearningRateRemainHours;
    @BindView(R.id.item_learning_rate_total_point)
    TextView itemLearningRateTotalPoint;
    @BindView(R.id.item_learning_rate_total_tv)
    TextView itemLearningRateTotalTv;
    @BindView(R.id.item_learning_rate_total_point_count)
    TextView itemLearningRateTotalPointCount;
    @BindView(R.id.item_learning_rate_studied_point)
    TextView itemLearningRateStudiedPoint;
    @BindView(R.id.item_learning_rate_studied_point_tv)
    TextView itemLearningRateStudiedPointTv;
    @BindView(R.id.item_learning_rate_studied_point_count)
    TextView itemLearningRateStudiedPointCount;
    @BindView(R.id.item_learning_rate_remain)
    TextView itemLearningRateRemain;
    @BindView(R.id.item_learning_rate_remain_point_tv)
    TextView itemLearningRateRemainPointTv;
    @BindView(R.id.item_learning_rate_remain_course_tv)
    TextView itemLearningRateRemainCourseTv;
    @BindView(R.id.item_learning_rate_remain_course_count)
    TextView itemLearningRateRemainCourseCount;
    @BindView(R.id.item_learning_rate_include_days_one)
    RelativeLayout itemLearningRateIncludeDaysOne;
    @BindView(R.id.item_learning_rate_include_days_two)
    RelativeLayout itemLearningRateIncludeDaysTwo;
    @BindView(R.id.item_learning_rate_include_days_three)
    RelativeLayout itemLearningRateIncludeDaysThree;
    @BindView(R.id.item_learning_rate_include_days_four)
    RelativeLayout itemLearningRateIncludeDaysFour;
    @BindView(R.id.item_learning_rate_include_days_five)
    RelativeLayout itemLearningRateIncludeDaysFive;
    @BindView(R.id.item_learning_rate_include_days_six)
    RelativeLayout itemLearningRateIncludeDaysSix;
    @BindView(R.id.item_learning_rate_include_days_seven)
    RelativeLayout itemLearningRateIncludeDaysSeven;
    @BindView(R.id.item_learning_rate_include_days_eight)
    RelativeLayout itemLearningRateIncludeDaysEight;
    @BindView(R.id.item_learning_rate_include_days_nine)
    RelativeLayout itemLearningRateIncludeDaysNine;
    @BindView(R.id.item_learning_rate_include_days_ll)
    LinearLayout itemLearningRateIncludeDaysLl;
    @BindView(R.id.item_learning_rate_include_hours_ll)
    LinearLayout itemLearningRateIncludeHoursLl;
    @BindView(R.id.item_learning_rate_include_count_ll)
    LinearLayout itemLearningRateIncludeCountLl;
    @BindView(R.id.ac_pear_layout_ll)
    LinearLayout acPearLayoutLl;

    /**
     * Rebuilt from the current layout each time the bar is redrawn, so the bias it carries always
     * comes from the latest progress value.
     */
    ConstraintSet mConstraintSet1;
    String title;
    /**
     * Read from Config in initView and read again on handler code 103; it is passed with every
     * end-time request.
     */
    String token;
    String classId;
    String courseId;
    /**
     * After initView these hold only the date part of the extras; each date-picker choice
     * overwrites endTime before it is sent.
     */
    String startTime;
    String endTime;

    /**
     * Selects which statistics initSetting shows. The values "0", "3", "4", "5" and "8" are
     * handled; any other value leaves the value cells as the layout defines them.
     */
    String courseType;

    String planDays; // 计划天数
    String studyDays; // 已学习天数
    String remainingDays; //剩余天数
    String totalCourseLength; // 总课时数
    String finishedCourseLength; // 已学习时长
    String unfinishedCourseLength; // 剩余课时数

    String totalPoint; // 总积分
    String finishedPointCount; // 已学习积分
    String unfinishedPointCount; // 剩余积分

    String totalPaperCount; // 总课后练习数
    String finishedPaperCount; //  总已学习课后练习数
    String unfinishedPaperCount; // 总剩余课后练习数

    /**
     * Moves re-login handling out of dataFailed. Code 102 carries the server message in obj and
     * opens the re-login dialog, handing it this handler and code 103. Messages with any other
     * what fall through the switch without effect.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String showMassage = (String) msg.obj;
                    ReLoginUtils.init(LearningRateDetailActivity.this).showReLoginDialog(showMassage, handler, 103);
                    break;
                case 103:
                    // Reloads the token, so the next end-time request sends the value Config now
                    // stores.
                    token = Config.getValue(LearningRateDetailActivity.this, "token");
                    break;
            }
            return false;
        }
    });
    /**
     * Parsed once from the "finishPercent" extra and reused by showEndTimeRes, which reads no
     * percentage from the response.
     */
    int finishPercent; // 完成比例
    /**
     * Gates the end-date picker in onClick: a code longer than four characters blocks editing.
     */
    String branchInnerCode;//结束日期编辑权限

    @Override
    public void initView() {
        initListener();
        branchInnerCode = IpmphApp.getInstance().getUser_2().getBranchInnerCode();
        title = getIntent().getStringExtra("title");
        token = Config.getValue(LearningRateDetailActivity.this, "token");
        classId = getIntent().getStringExtra("classId");
        courseId = getIntent().getStringExtra("courseId");
        startTime = getIntent().getStringExtra("startTime");
        if (StringUtil.isNotNull(startTime)) {
            // Keeps the text before the first run of whitespace, which drops a time part; a value
            // with no whitespace stays unchanged.
            String time = startTime.split("\\s+")[0];
            startTime = time;
        }

        endTime = getIntent().getStringExtra("endTime");
        if (StringUtil.isNotNull(endTime)) {
            String endtime = endTime.split("\\s+")[0];
            endTime = endtime;
        }
        courseType = getIntent().getStringExtra("courseType");
        String percent = getIntent().getStringExtra("finishPercent");
        // The extra must be an integer string; Integer.parseInt throws NumberFormatException on
        // null or non-numeric text, which ends initView at this point.
        finishPercent = Integer.parseInt(percent);
        // An empty end date forces the bar to 0%. A missing one is null, not "", so it shows the
        // passed percentage; for example, 40 gives "40%".
        if ("".equals(endTime)) {
            moduleAcLearningRateDetailPb.setProgress(0);
            moduleAcLearningRateDetailTv.setText(0 + "%");
        } else {
            moduleAcLearningRateDetailPb.setProgress(finishPercent);
            moduleAcLearningRateDetailTv.setText(finishPercent + "%");
        }

        titleBar.setTitleText(title);
        moduleAcLearningRateDetailStarttime.setText(startTime);
        moduleAcLearningRateDetailEndtime.setText(endTime);
        // The start date is display-only; only the end-date row has a click handler.
        moduleAcLeraningRateStarttimeLl.setClickable(false);
        //初始化约束布局
        mConstraintSet1 = new ConstraintSet();

        //注意：先调用 mConstraintSet.clone(ConstraintLayout), 在调用 setHorizontalBias( , )
        mConstraintSet1.clone(moduleAcLearningRateDetailCl);
        // The bias is the progress as a fraction of 100: progress 40 gives 0.4 and places the
        // marker row 40% of the way across its constraint span. Reading the value back from the
        // ProgressBar means the marker follows the value after the bar has clamped it to its
        // range.
        mConstraintSet1.setHorizontalBias(R.id.ac_pear_layout_ll, moduleAcLearningRateDetailPb.getProgress() / 100.0F);
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the layout change always happens on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConstraintSet1.applyTo(moduleAcLearningRateDetailCl);
            }
        });

        // Fills the statistic cells from their own extras; it does not depend on the date or
        // percentage handling above.
        initSetting();
    }

    public void initListener() {
        // The back arrow closes the screen through finishThisActivity; the right-side action does
        // nothing.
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
    protected int getLayoutId() {
        return R.layout.module_ac_learning_rate_detail;
    }

    /**
     * Reads the statistic extras and fills the value cells for the current courseType. Only the
     * point and exercise counts are defaulted to "0" when StringUtil.isNull reports them missing;
     * day and length values are shown as received.
     */
    public void initSetting() {
        planDays = getIntent().getStringExtra("planDays");
        studyDays = getIntent().getStringExtra("studyDays");
        remainingDays = getIntent().getStringExtra("remainingDays");
        totalCourseLength = getIntent().getStringExtra("totalCourseLength");
        finishedCourseLength = getIntent().getStringExtra("finishedCourseLength");
        unfinishedCourseLength = getIntent().getStringExtra("unfinishedCourseLength");
        totalPoint = getIntent().getStringExtra("totalPoint");
        finishedPointCount = getIntent().getStringExtra("finishedPointCount");
        unfinishedPointCount = getIntent().getStringExtra("unfinishedPointCount");

        totalPaperCount = getIntent().getStringExtra("totalPaperCount"); //总课后练习数
        finishedPaperCount = getIntent().getStringExtra("finishedPaperCount"); //已学习课后练习数
        unfinishedPaperCount = getIntent().getStringExtra("unfinishedPaperCount"); //未学习课后练习数
        if (StringUtil.isNull(totalPoint)) {
            totalPoint = "0";
        }
        if (StringUtil.isNull(finishedPointCount)) {
            finishedPointCount = "0";
        }
        if (StringUtil.isNull(unfinishedPointCount)) {
            unfinishedPointCount = "0";
        }
        if (StringUtil.isNull(totalPaperCount)) {
            totalPaperCount = "0";
        }
        if (StringUtil.isNull(finishedPaperCount)) {
            finishedPaperCount = "0";
        }
        if (StringUtil.isNull(unfinishedPaperCount)) {
            unfinishedPaperCount = "0";
        }

        // All optional rows are made visible first, so each branch below only hides what its type
        // lacks, and no earlier hiding carries over.
        itemLearningRateIncludeHoursLl.setVisibility(View.VISIBLE);
        itemLearningRateIncludeDaysEight.setVisibility(View.VISIBLE);
        itemLearningRateIncludeDaysNine.setVisibility(View.VISIBLE);
        itemLearningRateIncludeCountLl.setVisibility(View.VISIBLE);
        // Type "0" relabels the count row as exercise count, passed and not passed, and fills it
        // with exercise counts instead of points.
        if ("0".equals(courseType)) {
            itemLearningRateTotalPoint.setText("课后练习数");
            itemLearningRateStudiedPoint.setText("通过练习");
            itemLearningRateRemain.setText("未通过练习");

            itemLearningRatePlanTv.setText(planDays);
            itemLearningRateStudiedTv.setText(studyDays);
            itemLearningRateRemianTv.setText(remainingDays);
            itemLearningRateTotalLenghTv.setText(totalCourseLength);
            itemLearningRateStudiedLenghTv.setText(finishedCourseLength);
            itemLearningRateRemainTv.setText(unfinishedCourseLength);
            itemLearningRateTotalTv.setText(totalPaperCount);
            itemLearningRateStudiedPointTv.setText(finishedPaperCount);
            itemLearningRateRemainPointTv.setText(unfinishedPaperCount);
        } else if ("3".equals(courseType)) {
            itemLearningRateIncludeHoursLl.setVisibility(View.GONE);
            itemLearningRatePlanTv.setText(planDays);
            itemLearningRateStudiedTv.setText(studyDays);
            itemLearningRateRemianTv.setText(remainingDays);
            itemLearningRateTotalLenghTv.setText(totalCourseLength);
            itemLearningRateStudiedLenghTv.setText(finishedCourseLength);
            itemLearningRateRemainTv.setText(unfinishedCourseLength);

            itemLearningRateTotalTv.setText(totalPoint);
            itemLearningRateStudiedPointTv.setText(finishedPointCount);
            itemLearningRateRemainPointTv.setText(unfinishedPointCount);
        } else if ("4".equals(courseType)) {
            itemLearningRateIncludeCountLl.setVisibility(View.GONE);
            itemLearningRatePlanTv.setText(planDays);
            itemLearningRateStudiedTv.setText(studyDays);
            itemLearningRateRemianTv.setText(remainingDays);
            itemLearningRateTotalLenghTv.setText(totalCourseLength);
            itemLearningRateStudiedLenghTv.setText(finishedCourseLength);
            itemLearningRateRemainTv.setText(unfinishedCourseLength);
            itemLearningRateTotalTv.setText(totalPoint);
            itemLearningRateStudiedPointTv.setText(finishedPointCount);
            itemLearningRateRemainPointTv.setText(unfinishedPointCount);
        } else if ("5".equals(courseType) || "8".equals(courseType)) {
            itemLearningRateIncludeDaysEight.setVisibility(View.INVISIBLE);
            itemLearningRateIncludeDaysNine.setVisibility(View.INVISIBLE);
            itemLearningRateTotalPoint.setText("已学练习数");
            itemLearningRatePlanTv.setText(planDays);
            itemLearningRateStudiedTv.setText(studyDays);
            itemLearningRateRemianTv.setText(remainingDays);
            itemLearningRateTotalLenghTv.setText(totalCourseLength);
            itemLearningRateStudiedLenghTv.setText(finishedCourseLength);
            itemLearningRateRemainTv.setText(unfinishedCourseLength);
            itemLearningRateTotalTv.setText(finishedPaperCount);
            itemLearningRateStudiedPointTv.setText(finishedPointCount);
            itemLearningRateRemainPointTv.setText(unfinishedPointCount);
        }
    }

    //设置结束时间的回调方法
    @Override
    public void showEndTimeRes(BaseBean<LearnRateDetailBean> response) {
        // Appending "" turns a null message into the text "null" instead of passing null to the
        // toast.
        ToastUtil.show(LearningRateDetailActivity.this, response.getMessage() + "");
        itemLearningRatePlanTv.setText(response.getData().getPlanDays() + "");//计划天数
        itemLearningRateStudiedTv.setText(response.getData().getStudyDays() + "");//已学天数
        itemLearningRateRemianTv.setText(response.getData().getRemainingDays() + "");//剩余天数
        moduleAcLearningRateDetailPb.setProgress(finishPercent);
        moduleAcLearningRateDetailTv.setText(finishPercent + "%");
        //初始化约束布局
        mConstraintSet1 = new ConstraintSet();

        //注意：先调用 mConstraintSet.clone(ConstraintLayout), 在调用 setHorizontalBias( , )
        mConstraintSet1.clone(moduleAcLearningRateDetailCl);
        mConstraintSet1.setHorizontalBias(R.id.ac_pear_layout_ll, moduleAcLearningRateDetailPb.getProgress() / 100.0F);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConstraintSet1.applyTo(moduleAcLearningRateDetailCl);
            }
        });

        // After the screen is updated, notifies bus subscribers with event code 2 and empty text.
        OttoBus.getInstance().myPost(new MessageEvent(2, ""));
    }

    @Override
    public void dataFailed(String status, String msg) {
        Message message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtils.equals("loginout", status)) {
            message.what = 102;
        } else {
            ToastUtil.show(LearningRateDetailActivity.this, msg);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(LearningRateDetailActivity.this, msg);
    }


    /**
     * Opens a picker preset to today. Picking a date writes it into dateEt in year-MM-dd form,
     * stores it as endTime, and at once requests the change with the current token, courseId,
     * classId and the trimmed startTime. Cancelling the dialog sends nothing.
     */
    protected void showDatePickDlg(final TextView dateEt) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(LearningRateDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so 1 is added before padding: month 2 and day
                // 9 become "-03-09".
                dateEt.setText(year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                endTime = dateEt.getText().toString();
                presenter.getSetEndTime(token, courseId, classId, endTime, startTime);
                Log.e("okhttp", "onDateSet: 请求接口设置的结束时间是" + dateEt.getText());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        // Runs as soon as the dialog is shown, not after a date is chosen.
        dateEt.clearFocus();
    }

    @OnClick({R.id.module_ac_leraning_rate_endtime_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_ac_leraning_rate_endtime_ll:
                // Blocked only when the code is non-empty and longer than four characters: a
                // four-character code still opens the picker, while a five-character one shows the
                // contact-administrator toast.
                if (!StringUtil.isEmpty(branchInnerCode) && branchInnerCode.length() > 4) {
                    ToastUtil.show(LearningRateDetailActivity.this, "您不能设置结束日期，请与管理员联系！");
                } else {
                    showDatePickDlg(moduleAcLearningRateDetailEndtime);
                }
                break;
        }
    }

    @Override
    protected LearnRateDetailContract.ILearnRateDetailPresenter createPresenter() {
        return new LearnRateDetailPresenter();
    }
}
