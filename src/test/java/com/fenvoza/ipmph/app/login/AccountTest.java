package com.fenvoza.ipmph.app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.login.ui.PcLoginActivity;
import com.fenvoza.ipmph.app.module.login.ui.RegisterActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Registration, PC login by QR, exam type, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends LoginAreaTest {

    @Test
    public void registeredAccountIsPrefilledOnTheLoginScreenAndLogsIn() {
        click(open(LoginActivity.class), R.id.btn_layout_login_regedit);
        RegisterActivity register = until(RegisterActivity.class);
        type(register, R.id.et_register_phone, "13900000005");
        click(register, R.id.txt_get_code);
        passCaptcha();
        driver.run(Duration.ofSeconds(1));
        type(register, R.id.et_code, smsCode("13900000005"));
        type(register, R.id.et_register_password, "pass123");
        click(register, R.id.btn_register_complete);
        driver.run(Duration.ofSeconds(1));
        // A finishing register screen plus the stored password together show that the server
        // accepted the registration.
        assertTrue(register.isFinishing());
        assertEquals("pass123", store.findByMobile("13900000005").password);
        // back on the login screen, which fills in the new account
        Activity login = open(LoginActivity.class);
        assertEquals("13900000005", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("pass123", ((EditText) login.findViewById(R.id.password)).getText().toString());
        click(login, R.id.login_online_btn);
        // until waits up to ten seconds and returns null if the screen never became current, which
        // is what assertNotNull catches.
        assertNotNull(until(NewExamTypeActivity.class));
    }

    @Test
    public void scannedPcLoginIsAuthorized() {
        login("zhangsan");
        Activity screen = driver.start(new Intent(AppDriver.app(), PcLoginActivity.class).putExtra("qr", "PCQR0001"));
        driver.run(Duration.ofSeconds(1));
        assertEquals(BackendStore.QrLogin.SCANNED, store.qrCodes.get("PCQR0001").status);
        click(screen, R.id.ivBtn);
        driver.run(Duration.ofSeconds(1));
        assertEquals(BackendStore.QrLogin.AUTHORIZED, store.qrCodes.get("PCQR0001").status);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenExamTypeIsStoredAndTheMainScreenOpens() {
        login("wangwu");
        Activity screen = open(NewExamTypeActivity.class);
        driver.run(Duration.ofSeconds(1));
        RecyclerView groups = screen.findViewById(R.id.examTypeFather);
        // The adapter shows one row per exam type in the store.
        assertEquals(store.examTypes.size(), groups.getAdapter().getItemCount());
        ((View) findText(groups, "临床执业医师").getParent()).performClick();
        assertNotNull(until(NewMainActivity.class));
        assertEquals("linchuang", store.findUser("wangwu").examType);
        assertTrue(Config.getValue(AppDriver.app(), "userinfo").contains("\"examTypeName\":\"临床执业医师\""));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        login("zhangsan");
        store.tokens.clear();
        Activity screen = open(NewExamTypeActivity.class);
        driver.run(Duration.ofSeconds(1));
        // choosing an exam type needs the session, which the server no longer knows
        ((View) findText(screen.findViewById(R.id.examTypeFather), "口腔执业医师").getParent()).performClick();
        driver.run(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's right-hand button is the one that leads back to login.
        dialog.findViewById(R.id.one_word_two_button_btright).performClick();
        assertNotNull(until(LoginActivity.class));
        assertTrue(screen.isFinishing());
        // the screens' "loginout" handler: token cleared, back to login
        Activity login = driver.current();
        // The handler is called directly on the freshly opened login screen; 300 ms is enough for
        // it to clear the token and start a new LoginActivity.
        ReLoginUtils.init(login).showReLoginDialog("登录已过期，请重新登录", null, 102);
        driver.run(Duration.ofMillis(300));
        assertEquals("", Config.getValue(AppDriver.app(), "token"));
        assertTrue(login.isFinishing());
        // A new LoginActivity instance has replaced the one the handler finished.
        assertTrue(driver.current() instanceof LoginActivity && driver.current() != login);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null. contentEquals compares against the CharSequence, so styled text
     * matches without calling toString.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
