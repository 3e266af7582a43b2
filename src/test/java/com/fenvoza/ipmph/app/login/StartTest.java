/*
 * Starts the app from its launcher entry through SplashActivity and follows the path to
 * LoginActivity. On a first run that path goes through the guide and then the ad. Once the guide
 * flag is set, it goes through the ad only, and the splash screen swaps the stored token. If the
 * ad has no image, the ad screen is skipped at once. Config's "hide_guide_2.0" flag chooses
 * between these paths, and the store's ad record controls the last one.
 */
package com.fenvoza.ipmph.app.login;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.login.ui.AdActivity;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.ui.GuideActivity;
import com.fenvoza.ipmph.app.ui.SplashActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start reaches the login screen from the launcher, through the real IpmphApp and manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends LoginAreaTest {

    @Test
    public void firstRunGoesThroughTheGuideToLogin() {
        // launch starts the launcher activity, which is SplashActivity.
        assertTrue(driver.launch() instanceof SplashActivity);
        GuideActivity guide = until(GuideActivity.class);
        assertNotNull(guide);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // Moves to the last guide page, where the start button is used.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        click(guide, R.id.btn_guide_start);
        // Finishing the guide sets the flag that skips it on later runs.
        assertTrue(Config.getBooleanValue(AppDriver.app(), "hide_guide_2.0"));
        assertNotNull(until(AdActivity.class));
        assertNotNull(until(LoginActivity.class));
    }

    @Test
    public void laterRunsShowTheAdThenLoginAndRefreshTheToken() {
        Config.setBooleanValue(AppDriver.app(), "hide_guide_2.0", true);
        // Keeps the session's token to compare with the one the splash screen stores.
        String old = login("zhangsan").token;
        driver.launch();
        AdActivity ad = until(AdActivity.class);
        // 500 ms lets the ad image load into the view while the ad is still showing.
        driver.run(Duration.ofMillis(500));
        assertNotNull(((ImageView) ad.findViewById(R.id.ivAds)).getDrawable());
        assertFalse(ad.isFinishing());
        assertNotNull(until(LoginActivity.class));
        // find returns null because GuideActivity was never started.
        assertNull(driver.find(GuideActivity.class));
        // the splash screen swapped the stored token for a new one of the same user
        String token = Config.getValue(AppDriver.app(), "token");
        assertNotEquals(old, token);
        assertEquals("zhangsan", store.userForToken(token).userName);
    }

    @Test
    public void anAdWithoutImageGoesStraightToLogin() {
        Config.setBooleanValue(AppDriver.app(), "hide_guide_2.0", true);
        // An empty image path makes the ad screen finish itself straight away.
        store.ad.imgPath = "";
        driver.launch();
        driver.run(Duration.ofSeconds(1));
        assertTrue(driver.current() instanceof LoginActivity);
        assertTrue(driver.find(AdActivity.class).isFinishing());
    }
}
