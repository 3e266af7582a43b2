/*
 * Drives the message screens through AppDriver against a BackendStandIn started fresh for each
 * test, then checks both what the screens show and what the backend recorded. openHome signs in
 * and lands on the home tab with exam-type settings that select the linchuang columns. rows, row
 * and texts read list contents, with index 0 of every LRecyclerView taken by its refresh header.
 * One test follows a notice from the home badge to its detail and back, checking the read mark and
 * the lowered count. The other walks each news column, pages the outline list by scrolling, and
 * plays a point's audio through Robolectric's media shadow.
 */
package com.fenvoza.ipmph.app.message;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.message.activity.AdvisoryDetailActivity;
import com.fenvoza.ipmph.app.module.message.activity.AdvisoryListActivity;
import com.fenvoza.ipmph.app.module.message.activity.NoticeListActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.HomeArea;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.text;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices from the home "消息" and the news columns from the home blocks' "更多" and "考试资讯". */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Backend for one test; its areas hold the notices, read marks and articles that the screens
     * load.
     */
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/message"));
    }

    @After
    public void tearDown() {
        // Draining queued main-thread work first keeps posted callbacks from running after the
        // activities are closed and the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    /** zhangsan signed in (linchuang) past the privacy notice, on the home tab. */
    private NewMainActivity openHome() throws Exception {
        // The lambda adjusts the user info before the main screen opens, so the home feed and the
        // article links follow the linchuang exam type and its news link.
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> {
            info.setExamType("linchuang");
            info.setExamTypeName("临床执业医师");
            info.setNewsLink("lczyys");
        });
        return main;
    }

    /**
     * Counts only data rows: with three notices the adapter reports 5 items, which gives 3.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2; // LRecyclerView's refresh header and load-more footer
    }

    @Test
    public void readingANoticeLowersTheHomeBadge() throws Exception {
        NewMainActivity main = openHome();
        // The badge starts at the user's unread notice count; reading one notice should bring it
        // down to 1 at the end.
        assertEquals("2", text(main, R.id.msgCount));
        main.findViewById(R.id.iv_home_msg).performClick();
        driver.run(Duration.ofSeconds(3));
        NoticeListActivity notices = driver.find(NoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_message_notice);
        // Row 1 is the first notice, because row 0 is the refresh header.
        assertEquals(3, rows(list));
        assertEquals(Arrays.asList("课程更新通知", "2026-12-01 09:00:00"), texts(row(list, 1)));
        assertEquals(Arrays.asList("直播预告", "2026-12-05 18:30:00"), texts(row(list, 2)));

        row(list, 1).performClick();
        driver.run(Duration.ofSeconds(3));
        AdvisoryDetailActivity detail = driver.find(AdvisoryDetailActivity.class);
        // The detail screen is told which notice to load by its id and a resource type, both
        // passed as intent extras.
        assertEquals("n1", detail.getIntent().getStringExtra("resId"));
        assertEquals("notice", detail.getIntent().getStringExtra("resType"));
        assertEquals("课程更新通知", text(detail, R.id.tv_advisory_detail_title));
        assertEquals("2026-12-01 09:00:00", text(detail, R.id.tv_advisory_detail_publishDate));
        // The read mark is kept on the backend's notice itself, so opening the detail alone must
        // have reported who read it.
        HomeArea.Notice read = server.area(HomeArea.class).notices.get(0);
        assertEquals(Arrays.asList("zhangsan"), read.readBy);

        // back on the home screen
        detail.finish();
        notices.finish();
        // Finishing the screens on top does not by itself resume the main activity here, so pause
        // and resume are called through reflection to run its resume path, which reloads the
        // badge.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        driver.run(Duration.ofSeconds(2));
        assertEquals("1", text(main, R.id.msgCount));
    }

    /** A person scrolls the list, shown in a short window, to its end and lets go. */
    private static void scrollToEnd(RecyclerView list) {
        // The first pass gives the list a 1080 by 200 size, so only a few rows fit and there is
        // room to scroll. The second pass lays it out again at the scrolled position, so the last
        // item, the load-more footer, is attached.
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        // Reporting the idle scroll state is how the finger lifting is simulated; the sixth row
        // appearing afterwards shows that the list's end check runs on it.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The home block with this title, its "更多" tapped: the column's list screen. */
    private AdvisoryListActivity more(NewMainActivity main, String block) {
        RecyclerView feed = main.findViewById(R.id.lv_home);
        // Walks every block of the home feed and matches the first text in it, the block title.
        // The first match wins, so of two blocks with the same title the earlier one is always
        // opened.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            View section = row(feed, i);
            if (texts(section).get(0).equals(block)) {
                section.findViewById(R.id.tv_lv_home_more).performClick();
                driver.run(Duration.ofSeconds(3));
                // The cast assumes the tap opened an article list; any other screen fails with a
                // ClassCastException.
                return (AdvisoryListActivity) driver.current();
            }
        }
        throw new AssertionError("no block " + block);
    }

    @Test
    public void eachNewsColumnListsItsArticlesPageByPageAndAPointPlaysItsAudio() throws Exception {
        NewMainActivity main = openHome();
        // Each entry holds the block title, the "from" extra its list screen receives, and the
        // titles expected in its first and second rows.
        String[][] columns = {{"考试动态", "trend", "2027年临床执业医师考试报名时间公布", "临床执业医师实践技能考试安排"},
                {"每日一练", "daily", "每日一练：心血管系统", "每日一练：呼吸系统"},
                {"经验分享", "sharing", "一次通过医师资格考试的复习心得", "在职备考如何安排时间"},
                {"要点速递", "point", "要点速递：呼吸系统疾病", "要点速递：消化系统疾病"}};
        AdvisoryListActivity points = null;
        for (String[] column : columns) {
            AdvisoryListActivity screen = more(main, column[0]);
            assertEquals(column[1], screen.getIntent().getStringExtra("from"));
            RecyclerView list = screen.findViewById(R.id.rv_advisory);
            // The column title is the assertion message, so a failing count names its column.
            assertEquals(column[0], 2, rows(list));
            assertEquals(column[2], texts(row(list, 1)).get(0));
            assertEquals(column[3], texts(row(list, 2)).get(0));
            // Only the last screen is kept: the "要点速递" list, whose first point is opened later for
            // the audio check.
            points = screen;
        }

        // 考试资讯: the outline, five a page; the end of the list loads the next page
        main.findViewById(R.id.llExamination).performClick();
        driver.run(Duration.ofSeconds(3));
        AdvisoryListActivity outline = (AdvisoryListActivity) driver.current();
        LRecyclerView outlineList = outline.findViewById(R.id.rv_advisory);
        // Five rows is one page. After the scroll, 6 means the next page added one article, so row
        // 6 is that new last article.
        assertEquals(5, rows(outlineList));
        scrollToEnd(outlineList);
        driver.run(Duration.ofSeconds(3));
        assertEquals(6, rows(outlineList));
        assertEquals("临床执业医师考试大纲（第6部分）", texts(row(outlineList, 6)).get(0));
        row(outlineList, 6).performClick();
        driver.run(Duration.ofSeconds(3));
        AdvisoryDetailActivity article = (AdvisoryDetailActivity) driver.current();
        // The article path begins with the news link set in openHome, so it changes if that value
        // does.
        assertEquals("lczyys/ksdg/6006.shtml", article.getIntent().getStringExtra("artUrl"));
        assertEquals("临床执业医师考试大纲（第6部分）", text(article, R.id.tv_advisory_detail_title));
        // Outline articles carry no audio, so the player row stays hidden.
        assertEquals(View.GONE, article.findViewById(R.id.rlPlay).getVisibility());

        // a point with audio: the player shows its length and plays on a tap
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://study.example/audio/4001.mp3"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        RecyclerView pointList = points.findViewById(R.id.rv_advisory);
        row(pointList, 1).performClick();
        driver.run(Duration.ofSeconds(3));
        AdvisoryDetailActivity point = (AdvisoryDetailActivity) driver.current();
        assertEquals("point", point.getIntent().getStringExtra("resType"));
        assertEquals("要点速递：呼吸系统疾病", text(point, R.id.tv_advisory_detail_title));
        assertEquals(View.VISIBLE, point.findViewById(R.id.rlPlay).getVisibility());
        // 185000 ms is 185 seconds, which is three minutes and five seconds, shown as 03:05.
        assertEquals("03:05", text(point, R.id.mediaTotalTime));
        point.findViewById(R.id.llPlay).performClick();
        driver.run(Duration.ofSeconds(2));
        assertTrue(((SeekBar) point.findViewById(R.id.mediaSeekbar)).getProgress() > 0);
        List<String> shown = texts(point);
        // After two seconds of run time, the elapsed label may read one or two seconds depending
        // on when the player's progress update ran, so both are accepted.
        assertTrue(shown.toString(), shown.contains("00:02") || shown.contains("00:01"));
    }
}
