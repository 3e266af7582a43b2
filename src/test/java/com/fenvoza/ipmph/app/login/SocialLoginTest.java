package com.fenvoza.ipmph.app.login;

import android.app.Activity;
import android.content.Intent;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.login.ui.BindingActivity;
import com.fenvoza.ipmph.app.module.login.ui.BindingPhoneActivity;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.login.ui.VertifyInfoActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import start.AppDriver;
import stub.backend.BackendStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Social login and account binding, binding a mobile phone. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends LoginAreaTest {

    /**
     * Clears the WeChat user so the next test does not start already signed in to WeChat.
     */
    @After
    public void signOutOfWeChat() {
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
    }

    /** The WeChat app reports this user as signed in; the person taps WeChat on the login screen. */
    private void weChatLogin(String openid) {
        // The unionid is derived from the openid, for example "wx-openid-new" gives
        // "union-wx-openid-new".
        Map<String, String> user = new HashMap<>();
        user.put("openid", openid);
        user.put("unionid", "union-" + openid);
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, user);
        click(open(LoginActivity.class), R.id.social_login_webchat);
    }

    private String signedIn() {
        return store.userForToken(Config.getValue(AppDriver.app(), "token")).userName;
    }

    /** Gets a code for the phone on the bind-phone screen and binds with it. */
    private void bindPhone(Activity screen, String phone) {
        // Follows the same captcha and one-second wait as registration before reading the sent
        // code.
        type(screen, R.id.et_bind_phone, phone);
        click(screen, R.id.tv_bind_get_code);
        passCaptcha();
        driver.run(Duration.ofSeconds(1));
        type(screen, R.id.et_bind_code, smsCode(phone));
        click(screen, R.id.btn_bind_phone);
    }

    @Test
    public void weChatLoginOfABoundAccountOpensTheMainScreen() {
        // This openid is already linked to zhangsan in the store, so no binding step appears.
        weChatLogin("wx-openid-zhangsan");
        assertNotNull(until(NewMainActivity.class));
        assertEquals("zhangsan", signedIn());
    }

    @Test
    public void bindingAnExistingAccountLinksThePlatform() {
        // the login screen opens this screen when the server refuses the social login
        Activity screen = driver.start(new Intent(AppDriver.app(), BindingActivity.class)
                .putExtra("platFormcode", "QQ").putExtra("platUID", "qq-openid-1").putExtra("publicPlatUID", ""));
        type(screen, R.id.et_binding_username, "lisi");
        type(screen, R.id.et_binding_password, "abc123");
        click(screen, R.id.btn_binding);
        // lisi has no mobile yet
        assertNotNull(until(BindingPhoneActivity.class));
        // The store records a link as "platform:uid".
        assertTrue(store.findUser("lisi").social.contains("QQ:qq-openid-1"));
        assertEquals("lisi", signedIn());
    }

    @Test
    public void newWeChatUserRegistersWithANewPhone() {
        weChatLogin("wx-openid-new");
        BindingPhoneActivity screen = until(BindingPhoneActivity.class);
        bindPhone(screen, "13900000009");
        assertNotNull(until(NewExamTypeActivity.class));
        // The new account is found by its WeChat link, which the store records under the platform
        // name "Wechat".
        BackendStore.User user = store.findBySocial("Wechat", "wx-openid-new");
        assertEquals("13900000009", user.mobile);
        assertEquals(user.userName, signedIn());
    }

    @Test
    public void newWeChatUserWithARegisteredPhoneConfirmsThatAccountsPassword() {
        weChatLogin("wx-openid-new");
        // 13800000001 is zhangsan's phone, so binding it leads to that account's password check
        // instead of creating a new user.
        bindPhone(until(BindingPhoneActivity.class), "13800000001");
        VertifyInfoActivity verify = until(VertifyInfoActivity.class);
        type(verify, R.id.et_pwd, "abc123");
        click(verify, R.id.btn_complete);
        assertNotNull(until(NewMainActivity.class));
        assertEquals("zhangsan", signedIn());
        assertTrue(store.findUser("zhangsan").social.contains("Wechat:wx-openid-new"));
    }

    @Test
    public void signedInUserWithoutMobileBindsOne() {
        login("lisi");
        // Starts signed in as lisi, who has no mobile, and opens the bind screen directly.
        bindPhone(open(BindingPhoneActivity.class), "13900000002");
        assertNotNull(until(NewMainActivity.class));
        assertEquals("13900000002", store.findUser("lisi").mobile);
        // The locally stored user info is also updated to hasMobile "Y".
        assertTrue(Config.getValue(AppDriver.app(), "userinfo").contains("\"hasMobile\":\"Y\""));
    }
}
