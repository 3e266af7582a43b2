/*
 * Screen for creating an account with phone number, SMS code and password, backed by a
 * RegisterPresenter. Tapping the get-code label first opens a Tencent captcha dialog. On a passing
 * result the presenter is asked for an SMS code, and showMsgCode then stores the returned
 * verifyMD5 and verifySalt and starts a 60-second countdown on the label. The countdown runs on a
 * java.util.Timer thread that posts one message per second to handler, which updates the label on
 * the main thread. Completing registration validates the inputs, disables the button and calls the
 * presenter; every result callback re-enables the button, and failures also reset the label.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;
import com.fenvoza.ipmph.app.module.login.presenter.RegisterContract;
import com.fenvoza.ipmph.app.module.login.presenter.RegisterPresenter;
import com.fenvoza.ipmph.app.utils.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseMVPActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterView {
 
    @BindView(R.id.btn_register_complete)
    Button btnRegisterComplete;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    /**
     * Seconds left before a new code may be requested. It is set by stoPauth, decremented by
     * handler and zeroed by stopVerfy.
     */
    private int verifyCount;
    /**
     * Runs on the thread that created the activity, so the Timer's background ticks only touch
     * views here. Trace for stoPauth(60): the first tick fires at once and shows 59. The tick that
     * reaches 0 restores and re-enables the label. The next tick takes the count to -1, restores
     * the label again and cancels the timer.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                verifyCount--;
                // txtGetCode is null before binding and after the bindings are cleared, so a late
                // tick changes nothing.
                if (txtGetCode != null) {
                    if (verifyCount > 0) {
                        txtGetCode.setText(String.valueOf(verifyCount) + "秒后重新发送");
                        txtGetCode.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        if (verifyCount == 0) {
                            txtGetCode.setEnabled(true);
                            txtGetCode.setTag("true");
                            txtGetCode.setText("获取短信验证码");
                            txtGetCode.setTextColor(getResources().getColor(R.color.main_green));
                        } else {
                            txtGetCode.setEnabled(true);
                            txtGetCode.setTag("true");
                            txtGetCode.setText("获取短信验证码");
                            timer.cancel();
                            txtGetCode.setTextColor(getResources().getColor(R.color.main_green));
                        }
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing for
            // a plain Handler.
            return false;
        }
    });
    /**
     * Cancelled by stoPauth before a new one starts, and by handler once the count drops below
     * zero.
     */
    private Timer timer = null;

    @Override
    protected RegisterContract.IRegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_register;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showRegisterData(BaseBean data) {
        dismissLoadingDialog();
        btnRegisterComplete.setClickable(true);
        Config.setStringValue(this, "register_phone", etRegisterPhone.getText().toString());
        Config.setStringValue(this, "register_pass", etRegisterPassword.getText().toString());
        ToastUtil.show(this, "注册成功");
        finishThisActivity();
    }

    @Override
    public void showMsgCode(MsgCodeBean data) {
        dismissLoadingDialog();
        // The reply's verifyMD5 and verifySalt are kept in Config under these keys for later steps
        // to read.
        Config.setStringValue(this, "verifyMD5", data.getVerifyMD5());
        Config.setStringValue(this, "verifySalt", data.getVerifySalt());
        ToastUtil.show(this, "验证码已发送成功");
        // The 60-second lockout starts only after the server confirms the send. Until then the
        // label stays disabled from the captcha callback.
        stoPauth(60);
    }

    @Override
    public void dataFailed(String code, String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        btnRegisterComplete.setClickable(true);
        // Resets the label so the user can ask for a code again. A running timer cancels itself on
        // its next tick, when the count falls from 0 to -1.
        stopVerfy();
    }

    @Override
    public void dataError(String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        btnRegisterComplete.setClickable(true);
        stopVerfy();
    }

    /**
     * Checks only that the phone field is non-empty and shows a toast otherwise.
     */
    private boolean validatePhone() {
        if (StringUtil.isEmpty(etRegisterPhone.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    @OnClick({R.id.btn_register_complete, R.id.ib_register_back, R.id.txt_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_complete:
                // The password is not trimmed while the code and phone are, so spaces count toward
                // its length.
                String pass = etRegisterPassword.getText().toString();
                String code = etCode.getText().toString().trim();
                if (!validatePhone()) {
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    Toast.makeText(this, "短信验证码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(pass)) {
                    Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Lengths 6 to 16 inclusive pass. For example, a 5-character password shows the
                // length toast and nothing is sent.
                if (!(pass.length() >= 6 && pass.length() <= 16)) {
                    Toast.makeText(this, "密码长度必须为6-16位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadingDialog(true, "正在注册...");
                // Blocks repeat submissions until one of the result callbacks re-enables the
                // button.
                btnRegisterComplete.setClickable(false);
                presenter.getRegisterData(etRegisterPhone.getText().toString().trim(), pass, code);

                break;
            case R.id.ib_register_back:
                finishThisActivity();

                break;
            case R.id.txt_get_code:
                //生成Dialog即显示出来
                TCaptchaVerifyListener mListener = new TCaptchaVerifyListener() {

                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        int ret = 0;
                        try {
                            ret = jsonObject.getInt("ret"); //验证结果，0：验证成功
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (ret == 0) {
                            // The whole captcha result JSON is sent as the ticket, not a single
                            // field of it.
                            String ticket = jsonObject.toString();

                            // The phone is checked only after the captcha passes, so an empty
                            // phone field uses up the captcha and sends nothing.
                            if (validatePhone()) {
                                String token = Config.getValue(RegisterActivity.this, "token");
                                presenter.getMsgCode(token, etRegisterPhone.getText().toString().trim(), ticket);
                                // Disabled right away so the label cannot start a second request
                                // while showMsgCode or a failure callback is pending.
                                txtGetCode.setEnabled(false);
                            }
                        }

                    }
                };
                // An empty JSON object is URL-encoded as the dialog's extra data. UTF-8 is always
                // supported in Java, so the catch does not run.
                JSONObject obj = new JSONObject();
                String redata = null;
                try {
                    redata = URLEncoder.encode(obj.toString(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                new TCaptchaDialog(RegisterActivity.this, "YOUR_CAPTCHA_APP_ID", mListener, redata).show();

                break;
        }
    }


    /**
     * Disables the label, sets its tag to the string "false" to mirror that state, and starts a
     * fixed-rate timer whose first tick is immediate. Cancelling an earlier timer first keeps two
     * timers from decrementing the same count.
     */
    public void stoPauth(int count) {
        verifyCount = count;
        txtGetCode.setEnabled(false);
        txtGetCode.setTag("false");
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Resets the label at once without touching the timer. Setting the count to 0 means the next
     * tick drives it to -1, where handler cancels the timer.
     */
    public void stopVerfy() {
        if (txtGetCode != null) {
            verifyCount = 0;
            txtGetCode.setEnabled(true);
            txtGetCode.setTag("true");
            txtGetCode.setText("获取短信验证码");
            txtGetCode.setTextColor(getResources().getColor(R.color.main_green));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes tick messages already queued for handler.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

}
