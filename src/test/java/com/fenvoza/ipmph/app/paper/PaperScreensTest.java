package com.fenvoza.ipmph.app.paper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.common.dialogs.TwoSelectAlertDialog;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.bean.ErrorQuestionAnswersBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.fragment.MyWrongPaperFragment;
import com.fenvoza.ipmph.app.module.question.ui.ChapterExamListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyErrQuestionInfoActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperResultActivity;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.module.question.ui.RandomQuestionsActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PaperArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My papers, answering and handing in, the result, practice, wrong questions and wrong papers. */
@RunWith(RobolectricTestRunner.class)
public class PaperScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/paper"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    private void login(String userName) {
        // Must run before a screen starts, because every list and download here belongs to the
        // signed-in user.
        SignIn.as(server, userName);
    }

    private static void layout(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView has no children and
        // findViewHolderForAdapterPosition returns null; EXACTLY pins the size so the first few
        // positions get bound holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void clickRow(RecyclerView list, int position) {
        layout(list);
        // The click goes to the row's root view; for a position that has no bound holder this line
        // throws a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void myPapersListsTheUsersPapersAndDownloadsOneToAnswer() {
        login("zhangsan");
        MyPaperActivity screen = (MyPaperActivity) driver.start(new Intent(AppDriver.app(), MyPaperActivity.class));
        driver.run(Duration.ofSeconds(3));
        RecyclerView list = screen.findViewById(R.id.lv_paper);
        assertEquals(3, list.getAdapter().getItemCount() - 2);
        clickRow(list, 1); // first paper, after the refresh header
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity answering = driver.find(PaperQuestionsActivity.class);
        assertNotNull(answering);
        // Opening a paper downloads it: the answering screen gets the paper's ID, and its 4
        // questions are stored locally under that paper and user.
        assertEquals("9001", answering.getIntent().getStringExtra("PaperID"));
        assertEquals(4, PaperLocalDataSource.getPaperQuestions("9001", "zhangsan").size());
    }

    /** Answers the question on screen by tapping its option (0 = A). */
    private void answer(PaperQuestionsActivity screen, int option) {
        // Options are rows of lv_question, position 0 being option A; the tap goes to
        // rel_question_view inside the row, not to the row itself.
        RecyclerView options = screen.findViewById(R.id.lv_question);
        layout(options);
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.rel_question_view).performClick();
        // A short run lets the answer register before the test moves to the next question or hands
        // in.
        driver.run(Duration.ofMillis(300));
    }

    @Test
    public void handingInMarksThePaperAndShowsTheScore() {
        login("zhangsan");
        MyPaperActivity papers = (MyPaperActivity) driver.start(new Intent(AppDriver.app(), MyPaperActivity.class));
        driver.run(Duration.ofSeconds(3));
        clickRow(papers.findViewById(R.id.lv_paper), 1);
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity screen = driver.find(PaperQuestionsActivity.class);
        answer(screen, 0); // q1: A, right
        // foot_five moves on to the next question, which is why the following answer lands on q2.
        screen.findViewById(R.id.rl_layout_question_foot_five).performClick();
        driver.run(Duration.ofMillis(300));
        answer(screen, 0); // q2: A, wrong
        // foot_four asks to hand in, which opens the dialog checked next.
        screen.findViewById(R.id.rl_layout_question_foot_four).performClick();
        driver.run(Duration.ofMillis(300));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Of 4 questions 2 were answered, so the count the dialog must mention is the 2 left.
        assertTrue(((TextView) dialog.findViewById(R.id.question_submit_text)).getText().toString().contains("2"));
        // The button with id question_submit_cancle is the one that hands in, as the recorded
        // submission below shows.
        dialog.findViewById(R.id.question_submit_cancle).performClick();
        driver.run(Duration.ofSeconds(3));

        PaperArea.Submission handedIn = server.area(PaperArea.class).lastSubmission("zhangsan", "9001");
        assertEquals(1, handedIn.right);
        assertEquals(1, handedIn.wrong);
        assertEquals(2, handedIn.undone);
        PaperResultActivity result = driver.find(PaperResultActivity.class);
        assertNotNull(result);
        driver.run(Duration.ofSeconds(1));
        // One right answer out of four questions shows as a score of 25.
        assertEquals("25", ((TextView) result.findViewById(R.id.question_result_score)).getText().toString());

        // The analysis of the paper's answers, sharing a screenshot, redoing it
        result.findViewById(R.id.question_result_see_details).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperExplorerActivity analysis = driver.find(PaperExplorerActivity.class);
        assertNotNull(analysis);
        assertEquals("9001", analysis.getIntent().getStringExtra("PaperID"));
        // The analysis opens at the first of the paper's 4 questions.
        assertEquals("1/4", ((TextView) analysis.findViewById(R.id.tv_paper_explorer_progress)).getText().toString());
        assertTrue(((TextView) analysis.findViewById(R.id.tv_question_title)).getText().toString().contains("大叶性肺炎"));

        // Drains the main looper so the result screen has settled before its share button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.another_main_head_right).performClick();
        // Picks the first entry of the share list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        driver.run(Duration.ofMillis(300));
        // ShareAction.lastShared holds what was shared last; a non-null bitmap means an image of
        // the result was handed over.
        assertNotNull(ShareAction.lastShared.getMedia().asBitmap());

        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.question_result_afresh).performClick();
        driver.run(Duration.ofSeconds(3));
        // The newest screen is the paper opened again with action RESTART for the same ID, and the
        // result screen is finishing behind it.
        PaperQuestionsActivity again = (PaperQuestionsActivity) driver.current();
        assertEquals("RESTART", again.getIntent().getStringExtra("action"));
        assertEquals("9001", again.getIntent().getStringExtra("PaperID"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void otherUsersPapersAreNotListed() {
        login("lisi");
        MyPaperActivity screen = (MyPaperActivity) driver.start(new Intent(AppDriver.app(), MyPaperActivity.class));
        driver.run(Duration.ofSeconds(3));
        RecyclerView list = screen.findViewById(R.id.lv_paper);
        assertEquals(1, list.getAdapter().getItemCount() - 2);
    }

    @Test
    public void practiceOpensWithRandomAndChapterTabs() {
        login("zhangsan");
        PracticeCourseTabActivity tabs = (PracticeCourseTabActivity) driver.start(new Intent(AppDriver.app(), PracticeCourseTabActivity.class));
        // Robolectric keeps a TabHost's tabs as specs: each names the screen it holds
        TabHost.TabSpec random = shadowOf(tabs.getTabHost()).getSpecByTag("随机练习");
        // The tags must match exactly; getSpecByTag returns null for an unknown tag, and the next
        // line would then throw.
        TabHost.TabSpec chapters = shadowOf(tabs.getTabHost()).getSpecByTag("章节练习");
        assertEquals(RandomQuestionsActivity.class.getName(), shadowOf(random).getContentAsIntent().getComponent().getClassName());
        // The random tab's intent carries an empty PaperID, the same extra
        // randomPracticeShowsQuestionsFromTheBank starts with.
        assertEquals("", shadowOf(random).getContentAsIntent().getStringExtra("PaperID"));
        assertEquals(ChapterExamListActivity.class.getName(), shadowOf(chapters).getContentAsIntent().getComponent().getClassName());
        // The tab indicator is a custom view whose tv_tab_name shows the tab's label.
        assertEquals("随机练习", ((TextView) shadowOf(random).getIndicatorAsView().findViewById(R.id.tv_tab_name)).getText().toString());
    }

    @Test
    public void randomPracticeShowsQuestionsFromTheBank() {
        login("zhangsan");
        RandomQuestionsActivity random = (RandomQuestionsActivity) driver.start(new Intent(AppDriver.app(), RandomQuestionsActivity.class)
                .putExtra("PaperID", "").putExtra("PaperName", "随机练习").putExtra("ShowTitleBar", false));
        driver.run(Duration.ofSeconds(3));
        assertTrue(((TextView) random.findViewById(R.id.tv_question_title)).getText().toString().contains("肺炎"));
        // Shows the first of the bank's 8 questions, the total that PracticeScreensTest's
        // statistics also report.
        assertEquals("1/8", ((TextView) random.findViewById(R.id.question_progress)).getText().toString());
    }

    /** The wrong questions made in practice list under 我的错题 and open their details; the wrong-paper tab opens a paper to answer and asks before deleting one. */
    @Test
    public void wrongQuestionsListWhatTheUserGotWrongInPracticeAndWrongPapersOpen() {
        login("zhangsan");
        MyWrongQuestionActivity screen = (MyWrongQuestionActivity) driver.start(new Intent(AppDriver.app(), MyWrongQuestionActivity.class));
        driver.run(Duration.ofSeconds(3));
        RecyclerView list = screen.findViewById(R.id.lv_list);
        assertEquals(3, list.getAdapter().getItemCount() - 2); // q2, q6, q8 answered wrong in practice
        layout(list);
        // Row 1 is the first wrong question, q2, as the details opened from it confirm.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((TextView) row.findViewById(R.id.item_my_wrong_question_wrong_title)).getText().toString().contains("心肌梗死"));
        row.performClick();
        driver.run(Duration.ofSeconds(3));
        MyErrQuestionInfoActivity info = driver.find(MyErrQuestionInfoActivity.class);
        assertNotNull(info);
        assertEquals("q2", ((TextView) info.findViewById(R.id.textview_layout_my_errquestion_info_id)).getText().toString());
        assertEquals("内科学", ((TextView) info.findViewById(R.id.textview_layout_my_errquestion_info_xk)).getText().toString());
        // An error count of 1 and a single source below: q2 was answered wrong once, in random
        // practice, with A.
        assertEquals("1", ((TextView) info.findViewById(R.id.textview_layout_my_errquestion_info_errcount)).getText().toString());
        assertEquals("第二章 循环与内分泌", ((TextView) info.findViewById(R.id.textview_layout_my_errquestion_info_dy)).getText().toString());
        ListView from = info.findViewById(R.id.listview_layout_my_errquestion_info); // where it was answered wrong
        assertEquals(1, from.getAdapter().getCount());
        assertEquals("随机练习", ((ErrorQuestionAnswersBean) from.getAdapter().getItem(0)).getPname());
        assertEquals("A", ((ErrorQuestionAnswersBean) from.getAdapter().getItem(0)).getAnswer());

        shadowOf(Looper.getMainLooper()).idle();
        // lin_wrong_retry switches to the wrong-paper tab; its list is taken from the
        // MyWrongPaperFragment's view, and get() throws if no such fragment is attached.
        screen.findViewById(R.id.lin_wrong_retry).performClick();
        driver.run(Duration.ofSeconds(3));
        RecyclerView papers = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyWrongPaperFragment)
                .findFirst().get().getView().findViewById(R.id.lv_list);
        // One wrong paper besides the two extra rows.
        assertEquals(1, papers.getAdapter().getItemCount() - 2);
        layout(papers);
        // This TextView is kept and read again after the download, which holds only while row 1
        // keeps the same view holder.
        TextView state = papers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_exam_item_right);
        // The not-downloaded label starts with two spaces, so the comparison includes them.
        assertEquals("  未下载", state.getText().toString());
        papers.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity answering = driver.find(PaperQuestionsActivity.class);
        assertNotNull(answering);
        assertEquals("E7001", answering.getIntent().getStringExtra("PaperID"));
        // Opening the not-downloaded paper stores its 2 questions locally for this user.
        assertEquals(2, PaperLocalDataSource.getPaperQuestions("E7001", "zhangsan").size());

        // Laying out again rebinds the row, so the label held from before now reads 开始答题.
        layout(papers);
        assertEquals("开始答题", state.getText().toString());
        papers.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // A long press asks first instead of deleting the download at once.
        assertTrue(ask instanceof TwoSelectAlertDialog);
        assertEquals("删除试题", ((TextView) ask.findViewById(R.id.two_select_one)).getText().toString());
        // The first option deletes the download, so the row, read from a fresh holder, goes back
        // to the not-downloaded label.
        ask.findViewById(R.id.two_select_one).performClick();
        driver.run(Duration.ofMillis(300));
        layout(papers);
        assertEquals("  未下载", ((TextView) papers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_exam_item_right)).getText().toString());
    }
}
