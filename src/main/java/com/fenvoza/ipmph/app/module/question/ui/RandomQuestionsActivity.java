/*
 * Runs a paged random-practice quiz: it asks the presenter for the total question count, then
 * loads questions twenty at a time, merges each page with answers stored locally for the same
 * paper, user and exam type, and shows one question at a time in a QuestionView. Presenter
 * callbacks mostly post messages to handlerQuestion, whose callback does the UI work, so page
 * loads, failures, relogin and save completions pass through one switch. Position is kept as three
 * linked values: pageIndex, questionIndex within the page and the global questionNumber. Answers
 * are saved locally and uploaded on page changes, answer confirmation, exit and destruction.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.NoPosOnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.RandomUserAnswerBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.question.data.RandomQuestionLocalDataSource;
import com.fenvoza.ipmph.app.module.question.presenter.QuestionListContract;
import com.fenvoza.ipmph.app.module.question.presenter.QuestionListPresenter;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.module.question.view.QuestionView;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity view for the question-list presenter; it also handles header and footer clicks and
 * receives the QuestionView's answer-confirm callback through NoPosOnItemClickListener.
 */
public class RandomQuestionsActivity extends BaseMVPActivity<QuestionListContract.IQuestionListPresenter> implements QuestionListContract.IQuestionListView, View.OnClickListener, NoPosOnItemClickListener {

    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.another_main_head_center)
    TextView questionHeadTitle;
    @BindView(R.id.question_progress)
    TextView questionProgress;
    @BindView(R.id.question_progress_name)
    TextView questionProgressName;
    @BindView(R.id.question_time)
    TextView questionTime;
    @BindView(R.id.another_main_head_right)
    ImageButton mQuestionListButton;
    @BindView(R.id.question_view)
    QuestionView questionView;
    @BindView(R.id.iv_coachclass_schedule_foot_left)
    ImageView rlFootOneiv;
    @BindView(R.id.rl_layout_question_foot_one)
    RelativeLayout rlFootOne;
    @BindView(R.id.rlFootFouriv)
    ImageView rlFootFouriv;
    @BindView(R.id.tv_layout_question_foot_four)
    TextView rlFootFourtv;
    @BindView(R.id.rl_layout_question_foot_four)
    RelativeLayout rlFootFour;
    @BindView(R.id.rlFootstatisticiv)
    ImageView rlFootstatisticiv;
    @BindView(R.id.tv_layout_question_statistic)
    TextView tvLayoutQuestionStatistic;
    @BindView(R.id.rl_layout_question_statistic)
    RelativeLayout resultStatistics;
    @BindView(R.id.rl_layout_question_foot_five)
    RelativeLayout rlFootFive;
    @BindView(R.id.rl_layout_question_foot_two)
    RelativeLayout rlFootTwo;
    @BindView(R.id.rlFootThreeiv)
    ImageView rlFootThreeiv;
    @BindView(R.id.tv_layout_question_foot_three)
    TextView rlFootThreetv;
    @BindView(R.id.rl_layout_question_foot_three)
    RelativeLayout rlFootThree;
    @BindView(R.id.question_header)
    RelativeLayout questionHeader;
    @BindView(R.id.tv_layout_question_foot_five)
    TextView tvLayoutQuestionFootFive;
    @BindView(R.id.tv_layout_question_foot_one)
    TextView tvLayoutQuestionFootOne;
    @BindView(R.id.rlFootFiveiv)
    ImageView rlFootFiveiv;
    @BindView(R.id.rlFootTwoiv)
    ImageView rlFootTwoiv;
    @BindView(R.id.tv_layout_question_foot_two)
    TextView rlFootTwotv;
    @BindView(R.id.question_list_header_flag)
    TextView questionListHeaderFlag;
    private String typeName;
    private String paperName;
    /**
     * Panel whose visibility gates swipe navigation: flings are ignored unless it is GONE, and
     * nextQuestion hides it when moving within a page.
     */
    private RelativeLayout questionListShowOrHide;
    //题目总数
    private int questionCount;
    //当前题号
    private int questionNumber;


    private String userName;
    private String paperID;
    private String examType;
    private boolean isShowTitleBar;
    private IpmphApp appContext;
    /**
     * Chooses which screen the CODE_SAVE_SUCCESS message opens: true for result statistics, false
     * for the right/wrong answer screen.
     */
    private boolean isResultStatistics;
    //题目数据的存储
    private List<QuestionBean> mQuestionList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Answer records kept index-aligned with mQuestionList; both are replaced together when a page
     * arrives, and uploadAnswer pairs entry i of this list with question i of that one.
     */
    private List<RandomUserAnswerBean> mAnswerList = Collections.synchronizedList(new ArrayList<>());

    //每页题目的数量与当前题目的下标
    private static final int PAGE_SIZE = 20;
    /**
     * Zero-based page of PAGE_SIZE questions; while a page is shown questionNumber equals
     * pageIndex * PAGE_SIZE + questionIndex, e.g. page 2, index 6 is question 46.
     */
    private int pageIndex = 0;
    private int questionIndex;

    //记载上一次切换题目的方向
    private String directionFlag = "";
    /**
     * Set only by the two footer buttons that open a result screen, so only a save started by them
     * navigates when it succeeds; it is cleared before navigating.
     */
    private boolean gotoNextPage = false;

    /**
     * Message codes for handlerQuestion; they must stay distinct from each other and from the
     * literal 2 also handled in the switch.
     */
    private final int CODE_SAVE_SUCCESS = 98;
    private final int CODE_COUNTS_SUCCESS = 99;

    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    /**
     * Values for directionFlag; the CODE_SUCCESS branch compares against them to decide whether an
     * arriving page moves pageIndex forward, backward or not at all.
     */
    private String DIRECTION_NEXT = "NEXT";
    private String DIRECTION_PREV = "PREV";

    private GestureDetector detector;

    /**
     * Built in a field initializer while the activity is created on the main thread, so its
     * callback runs on the main looper and may touch views.
     */
    private Handler handlerQuestion = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    ToastUtil.show(RandomQuestionsActivity.this, "登录失败");
                    break;
                case CODE_SAVE_SUCCESS:
                    // A save completion navigates only when a footer button asked for it; saves
                    // from paging, confirming or exiting also arrive here and are ignored.
                    if (gotoNextPage) {
                        gotoNextPage = false;
                        if (isResultStatistics) {
                            //结果统计
                            startActivity(new Intent(RandomQuestionsActivity.this, ResultStatisticsActivity.class).putExtra("paperId", paperID));
                        } else {
                            //答对与答错
                            startActivity(new Intent(RandomQuestionsActivity.this, AnswerResultActivity.class).putExtra("paperId", paperID));
                        }
                    }
                    break;
                case CODE_SUCCESS:
                    BaseBean response = (BaseBean) msg.obj;
                    rlFootFive.setClickable(true);
                    // A null or empty payload is treated as a network error; both navigation
                    // buttons are re-enabled so the user can retry.
                    if (TextUtils.isEmpty(((String) response.getData()))) {
                        ToastUtil.show(RandomQuestionsActivity.this, "网络异常");
                        dismissLoadingDialog();
                        rlFootOne.setClickable(true);
                        break;
                    }
                    String data = (String) response.getData();
                    if ("[]".equals(data) || TextUtils.isEmpty(data)) {
                        ToastUtil.show(RandomQuestionsActivity.this, "暂时没有试题 ");
                        dismissLoadingDialog();
                        rlFootOne.setClickable(true);
                        break;
                    }
                    List<QuestionBean> tempQuestions = Utils.decryptQuestions(data);
                    // An empty decrypted list leaves the current page, index and lists untouched.
                    if (tempQuestions.size() > 0) {
                        Map<String, RandomUserAnswerBean> userAnswerMap = RandomQuestionLocalDataSource.getUserAnswer(paperID, userName, examType, tempQuestions);
                        List<RandomUserAnswerBean> tempAnswers = new ArrayList<>();

                        // pageIndex moves only once the requested page has arrived, so a failed
                        // request leaves it at the page still on screen; the request itself was
                        // sent with pageIndex + 1 or pageIndex - 1.
                        if (DIRECTION_NEXT.equals(directionFlag)) {
                            pageIndex++;
                        } else if (DIRECTION_PREV.equals(directionFlag)) {
                            pageIndex--;
                        }
                        if (pageIndex < 0) {//检测题目的页码
                            pageIndex = 0;
                        }

                        // Global number of the first question on this page, e.g. page 2 starts at
                        // 40, and the records on the page get 40, 41, 42 and so on in order.
                        int qNum = pageIndex * PAGE_SIZE;

                        for (QuestionBean questionBean : tempQuestions) {
                            // Stored answers override whatever the server page carries, so an
                            // answer survives leaving and re-entering the page.
                            if (userAnswerMap.get(questionBean.getId()) != null) {
                                questionBean.setUseranswer(userAnswerMap.get(questionBean.getId()).getUserAnswer());
                                questionBean.setIsAnswer(userAnswerMap.get(questionBean.getId()).getIsShowAnswer());
                            }
                            RandomUserAnswerBean randomUserAnswerBean = new RandomUserAnswerBean();
                            randomUserAnswerBean.setPaperId(paperID);
                            randomUserAnswerBean.setQuestionId(questionBean.getId());
                            randomUserAnswerBean.setUserName(userName);
                            randomUserAnswerBean.setExamType(examType);
                            randomUserAnswerBean.setUserAnswer(questionBean.getUseranswer());
                            randomUserAnswerBean.setQuestionNumber(qNum);
                            if (userAnswerMap.get(questionBean.getId()) != null) {
                                randomUserAnswerBean.setIsShowAnswer(userAnswerMap.get(questionBean.getId()).getIsShowAnswer());
                            }
                            tempAnswers.add(randomUserAnswerBean);
                            qNum++;

                        }
                        // Both lists are reassigned from the same loop, which keeps them
                        // index-aligned.
                        mQuestionList.clear();
                        mAnswerList.clear();
                        mQuestionList = tempQuestions;
                        mAnswerList = tempAnswers;
                        RandomQuestionLocalDataSource.saveMultiAnswer(tempQuestions);

                        // NEXT starts one before the page so nextQuestion lands on index 0 and
                        // increments questionNumber; PREV starts at PAGE_SIZE so previousQuestion
                        // lands on index 19 and decrements it; with no direction, as on first load
                        // or reload, the saved questionIndex is shown as is.
                        if (DIRECTION_NEXT.equals(directionFlag)) {
                            questionIndex = -1;
                            nextQuestion();
                        } else if (DIRECTION_PREV.equals(directionFlag)) {
                            questionIndex = PAGE_SIZE;
                            previousQuestion();
                        } else {
                            setQuestionInformation(questionIndex);
                        }

                        Log.i("RandomQuestion", "当前页数:" + pageIndex);
                    }
                    dismissLoadingDialog();
                    rlFootFive.setClickable(true);
                    rlFootOne.setClickable(true);
                    break;
                // Failure from either the page request or the count request; both navigation
                // buttons are re-enabled.
                case CODE_FAILED:
                    dismissLoadingDialog();
                    rlFootFive.setClickable(true);
                    rlFootOne.setClickable(true);
                    String message = (String) msg.obj;
                    ToastUtil.show(RandomQuestionsActivity.this, message);
                    break;
                case CODE_OUT_LOGIN:
                    dismissLoadingDialog();
                    String message2 = (String) msg.obj;
                    // The relogin dialog is given this handler and CODE_TO_LOGIN, so a successful
                    // relogin comes back as that message.
                    ReLoginUtils.init(RandomQuestionsActivity.this).showReLoginDialog(message2, handlerQuestion, CODE_TO_LOGIN);
                    break;
                case CODE_TO_LOGIN:
                    // 重新登录后需要再去请求网络
                    if (questionCount == 0) {
                        getRandomQuestionCount(userName, paperID);
                    }
                    // The reload clears directionFlag, so the response does not shift
                    // pageIndex when it arrives.
                    directionFlag = "";
                    getRandomQuestions(userName, pageIndex);
                    break;
                default:
                    break;
            }
            return false;
        }


    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_questions;
    }

    @Override
    public void initView() {
        // Puts the question view into random mode before any data is set on it.
        questionView.isRandomQuestion(true);
        // The header is shown unless the caller passes ShowTitleBar as false.
        isShowTitleBar = getIntent().getBooleanExtra("ShowTitleBar", true);

        if (isShowTitleBar) {
            questionHeader.setVisibility(View.VISIBLE);
        } else {
            questionHeader.setVisibility(View.GONE);
        }
        initThisView();
        initListener();
    }

    @Override
    protected QuestionListContract.IQuestionListPresenter createPresenter() {
        return new QuestionListPresenter();
    }


    private void initThisView() {
        // User name and exam type come from the app's current user and key both the local answer
        // store and the server requests; a missing or empty PaperID becomes "0".
        appContext = IpmphApp.getInstance();
        UserInfo user = appContext.getUser_2();
        userName = user.getUserName();
        examType = user.getExamType();
        paperID = getIntent().getStringExtra("PaperID");
        if(TextUtils.isEmpty(paperID)){
            paperID = "0";
        }
        paperName = getIntent().getStringExtra("PaperName");
        typeName = getIntent().getStringExtra("flag");

        // Screens of six inches or less are locked to portrait.
        if (!ActivityUtils.isOver6Inch(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        rlFootThreeiv.setImageResource(R.mipmap.icon_question_answer);
        rlFootThreetv.setText("查看答案");
        rlFootFouriv.setImageResource(R.mipmap.icon_question_anserresult);
        rlFootFourtv.setText("答对答错");

        // Repurposes footer slots: slot three toggles answer and explanation, slot four opens
        // right/wrong results, the statistics slot is shown, and slot two and the header list
        // button are hidden.
        resultStatistics.setVisibility(View.VISIBLE);
        mQuestionListButton.setVisibility(View.GONE);
        rlFootTwo.setVisibility(View.GONE);
        // Single line, horizontal scrolling and an unlimited repeat count let a long paper name
        // scroll as a marquee.
        questionHeadTitle.setSingleLine(true);
        questionHeadTitle.setHorizontallyScrolling(true);
        questionHeadTitle.setMarqueeRepeatLimit(-1);

        questionListShowOrHide = (RelativeLayout) findViewById(R.id.question_list_show_or_hide);
        if (TextUtils.isEmpty(paperName)) {
            questionHeadTitle.setText("答题");
        } else {
            questionHeadTitle.setText(paperName);
        }

        showLoadingDialog(false, "试题请求中...");
        // Offline, the loading dialog is closed and nothing is requested.
        if (OthersUtils.isNetWorkConnected(this)) {

            //最大考完题目数量
            questionNumber = RandomQuestionLocalDataSource.getMaxUndoQuestionNumber(paperID, userName, examType);
            //判断是否有答题记录
            if (questionNumber < -1) {
                // Values below -1 are clamped to -1 so the increment yields question 0; otherwise
                // the increment moves one past the stored number, e.g. 45 becomes 46.
                questionNumber = -1;
            }
            ++questionNumber;

            // Splits the global number into page and in-page index, e.g. 46 gives page 2 and index
            // 6; they are used once the count arrives in showQuestionNum.
            pageIndex = questionNumber / PAGE_SIZE;
            questionIndex = questionNumber % PAGE_SIZE;
            getRandomQuestionCount(userName, paperID);
        } else {
            dismissLoadingDialog();
            ToastUtil.show(this, "请联网作答");
        }


    }

    private void initListener() {
        // The detector is fed from dispatchTouchEvent, so swipes are seen even over child views.
        detector = new GestureDetector(new GestureListener());
        questionView.setNoPosOnItemClickListener(this);
        questionHeadTitle.setOnClickListener(this);
        questionListShowOrHide.setOnClickListener(this);
        resultStatistics.setOnClickListener(this);
        anotherMainHeadLeft.setOnClickListener(this);
        rlFootOne.setOnClickListener(this);
        rlFootTwo.setOnClickListener(this);
        rlFootThree.setOnClickListener(this);
        rlFootFour.setOnClickListener(this);
        rlFootFive.setOnClickListener(this);
    }


    /**
     * Shows question questionTask of the current page; negative or out-of-range indexes do
     * nothing. The answer record is the source of truth: its answer and shown flag are copied onto
     * the bean before display.
     */
    private void setQuestionInformation(final int questionTask) {
        if (questionTask < 0) {
            return;
        }
        if (questionTask < mQuestionList.size() && mQuestionList.size() != 0) {
            final QuestionBean questionBean = mQuestionList.get(questionTask);
            questionBean.setUseranswer(mAnswerList.get(questionTask).getUserAnswer());
            questionBean.setIsAnswer(mAnswerList.get(questionTask).getIsShowAnswer());

            questionView.setQuestionData("", questionBean, questionNumber, false);
            // A click on the view copies the view's current answer into the record and sets its
            // shown flag for every question type except "X".
            questionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page lists may have been replaced since this listener was created, so
                    // the captured index is checked again.
                    if (questionTask >= mQuestionList.size()) {
                        return;
                    }

                    RandomUserAnswerBean answerBean = mAnswerList.get(questionTask);
                    answerBean.setUserAnswer(questionView.getUserAnswer());

                    if (!TextUtils.equals("X", questionBean.getType())) {
                        answerBean.setIsShowAnswer(true);
                    } else {
                        answerBean.setIsShowAnswer(false);
                    }
                }
            });
            questionBean.setUseranswer(mAnswerList.get(questionTask).getUserAnswer());
            questionView.setQuestionData("", questionBean, questionNumber, false);
            // Progress is one-based, e.g. questionNumber 46 with 100 questions reads "47/100".
            questionProgress.setText((questionNumber + 1) + "/" + questionCount);

            Log.i("RandomQuestion", "当前页数:" + pageIndex + " 当页QuesitonIndex：" + questionTask + " 当前题号:" + questionNumber);
            rlFootFive.setClickable(true);
            return;
        }
    }

    /**
     * Marks the question as answered and shown in both the record and the bean, then redraws it;
     * the optional first varargs string is passed to the view, empty when none is given.
     */
    private void setAnswerInfo(int questionIndex, String... wrongAnswer) {
        if (questionIndex < mQuestionList.size() && mQuestionList.size() != 0) {
            RandomUserAnswerBean randomUserAnswerBean = mAnswerList.get(questionIndex);
            randomUserAnswerBean.setIsShowAnswer(true);

            QuestionBean questionBean = mQuestionList.get(questionIndex);
            questionBean.setUseranswer(mAnswerList.get(questionIndex).getUserAnswer());
            questionBean.setIsAnswer(true);

            String answer = wrongAnswer == null || wrongAnswer.length == 0 ? "" : wrongAnswer[0];
            questionView.setQuestionData("", questionBean, questionNumber, false, answer);
        }
    }

    /**
     * Three cases: at the last question overall it offers a restart; at the last question of the
     * page it uploads and requests the next page, the handler then advancing to its first
     * question; otherwise it steps forward in place. The next button stays disabled until a
     * question is shown or the handler re-enables it.
     */
    private void nextQuestion() {
        rlFootFive.setClickable(false);
        directionFlag = DIRECTION_NEXT;
        if (questionNumber >= (questionCount - 1)) {
            restartPractice(false);
            return;
        } else if (questionIndex >= mQuestionList.size() - 1) {
            // Without network the next page cannot be fetched, so the position stays put.
            if (!OthersUtils.isNetWorkConnected(this)) {
                ActivityUtils.showText(this, "问题已答完，请在线下载");
                return;
            }
            uploadAnswer(userName, mAnswerList);
            getRandomQuestions(userName, pageIndex + 1);
        } else {
            questionIndex++;
            questionNumber++;
            questionListShowOrHide.setVisibility(View.GONE);
            setQuestionInformation(questionIndex);
        }
    }

    /**
     * Mirror of nextQuestion: within a page it steps back in place; at index 0 with earlier
     * questions it uploads and requests pageIndex - 1, the handler landing on that page's last
     * slot; at question 0 it only shows a notice.
     */
    private void previousQuestion() {
        Log.e("wang", "当前的题目下标" + questionIndex);
        directionFlag = DIRECTION_PREV;
        if (questionIndex > 0) {
            questionIndex--;
            questionNumber--;
            setQuestionInformation(questionIndex);
        } else if (questionNumber > 0) {
            uploadAnswer(userName, mAnswerList);
            getRandomQuestions(userName, pageIndex - 1);
        } else {
            ActivityUtils.showText(this, "已经是第一道题！");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.another_main_head_left:
                questionSaveDialog();
                break;

            case R.id.rl_layout_question_foot_one:// 上一题
                previousQuestion();
                break;
            case R.id.rl_layout_question_foot_three:
                // Toggles answer and explanation according to whether their layout is currently
                // visible.
                if (findViewById(R.id.question_ans_explorer_layout).getVisibility() == View.VISIBLE) {
                    questionView.hideAnswerAndExplain();
                } else {
                    questionView.showAnswerAndExplain(true, true);
                }
                break;
            case R.id.rl_layout_question_foot_four:// 答对答错
                    // These two buttons do not navigate directly: they set gotoNextPage and
                    // upload, and the screen opens from CODE_SAVE_SUCCESS once showSaveAnswer
                    // reports the save.
                    isResultStatistics = false;
                    gotoNextPage = true;
                    uploadAnswer(userName, mAnswerList);


                break;
            case R.id.rl_layout_question_statistic:// 结果统计
                if (!OthersUtils.isNetWorkConnected(this)) {
                    return;
                }

                isResultStatistics = true;
                gotoNextPage = true;
                uploadAnswer(userName, mAnswerList);
                break;
            case R.id.rl_layout_question_foot_five:// 下一题
                // nextQuestion disables this button again straight away.
                rlFootFive.setClickable(true);
                nextQuestion();
                break;

            default:
                break;
        }
    }

    @Override
    public void dataFailed(String flag, String url) {
        Message msg = handlerQuestion.obtainMessage();
        msg.obj = url;
        if (TextUtils.equals("loginout", flag)) {
            msg.what = CODE_OUT_LOGIN;
        } else {
            msg.what = CODE_FAILED;
        }

        handlerQuestion.sendMessage(msg);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        ToastUtil.show(this, msg);
    }

    @Override
    public void showQuestionListData(BaseBean<String> data) {
        Message msg = handlerQuestion.obtainMessage();
        msg.obj = data;
        msg.what = CODE_SUCCESS;
        handlerQuestion.sendMessage(msg);
    }

    @Override
    public void showQuestionNum(int num) {
        // A zero count ends the activity after a toast. Otherwise a resume position at or beyond
        // the count means every question was answered, so a restart is offered with isGetData
        // true; else the page holding the resume position is loaded.
        if (num == 0) {
            if (TextUtils.isEmpty(paperID)) {
                ToastUtil.show(this, "该考试类型下暂无随机练习");
            } else {
                ToastUtil.show(this, "该考试类型下暂无章节练习");
            }
            finishThisActivity();
            return;
        }

        questionCount = num;
        if (questionNumber >= questionCount) {
            restartPractice(true);
        } else {
            getRandomQuestions(userName, pageIndex);
        }
    }

    /**
     * Uploads first so the current page's answers are kept before the choice. Dialog id 10011
     * keeps the answers and, with isGetData, steps back to the last question and loads its page,
     * e.g. count 40 and questionNumber 40 become 39, page 1, index 19. Id 10012 deletes the stored
     * answers and reloads page 0 with no direction, so index 0 is shown.
     */
    public void restartPractice(final boolean isGetData) {
        uploadAnswer(userName, mAnswerList);
        DialogUtils.showTwoButtonDialog(this, "您已作答完毕，是否重新作答", "取消", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int dialogId) {
                        switch (dialogId) {
                            case 10011:
                                rlFootFive.setClickable(true);
                                dismissLoadingDialog();
                                if (isGetData) {
                                    questionNumber = questionNumber - 1;
                                    pageIndex = questionNumber / PAGE_SIZE;
                                    questionIndex = questionNumber % PAGE_SIZE;
                                    getRandomQuestions(userName, pageIndex);
                                }
                                break;
                            case 10012:
                                RandomQuestionLocalDataSource.deleteUserAnswers(userName, paperID, examType);

                                pageIndex = 0;
                                questionNumber = 0;
                                questionIndex = 0;
                                directionFlag = "";
                                getRandomQuestions(userName, pageIndex);
                                break;
                            default:
                                break;
                        }
                    }
                }, 1
        );
    }

    @Override
    public void showQuestionNumFailed(String msg) {
        // A count failure is sent as CODE_FAILED, so the handler closes the loading dialog and
        // shows the message.
        Message message = handlerQuestion.obtainMessage();
        message.what = CODE_FAILED;
        message.obj = msg;
        handlerQuestion.sendMessage(message);
    }

    @Override
    public void showSaveAnswer() {
        // No save-success message is posted once the activity is finishing.
        if (isFinishing()) return;
        Message message = handlerQuestion.obtainMessage();
        message.what = CODE_SAVE_SUCCESS;
        handlerQuestion.sendMessage(message);
    }

    @Override
    public void onClickListener() {
        setAnswerInfo(questionIndex);
        questionView.confirmAnswer(true, false);
        uploadAnswer(userName, mAnswerList);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event is rejected before the detector sees it.
        if (ev == null) {
            return false;
        }
        // Every event reaches the detector before normal dispatch, so child views still get their
        // touches while flings are detected.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // Swipes are ignored while the question list panel is not GONE, and when the start
            // event is missing.
            if (questionListShowOrHide.getVisibility() != View.GONE) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            if (e1 == null) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            // A horizontal travel over 150 pixels decides: right to left means next, left to right
            // previous, e.g. start x 400 and end x 200 gives 200 > 150, so next. The superclass
            // result is returned in every case.
            if (e1.getX() - e2.getX() > 150) {

                nextQuestion();
            } else if (e2.getX() - e1.getX() > 150) {
                previousQuestion();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public void onBackPressed() {
        questionSaveDialog();
    }

    /**
     * Dialog id 10012 applies the exit transition, saves and uploads, then finishes; id 10011 only
     * closes the dialog.
     */
    public void questionSaveDialog() {

        DialogUtils.showTwoButtonDialog(this, "确定退出答题？", "取消", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int dialogId) {
                        switch (dialogId) {
                            case 10011:
                                break;
                            case 10012:
                                overridePendingTransition(R.anim.activity_in2, R.anim.activity_out2);
                                isResultStatistics = false;
                                uploadAnswer(userName, mAnswerList);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }, 1
        );
    }

    @Override
    protected void onResume() {
        // The login check runs before super.onResume.
        ActivityUtils.skipToLogin(appContext, RandomQuestionsActivity.this);
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Disables both navigation buttons until the handler gets a result, which blocks overlapping
     * page requests; the pageIndex parameter is the page requested, not the field.
     */
    private void getRandomQuestions(String userName, int pageIndex) {
        rlFootFive.setClickable(false);
        rlFootOne.setClickable(false);
        showLoadingDialog(false, "试题请求中...");
        presenter.getQuestionListData(userName, paperID, pageIndex);
    }

    /**
     * Saves every record locally, then uploads only answered ones as objects with questionid,
     * answer and rightanswer; the right answer comes from mQuestionList at the same index, so both
     * lists must stay aligned. An empty array is still sent.
     */
    private void uploadAnswer(String userName, List<RandomUserAnswerBean> list) {
        RandomQuestionLocalDataSource.saveUserAnswers(list);
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            RandomUserAnswerBean userAnswerBean = list.get(i);
            if (!TextUtils.isEmpty(userAnswerBean.getUserAnswer())) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("questionid", userAnswerBean.getQuestionId());
                    object.put("answer", userAnswerBean.getUserAnswer());
                    object.put("rightanswer", mQuestionList.get(i).getAnswer());
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        presenter.randomAnswerSave(userName, array.toString());
    }


    private void getRandomQuestionCount(String userName, String paperID) {
        presenter.getQuestionNum(userName, paperID);
    }


    @Override
    protected void onDestroy() {
        // A last save and upload, then pending handler messages are dropped so no callback touches
        // views after destruction.
        uploadAnswer(userName, mAnswerList);
        if (handlerQuestion != null) {
            handlerQuestion.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Subscribe
    public void uploadAnswer(MessageEvent messageEvent) {
        if (isFinishing()) return;
        if (messageEvent == null) {
            return;
        }
        if (messageEvent.getType() == 13) {
            overridePendingTransition(R.anim.activity_in2, R.anim.activity_out2);
            isResultStatistics = false;
            uploadAnswer(userName, mAnswerList);
            finish();
        }
    }

}
