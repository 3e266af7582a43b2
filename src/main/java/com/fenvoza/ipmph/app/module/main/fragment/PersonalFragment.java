/*
 * Shows the logged-in user's personal center: user name, customer-service phone and QQ, plus an
 * account balance fetched through the presenter. initViews fills the labels from the app's current
 * user and asks for the balance with the stored token. onResume asks again, and the presenter
 * replies through showBalance, dataFailed or dataError. A "loginout" failure goes through the
 * handler to a re-login dialog, which posts back message 103; the token is then read again and the
 * balance requested again. Menu taps open other screens or dial support, and logout asks for
 * confirmation, then clears the token, opens login and finishes the host activity.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPFragment;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.main.presenter.PersonalContract;
import com.fenvoza.ipmph.app.module.main.presenter.PersonalPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.ActivateCodeActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.MyCardActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewSettingActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.PwdModifyActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ReLearnListActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.text.DecimalFormat;

/**
 * The presenter is created by createPresenter() and exposed by the base class as the presenter
 * field. This class also serves as the view that the presenter reports back to.
 */
public class PersonalFragment extends BaseMVPFragment<PersonalContract.IPersonalPresenter> implements PersonalContract.IPersonalView {

    @BindView(R.id.perTitle)
    TitleBar perTitle;
    @BindView(R.id.fmUserName)
    TextView fmUserName;
    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.oserderTv)
    TextView oserderTv;
    @BindView(R.id.protocalTv)
    TextView protocalTv;
    @BindView(R.id.cardTv)
    TextView cardTv;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.fmSetting)
    TextView fmSetting;
    @BindView(R.id.qqServiceTv)
    TextView qqServiceTv;
    @BindView(R.id.exitTv)
    TextView exitTv;
    /**
     * The field is named balanceTv but is bound to the view with id balance.
     */
    @BindView(R.id.balance)
    TextView balanceTv;
    /**
     * token is shared by initData, onResume and the 103 handler branch. It stays unchanged after
     * the first read until a 103 message replaces it.
     */
    String userName;
    String token;

    /********************************生命周期分割线**********************************************/

    @Override
    public void initViews() {
        initData();
    }

    /********************************内部方法分割线**********************************************/

    public void initData() {
        // Assumes the app already holds a logged-in user; getUser_2() is called without a null
        // check.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        // The token comes from Config under the key "token", the same key that logout overwrites.
        token = Config.getValue(getActivity(), "token");
        perTitle.setTitleText(getResources().getString(R.string.per_center));
        // Html.fromHtml turns the font tag into a colored span, so the user name shows in a
        // different color from its label. The name is joined into the markup string as it is.
        fmUserName.setText(Html.fromHtml("用户名：<font color='#2DD19E'>" + userName + "</font>"));
        serviceTv.setText(Html.fromHtml("客服电话:<font color='#2F91FF'>" + IpmphApp.getInstance().getUser_2().getCustomerServiceTel() + "</font>"));
        qqServiceTv.setText(Html.fromHtml("客服QQ:<font color='#2F91FF'>" + IpmphApp.getInstance().getUser_2().getQQ() + "</font>"));
        // First balance request. The answer arrives later through showBalance or one of the
        // failure callbacks.
        presenter.getBalance(token);
    }

    /**
     * Strips every underscore from the stored number before dialing; for example "400_123" becomes
     * "400123". If nothing is left, a fixed number is used instead. ACTION_DIAL only opens the
     * dialer with the number filled in and does not place the call.
     */
    public void callPhone() {
        String phone = IpmphApp.getInstance().getUser_2().getCustomerServiceTel().replace("_", "");
        if (StringUtil.isEmpty(phone)) {
            phone = "4000000000";
        }
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * One handler for all menu taps, told apart by view id. pwdModify and reLearn_bt are listed
     * here but have no fields of their own.
     */
    @OnClick({R.id.pwdModify, R.id.codeTv, R.id.oserderTv, R.id.protocalTv, R.id.cardTv, R.id.serviceTv, R.id.fmSetting, R.id.exitTv, R.id.reLearn_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pwdModify://修改密码
                startActivity(new Intent(getActivity(), PwdModifyActivity.class));
                break;
            case R.id.codeTv://激活码添加
                startActivity(new Intent(getActivity(), ActivateCodeActivity.class));
                break;
            case R.id.reLearn_bt://我的补考班
                startActivity(new Intent(getActivity(), ReLearnListActivity.class));
                break;
            case R.id.oserderTv://我的订单
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.protocalTv://服务协议
                startActivity(new Intent(getActivity(), ProtocolListActivity.class));
                break;
            case R.id.cardTv://我的卡劵
                startActivity(new Intent(getActivity(), MyCardActivity.class));
                break;
            case R.id.serviceTv://客服
                callPhone();
                break;
            case R.id.fmSetting://设置
                startActivity(new Intent(getActivity(), NewSettingActivity.class));
                break;
            case R.id.exitTv://登出
                // The callback runs when a dialog button is pressed; any value of which other than
                // the confirm code does nothing.
                DialogUtils.showTwoButtonDialog(getActivity(), "确定退出登录吗？", "取消", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int which) {
                        // 10012: the confirm button
                        if (which == 10012) {
                            // Overwrites the saved token, so later reads of "token" no longer
                            // return the old value.
                            Config.setValue(getActivity(), "token", "");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            // Despite its name, closeThisDialog finishes the host activity, so the
                            // login screen replaces this one instead of sitting on top of it.
                            closeThisDialog();
                        }
                    }
                }, 0);
                break;
        }
    }

    /**
     * Skipped when the fragment is no longer attached, because getActivity() then returns null.
     */
    private void closeThisDialog() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void showBalance(double balance) {
        // The pattern "0.00" always shows two decimals, for example 12.5 becomes "12.50" and 0
        // becomes "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化设置
        balanceTv.setText("￥" + decimalFormat.format(balance)); // 元
    }

    @Override
    public void dataFailed(String type, String msg) {
        // obtainMessage takes a pooled Message already targeted at this handler. what stays 0
        // unless it is set below.
        Message msgObj = handler.obtainMessage();
        msgObj.obj = msg;
        // Only the type "loginout" is routed to the re-login dialog (what 102). Any other type
        // shows a toast, and its message still goes out with what 0, which handleMessage does not
        // match.
        if (TextUtils.equals("loginout", type)) {
            msgObj.what = 102;
        } else {
            ToastUtil.show(getActivity(), msg);
        }
        handler.sendMessage(msgObj);
    }

    @Override
    public void dataError(String error) {
        ToastUtil.show(getActivity(), error);
    }

    @Override
    protected PersonalContract.IPersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    /********************************Handler分割线**********************************************/

    private Handler handler = new Handler(new Handler.Callback() {

        // Runs on the thread of the Looper the Handler was created on, so the UI work in both
        // branches runs on that thread.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String msgObj = (String) msg.obj;
                    // The dialog gets this handler and the code 103, so it can report back here
                    // when the user has logged in again.
                    ReLoginUtils.init(getActivity()).showReLoginDialog(msgObj, handler, 103);
                    break;
                case 103:
                    // Reads the token from Config instead of using the field, so a token saved
                    // while the dialog was open is the one sent.
                    token = Config.getValue(getActivity(), "token");
                    presenter.getBalance(token);
                    break;
            }
            // Returning false tells Handler to also call its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    @Override
    public void onResume() {
        // Asks for the balance again each time the fragment resumes, using the token currently in
        // the field.
        presenter.getBalance(token);
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_personal;
    }

}
