/*
 * Takes papers from 我的试卷 through answering, handing in and the result screens. setUp signs the
 * user in, openPaper opens a paper by its list row, and answerA and handIn act on the question
 * screen. The checks read both the screens and what PaperArea recorded for the user. The exam test
 * covers the blocked back press, answers sent before hand-in and the refused redo; the other test
 * covers the result screen without a score.
 */
package com.fenvoza.ipmph.app.paper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperResultActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperResultNoScoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.text;

/** The exam-mode rule and batch upload; redoing a used-up paper and the result without score (the scored result: PaperScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class PaperResultScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/paper"));
        // Signing in here means every test starts as this user, with this user's paper list.
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** Opens the paper in the given row of 我的试卷 (1 = first, after the refresh header) to answer it. */
    private PaperQuestionsActivity openPaper(int row) {
        // Each call starts a new paper list, so the row numbers follow the order in which the
        // backend returns papers.
        MyPaperActivity papers = (MyPaperActivity) driver.start(new Intent(AppDriver.app(), MyPaperActivity.class));
        driver.run(Duration.ofSeconds(3));
        row(papers.findViewById(R.id.lv_paper), row).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        assertNotNull(paper);
        return paper;
    }

    /** Taps option A of the question on screen. */
    private void answerA(PaperQuestionsActivity paper) {
        // Row 0 of the question list is the first option, A.
        row(paper.findViewById(R.id.lv_question), 0).findViewById(R.id.rel_question_view).performClick();
        driver.run(Duration.ofMillis(300));
    }

    /** Hands the paper in with questions left unanswered. */
    private void handIn(PaperQuestionsActivity paper) {
        // The hand-in button opens a confirmation dialog. The button with this id in that dialog
        // is the one that submits, as the recorded results that follow show.
        paper.findViewById(R.id.rl_layout_question_foot_four).performClick();
        driver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.question_submit_cancle).performClick();
        driver.run(Duration.ofSeconds(3));
    }

    @Test
    public void anExamPaperCannotBeLeftSendsItsAnswersAsItGoesAndCannotBeRedoneOnceUsedUp() {
        PaperQuestionsActivity paper = openPaper(3); // 执业医师集中考试 (exam type 0), one attempt
        assertEquals("9003", paper.getIntent().getStringExtra("PaperID"));
        // Pressing back on an exam paper shows a notice instead of leaving.
        paper.onBackPressed();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("集中考试不允许退出作答，请答题完毕后进行交卷！", ((TextView) notice.findViewById(R.id.one_word_two_button_text)).getText().toString());
        // The right-hand button only closes the notice; the paper stays open.
        notice.findViewById(R.id.one_word_two_button_btright).performClick();
        assertFalse(paper.isFinishing());

        answerA(paper); // q1: A
        // This footer button sends the answers so far; they land in pendingAnswers by user, paper
        // and question before any hand-in.
        paper.findViewById(R.id.rl_layout_question_foot_five).performClick();
        driver.run(Duration.ofSeconds(2));
        PaperArea area = server.area(PaperArea.class);
        assertEquals("A", area.pendingAnswers.get("zhangsan").get("9003").get("q1"));

        handIn(paper);
        // Only q1 was answered and A is its right answer, so exactly one right answer is recorded.
        assertEquals(1, area.lastSubmission("zhangsan", "9003").right);
        PaperResultActivity result = driver.find(PaperResultActivity.class);
        assertNotNull(result);
        // Drains posted work so the result screen is fully set up before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.question_result_afresh).performClick();
        driver.run(Duration.ofSeconds(3));
        Dialog refused = ShadowDialog.getLatestDialog();
        // The paper allows one attempt and it is used, so a redo is refused with a dialog and the
        // result screen stays open.
        assertEquals("该试卷的使用次数已用完", ((TextView) refused.findViewById(R.id.tv_dialog_one_content)).getText().toString());
        assertFalse(result.isFinishing());
    }

    @Test
    public void aResultWithoutScoreOpensTheAnalysisAndRedoes() {
        PaperQuestionsActivity paper = openPaper(2); // 外科学阶段测验 (score not shown)
        answerA(paper); // q5: A, right
        handIn(paper);
        PaperResultNoScoreActivity result = driver.find(PaperResultNoScoreActivity.class);
        assertNotNull(result);
        assertEquals("外科学阶段测验", text(result, R.id.head_title));

        result.findViewById(R.id.seeAnswerBtn).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperExplorerActivity analysis = driver.find(PaperExplorerActivity.class);
        assertNotNull(analysis);
        // The analysis starts at the first of this paper's three questions.
        assertEquals("1/3", text(analysis, R.id.tv_paper_explorer_progress));

        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.restartBtn).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity again = (PaperQuestionsActivity) driver.current();
        // Redoing reopens the same paper with the action extra set to RESTART.
        assertEquals("RESTART", again.getIntent().getStringExtra("action"));
        assertEquals("9002", again.getIntent().getStringExtra("PaperID"));
    }
}
