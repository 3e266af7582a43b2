/*
 * Follows one round of a point-coach class from hand-in to the result screen and on from there,
 * under Robolectric against a BackendStandIn. The shared helper starts the class screen, opens the
 * round paper, answers the first of its two questions and hands it in, then returns the result
 * screen. The tests check the report's numbers, the analysis and point links, practising again
 * with and without the class bought, and reopening the round from the past papers. The server's
 * PointArea is read directly to confirm what the app recorded: results are keyed by user and
 * paper, rounds by user and class.
 */
package com.fenvoza.ipmph.app.point;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPastPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.MicrocoursePlayActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointDetailActivity;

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
import stub.backend.PointArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.text;

/** The point-coach exam report after a round of the weekly point class (type 5) is handed in. */
@RunWith(RobolectricTestRunner.class)
public class PointCoachResultTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/point"));
        // Signing in happens in setUp because every test here hands in a paper as the same user.
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        // Idling the main looper first runs any queued main-thread work while the screens are
        // still open and the server is still up. This keeps that work from running after closeAll
        // and stop.
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** Opens the class's round paper, answers its first question with A (right) and hands it in with the second unanswered. */
    private PointCoachPaperResultActivity handInFirstRound(String hasPriv) {
        // hasPriv is passed straight to the class screen. The tests use "1" and "0" to compare a
        // bought class with one that is not bought.
        PointCoachClassActivity start = (PointCoachClassActivity) driver.start(new Intent(AppDriver.app(), PointCoachClassActivity.class)
                .putExtra("courseID", "107").putExtra("classID", "5001").putExtra("courseType", "5").putExtra("title", "考点精讲班")
                .putExtra("hasPriv", hasPriv).putExtra("isSynchronize", "1").putExtra("goodsType", "Course").putExtra("PointCoach", "PointCoach"));
        driver.run(Duration.ofSeconds(2));
        start.findViewById(R.id.ac_point_coach_class_tv).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        // Row 0 is the first question. The second row is never touched, so the report has to count
        // it as not done.
        row(paper.findViewById(R.id.lv_question), 0).findViewById(R.id.rel_question_view).performClick();
        driver.run(Duration.ofMillis(300));
        paper.findViewById(R.id.rl_layout_question_foot_four).performClick();
        driver.run(Duration.ofMillis(300));
        // The button is taken from ShadowDialog's latest dialog, the one the foot button just
        // opened. The result screen is expected to open after this click, so this is the click
        // that hands the paper in.
        ShadowDialog.getLatestDialog().findViewById(R.id.question_submit_cancle).performClick();
        driver.run(Duration.ofSeconds(3));
        PointCoachPaperResultActivity result = driver.find(PointCoachPaperResultActivity.class);
        // A null result here means the hand-in never reached the result screen.
        assertNotNull(result);
        return result;
    }

    @Test
    public void reportShowsTheRoundAndLeadsToAnalysisPointsAndTheNextRound() {
        PointCoachPaperResultActivity result = handInFirstRound("1");
        // Results are keyed "user|paperID". One right answer stored on the server confirms that
        // the answers were uploaded.
        assertEquals(1, server.area(PointArea.class).results.get("zhangsan|P5001").right);
        // One question right and one left undone out of two shows as score 2, accuracy 50 and one
        // not done.
        assertEquals("2", text(result, R.id.v3_question_result_score));
        assertEquals("50", text(result, R.id.v3_question_result_accuracy));
        assertEquals("1", text(result, R.id.v3_question_result_nodone_sum));

        // the analysis: the round's questions with their answers
        result.findViewById(R.id.question_result_see_details).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperExplorerActivity analysis = driver.find(PaperExplorerActivity.class);
        assertNotNull(analysis);
        // The analysis opens in the pointCoachClass mode on question 1 of 2, with the first
        // question's title.
        assertEquals("pointCoachClass", analysis.getIntent().getStringExtra("RightOrWrong"));
        assertEquals("1/2", text(analysis, R.id.tv_paper_explorer_progress));
        assertTrue(text(analysis, R.id.tv_question_title).startsWith("1.【A1题型】心脏正常起搏点"));

        // learning a point: its text, then its micro-lesson
        RecyclerView points = result.findViewById(R.id.ac_micro_course_rv);
        // Two points are recommended. Row 1 is the second one, and its point ID E2 and
        // micro-lesson W2 are what the next two screens must receive.
        assertEquals(2, points.getAdapter().getItemCount());
        row(points, 1).findViewById(R.id.v3_paperresult_recommend_content_title_tv).performClick();
        driver.run(Duration.ofSeconds(2));
        TeachEduPointDetailActivity point = driver.find(TeachEduPointDetailActivity.class);
        assertNotNull(point);
        assertEquals("E2", point.getIntent().getStringExtra("pointId"));
        row(points, 1).findViewById(R.id.v3_paperresult_recommend_content_play_iv).performClick();
        driver.run(Duration.ofSeconds(2));
        MicrocoursePlayActivity lesson = driver.find(MicrocoursePlayActivity.class);
        assertNotNull(lesson);
        assertEquals("W2", lesson.getIntent().getStringExtra("microcourseId"));

        // keep practising: the class moves on to its next round's paper
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.question_result_afresh).performClick();
        driver.run(Duration.ofSeconds(3));
        // Rounds are keyed "user|classID". With the class bought, practising again moves the class
        // from no round to round 1. It opens the next paper, P5002, and finishes the result
        // screen.
        assertEquals(Integer.valueOf(1), server.area(PointArea.class).rounds.get("zhangsan|5001"));
        PaperQuestionsActivity next = driver.find(PaperQuestionsActivity.class);
        assertEquals("P5002", next.getIntent().getStringExtra("PaperID"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void aDoneRoundReopenedFromThePastPapersKeepsItsTimerAndItsResult() {
        handInFirstRound("1");
        PointCoachPastPaperActivity past = (PointCoachPastPaperActivity) driver.start(new Intent(AppDriver.app(), PointCoachPastPaperActivity.class)
                .putExtra("courseID", "107").putExtra("classID", "5001").putExtra("courseType", "5").putExtra("title", "考点精讲班")
                .putExtra("hasPriv", "1").putExtra("isSynchronize", "1").putExtra("goodsType", "Course").putExtra("pointCoachFlag", "PointCoach"));
        driver.run(Duration.ofSeconds(3));
        // Row 1 is the round just handed in; row 0 is the list's refresh header.
        row(past.findViewById(R.id.lv_pastpaper), 1).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        // A done round reopens with the RESTART action, and its timer still shows 19 minutes and
        // some seconds left.
        assertEquals("RESTART", paper.getIntent().getStringExtra("action"));
        assertTrue(text(paper, R.id.questions_time), text(paper, R.id.questions_time).startsWith("剩余时间：19:"));
        assertFalse(paper.isFinishing());
        // Reopening leaves the stored result as it was, still with one right answer.
        assertEquals(1, server.area(PointArea.class).results.get("zhangsan|P5001").right);
    }

    @Test
    public void withoutTheClassBoughtPractisingAgainGoesBackToTheReview() {
        // With hasPriv "0" the class is not bought, so practising again leads to the class review
        // screen instead of a next paper.
        PointCoachPaperResultActivity result = handInFirstRound("0");
        result.findViewById(R.id.question_result_afresh).performClick();
        driver.run(Duration.ofSeconds(2));
        PointCoachClassReviewActivity review = driver.find(PointCoachClassReviewActivity.class);
        assertNotNull(review);
        assertEquals("5001", review.getIntent().getStringExtra("classID"));
        // getOrDefault also covers the case where no round was ever stored. Either way, the class
        // must stay at round 0.
        assertEquals(Integer.valueOf(0), server.area(PointArea.class).rounds.getOrDefault("zhangsan|5001", 0));
    }
}
