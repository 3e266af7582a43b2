/*
 * Lets a signed-in user set a new password: onClick checks the two entries, disables the confirm
 * button and passes the saved token and new password to the presenter, whose result comes back
 * through showModifyRes, dataFailed or dataError. A "loginout" failure is routed through the
 * handler to a re-login dialog, which replies with message 103 so the token is read again for the
 * next attempt. The failure and error paths re-enable the button.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.main.presenter.PwdModifyContract;
import com.fenvoza.ipmph.app.module.main.presenter.PwdModifyPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PwdModifyActivity extends BaseMVPActivity<PwdModifyContract.IPwdModifyPresenter> implements PwdModifyContract.IPwdModifyView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirmPwd)
    EditText confirmPwd;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.comfirmTv)
    TextView comfirmTv;

    /**
     * Both hold the trimmed input from the last confirm tap.
     */
    String firstPwd,secPwd;
    /**
     * Read from Config at start and again after a re-login, and sent with every change request.
     */
    String token;

    /**
     * Message 102 opens the re-login dialog with the failure text, passing this handler and 103 as
     * its reply; 103 reloads the token from Config.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 103:
                    token = Config.getValue(PwdModifyActivity.this, "token");
                    break;
                case 102:
                    String msg = (String) message.obj;
                    ReLoginUtils.init(PwdModifyActivity.this).showReLoginDialog(msg, handler, 103);
                    break;

            }
            return false;
        }
    });

    @Override
    public void initView() {
        titleBar.setTitleText(getResources().getString(R.string.pwd_modify));
        token = Config.getValue(this,"token");
        initListener();
    }

    @Override
    protected PwdModifyContract.IPwdModifyPresenter createPresenter() {
        return new PwdModifyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pwd_modify;
    }

    public void initListener() {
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

    @Override
    public void showModifyRes(String msg) {
        // On success the button is not re-enabled because the screen closes.
        dismissLoadingDialog();
        ToastUtil.show(PwdModifyActivity.this, msg);
        finishThisActivity();
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        Message message = handler.obtainMessage();
        message.obj = msg;
        // Only this code leads to the re-login dialog; any other code is just shown as a toast.
        if (TextUtils.equals("loginout", code)) {
            message.what = 102;
        } else {
            ToastUtil.show(PwdModifyActivity.this, msg);
        }
        handler.sendMessage(message);
        comfirmTv.setClickable(true);
    }

    @Override
    public void dataError(String msg) {
        dismissLoadingDialog();
        ToastUtil.show(PwdModifyActivity.this, msg);
        comfirmTv.setClickable(true);
    }

    @OnClick(R.id.comfirmTv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comfirmTv:
                // Leading and trailing spaces are dropped, so "abc " and "abc" count as equal, and
                // an all-space entry stops at the emptiness checks.
                firstPwd = password.getText().toString().trim();
                secPwd = confirmPwd.getText().toString().trim();
                if (StringUtil.isEmpty(firstPwd)) {
                    ToastUtil.show(this, "请输入新密码");
                    return;
                }
                if (StringUtil.isEmpty(secPwd)) {
                    ToastUtil.show(this, "请再次输入新密码");
                    return;
                }
                if (!firstPwd.equals(secPwd)) {
                    ToastUtil.show(this, "两次输入密码不一致");
                    return;
                }
                // Stays disabled until a failure or error callback turns it back on, so repeated
                // taps do not send another request meanwhile.
                comfirmTv.setClickable(false);
                showLoadingDialog(true, "");
                // secPwd equals firstPwd here, so the value sent is the checked password.
                presenter.getPwdModifyRes(token, secPwd);
                break;
        }
    }
}
