package com.fenvoza.ipmph.app.login;

import android.app.Activity;
import android.widget.EditText;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.module.login.ui.BindingPhoneActivity;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.login.ui.VertifyInfoActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Password login, SMS login with the identity check, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginAreaTest {

    /**
     * Returns the login screen even if the click led elsewhere, so tests can check whether it
     * finished.
     */
    private Activity passwordLogin(String user, String password) {
        Activity screen = open(LoginActivity.class);
        type(screen, R.id.username, user);
        type(screen, R.id.password, password);
        click(screen, R.id.login_online_btn);
        return screen;
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheMainScreen() {
        passwordLogin("zhangsan", "abc123");
        assertNotNull(until(NewMainActivity.class));
        String token = Config.getValue(AppDriver.app(), "token");
        assertEquals("zhangsan", store.userForToken(token).userName);
        assertTrue(Config.getValue(AppDriver.app(), "userinfo").contains("\"examType\":\"linchuang\""));
        assertEquals("zhangsan", IpmphApp.getInstance().getUser_2().getUserName());
        assertTrue(IpmphApp.getInstance().isLogin());
    }

    @Test
    public void usersWithoutMobileOrExamTypeAreRoutedToCompleteThem() {
        // lisi is sent to BindingPhoneActivity and wangwu to NewExamTypeActivity, the screens for
        // a missing mobile and for a missing exam type.
        passwordLogin("lisi", "abc123");
        assertNotNull(until(BindingPhoneActivity.class));
        passwordLogin("wangwu", "abc123");
        assertNotNull(until(NewExamTypeActivity.class));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyFieldsAreRefused() {
        Activity screen = passwordLogin("zhangsan", "wrong1");
        // The wrong-password toast comes from the server reply, so the app has to run for that
        // reply to arrive.
        driver.run(Duration.ofSeconds(1));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // An empty password is refused on the device; no token in the store confirms that no login
        // succeeded afterwards either.
        passwordLogin("zhangsan", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(store.tokens.isEmpty());
    }

    @Test
    public void storedSessionLogsInAtOnce() {
        login("zhangsan");
        // With this flag set to "Y" and a stored session, LoginActivity finishes itself at once.
        Config.setValue(AppDriver.app(), Constant.NOT_SCAN_PRIVACY, "Y");
        Activity screen = open(LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertNotNull(until(NewMainActivity.class));
    }

    private Activity requestSmsCode(String phone) {
        // Reuses a login screen that is already current, so a second request happens on the same
        // screen as the first.
        Activity screen = driver.current() instanceof LoginActivity ? driver.current() : open(LoginActivity.class);
        click(screen, R.id.phoneLoginTv);
        type(screen, R.id.phoneNum, phone);
        // Keeps the previously sent code object and waits until the store holds a different one,
        // so the wait also works when this phone already had a code.
        BackendStore.SmsCode sent = sentCode(phone);
        click(screen, R.id.msgCodeTv);
        passCaptcha();
        driver.runUntil(Duration.ofSeconds(10), () -> sentCode(phone) != sent);
        // The extra second lets the reply to the send request reach the screen.
        driver.run(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void smsLoginWithTheCodeSentToThePhone() {
        Activity screen = requestSmsCode("13800000001");
        type(screen, R.id.codeTv, smsCode("13800000001"));
        click(screen, R.id.login_online_btn);
        assertNotNull(until(NewMainActivity.class));
        assertEquals("zhangsan", store.userForToken(Config.getValue(AppDriver.app(), "token")).userName);
    }

    @Test
    public void smsLoginOfAUserWhoMustVerifyAsksForThePassword() {
        Activity screen = requestSmsCode("13800000004");
        type(screen, R.id.codeTv, smsCode("13800000004"));
        click(screen, R.id.login_online_btn);
        VertifyInfoActivity verify = until(VertifyInfoActivity.class);
        ((EditText) verify.findViewById(R.id.et_pwd)).setText("abc123");
        click(verify, R.id.btn_complete);
        assertNotNull(until(NewMainActivity.class));
        assertEquals("zhaoliu", store.userForToken(Config.getValue(AppDriver.app(), "token")).userName);
    }

    @Test
    public void wrongOrReplacedSmsCodesAreRefused() {
        Activity screen = requestSmsCode("13800000001");
        String first = smsCode("13800000001");
        // Picks a six-digit code that is certain to differ from the sent one, for example "111111"
        // when the sent code is "000000".
        type(screen, R.id.codeTv, first.equals("000000") ? "111111" : "000000");
        click(screen, R.id.login_online_btn);
        driver.run(Duration.ofSeconds(1));
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // a new code replaces the first one, which no longer logs in
        requestSmsCode("13800000001");
        type(screen, R.id.codeTv, first);
        // Clears the first refusal so the next assertion sees a new toast rather than the old one.
        ShadowToast.reset();
        click(screen, R.id.login_online_btn);
        driver.run(Duration.ofSeconds(1));
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // Neither attempt produced a session.
        assertTrue(store.tokens.isEmpty());
    }
}
