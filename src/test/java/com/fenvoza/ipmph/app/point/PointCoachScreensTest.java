/*
 * Checks the point-coach class, review and past-paper screens under Robolectric against a
 * BackendStandIn, signed in as the same user in setUp. Instead of answering papers through the
 * app, handIn writes a result straight into the server's PointArea. This lets the review and
 * past-paper tests start from a round that is already handed in. Every screen is started from the
 * same base intent, and each test adds the course type.
 */
package com.fenvoza.ipmph.app.point;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPastPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PointArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.fenvoza.ipmph.app.Screens.row;

/** Point-coach classes (type 5) and daily practice (type 8) against the stand-in's point area. */
@RunWith(RobolectricTestRunner.class)
public class PointCoachScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/point"));
        login("zhangsan");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs the store user in the way LoginActivity does: token and user JSON in Config. */
    private void login(String userName) {
        SignIn.as(server, userName);
    }

    /** zhangsan hands in a round paper with the given answers, as the answer upload would. */
    private void handIn(String paperID, int right, int wrong) {
        // Builds the result as the answer upload would leave it: two marks per question, right
        // answers stored as "A" and wrong ones as "D". For right 1 and wrong 1 that gives total 4,
        // mark 2 and the answers A, D.
        PointArea.Result result = new PointArea.Result();
        result.paperID = paperID;
        result.answerID = "A-" + paperID;
        result.right = right;
        result.wrong = wrong;
        result.total = 2 * (right + wrong);
        result.mark = 2 * right;
        for (int i = 0; i < right + wrong; i++) {
            JsonObject answer = new JsonObject();
            answer.addProperty("userAnswer", i < right ? "A" : "D");
            result.answers.add(answer);
        }
        // Uses the "user|paperID" key form that the app's own hand-in writes, so the screens find
        // the result as if it had been uploaded.
        server.area(PointArea.class).results.put("zhangsan|" + paperID, result);
    }

    private Intent intent(Class<?> type) {
        // Base extras shared by all three screens. hasPriv "1" makes the class count as bought.
        return new Intent(AppDriver.app(), type).putExtra("courseID", "107").putExtra("classID", "")
                .putExtra("title", "考点精讲班").putExtra("hasPriv", "1").putExtra("PointCoach", "PointCoach");
    }

    @Test
    public void classBeforeAnsweringShowsItsTextsAndOpensTheRoundPaper() {
        PointCoachClassActivity screen = (PointCoachClassActivity) driver.start(intent(PointCoachClassActivity.class).putExtra("courseType", "5"));
        driver.run(Duration.ofSeconds(3));
        assertTrue(((TextView) screen.findViewById(R.id.point_coach_class_feature_tv)).getText().toString().contains("每周精选高频考点"));
        screen.findViewById(R.id.ac_point_coach_class_tv).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        assertNotNull(paper);
        // The class's first round is paper P5001, opened as a pointClass paper on its first A1
        // question.
        assertEquals("P5001", paper.getIntent().getStringExtra("PaperID"));
        assertEquals("pointClass", paper.getIntent().getStringExtra("type"));
        assertTrue(((TextView) paper.findViewById(R.id.tv_question_title)).getText().toString().startsWith("1.【A1题型】"));
    }

    @Test
    public void reviewOfAHandedInRoundOpensItsResult() {
        // One right and one wrong gives mark 2. The result screen shows this as score 2 and
        // accuracy 50.
        handIn("P5001", 1, 1);
        PointCoachClassReviewActivity screen = (PointCoachClassReviewActivity) driver.start(intent(PointCoachClassReviewActivity.class).putExtra("courseType", "5"));
        // The review row is clicked right after start, without running the driver first. The test
        // only runs it once the result screen is expected.
        screen.findViewById(R.id.ac_point_coach_class_review_rl).performClick();
        driver.run(Duration.ofSeconds(3));
        PointCoachPaperResultActivity result = driver.find(PointCoachPaperResultActivity.class);
        assertNotNull(result);
        assertEquals("2", ((TextView) result.findViewById(R.id.v3_question_result_score)).getText().toString());
        assertEquals("50", ((TextView) result.findViewById(R.id.v3_question_result_accuracy)).getText().toString());
    }

    @Test
    public void pastPapersListTheHandedInRounds() {
        // Two right and none wrong gives mark 4, which the paper's row shows as its score.
        handIn("P5001", 2, 0);
        PointCoachPastPaperActivity screen = (PointCoachPastPaperActivity) driver.start(intent(PointCoachPastPaperActivity.class).putExtra("courseType", "5"));
        driver.run(Duration.ofSeconds(3));
        RecyclerView list = screen.findViewById(R.id.lv_pastpaper);
        // the refresh header and load-more footer rows of the LRecyclerView wrapper plus the one handed-in paper
        assertEquals(3, list.getAdapter().getItemCount());
        View paper = row(list, 1);
        assertEquals("得分：4", ((TextView) paper.findViewById(R.id.tv_item_my_paper_sl)).getText().toString());
        // The answer time must be a full date and time in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) paper.findViewById(R.id.tv_item_my_paper_sr)).getText().toString().matches("答题时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // a round handed in elsewhere is downloaded and opens with the paper's minutes
        paper.performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity questions = driver.find(PaperQuestionsActivity.class);
        assertNotNull(questions);
        assertTrue(((TextView) questions.findViewById(R.id.questions_time)).getText().toString().startsWith("剩余时间：19:"));
    }

}
