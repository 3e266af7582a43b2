package com.fenvoza.ipmph.app.service;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.MicrocoursePlayActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J59 teaching points and J61 the home scan (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class TeachPointsTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/service"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    private void click(View view) {
        view.performClick();
        driver.run(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aSectionsPointsOpenTheirPageAndMicroCourseAndItsPaperDownloadsForAnswering() {
        SignIn.as(server, "zhangsan");
        // as the chapter catalog (TeachEduChapterAdapter) opens a section
        TeachEduPointActivity points = (TeachEduPointActivity) driver.start(new Intent(AppDriver.app(), TeachEduPointActivity.class)
                .putExtra("ID", "CH21").putExtra("courseId", "B1"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("第一节 高血压", ((TextView) points.findViewById(R.id.another_main_head_center)).getText().toString());
        RecyclerView rows = points.findViewById(R.id.rv_teach_point);
        List<String> shown = CardsTest.texts(rows);
        assertTrue(shown.toString(), shown.contains("高血压诊断"));
        assertTrue(shown.contains("内科学模拟试卷（一）"));

        click(row(rows, 1).findViewById(R.id.item_ac_teach_edu_point_name_tv));
        TeachEduPointDetailActivity detail = driver.find(TeachEduPointDetailActivity.class);
        assertEquals("E2", detail.getIntent().getStringExtra("pointId"));
        assertEquals("高血压诊断", detail.getIntent().getStringExtra("title"));

        click(row(rows, 1).findViewById(R.id.item_teach_edu_point_play_iv));
        MicrocoursePlayActivity player = driver.find(MicrocoursePlayActivity.class);
        assertEquals("E2", player.getIntent().getStringExtra("pointId"));
        assertEquals("W2", player.getIntent().getStringExtra("microcourseId"));

        click(row(rows, 2).findViewById(R.id.item_ac_teach_edu_point_name_tv));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        assertEquals("9001", paper.getIntent().getStringExtra("PaperID"));
        assertNotNull(PaperLocalDataSource.getPaperResult("9001", "zhangsan"));
        assertEquals(4, PaperLocalDataSource.getPaperQuestions("9001", "zhangsan").size());
    }
}
