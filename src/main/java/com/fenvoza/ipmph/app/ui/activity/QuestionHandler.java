/*
 * Runs on its looper's thread and shows, as the paper's time, any value a message carries in obj.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The question screen's handler (also AppContext.mainHandler): a message with text (obj) shows it
 * as the time of the paper.
 */
class QuestionHandler extends Handler {

    private final QuestionActivity activity;

    QuestionHandler(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages without obj are ignored, so the text changes only when a value is sent. Any
        // object is shown through String.valueOf.
        if (msg.obj != null) {
            activity.timeView.setText(String.valueOf(msg.obj));
        }
    }
}
