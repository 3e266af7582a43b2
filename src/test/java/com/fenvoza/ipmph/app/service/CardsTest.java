/*
 * Robolectric tests, on the ServiceScreens base, for the card and coupon list, course activation
 * codes and book activation. Each test starts from the main screen on a given tab through main and
 * opens the screen from an entry there. Codes are typed through code(). The test then checks the
 * toast, the screen that opens and its intent extras, and the server's record of who activated a
 * code, which codeNamed and book look up.
 */
package com.fenvoza.ipmph.app.service;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.book.activity.BookActivateActivity;
import com.fenvoza.ipmph.app.module.coupon.activity.CouponDetailsActivity;
import com.fenvoza.ipmph.app.module.main.fragment.SchoolFragment;
import com.fenvoza.ipmph.app.module.main.ui.activity.ActivateCodeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.MyCardActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stub.backend.BookArea;
import stub.backend.CardArea;

import static com.fenvoza.ipmph.app.Screens.text;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cards and coupons, activation codes, book activation. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends ServiceScreens {

    @Test
    public void myCardsShowBothCouponKindsAndTheGiftCardAndACouponOpensItsGoods() throws Exception {
        click(main("zhangsan", R.id.nav_personal).findViewById(R.id.cardTv));
        MyCardActivity cards = driver.find(MyCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_card_list);
        // texts gathers the text of every row, so the checks find labels anywhere in the cards;
        // the first assertion prints them all when it fails.
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("满减券"));
        assertTrue(shown.contains("折扣券"));
        assertTrue(shown.contains("已失效"));
        assertTrue(shown.toString(), shown.contains("满300可用"));
        // The adapter counts two rows beyond the cards, so three cards give a count of five.
        assertEquals(3, list.getAdapter().getItemCount() - 2);

        // Tapping the coupon at position 1 opens its goods screen with the coupon's batch id and
        // coupon id as extras.
        click(list.getLayoutManager().findViewByPosition(1));
        CouponDetailsActivity goods = driver.find(CouponDetailsActivity.class);
        assertEquals("701", goods.getIntent().getStringExtra("batchid"));
        assertEquals("5001", goods.getIntent().getStringExtra("couponID"));
        List<String> products = texts(goods.findViewById(R.id.ac_coupon_details_rv));
        assertTrue(products.toString(), products.contains("临床执业医师全程班"));
        assertTrue(products.contains("临床冲刺直播课"));
    }

    private ActivateCodeActivity activationCodes() throws Exception {
        // Opens the course activation screen from the personal tab's code entry.
        click(main("zhangsan", R.id.nav_personal).findViewById(R.id.codeTv));
        return driver.find(ActivateCodeActivity.class);
    }

    /** Types the code and taps the given button. */
    private void code(android.app.Activity screen, String code, int button) {
        ((EditText) screen.findViewById(screen instanceof BookActivateActivity ? R.id.editText : R.id.et_course_activate_card_number)).setText(code);
        // The field is chosen by screen type, because the book screen's input is editText and the
        // course screen's is the card-number field; the text is set before the tap so the click
        // reads it.
        click(screen.findViewById(button));
    }

    @Test
    public void anActivationCodeShowsItsCourseThenActivatesItIntoTheSchoolTab() throws Exception {
        ActivateCodeActivity screen = activationCodes();
        // The search button only looks the code up: title, state, type and price are shown, and
        // nothing is activated until commit is pressed.
        code(screen, "JH20260001", R.id.iv_course_activate_search);
        assertEquals("外科学精讲", text(screen, R.id.tv_course_activate_title));
        assertEquals("未激活", text(screen, R.id.tv_course_activate_status));
        assertEquals("视频课程", text(screen, R.id.tv_course_activate_flag));
        assertEquals("¥ 199", text(screen, R.id.tv_course_activate_price));

        click(screen.findViewById(R.id.module_ac_activate_card_commit));
        assertTrue(ShadowToast.showedToast("激活成功"));
        assertEquals("zhangsan", codeNamed("JH20260001").activatedBy);
        // A successful activation records the user on the server, finishes this screen and returns
        // to the main screen with the school tab selected.
        assertTrue(screen.isFinishing());
        NewMainActivity main = driver.find(NewMainActivity.class);
        assertEquals(R.id.nav_school, ((BottomNavigationView) main.findViewById(R.id.navView)).getSelectedItemId());
        RecyclerView tree = null;
        // The school list is reached through the main screen's fragments; if no SchoolFragment is
        // attached, tree stays null and the measure below throws.
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SchoolFragment) {
                tree = tab.getView().findViewById(R.id.lv_home);
            }
        }
        // The list gets an exact 720 by 4000 size and is laid out so that RecyclerView creates its
        // row views, which texts reads; without this layout pass there would be no rows to read.
        tree.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 720, 4000);
        // The new course joins the school list, which now has three entries.
        assertEquals(3, tree.getAdapter().getItemCount());
        assertTrue(texts(tree).toString(), texts(tree).contains("外科学精讲"));
    }

    @Test
    public void emptyUsedUnknownAndExpiredCodesAreRefused() throws Exception {
        ActivateCodeActivity screen = activationCodes();
        // A code made only of spaces is refused with the prompt to enter a card number.
        code(screen, "  ", R.id.iv_course_activate_search);
        assertEquals("请输入激活卡号", ShadowToast.getTextOfLatestToast());
        code(screen, "JH20260002", R.id.iv_course_activate_search);
        assertEquals("该激活码已被使用", ShadowToast.getTextOfLatestToast());
        code(screen, "JH99999999", R.id.iv_course_activate_search);
        assertEquals("激活码不存在", ShadowToast.getTextOfLatestToast());
        code(screen, "JH20250009", R.id.iv_course_activate_search);
        assertEquals("已过可激活时间", ShadowToast.getTextOfLatestToast());
        // After a refused lookup the commit button is not clickable, and the expired code keeps no
        // activating user on the server.
        assertFalse(screen.findViewById(R.id.module_ac_activate_card_commit).isClickable());
        assertEquals(null, codeNamed("JH20250009").activatedBy);
    }

    private CardArea.Code codeNamed(String cardNo) {
        // Linear search by card number; returns null when none matches, and a caller reading a
        // field of the result then throws NullPointerException.
        for (CardArea.Code code : server.area(CardArea.class).codes()) {
            if (code.cardNo.equals(cardNo)) {
                return code;
            }
        }
        return null;
    }

    private BookArea.Card book(String cardNo) {
        // Same search over the book area's cards, with the same null result when nothing matches.
        for (BookArea.Card card : server.area(BookArea.class).cards) {
            if (card.cardNo.equals(cardNo)) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void aBookCodeIsActivatedWithTheDeviceIdAndJoinsTheHistory() throws Exception {
        // ANDROID_ID is set to a known value before the screen opens, so the device id sent with
        // the activation can be compared with the imei the server stored.
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        click(main("zhangsan", R.id.nav_home).findViewById(R.id.bookActivation));
        BookActivateActivity screen = driver.find(BookActivateActivity.class);
        RecyclerView history = screen.findViewById(R.id.rvBook);
        // Like the card list, the history adapter counts two rows beyond its books; one book is
        // there before activation.
        assertEquals(1, history.getAdapter().getItemCount() - 2);

        code(screen, "BOOK-0001", R.id.tvActivite);
        assertTrue(ShadowToast.showedToast("《临床执业医师资格考试习题集》激活成功"));
        assertEquals("zhangsan", book("BOOK-0001").activatedBy);
        assertEquals("a1b2c3d4", book("BOOK-0001").imei);
        // The history reloads after activation, so the test waits up to ten seconds for the second
        // book before reading rows.
        driver.runUntil(Duration.ofSeconds(10), () -> history.getAdapter().getItemCount() - 2 == 2);
        assertEquals(2, history.getAdapter().getItemCount() - 2);
        List<String> shown = texts(history);
        assertTrue(shown.toString(), shown.contains("临床执业医师资格考试习题集"));
        assertTrue(shown.contains("临床执业医师资格考试历年真题"));

        code(screen, "BOOK-0004", R.id.tvActivite);
        // This code was already used, so it is refused with a toast.
        assertEquals("该激活码已被使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBookFinishedOnTheWebOffersToOpenItsPage() throws Exception {
        click(main("zhangsan", R.id.nav_home).findViewById(R.id.bookActivation));
        BookActivateActivity screen = driver.find(BookActivateActivity.class);
        ((EditText) screen.findViewById(R.id.editText)).setText("BOOK-0003");
        click(screen.findViewById(R.id.tvActivite));
        // This code must be activated on the web, so instead of a toast the app asks in a dialog
        // whether to open the page.
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("该图书需在网页完成激活，是否前往？"));
        offer.findViewById(R.id.tv_settings_quit_ok).performClick();
        // Confirming starts an implicit ACTION_VIEW intent whose address carries the card number
        // as a query parameter, read straight from the started-intent queue.
        Intent browser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://study.example/book/activate?card=BOOK-0003", browser.getDataString());
    }
}
