package com.fenvoza.ipmph.app.course;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.course.activity.CourseUnBuyActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.CourseArea;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.course.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Free classes, the home free-listen list and the trial of a paid course. */
@RunWith(RobolectricTestRunner.class)
public class FreeListenTest {
    private BackendStandIn server;
    private AppDriver driver;
    /**
     * Bound to the driver, so clicks run and the opened screen is looked up on that driver.
     */
    private Taps taps;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/free-listen"));
        taps = new Taps(driver);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }


    @Test
    public void homeFreeListenListsTheFreeUnitsAndKeepsANote() throws Exception {
        // Signs in, opens the main screen and leaves the user info unchanged through the empty
        // customizer.
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> { });
        taps.click(main.findViewById(R.id.llFreeListen));
        FdbFreeListenActivity free = taps.opened(FdbFreeListenActivity.class);
        View root = free.getWindow().getDecorView();
        assertEquals(2, ((RecyclerView) free.findViewById(R.id.module_ac_free_listen_catalog_rv)).getAdapter().getItemCount());
        // The header starts on the first free unit's title.
        assertEquals("导学第一讲", text(root, R.id.another_main_head_center));
        // This list's adapter counts two more rows than it has items, so subtracting 2 leaves the
        // one expected item. The same offset is used on the other side lists below.
        assertEquals(1, ((RecyclerView) free.findViewById(R.id.course_play_jy_rv)).getAdapter().getItemCount() - 2);

        taps.click(free.findViewById(R.id.course_play_content_note_rl));
        taps.click(free.findViewById(R.id.course_play_note_save_tv));
        // Saving with an empty field must show the empty-note toast and send nothing.
        assertEquals("输入笔记不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) free.findViewById(R.id.course_play_note_et)).setText("导学：先通读大纲。");
        taps.click(free.findViewById(R.id.course_play_note_save_tv));
        assertEquals("导学：先通读大纲。", server.area(CourseArea.class).freeNotes.get("zhangsan").get(0).note);
        ((EditText) free.findViewById(R.id.course_play_note_et)).setText("");
        taps.click(free.findViewById(R.id.course_play_content_note_rl));
        assertEquals("导学：先通读大纲。", text(root, R.id.course_play_note_et));
    }

    @Test
    public void aNoteOnTheNextHomeFreeUnitLeavesTheFirstUnitsNote() throws Exception {
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> { });
        taps.click(main.findViewById(R.id.llFreeListen));
        FdbFreeListenActivity free = taps.opened(FdbFreeListenActivity.class);
        taps.click(free.findViewById(R.id.course_play_content_note_rl));
        ((EditText) free.findViewById(R.id.course_play_note_et)).setText("导学：先通读大纲。");
        taps.click(free.findViewById(R.id.course_play_note_save_tv));

        // Row 1 is the second free unit. Selecting it moves the header to that unit's title.
        taps.click(row(free.findViewById(R.id.module_ac_free_listen_catalog_rv), 1));
        assertEquals("导学第二讲", text(free.getWindow().getDecorView(), R.id.another_main_head_center));
        taps.click(free.findViewById(R.id.course_play_content_note_rl));
        ((EditText) free.findViewById(R.id.course_play_note_et)).setText("第二讲：记住重点。");
        taps.click(free.findViewById(R.id.course_play_note_save_tv));
        List<CourseArea.Note> notes = server.area(CourseArea.class).freeNotes.get("zhangsan");
        // Two notes with the first unchanged show that saving on another unit adds a note instead
        // of replacing the earlier one.
        assertEquals(2, notes.size());
        assertEquals("导学：先通读大纲。", notes.get(0).note);
    }

    @Test
    public void theHomeHotClassCardsTrialListensToItsCourses() throws Exception {
        // The customizer sets the exam type on the user info before the home screen opens. The hot
        // class cards listed on the home screen are expected for that exam.
        NewMainActivity main = openMain(driver, server, "lisi", info -> {
            info.setExamType("linchuang");
            info.setExamTypeName("临床执业医师");
            info.setNewsLink("lczyys");
        });
        // the home list wrapper's header comes first
        RecyclerView hot = row(main.findViewById(R.id.lv_home), 1).findViewById(R.id.lv_home_child);
        // The first card is expected to be class 201's package, with its free-listen button
        // visible to this user.
        View card = row(hot, 0);
        assertEquals("临床执业医师全程班", text(card, R.id.tv_lv_home_child_recommend_course_title));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_lv_home_child_recommend_course_free).getVisibility());
        taps.click(card.findViewById(R.id.tv_lv_home_child_recommend_course_free));
        FreeListenActivity trial = taps.opened(FreeListenActivity.class);
        View root = trial.getWindow().getDecorView();
        // The trial screen must not have reported a data error while loading.
        assertFalse(ShadowToast.showedToast("数据异常，请稍后重试"));
        // the chapters of its courses with a trial: 内科学精讲's two and 外科学精讲's one
        assertEquals(3, ((RecyclerView) trial.findViewById(R.id.module_ac_free_listen_catalog_unbuy_rv)).getAdapter().getItemCount());
        // The header is expected to show the first trial unit's title.
        assertEquals("慢性阻塞性肺疾病", text(root, R.id.another_main_head_center));
        // One video row, since a trial offers only the unit's first video.
        assertEquals(1, ((RecyclerView) trial.findViewById(R.id.module_ac_free_listen_rv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) trial.findViewById(R.id.course_play_jy_rv)).getAdapter().getItemCount() - 2);
    }

    @Test
    public void aPaidCoursesTrialShowsItsCatalogResourcesAndDoubtsAndKeepsANote() throws Exception {
        // Signs in without the home screen and starts the unbought course screen for course 101
        // directly.
        SignIn.as(server, "lisi");
        CourseUnBuyActivity course = (CourseUnBuyActivity) driver.start(new Intent(AppDriver.app(), CourseUnBuyActivity.class)
                .putExtra("courseId", "101").putExtra("courseName", "内科学精讲").putExtra("courseType", "0")
                .putExtra("classId", "201").putExtra("goodsType", "Course").putExtra("isFrom", "recommend"));
        driver.run(Duration.ofSeconds(3));
        taps.click(course.findViewById(R.id.course_unbuy_free));
        FreeListenActivity trial = taps.opened(FreeListenActivity.class);
        View root = trial.getWindow().getDecorView();
        // Course 101 alone gives the trial catalog its two chapters, where the class card gave
        // three.
        assertEquals(2, ((RecyclerView) trial.findViewById(R.id.module_ac_free_listen_catalog_unbuy_rv)).getAdapter().getItemCount());
        assertEquals("慢性阻塞性肺疾病", text(root, R.id.another_main_head_center));
        // a trial plays the unit's first video only
        assertEquals(1, ((RecyclerView) trial.findViewById(R.id.module_ac_free_listen_rv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) trial.findViewById(R.id.course_play_jy_rv)).getAdapter().getItemCount() - 2);
        // The point tab and the practice tab each load two items for the unit, again after
        // removing the two extra adapter rows.
        taps.click(trial.findViewById(R.id.course_play_content_point_rl));
        assertEquals(2, ((RecyclerView) trial.findViewById(R.id.course_play_point_rv)).getAdapter().getItemCount() - 2);
        taps.click(trial.findViewById(R.id.course_play_content_practice_rl));
        assertEquals(2, ((RecyclerView) trial.findViewById(R.id.course_play_practice_rv)).getAdapter().getItemCount() - 2);

        taps.click(trial.findViewById(R.id.course_play_content_note_rl));
        ((EditText) trial.findViewById(R.id.course_play_note_et)).setText("试听笔记：慢阻肺定义。");
        taps.click(trial.findViewById(R.id.course_play_note_save_tv));
        // A paid course's trial note is stored in notes, not freeNotes, and carries course ID 101.
        assertEquals("101", server.area(CourseArea.class).notes.get("lisi").get(0).courseID);
        ((EditText) trial.findViewById(R.id.course_play_note_et)).setText("");
        taps.click(trial.findViewById(R.id.course_play_content_note_rl));
        assertEquals("试听笔记：慢阻肺定义。", text(root, R.id.course_play_note_et));

        // Opens the doubts list, which should hold three doubts beyond its two extra rows.
        taps.click(trial.findViewById(R.id.module_ac_free_listen_list_doubts_ll));
        RecyclerView doubts = trial.findViewById(R.id.module_ac_free_listen_doubts_rv);
        assertEquals(3, doubts.getAdapter().getItemCount() - 2);
        // Tapping row 1 opens the doubt detail screen, which must show that doubt's question text.
        taps.click(row(doubts, 1));
        assertEquals("慢阻肺急性加重期如何选择抗生素？", text(taps.opened(DoubtsDetailActivity.class).getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));
    }
}
