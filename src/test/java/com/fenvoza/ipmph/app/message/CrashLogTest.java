package com.fenvoza.ipmph.app.message;

import android.content.Intent;
import android.os.Looper;

import com.fenvoza.common.utils.FileUtil;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.MyCrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.security.Permission;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.HomeArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crash handler IpmphApp installs writes the log, uploads it with the user name and closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
    private BackendStandIn server;
    private AppDriver driver;
    /**
     * The security manager in place before the test, restored in tearDown.
     */
    private SecurityManager before;

    /** Keeps the handler's System.exit from ending the test JVM; everything else is allowed. */
    private static final class NoExit extends SecurityManager {
        /**
         * An empty check allows every permission.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing here makes System.exit end the handler's thread with an exception instead
            // of stopping the JVM.
            throw new SecurityException("exit " + status);
        }
    }

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        driver = new AppDriver(null);
        before = System.getSecurityManager();
    }

    @After
    public void tearDown() {
        // Restored first, then pending main-looper tasks run before the screens are closed and the
        // server stops.
        System.setSecurityManager(before);
        shadowOf(Looper.getMainLooper()).idle();
        driver.closeAll();
        server.stop();
    }

    @Test
    public void anUncaughtExceptionIsLoggedUploadedWithTheUserNameAndClosesTheApp() throws Exception {
        // The handler is already the process default, so the app installed it at startup.
        assertSame(MyCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        SignIn.as(server, "zhangsan");
        NewMainActivity main = (NewMainActivity) driver.start(new Intent(AppDriver.app(), NewMainActivity.class));
        // Installed only after the app is running, so only the crash path meets it.
        System.setSecurityManager(new NoExit());

        // A fresh thread has no handler of its own, so the exception goes to the default handler,
        // which runs on that thread; join waits for it.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("测试崩溃");
        });
        crashing.start();
        crashing.join();

        HomeArea home = server.area(HomeArea.class);
        // The upload happens in the background, so the test waits up to ten seconds for the server
        // to record it.
        assertTrue(driver.runUntil(Duration.ofSeconds(10), () -> !home.exceptionLogs.isEmpty()));
        assertEquals("zhangsan", home.exceptionLogs.get(0).userName);
        assertTrue(home.exceptionLogs.get(0).log.contains("java.lang.IllegalStateException: 测试崩溃"));
        assertTrue(main.isFinishing());
        // an upload the server took empties the local log
        String log = Constant.APP_DATA_PATH + "errorlog/log.txt";
        // After the server takes the upload the log is emptied, and the file itself is kept.
        assertTrue(driver.runUntil(Duration.ofSeconds(5), () -> FileUtil.readText(log).isEmpty()));
        assertTrue(new File(log).exists());
    }
}
