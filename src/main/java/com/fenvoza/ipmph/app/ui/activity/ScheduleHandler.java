/*
 * Rebuilds the course statistics screen's chapter list each time a message arrives on the
 * handler's thread, then closes the waiting dialog if there is one.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenvoza.ipmph.app.adapter.ChapterListAdapter;

/**
 * The course statistics screen's handler: 1 = show the statistics and the chapters, 2 = show the
 * chapters again; then the waiting dialog closes.
 */
class ScheduleHandler extends Handler {

    private final CoachClassScheduleActivity activity;

    ScheduleHandler(CoachClassScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 reloads the statistics; every other value, not just 2, goes straight to
        // the chapters.
        if (msg.what == 1) {
            activity.loadSchedule();
        }
        activity.loadChapters();
        // A new adapter is built on every message from the activity's courseNames and
        // chapterNames, as loadChapters left them.
        activity.progressAdapter = new ChapterListAdapter(activity, activity.courseNames, activity.chapterNames);
        activity.progressList.setAdapter(activity.progressAdapter);
        // The null check lets a message be handled even when no waiting dialog was created.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
