/*
 * Covers two things: the teaching-point list of a chapter section, and the home screen's scan
 * button, whose scanned codes open a resource list or the PC login authorisation. scan puts the
 * code into the static CaptureActivity.cameraReads before tapping, so the @After hook has to clear
 * it. Resource rows go through openResource, which taps once to download into
 * Constant.APP_DATA_PATH and once more to open the file. The returned intent shows which viewer
 * was chosen for each file type.
 */
package com.fenvoza.ipmph.app.service;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.module.login.ui.PcLoginActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.CheckImgActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.MicrocoursePlayActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.OtherResourceActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.ScanPointPlayActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointDetailActivity;
import com.fenvoza.qrcode.common.zxing.CaptureActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStore;

import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teaching points and the home scan. */
@RunWith(RobolectricTestRunner.class)
public class TeachPointsTest extends ServiceScreens {

    @After
    public void forgetTheCamera() {
        // cameraReads is static. Without this reset, a later test in the same process would start
        // with the last code still set.
        CaptureActivity.cameraReads = null;
    }

    @Test
    public void aSectionsPointsOpenTheirPageAndMicroCourseAndItsPaperDownloadsForAnswering() {
        // The point screen is started directly, so only a sign-in is needed, not the main screen.
        SignIn.as(server, "zhangsan");
        // as the chapter catalog (TeachEduChapterAdapter) opens a section
        TeachEduPointActivity points = (TeachEduPointActivity) driver.start(new Intent(AppDriver.app(), TeachEduPointActivity.class)
                .putExtra("ID", "CH21").putExtra("courseId", "B1"));
        driver.run(Duration.ofSeconds(3));
        assertEquals("第一节 高血压", ((TextView) points.findViewById(R.id.another_main_head_center)).getText().toString());
        RecyclerView rows = points.findViewById(R.id.rv_teach_point);
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("高血压诊断"));
        assertTrue(shown.contains("内科学模拟试卷（一）"));

        // Row 1 carries point E2. Its name opens the detail page with that id and title, and its
        // play icon opens the micro-course W2.
        click(row(rows, 1).findViewById(R.id.item_ac_teach_edu_point_name_tv));
        TeachEduPointDetailActivity detail = driver.find(TeachEduPointDetailActivity.class);
        assertEquals("E2", detail.getIntent().getStringExtra("pointId"));
        assertEquals("高血压诊断", detail.getIntent().getStringExtra("title"));

        click(row(rows, 1).findViewById(R.id.item_teach_edu_point_play_iv));
        MicrocoursePlayActivity player = driver.find(MicrocoursePlayActivity.class);
        assertEquals("E2", player.getIntent().getStringExtra("pointId"));
        assertEquals("W2", player.getIntent().getStringExtra("microcourseId"));

        // Row 2 is a paper. Opening it stores the result and the four questions of paper 9001 for
        // zhangsan in PaperLocalDataSource, which is checked straight after.
        click(row(rows, 2).findViewById(R.id.item_ac_teach_edu_point_name_tv));
        PaperQuestionsActivity paper = driver.find(PaperQuestionsActivity.class);
        assertEquals("9001", paper.getIntent().getStringExtra("PaperID"));
        assertNotNull(PaperLocalDataSource.getPaperResult("9001", "zhangsan"));
        assertEquals(4, PaperLocalDataSource.getPaperQuestions("9001", "zhangsan").size());
    }

    /** Signs in, opens the home tab and scans what the camera reads, camera allowed. */
    private void scan(String code) throws Exception {
        NewMainActivity main = main("zhangsan", R.id.nav_home);
        // Camera permission is granted before the tap, so the scan button can go on to the capture
        // screen.
        AppDriver.allow("android.permission.CAMERA");
        CaptureActivity.cameraReads = code;
        click(main.findViewById(R.id.iv_home_scan));
    }

    /** Taps a resource row: the first tap downloads it, the second opens it; returns what was started. */
    private Intent openResource(RecyclerView rows, int position, String file) {
        row(rows, position).findViewById(R.id.item_other_res_content_rl).performClick();
        // Polls at most 100 times at 50 ms, about five seconds, and stops as soon as the file
        // exists. If the file never appears, the second tap still happens and the caller's asserts
        // fail instead.
        for (int i = 0; i < 100 && !new File(Constant.APP_DATA_PATH + "download/" + file).exists(); i++) {
            sleep(50); // the download runs on its own thread
        }
        // The extra pause and idle let the finished download reach the main thread and update the
        // row before it is tapped again.
        sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        row(rows, position).findViewById(R.id.item_other_res_content_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity returns the newest started intent and leaves it in the queue,
        // rather than removing it.
        return shadowOf(AppDriver.app()).peekNextStartedActivity();
    }

    @Test
    public void aScannedBookCodeListsItsResourcesThatDownloadAndOpenByType() throws Exception {
        // Only this test downloads files, so only this test reports external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        scan("http://study.example/qr?ID=RS1&type=1");
        OtherResourceActivity resources = driver.find(OtherResourceActivity.class);
        assertEquals("RS1", resources.getIntent().getStringExtra("ID"));
        RecyclerView rows = resources.findViewById(R.id.ac_other_res_rv);
        // The adapter counts two rows besides the four resources; in the refresh test, position 0
        // is the refresh row.
        assertEquals(4, rows.getAdapter().getItemCount() - 2);
        assertTrue(texts(rows).contains("心电图图谱"));

        // The same download folder serves every type. A video opens ScanPointPlayActivity, an
        // image opens CheckImgActivity with its title, and a document becomes an outside
        // ACTION_VIEW intent.
        Intent video = openResource(rows, 1, "R11.mp4");
        assertEquals(ScanPointPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Constant.APP_DATA_PATH + "download/R11.mp4", video.getStringExtra("path"));
        driver.run(Duration.ofSeconds(1));
        assertTrue(driver.current() instanceof ScanPointPlayActivity);

        Intent image = openResource(rows, 2, "R12.png");
        driver.run(Duration.ofSeconds(1));
        assertEquals("心电图图谱", driver.find(CheckImgActivity.class).getIntent().getStringExtra("title"));
        assertEquals(Constant.APP_DATA_PATH + "download/R12.png", image.getStringExtra("path"));

        Intent document = openResource(rows, 3, "R13.pdf");
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        // The document leaves the app as a content URI under the fileProvider authority, not as a
        // plain file path.
        assertEquals("content://com.fenvoza.ipmph.app.fileProvider/ipmph/download/R13.pdf", document.getDataString());
    }

    @Test
    public void aScannedResourceListWhoseRefreshFailsClosesItsRefreshRow() throws Exception {
        scan("http://study.example/qr?ID=RS1&type=1");
        OtherResourceActivity resources = driver.find(OtherResourceActivity.class);
        LRecyclerView rows = resources.findViewById(R.id.ac_other_res_rv);
        // the network goes away: the stand-in stops and its port refuses connections
        int port = server.port();
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        rows.refresh();
        driver.run(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed refresh, the refresh row at position 0 is collapsed to zero height
        // instead of staying open.
        assertEquals(0, row(rows, 0).getLayoutParams().height);
    }

    @Test
    public void aScannedPcLoginCodeOpensTheAuthorisation() throws Exception {
        scan("http://study.example/qrcodelogin?qr=PCQR0001");
        assertEquals("PCQR0001", driver.find(PcLoginActivity.class).getIntent().getStringExtra("qr"));
        // The authorisation screen reports the scan to the server. After one second, code PCQR0001
        // is recorded there as SCANNED.
        driver.run(Duration.ofSeconds(1));
        assertEquals(BackendStore.QrLogin.SCANNED, server.store().qrCodes.get("PCQR0001").status);
    }
}
