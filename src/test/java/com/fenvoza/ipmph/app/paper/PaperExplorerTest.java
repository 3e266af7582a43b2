/*
 * Opens the answer analysis for the user's wrong practice answers and pages backward through them.
 * The answers are stored in PaperArea before the screen starts, so the questions the screen loads
 * are exactly those answered wrongly, and QuestionNumber picks where paging begins.
 */
package com.fenvoza.ipmph.app.paper;

import android.content.Intent;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PaperArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The answer analysis pages through the questions the stand-in returns, with their answers. */
@RunWith(RobolectricTestRunner.class)
public class PaperExplorerTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/paper"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String userName) {
        // Signs in through the backend, so the screen's requests run as this user.
        SignIn.as(server, userName);
    }

    private String shown(PaperExplorerActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_question_title)).getText().toString();
    }

    @Test
    public void wrongPracticeAnswersArePagedWithTheirAnswers() {
        login("zhangsan");
        Map<String, String> answers = new LinkedHashMap<>();
        answers.put("q1", "A"); // right
        answers.put("q2", "A"); // wrong
        answers.put("q3", "B"); // wrong
        // Practice answers are stored per user and question id. With RightOrWrong set to N only q2
        // and q3 count, which gives the two questions that TotalNum expects.
        server.area(PaperArea.class).practiceAnswers.put("zhangsan", answers);

        // QuestionNumber counts from zero: 1 with TotalNum 2 opens the second wrong question,
        // shown as 2/2.
        PaperExplorerActivity screen = (PaperExplorerActivity) driver.start(new Intent(AppDriver.app(), PaperExplorerActivity.class)
                .putExtra("PaperID", "").putExtra("PaperName", "详情").putExtra("RightOrWrong", "N")
                .putExtra("QuestionNumber", 1).putExtra("TotalNum", 2));
        driver.run(Duration.ofSeconds(3));
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.tv_paper_explorer_progress)).getText().toString());
        assertTrue(shown(screen), shown(screen).contains("2型糖尿病"));
        // the right answer and the user's answer are shown
        assertTrue(((TextView) screen.findViewById(R.id.question_current_ans)).getText().toString().contains("C"));

        // Going back from the second wrong question lands on the first one, q2.
        screen.findViewById(R.id.btn_paper_explorer_prev).performClick();
        driver.run(Duration.ofSeconds(1));
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tv_paper_explorer_progress)).getText().toString());
        assertTrue(shown(screen).contains("心肌梗死"));
    }
}
