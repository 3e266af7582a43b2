/*
 * Tests two address editors. The first is the gift-book address screen, where the region comes
 * from a wheel pop-up and the result is saved into the user's ShopArea wallet. The second is the
 * order address editor, which refuses bad fields with toasts and closes itself once they pass.
 * setUp signs zhangsan in before each test. tap waits one second after every click so that toasts,
 * dialogs and requests can land.
 */
package com.fenvoza.ipmph.app.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.SignIn;
import com.fenvoza.ipmph.app.module.book.activity.AddAddressActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderAddressActivity;
import com.fenvoza.ipmph.app.widget.wheel.WheelView;
import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import start.AppDriver;
import stub.backend.BackendStandIn;
import stub.backend.ShopArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mailing address: the gift-book address (AddAddressActivity + BottomAddressListPop) and the order address editor (CityPickerDialog). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private BackendStandIn server;
    private AppDriver driver;
    private ShopArea shop;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        // shop exposes the server's shop records, so tests can assert what a save actually stored.
        shop = server.area(ShopArea.class);
        driver = new AppDriver(new File("target/screens/shop"));
        login(server, "zhangsan");
    }

    static void login(BackendStandIn server, String userName) {
        SignIn.as(server, userName);
    }

    static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    private void tap(android.view.View view) {
        view.performClick();
        driver.run(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newAddressIsPickedFromTheDistrictTreeAndSaved() {
        AddAddressActivity add = (AddAddressActivity) driver.start(new Intent(AppDriver.app(), AddAddressActivity.class));
        driver.run(Duration.ofSeconds(2));
        ((EditText) add.findViewById(R.id.etName)).setText("张三");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.etDetail)).setText("天河路1号");
        // Name, phone and detail are filled in, but no region is set. The save is refused with a
        // toast, and nothing is stored: the wallet address stays null.
        tap(add.findViewById(R.id.llSave));
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shop.wallet("zhangsan").address);

        // The wheels are set by index on the pop-up: province 1 and district 1, with the city left
        // as it is. Confirming writes the joined region 广东省广州市天河区.
        tap(add.findViewById(R.id.llAddress));
        Dialog pop = ShadowDialog.getLatestDialog();
        ((WheelView) pop.findViewById(R.id.id_province)).setCurrentItem(1);
        ((WheelView) pop.findViewById(R.id.id_district)).setCurrentItem(1);
        tap(pop.findViewById(R.id.tv_confirm));
        assertEquals("广东省广州市天河区", text(add, R.id.tvAddress));

        tap(add.findViewById(R.id.llSave));
        // The extra two seconds let the save request finish before the wallet is read and the
        // screen's finishing state is checked.
        driver.run(Duration.ofSeconds(2));
        ShopArea.Address saved = shop.wallet("zhangsan").address;
        assertEquals("440106", saved.districtCode);
        assertEquals("天河路1号", saved.address);
        assertTrue(add.isFinishing());
    }

    @Test
    public void orderAddressEditorChecksTheFieldsAndReturnsThePickedRegion() {
        OrderAddressActivity screen = (OrderAddressActivity) driver.start(new Intent(AppDriver.app(), OrderAddressActivity.class)
                .putExtra("studentName", "张三"));
        driver.run(Duration.ofSeconds(2));
        // With every field empty, the first failing check is the province, so that toast is the
        // one shown.
        tap(screen.findViewById(R.id.tv_address_save));
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.rl_address_detail_address));
        CityPickerDialog picker = (CityPickerDialog) ShadowDialog.getLatestDialog();
        NumberPicker province = picker.findViewById(com.mibeto.huichao.addresspickerlibrary.R.id.provinceWheel);
        // Index 1 of the province wheel is checked only to prove the list loaded. Pressing done
        // without moving any wheel takes the first entries, which are joined with two spaces.
        assertEquals("上海市", province.getDisplayedValues()[1]);
        tap(picker.findViewById(com.mibeto.huichao.addresspickerlibrary.R.id.done));
        assertEquals("北京市  北京市  东城区", text(screen, R.id.tv_address_detail));

        ((EditText) screen.findViewById(R.id.et_address_detail_address)).setText("东长安街1号");
        ((EditText) screen.findViewById(R.id.et_address_postal_code)).setText("1000");
        ((EditText) screen.findViewById(R.id.et_address_phone_number)).setText("13800000001");
        // The postal code "1000" has four digits and is refused for its format. The six-digit
        // "100010" passes, and the screen finishes.
        tap(screen.findViewById(R.id.tv_address_save));
        assertEquals("邮政编码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_address_postal_code)).setText("100010");
        tap(screen.findViewById(R.id.tv_address_save));
        assertTrue(screen.isFinishing());
    }
}
