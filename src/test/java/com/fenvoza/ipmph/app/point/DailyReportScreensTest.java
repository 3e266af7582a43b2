package com.fenvoza.ipmph.app.point;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.Screens;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.course.activity.DailyReportActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.course.activity.StageActivity;
import com.fenvoza.ipmph.app.module.course.activity.StageListActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachPaperResultActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperExplorerActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PointArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.shopCard;
import static com.fenvoza.ipmph.app.Screens.text;
import static com.fenvoza.ipmph.app.Screens.texts;

/** The daily report and the stage reports of a daily-practice class (type 8), opened from "日知思"; its round's report and analysis. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportScreensTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // A test is a fresh start of the app, but RequestUtils keeps the context of the first screen
        // that used it (and reads the session token through it) for as long as the JVM runs.
        Field single = Class.forName("com.fenvoza.ipmph.app.api.RequestUtils$SingleHolder").getDeclaredField("requestUtils");
        single.setAccessible(true);
        single.set(null, null);
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/point"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** "日知思" of the daily-practice class, as the school tab opens it for a bought class. */
    private EverydayActivity dashboard() {
        // Course 110, class 8001, round 1 with hasPriv 1; openReport checks that 8001 and round 1
        // reach the report.
        EverydayActivity dashboard = (EverydayActivity) driver.start(new Intent(AppDriver.app(), EverydayActivity.class)
                .putExtra("courseID", "110").putExtra("classID", "8001").putExtra("title", "临床执业每日一练")
                .putExtra("roundTimes", "1").putExtra("hasPriv", "1").putExtra("isSynchronize", "1")
                .putExtra("goodsType", "Course").putExtra("PointCoach", "PointCoach"));
        // its buttons take a tap only once the screen has been up for a moment (View.click's 600 ms guard, on the app's clock)
        driver.run(Duration.ofSeconds(1));
        return dashboard;
    }

    /** zhangsan has handed in the first day's paper: Q81 right, Q82 wrong. */
    private void handInFirstDay() {
        PointArea.Result handedIn = new PointArea.Result();
        handedIn.paperID = "P8001";
        handedIn.answerID = "A-P8001";
        handedIn.right = 1;
        handedIn.wrong = 1;
        handedIn.total = 10;
        handedIn.mark = 5;
        // One answer per question in order, A for Q81 and C for Q82; these two entries match the
        // analysis's count of 2.
        for (String given : new String[]{"A", "C"}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("userAnswer", given);
            handedIn.answers.add(answer);
        }
        // Keyed by user and paper ID joined with a bar, so it applies to the first user's P8001
        // only.
        server.area(PointArea.class).results.put("zhangsan|P8001", handedIn);
    }

    private DailyReportActivity openReport() {
        EverydayActivity dashboard = dashboard();
        dashboard.findViewById(R.id.llEverydayReport).performClick();
        driver.run(Duration.ofSeconds(3));
        DailyReportActivity report = driver.find(DailyReportActivity.class);
        assertNotNull(report);
        assertEquals("8001", report.getIntent().getStringExtra("classID"));
        // The report's extra is named roundtimes in lower case, while the dashboard's is
        // roundTimes.
        assertEquals("1", report.getIntent().getStringExtra("roundtimes"));
        return report;
    }

    @Test
    public void dailyReportShowsTheRoundAndContinuesToItsPaperThenItsResult() {
        SignIn.as(server, "zhangsan");
        DailyReportActivity report = openReport();
        assertEquals("临床执业每日一练 第1轮每日一报", text(report, R.id.tvTitle));
        // Nothing is handed in yet, so 0 of the round's 4.
        assertEquals("0/4", text(report, R.id.tvProgress));

        report.findViewById(R.id.ivGoOn).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        assertNotNull(paper);
        // Before a result exists, continue opens the round's paper to answer, marked with type
        // everydayClass.
        assertEquals("P8001", paper.getIntent().getStringExtra("PaperID"));
        assertEquals("everydayClass", paper.getIntent().getStringExtra("type"));

        // once the round is handed in, "continue" opens its result
        handInFirstDay();
        driver.run(Duration.ofSeconds(1));
        report.findViewById(R.id.ivGoOn).performClick();
        driver.run(Duration.ofSeconds(3));
        PointCoachPaperResultActivity result = driver.find(PointCoachPaperResultActivity.class);
        assertNotNull(result);
        assertEquals("Continue", result.getIntent().getStringExtra("from"));
        // 5 is the mark seeded in handInFirstDay.
        assertEquals("5", text(result, R.id.v3_question_result_score));

        // the analysis of the daily-practice round
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.question_result_see_details).performClick();
        driver.run(Duration.ofSeconds(3));
        PaperExplorerActivity analysis = driver.find(PaperExplorerActivity.class);
        assertNotNull(analysis);
        assertEquals("everydayClass", analysis.getIntent().getStringExtra("RightOrWrong"));
        // The analysis opens on the first of the round's 2 questions.
        assertEquals("1/2", text(analysis, R.id.tv_paper_explorer_progress));
        assertTrue(text(analysis, R.id.tv_question_title).contains("消化性溃疡"));

        // practising again offers the next round or the report; the report goes back to the dashboard
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.question_result_afresh).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // tv_settings_quit_ok is labelled 刷题报告, and it is the option tapped here.
        assertEquals("刷题报告", ((TextView) choice.findViewById(R.id.tv_settings_quit_ok)).getText().toString());
        choice.findViewById(R.id.tv_settings_quit_ok).performClick();
        driver.run(Duration.ofSeconds(2));
        // The newest screen is a dashboard for round 1, and the result screen is finishing.
        EverydayActivity back = (EverydayActivity) driver.current();
        assertEquals("1", back.getIntent().getStringExtra("roundTimes"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void theCourseCardLeadsToTheDailyReportAndTheStages() throws Exception {
        // The result is seeded before sign-in, so the report reached through the shop reads it
        // from the start.
        handInFirstDay();
        NewMainActivity main = Screens.openMain(driver, server, "zhangsan", user -> { });
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_shop);
        driver.run(Duration.ofSeconds(2));
        shopCard(driver, main, "每日一练").findViewById(R.id.rel_lv_home_child_recommend_course).performClick();
        driver.run(Duration.ofSeconds(3));
        EverydayActivity dashboard = driver.find(EverydayActivity.class);
        assertNotNull(dashboard);
        // The same one-second wait dashboard uses, so the dashboard's buttons take a tap.
        driver.run(Duration.ofSeconds(1));

        dashboard.findViewById(R.id.llEverydayReport).performClick();
        driver.run(Duration.ofSeconds(3));
        DailyReportActivity report = driver.find(DailyReportActivity.class);
        assertNotNull(report);
        assertEquals("临床执业每日一练 第1轮每日一报", text(report, R.id.tvTitle));
        // With one right and one wrong answer recorded, progress reads 2/4 instead of the 0/4
        // shown without a result.
        assertEquals("2/4", text(report, R.id.tvProgress));

        // The report is still open over the dashboard; queued work is drained before the
        // dashboard's exam button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.llExam).performClick();
        driver.run(Duration.ofSeconds(3));
        StageListActivity stages = driver.find(StageListActivity.class);
        assertNotNull(stages);
        // The stage list has no extra rows, so its item count is the 2 stages themselves.
        assertEquals(2, ((RecyclerView) stages.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anUnboughtClassOffersToBuyIt() {
        SignIn.as(server, "lisi");
        DailyReportActivity report = openReport();
        report.findViewById(R.id.ivGoOn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The button with id tv_settings_quit_cancel is the buy option, labelled 去购买.
        assertEquals("去购买", ((TextView) ask.findViewById(R.id.tv_settings_quit_cancel)).getText().toString());
        ask.findViewById(R.id.tv_settings_quit_cancel).performClick();
        driver.run(Duration.ofSeconds(2));
        OrderDetailActivity order = driver.find(OrderDetailActivity.class);
        assertNotNull(order);
        // The order screen opens for course 110 with goods type Course, the values the dashboard
        // was started with.
        assertEquals("110", order.getIntent().getStringExtra("id"));
        assertEquals("Course", order.getIntent().getStringExtra("goodsType"));
    }

    @Test
    public void stageListOpensAStageWithItsChapters() {
        SignIn.as(server, "zhangsan");
        EverydayActivity dashboard = dashboard();
        dashboard.findViewById(R.id.llExam).performClick();
        driver.run(Duration.ofSeconds(3));
        StageListActivity stages = driver.find(StageListActivity.class);
        assertNotNull(stages);
        RecyclerView list = stages.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second stage, named 第二阶段报告.
        View second = row(list, 1);
        assertEquals("第二阶段报告", ((TextView) second.findViewById(R.id.tv_item_my_paper_name)).getText().toString());
        second.performClick();
        driver.run(Duration.ofSeconds(3));
        StageActivity stage = driver.find(StageActivity.class);
        assertNotNull(stage);
        // The stage opens as report S2, with that stage's comment and 2 chapters.
        assertEquals("S2", stage.getIntent().getStringExtra("reportID"));
        assertEquals("第二阶段泌尿系统仍需加强。", text(stage, R.id.tvComment));
        assertEquals(2, ((RecyclerView) stage.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theDashboardIsNotLeftUnderALoadingDialogAfterTheReport() {
        SignIn.as(server, "zhangsan");
        DailyReportActivity report = openReport();
        // Closing the report brings the dashboard back; the run lets any dialog work it queued
        // take place.
        report.finish();
        driver.run(Duration.ofSeconds(1));
        // The loading dialog is looked up in DialogUtils' dialog map by loadingId; the check
        // passes if it is absent or not showing.
        Dialog loading = DialogUtils.mManagerDialog.get(DialogUtils.loadingId);
        assertFalse(loading != null && loading.isShowing());
    }

    @Test
    public void aRoundWithoutExamPointsStillShowsItsReport() throws ReflectiveOperationException {
        Field seed = PointArea.class.getDeclaredField("seed");
        // getDeclaredField with setAccessible reads the field whatever its access.
        seed.setAccessible(true);
        // every class of the stand-in's seed gets a total of zero exam points
        Object seedData = seed.get(server.area(PointArea.class));
        Field classes = seedData.getClass().getDeclaredField("classes");
        classes.setAccessible(true);
        for (Object pointClass : (List<?>) classes.get(seedData)) {
            Field points = pointClass.getClass().getDeclaredField("allExampoint");
            points.setAccessible(true);
            // setInt needs allExampoint to be a primitive int or a wider primitive; it runs before
            // sign-in and the report, so they see only zero.
            points.setInt(pointClass, 0);
        }
        SignIn.as(server, "zhangsan");
        DailyReportActivity report = openReport();
        // A zero total shows as 0/0, and the report still opens.
        assertEquals("0/0", text(report, R.id.tvProgress));
    }
}
