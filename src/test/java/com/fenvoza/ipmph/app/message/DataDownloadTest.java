package com.fenvoza.ipmph.app.message;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.common.utils.FileUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.module.main.ui.activity.DataDownLoadActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.CardArea;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study materials from the home "资料下载": a file downloads from the stand-in into the data folder and opens outside the app. */
@RunWith(RobolectricTestRunner.class)
public class DataDownloadTest {
    private BackendStandIn server;
    private AppDriver driver;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(new File("target/screens/message"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    @Test
    public void aMaterialDownloadsIntoTheDataFolderAndOpensInAViewer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage in
        // openMain signs zhangsan in and opens the main screen, with the callback setting newsLink
        // in the user info.
        NewMainActivity main = openMain(driver, server, "zhangsan", info -> info.setNewsLink("lczyys"));
        main.findViewById(R.id.downloadProfile).performClick();
        // Three seconds let the materials list load.
        driver.run(Duration.ofSeconds(3));
        DataDownLoadActivity screen = driver.find(DataDownLoadActivity.class);
        RecyclerView list = screen.findViewById(R.id.profileRv);
        assertEquals(2, list.getAdapter().getItemCount() - 2); // LRecyclerView's header and footer rows
        // Row 1 is the first material, and texts gives its labels in view order.
        assertEquals(Arrays.asList("临床执业医师考试大纲", "资料大小:1.2M", "下载:120次", "点击\n下载"), texts(row(list, 1)));
        assertEquals("内科学重点笔记", texts(row(list, 2)).get(0));

        row(list, 1).performClick();
        // Up to 100 rounds, each sleeping 50 ms of real time and advancing the main looper by 100
        // ms, stop as soon as the screen has started an activity, which is the viewer.
        for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        File file = new File(Constant.APP_DATA_PATH + "fileRes/801.pdf");
        assertEquals("file data/801.pdf\n", FileUtil.readText(file.getPath()));
        // The first material's count goes from 120 to 121 once the download completes.
        assertEquals("121", server.area(CardArea.class).materials().get(0).downloadTimes);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // get, unlike the earlier peek, takes the started intent.
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The URI uses the app's FileProvider authority, with the file under the "ipmph" root at
        // fileRes/801.pdf.
        assertEquals("content://com.fenvoza.ipmph.app.fileProvider/ipmph/fileRes/801.pdf", viewer.getData().toString());
        // Afterwards the row shows "已下载" where it said "点击\n下载" before.
        assertTrue(texts(row(list, 1)).contains("已下载"));
    }
}
