/*
 * Walks zhangsan's school tab in the main screen. It covers the course tree routing each course to
 * its catalog, point-coach or player screen, the exam-point list with its point pages, micro-point
 * videos opened from the tree and from a class report, the question and answer centre, and a study
 * plan's end date. Every test starts from schoolTab, moves through screens with Taps, which waits
 * for the screen a click opens, and checks both the views and what the app wrote to the CourseArea
 * and SchoolArea of BackendStandIn. setUp and tearDown give each test a new server and driver and
 * drain the main looper before teardown.
 */
package com.fenvoza.ipmph.app.course;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.course.activity.LearningRateActivity;
import com.fenvoza.ipmph.app.module.course.activity.LearningRateDetailActivity;
import com.fenvoza.ipmph.app.module.course.activity.MyAskActivity;
import com.fenvoza.ipmph.app.module.course.activity.RelatedIssuesActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassReportDetailActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.point.ui.ExamPointsActivity;
import com.fenvoza.ipmph.app.module.point.ui.ExaminationOrMicPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.widget.TitleBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.CourseArea;
import stub.backend.SchoolArea;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.course.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school tab's course tree, exam points, answer centre and study plans. */
@RunWith(RobolectricTestRunner.class)
public class SchoolCoursesTest {
    private BackendStandIn server;
    private AppDriver driver;
    private Taps taps;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/school-courses"));
        taps = new Taps(driver);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** Signs zhangsan in (with the news link his login answer gives) and opens the main screen on the school tab. */
    private View schoolTab() throws Exception {
        // Sets the news link in the user info returned at login, so the home feed has a link to
        // load with.
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> info.setNewsLink("lczyys"));
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_school);
        // Three seconds lets the school tab fetch its tree and last study record.
        driver.run(Duration.ofSeconds(3));
        // Relies on the main screen adding its tab fragments in a fixed order, with the school tab
        // at index 1.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void courseTreeOpensEachCourseByItsTypeAndContinueOpensTheLastUnit() throws Exception {
        View tab = schoolTab();
        RecyclerView tree = tab.findViewById(R.id.lv_home);
        // Row 0 of the tree is a class; its nested list holds that class's courses.
        RecyclerView classCourses = row(tree, 0).findViewById(R.id.coursrUnitRv);
        // a video course of the class: its catalog
        taps.click(row(classCourses, 0));
        CourseCatalogActivity catalog = taps.opened(CourseCatalogActivity.class);
        // The catalog reads the course id under the key courseId.
        assertEquals("101", catalog.getIntent().getStringExtra("courseId"));
        assertEquals(2, ((RecyclerView) catalog.findViewById(R.id.ac_course_play_catalog_rv)).getAdapter().getItemCount());
        // a point-coach course: its state is asked first, then its introduction opens
        taps.click(row(classCourses, 1));
        // The point-coach screen reads its id under courseID, with a different case from the
        // catalog's key.
        assertEquals("107", taps.opened(PointCoachClassActivity.class).getIntent().getStringExtra("courseID"));
        // a course without class: the exam-point text course's catalog lists its points
        taps.click(row(tree, 1));
        catalog = taps.opened(CourseCatalogActivity.class);
        // Row 1 of the tree is a course outside any class, and it opens straight into its own
        // catalog.
        assertEquals("105", catalog.getIntent().getStringExtra("courseId"));
        assertEquals(1, ((RecyclerView) catalog.findViewById(R.id.ac_course_play_catalog_rv)).getAdapter().getItemCount());
        // continue learning: the last record's unit in the player
        taps.click(tab.findViewById(R.id.tv_home_top_continue));
        CoursePlayActivity play = taps.opened(CoursePlayActivity.class);
        // The player is opened on the unit id taken from the user's last study record.
        assertEquals("10111", play.getIntent().getStringExtra("unitID"));
        assertEquals("慢性阻塞性肺疾病", text(play.getWindow().getDecorView(), R.id.another_main_head_center));
    }

    @Test
    public void examPointsListTheUsersCoursesAndOpenTheirCatalog() throws Exception {
        taps.click(schoolTab().findViewById(R.id.icPoint));
        ExamPointsActivity points = taps.opened(ExamPointsActivity.class);
        RecyclerView list = points.findViewById(R.id.examPointRv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second of the two listed courses, which the next lines identify by id 302.
        taps.click(row(list, 1));
        CourseCatalogActivity catalog = taps.opened(CourseCatalogActivity.class);
        assertEquals("302", catalog.getIntent().getStringExtra("courseId"));
        assertEquals("临床考点精编（下）", text(catalog.getWindow().getDecorView(), R.id.another_main_head_center));
        assertEquals(2, ((RecyclerView) catalog.findViewById(R.id.ac_course_play_catalog_rv)).getAdapter().getItemCount());
        // a point of the text course: its page in the point screen, with the course's catalog beside it
        taps.click(CoursePagesTest.lesson(catalog.findViewById(R.id.ac_course_play_catalog_rv), 0, 0));
        ExaminationOrMicPointActivity point = taps.opened(ExaminationOrMicPointActivity.class);
        // The title bar holds its title text in its second child view, so the code reads child 1
        // as a TextView.
        assertEquals("消化性溃疡的并发症", ((TextView) ((TitleBar) point.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
        // Robolectric's WebView renders nothing, so the shadow's last loaded URL is what proves
        // that the point's page was requested.
        assertEquals("http://study.example/course/point/30211.html",
                shadowOf((WebView) point.findViewById(R.id.module_ac_examination_or_point_content)).getLastLoadedUrl());
        assertEquals(2, ((RecyclerView) point.findViewById(R.id.module_ac_examination_or_point_catalog_rv)).getAdapter().getItemCount());
        // the page has the home tab reload the user's courses
        assertFalse(ShadowToast.showedToast("数据异常，请稍后重试"));
    }

    @Test
    public void aMicroCourseOfTheTreeAndAClassReportOpenTheirPointVideosAndThePositionIsRecorded() throws Exception {
        View tab = schoolTab();
        RecyclerView classCourses = row(tab.findViewById(R.id.lv_home), 0).findViewById(R.id.coursrUnitRv);
        taps.click(row(classCourses, 2));
        CourseCatalogActivity catalog = taps.opened(CourseCatalogActivity.class);
        // Course type "4" is the type the tree passes for this micro course.
        assertEquals("4", catalog.getIntent().getStringExtra("courseType"));
        // Unlike the exam-point case, this picks a lesson by three indices, which here opens the
        // second point of the first chapter.
        taps.click(CoursePagesTest.lesson(catalog.findViewById(R.id.ac_course_play_catalog_rv), 0, 0, 1));
        MicroPointActivity micro = taps.opened(MicroPointActivity.class);
        View root = micro.getWindow().getDecorView();
        assertEquals("慢阻肺的治疗", text(root, R.id.another_main_head_center));
        assertEquals("http://study.example/course/point/11112.html", shadowOf((WebView) micro.findViewById(R.id.module_ac_micro_point_wb)).getLastLoadedUrl());
        assertEquals(2, ((RecyclerView) micro.findViewById(R.id.ac_course_play_catalog_rv)).getAdapter().getItemCount());
        // Leaving by the head's back button is what makes the screen send the watched position.
        taps.click(micro.findViewById(R.id.another_main_head_left));
        // Only the first progress entry under zhangsan is read, so the test expects a single
        // record and checks that it names course 111.
        assertEquals("111", server.area(CourseArea.class).progress.get("zhangsan").values().iterator().next().courseId);

        // a class report's recommended micro points open in the same screen, in its report mode
        ClassReportDetailActivity report = (ClassReportDetailActivity) driver.start(new Intent(AppDriver.app(), ClassReportDetailActivity.class)
                .putExtra("planId", "601").putExtra("reportId", "801").putExtra("reportName", "第一阶段考试报告").putExtra("smallClassId", "901"));
        // The report screen loads its recommended points before microLearnTv can act.
        driver.run(Duration.ofSeconds(2));
        taps.click(report.findViewById(R.id.microLearnTv));
        micro = taps.opened(MicroPointActivity.class);
        // The from value is spelled exactly as the micro-point screen compares it.
        assertEquals("rePortDetail", micro.getIntent().getStringExtra("from"));
        assertEquals(2, ((RecyclerView) micro.findViewById(R.id.ac_course_play_catalog_rv)).getAdapter().getItemCount());
        assertEquals("慢阻肺的诊断", text(micro.getWindow().getDecorView(), R.id.another_main_head_center));
        // In report mode the screen opens on the first recommended point (11111), not on the one
        // the tree chose (11112).
        assertEquals("http://study.example/course/point/11111.html", shadowOf((WebView) micro.findViewById(R.id.module_ac_micro_point_wb)).getLastLoadedUrl());
    }

    @Test
    public void aQuestionAskedInThePlayerShowsInTheAnswerCentreWithItsDetailAndRelatedQuestions() throws Exception {
        View tab = schoolTab();
        taps.click(tab.findViewById(R.id.tv_home_top_continue));
        // The player's menu icon leads to the ask screen for the unit being played.
        taps.click(taps.opened(CoursePlayActivity.class).findViewById(R.id.iv_home_menu));
        MyAskActivity ask = taps.opened(MyAskActivity.class);
        assertEquals("内科学精讲", text(ask.getWindow().getDecorView(), R.id.module_ac_my_ask_course_name_tv));
        // an empty question is refused by the screen itself
        taps.click(ask.findViewById(R.id.module_ac_my_ask_commit));
        // The commit with empty text produces only this toast; no question reaches the server.
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.module_ac_my_ask_et)).setText("慢阻肺患者何时需要无创通气？");
        taps.click(ask.findViewById(R.id.module_ac_my_ask_commit));
        // Questions are appended as they arrive, so the last element is the one just asked.
        CourseArea.Question asked = server.area(CourseArea.class).questions.get(server.area(CourseArea.class).questions.size() - 1);
        assertEquals("慢阻肺患者何时需要无创通气？", asked.iContent);
        // The question carries the player's current unit, 10111, which came from the continue
        // button.
        assertEquals("10111", asked.courseUnitID);
        // After a successful commit the ask screen finishes itself.
        assertTrue(ask.isFinishing());

        // the answer centre lists the user's questions of the exam type, newest first
        taps.click(tab.findViewById(R.id.icDoubts));
        DoubtsActivity doubts = taps.opened(DoubtsActivity.class);
        RecyclerView list = doubts.findViewById(R.id.module_ac_doubts_rv);
        // The adapter holds two items besides the questions, leaving three questions.
        assertEquals(3, list.getAdapter().getItemCount() - 2);
        // Row 0 is not a question, so the newest question sits at row 1.
        assertEquals("慢阻肺患者何时需要无创通气？", text(row(list, 1), R.id.item_doubts_name_tv));
        // onLoadMore is called directly instead of scrolling; the server has no further page, so
        // the screen shows its no-more-data toast.
        doubts.onLoadMore();
        driver.run(Duration.ofSeconds(2));
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        // an answered question with related ones: its detail, then the related list and one of them
        taps.click(row(list, 3));
        DoubtsDetailActivity detail = taps.opened(DoubtsDetailActivity.class);
        assertEquals("慢阻肺急性加重期如何选择抗生素？", text(detail.getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));
        // Row 3 is an answered question, and its detail shows the replied state.
        assertEquals("已回复", text(detail.getWindow().getDecorView(), R.id.module_ac_doubts_user));
        taps.click(detail.findViewById(R.id.module_ac_doubts_detail_related_tv));
        RelatedIssuesActivity related = taps.opened(RelatedIssuesActivity.class);
        RecyclerView relatedList = related.findViewById(R.id.ac_related_issues_rv);
        // Two related questions remain after the adapter's two extra items are removed.
        assertEquals(2, relatedList.getAdapter().getItemCount() - 2);
        taps.click(row(relatedList, 1));
        detail = taps.opened(DoubtsDetailActivity.class);
        assertEquals("慢阻肺稳定期首选哪类支气管扩张剂？", text(detail.getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));
        // The related question opened was added by another user, lisi.
        assertEquals("lisi", text(detail.getWindow().getDecorView(), R.id.module_ac_doubts_detail_adduser));
    }

    @Test
    public void aStudyPlansEndDateIsSentAndItsDaysFollow() throws Exception {
        taps.click(schoolTab().findViewById(R.id.icMyPlan));
        LearningRateActivity plans = taps.opened(LearningRateActivity.class);
        RecyclerView list = plans.findViewById(R.id.module_ac_learning_rate_rv);
        // zhangsan has two study plans; row 0 is the one whose end date is changed.
        assertEquals(2, list.getAdapter().getItemCount());
        taps.click(row(list, 0));
        LearningRateDetailActivity detail = taps.opened(LearningRateDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("2027-03-01", text(root, R.id.module_ac_learning_rate_detail_endtime));
        taps.click(detail.findViewById(R.id.module_ac_leraning_rate_endtime_ll));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 with day 29 is 29 June 2027, shown below as
        // 2027-06-29.
        picker.updateDate(2027, 5, 29);
        // The positive button sends the new end date to the server; the run that follows waits for
        // its answer.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(Duration.ofSeconds(2));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2027-06-29", text(root, R.id.module_ac_learning_rate_detail_endtime));
        // 2026-09-01 to 2027-06-29
        assertEquals("301", text(root, R.id.item_learning_rate_plan_tv));
        // The server stores the end date with a midnight time appended to the picked day.
        assertEquals("2027-06-29 00:00:00", server.area(SchoolArea.class).learnRates.get(0).get("endTime").getAsString());
    }
}
