/*
 * The start command (README: mvn -Pstart test): starts the backend stand-in, launches the
 * launcher activity through the real IpmphApp under Robolectric, lets the app's timers run,
 * prints each screen it reaches and writes a PNG of each to target/screens/.
 */
package start;

import android.Manifest;
import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.ui.GuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import stub.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void start() {
        AppDriver driver = new AppDriver(new File("target/screens"));
        // Granted before launch, so the app's permission checks pass without a dialog.
        AppDriver.allow(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // first run: the guide, paged to its end and its start button tapped, then the ad and login
        driver.launch();
        driver.run(Duration.ofSeconds(2));
        GuideActivity guide = driver.find(GuideActivity.class);
        // The guide may not appear, for example when it has already been seen, and then find gives
        // null.
        if (guide != null) {
            ViewPager pages = guide.findViewById(R.id.vp_guide);
            // The last page's index is the page count minus one; four pages give index 3.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            driver.run(Duration.ofMillis(500));
            guide.findViewById(R.id.btn_guide_start).performClick();
        }
        // Eight virtual seconds for the ad's timer and the move to login.
        driver.run(Duration.ofSeconds(8));
        // a later start, once the guide has been seen: the ad, then login
        System.out.println("-- started again");
        // The same driver keeps counting, so screens from the second start get later numbers in
        // their PNG names.
        driver.launch();
        driver.run(Duration.ofSeconds(8));
        // Shoots each screen again in its final state, overwriting the PNG each one got when it
        // started.
        for (Activity screen : driver.screens) {
            driver.shoot(screen);
        }
    }
}
