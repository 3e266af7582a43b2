/*
 * Runs on its looper's thread and shows the outcome of the profile completion. Code 1 shows the
 * server's reason from obj. Code 2 reports success and closes the form. Code 3 reports that there
 * was no reply.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenvoza.ipmph.app.R;

/**
 * ZKUserPerfectInformationActivity's handler: 1 = the server refused (obj = why), 2 = activated, 3 = no reply.
 */
class PerfectInfoHandler extends Handler {

    private final ZKUserPerfectInformationActivity activity;

    PerfectInfoHandler(ZKUserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The mask is hidden for every code, so a failed request leaves the form usable.
        activity.maskView.setVisibility(View.GONE);
        switch (msg.what) {
            case 1:
                // Code 1 expects a String in obj. Any other type would throw ClassCastException at
                // this cast.
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "激活成功", Toast.LENGTH_SHORT).show();
                // Only success closes the form. A refusal or no reply leaves it open with its
                // entries, so the user can try again.
                activity.finish();
                break;
            case 3:
                Toast.makeText(activity, R.string.message_net_fail, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
