/*
 * initView reads the intent extras, fixes the mode (paged or not) and the starting page, then
 * calls load. The presenter's answer replaces questions in afterGetQuestionList. current, page,
 * total and pending are shared by afterGetQuestionList, show and onClick. onClick moves within the
 * loaded page directly. When the move crosses into another page, onClick stores the target in
 * pending and reloads, and afterGetQuestionList applies it once the page arrives. On a failure,
 * pending is cleared and the question already on screen stays.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.presenter.PaperExplorerContract;
import com.fenvoza.ipmph.app.module.question.presenter.PaperExplorerPresenter;
import com.fenvoza.ipmph.app.module.question.view.QuestionView;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案解析：shows a paper's questions one at a time with the right answer, the user's answer and
 * the explanation. Without a type the stored paper is merged with the answers the server sends;
 * point and everyday classes read their own detail; a "Y"/"N" filter (RightOrWrong) pages the
 * server's right or wrong random-practice questions, 20 to a page.
 */
public class PaperExplorerActivity extends BaseMVPActivity<PaperExplorerContract.IPaperPresenter>
        implements PaperExplorerContract.IPaperView, View.OnClickListener {

    /**
     * A whole index maps to page current / PAGE_SIZE and to slot current % PAGE_SIZE; for example,
     * index 45 is page 2, slot 5.
     */
    private static final int PAGE_SIZE = 20;

    private TitleBar titleBar;
    private TextView tvProgress;
    private QuestionView questionView;
    private Button btnPrev;
    private Button btnNext;

    private String paperID;
    private String newUrl;
    private String type;
    private String userName;
    private String examType;
    private String quesId;

    private final List<QuestionBean> questions = new ArrayList<>();
    /** Index in the whole list (paged lists: across pages). */
    private int current;
    /** Page held in questions; the local list is one page. */
    private int page;
    private int total;
    /**
     * True when type is non-empty and is neither pointCoachClass nor everydayClass; only then is
     * the list paged.
     */
    private boolean paged;
    /** Index asked for on a page not yet loaded, or -1. */
    private int pending = -1;

    @Override
    protected PaperExplorerContract.IPaperPresenter createPresenter() {
        return new PaperExplorerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_explorer;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        tvProgress = (TextView) findViewById(R.id.tv_paper_explorer_progress);
        questionView = (QuestionView) findViewById(R.id.question_view);
        btnPrev = (Button) findViewById(R.id.btn_paper_explorer_prev);
        btnNext = (Button) findViewById(R.id.btn_paper_explorer_next);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        paperID = getIntent().getStringExtra("PaperID");
        String paperName = getIntent().getStringExtra("PaperName");
        newUrl = getIntent().getStringExtra("newUrl");
        quesId = getIntent().getStringExtra("quesId");
        String paperType = getIntent().getStringExtra("paperType");
        String rightOrWrong = getIntent().getStringExtra("RightOrWrong");
        // paperType takes precedence, and RightOrWrong is used only when paperType is empty.
        type = !TextUtils.isEmpty(paperType) ? paperType : rightOrWrong;
        paged = !TextUtils.isEmpty(type) && !"pointCoachClass".equals(type) && !"everydayClass".equals(type);
        current = getIntent().getIntExtra("QuestionNumber", 0);
        total = getIntent().getIntExtra("TotalNum", 0);
        // A paged list starts on the page that holds QuestionNumber; a list that is not paged is
        // held whole, so its page stays 0.
        page = paged ? current / PAGE_SIZE : 0;
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        examType = IpmphApp.getInstance().getUser_2().getExamType();

        titleBar.setTitleText(TextUtils.isEmpty(paperName) ? "答案解析" : paperName);
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        load(page);
    }

    private void load(int page) {
        // The loading dialog opened here is closed in afterGetQuestionList, dataFailed and
        // dataError.
        showLoadingDialog(true, "加载中...");
        presenter.getQuestionList(newUrl, userName, paperID, null, examType, type, page);
    }

    @Override
    public void afterGetQuestionList(List<QuestionBean> result, int count) {
        dismissLoadingDialog();
        questions.clear();
        if (result != null) {
            questions.addAll(result);
        }
        total = count;
        // The jump that onClick deferred takes effect only now that its page is here; for example,
        // pending 20 gives current 20 and page 1.
        if (pending >= 0) {
            current = pending;
            page = current / PAGE_SIZE;
            pending = -1;
        }
        if (!paged) {
            // The stored paper opens at the asked question, found by id or by number.
            if (!TextUtils.isEmpty(quesId)) {
                // The loop does not break, so the last question with a matching id wins. quesId is
                // then cleared so that later loads do not jump again.
                for (int i = 0; i < questions.size(); i++) {
                    if (quesId.equals(questions.get(i).getId())) {
                        current = i;
                    }
                }
                quesId = null;
            }
            // The server's count matters only for paged lists; otherwise the number of questions
            // held is the total.
            total = questions.size();
        }
        if (questions.isEmpty()) {
            tvProgress.setText("暂无答案解析");
            questionView.setVisibility(View.GONE);
            return;
        }
        // Clamps a start number past the end; for example, QuestionNumber 30 with 25 questions
        // shows question 24.
        if (current >= total) {
            current = total - 1;
        }
        show();
    }

    private void show() {
        // Converts the whole index to a slot in the loaded page; for example, current 45 on page 2
        // gives slot 5.
        int index = paged ? current - page * PAGE_SIZE : current;
        if (index < 0 || index >= questions.size()) {
            return;
        }
        questionView.setVisibility(View.VISIBLE);
        questionView.setQuestionData(paperID, questions.get(index), current, true);
        tvProgress.setText((current + 1) + "/" + total);
        btnPrev.setEnabled(current > 0);
        btnNext.setEnabled(current < total - 1);
    }

    @Override
    public void onClick(View v) {
        int next = v.getId() == R.id.btn_paper_explorer_prev ? current - 1 : current + 1;
        if (next < 0 || next >= total) {
            return;
        }
        // For example, pressing next at current 19 gives next 20, which is on page 1, not page 0.
        // pending becomes 20 and page 1 loads, while current stays 19 until that page arrives.
        if (paged && next / PAGE_SIZE != page) {
            pending = next;
            load(next / PAGE_SIZE);
        } else {
            current = next;
            show();
        }
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        // Dropping pending leaves current and page as they were, so the question shown before the
        // failed load stays valid.
        pending = -1;
        ToastUtil.show(this, msg);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        pending = -1;
        ToastUtil.show(this, msg);
    }
}
