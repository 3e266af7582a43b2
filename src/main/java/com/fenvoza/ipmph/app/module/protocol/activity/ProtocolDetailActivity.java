/*
 * Shows one protocol's content and its signer details, and lets the user fill in personal data and
 * a province/city/district and sign it if it is not yet signed. initView reads the token and
 * intent extras, sets up the WebView and asks the presenter for the detail. It asks for the
 * district tree and shows a sign button only when isSigned is "N"; otherwise it locks the inputs.
 * The presenter answers through showProtocolDetail, showProtocolDistrict, showSignProtocol,
 * dataFailed and dataError. Those callbacks and the address popup all write the shared district
 * lists and keys, which the sign request then sends.
 */
package com.fenvoza.ipmph.app.module.protocol.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ProtocolDetailBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.protocol.presenter.ProtocolDetailContract;
import com.fenvoza.ipmph.app.module.protocol.presenter.ProtocolDetailPresenter;
import com.fenvoza.ipmph.app.module.protocol.view.ProtocolDetailPopupWindow;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Activity side of the protocol detail contract; it owns all form state, and the presenter only
 * makes requests and calls back here.
 */
public class ProtocolDetailActivity extends BaseMVPActivity<ProtocolDetailPresenter> implements ProtocolDetailContract.IProtocolDetailView {
    private static final String TAG = "ProtocolDetailActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_protocol_detail_username)
    EditText etProtocolDetailUsername;
    @BindView(R.id.et_protocol_detail_idcard)
    EditText etProtocolDetailIdcard;
    @BindView(R.id.et_protocol_detail_streetAddr)
    EditText etProtocolDetailStreetAddr;
    @BindView(R.id.et_protocol_detail_phonenubmer)
    EditText etProtocolDetailPhonenubmer;
    @BindView(R.id.tv_protocol_detail_sex)
    TextView tvProtocolDetailSex;
    @BindView(R.id.tv_protocol_detail_province)
    TextView tvProtocolDetailProvince;
    @BindView(R.id.iv_protocol_detail_province)
    ImageView ivProtocolDetailProvince;
    @BindView(R.id.rl_protocol_detail_province)
    RelativeLayout rlProtocolDetailProvince;
    @BindView(R.id.tv_protocol_detail_city)
    TextView tvProtocolDetailCity;
    @BindView(R.id.iv_protocol_detail_city)
    ImageView ivProtocolDetailCity;
    @BindView(R.id.rl_protocol_detail_city)
    RelativeLayout rlProtocolDetailCity;
    @BindView(R.id.tv_protocol_detail_district)
    TextView tvProtocolDetailDistrict;
    @BindView(R.id.iv_protocol_detail_district)
    ImageView ivProtocolDetailDistrict;
    @BindView(R.id.rl_protocol_detail_district)
    RelativeLayout rlProtocolDetailDistrict;
    @BindView(R.id.tv_protocol_detail_streetAddr)
    TextView tvProtocolDetailStreetAddr;
    @BindView(R.id.tv_protocol_detail_username)
    TextView tvProtocolDetailUsername;
    @BindView(R.id.tv_protocol_detail_idcard)
    TextView tvProtocolDetailIdcard;
    @BindView(R.id.tv_protocol_detail_phonenubmer)
    TextView tvProtocolDetailPhonenubmer;
    @BindView(R.id.tv_protocol_detail_address)
    TextView tvProtocolDetailAddress;
    @BindView(R.id.tv_protocol_detail_a_realname)
    TextView tvProtocolDetailARealname;
    @BindView(R.id.tv_protocol_detail_a_name)
    TextView tvProtocolDetailAName;
    @BindView(R.id.tv_protocol_detail_a_addtime)
    TextView tvProtocolDetailAAddtime;
    @BindView(R.id.tv_protocol_detail_b_realname)
    TextView tvProtocolDetailBRealname;
    @BindView(R.id.tv_protocol_detail_b_addtime)
    TextView tvProtocolDetailBAddtime;
    @BindView(R.id.wb_protocol_detail_content)
    WebView wbProtocolDetailContent;
    @BindView(R.id.et_protocol_detail_a_name)
    EditText etProtocolDetailAName;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.rg_protocol_detail_sex)
    RadioGroup rgProtocolDetailSex;
    /**
     * Created on the first address tap and reused for all three levels; each open replaces its
     * data and listeners.
     */
    private ProtocolDetailPopupWindow popupWindow;
    /**
     * Sent with both the detail and sign requests; rewritten after a re-login.
     */
    String token;
    String protocolID;
    /**
     * Only the exact value "N" makes the form editable; a missing extra (null) is handled like a
     * signed protocol.
     */
    String isSigned;

    /**
     * Holds "m" or "f"; written by the radio listener, by the loaded detail and again at submit
     * time.
     */
    String sex;
    String mobile;
    /**
     * provinceList is the whole tree; cityList holds the cities of the current province and
     * districtList the districts of the current city, and these feed the popups.
     */
    private List<ProtocolDistrictBean.DataBean> provinceList, cityList, districtList;
    /**
     * Display names chosen in the popup; only the popup's selection callback assigns them.
     */
    String provinceValue;
    String cityValue;
    String districtValue;
    /**
     * Keys sent on signing; set from the first entries when the tree loads, by name matching when
     * the detail loads, and by popup selection.
     */
    String provinceKey;
    String cityKey;
    String districtKey;
    /**
     * These four are read from the inputs only when the user submits.
     */
    String address;
    String IDCardNo;
    String realName;
    String signedDate;
    @Override
    protected ProtocolDetailPresenter createPresenter() {
        return new ProtocolDetailPresenter();
    }

    @Override
    public void initView() {
        // Read before either request, because both presenter calls take the token.
        token = Config.getStringValue(this, "token");
        protocolID = getIntent().getStringExtra("protocolID");
        isSigned = getIntent().getStringExtra("isSigned");
        // Settings are applied before the detail request so the content loads with them.
        initWebSettings();
        getProtocolDetailData();  //获取协议详情

        if("N".equals(isSigned)){
            getAllAddressData();  //获取全国省市县数据  如果未签署 自动加载首项 省 市 县的选择控件要设置默认值 否则不能提交
            titleBar.setRightText(this.getResources().getString(R.string.protocal_sign),"sign");
        }else{
            // Signed protocols never load the district tree, so the address rows stay
            // non-clickable and the popup cannot open.
            setWidgetEnabledFalse();
            titleBar.setRightText("");
        }
        setListener();
    }

    /**
     * 如果已签署 则相关控件不能再编辑
     */
    private void setWidgetEnabledFalse() {
        // Text fields and radios are disabled, and the three address rows are made non-clickable
        // so their click handler does not fire.
        etProtocolDetailUsername.setEnabled(false);
        etProtocolDetailIdcard.setEnabled(false);
        etProtocolDetailStreetAddr.setEnabled(false);
        etProtocolDetailPhonenubmer.setEnabled(false);
        etProtocolDetailAName.setEnabled(false);
        rlProtocolDetailCity.setClickable(false);
        rlProtocolDetailDistrict.setClickable(false);
        rlProtocolDetailProvince.setClickable(false);
        radioMale.setEnabled(false);
        radioFemale.setEnabled(false);

    }

    /**
     * 获取协议详情
     */
    private void getProtocolDetailData() {
        // The answer arrives in showProtocolDetail, or in dataFailed/dataError on failure.
        presenter.getProtocolDetail(token,protocolID);
    }
    /**
     * 获取全国省市县数据
     */
    private void getAllAddressData() {
        // The answer arrives in showProtocolDistrict.
        presenter.getProtocolDistrict();
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
                getSubmitData();  //提交已签署的协议
            }
        });
        rgProtocolDetailSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male button, the female one included, maps to "f".
                if (checkedId == R.id.radioMale) {
                    sex = "m";
                } else {
                    sex = "f";
                }
            }
        });

        etProtocolDetailAName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the party-A name as it is typed; for example, typing "Li" gives the
                // label "甲方：Li ".
                tvProtocolDetailAName.setText("甲方："+s+" ");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 提交已签署的协议
     */
    private void getSubmitData() {
        // The keyboard is hidden first, even when a check below then stops the submit.
        hideSoftKeyboard();   //隐藏键盘
        realName = etProtocolDetailAName.getText().toString();
        // Sex is taken again from the radio state: "m" only when male is checked, otherwise "f",
        // even if neither is checked.
        if (radioMale.isChecked()) {
            sex = "m";
        } else {
            sex = "f";
        }
        address = etProtocolDetailStreetAddr.getText().toString();
        // ID number and mobile are trimmed; name and street address are taken as typed.
        IDCardNo = etProtocolDetailIdcard.getText().toString().trim();
        mobile = etProtocolDetailPhonenubmer.getText().toString().trim();

        // Checks run in this order, and the first empty field shows its toast and returns before
        // any request is made.
        if (StringUtil.isEmpty(realName)) {
            Toast.makeText(this, this.getResources().getString(R.string.protocol_detail_username_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(sex)) {
            Toast.makeText(this, this.getResources().getString(R.string.protocol_detail_sex_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(IDCardNo)) {
            Toast.makeText(this, this.getResources().getString(R.string.protocol_detail_idcard_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(address)) {
            Toast.makeText(this, "请输入您的街道地址！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(mobile)) {
            Toast.makeText(this, this.getResources().getString(R.string.protocol_detail_mobile_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        // The time is formatted in the device's default time zone as a 19-character "yyyy-MM-dd
        // HH:mm:ss" string.
        Date date = new Date();
        SimpleDateFormat sf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        signedDate =sf.format(date);

        // The three keys are whatever the last of tree load, detail matching or popup selection
        // left in them.
        presenter.getSignProtocol(token,protocolID,signedDate,realName,address,sex,IDCardNo,mobile,provinceKey,cityKey,districtKey);
    }
    @Override
    public void showProtocolDetail(ProtocolDetailBean protocolDetailBean) {
        ProtocolDetailBean.DataBean data = protocolDetailBean.getData();
        titleBar.setTitleText(data.getProtocolName()+"");
        etProtocolDetailAName.setText(data.getRealName());

        // Any value other than "m", null included, checks the female button. Checking a button
        // also fires the change listener, which sets sex again.
        sex = data.getSex();
        if("m".equals(sex)){
            radioMale.setChecked(true);
        }else{
            radioFemale.setChecked(true);
        }
        // The protocol HTML is rendered directly from the string with an empty base URL, as UTF-8.
        wbProtocolDetailContent.loadDataWithBaseURL("", data.getProtocolContent(), "text/html", "UTF-8", "");
        etProtocolDetailIdcard.setText(StringUtil.isNull(data.getIDCardNo()+"") ? "" : data.getIDCardNo()+"");
        etProtocolDetailUsername.setText(StringUtil.isNull(data.getUserName()+"") ? "" : data.getUserName()+"");

        // Each label is overwritten only when the server sent a non-empty name, so otherwise the
        // label keeps its current text.
        if(StringUtil.isNotEmpty(data.getProvinceName())){
          tvProtocolDetailProvince.setText(data.getProvinceName()+"");
        }
        if(StringUtil.isNotEmpty(data.getCityName())){
            tvProtocolDetailCity.setText(data.getCityName()+"");
        }
        if(StringUtil.isNotEmpty(data.getDistrictName())){
            tvProtocolDetailDistrict.setText(data.getDistrictName()+"");
        }
        // Recovers keys by matching display names against the loaded tree, nested: the city is
        // searched only among the matched province's cities, and the district only in the matched
        // city. For example, if the province name is at index 3, provinceKey and cityList come
        // from entry 3. If the tree is not loaded, the index is -1 and the keys stay unchanged.
        int provinceIndex = indexOfValue(provinceList, data.getProvinceName());
        if (provinceIndex >= 0) {
            provinceKey = provinceList.get(provinceIndex).getKey();
            cityList = provinceList.get(provinceIndex).getCity();
            int cityIndex = indexOfValue(cityList, data.getCityName());
            if (cityIndex >= 0) {
                cityKey = cityList.get(cityIndex).getKey();
                districtList = cityList.get(cityIndex).getDistrict();
                int districtIndex = indexOfValue(districtList, data.getDistrictName());
                if (districtIndex >= 0) {
                    districtKey = districtList.get(districtIndex).getKey();
                }
            }
        }

        etProtocolDetailPhonenubmer.setText(StringUtil.isNull(data.getMobile()+"") ? "" : data.getMobile()+"");
        etProtocolDetailStreetAddr.setText(StringUtil.isNull(data.getAddress()+"") ? "" : data.getAddress()+"");
        tvProtocolDetailAName.setText("甲方：" + (StringUtil.isNull(data.getRealName()+"") ? "" : data.getRealName()+""));
        // Both party date labels show the same value taken from the signed date.
        tvProtocolDetailAAddtime.setText(StringUtil.subString(data.getSignedDate(), 11));
        tvProtocolDetailBAddtime.setText(StringUtil.subString(data.getSignedDate(), 11));
    }

    /**
     * Linear scan returning the first index whose value equals the given name; a null list or an
     * empty name gives -1.
     */
    private int indexOfValue(List<ProtocolDistrictBean.DataBean> list, String value) {
        if (list != null && StringUtil.isNotEmpty(value)) {
            for (int i = 0; i < list.size(); i++) {
                if (value.equals(list.get(i).getValue())) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * 设置WebSettings
     */
    private void initWebSettings() {
        // Switches from the default settings so the HTML fits one column with zoom enabled.
        WebSettings mSettings = wbProtocolDetailContent.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏缩放控件
        mSettings.setDisplayZoomControls(false);
        //设置WebView是否可加载或读取文件系统中的文件
        mSettings.setAllowFileAccess(true);
        //设置WebView是否支持使用屏幕控制或手势进行缩放，默认值是false，即不支持
        mSettings.setBuiltInZoomControls(true);
        //设置WebView是否支持缩放
        mSettings.setSupportZoom(true);
        //设置WebView是否以概览模式加载页面，即按宽度缩小内容以适合屏幕，默认值false
        mSettings.setLoadWithOverviewMode(true);
        //设置WebSettings中的字体
        mSettings.setTextSize(WebSettings.TextSize.SMALLER);
        wbProtocolDetailContent.setVerticalScrollBarEnabled(false);
        // Horizontal scrolling stays visible because wide content may exceed the screen at the
        // initial scale.
        wbProtocolDetailContent.setHorizontalScrollBarEnabled(true);
        // 缩放倍数
        wbProtocolDetailContent.setInitialScale(300);
        wbProtocolDetailContent.getSettings().setJavaScriptEnabled(true);
        // Content is always fetched from the network instead of the cache.
        wbProtocolDetailContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The drawable set on the next line replaces this transparent colour as the background.
        wbProtocolDetailContent.setBackgroundColor(Color.argb(0, 0, 0, 0)); // 设置背景色
        wbProtocolDetailContent.setBackgroundResource(R.drawable.shape_bg_shop_buy_view); // 设置背景
    }
    @Override
    public void showSignProtocol(BaseBean baseBean) {
        // Shows the server message and posts two bus events with codes 0 and 14 before closing
        // this screen.
        ToastUtil.show(this, baseBean.getMessage() +"");
        OttoBus.getInstance().myPost(new MessageEvent(0,""));
        OttoBus.getInstance().myPost(new MessageEvent(14,""));
        finishThisActivity();
    }
    @Override
    public void showProtocolDistrict(ProtocolDistrictBean protocolDistrictBean) {
        // Selects the first province, its first city and that city's first district by default, so
        // keys are set even if the user never opens a popup. Whichever of this and
        // showProtocolDetail runs last decides the labels and keys.
        provinceList = protocolDistrictBean.getData();
        if (provinceList != null && provinceList.size() != 0) {
            cityList = provinceList.get(0).getCity();
            districtList = cityList.get(0).getDistrict();
            provinceKey = provinceList.get(0).getKey() + "";
            cityKey = cityList.get(0).getKey() + "";
            districtKey = districtList.get(0).getKey() + "";

            if (StringUtil.isNotEmpty(provinceList.get(0).getValue())) {
                tvProtocolDetailProvince.setText(provinceList.get(0).getValue() + "");
            }
            if (StringUtil.isNotEmpty(cityList.get(0).getValue())) {
                tvProtocolDetailCity.setText(cityList.get(0).getValue() + "");
            }
            if (StringUtil.isNotEmpty(districtList.get(0).getValue())) {
                tvProtocolDetailDistrict.setText(districtList.get(0).getValue() + "");
            }
            // Reopens the address rows for taps now that lists exist.
            rlProtocolDetailProvince.setClickable(true);
            rlProtocolDetailCity.setClickable(true);
            rlProtocolDetailDistrict.setClickable(true);
        }
    }
    @Override
    public void dataFailed(String type, String message) {
        // For type "loginout" the message gets what 102 and goes to the re-login path; otherwise a
        // toast is shown and the message is still sent with the default what, which the handler
        // ignores.
        Message msg = handler.obtainMessage();
        msg.obj = message;
        if(TextUtils.equals("loginout",type)){
            msg.what = 102;
        }else {
            ToastUtil.show(this, message + "");
        }
        handler.sendMessage(msg);
    }

    /**
     * Built on the thread that creates the activity, so these cases run on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 103:
                    // After a successful re-login the token is read again and only the detail is
                    // requested again; the district tree is not reloaded.
                    token = Config.getValue(ProtocolDetailActivity.this, "token");
                    getProtocolDetailData();
                    break;
                case 102:
                    String data = (String) message.obj;
                    // The dialog is given this handler and code 103, which it uses to start the
                    // case above.
                    ReLoginUtils.init(ProtocolDetailActivity.this).showReLoginDialog(data, handler, 103);
                    break;
            }
            // Returning false lets Handler's own handleMessage run too.
            return false;
        }
    });

    @Override
    public void dataError(String errorMessage) {
        ToastUtil.show(this, errorMessage + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_protocol_detail;
    }

    @OnClick({R.id.rl_protocol_detail_province, R.id.rl_protocol_detail_city, R.id.rl_protocol_detail_district})
    public void onViewClicked(View view) {
        // Maps each address row to a popup level: 0 province, 1 city, 2 district.
        switch (view.getId()) {
            case R.id.rl_protocol_detail_province:
                showPopupWindow(0);
                break;
            case R.id.rl_protocol_detail_city:
                showPopupWindow(1);
                break;
            case R.id.rl_protocol_detail_district:
                showPopupWindow(2);
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        View view = getWindow().peekDecorView(); // 当前窗口的顶层视图
        if (view != null) {
            IBinder iBinder = view.getWindowToken();// 获得窗口令牌
            if (iBinder != null) {
                InputMethodManager in = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(iBinder, 0); //强制隐藏键盘
            }
        }
    }
    /**
     * 选择地址
     *
     * @param position 0:选择省份  1：选择地市  2：选择区县
     */
    private void showPopupWindow(final int position) {
        // An empty list for the chosen level returns early: no popup opens and the arrow icon is
        // not changed.
        if (position == 0) {
            if (provinceList == null || provinceList.isEmpty()) {
                return;
            }
        }
        if (position == 1) {
            if (cityList == null || cityList.isEmpty()) {
                return;
            }
        }
        if (position == 2) {
            // The district level also needs cities, because picking a province with no cities
            // leaves districtList holding the previous city's districts.
            if (cityList == null || cityList.isEmpty()) {
                return;
            }
            if (districtList == null || districtList.isEmpty()) {
                return;
            }
        }

        // The arrow turns up while the list is open; the dismiss listener below turns it back
        // down.
        if (position == 0) {
            ivProtocolDetailProvince.setBackgroundResource(R.mipmap.up_icon);
        } else if (position == 1) {
            ivProtocolDetailCity.setBackgroundResource(R.mipmap.up_icon);
        } else {
            ivProtocolDetailDistrict.setBackgroundResource(R.mipmap.up_icon);
        }
        if (popupWindow == null) {
            popupWindow = new ProtocolDetailPopupWindow(this);
        }
        // The popup receives the list for the chosen level together with the level number.
        if (position == 0) {
            popupWindow.setListData(position, provinceList);
        } else if (position == 1) {
            popupWindow.setListData(position, cityList);
        } else {
            popupWindow.setListData(position, districtList);
        }


        // A new listener is set on each open, so it always reads the current lists.
        popupWindow.setListener(new ProtocolDetailPopupWindow.OnSearchItemClickListener() {
            @Override
            public void onSelected(int position, int selectItem) {
                // Picking a province cascades: city and district reset to that province's first
                // city and its first district. For example, province 2 with cities [A, B] selects
                // A and A's first district. Empty levels get blank names and keys.
                if (position == 0) {  //选择省份
                    provinceKey = provinceList.get(selectItem).getKey();
                    provinceValue = provinceList.get(selectItem).getValue();
                    cityList = provinceList.get(selectItem).getCity();
                    if (cityList == null || cityList.size() == 0) {
                        cityValue = "";
                        cityKey = "";
                        districtKey = "";
                        districtValue = "";
                    } else {
                        districtList = cityList.get(0).getDistrict();

                        cityValue = cityList.get(0).getValue() + "";
                        cityKey = cityList.get(0).getKey();

                        if (districtList == null || districtList.size() == 0) {
                            districtValue = "";
                            districtKey = "";
                        } else {
                            districtValue = districtList.get(0).getValue() + "";
                            districtKey = districtList.get(0).getKey();
                        }
                    }

                } else if (position == 1) {    //选择地市
                    cityKey = cityList.get(selectItem).getKey();
                    cityValue = cityList.get(selectItem).getValue();
                    districtList = cityList.get(selectItem).getDistrict();
                    if (districtList == null || districtList.size() == 0) {
                        districtValue = "";
                        districtKey = "";
                    } else {
                        districtValue = districtList.get(0).getValue() + "";
                        districtKey = districtList.get(0).getKey();
                    }

                } else {  //选择县区
                    districtKey = districtList.get(selectItem).getKey();
                    districtValue = districtList.get(selectItem).getValue();
                }

                // Labels change only for non-null values; if only a city or district was ever
                // picked, provinceValue is still null and the province label keeps its text.
                if (provinceValue != null) {
                    tvProtocolDetailProvince.setText(provinceValue);
                }
                if (cityValue != null) {
                    tvProtocolDetailCity.setText(cityValue);
                }
                if (districtValue != null) {
                    tvProtocolDetailDistrict.setText(districtValue);
                }
            }
        });
        // Captured for the dismiss callback; position is already final, so this holds the same
        // value.
        final int finalPosition = position;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (finalPosition == 0) {
                    ivProtocolDetailProvince.setBackgroundResource(R.mipmap.down_icon);
                } else if (finalPosition == 1) {
                    ivProtocolDetailCity.setBackgroundResource(R.mipmap.down_icon);
                } else {
                    ivProtocolDetailDistrict.setBackgroundResource(R.mipmap.down_icon);
                }
            }
        });
        // The popup drops down under the row that was tapped.
        if (position == 0) {
            popupWindow.showAsDropDown(rlProtocolDetailProvince);
        } else if (position == 1) {
            popupWindow.showAsDropDown(rlProtocolDetailCity);
        } else {
            popupWindow.showAsDropDown(rlProtocolDetailDistrict);
        }
    }
}
