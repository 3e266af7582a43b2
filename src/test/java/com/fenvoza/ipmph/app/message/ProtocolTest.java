/*
 * Covers signing a service protocol, and the three places that send a user with an unsigned class
 * to the protocol list. Each test gets a fresh BackendStandIn and AppDriver; openAsZhaoliu signs
 * in and opens the main screen. protocol looks up the signed state and address that the backend
 * store keeps for each user and class. The signing test fills the form, picks a province and a
 * district from PopupWindows through pick, confirms with the title-bar action in sign, and then
 * reopens the protocol to see the stored values read-only. The gate test taps each unsigned entry
 * and hands the dialog that opens to goSign.
 */
package com.fenvoza.ipmph.app.message;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.main.ui.activity.ClassListActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolDetailActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.ProtocolArea;

import static com.fenvoza.ipmph.app.Screens.openMain;
import static com.fenvoza.ipmph.app.Screens.row;
import static com.fenvoza.ipmph.app.Screens.shopCard;
import static com.fenvoza.ipmph.app.Screens.started;
import static com.fenvoza.ipmph.app.Screens.text;
import static com.fenvoza.ipmph.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The protocol list and signing with an address; the unsigned-protocol gates of the course cards, the course tree and the class list lead there. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    /**
     * Holds the protocols that the test reads back through protocol().
     */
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

    /** zhaoliu signed in, looking at the linchuang courses, past the privacy notice; the main screen open. */
    private NewMainActivity openAsZhaoliu() throws Exception {
        // Only the exam type and news link are set here. The other details prefilled on the form,
        // such as the name and phone number, come from the backend record for this user.
        NewMainActivity main = openMain(driver, server, "zhaoliu", info -> {
            info.setExamType("linchuang");
            info.setNewsLink("lczyys");
        });
        return main;
    }

    /**
     * Scans every stored protocol for this user and class and returns the first match. If none
     * matches, the test fails with the class id as the message.
     */
    private ProtocolArea.Protocol protocol(int classID) {
        for (ProtocolArea.Protocol p : server.store().protocols) {
            if (p.user.equals("zhaoliu") && p.classID == classID) {
                return p;
            }
        }
        throw new AssertionError(classID);
    }

    /** The item the address popup that is open lists, then picks the one at the position. */
    private static List<String> pick(int position) {
        // Takes the most recently shown popup, so it must be called right after the tap that
        // opened it.
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // a first layout pass over the whole screen, as showing the popup on a phone does
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(popup.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY));
        content.layout(0, 0, popup.getWidth(), popup.getHeight());
        ListView list = popup.getContentView().findViewById(R.id.rv_protocol_detail_address);
        List<String> shown = new ArrayList<>();
        // Builds a fresh row view for every adapter position rather than reading the attached
        // children, so items outside the visible area are collected too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        // The item click passes no view and id 0; only the position matters to the listener, as
        // the chosen province and district below show.
        list.performItemClick(null, position, 0);
        // Lets the selection's posted form updates run before the caller reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static void sign(ProtocolDetailActivity detail) {
        ViewGroup titleBar = detail.findViewById(R.id.title_bar);
        // The sign action is the third child of the title bar; this index must change if the bar's
        // layout does.
        titleBar.getChildAt(2).performClick();
    }

    @Test
    public void aProtocolIsSignedWithAnAddressChosenInTheDistrictPopupAndThenShowsSigned() throws Exception {
        NewMainActivity main = openAsZhaoliu();
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_personal);
        driver.run(Duration.ofSeconds(1));
        main.findViewById(R.id.protocalTv).performClick();
        driver.run(Duration.ofSeconds(3));
        ProtocolListActivity list = driver.find(ProtocolListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_protocol_list);
        assertEquals(2, rows.getAdapter().getItemCount() - 2); // LRecyclerView's header and footer rows
        // The date cell keeps a trailing space, so the expected text includes it.
        assertEquals(Arrays.asList("单位培训班学员服务协议", "2026-10-10 "), texts(row(rows, 1)));
        assertEquals(Arrays.asList("口腔执业医师面授班服务协议", "2026-08-01 "), texts(row(rows, 2)));

        // The first data row opens protocol 202, which is still unsigned, as the extras confirm.
        row(rows, 1).performClick();
        driver.run(Duration.ofSeconds(3));
        ProtocolDetailActivity detail = driver.find(ProtocolDetailActivity.class);
        assertEquals("202", detail.getIntent().getStringExtra("protocolID"));
        assertEquals("N", detail.getIntent().getStringExtra("isSigned"));
        assertTrue(texts(detail).contains("单位培训班学员服务协议"));
        // Name, phone, province and district arrive already filled from the user's record; only
        // the id card and street address are typed in.
        assertEquals("赵六", text(detail, R.id.et_protocol_detail_a_name));
        assertEquals("13800000004", text(detail, R.id.et_protocol_detail_phonenubmer));
        assertEquals("北京市", text(detail, R.id.tv_protocol_detail_province));
        assertEquals("东城区", text(detail, R.id.tv_protocol_detail_district));

        ((EditText) detail.findViewById(R.id.et_protocol_detail_idcard)).setText("110101199505051234");
        sign(detail);
        // Without a street address, signing stops at a toast. The run and the check that follow
        // prove that no request changed the stored protocol.
        assertEquals("请输入您的街道地址！", ShadowToast.getTextOfLatestToast());
        driver.run(Duration.ofSeconds(1));
        assertEquals("N", protocol(202).isSigned);

        ((EditText) detail.findViewById(R.id.et_protocol_detail_streetAddr)).setText("和平路5号");
        detail.findViewById(R.id.rl_protocol_detail_province).performClick();
        // Choosing 广东省 at position 1 also fills the city with that province's first city, before
        // any district is chosen.
        assertEquals(Arrays.asList("北京市", "广东省", "江苏省"), pick(1));
        assertEquals("广州市", text(detail, R.id.tv_protocol_detail_city));
        detail.findViewById(R.id.rl_protocol_detail_district).performClick();
        // The district popup lists only the districts of the newly set city, so position 1 is 天河区.
        assertEquals(Arrays.asList("越秀区", "天河区"), pick(1));
        assertEquals("广东省", text(detail, R.id.tv_protocol_detail_province));
        assertEquals("天河区", text(detail, R.id.tv_protocol_detail_district));
        sign(detail);
        driver.run(Duration.ofSeconds(3));
        ProtocolArea.Protocol signed = protocol(202);
        assertEquals("Y", signed.isSigned);
        // The store keeps region codes, not the names shown on the form, next to the typed fields,
        // in the order name, id card, street, province, city, district.
        assertEquals(Arrays.asList("赵六", "110101199505051234", "和平路5号", "440000", "440100", "440106"),
                Arrays.asList(signed.realName, signed.IDCardNo, signed.address, signed.province, signed.city, signed.district));
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        // A successful sign closes the detail screen, and that is what makes the list reload.
        assertTrue(detail.isFinishing());

        // the list reloads; the protocol opens read-only with what was signed
        row(rows, 1).performClick();
        driver.run(Duration.ofSeconds(3));
        ProtocolDetailActivity again = driver.find(ProtocolDetailActivity.class);
        assertEquals("Y", again.getIntent().getStringExtra("isSigned"));
        assertEquals("天河区", text(again, R.id.tv_protocol_detail_district));
        assertEquals("和平路5号", text(again, R.id.et_protocol_detail_streetAddr));
        // A signed protocol opens with its fields disabled.
        assertFalse(again.findViewById(R.id.et_protocol_detail_streetAddr).isEnabled());
    }

    /** Taps "去签署" in the sign dialog that the tap opened and checks that it leads to the protocol list. */
    private void goSign(android.app.Activity from) {
        // Reads the latest dialog, so it must follow directly on the tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前班级您尚未签署协议，请到我的协议页面进行签署！"));
        // The button with this id is the one that leads to the protocol list, as the
        // started-activity check below proves.
        dialog.findViewById(R.id.tv_settings_quit_cancel).performClick();
        // started gives the class name of the activity the screen started. The regex drops
        // everything up to the last dot, so only the simple name is compared.
        assertEquals("ProtocolListActivity", started(from).replaceAll(".*\\.", ""));
        // Draining the looper lets the dialog finish closing before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unsignedClassesOfTheSchoolTabClassListAndShopTabLeadToTheProtocols() throws Exception {
        NewMainActivity main = openAsZhaoliu();
        // the school tab (an organisation user starts there): the class of the course tree
        RecyclerView tree = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_home);
        // Only the row's first text is compared, since the row holds more than the class name.
        assertEquals(Arrays.asList("单位培训班"), texts(row(tree, 0)).subList(0, 1));
        row(tree, 0).performClick();
        goSign(main);

        // the class list
        main.findViewById(R.id.icClassService).performClick();
        driver.run(Duration.ofSeconds(3));
        ClassListActivity classes = driver.find(ClassListActivity.class);
        RecyclerView classRows = classes.findViewById(R.id.rv_class);
        // In the class list, row 1 is the first class after the header.
        assertTrue(texts(row(classRows, 1)).contains("单位培训班"));
        row(classRows, 1).performClick();
        goSign(classes);

        // the shop tab's card of the class
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(R.id.nav_shop);
        driver.run(Duration.ofSeconds(3));
        // shopCard finds the shop tab's card with this course title; tapping its course area
        // reaches the same gate.
        shopCard(driver, main, "临床冲刺直播课").findViewById(R.id.rel_lv_home_child_recommend_course).performClick();
        goSign(main);
    }
}
