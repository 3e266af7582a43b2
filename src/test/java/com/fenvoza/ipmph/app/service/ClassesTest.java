/*
 * Robolectric tests, on the ServiceScreens base, for the class service reached from the school
 * tab. They cover the class list an organisation user sees, the tabbed class service screen with
 * running classes, ended classes and period exams, and the class detail, review plan and report
 * screens. Some of these screens are started directly with the extras their lists pass. Helpers
 * read a row's text, collect an ended class's detail and switch tabs. In the refreshing lists row
 * 0 is a header, so class and protocol rows start at 1 while the class detail list starts at 0.
 */
package com.fenvoza.ipmph.app.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.main.adapter.PageAdapter;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassActActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassDetailActicity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassPlanDetailActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassReportDetailActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassListActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolDetailActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.AppDriver;

import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.text;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class service from the school tab: class lists, class detail, plan and report. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest extends ServiceScreens {

    @Test
    public void anOrganisationUsersClassesOpenTheirDetail() throws Exception {
        // This user's classes come from an organisation, so the class service entry opens the
        // plain class list rather than the tabbed class service screen.
        click(main("zhaoliu", R.id.nav_school).findViewById(R.id.icClassService));
        ClassListActivity classes = driver.find(ClassListActivity.class);
        RecyclerView list = classes.findViewById(R.id.rv_class);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("单位培训班"));
        assertTrue(shown.contains("单位考核班"));
        // Row 0 is the list header, so the two classes sit at rows 1 and 2 and both show the
        // running state.
        assertEquals("进行中", shown(row(list, 1), R.id.tv_class_type));
        assertEquals("进行中", shown(row(list, 2), R.id.tv_class_type));

        // Tapping a class passes its class id and activity id as extras; the detail shows the
        // title, the description and each unit with its state.
        click(row(list, 2));
        ClassDetailActicity detail = driver.find(ClassDetailActicity.class);
        assertEquals("203", detail.getIntent().getStringExtra("classID"));
        assertEquals("506", detail.getIntent().getStringExtra("activityID"));
        assertEquals("单位考核班", text(detail, R.id.tv_class_detail_title));
        assertEquals("年度考核复习。", text(detail, R.id.tv_class_detail_content));
        View handout = row(detail.findViewById(R.id.rv_class_detail), 0);
        assertEquals("考核说明", shown(handout, R.id.tv_class_detail_title));
        assertEquals("未完成", shown(handout, R.id.tv_class_detail_status));
    }

    /** The text of the view with the id inside a row. */
    private static String shown(View row, int id) {
        // Throws if the row has no TextView with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row of an ended class and reads its detail: the title and each row's state. */
    private List<String> endedDetail(RecyclerView ended, int position) {
        // The list returned starts with the class title, followed by the status of every detail
        // row from row 0, since the detail list has no header row.
        click(row(ended, position));
        RecyclerView rows = driver.find(ClassDetailActicity.class).findViewById(R.id.rv_class_detail);
        List<String> states = new ArrayList<>();
        states.add(text(driver.find(ClassDetailActicity.class), R.id.tv_class_detail_title));
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            states.add(shown(row(rows, i), R.id.tv_class_detail_status));
        }
        return states;
    }

    /** Taps the tab at the given index of "班级服务" and returns its page. */
    private View classTab(ClassActActivity act, int index) {
        ViewPager pages = act.findViewById(R.id.classVp);
        TabLayout tabs = act.findViewById(R.id.classTab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        // Lets the selected page load its data before its view is returned.
        driver.run(Duration.ofSeconds(2));
        // The page's view is taken from the fragment that the pager's adapter gives for that
        // index.
        return ((PageAdapter) pages.getAdapter()).getItem(index).getView();
    }

    @Test
    public void classServiceShowsTheClassifyTabsTheClassesAndThePeriodExams() throws Exception {
        click(main("zhangsan", R.id.nav_school).findViewById(R.id.icClassService));
        ClassActActivity act = driver.find(ClassActActivity.class);
        TabLayout tabs = act.findViewById(R.id.classTab);
        // Three tabs: running classes first and period exams last.
        assertEquals(3, tabs.getTabCount());
        assertEquals("进行中", tabs.getTabAt(0).getText().toString());
        assertEquals("阶段考试", tabs.getTabAt(2).getText().toString());

        List<String> running = texts(classTab(act, 0));
        assertTrue(running.toString(), running.contains("第一阶段：基础精讲"));
        assertTrue(running.contains("第二阶段：强化训练"));
        RecyclerView runningRows = classTab(act, 0).findViewById(R.id.rv_class);
        assertEquals("进行中", shown(row(runningRows, 1), R.id.tv_class_type));
        assertEquals("新活动", shown(row(runningRows, 2), R.id.tv_class_type));
        click(row(runningRows, 1));
        ClassDetailActicity detail = driver.find(ClassDetailActicity.class);
        assertEquals("501", detail.getIntent().getStringExtra("activityID"));
        assertEquals("临床执业医师全程班", text(detail, R.id.tv_class_detail_title));

        // the unsigned class asks for its protocol, which the protocol list offers for signing
        assertTrue(texts(row(runningRows, 2)).contains("临床执业医师协议班"));
        // Tapping a class whose protocol is unsigned does not open its detail: a dialog asks the
        // user to sign the protocol first.
        click(row(runningRows, 2));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(texts(sign.getWindow().getDecorView()).contains("当前班级您尚未签署协议，请到我的协议页面进行签署！"));
        // The dialog's cancel button, not OK, is the one that leads to the protocol list.
        click(sign.findViewById(R.id.tv_settings_quit_cancel));
        RecyclerView protocols = driver.find(ProtocolListActivity.class).findViewById(R.id.rv_protocol_list);
        // The class's protocol is at row 1, after the header, and opens with its protocol id and
        // an unsigned flag of N.
        assertEquals("临床执业医师协议班服务协议", texts(row(protocols, 1)).get(0));
        click(row(protocols, 1));
        ProtocolDetailActivity protocol = driver.find(ProtocolDetailActivity.class);
        assertEquals("204", protocol.getIntent().getStringExtra("protocolID"));
        assertEquals("N", protocol.getIntent().getStringExtra("isSigned"));

        View endedTab = classTab(act, 1);
        List<String> ended = texts(endedTab);
        assertTrue(ended.toString(), ended.contains("开班导学"));
        assertTrue(ended.contains("入学测试"));
        RecyclerView endedRows = endedTab.findViewById(R.id.rv_class);
        assertEquals("已完成", shown(row(endedRows, 1), R.id.tv_class_type));
        assertEquals("已完成", shown(row(endedRows, 2), R.id.tv_class_type));
        // The first ended activity has two finished units and the second has one; each list starts
        // with the class title.
        assertEquals(Arrays.asList("临床执业医师全程班", "已完成", "已完成"), endedDetail(endedRows, 1));
        assertEquals(Arrays.asList("临床执业医师全程班", "已完成"), endedDetail(endedRows, 2));
        View exams = classTab(act, 2);
        List<String> periods = texts(exams);
        assertTrue(periods.toString(), periods.contains("第一阶段复习计划"));
        assertTrue(periods.contains("十月学习报告"));

        RecyclerView timeLine = exams.findViewById(R.id.classTimeLine);
        RecyclerView firstMonth = row(timeLine, 1).findViewById(R.id.classTitle); // row 0 is the list's refresh header
        // Each timeline row holds its own RecyclerView of entries; the first entry carries both a
        // plan button and a report button.
        click(row(firstMonth, 0).findViewById(R.id.classPlan));
        ClassPlanDetailActivity plan = driver.find(ClassPlanDetailActivity.class);
        // The plan opens with its id, and the report opens with its own id plus the small class
        // id.
        assertEquals("601", plan.getIntent().getStringExtra("planId"));
        click(row(firstMonth, 0).findViewById(R.id.classReport));
        ClassReportDetailActivity report = driver.find(ClassReportDetailActivity.class);
        assertEquals("801", report.getIntent().getStringExtra("reportId"));
        assertEquals("901", report.getIntent().getStringExtra("smallClassId"));

        // a page whose view the pager dropped loads again when it comes back
        List<String> again = texts(classTab(act, 0));
        assertTrue(again.toString(), again.contains("第一阶段：基础精讲"));
        // The exams page must reload the same way after the pager has shown the other pages.
        List<String> examsAgain = texts(classTab(act, 2));
        assertTrue(examsAgain.toString(), examsAgain.contains("第一阶段复习计划"));
    }

    /** The class detail as the class lists open it. */
    private ClassDetailActicity classDetail() {
        SignIn.as(server, "zhangsan");
        // Started directly with the extras the class lists pass, so every detail test shares one
        // class, activity and orgFlag; the driver then runs for the detail request.
        ClassDetailActicity detail = (ClassDetailActicity) driver.start(new Intent(AppDriver.app(), ClassDetailActicity.class)
                .putExtra("classID", "201").putExtra("activityID", "501").putExtra("orgFlag", "0"));
        driver.run(Duration.ofSeconds(3));
        return detail;
    }

    @Test
    public void classUnitsOpenTheirPlayersAndPapersOpenAfterTheirUseIsVerified() {
        ClassDetailActicity detail = classDetail();
        RecyclerView rows = detail.findViewById(R.id.rv_class_detail);
        // Seven rows, one for each kind the tests tap: finished and unfinished course units, a
        // micro point, a practice paper, an exam paper and two attachments.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("已完成", shown(row(rows, 0), R.id.tv_class_detail_status));
        assertEquals("未完成", shown(row(rows, 1), R.id.tv_class_detail_status));

        click(row(rows, 0));
        // A course unit opens the player with its course and unit ids plus the activity and class
        // ids this detail was started with.
        Intent unit = driver.find(CoursePlayActivity.class).getIntent();
        assertEquals("101", unit.getStringExtra("courseID"));
        assertEquals("10111", unit.getStringExtra("unitID"));
        assertEquals("501", unit.getStringExtra("activityId"));
        assertEquals("201", unit.getStringExtra("classId"));

        row(rows, 2).performClick(); // MicroPointActivity is not created here
        // The activity is never created, so its intent is taken from the started-intent queue, and
        // the main looper is idled before the next tap.
        Intent point = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(MicroPointActivity.class.getName(), point.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("P5011", point.getStringExtra("pointId"));
        assertEquals("http://study.example/video/P5011.mp4", point.getStringExtra("videoPath"));

        click(row(rows, 3));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        // A practice paper opens with its paper id and the detail's activity id.
        assertEquals("9001", paper.getIntent().getStringExtra("PaperID"));
        assertEquals("501", paper.getIntent().getStringExtra("activityID"));

        click(row(rows, 4));
        PaperQuestionsActivity exam = driver.find(PaperQuestionsActivity.class);
        assertEquals("9003", exam.getIntent().getStringExtra("PaperID"));
        // An exam paper opens only after its use is verified; the intent then carries a positive
        // answer id from that step and an iTime extra of 7200.
        assertTrue(Integer.parseInt(exam.getIntent().getStringExtra("answerID")) > 0);
        assertEquals(7200, exam.getIntent().getIntExtra("iTime", 0));
    }

    @Test
    public void classAttachmentsDownloadAndOpenOrShowInTheSyllabusScreen() {
        ClassDetailActicity detail = classDetail();
        RecyclerView rows = detail.findViewById(R.id.rv_class_detail);
        // Mounting storage lets the download be written; the storage root is set to the parent of
        // APP_DATA_PATH, so the file lands under classRes in the app's data folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app keeps its data folder in a static path; on a device the storage under it never moves
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.APP_DATA_PATH).getParentFile().toPath());
        File handout = new File(Constant.APP_DATA_PATH + "classRes/1102.pdf");
        // Row 5 is a downloadable attachment: the tap fetches it to classRes/1102.pdf and then
        // opens it in a viewer.
        row(rows, 5).performClick();
        Intent viewer = null;
        // Polls up to 400 times at 50 ms, twenty seconds in all, idling the main looper so the
        // download's completion can post the viewer intent; if none arrives, viewer stays null and
        // the next line throws.
        for (int i = 0; i < 400 && viewer == null; i++) { // the download runs on its own thread
            sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(AppDriver.app()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets a content URI from the app's file provider that ends in the attachment's
        // file name, and the downloaded file is not empty.
        assertEquals("content://com.fenvoza.ipmph.app.fileProvider/ipmph/classRes/1102.pdf", viewer.getData().toString());
        assertTrue(handout.length() > 0);
        assertTrue(viewer.getData().toString().endsWith("1102.pdf"));

        // Row 6 is an attachment shown in the syllabus screen instead; it opens with its
        // attachment id, and the title bar's second child shows its name.
        click(row(rows, 6));
        ExaminationSyllabusActivity syllabus = driver.find(ExaminationSyllabusActivity.class);
        assertEquals("1103", syllabus.getIntent().getStringExtra("attachmentID"));
        assertEquals("考试大纲（班级版）", ((TextView) ((ViewGroup) syllabus.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aReviewPlanShowsItsCoursesAndPapersAndAPaperOpensForAnswering() {
        SignIn.as(server, "zhangsan");
        // Started directly with the plan id and name; the title shown comes from the planName
        // extra.
        ClassPlanDetailActivity plan = (ClassPlanDetailActivity) driver.start(new Intent(AppDriver.app(), ClassPlanDetailActivity.class)
                .putExtra("planId", "601").putExtra("planName", "第一阶段复习计划"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("第一阶段复习计划", text(plan, R.id.icClassDetailTitle));
        // The greeting includes the signed-in user's name.
        assertEquals("亲爱的zhangsan学员,您本月的复习计划已新鲜出炉！", text(plan, R.id.icClassDetailPlan));
        assertEquals("学习时间：2026年11月1日—2026年11月30日", text(plan, R.id.icClassDetailTime));
        List<String> courses = texts(plan.findViewById(R.id.icCourseLeranRv));
        assertTrue(courses.toString(), courses.contains("内科学精讲") && courses.contains("外科学精讲"));
        RecyclerView papers = plan.findViewById(R.id.icPaperLeranRv);
        assertTrue(texts(papers).contains("外科学阶段测验"));

        // Row 1 of the paper list is its first paper, after the header; its learn button opens
        // answering with the paper id and a from extra of classPlanDetail.
        click(row(papers, 1).findViewById(R.id.paperLearnTv));
        PaperQuestionsActivity answering = driver.find(PaperQuestionsActivity.class);
        assertEquals("9002", answering.getIntent().getStringExtra("PaperID"));
        assertEquals("classPlanDetail", answering.getIntent().getStringExtra("from"));

        // Row 0 of the course list is already a course; its learn button opens the player with the
        // course id and the plan id as stageID.
        click(row(plan.findViewById(R.id.icCourseLeranRv), 0).findViewById(R.id.courseLearnTv));
        Intent course = driver.find(CoursePlayActivity.class).getIntent();
        assertEquals("101", course.getStringExtra("courseID"));
        assertEquals("601", course.getStringExtra("stageID"));
    }

    @Test
    public void aPlansCourseOpenedAfterOneOfItsPapersKeepsThePlansClass() {
        SignIn.as(server, "zhangsan");
        ClassPlanDetailActivity plan = (ClassPlanDetailActivity) driver.start(new Intent(AppDriver.app(), ClassPlanDetailActivity.class)
                .putExtra("planId", "601").putExtra("planName", "第一阶段复习计划"));
        driver.run(Duration.ofSeconds(3));
        // A paper is opened before the course, yet the player must still get class id 201, the
        // class this plan belongs to.
        click(row(plan.findViewById(R.id.icPaperLeranRv), 1).findViewById(R.id.paperLearnTv));
        click(row(plan.findViewById(R.id.icCourseLeranRv), 0).findViewById(R.id.courseLearnTv));
        assertEquals("201", driver.find(CoursePlayActivity.class).getIntent().getStringExtra("classId"));
    }

    @Test
    public void aReportShowsResultsAndTheRankingChartAndOpensMicroPointsAndWrongQuestions() {
        SignIn.as(server, "zhangsan");
        // Started directly with the plan, report and small class ids and the report name.
        ClassReportDetailActivity report = (ClassReportDetailActivity) driver.start(new Intent(AppDriver.app(), ClassReportDetailActivity.class)
                .putExtra("planId", "601").putExtra("reportId", "801").putExtra("reportName", "第一阶段考试报告").putExtra("smallClassId", "901"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("亲爱的zhangsan学员，您本月的学习成果如下：", text(report, R.id.icClassDetailPlan));
        List<String> shown = texts(report.findViewById(R.id.courseLearnRv));
        assertTrue(shown.toString(), shown.contains("外科学精讲"));
        // The first course row shows its completion as a percentage.
        assertEquals("完成度：80%", shown(row(report.findViewById(R.id.courseLearnRv), 0), R.id.progressTv));
        assertTrue(texts(report.findViewById(R.id.paperLearnRv)).contains("内科学模拟试卷（一）"));
        assertEquals("超过了72%的同学", text(report, R.id.userRankTv));
        XAxis days = ((LineChart) report.findViewById(R.id.lineChart1)).getXAxis();
        // The ranking chart's x axis has three labels, and its formatter maps an x index to the
        // day label for that point, checked at the first and the last index.
        assertEquals(3, days.getLabelCount());
        assertEquals("11-05", days.getValueFormatter().getFormattedValue(0f));
        assertEquals("11-20", days.getValueFormatter().getFormattedValue(2f));

        report.findViewById(R.id.microLearnTv).performClick(); // MicroPointActivity is not created here
        Intent micro = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(MicroPointActivity.class.getName(), micro.getComponent().getClassName());
        // The micro point entry passes the report id and a from extra of rePortDetail.
        assertEquals("801", micro.getStringExtra("reportId"));
        assertEquals("rePortDetail", micro.getStringExtra("from"));
        shadowOf(Looper.getMainLooper()).idle();
        // The recent errors entry opens the wrong-question list, which is created here, so the
        // current screen is checked instead of the intent.
        click(report.findViewById(R.id.recentErrorTv));
        assertTrue(driver.current() instanceof MyWrongQuestionActivity);
    }
}
