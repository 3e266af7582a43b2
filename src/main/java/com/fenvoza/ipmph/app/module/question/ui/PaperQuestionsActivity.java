/*
 * Runs a timed answering session for one paper stored on the device. It loads the paper and the
 * user's saved answers through the presenter, shows one question at a time in a QuestionView, and
 * counts down the allowed time. Answers go into mAnswerList when the question view is tapped. For
 * papers whose paperType is not "2", answers are also queued in mAnswerMap and sent in batches as
 * the user moves between questions. The countdown, onPause and several dialogs save progress
 * locally through presenter.localSubmitAnswer, while submitting goes through submitPaperWithJudge,
 * and the presenter answers back through the IPaperView callbacks near the end. Centralized and
 * room-type papers follow stricter rules: they start at question 0, take their time limit from the
 * passed-in iTime, and send the back action to questionType8Dialog unless the screen was opened
 * from classPlanDetail.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.interfaces.NoDoubleClickListener;
import com.fenvoza.common.utils.DateUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.AnsewrData;
import com.fenvoza.ipmph.app.bean.BatchUploadAnsewrBean;
import com.fenvoza.ipmph.app.bean.PaperAnswerResultBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.bean.PointClassSubmitResultBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity;
import com.fenvoza.ipmph.app.module.question.adapter.PaperResultAdapter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.presenter.PaperQuestionContract;
import com.fenvoza.ipmph.app.module.question.presenter.PaperQuestionPresenter;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.module.question.view.QuestionView;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户答题界面
 */
public class PaperQuestionsActivity extends BaseMVPActivity<PaperQuestionContract.IPaperPresenter> implements View.OnClickListener ,PaperQuestionContract.IPaperView,PaperResultAdapter.OnItemClickListener{

    /**
     * Log tag for this screen's Log calls.
     */
    private  static String TAG="PaperQuestionsActivity";

    /**
     * Passed unchanged into every presenter.localSubmitAnswer call. When both this and answerid
     * are non-empty, the not-done button uses the varargs form of questionNoDoneDialog.
     */
    private String fid;
    /**
     * Read from the "action" extra. The value "RESTART" makes the saved answers be cleared before
     * loading, unless the activity is being re-created (isNoClear).
     */
    private String restartFlag;

    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.question_progress)
    TextView questionProgress;
    @BindView(R.id.questions_time)
    TextView questionsTime;
    @BindView(R.id.another_main_head_center)
    TextView questionHeadTitle;
    @BindView(R.id.another_main_head_right)
    ImageButton mQuestionListButton;
    @BindView(R.id.question_view)
    QuestionView questionView;
    @BindView(R.id.rl_layout_question_foot_one)
    RelativeLayout prevQuestion;
    @BindView(R.id.rl_layout_question_foot_two)
    RelativeLayout saveQuestions;
    @BindView(R.id.rl_layout_question_foot_three)
    RelativeLayout notDoneQuestions;
    @BindView(R.id.rl_layout_question_foot_five)
    RelativeLayout nextQuestion;
    @BindView(R.id.rl_layout_question_foot_four)
    RelativeLayout submitQuestions;
    @BindView(R.id.question_list_show_or_hide)
    RelativeLayout questionListLayout;
    @BindView(R.id.question_progress_and_time)
    RelativeLayout questionProgressAndTime;
    @BindView(R.id.question_progress_name)
    TextView questionProgressName;
    @BindView(R.id.answer_card_rv)
    RecyclerView answerCardRv;
    @BindView(R.id.question_list_header_flag)
    TextView questionListHeaderFlag;
    @BindView(R.id.rl_layout_question_statistic)
    RelativeLayout resultStatistics;

    private String from;
    /**
     * Index of the question on screen. setQuestionInformation keeps it in step, and the tap
     * listener writes the answer into mAnswerList at this index.
     */
    private int questionIndex = 0;
    /**
     * Answer card grid shown inside questionListLayout. It is built in mode 1, and OnItemClick
     * receives that mode as its flag.
     */
    private PaperResultAdapter adapter;
    /**
     * 试卷ID、试卷用户ID、用户答案ID、开始考试时间、用时、答案集合、状态
     */
    private String paperID;
    private String userName;
    private String answerID;
    private String hasPriv;
    private String beginTime;
    /**
     * Total seconds allowed, chosen in initCountDownTimer. Each tick computes elapsed time as this
     * value minus remainingSeconds.
     */
    private long mAnswerSeconds;
    private String flag;// flag=0 时标题取传入的试卷名，否则取试卷本身的名称
    private String paperName;
    private String activityID;
    /**
     * Paper loaded from local storage in initData. A null result ends the screen before anything
     * else uses it.
     */
    private PaperBean paperBean;
    /**
     * Carries the begin time, elapsed seconds, answer ID and status. Every localSubmitAnswer call
     * replaces it with the bean the presenter returns.
     */
    private PaperResultBean paperResultBean;

    /**
     * Questions in display order. mAnswerList is built from this list and is read by the same
     * index.
     */
    private List<QuestionBean> mQuestionList = new ArrayList<>();
    /**
     * One UserAnswerBean per question, with the same index as mQuestionList. A null user answer
     * counts as unanswered in the not-done dialog.
     */
    private List<UserAnswerBean> mAnswerList = new ArrayList<>();

    /**
     * What codes for handler. dataFailed and dataError choose between CODE_FAILED and
     * CODE_OUT_LOGIN.
     */
    private final int CODE_SUCCESS = 100;       // 操作成功
    private final int CODE_FAILED = 101;        // 操作失败
    private final int CODE_OUT_LOGIN = 102;    // 操作失败 需登录
    /**
     * Given to ActivityUtils.showLoginDialog together with handler.
     */
    private final int CODE_TO_LOGIN = 103;

    /**
     * Kept as a field so OnItemClick can dismiss it when a number in the not-done grid (flag 3) is
     * chosen.
     */
    private Dialog noDoneDialog;
    private String classId;
    private String courseId;
    /**
     * Value of the "answerid" extra, used only by the not-done button check. The separate answerID
     * field comes from the "answerID" extra and is the one written into paperResultBean.
     */
    private String answerid;
    private String entranceType;
    private String unitID;
    private String answerMinutes;
    /**
     * Minimum answering minutes taken from the paper in initCountDownTimer. submitPaperWithJudge
     * reads it to refuse early submission.
     */
    private String miniteAnswer;
    private String pointCoachFlag;
    private String isSynchronize;//考点练习同步考试
    private String goodsType;
    private String title;
    private String courseType;//是否是公共课
    /**
     * Fed every touch from dispatchTouchEvent so that horizontal swipes change the question.
     */
    private GestureDetector detector;
    /**
     * Time limit in seconds for centralized and room papers, read from the "iTime" extra. initData
     * may reset it to 0.
     */
    private int iTime;
    private boolean isPaused = false;
    /**
     * Seconds left on the countdown, updated on each tick. The previous and next actions only run
     * while it is above 0.
     */
    private long remainingSeconds;
    private CountDownTimer mCountDownTimer;
    /**
     * Set in onCreate when a saved state exists, meaning the activity is being re-created. RESTART
     * then does not clear answers, and iTime is reset for centralized and room papers.
     */
    private boolean isNoClear=false;//已做完的试卷不需清空
    /**
     * Set once submission starts so onPause stops saving answers locally.
     */
    private boolean isNoSave=false;
    /**
     * initData sets "0" for a centralized use type and then "1" whenever a room type is present,
     * so the room type wins if both apply.
     */
    String paperType = "2";//0:集中考试  1全国联考 2：自有试卷
    /**
     * With a value of 0, any non-empty queue is uploaded on every move between questions.
     */
    private int uploadTimes = 0;//累计到多少题上传一次
    /**
     * Maps question ID to the latest answer, so answering the same question twice keeps one entry.
     * It is cleared after each batch is handed to the presenter.
     */
    private Map<String, String> mAnswerMap = new HashMap<>();


    @Override
    protected PaperQuestionContract.IPaperPresenter createPresenter() {
        // The base class uses this to build the presenter that the rest of the screen calls
        // through the presenter field.
        return new PaperQuestionPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null saved state means the system is re-creating this screen rather than the user
        // opening it fresh.
        if (savedInstanceState!=null){
            isNoClear=true;
        }
        // The flag is set before calling super so it is already in place for the rest of creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        questionHeadTitle.setSingleLine(true);
        questionHeadTitle.setHorizontallyScrolling(true);
        // A limit of -1 makes the marquee repeat without end, so long paper names keep scrolling.
        questionHeadTitle.setMarqueeRepeatLimit(-1);
        initListener();
        initData();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        answerCardRv.setLayoutManager(layoutManager);
        answerCardRv.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        // Mode 1 is the answer card; the not-done dialog builds its own adapter in mode 3.
        adapter=new PaperResultAdapter(this,1);
        adapter.setOnItemClickListener(this);
        answerCardRv.setAdapter(adapter);
    }


    private void initListener() {
        // Creates the swipe detector that dispatchTouchEvent feeds.
        detector = new GestureDetector(new GestureListener());
        anotherMainHeadLeft.setOnClickListener(this);
        mQuestionListButton.setOnClickListener(this);
        questionListLayout.setOnClickListener(this);
        prevQuestion.setOnClickListener(this);
        saveQuestions.setOnClickListener(this);
        notDoneQuestions.setOnClickListener(this);
        nextQuestion.setOnClickListener(this);
        // This listener is replaced in setQuestionInformation each time a question is shown.
        questionView.setOnClickListener(this);
        // Submit uses its own NoDoubleClickListener instead of this activity's onClick, so it
        // never goes through the switch there.
        submitQuestions.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                questionSubmitDialog();
            }
        });
    }

    /**
     * Reads every extra, rejects a missing paper ID, user name or local paper by finishing, sets
     * paperType and the title, and then loads the questions. Centralized and room papers also get
     * their restart clearing, time reset and answer ID handled here.
     */
    private void initData() {
        //判断屏幕是否小于6in,适配横竖屏
        boolean isOver6Inch = ActivityUtils.isOver6Inch(this);
        // Screens under six inches are locked to portrait; larger ones may rotate.
        if (!isOver6Inch) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        from = getIntent().getStringExtra("from");
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        Intent intent = getIntent();
        paperID = intent.getStringExtra("PaperID");
        flag = intent.getStringExtra("flag");
        answerMinutes = intent.getStringExtra("answerMinutes");
        answerid = intent.getStringExtra("answerid");
        classId = intent.getStringExtra("ClassID");
        courseId = intent.getStringExtra("CourseID");
        restartFlag = intent.getStringExtra("action");
        entranceType=intent.getStringExtra("type");
        unitID=intent.getStringExtra("unitID");
        activityID = intent.getStringExtra("activityID");
        answerID=intent.getStringExtra("answerID");
        beginTime=intent.getStringExtra("beginTime");
        iTime=intent.getIntExtra("iTime",0);
        uploadTimes=intent.getIntExtra("uploadTimes",0);
        pointCoachFlag=getIntent().getStringExtra("pointCoachFlag");//考点练习
        isSynchronize=getIntent().getStringExtra("isSynchronize");//同步考试
        goodsType=getIntent().getStringExtra("goodsType");//阶段
        courseType=getIntent().getStringExtra("courseType");//公共课
        title=getIntent().getStringExtra("title");//章节名字
        hasPriv=getIntent().getStringExtra("hasPriv");
        Log.e(TAG, "===activityID:" + activityID );
        // Each required value that is missing shows a toast and ends the screen before the
        // presenter is used.
        if (paperID == null) {
            ToastUtil.show(this, "paperID不能为空");
            finish();
            return;
        }
        if (userName == null) {
            ToastUtil.show(this, "userName不能为空");
            finish();
            return;
        }

        //根据试卷ID取试卷
        paperBean = presenter.getPaper(paperID, userName);
        if (paperBean == null) {
            //没有找到本地试卷
            ToastUtil.show(this, "本地未找到该试卷，请重新下载");
            finish();
            return;
        }
        // Example: a use type equal to PAPER_TYPE_CENTRALIZED gives "0". A non-empty room type
        // then overrides it to "1" on the next check.
        if (paperBean.getUseType() != null && StringUtil.isNotNull(paperBean.getUseType())){
            if (Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType())){
                paperType = "0" ;
            }
        }
        if (!StringUtil.isEmpty(paperBean.getRoomtype())){
            paperType = "1" ;
        }
        //先取出用户答案
        paperResultBean = presenter.getPaperResult(paperID, userName);
        // A fresh bean lets later code set the begin time and elapsed time without null checks.
        if (paperResultBean == null) {
            //本地未找到该用户答案，new一个paperResultBean
            paperResultBean = new PaperResultBean();
        }

        // When flag is "0", the title comes from the "PaperName" extra, with a default title if
        // that extra is empty.
        if (TextUtils.equals("0", flag)) {
            paperName = intent.getStringExtra("PaperName");
            if (TextUtils.isEmpty(paperName))
                paperName = "答题";

            questionHeadTitle.setText(paperName);
        } else {
            paperName = paperBean.getName();
            questionHeadTitle.setText(paperName);
        }
        // Applies only to room-type or centralized papers.
        if (!StringUtil.isEmpty(paperBean.getRoomtype())
                || (paperBean.getUseType() != null
                && StringUtil.isNotNull(paperBean.getUseType()) && Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType()))) {
            // This clears the saved answers here, and initQuestionData checks the same flag again
            // before loading answers.
            if ("RESTART".equals(restartFlag)){//重新考试
                if (!isNoClear){//已做完的试卷不需清空
                    presenter.cleanUserAnswer(paperResultBean);
                }
            }
            // iTime becomes 0 when the saved status is suspended on a fresh start, or whenever the
            // screen is re-created. Unless opened from classPlanDetail, initCountDownTimer then
            // uses 0 as the limit. remainingSeconds is then zero or negative, so the countdown
            // finishes at once and onTimeOut submits the paper.
            if (!isNoClear){
                if (Utils.PAPER_STATUS_SUSPEND.equals(paperResultBean.getStatus())) {
                    iTime=0;//暂停外面做了其他事的重做
                }
            }else {
                iTime=0;//已做完又点进来重做的
            }
            // A begin time already saved with the result is kept; otherwise the "beginTime" extra
            // is used.
            if (StringUtil.isEmpty(paperResultBean.getBeginTime())){
                paperResultBean.setBeginTime(beginTime);
            }
            initQuestionData();
            // This runs after initQuestionData has already started the timer. A missing extra is
            // stored as an empty string.
            if (answerID == null) {
                answerID = "";
            }
            paperResultBean.setAnswerID(answerID);
        } else{
            initQuestionData();
        }
    }

    /**
     * Builds the question list, applies a restart clear, loads the user's answers, picks the
     * starting question, shows it and starts the countdown.
     */
    private void initQuestionData() {
        mQuestionList = presenter.initQuestionList(paperBean);
        // An empty paper ends the screen, so mQuestionList.get later never runs on an empty list.
        if (mQuestionList.size() == 0) {
            ToastUtil.show(this, "试卷没有试题，请重新下载");
            finishThisActivity();
            return;
        }
        if ("RESTART".equals(restartFlag)){//重新考试
            if (!isNoClear){//已做完的试卷不需清空
                presenter.cleanUserAnswer(paperResultBean);
            }
        }
        mAnswerList = presenter.initUserAnswers(paperID, userName, mQuestionList);
        // Normally resumes at the first unanswered question, but room and centralized papers
        // always restart at index 0.
        questionIndex = Utils.findFirstNoDoneQuestion(mAnswerList);
        if (!StringUtil.isEmpty(paperBean.getRoomtype()) ||
                (StringUtil.isNotNull(paperBean.getUseType()) &&
                 Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType()))){
            questionIndex=0;
        }
        setQuestionInformation(questionIndex);

        // Both branches start the countdown. The other branch first stamps the current time as the
        // begin time if none was saved, and dismisses the loading dialog.
        if (!StringUtil.isEmpty(paperBean.getRoomtype()) || (paperBean.getUseType() != null
                && StringUtil.isNotNull(paperBean.getUseType()) && Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType()))) {
            initCountDownTimer();
        } else {
            if (TextUtils.isEmpty(paperResultBean.getBeginTime())) {
                paperResultBean.setBeginTime(DateUtil.getCurrentDateTime());
            }
            dismissLoadingDialog();
            initCountDownTimer();
        }

    }

    @Override
    public void setPaperBeginTime(long serverTime) {
        Date date = new Date(serverTime);
        paperResultBean.setBeginTime(DateUtil.toDateTimeString(date));
        dismissLoadingDialog();
        initCountDownTimer();
    }

    /**
     * Works out the remaining seconds and starts a timer. Example: answer minutes "90" and elapsed
     * "600" give 5400 - 600 = 4800 seconds. A non-numeric string makes Integer.parseInt throw.
     */
    private void initCountDownTimer() {

        //倒计时
        String tempAnswerMinutes = paperBean.getAnswerMinutes();
        String elapseTime = paperResultBean.getElapseTime();//已用秒数
        miniteAnswer = paperBean.getMinAnswerMinutes();
        int iTime_TotalTime = 0;

        if (!TextUtils.isEmpty(tempAnswerMinutes) ) {
            iTime_TotalTime = Integer.parseInt(tempAnswerMinutes);
        }

        // Papers opened from classPlanDetail, and papers that are neither room nor centralized,
        // use the paper's minutes times 60. The others use iTime, which is already in seconds.
        if ("classPlanDetail".equals(from) ){
            mAnswerSeconds = iTime_TotalTime * 60;
        }else if (StringUtil.isEmpty(paperBean.getRoomtype()) && (!StringUtil.isNotNull(paperBean.getUseType())
                || !Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType()))){
            mAnswerSeconds = iTime_TotalTime * 60;
        }else {
            mAnswerSeconds = iTime;
        }

        long iTime_ElapseTime = 0;
        if (!TextUtils.isEmpty(elapseTime) ) {
            iTime_ElapseTime = Integer.parseInt(elapseTime);
        }
        // The elapsed time comes from the last saved result, so reopening a paper continues the
        // clock instead of restarting it.
        remainingSeconds = mAnswerSeconds - iTime_ElapseTime;
        // startTimer builds a new timer from remainingSeconds each time this method runs.
        startTimer();
    }

    /**
     * Copies the saved answer into question i, renders it, installs the tap listener that records
     * answers, and updates the progress text and questionIndex.
     */
    private void setQuestionInformation(int i) {
        //取出第i题的信息
        QuestionBean questionBean = mQuestionList.get(i);
        // 取用户答案
        if (i >= mAnswerList.size()) {
            // Guards against an answer list shorter than the question list; the screen then stays
            // on the previous question.
            ToastUtil.show(this, "超出了答案列表的范围");
            return;
        }
        questionBean.setUseranswer(mAnswerList.get(i).getUserAnswer());
        questionView.setQuestionData(paperID,questionBean, i,false);
        questionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAnswerBean userAnswerBean = mAnswerList.get(questionIndex);
                userAnswerBean.setUserAnswer(questionView.getUserAnswer());
                try {
                    // Only papers that are not the user's own ("2") queue answers for batch
                    // upload. Any exception here is ignored.
                    if (!"2".equals(paperType)) {//非自有试卷记下答案，待批量上传
                        mAnswerMap.put(userAnswerBean.getQuestionId(), userAnswerBean.getUserAnswer());
                    }
                }catch (Exception e){

                }
            }
        });
        // Example: i = 2 in a 20-question paper shows "3/20".
        questionProgress.setText((i + 1) + "/" + mQuestionList.size());
        questionIndex = i;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.another_main_head_left:

                // While the answer card is open, the back arrow only closes the card.
                if (questionListLayout.getVisibility() == View.VISIBLE) {
                    //显示了题卡，隐藏题卡
                    showOtherAndHideQuestionList();
                } else {
                    // Papers opened from classPlanDetail, and non-centralized papers without a
                    // room type, get the save-and-quit dialog. The others get the dialog that does
                    // not allow leaving.
                    if ("classPlanDetail".equals(from)) {
                        questionSaveDialog();
                    } else if (StringUtil.isEmpty(paperBean.getRoomtype()) &&
                            (!StringUtil.isNotNull(paperBean.getUseType()) || !Utils.PAPER_TYPE_CENTRALIZED.equals(paperBean.getUseType()))){
                        questionSaveDialog();
                    }else {
                        //集中考试预埋
                        questionType8Dialog();
                    }
                }
                break;
            case R.id.another_main_head_right:
                // Toggles the card. The card reloads mAnswerList each time it opens, so answers
                // given since the last view are shown.
                if (questionListLayout.getVisibility() == View.VISIBLE) {
                    //显示了题卡，隐藏题卡
                    showOtherAndHideQuestionList();
                } else {
                    showQuestionListAndHideOther();
                    adapter.setData(mAnswerList);
                    adapter.notifyDataSetChanged();
                }
                break;
            //上一题
            case R.id.rl_layout_question_foot_one:
                // Navigation is ignored once time has run out.
                if (remainingSeconds>0)
                previousQuestion();
                break;
            //暂存答案
            case R.id.rl_layout_question_foot_two:
                // Same choice as the back arrow, but this check compares the use type with
                // TextUtils.equals.
                if ("classPlanDetail".equals(from)) {
                    questionSaveDialog();
                } else if (StringUtil.isEmpty(paperBean.getRoomtype()) && !TextUtils.equals(Utils.PAPER_TYPE_CENTRALIZED, paperBean.getUseType()) ) {
                    questionSaveDialog();
                }else {
                    //集中考试预埋
                    questionType8Dialog();
                }
                break;
            //未做答的题
            case R.id.rl_layout_question_foot_three:
                // The varargs form is chosen only when both fid and answerid are non-empty.
                if (StringUtil.isNull(fid) || StringUtil.isEmpty(fid) || StringUtil.isEmpty(answerid) || StringUtil.isNull(answerid)) {

                    questionNoDoneDialog();

                } else {
                    questionNoDoneDialog(fid, answerid);

                }
                break;
            //下一题
            case R.id.rl_layout_question_foot_five:
                if (remainingSeconds>0)
                nextQuestion();
                break;
        }
    }

    /**
     * 交卷时根据试卷设置提示用户可交
     */
    private void submitPaperWithJudge() {
        // Checks the minimum time, saves answers locally, and if the network is up, cancels the
        // countdown and asks the presenter to submit. The result arrives in showSubmitResult,
        // showPointClassSubmitResult or the failure callbacks.
        try {
            // 未到最短答题时间不能交卷
            if (StringUtil.isNotEmpty(miniteAnswer) && StringUtil.isNotEmpty(paperResultBean.getElapseTime()) &&
                    Integer.parseInt(paperResultBean.getElapseTime()) < Integer.parseInt(miniteAnswer) * 60 && iTime != 0
                    && iTime >= Integer.parseInt(miniteAnswer) * 60) {
                // Example: a minimum of "30" is 1800 s, with elapsed 1200 and iTime 3600;
                // submission is refused while more than 2 seconds remain. The automatic submit
                // from onTimeOut runs with at most a moment left and passes this check.
                if (remainingSeconds > 2) {
                    ToastUtil.show(this, "您答题未到" + miniteAnswer + "分钟，不能交卷！");
                    return;
                }
            }
            showLoadingDialog(false,"交卷中...");
            // The flag stays set even when the network check below fails.
            isNoSave=true;//点击了交卷按钮，不需再暂存
            // Answers are saved locally first, so they persist whether or not the upload succeeds.
            paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);
            if (!OthersUtils.isNetWorkConnected(this)) {
                dismissLoadingDialog();
                ToastUtil.show(this, "网络异常,请稍后重试");
            }else {
                // The countdown stops during the upload. A CODE_FAILED result restarts it through
                // initCountDownTimer.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                // 提交答案
                presenter.submitAnswer(paperBean.getExamDomain(), entranceType,
                        userName, courseId, classId, unitID, activityID,
                        paperResultBean, mAnswerList, paperType);
            }
        }catch (Exception e){
            // Any exception, such as from parsing the time strings, is shown in a toast instead of
            // crashing.
            ToastUtil.show(this,"交卷错误："+e.getMessage());
        }
    }

    /**
     * 集中考试交卷提示
     */
    public void questionType8Dialog() {
        // Shown for centralized and room papers in place of the quit dialog. The left button saves
        // locally and stays on the screen; the right one only closes the dialog.
        final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_one_word_two_button, R.style.alertdialog_style_one);
        TextView tv = (TextView) dialog.findViewById(R.id.one_word_two_button_text);
        Button remove = (Button) dialog.findViewById(R.id.one_word_two_button_btleft);
        Button confirm = (Button) dialog.findViewById(R.id.one_word_two_button_btright);
        tv.setText("集中考试不允许退出作答，请答题完毕后进行交卷！");
        // Room papers (paperType "1") get their own wording.
        if ("1".equals(paperType)) {
            tv.setText("全国联考不允许退出作答，请答题完毕后进行交卷！");
        }
        remove.setText("保存");
        confirm.setText("关闭");
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认交卷提示
     */
    public void questionSubmitDialog() {
        // With no unanswered questions, a simple confirm dialog appears. Otherwise a three-button
        // dialog shows the count and offers to submit anyway, view the unanswered questions, or
        // continue answering.
        int noDoTotleNumber = Utils.getNoDoneQuestionTotal(mAnswerList);
        if (noDoTotleNumber == 0) {
            final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_one_word_two_button, R.style.alertdialog_style_one);
            TextView tv = (TextView) dialog.findViewById(R.id.one_word_two_button_text);
            Button remove = (Button) dialog.findViewById(R.id.one_word_two_button_btleft);
            Button confirm = (Button) dialog.findViewById(R.id.one_word_two_button_btright);
            tv.setText("确认交卷吗？");
            remove.setText("取消");
            remove.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            confirm.setText("确定");
            confirm.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    // Submission starts before the dialog closes.
                    submitPaperWithJudge();
                    dialog.dismiss();
                }
            });
        } else {
            final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_one_word_three_button, R.style.alertdialog_style_one);
            TextView textView = (TextView) dialog.findViewById(R.id.question_submit_text);
            textView.setText("您尚有" + noDoTotleNumber + "道未答题，是否继续交卷？");
            dialog.findViewById(R.id.question_submit_cancle).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    submitPaperWithJudge();
                }
            });
            dialog.findViewById(R.id.question_submit_search_num).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    questionNoDoneDialog();
                }
            });
            dialog.findViewById(R.id.question_submit_go_on).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * 保存答案提示
     */
    public void questionSaveDialog() {
        // Offers to quit or to keep answering, and saves answers locally either way.
        final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_two_button_vertical, R.style.alertdialog_style_one);
        dialog.findViewById(R.id.question_save_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sent through LocalBroadcastManager, so only receivers inside this app that are
                // registered for this action get it.
                intent.setAction("com.fenvoza.PointCoachClass.Data.Change");
                LocalBroadcastManager.getInstance(PaperQuestionsActivity.this).sendBroadcast(intent);
                dialog.dismiss();
                // finish only schedules closing, so the local save below still runs in this click.
                finish();
                overridePendingTransition(R.anim.activity_in2, R.anim.activity_out2);
                paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);

            }
        });

        // Continue saves progress locally and stays on the question.
        dialog.findViewById(R.id.question_save_goon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);
            }
        });
    }


    /**
     * 未做的答案提示
     */
    public void questionNoDoneDialog(String... strings) {
        // With all questions answered, the dialog offers to close, which saves locally, or to
        // submit. Otherwise it lists the unanswered question numbers in a six-column grid built in
        // mode 3.
        int noDoTotleNumber = Utils.getNoDoneQuestionTotal(mAnswerList);

        if (noDoTotleNumber == 0) {

            final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_one_word_two_button, R.style.alertdialog_style_one);
            TextView tv = (TextView) dialog.findViewById(R.id.one_word_two_button_text);
            Button remove = (Button) dialog.findViewById(R.id.one_word_two_button_btleft);
            Button confirm = (Button) dialog.findViewById(R.id.one_word_two_button_btright);
            tv.setText("您已经全部答完！");
            remove.setText("关闭");
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);
                }
            });

            confirm.setText("交卷");
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    submitPaperWithJudge();
                }
            });
        } else {

            // Kept in the field so OnItemClick can dismiss it after a jump.
            noDoneDialog = ActivityUtils.structDialog(this, R.layout.question_no_done_layout, R.style.alertdialog_style_one);
            RecyclerView recyclerView = (RecyclerView) noDoneDialog.findViewById(R.id.question_submit_detail_rv);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            layoutManager.setAutoMeasureEnabled(true);
            // This local adapter is separate from the answer card adapter field.
            PaperResultAdapter adapter = new PaperResultAdapter(this,3);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            List<UserAnswerBean> data = new ArrayList<>();
            for (int i = 0; i < mAnswerList.size(); i++) {
                // A question counts as unanswered when its user answer is null. Its 1-based number
                // is stored as the ID; for example, the third question becomes "3".
                if (mAnswerList.get(i).getUserAnswer() == null) {
                    UserAnswerBean bean = new UserAnswerBean();
                    bean.setQuestionId(""+(i+1));
                    data.add(bean);
                }
            }
            adapter.setData(data);
            adapter.notifyDataSetChanged();

            // Cancel saves locally; the other button submits the paper.
            noDoneDialog.findViewById(R.id.question_no_done_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);
                    noDoneDialog.dismiss();
                }
            });
            noDoneDialog.findViewById(R.id.question_no_done_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitPaperWithJudge();
                    noDoneDialog.dismiss();
                }
            });

        }

    }

    /**
     * Called when the countdown ends. It tells the user, lets QuestionView react to the timeout,
     * and then submits.
     */
    public void onTimeOut() {
        Toast.makeText(this, "答题时间到，自动交卷！", Toast.LENGTH_SHORT).show();
        questionView.timeOut();
        submitPaperWithJudge();

    }

    /**
     * Sends any queued batch before moving forward and closes the card. On the last question it
     * only shows a toast.
     */
    private void nextQuestion() {
        if (questionIndex < mQuestionList.size() - 1){
            uploadAnswer();
            questionListLayout.setVisibility(View.GONE);
            setQuestionInformation(++questionIndex);
        }else {
            ToastUtil.show(this,"已经是最后一道题！");
        }
    }

    /**
     * Going back is refused when the paper's look-back flag is "N". Otherwise the queued batch is
     * sent and the previous question is shown.
     */
    private void previousQuestion() {
        if (questionIndex > 0){
            if ("N".equals(paperBean.getLookBackFlag())){
                ToastUtil.show(this,"此试卷不允许回看试题！");
                return;
            }
            uploadAnswer();
            setQuestionInformation(--questionIndex);
        }else {
            ToastUtil.show(this,"已经是第一道题！");
        }
    }

    /**
     *上传用户当前答案
     */
    private void uploadAnswer() {
        // For papers other than "2", sends queued answers once the queue holds at least
        // uploadTimes entries. Example: with uploadTimes 5, the fifth distinct answered question
        // triggers a batch on the next move. Exceptions are ignored.
        try {
            if (!"2".equals(paperType) && mAnswerMap.size() >= uploadTimes) {//非自有试卷，攒够题数后批量上传
                BatchUploadAnsewrBean bean = new BatchUploadAnsewrBean();
                bean.setUserName(userName);
                bean.setAnswerID(paperResultBean.getAnswerID());
                bean.setElapsedTime(paperResultBean.getElapseTime());
                bean.setPaperID(paperResultBean.getPaperID());
                List<AnsewrData> dataList = new ArrayList<>();
                for (String key : mAnswerMap.keySet()){
                    AnsewrData data = new AnsewrData();
                    data.setQID(key);
                    data.setAnswer(mAnswerMap.get(key));
                    dataList.add(data);
                }
                bean.setData(dataList);
                // With uploadTimes 0, the size check above passes on an empty queue; this check
                // stops an empty batch from being sent.
                if (dataList.size() > 0) {
                    Gson gson = new Gson();
                    String s = gson.toJson(bean);
                    presenter.batchUploadAnswer(paperBean.getExamDomain(), s, paperType, paperResultBean.getPaperID() );
                    // The queue is cleared once handed to the presenter, so the next batch holds
                    // only answers given after this point.
                    mAnswerMap.clear();
                    dataList.clear();
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * 显示题目并且隐藏题卡
     */
    private void showOtherAndHideQuestionList(){
        // Shows the question, footer and timer and hides the card; the method below does the
        // opposite.
        questionListLayout.setVisibility(View.GONE);
        findViewById(R.id.question_footer).setVisibility(View.VISIBLE);
        questionProgressAndTime.setVisibility(View.VISIBLE);
        questionView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏题目并且显示题卡
     */
    private void showQuestionListAndHideOther(){
        questionListLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.question_footer).setVisibility(View.GONE);
        questionProgressAndTime.setVisibility(View.GONE);
        questionView.setVisibility(View.GONE);
    }

    /**
     * 响应返回键：显示题卡时先隐藏题卡，否则弹出保存或提示对话框
     */
    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so the back key never closes the screen by itself.
        // Leaving goes through the quit button in questionSaveDialog.
        if (questionListLayout.getVisibility() == View.VISIBLE) {
            //显示了题卡，隐藏题卡
            showOtherAndHideQuestionList();
        } else {
            if ("classPlanDetail".equals(from) ){
                questionSaveDialog();
            } else if (StringUtil.isEmpty(paperBean.getRoomtype()) &&
                    !TextUtils.equals(Utils.PAPER_TYPE_CENTRALIZED, paperBean.getUseType())){
                questionSaveDialog();
            }else {
                questionType8Dialog();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void startTimer() {
        // Example: 4800 remaining seconds give a 4,800,000 ms timer that ticks every second. A
        // tick at 4,745,300 ms gives 4745 s, shown as "79:05".
        mCountDownTimer = new CountDownTimer(1000 * remainingSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = millisUntilFinished / 1000;
                long minutes;
                String seconds;

                minutes = (millisUntilFinished / 1000) / 60;
                seconds = (((millisUntilFinished / 1000) % 60) < 10) ? ("0" + (millisUntilFinished / 1000) % 60) : ((millisUntilFinished / 1000) % 60) + "";

                questionsTime.setText("剩余时间：" + minutes+ ":" + seconds);
                Log.i("timmer", "剩余时间：" + minutes + ":" + seconds + "remainingSeconds=" + remainingSeconds);

                //间隔30s将所做的题目存到本地
                long time = mAnswerSeconds - remainingSeconds;
                paperResultBean.setElapseTime(time+ "");
                try {
                    if (time % 30 == 0) {
                        // The begin time is stamped now if no path set one, before the result is
                        // saved.
                        if (TextUtils.isEmpty(paperResultBean.getBeginTime())) {
                            paperResultBean.setBeginTime(DateUtil.getCurrentDateTime());
                        }
                        paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean,mAnswerList);
                    }
                }catch (Exception e){
                    ToastUtil.show(PaperQuestionsActivity.this,"答案保存出错:"+e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                //时间到，调用交卷的函数
                onTimeOut();
                if (mCountDownTimer != null)
                    mCountDownTimer.cancel();
            }
        };
        mCountDownTimer.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (!isNoSave) {//未交卷时暂存答案
                if (TextUtils.isEmpty(paperResultBean.getBeginTime())) {
                    paperResultBean.setBeginTime(DateUtil.getCurrentDateTime());
                }
                paperResultBean = presenter.localSubmitAnswer(userName, fid, paperResultBean, mAnswerList);
            }
        }catch (Exception e){
            ToastUtil.show(this,"暂停答案保存出错:"+e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer save or update views after the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void dataFailed(String topic, String msg) {
        Message message = handler.obtainMessage();
        if (TextUtils.equals("loginout", topic)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            message.what = CODE_FAILED;
        }
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String msg) {
        Message message = handler.obtainMessage();
        message.what = CODE_FAILED;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Built without a Looper argument while the activity is constructed, so it handles messages on
     * the main thread even if the presenter reports from elsewhere.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_FAILED:
                    dismissLoadingDialog();
                    String message = (String) msg.obj;
                    ToastUtil.show(PaperQuestionsActivity.this,message);
                    // After a failed request, the countdown restarts from the elapsed time last
                    // stored by the ticks.
                    initCountDownTimer();
                    break;
                case CODE_OUT_LOGIN: {
                    dismissLoadingDialog();
                    String toastMsg = (String) msg.obj;
                    ActivityUtils.showLoginDialog(PaperQuestionsActivity.this, toastMsg, handler, CODE_TO_LOGIN);
                    break;
                }
            }
            // Returning false lets Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    public void showSubmitResult(PaperAnswerResultBean answerResultBean) {
        dismissLoadingDialog();
        Intent intent = null;
        if ("N".equals(answerResultBean.getIsShowMark())){
             intent = new Intent(PaperQuestionsActivity.this, PaperResultNoScoreActivity.class);
        }else {
             intent = new Intent(PaperQuestionsActivity.this, PaperResultActivity.class);
        }
        intent.putExtra("PaperName", paperName);
        intent.putExtra("PaperID", paperID);
        intent.putExtra("userType", paperBean.getUseType());
        intent.putExtra("activityID", activityID);
        intent.putExtra("ClassID",classId);
        intent.putExtra("CourseID",courseId);
        intent.putExtra("unitID",unitID);
        goToNextActivity(intent);
        OttoBus.getInstance().myPost(new MessageEvent(6,""));
        PaperQuestionsActivity.this.finish();
    }

    @Override
    public void showPointClassSubmitResult(PointClassSubmitResultBean pointClassResultBean) {
        dismissLoadingDialog();
        paperBean.setLastAnswerTime(paperResultBean.getEndTime());
        List<PaperBean> list=new ArrayList<>();
        list.add(paperBean);
        PaperLocalDataSource.savePapers(list, true);
        OttoBus.getInstance().myPost(new MessageEvent(12,""));
        Intent intent = new Intent(PaperQuestionsActivity.this, PointCoachPaperResultActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("dataBean",pointClassResultBean.getData());
        intent.putExtra("bundle",bundle);
        intent.putExtra("from","Question");
        intent.putExtra("courseID",courseId);
        intent.putExtra("classID",classId);
        intent.putExtra("pointCoachFlag",pointCoachFlag);
        intent.putExtra("isSynchronize",isSynchronize);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hasPriv",hasPriv);
        intent.putExtra("courseType",courseType);
        intent.putExtra("title",title);
        goToNextActivity(intent);
        PaperQuestionsActivity.this.finish();
    }

    @Override
    public void afterVerifyPaperIsUsed(PaperUsedResultBean usedResultBean) {
        dismissLoadingDialog();
        if ("OK".equals(usedResultBean.getStatus())) {
            if ("RESTART".equals(restartFlag)){  //重新考试
                presenter.cleanUserAnswer(paperResultBean);  //清除用户本地数据
            }
            initQuestionData();
            paperResultBean.setAnswerID("" + usedResultBean.getAnswerID());
            paperResultBean.setBeginTime(usedResultBean.getTime());
        } else {
            DialogUtils.showOneButtonDialog(this,"提示",usedResultBean.getMessage(), "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick(int clickId) {
                    PaperQuestionsActivity.this.finishThisActivity();
                }
            });
        }
    }

    @Override
    public void onVerifyPaperIsUsedFailed(String msg) {
        DialogUtils.showOneButtonDialog(this,"提示", msg, "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int clickId) {
                PaperQuestionsActivity.this.finishThisActivity();
            }
        });
    }

    @Override
    public void OnItemClick(int position,int flag) {
        if (position < questionIndex) {
            if ("N".equals(paperBean.getLookBackFlag())){
                ToastUtil.show(this,"此试卷不允许回看试题！");
                return;
            }
            showOtherAndHideQuestionList();
            uploadAnswer();
            setQuestionInformation(position);
            if (flag == 3){
                noDoneDialog.dismiss();
            }
        } else {
            if ("N".equals(paperBean.getLookBackFlag())){
                ToastUtil.show(this,"此试卷不可回看，请谨慎操作");
                return;
            }
            showOtherAndHideQuestionList();
            uploadAnswer();
            setQuestionInformation(position);
            if (flag == 3){
                noDoneDialog.dismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout the base class inflates for this screen.
        return R.layout.activity_paper_questions;
    }

    /**
     * Turns horizontal swipes into next and previous question moves.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {
                //下一题
                if (questionListLayout.getVisibility() == View.GONE) {
                    // The first event can be null, so that case is skipped.
                    if (e1 != null) {
                        // A swipe of more than 150 px counts. Example: down at x=600 and up at
                        // x=400 is 200 px to the left, so the next question is shown; the opposite
                        // direction shows the previous one.
                        if ((e1.getX() - e2.getX()) > 150) {
                            if (remainingSeconds>0)
                            nextQuestion();
                        } else if ((e2.getX() - e1.getX()) > 150) {
                            //上一题
                            if (remainingSeconds>0)
                            previousQuestion();
                        }
                    }
                }
            } catch (Exception e) {
               ToastUtil.show(PaperQuestionsActivity.this,"滑屏手势出错:"+e.getMessage());
            }
            // The fling is not marked as consumed, so normal touch handling continues.
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through the swipe detector before normal dispatch, so swipes work
        // over child views that consume touches. A null event is rejected.
        if (ev == null) {
            return false;
        }
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
