package com.fenvoza.ipmph.app.course;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursewareActivity;
import com.fenvoza.ipmph.app.module.course.activity.LiveWebActivity;
import com.fenvoza.ipmph.app.module.course.activity.MyAskActivity;
import com.fenvoza.ipmph.app.module.course.activity.NoteDetailActivity;
import com.fenvoza.ipmph.app.module.course.activity.PurchaseCourseActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.CourseArea;

import static com.fenvoza.ipmph.app.course.SchoolCoursesTest.row;
import static com.fenvoza.ipmph.app.course.SchoolCoursesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bought course's home page and catalog, the player and live units (J18, J19, J20, J29). */
@RunWith(RobolectricTestRunner.class)
public class CoursePagesTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/course-pages"));
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        driver.run(Duration.ofSeconds(2));
    }

    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The row of a catalog list: a chapter at the top level, or a lesson of a chapter. */
    static View lesson(RecyclerView catalog, int chapter, int lesson) {
        View chapterRow = row(catalog, chapter).itemView;
        chapterRow.findViewById(R.id.iv_course_catalog_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lessons = row(catalog, chapter).itemView.findViewById(R.id.rv_course_catalog_driectorys_units);
        return row(lessons, lesson).itemView.findViewById(R.id.ll_course_catalog_buy_name);
    }

    /** A lesson of a section of a chapter (micro courses). */
    static View lesson(RecyclerView catalog, int chapter, int section, int lesson) {
        row(catalog, chapter).itemView.findViewById(R.id.iv_course_catalog_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return lesson(row(catalog, chapter).itemView.findViewById(R.id.rv_course_catalog_driectorys), section, lesson);
    }

    /** The class page (member) → the course's home page, from CoursewareActivity's course row. */
    private PurchaseCourseActivity coursePage() {
        CoursewareActivity classPage = (CoursewareActivity) driver.start(new Intent(AppDriver.app(), CoursewareActivity.class)
                .putExtra("classId", "201").putExtra("courseWareTitle", "临床执业医师全程班").putExtra("goodsType", "CLASS"));
        driver.run(Duration.ofSeconds(3));
        classPage.onItemClick(0);
        driver.run(Duration.ofSeconds(3));
        return driver.find(PurchaseCourseActivity.class);
    }

    @Test
    public void coursePageShowsSummaryCatalogDownloadsNotesAndDoubtsAndThePlayedProgress() {
        PurchaseCourseActivity page = coursePage();
        View root = page.getWindow().getDecorView();
        assertEquals("内科学精讲", text(root, R.id.rel_lv_course_purchase_title));
        assertEquals("0%", text(root, R.id.rel_lv_course_purchase_percent));
        assertEquals(2, rows(root, R.id.ac_course_play_catalog_rv));
        click(page.findViewById(R.id.ac_course_play_list_download_ll));
        assertEquals(2, rows(root, R.id.ac_course_play_download_rv));

        click(page.findViewById(R.id.ac_course_play_list_notes_ll));
        RecyclerView notes = page.findViewById(R.id.ac_course_play_notes_rv);
        assertEquals(2, notes.getAdapter().getItemCount() - 2);
        click(row(notes, 1).itemView);
        NoteDetailActivity note = driver.find(NoteDetailActivity.class);
        assertEquals("哮喘发作期首选短效β2受体激动剂。", text(note.getWindow().getDecorView(), R.id.note_detail_et));

        click(page.findViewById(R.id.ac_course_play_list_doubts_ll));
        RecyclerView doubts = page.findViewById(R.id.ac_course_play_doubts_rv);
        assertEquals(4, doubts.getAdapter().getItemCount() - 2);
        click(row(doubts, 1).itemView);
        assertEquals("心衰患者的利尿剂用量？", text(driver.find(DoubtsDetailActivity.class).getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));

        // a lesson opens the player; leaving it uploads the position and the page shows the progress
        click(page.findViewById(R.id.ac_course_play_list_catalog_ll));
        click(lesson(page.findViewById(R.id.ac_course_play_catalog_rv), 0, 0));
        CoursePlayActivity play = driver.find(CoursePlayActivity.class);
        assertEquals("10111", play.getIntent().getStringExtra("unitID"));
        click(play.findViewById(R.id.another_main_head_left));
        assertTrue(server.area(CourseArea.class).progress.get("zhangsan").containsKey("501"));
        assertEquals("25%", text(root, R.id.rel_lv_course_purchase_percent));
    }

    @Test
    public void playerSavesANoteLoadsHandoutsPointsAndPracticeAndOpensDoubtsAndAsking() {
        CourseCatalogActivity catalog = (CourseCatalogActivity) driver.start(new Intent(AppDriver.app(), CourseCatalogActivity.class)
                .putExtra("courseType", "0").putExtra("courseId", "101").putExtra("courseName", "内科学精讲").putExtra("classId", "201"));
        driver.run(Duration.ofSeconds(3));
        click(lesson(catalog.findViewById(R.id.ac_course_play_catalog_rv), 0, 0));
        CoursePlayActivity play = driver.find(CoursePlayActivity.class);
        View root = play.getWindow().getDecorView();
        assertEquals("慢性阻塞性肺疾病", text(root, R.id.another_main_head_center));
        // the unit's two videos, its handouts and points
        assertEquals(2, rows(root, R.id.module_ac_course_play_rv));
        assertEquals(2, rows(root, R.id.course_play_jy_rv) - 2);
        click(play.findViewById(R.id.course_play_content_point_rl));
        assertEquals(2, rows(root, R.id.course_play_point_rv) - 2);

        // a note: empty is refused, then saved, then listed and shown in its detail
        click(play.findViewById(R.id.course_play_content_note_rl));
        click(play.findViewById(R.id.course_play_note_save_tv));
        assertEquals("输入笔记不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) play.findViewById(R.id.course_play_note_et)).setText("急性加重期需评估呼吸衰竭。");
        click(play.findViewById(R.id.course_play_note_save_tv));
        assertEquals("笔记保存成功", ShadowToast.getTextOfLatestToast());
        CourseArea.Note saved = server.area(CourseArea.class).notes.get("zhangsan").get(2);
        assertEquals("10111", saved.unitID);
        click(play.findViewById(R.id.ac_course_play_list_notes_ll));
        RecyclerView notes = play.findViewById(R.id.ac_course_play_notes_rv);
        // the newest note is the last row (the wrapper's header comes first, its footer last)
        click(row(notes, notes.getAdapter().getItemCount() - 2).itemView);
        assertEquals("急性加重期需评估呼吸衰竭。", text(driver.find(NoteDetailActivity.class).getWindow().getDecorView(), R.id.note_detail_et));

        // the unit's doubts and a question on the unit
        click(play.findViewById(R.id.ac_course_play_list_doubts_ll));
        RecyclerView doubts = play.findViewById(R.id.ac_course_play_doubts_rv);
        assertEquals(3, doubts.getAdapter().getItemCount() - 2);
        click(row(doubts, 1).itemView);
        assertEquals("慢阻肺急性加重期如何选择抗生素？", text(driver.find(DoubtsDetailActivity.class).getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));
        click(play.findViewById(R.id.iv_home_menu));
        assertEquals("10111", driver.find(MyAskActivity.class).getIntent().getStringExtra("courseUnitId"));

        // practice: the paper is downloaded and opened for answering
        click(play.findViewById(R.id.course_play_content_practice_rl));
        RecyclerView practice = play.findViewById(R.id.course_play_practice_rv);
        assertEquals(2, practice.getAdapter().getItemCount() - 2);
        click(row(practice, 1).itemView.findViewById(R.id.item_course_practice_titile));
        driver.run(Duration.ofSeconds(2));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        assertEquals("9001", paper.getIntent().getStringExtra("PaperID"));
    }

    @Test
    public void aLiveUnitLogsInAndOpensTheLiveRoomFromTheCatalogAndThePlayer() {
        CourseCatalogActivity catalog = (CourseCatalogActivity) driver.start(new Intent(AppDriver.app(), CourseCatalogActivity.class)
                .putExtra("courseType", "0").putExtra("courseId", "101").putExtra("courseName", "内科学精讲").putExtra("classId", "201"));
        driver.run(Duration.ofSeconds(3));
        RecyclerView list = catalog.findViewById(R.id.ac_course_play_catalog_rv);
        click(lesson(list, 1, 1));
        LiveWebActivity live = driver.find(LiveWebActivity.class);
        assertEquals("http://study.example/live/enter?userName=zhangsan&roomid=R10122", live.getIntent().getStringExtra("link"));
        assertEquals("http://study.example/live/enter?userName=zhangsan&roomid=R10122",
                shadowOf((android.webkit.WebView) live.findViewById(R.id.webView)).getLastLoadedUrl());

        // the player's catalog drawer joins the same way
        click(lesson(list, 0, 0));
        CoursePlayActivity play = driver.find(CoursePlayActivity.class);
        click(lesson(play.findViewById(R.id.ac_course_play_catalog_rv), 1, 1));
        assertTrue(driver.screens.get(driver.screens.size() - 1) instanceof LiveWebActivity);
        assertTrue(driver.screens.indexOf(driver.find(LiveWebActivity.class)) > driver.screens.indexOf(play));
    }
}
