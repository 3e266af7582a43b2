// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk): a plain dialog in place of the web
// captcha. Confirming reports {"ret":0,"ticket":...,"randstr":...,"appid":...} to the listener;
// cancelling (button or back) reports {"ret":2,"appid":...}.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

public class TCaptchaDialog extends Dialog {

    private static final int RET_OK = 0;
    private static final int RET_CLOSED = 2;
    private static final String RANDSTR_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final String mAppId;
    private final TCaptchaVerifyListener mListener;
    private boolean mReported;

    /**
     * jsonConfig is ignored in this stub, while the SDK reads the captcha's display options from
     * it.
     */
    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonConfig) {
        super(context);
        mAppId = appId;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("安全验证");
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(getContext());
        message.setText("请点击“确定”完成安全验证");
        message.setGravity(Gravity.CENTER);
        root.addView(message, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming passes at once with no puzzle. The ticket and randstr are made up
                // locally rather than issued by the captcha service, so they carry no real
                // verification.
                report(passed());
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report(closed());
            }
        });
    }

    private JSONObject passed() {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", RET_OK);
            result.put("ticket", "t03" + UUID.randomUUID().toString().replace("-", ""));
            result.put("randstr", randstr());
            result.put("appid", mAppId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private JSONObject closed() {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", RET_CLOSED);
            result.put("appid", mAppId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static String randstr() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder("@");
        for (int i = 0; i < 3; i++) {
            sb.append(RANDSTR_CHARS.charAt(random.nextInt(RANDSTR_CHARS.length())));
        }
        return sb.toString();
    }

    private void report(JSONObject result) {
        if (mReported) {
            return;
        }
        mReported = true;
        mListener.onVerifyCallback(result);
    }
}
