/*
 * Shows the score report for a finished knowledge-point practice paper and sends the user on to
 * the next screen. initView reads the intent extras and one of two parcelable beans, chosen by the
 * "from" extra. initData copies the score, the counts, the accuracy and the exam point names into
 * fields and views, and fills the list the RecyclerView adapter shows. The two buttons either ask
 * the presenter for the next round or for this paper's details, and the field type records which
 * one was asked. The shared callback getPointCoachClassData then stores the response through
 * PaperLocalDataSource and opens PaperQuestionsActivity or PaperExplorerActivity.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.interfaces.DoubleOnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointClassExampointListBean;
import com.fenvoza.ipmph.app.bean.PointClassSubmitResultDataBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassDataBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.point.adapter.PointCoachExampointAdapter;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachPaperResultContract;
import com.fenvoza.ipmph.app.module.point.presenter.PointCoachPaperResultPresenter;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.MicrocoursePlayActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointDetailActivity;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 知点考场  考试报告界面。
 * 从 考试界面跳转过来，  继续刷题进入此处 请求 下一轮的数据， 进入  试卷内容界面（PaperQuestionsActivity）
 * 详情 从 试卷管理列表跳转过来  直接进入  试卷解析界面（PaperExplorerActivity）
 */
public class PointCoachPaperResultActivity extends BaseMVPActivity<PointCoachPaperResultContract.IPointCoachPaperResultPresenter> implements PointCoachPaperResultContract.IPointCoachPaperResultView, DoubleOnItemClickListener {

    /**
     * Read from the intent in initView and passed on unchanged to EverydayActivity,
     * PointCoachClassReviewActivity and OrderDetailActivity.
     */
    String goodsType;

    /**
     * "8" selects the everydayClass variants of the paper screens and the dialog flow for the next
     * round. "5" sends users without privilege to PointCoachClassReviewActivity.
     */
    String courseType;
    /**
     * Compared only with "0". Together with pointCoachFlag "PointCoach", that value turns item
     * clicks into the purchase dialog and the first button into a review screen.
     */
    String hasPriv;
    String pointCoachFlag;
    @BindView(R.id.question_result_see_details)
    Button continueBtn;
    @BindView(R.id.question_result_afresh)
    Button checkDetailBtn;
    @BindView(R.id.v3_question_result_score)
    TextView scoreTV;
    @BindView(R.id.v3_question_result_accuracy)
    TextView percentTV;
    @BindView(R.id.v3_question_result_right_sum)
    TextView rightCountTV;
    @BindView(R.id.v3_question_result_wrong_sum)
    TextView wrongCountTV;
    @BindView(R.id.v3_question_result_nodone_sum)
    TextView noDoCountTV;
    @BindView(R.id.ac_micro_course_rv)
    RecyclerView learnContentRv;// 考点列表
    @BindView(R.id.v3_question_result_total)
    TextView totalCountTv;
    @BindView(R.id.v3_catefully_read_content)
    TextView suggextRecoverTV;
    @BindView(R.id.v3_catefully_read_title)
    TextView suggestTitleTV;
    @BindView(R.id.ac_micro_course_rv_title)
    TextView suggestListTitleTV;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private String userName;
    private String paperName;
    private String paperID;
    private String answerID;
    private int total;
    private int wrongCount;
    private int currentCount;
    private int notDownCount;
    private int currentRound;
    private String mark;
    private String accuracy;
    private String exampointName;
    /**
     * The default is overwritten in initView by the intent extra, which may be null. A null value
     * takes the dataBean path in initView, but neither branch of initData fills fields from it.
     */
    private String from = "Question";//Question  从 考试界面跳转过来；  Continue  从 试卷管理列表 继续刷题进入此处；
    PointCoachExampointAdapter mAdapter;
    PointClassSubmitResultDataBean resultDataBean;// Question 型，从 考试界面跳转过来 ，需要的数据类
    PointCoachClassDataBean dataBean;// Continue 型，从 试卷管理列表跳转过来 ，需要的数据类
    Handler handler;
    /**
     * Filled only from dataBean (the "Continue" path). It is used to build the stored user answers
     * when details are fetched.
     */
    List<QuestionBean> mAnswerDetailList = new ArrayList<>();
    List<PointClassExampointListBean> mExamPointList = new ArrayList<>();
    String mAnswerDetail;        //试卷解析界面跳转所需参数
    String courseName;
    String classID;
    String courseID;
    /**
     * Backing list given to mAdapter. It keeps the same instance and is refilled in place, so
     * notifyDataSetChanged shows the new items.
     */
    List<PointClassExampointListBean> mList;
    /**
     * Copied from whichever bean was passed. With courseType "8" it decides whether the first
     * button shows a confirmation dialog before requesting the next round.
     */
    private Boolean ifEnterNextRound = false;  //是否可以进入下轮刷题
    private String msgAlertEnterNextRound; //继续刷题消息提示
    /**
     * Only the two button handlers change it. It must be set before each request, because the
     * shared presenter callback branches on it.
     */
    private String type = "details";    //表示本地试卷获取方式  details 详情 跳转到  试卷解析界面（PaperExplorerActivity） continue 继续刷题 跳转到   试卷内容界面（PaperQuestionsActivity）
    String isSynchronize;
    String title;

    @Override
    public void initView() {
        // The user name keys every local paper, result and answer lookup below.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        from = getIntent().getStringExtra("from");
        courseID = getIntent().getStringExtra("courseID");
        classID = getIntent().getStringExtra("classID");
        pointCoachFlag = getIntent().getStringExtra("pointCoachFlag");
        isSynchronize = getIntent().getStringExtra("isSynchronize");
        goodsType = getIntent().getStringExtra("goodsType");
        courseType = getIntent().getStringExtra("courseType");
        hasPriv = getIntent().getStringExtra("hasPriv");
        title = getIntent().getStringExtra("title");
        // The extras must hold a Bundle under "bundle" with a parcelable "dataBean". Its concrete
        // class depends on from, and a missing bundle or bean fails here.
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        // Any from other than "Question", including none, reads the PointCoachClassDataBean.
        if ("Question".equals(from)) {
            resultDataBean = bundle.getParcelable("dataBean");
            ifEnterNextRound = resultDataBean.getIfEnterNextRound();
            msgAlertEnterNextRound = resultDataBean.getMsgAlertEnterNextRound();
            currentRound = resultDataBean.getCurrentRound();
            courseName = resultDataBean.getCourseName();
        } else {
            dataBean = bundle.getParcelable("dataBean");
            ifEnterNextRound = dataBean.getIfEnterNextRound();
            msgAlertEnterNextRound = dataBean.getMsgAlertEnterNextRound();
            currentRound = dataBean.getCurrentRound();
            courseName = dataBean.getCourseName();
        }
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    default:
                        break;
                }
            }
        };
        // The adapter must exist before initData runs, because setListData fills the mList
        // instance the adapter holds and then notifies mAdapter.
        initExamPointListRv();
        setlistener();
        initData();
    }

    private void initData() {
        // Only "Question" and "Continue" copy values. For any other from, the fields keep their
        // defaults and the views show them.
        if ("Question".equals(from)) {
            if (resultDataBean != null) {
                paperName = resultDataBean.getPaperName();// 试卷名
                paperID = resultDataBean.getPaperid();// 试卷ID
                answerID = resultDataBean.getAnswerid();// 答案ID
                total = resultDataBean.getTotal();// 总数
                wrongCount = resultDataBean.getWrongAnswerCount();// 错误数量
                currentCount = resultDataBean.getTrueAnswerCount();// 正确数量
                notDownCount = resultDataBean.getUndoneAnswer();// 未答数量
                // The submit-result bean's mark is turned into a String by concatenation, while
                // the class bean returns it as a String already.
                mark = "" + resultDataBean.getMark();// 分数
                accuracy = resultDataBean.getAccuracy();// 准确率
                exampointName = resultDataBean.getExampointName();// 考点名
                mAnswerDetail = resultDataBean.getAnswerdetail();// 试卷解析界面跳转所需参数
                mExamPointList = resultDataBean.getExampointList();// 本轮考点列表
            }
        } else if ("Continue".equals(from)) {
            if (dataBean != null) {
                paperName = dataBean.getPaperName();// 试卷名
                paperID = dataBean.getPaperid();// 试卷ID
                answerID = dataBean.getAnswerid();// 答案ID
                total = dataBean.getTotal();// 总数
                wrongCount = dataBean.getErrorCount();// 错误数量
                currentCount = dataBean.getAnswerCount();// 正确数量
                notDownCount = dataBean.getUndoneAnswer();// 未答数量
                mark = dataBean.getMark();// 分数
                accuracy = dataBean.getAccuracy();// 准确率
                exampointName = dataBean.getExampointName();// 考点名
                mAnswerDetailList = dataBean.getAnswerDetail();// 试卷解析界面跳转所需参数
                mExamPointList = dataBean.getExampointList();// 本轮考点列表
            }
        }
        // suggestTitleTV is shown only when there are exam point names.
        if (StringUtil.isNull(exampointName)) {
            suggestTitleTV.setVisibility(View.GONE);
        } else {
            suggestTitleTV.setVisibility(View.VISIBLE);
        }
        titleBar.setTitleText(paperName);// 试卷名
        scoreTV.setText("" + mark);// 分数

        rightCountTV.setText("" + currentCount);// 正确数量
        wrongCountTV.setText("" + wrongCount);// 错误数量
        totalCountTv.setText("" + total);// 总数
        if (accuracy != null) {
            // The cast truncates toward zero, so "87.9" shows as 87. accuracy must be a string
            // Double.parseDouble accepts.
            percentTV.setText("" + (int) Double.parseDouble(accuracy)); // 准确率
            Log.e("okhttp", "====:" + (int) Double.parseDouble(accuracy));
        }
        noDoCountTV.setText("" + notDownCount);// 未答数量
        // When exampointName is empty, html stays two spaces, so the text view shows only blank
        // space.
        String html = "  ";// 考点名   拼接HTML代码
        if (!TextUtils.isEmpty(exampointName)) {
            // This local int counts the pieces and hides the String field type only inside this
            // block. After the loop it equals the number of pieces.
            int type = 0;
            // String.split drops trailing empty strings, so "A,B," gives two pieces, while "A,,B"
            // keeps an empty middle one.
            String[] exampoints = exampointName.split(",");
            for (String exampoint : exampoints) {
                // Only the last piece goes without the "、" separator.
                if (type == exampoints.length - 1) {
                    html += "<font color='#4AA2F1'><u>" + "“" + exampoint + "”" + "</u></font>";

                } else {
                    html += ("<font color='#4AA2F1'><u>" + "“" + exampoint + "”" + "</u></font>" + "、");
                }
                type++;
            }
            // For "A,B" the result is four non-breaking spaces, then “A”、“B” in blue underlined
            // text, then " 2个部分", all inside the outer font tag.
            html = "<font size='18px;' >&nbsp;&nbsp;&nbsp;&nbsp;" + html + " " + type + "个部分" + "</font>";
        }

        // Html.fromHtml(String, int) exists from API 24. Older devices use the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            suggextRecoverTV.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));// 考点名
        } else {
            suggextRecoverTV.setText(Html.fromHtml(html));
        }
        // A null or empty list hides both the list title and the RecyclerView.
        if (mExamPointList != null && mExamPointList.size() > 0) {
            setListData();
            suggestListTitleTV.setVisibility(View.VISIBLE);
            learnContentRv.setVisibility(View.VISIBLE);
        } else {
            suggestListTitleTV.setVisibility(View.GONE);
            learnContentRv.setVisibility(View.GONE);
        }
    }

    private void setListData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Clearing and re-adding keeps the instance the adapter was built with. Assigning a new
        // list to mList would leave the adapter on the old one.
        mList.clear();
        mList.addAll(mExamPointList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initExamPointListRv() { //考点列表部分
        // RecyclerView布局解决与scrollview的滑动兼容问题
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure with nested scrolling turned off lets the list take its full content height
        // and scroll with the enclosing page.
        linearLayoutManager.setAutoMeasureEnabled(true);
        learnContentRv.setLayoutManager(linearLayoutManager);
        learnContentRv.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        mAdapter = new PointCoachExampointAdapter(mList, this);
        // This activity is the adapter's DoubleOnItemClickListener, so both item callbacks below
        // receive positions within mList.
        mAdapter.setOnItemClickListener(this);
        learnContentRv.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v3_layout_new_paper_result;
    }

    @Override
    protected PointCoachPaperResultContract.IPointCoachPaperResultPresenter createPresenter() {
        return new PointCoachPaperResultPresenter();
    }

    // 监听事件
    private void setlistener() {
        //标题栏点击事件监听
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                // The left title button only closes this screen.
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    @Override
    public void dataFailed(String code, String error) {
        // Both failure callbacks close the loading dialog shown before a request and show the
        // error text as a toast.
        dismissLoadingDialog();
        ToastUtil.show(this, error);
    }

    @Override
    public void dataError(String error) {
        dismissLoadingDialog();
        ToastUtil.show(this, error);
    }

    /**
     * Presenter callback for every getPointCoachClassData request made from this screen.
     */
    @Override
    public void getPointCoachClassData(PointCoachClassBean pointCoachClassBean, boolean isHasEdu) {
        dismissLoadingDialog();
        PointCoachClassDataBean pointCoachClassData = pointCoachClassBean.getData();
        // The whole class paper is saved locally before branching, in both cases.
        PaperLocalDataSource.savePointClassPaper(pointCoachClassBean, isHasEdu, userName);
        // type is "details" only when the details button requested data. The first button sets
        // "continue".
        if ("details".equals(type)) {// 详情 跳转到  试卷解析界面（PaperExplorerActivity）
            // 持久化本地数据
            PaperResultBean paperResultBean = new PaperResultBean();
            paperResultBean.setStatus(Utils.PAPER_STATUS_FINISHED);
            paperResultBean.setDownload(true);
            // A null answer id is replaced by "" in the response object itself before it is
            // stored.
            if (pointCoachClassBean.getData().getAnswerid() == null) {
                pointCoachClassBean.getData().setAnswerid("");
            }
            paperResultBean.setAnswerID(pointCoachClassBean.getData().getAnswerid());// 回答ID，必须有
            // The paper id comes from this report's field, not the response, so the finished
            // result is tied to the paper shown here.
            paperResultBean.setPaperID(paperID);// 试卷ID，必须有
            paperResultBean.setUserName(userName);
            PaperLocalDataSource.savePaperResult(paperResultBean);
            List<UserAnswerBean> beans;
            beans = PaperLocalDataSource.getAnswers(paperID, userName);
            // Answers are built only when none are stored yet for this paper and user, so opening
            // the details again adds no duplicates. Details are requested only when from is
            // "Continue", the only path that fills mAnswerDetailList.
            if (beans.size() == 0) {
                for (QuestionBean questionBean : mAnswerDetailList) {
                    UserAnswerBean userAnswerBean = new UserAnswerBean();
                    userAnswerBean.setPaperId(paperID);
                    userAnswerBean.setQuestionId(questionBean.getId());
                    userAnswerBean.setUserAnswer(questionBean.getUseranswer());
                    userAnswerBean.setUserName(userName);
                    beans.add(userAnswerBean);
                }
                PaperLocalDataSource.saveUserAnswers(beans);
            }
            gotoPaperExplorerActivity();
        } else { // continue  继续刷题 跳转到   试卷内容界面（PaperQuestionsActivity）
            // When isHasEdu is false, only savePointClassPaper has run, and the user sees the
            // toast "下载失败".
            if (isHasEdu) {
                PaperResultBean paperResultBean = new PaperResultBean();
                // The new round's paper id comes from the response, and its record starts as
                // PAPER_STATUS_NO_ANSWER.
                paperResultBean.setPaperID(pointCoachClassData.getPaperid());
                if (pointCoachClassData.getAnswerid() == null) {
                    pointCoachClassData.setAnswerid("");
                }
                paperResultBean.setAnswerID(pointCoachClassData.getAnswerid());
                paperResultBean.setUserName(userName);
                paperResultBean.setStatus(Utils.PAPER_STATUS_NO_ANSWER);
                paperResultBean.setDownload(true);
                PaperLocalDataSource.savePaperResult(paperResultBean);
                goQuestionAty(pointCoachClassData);
            } else {
                ToastUtil.show(this, "下载失败");
            }
        }
    }

    private void goQuestionAty(PointCoachClassDataBean bean) {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", bean.getPaperid());
        intent.putExtra("PaperName", bean.getPaperName());
        intent.putExtra("CourseID", courseID);
        intent.putExtra("ClassID", classID);
        intent.putExtra("courseType", courseType);
        // courseType "8" tags the paper everydayClass. Any other value, null included, tags it
        // pointClass.
        if (!"8".equals(courseType)) {
            intent.putExtra("type", "pointClass");// 标识知点课堂的试卷
        } else {
            intent.putExtra("type", "everydayClass");// 标识知点课堂的试卷
        }
        intent.putExtra("flag", "0");// 标识空试卷
        goToNextActivity(intent);
        // This report is finished after the question screen starts, so Back from that screen does
        // not return here.
        finishThisActivity();
    }

    // 详情   跳转到  试卷解析界面
    public void gotoPaperExplorerActivity() {
        Intent intent = new Intent(this, PaperExplorerActivity.class);
        intent.putExtra("PaperID", paperID);
        intent.putExtra("PaperName", paperName);
        // The same courseType rule as in goQuestionAty picks the explorer's mode.
        if (!"8".equals(courseType)) {
            intent.putExtra("RightOrWrong", "pointCoachClass");
        } else {
            intent.putExtra("RightOrWrong", "everydayClass");
        }
        // Unlike goQuestionAty, this screen stays open, so Back from the explorer returns to the
        // report.
        goToNextActivity(intent);
    }

    @Override
    public void onItemTitleClickListener(int position) {// 微课➡考点
        // The purchase dialog opens only when pointCoachFlag is "PointCoach" and hasPriv is
        // exactly "0". Every other case opens the point detail.
        if ("PointCoach".equals(pointCoachFlag)) {
            if ("0".equals(hasPriv)) {
                showBuyDialog();
            } else {
                Intent intent = new Intent(this, TeachEduPointDetailActivity.class);
                // The position comes from mList but indexes mExamPointList. Both hold the same
                // elements in the same order because setListData copies one into the other.
                intent.putExtra("pointId", "" + mExamPointList.get(position).getId());
                intent.putExtra("title", "" + mExamPointList.get(position).getName());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, TeachEduPointDetailActivity.class);
            intent.putExtra("pointId", "" + mExamPointList.get(position).getId());
            intent.putExtra("title", "" + mExamPointList.get(position).getName());
            startActivity(intent);
        }
    }

    @Override
    public void onItemOtherClickListener(int position) {// 微课➡微课
        // Uses the same purchase rule as the title click above.
        if ("PointCoach".equals(pointCoachFlag)) {
            if ("0".equals(hasPriv)) {
                showBuyDialog();
            } else {
                Intent intent = new Intent(this, MicrocoursePlayActivity.class);
                intent.putExtra("pointId", "" + mExamPointList.get(position).getId());
                intent.putExtra("classId", classID);
                intent.putExtra("courseId", courseID);
                // The microcourse id comes from the exam point's getWkid, and isEdu is always "0"
                // here.
                intent.putExtra("microcourseId", "" + mExamPointList.get(position).getWkid());
                intent.putExtra("isEdu", "0");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, MicrocoursePlayActivity.class);
            intent.putExtra("pointId", "" + mExamPointList.get(position).getId());
            intent.putExtra("classId", classID);
            intent.putExtra("courseId", courseID);
            intent.putExtra("microcourseId", "" + mExamPointList.get(position).getWkid());
            intent.putExtra("isEdu", "0");
            startActivity(intent);
        }
    }

    @OnClick({R.id.question_result_afresh, R.id.question_result_see_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_result_afresh: // 再做一套
                if ("PointCoach".equals(pointCoachFlag)) {
                    if ("0".equals(hasPriv)) {
                        // Without privilege, courseType "5" opens PointCoachClassReviewActivity
                        // and any other value opens EverydayActivity. No data is requested.
                        if ("5".equals(courseType)) {
                            Intent intent = new Intent(PointCoachPaperResultActivity.this, PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("title", title);
                            intent.putExtra("hasPriv", hasPriv);
                            intent.putExtra("isSynchronize", isSynchronize);
                            intent.putExtra("goodsType", goodsType);
                            intent.putExtra("PointCoach", pointCoachFlag);
                            // With FLAG_ACTIVITY_CLEAR_TOP, if the target is already in the task,
                            // every activity above it, this one included, is closed and the
                            // existing one is brought forward.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PointCoachPaperResultActivity.this, EverydayActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("title", title);
                            intent.putExtra("hasPriv", hasPriv);
                            intent.putExtra("isSynchronize", isSynchronize);
                            intent.putExtra("goodsType", goodsType);
                            intent.putExtra("PointCoach", pointCoachFlag);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else {
                        // Set before any request, so the callback takes the continue branch and
                        // opens PaperQuestionsActivity.
                        type = "continue";
                        // The dialog appears only for courseType "8" when the bean allowed the
                        // next round. Otherwise the request is sent at once, behind a loading
                        // dialog.
                        if ("8".equals(courseType) && ifEnterNextRound) {
                            DialogUtils.showTwoButtonDialog(PointCoachPaperResultActivity.this, msgAlertEnterNextRound,
                                    "继续刷题", "刷题报告", new OnDialogClickListener() {
                                        @Override
                                        public void onDialogClick(int which) {
                                            // 10011 is the value that reaches the branch the code
                                            // marks 继续刷题. This request shows no loading dialog,
                                            // although the callback still dismisses one.
                                            if (which == 10011) {//继续刷题
                                                presenter.getPointCoachClassData(userName, courseID, classID, "", "Y", true);
                                            } else {//去报告
                                                Intent intent = new Intent(PointCoachPaperResultActivity.this, EverydayActivity.class);
                                                intent.putExtra("courseID", courseID);
                                                intent.putExtra("classID", classID);
                                                intent.putExtra("courseType", courseType);
                                                // The report screen gets courseName as its title and
                                                // currentRound as roundTimes, and this screen is
                                                // finished after it starts.
                                                intent.putExtra("title", courseName);
                                                intent.putExtra("hasPriv", hasPriv);
                                                intent.putExtra("isSynchronize", isSynchronize);
                                                intent.putExtra("roundTimes", "" + currentRound);
                                                intent.putExtra("goodsType", goodsType);
                                                intent.putExtra("PointCoach", pointCoachFlag);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }, 1);
                        } else {
                            showLoadingDialog(true, getResources().getString(R.string.dialog_text));
                            // The last argument is true only for courseType "8". The next round is
                            // requested with an empty paper id and "Y".
                            if ("8".equals(courseType)) {
                                presenter.getPointCoachClassData(userName, courseID, classID, "", "Y", true);
                            } else {
                                presenter.getPointCoachClassData(userName, courseID, classID, "", "Y", false);
                            }
                        }
                    }
                } else {
                    // When pointCoachFlag is not "PointCoach", this repeats the privileged flow
                    // above with no purchase check.
                    type = "continue";
                    if ("8".equals(courseType) && ifEnterNextRound) {
                        DialogUtils.showTwoButtonDialog(PointCoachPaperResultActivity.this, msgAlertEnterNextRound,
                                "继续刷题", "刷题报告", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(int which) {
                                        if (which == 10011) {//继续刷题
                                            presenter.getPointCoachClassData(userName, courseID, classID, "", "Y", true);
                                        } else {//去报告
                                            Intent intent = new Intent(PointCoachPaperResultActivity.this, EverydayActivity.class);
                                            intent.putExtra("courseID", courseID);
                                            intent.putExtra("classID", classID);
                                            intent.putExtra("courseType", courseType);
                                            intent.putExtra("title", courseName);
                                            intent.putExtra("hasPriv", hasPriv);
                                            intent.putExtra("isSynchronize", isSynchronize);
                                            intent.putExtra("roundTimes", "" + currentRound);
                                            intent.putExtra("goodsType", goodsType);
                                            intent.putExtra("PointCoach", pointCoachFlag);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }, 1);
                    } else {
                        showLoadingDialog(true, getResources().getString(R.string.dialog_text));
                        if ("8".equals(courseType)) {
                            presenter.getPointCoachClassData(userName, courseID, classID, "", "Y", true);
                        } else {
                            presenter.getPointCoachClassData(userName, courseID, classID, "", "Y", false);
                        }
                    }
                }
                break;
            case R.id.question_result_see_details: // 查看详情
                // From "Question", the explorer opens without checking local data. For any from
                // other than "Question" or "Continue", this button does nothing.
                if ("Question".equals(from)) {
                    gotoPaperExplorerActivity();
                } else if ("Continue".equals(from)) {
                    // Both values key the local question lookup below, so a null stops here with a
                    // toast.
                    if (paperID == null) {
                        ToastUtil.show(this, "paperID不能为空");
                        return;
                    }
                    if (userName == null) {
                        ToastUtil.show(this, "userName不能为空");
                        return;
                    }
                    // When the paper's questions are already stored, no request is made.
                    if (PaperLocalDataSource.getPaperQuestionCount(paperID, userName) > 0) {// 本地已有试卷数据
                        gotoPaperExplorerActivity();
                    } else {
                        type = "details";
                        showLoadingDialog(true, getResources().getString(R.string.dialog_text));
                        if ("8".equals(courseType)) {
                            // Details are requested with this paper's id and "N". The last
                            // argument again follows courseType "8".
                            presenter.getPointCoachClassData(userName, courseID, classID, paperID, "N", true);
                        } else {
                            presenter.getPointCoachClassData(userName, courseID, classID, paperID, "N", false);
                        }
                    }
                }
                break;
        }
    }

    public void showBuyDialog() {
        DialogUtils.showTwoButtonDialog(this, getResources().getString(R.string.continue_review_txt),
                "去购买", "取消", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int which) {
                        if (which == 10011) {
                            // OrderDetailActivity opens only when isSynchronize is "1". Otherwise
                            // the confirm tap starts nothing.
                            if (StringUtil.isNotNull(isSynchronize) && "1".equals(isSynchronize)) {// 同步开关  1 同步
                                startActivity(new Intent(PointCoachPaperResultActivity.this, OrderDetailActivity.class).putExtra("id", "" + courseID).putExtra("goodsType", goodsType));
                            }
                        }
                    }
                }, 1
        );
    }

}
