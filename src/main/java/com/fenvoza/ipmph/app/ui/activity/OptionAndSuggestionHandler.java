/*
 * Runs on its looper's thread and turns worker results into the feedback screen's state. Codes 1
 * and 5 refresh the adapters or the feedback list. Codes 2, 3 and 4 show toasts. Code 6 only hides
 * the mask.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenvoza.ipmph.app.R;

/**
 * OptionAndSuggestionActivity's handler: 1 = exam and error types loaded, 2 = the server refused (obj = why), 3 = no reply, 4 = feedback sent, 5 = my feedback loaded, 6 = checked.
 */
class OptionAndSuggestionHandler extends Handler {

    private final OptionAndSuggestionActivity activity;

    OptionAndSuggestionHandler(OptionAndSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The mask is hidden for every code, including code 6 and unknown codes, which do nothing
        // else.
        activity.maskView.setVisibility(View.GONE);
        switch (msg.what) {
            case 1:
                activity.refreshAdapters();
                break;
            case 2:
                // Code 2 expects a String in obj. Any other type would throw ClassCastException at
                // this cast.
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity, R.string.message_net_fail, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                // The adapter receives suggestionList as it stands, so the list must be filled
                // before code 5 is sent.
                activity.suggestionAdapter.setData(activity.suggestionList);
                break;
        }
    }
}
