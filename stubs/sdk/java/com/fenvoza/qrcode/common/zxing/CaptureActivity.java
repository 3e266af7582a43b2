// Stand-in for the zxing QR scanner screen com.fenvoza.qrcode.common.zxing.CaptureActivity: the
// camera is a device this stand-in does not drive, so the screen only says the camera is not
// available and finishes with RESULT_CANCELED on back.
package com.fenvoza.qrcode.common.zxing;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("相机不可用，无法扫描二维码");
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        setContentView(message);
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
