package com.fenvoza.ipmph.app.course;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.content.ComponentName;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursePlayActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursewareActivity;
import com.fenvoza.ipmph.app.module.course.activity.LiveWebActivity;
import com.fenvoza.ipmph.app.module.course.activity.MyAskActivity;
import com.fenvoza.ipmph.app.module.course.activity.NoteDetailActivity;
import com.fenvoza.ipmph.app.module.course.activity.PurchaseCourseActivity;
import com.fenvoza.ipmph.app.module.course.activity.PracticeHomePageActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsDetailActivity;
import com.fenvoza.ipmph.app.module.main.fragment.ShopFragment;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.practice.activity.PracticeUnbuyActivity;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;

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

import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.course.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bought course's home page and catalog, the player and live units. */
@RunWith(RobolectricTestRunner.class)
public class CoursePagesTest {
    /**
     * Started fresh in setUp and stopped in tearDown, after the screens are closed.
     */
    private BackendStandIn server;
    private AppDriver driver;
    private Taps taps;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/course-pages"));
        taps = new Taps(driver);
        // Each test starts signed in as zhangsan; the practice-product test later signs in again
        // as lisi.
        SignIn.as(server, "zhangsan");
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main thread first, so they execute while the screens and
        // the dialog they may touch are still in place.
        shadowOf(Looper.getMainLooper()).idle();
        // the player's mobile-data prompt goes with its screen (the app keeps one two-button dialog for all screens)
        DialogUtils.dismissDialog(DialogUtils.twoButtonId);
        driver.closeAll();
        server.stop();
    }


    private static int rows(View root, int id) {
        // Counts every adapter item, including header and footer rows when the list wraps them, so
        // callers subtract 2 for such lists; the id must name a RecyclerView with an adapter set.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The row of a catalog list: a chapter at the top level, or a lesson of a chapter. */
    static View lesson(RecyclerView catalog, int chapter, int lesson) {
        // Expands the chapter by clicking its button; idling the main looper lets the nested
        // lesson list bind before it is read.
        View chapterRow = row(catalog, chapter);
        chapterRow.findViewById(R.id.iv_course_catalog_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the chapter row up again instead of reusing chapterRow, so the nested list comes
        // from the row as bound after expanding.
        RecyclerView lessons = row(catalog, chapter).findViewById(R.id.rv_course_catalog_driectorys_units);
        // Returns the lesson's name area, which is the view the tests click; lesson(catalog, 0, 0)
        // is the first lesson of the first chapter, which reaches the player as unit 10111.
        return row(lessons, lesson).findViewById(R.id.ll_course_catalog_buy_name);
    }

    /** A lesson of a section of a chapter (micro courses). */
    static View lesson(RecyclerView catalog, int chapter, int section, int lesson) {
        // Expands the chapter, then calls the three-argument form on the chapter's section list,
        // which expands the section and returns its lesson; the section list has a different view
        // id from the lesson list.
        row(catalog, chapter).findViewById(R.id.iv_course_catalog_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return lesson(row(catalog, chapter).findViewById(R.id.rv_course_catalog_driectorys), section, lesson);
    }

    /** The catalog of course 101, opened from its class 201. */
    private CourseCatalogActivity catalog() {
        // Opens course 101 of class 201 with courseType "0"; the 3-second run lets the catalog
        // request finish before callers read its list.
        CourseCatalogActivity catalog = (CourseCatalogActivity) driver.start(new Intent(AppDriver.app(), CourseCatalogActivity.class)
                .putExtra("courseType", "0").putExtra("courseId", "101").putExtra("courseName", "内科学精讲").putExtra("classId", "201"));
        driver.run(Duration.ofSeconds(3));
        return catalog;
    }

    /** The class page (member) → the course's home page, from CoursewareActivity's course row. */
    private PurchaseCourseActivity coursePage() {
        CoursewareActivity classPage = (CoursewareActivity) driver.start(new Intent(AppDriver.app(), CoursewareActivity.class)
                .putExtra("classId", "201").putExtra("courseWareTitle", "临床执业医师全程班").putExtra("goodsType", "CLASS"));
        driver.run(Duration.ofSeconds(3));
        // Calls the item handler directly for row 0, the course 内科学精讲, instead of tapping it; the
        // second run lets the course page load.
        classPage.onItemClick(0);
        driver.run(Duration.ofSeconds(3));
        return taps.opened(PurchaseCourseActivity.class);
    }

    @Test
    public void coursePageShowsSummaryCatalogDownloadsNotesAndDoubtsAndThePlayedProgress() {
        PurchaseCourseActivity page = coursePage();
        View root = page.getWindow().getDecorView();
        assertEquals("内科学精讲", text(root, R.id.rel_lv_course_purchase_title));
        // Nothing has been played yet, so the page starts at 0%; this is checked again after a
        // lesson is played.
        assertEquals("0%", text(root, R.id.rel_lv_course_purchase_percent));
        assertEquals(2, rows(root, R.id.ac_course_play_catalog_rv));
        taps.click(page.findViewById(R.id.ac_course_play_list_download_ll));
        assertEquals(2, rows(root, R.id.ac_course_play_download_rv));

        taps.click(page.findViewById(R.id.ac_course_play_list_notes_ll));
        RecyclerView notes = page.findViewById(R.id.ac_course_play_notes_rv);
        // The notes list is wrapped with a header and footer, hence the minus 2: two saved notes.
        assertEquals(2, notes.getAdapter().getItemCount() - 2);
        // Row 1 is the first note, since row 0 is the header.
        taps.click(row(notes, 1));
        NoteDetailActivity note = taps.opened(NoteDetailActivity.class);
        assertEquals("哮喘发作期首选短效β2受体激动剂。", text(note.getWindow().getDecorView(), R.id.note_detail_et));

        taps.click(page.findViewById(R.id.ac_course_play_list_doubts_ll));
        RecyclerView doubts = page.findViewById(R.id.ac_course_play_doubts_rv);
        // Four doubts on the whole course, against three for a single unit in the player test.
        assertEquals(4, doubts.getAdapter().getItemCount() - 2);
        taps.click(row(doubts, 1));
        assertEquals("心衰患者的利尿剂用量？", text(taps.opened(DoubtsDetailActivity.class).getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));

        // a lesson opens the player; leaving it uploads the position and the page shows the progress
        taps.click(page.findViewById(R.id.ac_course_play_list_catalog_ll));
        taps.click(lesson(page.findViewById(R.id.ac_course_play_catalog_rv), 0, 0));
        CoursePlayActivity play = taps.opened(CoursePlayActivity.class);
        assertEquals("10111", play.getIntent().getStringExtra("unitID"));
        taps.click(play.findViewById(R.id.another_main_head_left));
        assertTrue(server.area(CourseArea.class).progress.get("zhangsan").containsKey("501"));
        // The page then reads the new progress and shows 25% instead of 0%.
        assertEquals("25%", text(root, R.id.rel_lv_course_purchase_percent));
    }

    @Test
    public void playerSavesANoteLoadsHandoutsPointsAndPracticeAndOpensDoubtsAndAsking() {
        CourseCatalogActivity catalog = catalog();
        taps.click(lesson(catalog.findViewById(R.id.ac_course_play_catalog_rv), 0, 0));
        CoursePlayActivity play = taps.opened(CoursePlayActivity.class);
        View root = play.getWindow().getDecorView();
        assertEquals("慢性阻塞性肺疾病", text(root, R.id.another_main_head_center));
        // the unit's two videos, its handouts and points
        assertEquals(2, rows(root, R.id.module_ac_course_play_rv));
        // Handout rows minus header and footer: two handouts; the point tab's list is counted the
        // same way.
        assertEquals(2, rows(root, R.id.course_play_jy_rv) - 2);
        taps.click(play.findViewById(R.id.course_play_content_point_rl));
        assertEquals(2, rows(root, R.id.course_play_point_rv) - 2);

        // a note: empty is refused, then saved, then listed and shown in its detail
        taps.click(play.findViewById(R.id.course_play_content_note_rl));
        // Saving while the text box is still empty is refused with a toast.
        taps.click(play.findViewById(R.id.course_play_note_save_tv));
        assertEquals("输入笔记不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) play.findViewById(R.id.course_play_note_et)).setText("急性加重期需评估呼吸衰竭。");
        taps.click(play.findViewById(R.id.course_play_note_save_tv));
        assertEquals("笔记保存成功", ShadowToast.getTextOfLatestToast());
        CourseArea.Note saved = server.area(CourseArea.class).notes.get("zhangsan").get(2);
        assertEquals("10111", saved.unitID);
        taps.click(play.findViewById(R.id.ac_course_play_list_notes_ll));
        RecyclerView notes = play.findViewById(R.id.ac_course_play_notes_rv);
        // the newest note is the last row (the wrapper's header comes first, its footer last)
        taps.click(row(notes, notes.getAdapter().getItemCount() - 2));
        assertEquals("急性加重期需评估呼吸衰竭。", text(taps.opened(NoteDetailActivity.class).getWindow().getDecorView(), R.id.note_detail_et));

        // the unit's doubts and a question on the unit
        taps.click(play.findViewById(R.id.ac_course_play_list_doubts_ll));
        RecyclerView doubts = play.findViewById(R.id.ac_course_play_doubts_rv);
        // The unit has three doubts, one fewer than the course page listed.
        assertEquals(3, doubts.getAdapter().getItemCount() - 2);
        taps.click(row(doubts, 1));
        assertEquals("慢阻肺急性加重期如何选择抗生素？", text(taps.opened(DoubtsDetailActivity.class).getWindow().getDecorView(), R.id.module_ac_doubts_detail_content));
        // The menu icon opens the asking screen for this unit, which it receives as courseUnitId.
        taps.click(play.findViewById(R.id.iv_home_menu));
        assertEquals("10111", taps.opened(MyAskActivity.class).getIntent().getStringExtra("courseUnitId"));

        // practice: the paper is downloaded and opened for answering
        taps.click(play.findViewById(R.id.course_play_content_practice_rl));
        RecyclerView practice = play.findViewById(R.id.course_play_practice_rv);
        assertEquals(2, practice.getAdapter().getItemCount() - 2);
        // Clicks the title of the first practice row, since row 0 is the header; the run gives the
        // paper time to download before its screen opens.
        taps.click(row(practice, 1).findViewById(R.id.item_course_practice_titile));
        driver.run(Duration.ofSeconds(2));
        PaperQuestionsActivity paper = taps.opened(PaperQuestionsActivity.class);
        assertEquals("9001", paper.getIntent().getStringExtra("PaperID"));
    }

    @Test
    public void theNextPageOfAUnitsHandoutsIsAddedBelowTheFirst() {
        CourseCatalogActivity catalog = catalog();
        taps.click(lesson(catalog.findViewById(R.id.ac_course_play_catalog_rv), 0, 1));
        CoursePlayActivity play = taps.opened(CoursePlayActivity.class);
        View root = play.getWindow().getDecorView();
        // Lesson 0,1 has more handouts than fit on one page, so the first page shows ten.
        assertEquals(10, rows(root, R.id.course_play_jy_rv) - 2);
        // Called directly in place of a scroll; the next page adds one handout, making eleven rows
        // between header and footer.
        play.onLoadMore();
        driver.run(Duration.ofSeconds(2));
        assertEquals(11, rows(root, R.id.course_play_jy_rv) - 2);
    }

    @Test
    public void aLiveUnitLogsInAndOpensTheLiveRoomFromTheCatalogAndThePlayer() {
        CourseCatalogActivity catalog = catalog();
        RecyclerView list = catalog.findViewById(R.id.ac_course_play_catalog_rv);
        // The second lesson of the second chapter is a live unit, so tapping it opens the live
        // room instead of the player.
        taps.click(lesson(list, 1, 1));
        LiveWebActivity live = taps.opened(LiveWebActivity.class);
        // The link carries the user name and the unit's room id, and the web view has loaded that
        // exact URL.
        assertEquals("http://study.example/live/enter?userName=zhangsan&roomid=R10122", live.getIntent().getStringExtra("link"));
        assertEquals("http://study.example/live/enter?userName=zhangsan&roomid=R10122",
                shadowOf((android.webkit.WebView) live.findViewById(R.id.webView)).getLastLoadedUrl());

        // the player's catalog drawer joins the same way
        taps.click(lesson(list, 0, 0));
        CoursePlayActivity play = taps.opened(CoursePlayActivity.class);
        // The same live lesson, picked from the player's catalog drawer, opens another live screen
        // on top of the player.
        taps.click(lesson(play.findViewById(R.id.ac_course_play_catalog_rv), 1, 1));
        assertTrue(driver.screens.get(driver.screens.size() - 1) instanceof LiveWebActivity);
        // driver.screens is in opening order, so a higher index for the live screen than for the
        // player shows it was opened later.
        assertTrue(driver.screens.indexOf(taps.opened(LiveWebActivity.class)) > driver.screens.indexOf(play));
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given text exactly,
     * with no trimming; it stops at the first match and returns false once every child has been
     * checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shop tab's card with the name: its "view" button. */
    private View shopCard(String name) {
        // Starts a main screen of its own and switches its bottom navigation to the shop tab; the
        // run lets the shop list load.
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_shop);
        driver.run(Duration.ofSeconds(3));
        View shop = null;
        // Keeps the view of the last ShopFragment found; if none is attached, shop stays null and
        // the lookup below throws.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                shop = fragment.getView();
            }
        }
        RecyclerView list = shop.findViewById(R.id.ac_module_select_course_center_rv);
        // Checks the cards in list order and returns the view button of the first card whose texts
        // include the name; if none matches, it throws an AssertionError naming the card.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View card = row(list, position);
            if (shows(card, name)) {
                return card.findViewById(R.id.rel_lv_home_child_recommend_course);
            }
        }
        throw new AssertionError("no card " + name);
    }

    @Test
    public void aPracticeProductOpensItsPackagesWhenBoughtAndItsOrderWhenNot() throws Exception {
        CoursewareActivity classPage = (CoursewareActivity) driver.start(new Intent(AppDriver.app(), CoursewareActivity.class)
                .putExtra("classId", "201").putExtra("courseWareTitle", "临床执业医师全程班").putExtra("goodsType", "CLASS"));
        driver.run(Duration.ofSeconds(3));
        // Row 4 of class 201's list is the practice product 随机练习, which zhangsan has bought, so
        // its home page opens.
        classPage.onItemClick(4);
        driver.run(Duration.ofSeconds(3));
        PracticeHomePageActivity bought = taps.opened(PracticeHomePageActivity.class);
        assertEquals("随机练习", text(bought.getWindow().getDecorView(), R.id.tv_course_activate_title));
        taps.click(bought.findViewById(R.id.practice_middle_content_directory_rl));
        RecyclerView packages = bought.findViewById(R.id.practice_middle_content_ware_rv);
        // This list has no header and footer, so the raw count is the two packages.
        assertEquals(2, packages.getAdapter().getItemCount());
        taps.click(row(packages, 1));
        assertTrue(driver.current() instanceof PracticeCourseTabActivity);

        // lisi (no course bought) looking at the clinical courses
        SignIn.as(server, "lisi", info -> info.setExamType("linchuang"));
        // Marks the privacy notice as signed for the installed version code, so the main screen
        // opens with no privacy dialog over the shop.
        Config.setValue(AppDriver.app(), "isSignPrivacy", "" + AppDriver.app().getPackageManager().getPackageInfo(AppDriver.app().getPackageName(), 0).versionCode);
        taps.click(shopCard("随机练习"));
        PracticeUnbuyActivity unbought = taps.opened(PracticeUnbuyActivity.class);
        View root = unbought.getWindow().getDecorView();
        assertEquals("随机练习", text(root, R.id.rel_lv_practice_unbuy_title));
        // Trimmed so surrounding whitespace in the summary does not fail the match.
        assertEquals("按章节随机抽题，反复练习巩固。", text(root, R.id.practice_unbuy_middle_content_summary_content).trim());
        taps.click(unbought.findViewById(R.id.rel_lv_practice_unbuy_buy));
        OrderDetailActivity order = taps.opened(OrderDetailActivity.class);
        // Buying opens the order for product 104 with goods type PRACTICE.
        assertEquals("104", order.getIntent().getStringExtra("id"));
        assertEquals("PRACTICE", order.getIntent().getStringExtra("goodsType"));
    }

    /** A unit's row of the player's download list: chapter, then unit. */
    private static View downloadRow(CoursePlayActivity play, int chapter, int unit) {
        RecyclerView list = play.findViewById(R.id.ac_course_play_download_rv);
        row(list, chapter).findViewById(R.id.iv_course_download_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return row(row(list, chapter).findViewById(R.id.rv_course_download_driectorys), unit);
    }

    private static int icon(View unitRow) {
        // Robolectric's drawable shadow reports the resource the drawable was created from, so the
        // download state can be compared with R.mipmap ids.
        return shadowOf(((ImageView) unitRow.findViewById(R.id.iv_course_download_buy_point)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theCatalogsDownloadListFetchesAUnitsCoursewareAndAsksFirstOnMobileDataWhenTheSettingSaysSo() {
        // FileDownloader's download service, as Android binds it for the app
        android.app.Service service = org.robolectric.Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(new ComponentName(AppDriver.app(), FileDownloadService.SeparateProcessService.class),
                service.onBind(new Intent(AppDriver.app(), FileDownloadService.SeparateProcessService.class)));
        // the settings screen's mobile-data switch, off
        Config.setValue(AppDriver.app(), "download_use2g", "N");
        CourseCatalogActivity catalog = catalog();
        // The download center button opens the player, where the unit download list lives.
        taps.click(catalog.findViewById(R.id.ivDownloadCenter));
        CoursePlayActivity play = taps.opened(CoursePlayActivity.class);
        driver.run(Duration.ofSeconds(2));
        // when the player has started a video it asks about playing on mobile data first: the user, here to download, stops it
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt may or may not appear, so it is cancelled only when showing.
        if (prompt != null && prompt.isShowing()) {
            prompt.findViewById(R.id.tv_settings_quit_cancel).performClick();
        }
        assertEquals(2, rows(play.getWindow().getDecorView(), R.id.ac_course_play_download_rv));
        View unit = downloadRow(play, 0, 0);
        assertEquals(R.mipmap.undownload_icon, icon(unit));
        // Unit 10111's files are unpacked into a folder named after the unit.
        File folder = new File(Constant.APP_DATA_PATH + "/courseRes/10111");

        // on mobile data the app asks first: stopping fetches nothing, going on fetches the package and unpacks it
        taps.click(unit.findViewById(R.id.iv_course_download_buy_point));
        // With the switch off, tapping download shows the mobile-network warning before anything
        // is fetched.
        assertEquals("您当前正在使用移动网络，继续下载将消耗流量", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_double_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_settings_quit_cancel).performClick();
        driver.run(Duration.ofSeconds(2));
        // Cancelling leaves no unit folder behind.
        assertFalse(folder.exists());
        taps.click(unit.findViewById(R.id.iv_course_download_buy_point));
        // Confirming starts the download; runUntil then waits up to 20 seconds for the unpacked
        // 10111.txt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_settings_quit_ok).performClick();
        assertTrue(driver.runUntil(Duration.ofSeconds(20), () -> new File(folder, "10111.txt").exists()));
        driver.run(Duration.ofSeconds(2));
        // The row is fetched again after the download and now shows the downloaded icon.
        assertEquals(R.mipmap.download_icon, icon(downloadRow(play, 0, 0)));
        // The zip is gone once its contents are unpacked.
        assertFalse(new File(Constant.APP_DATA_PATH + "/courseRes/10111.zip").exists());

        // with the switch on, the next unit is fetched at once
        Config.setValue(AppDriver.app(), "download_use2g", "Y");
        taps.click(catalog.findViewById(R.id.ivDownloadCenter));
        play = taps.opened(CoursePlayActivity.class);
        driver.run(Duration.ofSeconds(2));
        prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.findViewById(R.id.tv_settings_quit_cancel).performClick();
        }
        // Dialogs shown so far; the count is unchanged after the second unit is fetched, so no new
        // prompt appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        taps.click(downloadRow(play, 0, 1).findViewById(R.id.iv_course_download_buy_point));
        assertTrue(driver.runUntil(Duration.ofSeconds(20), () -> new File(Constant.APP_DATA_PATH + "/courseRes/10112/10112.txt").exists()));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
