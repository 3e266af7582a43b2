/*
 * Turns the binding worker's message codes into UI actions on ZKUserBindBooksActivity, running on
 * the Looper of the thread it was created on.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenvoza.ipmph.app.R;

/**
 * ZKUserBindBooksActivity's handler: 1 = the books loaded, 2 = the server's message (obj), 3 = no reply, 4 = bound, 5 = binding refused (obj = why).
 */
class BindHandler extends Handler {

    private final ZKUserBindBooksActivity activity;

    BindHandler(ZKUserBindBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, whatever its code, hides the loading mask first.
        activity.maskView.setVisibility(View.GONE);
        switch (msg.what) {
            case 1:
                activity.setupSpinners();
                break;
            case 4:
                activity.showBindSuccessDialog();
                break;
            case 3:
                Toast.makeText(activity, R.string.message_net_fail, Toast.LENGTH_SHORT).show();
                break;
            // Codes 2 and 5 and any other code land here; a message without text only hides the
            // mask.
            default:
                if (msg.obj != null) {
                    Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
