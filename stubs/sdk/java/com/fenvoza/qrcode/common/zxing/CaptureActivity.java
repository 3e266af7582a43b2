// Stand-in for the zxing QR scanner screen com.fenvoza.qrcode.common.zxing.CaptureActivity: the
// camera is a device this stand-in does not drive, so the screen only says the camera is not
// available and finishes with RESULT_CANCELED on back. When a test has put a code in front of the
// camera (cameraReads), the screen reads it and hands it on as the scanner does (inferred from
// the extras the screens read): a PC-login code (query "qr") opens PcLoginActivity with "qr", a
// book's code (query "ID", "type") opens OtherResourceActivity with "ID" and "type".
package com.fenvoza.qrcode.common.zxing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    /** What the camera sees; null: nothing (set only by a test). */
    public static String cameraReads;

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
        if (cameraReads != null) {
            Uri code = Uri.parse(cameraReads);
            Intent next = new Intent();
            if (code.getQueryParameter("qr") != null) {
                next.setClassName(this, "com.fenvoza.ipmph.app.module.login.ui.PcLoginActivity").putExtra("qr", code.getQueryParameter("qr"));
            } else {
                next.setClassName(this, "com.fenvoza.ipmph.app.module.teachseries.ui.OtherResourceActivity")
                        .putExtra("ID", code.getQueryParameter("ID")).putExtra("type", code.getQueryParameter("type"));
            }
            startActivity(next);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
