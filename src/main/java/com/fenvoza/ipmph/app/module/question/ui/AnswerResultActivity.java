/*
 * Shows a paper's answered questions in a paged, pull-to-refresh list, with two tabs that switch
 * between correctly and wrongly answered ones. The selected tab's flag and the page number are
 * fields shared by the loader, the message handler and the item click listener. onRefresh and
 * onLoadMore set page and call initData, which requests that page from getAnswerResultList. The
 * request observer only posts messages to the handler. The handler updates the tab counts,
 * decrypts the question JSON and replaces or appends the adapter's data, steps page back on
 * failure, or opens the re-login dialog. Tapping a question opens PaperExplorerActivity for it.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.AnswerResultBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.module.question.adapter.AnswerResultAdapter;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试结果列表页面
 */
public class AnswerResultActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_ans_resu_dui)
    TextView tvAnsResuDui;
    @BindView(R.id.v_ans_resu_dui)
    View vAnsResuDui;
    @BindView(R.id.tv_ans_resu_cuo)
    TextView tvAnsResuCuo;
    @BindView(R.id.v_ans_resu_cuo)
    View vAnsResuCuo;
    @BindView(R.id.lv_answer_result)
    LRecyclerView lvAnswerResult;
    @BindView(R.id.lin_ans_resu_dui)
    LinearLayout linAnsResuDui;
    @BindView(R.id.lin_ans_resu_cuo)
    LinearLayout linAnsResuCuo;

    /**
     * paperId comes from the launching intent and userName from the stored user, and both go into
     * every list request.
     */
    private String paperId, examtype, userName;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private AnswerResultAdapter adapter;
    private List<QuestionBean> mQuestionList = new ArrayList<>();
    /**
     * Read each time a request is sent and each time an item is clicked, so a tab switch takes
     * effect on the next load.
     */
    private String answerFlag;//Y：正确；N：错误

    /**
     * Message codes for the handler; CODE_TO_LOGIN is also handed to the re-login dialog with the
     * handler, and when it arrives the list reloads from page 0.
     */
    private final int CODE_SUCCESS = 100;
    private final int CODE_FAILED = 101;
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;

    /**
     * Set from each successful reply and passed as TotalNum for whichever tab is active when an
     * item is clicked.
     */
    private int queswrongTotal = 0;
    private int quesrightTotal = 0;

    /**
     * 0 means a fresh load. The page is advanced before loading more and stepped back when that
     * load fails, so the next attempt asks for the same page: 2 becomes 3, the request fails, and
     * it is 2 again.
     */
    private int page;//分页码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        UserInfo userInfo = IpmphApp.getInstance().getUser_2();
        examtype = userInfo.getExamType();
        userName = userInfo.getUserName();


        paperId = getIntent().getStringExtra("paperId");

        lvAnswerResult.setLayoutManager(new LinearLayoutManager(this));
        lvAnswerResult.setRefreshProgressStyle(22);

        adapter = new AnswerResultAdapter(this);
        // The list holds the LRecyclerViewAdapter wrapper, which is why the handler calls
        // notifyDataSetChanged on the wrapper rather than on adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lvAnswerResult.setAdapter(lRecyclerViewAdapter);

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        linAnsResuDui.setOnClickListener(this);
        linAnsResuCuo.setOnClickListener(this);

        lvAnswerResult.setOnLoadMoreListener(this);
        lvAnswerResult.setOnRefreshListener(this);
        // The item's position goes out as QuestionNumber, and TotalNum is the count matching
        // answerFlag. For example, it is 7 when the wrong tab is active and the last reply
        // reported 7 wrong answers.
        this.adapter.setListClickListener(new AnswerResultAdapter.onListClickListener() {
            @Override
            public void clickItem(int position, QuestionBean questionBean) {
                if (questionBean == null) return;
                String quesId = questionBean.getId(); //试题ID
                    Intent intent = new Intent(AnswerResultActivity.this, PaperExplorerActivity.class);
                    if ("Y".equals(answerFlag)) {
                        intent.putExtra("TotalNum", quesrightTotal);
                    } else {
                        intent.putExtra("TotalNum", queswrongTotal);
                    }
                    intent.putExtra("quesId", quesId);
                    intent.putExtra("PaperID", paperId);
                    intent.putExtra("PaperName", "详情");
                    intent.putExtra("RightOrWrong", answerFlag);
                    intent.putExtra("QuestionNumber", position);

                    goToNextActivity(intent);

            }
        });

        // The correct-answers tab is loaded first.
        answerFlag = "Y";
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        // Either tab restarts from page 0, even when the tab already selected is tapped again.
        switch (view.getId()) {
            case R.id.lin_ans_resu_dui: {
                answerFlag = "Y";
                break;
            }
            case R.id.lin_ans_resu_cuo: {
                answerFlag = "N";
                break;
            }
        }
        setIndex();
        onRefresh();
    }

    private void initData() {
        // Without a network nothing is requested; the list's refresh state is ended right away.
        if (OthersUtils.isNetWorkConnected(this)) {
            // Only a fresh load shows the loading dialog.
            if (page == 0) {
                showLoadingDialog(true, "");
            }
            clearData();
            getRandomQuestionList();
        } else {
            // Takes back the increment from onLoadMore so a later load more asks for the same
            // page.
            if (page > 0) page--;
            ToastUtil.show(this, "网络连接异常");
            lvAnswerResult.refreshComplete(20);
        }
    }

    //得到试题列表
    private void getRandomQuestionList() {
        // Sends the current userName, paperId, answerFlag and page, and leaves all view work to
        // the handler. A loginout code becomes CODE_OUT_LOGIN, while any other failure or
        // transport error becomes CODE_FAILED with the message as payload.
        RequestUtils.init(this).getAnswerResultList(userName, paperId, answerFlag, page, new BaseObserver<AnswerResultBean>(this) {
            @Override
            protected void onHandleSuccess(AnswerResultBean baseBean) {
                Message msg = handler.obtainMessage();
                msg.what = CODE_SUCCESS;
                msg.obj = baseBean;
                handler.sendMessage(msg);
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                Message message = handler.obtainMessage();
                if (TextUtils.equals("loginout", code)) {
                    message.what = CODE_OUT_LOGIN;
                } else {
                    message.what = CODE_FAILED;
                }
                message.obj = msg;
                handler.sendMessage(message);
            }

            @Override
            protected void onHandleError(String msg) {
                Message msgCode = handler.obtainMessage();
                msgCode.what = CODE_FAILED;
                msgCode.obj = msg;
                handler.sendMessage(msgCode);
            }
        });
    }


    /*
     * 设置样式
     */
    private void setIndex() {
        //设置选中样式
        if (TextUtils.equals(answerFlag, "Y")) { //结果：显示正确答案
            tvAnsResuDui.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            vAnsResuDui.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));

            tvAnsResuCuo.setTextColor(ContextCompat.getColor(this, R.color.second));
            vAnsResuCuo.setBackgroundColor(ContextCompat.getColor(this, R.color.second));
        } else { //结果：显示错误答案
            tvAnsResuCuo.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            vAnsResuCuo.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));

            tvAnsResuDui.setTextColor(ContextCompat.getColor(this, R.color.second));
            vAnsResuDui.setBackgroundColor(ContextCompat.getColor(this, R.color.second));
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        page = 0;
        initData();
    }

    /**
     * Built when the activity is constructed, so the posted results are handled on that thread;
     * each case first returns if the activity is finishing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_OUT_LOGIN: {
                    if (isFinishing()) return;
                    dismissLoadingDialog();
                    String message = (String) msg.obj;
                    // The dialog receives the handler and CODE_TO_LOGIN, whose arrival reloads
                    // page 0.
                    ReLoginUtils.init(AnswerResultActivity.this).showReLoginDialog(message, handler, CODE_TO_LOGIN);
                    lvAnswerResult.refreshComplete(20);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                }
                case CODE_SUCCESS: {
                    if (isFinishing()) return;
                    dismissLoadingDialog();
                    AnswerResultBean baseBean = (AnswerResultBean) msg.obj;
                    Config.getKeyCode();
                    String json = baseBean.getData();
                    // Both counts are refreshed from every reply, whichever tab was requested, and
                    // shown in the tab labels.
                    quesrightTotal = baseBean.getRightCount();
                    queswrongTotal = baseBean.getWrongCount();

                    tvAnsResuDui.setText("答对的题(" + quesrightTotal + ")");
                    tvAnsResuCuo.setText("答错的题(" + queswrongTotal + ")");

                    // An empty or "[]" payload gives a no-data toast on page 0 and a no-more-data
                    // toast on later pages, but decoding still runs afterwards.
                    if (page == 0 && ("[]".equals(json) || TextUtils.isEmpty(json))) {
                        ToastUtil.show(AnswerResultActivity.this, "暂无数据");
                    } else if ("[]".equals(json) || TextUtils.isEmpty(json)) {
                        ToastUtil.show(AnswerResultActivity.this, "没有更多数据");
                    }

                    List<QuestionBean> questionList = null;
                    try {
                        // Page 0 replaces the adapter's data and later pages append to it. If
                        // decryption throws, the exception is only printed, the adapter keeps its
                        // old rows, and the refresh state below is still ended.
                        questionList = Utils.decryptQuestions(json);
                        if (page == 0) {
                            mQuestionList.clear();
                            adapter.setData(questionList);
                        } else {
                            adapter.addData(questionList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lvAnswerResult.refreshComplete(20);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                }
                case CODE_TO_LOGIN: {
                    if (isFinishing()) return;
                    onRefresh();
                    break;
                }
                case CODE_FAILED: {
                    if (isFinishing()) return;
                    dismissLoadingDialog();
                    // Undoes the page advance so the next load more retries the failed page.
                    if (page > 0) page--;
                    String msgCode = (String) msg.obj;
                    ToastUtil.show(AnswerResultActivity.this, msgCode);
                    lvAnswerResult.refreshComplete(20);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                }
                case 2: {
                    ToastUtil.show(AnswerResultActivity.this, "登录失败");
                    break;
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none are handled after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void clearData() {
        if (mQuestionList != null) {
            mQuestionList.clear();
        }
    }
}
