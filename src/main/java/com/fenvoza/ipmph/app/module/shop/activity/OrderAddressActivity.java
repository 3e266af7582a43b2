/*
 * Edits a mailing address for an order and hands the result back by posting an OrderAddressEvent
 * on the Otto bus. initViews fills the fields from intent extras, then starts InitAreaTask on the
 * shared provinces list, and the region row stays unclickable while that task reports loading.
 * Tapping the region row opens a CityPickerDialog over the same list, which stores area ids in
 * province, city and country and the joined display names in cityAddressDetail. Tapping save
 * checks the fields in a fixed order, stops with a toast at the first failure, and on success
 * posts the event and closes.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog;
import com.mibeto.huichao.addresspickerlibrary.InitAreaTask;
import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.common.utils.VerificationUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.event.OrderAddressEvent;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;

public class OrderAddressActivity extends BaseActivity implements InitAreaTask.onLoadingAddressListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_address_username)
    EditText etAddressUsername;
    @BindView(R.id.iv_shop_order_detail_name_arrow)
    ImageView ivShopOrderDetailNameArrow;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.et_address_detail_address)
    EditText etAddressDetailAddress;
    @BindView(R.id.et_address_postal_code)
    EditText etAddressPostalCode;
    @BindView(R.id.et_address_phone_number)
    EditText etAddressPhoneNumber;
    @BindView(R.id.et_address_tel_number)
    EditText etAddressTelNumber;
    @BindView(R.id.tv_address_save)
    TextView tvAddressSave;
    @BindView(R.id.rl_address_detail_address)
    RelativeLayout rlAddressDetailAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.module_shop_order_detail_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitleText("邮寄地址");
        // initData runs before the listeners are attached, so filling the fields from the extras
        // does not go through the background-colour watchers.
        initData();
        setListener();
        setTextChange();
        //初始化省份信息地址
        if (provinces == null)
            provinces = new ArrayList<>();
        // The same list object is later handed to CityPickerDialog, so the picker offers whatever
        // provinces the task has put into it.
        InitAreaTask task = new InitAreaTask(this, provinces);
        task.execute(0);
        task.setOnLoadingAddressListener(this);
    }

    String studentName;//配送学生姓名
    String addr;//详细地址
    String zipCode;//邮编
    String mobille;//手机
    /**
     * The empty default is replaced in initData by the "tel" extra, which is null when absent.
     */
    String tel = "";//固话
    /**
     * Display text of the picked region, holding three names joined by two spaces; province, city
     * and country hold area ids, not names.
     */
    String cityAddressDetail;
    String province;
    String city;
    String country;

    /**
     * Copies every extra into its field and its widget; an absent extra leaves the field null and
     * the EditText empty.
     */
    private void initData() {
        studentName = getIntent().getStringExtra("studentName");
        addr = getIntent().getStringExtra("addr");
        zipCode = getIntent().getStringExtra("zipCode");
        mobille = getIntent().getStringExtra("mobille");
        tel = getIntent().getStringExtra("tel");
        cityAddressDetail = getIntent().getStringExtra("cityAddressDetail");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        country = getIntent().getStringExtra("country");

        etAddressUsername.setText(studentName);
        etAddressDetailAddress.setText(addr);
        etAddressPhoneNumber.setText(mobille);
        etAddressPostalCode.setText(zipCode);
        etAddressTelNumber.setText(tel);
        // When there is no region text the label is cleared explicitly.
        if (StringUtil.isNotNull(cityAddressDetail)) {
            tvAddressDetail.setText(cityAddressDetail);
        } else {
            tvAddressDetail.setText("");
        }
    }

    /**
     * Called by InitAreaTask once loading ends, so the picker can only open after the province
     * list is filled.
     */
    @Override
    public void onLoadFinished() {
        rlAddressDetailAddress.setClickable(true);
    }

    @Override
    public void onLoading() {
        rlAddressDetailAddress.setClickable(false);
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Both the save button and the region row route here, told apart by view id.
     */
    @OnClick({R.id.tv_address_save, R.id.rl_address_detail_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_save:
                studentName = etAddressUsername.getText().toString().trim();
                addr = etAddressDetailAddress.getText().toString().trim();
                zipCode = etAddressPostalCode.getText().toString().trim();
                mobille = etAddressPhoneNumber.getText().toString().trim();
                // Unlike the other four inputs, the phone text is taken untrimmed.
                tel = etAddressTelNumber.getText().toString();
                //验证邮寄地址的相关情况，回调传值
                if (StringUtil.isEmpty(studentName)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_name));
                    return;
                }
                if (StringUtil.isEmpty(province)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_province));
                    return;
                }
                if (StringUtil.isEmpty(city)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_city));
                    return;
                }
                if (StringUtil.isEmpty(country)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_country));
                    return;
                }
                if (StringUtil.isEmpty(addr)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_add));
                    return;
                }
                if (StringUtil.isEmpty(zipCode)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_zipcode));
                    return;
                }
                if (!VerificationUtil.isPostCode(zipCode)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_postcode_wrong));
                    return;
                }
                if (StringUtil.isEmpty(mobille)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_mobile));
                    return;
                }
                if (!VerificationUtil.isMobileNO(mobille)) {
                    ToastUtil.show(this, getResources().getString(R.string.student_mobile_wrong));
                    return;
                }


                // The landline is optional. When it is filled it must pass isFixedPhone or a toast
                // is shown and nothing is posted; when it is empty, the event is posted at once.
                if (StringUtil.isNotNull(tel)) {
                    if(VerificationUtil.isFixedPhone(tel)){
                        // The event carries the three area ids together with the display text, and
                        // the screen finishes after posting.
                        OttoBus.getInstance().myPost(new OrderAddressEvent(studentName,province,city,country,addr,zipCode,mobille,tel,cityAddressDetail));
                        finish();
                    }else{
                        ToastUtil.show(this, getResources().getString(R.string.student_tel_wrong));
                    }
                }else{
                    OttoBus.getInstance().myPost(new OrderAddressEvent(studentName,province,city,country,addr,zipCode,mobille,tel,cityAddressDetail));
                    finish();
                }
                break;
            case R.id.rl_address_detail_address:
                showAddress();
                break;
        }
    }

    /**
     * Created in initViews if null and shared between InitAreaTask and the picker dialog.
     */
    private ArrayList<Province> provinces;//地址列表
    /**
     * Area names from the picker, used only to build cityAddressDetail.
     */
    String provinceValue, cityValue, countryValue;

    /**
     * 用于编辑内容改变时，背景变为白色，增加用户体验;
     */
    private void setTextChange() {
        etAddressUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etAddressUsername.setBackgroundResource(R.drawable.address_gray_bg);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etAddressUsername.setBackgroundResource(R.drawable.address_white_bg);

            }

            @Override
            public void afterTextChanged(Editable s) {
                etAddressUsername.setBackgroundResource(R.drawable.address_white_bg);
            }
        });
        etAddressDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etAddressDetailAddress.setBackgroundResource(R.drawable.address_gray_bg);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etAddressDetailAddress.setBackgroundResource(R.drawable.address_white_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
                etAddressDetailAddress.setBackgroundResource(R.drawable.address_white_bg);
            }
        });
        etAddressPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etAddressPostalCode.setBackgroundResource(R.drawable.address_gray_bg);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etAddressPostalCode.setBackgroundResource(R.drawable.address_white_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
                etAddressPostalCode.setBackgroundResource(R.drawable.address_white_bg);
            }
        });
        etAddressPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etAddressPhoneNumber.setBackgroundResource(R.drawable.address_gray_bg);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etAddressPhoneNumber.setBackgroundResource(R.drawable.address_white_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
                etAddressPhoneNumber.setBackgroundResource(R.drawable.address_white_bg);
            }
        });
        etAddressTelNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etAddressTelNumber.setBackgroundResource(R.drawable.address_gray_bg);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etAddressTelNumber.setBackgroundResource(R.drawable.address_white_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
                etAddressTelNumber.setBackgroundResource(R.drawable.address_white_bg);
            }
        });
    }

    /**
     * Opens the region picker over provinces with the next three constructor arguments null, and
     * applies the choice once picked.
     */
    private void showAddress() {
        //弹出省份信息对话框
        CityPickerDialog dialog = new CityPickerDialog(this, provinces, null, null, null,
                new CityPickerDialog.onCityPickedListener() {
                    @Override
                    public void onPicked(Province selectProvince, City selectCity, County selectCounty) {
                    /*selectProvince:选择的省份信息
                      selectCity:选择的城市信息
                      selectCounty:选择的地区信息
                    */
                        if (selectProvince != null) {
                            provinceValue = selectProvince.getAreaName();
                            province = selectProvince.getAreaId();

                            // With a province but no city, only the province id and name change,
                            // while city, county and the label text keep their earlier values.
                            if (selectCity != null) {
                                cityValue = selectCity.getAreaName();
                                city = selectCity.getAreaId();

                                // A full three-level pick stores each level's id and name, giving
                                // a label such as "P  C  D".
                                if (selectCounty != null && selectCounty.getAreaName() != null) {
                                    countryValue = selectCounty.getAreaName();
                                    country = selectCounty.getAreaId();
                                    cityAddressDetail = provinceValue + "  " + cityValue + "  " + countryValue;
                                } else {
                                    provinceValue = selectProvince.getAreaName();
                                    province = selectProvince.getAreaId();
                                    cityValue = selectProvince.getAreaName();
                                    city = selectProvince.getAreaId();
                                    countryValue = selectCity.getAreaName();
                                    country = selectCity.getAreaId();
                                    cityAddressDetail = provinceValue + "  " + cityValue + "  " + countryValue;
                                }
                            }
                        }
                        // The label is refreshed on every pick, even when nothing changed.
                        tvAddressDetail.setText(cityAddressDetail);
                    }
                });
        dialog.show();


    }
}
