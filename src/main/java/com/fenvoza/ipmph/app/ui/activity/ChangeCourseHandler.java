/*
 * Handles the course-change worker's message codes on the Looper it was created with, updating
 * ZKUserChangeCourseActivity's views and state.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenvoza.ipmph.app.R;

/**
 * ZKUserChangeCourseActivity's handler: 1 = the courses and exam types loaded, 2 = the server refused (obj = why), 3 = no reply, 4 = changed.
 */
class ChangeCourseHandler extends Handler {

    private final ZKUserChangeCourseActivity activity;

    ChangeCourseHandler(ZKUserChangeCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The mask is hidden for every code, including codes with no case.
        activity.maskView.setVisibility(View.GONE);
        switch (msg.what) {
            case 1:
                activity.courseAdapter.setData(activity.courses);
                // checkedStates is emptied before initCheckedStates runs, so no entries from an
                // earlier course list remain.
                activity.checkedStates.clear();
                activity.initCheckedStates();
                activity.initExamTypeSpinner();
                break;
            case 2:
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity, R.string.message_net_fail, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(activity, "转课成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }
}
