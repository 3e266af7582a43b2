package com.fenvoza.ipmph.app.paper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.question.ui.MakeMyErrPaperAvtivity;
import com.fenvoza.ipmph.app.module.question.ui.MyErrQuestionUnitAlertDialogActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.PaperArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenvoza.ipmph.app.Screens.text;

/** "错题组卷" builds a paper on the stand-in from the user's wrong questions of the chosen units. */
@RunWith(RobolectricTestRunner.class)
public class WrongPaperBuilderTest {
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

    /** The title bar's right-hand button (组卷). */
    private static void clickTitleRight(android.app.Activity screen, int titleBar) {
        ((ViewGroup) screen.findViewById(titleBar)).getChildAt(2).performClick();
    }

    /** Opens the builder from 我的错题 and waits for the user's exam type and subjects. */
    private MakeMyErrPaperAvtivity openBuilder() {
        MyWrongQuestionActivity wrong = (MyWrongQuestionActivity) driver.start(new Intent(AppDriver.app(), MyWrongQuestionActivity.class));
        driver.run(Duration.ofSeconds(2));
        // Draining the main looper after the run lets the wrong-question screen finish its queued
        // work before the title-bar tap.
        shadowOf(Looper.getMainLooper()).idle();
        // clickTitleRight taps child 2 of the bar; if the bar's children change order, the click
        // lands on another view.
        clickTitleRight(wrong, R.id.titleBar);
        driver.run(Duration.ofSeconds(3));
        MakeMyErrPaperAvtivity builder = driver.find(MakeMyErrPaperAvtivity.class);
        assertNotNull(builder);
        return builder;
    }

    @Test
    public void unitsChosenInTheDialogMakeAPaperOfTheirWrongQuestions() {
        MakeMyErrPaperAvtivity builder = openBuilder();
        // zhangsan's wrong questions of 临床执业医师: q2 (内科学) and q6 (外科学)
        assertEquals("2", text(builder, R.id.tv_layout_make_my_wrong_paper_nowquecount));
        Spinner subjects = builder.findViewById(R.id.spinner_layout_make_my_wrong_paper_discipline);
        assertEquals(4, subjects.getAdapter().getCount()); // hint, all, 内科学, 外科学
        // Index 2 is 内科学, after the hint and the all entry.
        subjects.setSelection(2); // 内科学
        driver.run(Duration.ofSeconds(3));
        // Once a subject is picked, the unit field shows its prompt until units are chosen.
        assertEquals("请选择单元:", text(builder, R.id.tv_layout_make_my_wrong_paper_unit));

        builder.findViewById(R.id.tv_layout_make_my_wrong_paper_unit).performClick();
        driver.run(Duration.ofSeconds(1));
        MyErrQuestionUnitAlertDialogActivity units = driver.find(MyErrQuestionUnitAlertDialogActivity.class);
        assertNotNull(units);
        ListView list = units.findViewById(R.id.lv_layout_my_errquestion);
        assertEquals(2, list.getAdapter().getCount()); // 全选 and 第二章 循环与内分泌
        // Position 0 is 全选, so every unit of 内科学 is chosen.
        list.performItemClick(null, 0, 0); // all units
        // Only q2 falls under 内科学's units, hence 1.
        assertEquals("实际数量:1", text(units, R.id.tv_layout_my_errquestion_header));
        units.findViewById(R.id.btn_layout_my_errquestion_ok).performClick();
        // The OK button finishes the unit screen and leaves its result intent set.
        assertTrue(units.isFinishing());
        Intent asked = shadowOf(builder).getNextStartedActivityForResult().intent;
        // receiveResult matches the intent the builder started for a result and runs the builder's
        // onActivityResult, with 999 passed as the result code and the unit screen's intent as
        // data.
        shadowOf(builder).receiveResult(asked, 999, shadowOf(units).getResultIntent());
        assertEquals("点击查看详细", text(builder, R.id.tv_layout_make_my_wrong_paper_unit));
        // The question count drops from 2 to 1 once only 内科学's units are chosen.
        assertEquals("1", text(builder, R.id.tv_layout_make_my_wrong_paper_nowquecount));

        ((EditText) builder.findViewById(R.id.et_layout_make_my_wrong_paper_papername)).setText("内科错题卷");
        ((EditText) builder.findViewById(R.id.et_layout_make_my_wrong_paper_makequecount)).setText("1");
        // The same title-bar button on the builder, whose bar has the id title_bar instead of
        // titleBar.
        clickTitleRight(builder, R.id.title_bar);
        driver.run(Duration.ofSeconds(3));
        PaperArea.Paper made = null;
        // Finds the new paper by name; if several papers share the name, the last one wins.
        for (PaperArea.Paper paper : server.area(PaperArea.class).papers.values()) {
            if ("内科错题卷".equals(paper.name)) {
                made = paper;
            }
        }
        assertNotNull(made);
        // The paper holds only q2 and is given only to this user.
        assertEquals(Arrays.asList("q2"), made.questions);
        assertEquals(Arrays.asList("zhangsan"), made.users);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(R.id.one_word_two_button_text)).getText().toString().startsWith("组卷成功"));
    }

    @Test
    public void aPaperWithoutANameIsRefused() {
        MakeMyErrPaperAvtivity builder = openBuilder();
        ((EditText) builder.findViewById(R.id.et_layout_make_my_wrong_paper_makequecount)).setText("1");
        // The count is taken before submitting, so any paper added would show.
        int before = server.area(PaperArea.class).papers.size();
        clickTitleRight(builder, R.id.title_bar);
        driver.run(Duration.ofSeconds(1));
        assertEquals("试卷名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.area(PaperArea.class).papers.size());
    }
}
