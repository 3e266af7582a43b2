/*
 * On creation, sends two independent requests for the same user and paperId and does nothing else.
 * One request fills the question-bank total. The other fills the done, right, wrong and accuracy
 * texts. The two responses can arrive in either order because they write to different views. A
 * server failure of either request goes through failed, where the code loginout triggers the
 * re-login dialog. Transport errors only show a toast.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.AnswerResultBean;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * 答题统计 of random practice (extra paperId, "" for the whole question bank): how many questions
 * the bank has, and how many the user answered right and wrong so far.
 */
public class ResultStatisticsActivity extends BaseActivity {

    private TextView tvTotal;
    private TextView tvDone;
    private TextView tvRight;
    private TextView tvWrong;
    private TextView tvAccuracy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_statistics;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        tvTotal = (TextView) findViewById(R.id.tv_result_statistics_total);
        tvDone = (TextView) findViewById(R.id.tv_result_statistics_done);
        tvRight = (TextView) findViewById(R.id.tv_result_statistics_right);
        tvWrong = (TextView) findViewById(R.id.tv_result_statistics_wrong);
        tvAccuracy = (TextView) findViewById(R.id.tv_result_statistics_accuracy);
        titleBar.setTitleText("答题统计");
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        // paperId is passed to both requests as read from the intent, without any check.
        String paperId = getIntent().getStringExtra("paperId");
        String userName = IpmphApp.getInstance().getUser_2().getUserName();
        RequestUtils.init(this).getQuestionNum(userName, paperId, new BaseObserver<BaseBean<JsonObject>>(this) {
            @Override
            protected void onHandleSuccess(BaseBean<JsonObject> bean) {
                JsonObject data = bean.getData();
                // A missing data object or a missing Counts key shows 0 instead of failing.
                int counts = data != null && data.has("Counts") ? data.get("Counts").getAsInt() : 0;
                tvTotal.setText("题库总题数：" + counts);
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                failed(code, msg);
            }

            // A transport error only shows a toast and never the re-login dialog.
            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(ResultStatisticsActivity.this, msg);
            }
        });
        // The "Y" filter and page 0 ask for the first page of right answers, but only the bean's
        // right and wrong counts are read from it.
        RequestUtils.init(this).getAnswerResultList(userName, paperId, "Y", 0, new BaseObserver<AnswerResultBean>(this) {
            @Override
            protected void onHandleSuccess(AnswerResultBean bean) {
                int right = bean.getRightCount();
                int wrong = bean.getWrongCount();
                // done counts only answered questions, so it can be lower than the bank total from
                // the other request.
                int done = right + wrong;
                tvDone.setText("已做题数：" + done);
                tvRight.setText("答对：" + right);
                tvWrong.setText("答错：" + wrong);
                // For example, 7 right and 3 wrong give done 10, and 7 * 100.0 / 10 is shown as
                // 70.0%. A done of 0 shows 0% so the division by zero never happens.
                tvAccuracy.setText("正确率：" + (done == 0 ? "0%" : String.format(Locale.CHINA, "%.1f%%", right * 100.0 / done)));
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                failed(code, msg);
            }

            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(ResultStatisticsActivity.this, msg);
            }
        });
    }

    /**
     * Both requests share this handler, so if both fail with loginout the re-login dialog is asked
     * for twice.
     */
    private void failed(String code, String msg) {
        if ("loginout".equals(code)) {
            ReLoginUtils.init(this).showReLoginDialog(msg, null, 0);
        } else {
            ToastUtil.show(this, msg);
        }
    }
}
