package com.fenvoza.ipmph.app.paper;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.question.ui.AnswerResultActivity;
import com.fenvoza.ipmph.app.module.question.ui.ChapterExamListActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.module.question.ui.RandomQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.ui.ResultStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PaperArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.text;

/** Chapter practice from the practice tabs, and the statistics and right/wrong lists after random practice. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/paper"));
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    @Test
    public void theChapterTabOpensAChapterAndPractisesItsQuestions() {
        PracticeCourseTabActivity tabs = (PracticeCourseTabActivity) driver.start(new Intent(AppDriver.app(), PracticeCourseTabActivity.class));
        // The chapter tab holds an intent rather than a running screen, so the test starts that
        // intent itself to get the chapter list.
        Intent chapterTab = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag("章节练习")).getContentAsIntent();
        ChapterExamListActivity top = (ChapterExamListActivity) driver.start(chapterTab);
        driver.run(Duration.ofSeconds(3));
        RecyclerView chapters = top.findViewById(R.id.rv_chapter_list);
        // 5 items less the 2 extra rows leaves 3 top chapters.
        assertEquals(3, chapters.getAdapter().getItemCount() - 2); // 内科学, 外科学, 基础护理学
        View first = row(chapters, 1);
        assertEquals("4道题", ((TextView) first.findViewById(R.id.tv_lv_chapter_num)).getText().toString());
        // The tap goes to rel_lv_chapter inside the row, which opens the chapter's sub-chapters
        // rather than its questions.
        first.findViewById(R.id.rel_lv_chapter).performClick();
        driver.run(Duration.ofSeconds(3));

        // Two chapter lists are now open, so the newest screen is taken rather than one found by
        // class.
        ChapterExamListActivity sub = (ChapterExamListActivity) driver.current();
        assertEquals("ch1", sub.getIntent().getStringExtra("ChapterID"));
        RecyclerView subChapters = sub.findViewById(R.id.rv_chapter_list);
        assertEquals(2, subChapters.getAdapter().getItemCount() - 2);
        // Row 2 is the second sub-chapter; its start button opens practice, not another list.
        row(subChapters, 2).findViewById(R.id.tv_lv_chapter_start).performClick(); // 第二章 循环与内分泌
        driver.run(Duration.ofSeconds(3));
        RandomQuestionsActivity questions = driver.find(RandomQuestionsActivity.class);
        assertNotNull(questions);
        assertEquals("ch12", questions.getIntent().getStringExtra("PaperID"));
        // Sub-chapter ch12 has 3 questions, and the first is on screen.
        assertEquals("1/3", text(questions, R.id.question_progress));
        assertTrue(text(questions, R.id.tv_question_title).contains("心肌梗死"));
    }

    @Test
    public void afterRandomPracticeTheStatisticsAndTheWrongListShowWhatWasAnswered() {
        RandomQuestionsActivity random = (RandomQuestionsActivity) driver.start(new Intent(AppDriver.app(), RandomQuestionsActivity.class)
                .putExtra("PaperID", "").putExtra("PaperName", "随机练习").putExtra("ShowTitleBar", false));
        driver.run(Duration.ofSeconds(3));
        RecyclerView options = random.findViewById(R.id.lv_question);
        row(options, 1).findViewById(R.id.rel_question_view).performClick(); // q1: B, wrong
        driver.run(Duration.ofMillis(300));

        random.findViewById(R.id.rl_layout_question_statistic).performClick();
        driver.run(Duration.ofSeconds(3));
        assertEquals("B", server.area(PaperArea.class).practiceAnswers.get("zhangsan").get("q1"));
        ResultStatisticsActivity statistics = driver.find(ResultStatisticsActivity.class);
        assertNotNull(statistics);
        assertEquals("题库总题数：8", text(statistics, R.id.tv_result_statistics_total));
        assertEquals("已做题数：4", text(statistics, R.id.tv_result_statistics_done)); // q1 now, q2, q6, q8 before
        // All four answered questions were wrong, so the right count is 0.
        assertEquals("答对：0", text(statistics, R.id.tv_result_statistics_right));

        random.findViewById(R.id.rl_layout_question_foot_four).performClick();
        driver.run(Duration.ofSeconds(3));
        AnswerResultActivity answered = driver.find(AnswerResultActivity.class);
        assertNotNull(answered);
        // 4 wrong questions: q1 from this test plus the three seeded ones.
        assertEquals("答错的题(4)", text(answered, R.id.tv_ans_resu_cuo));
        answered.findViewById(R.id.lin_ans_resu_cuo).performClick();
        driver.run(Duration.ofSeconds(3));
        RecyclerView wrong = answered.findViewById(R.id.lv_answer_result);
        // 6 items less the two extra rows.
        assertEquals(4, wrong.getAdapter().getItemCount() - 2);
        row(wrong, 2).findViewById(R.id.item_rel_my_wrong_question).performClick(); // q2
        driver.run(Duration.ofSeconds(3));
        PaperExplorerActivity analysis = driver.find(PaperExplorerActivity.class);
        assertNotNull(analysis);
        // Row 2 comes after one extra row, so it opens as QuestionNumber 1, which the analysis
        // shows as 2/4 among the wrong questions only.
        assertEquals("N", analysis.getIntent().getStringExtra("RightOrWrong"));
        assertEquals(1, analysis.getIntent().getIntExtra("QuestionNumber", -1));
        assertEquals("2/4", text(analysis, R.id.tv_paper_explorer_progress));
        assertTrue(text(analysis, R.id.tv_question_title).contains("心肌梗死"));
    }
}
