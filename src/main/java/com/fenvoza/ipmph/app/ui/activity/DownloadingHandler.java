/*
 * On message 1, redraws the download list from the shared pending-request queue and shows either
 * the list or the empty hint. Other codes are ignored.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenvoza.ipmph.app.AppContext;

/**
 * The download list's handler: 1 = redraw the queue (AppContext.pendingRequests), or show the
 * "nothing downloading" hint when it is empty.
 */
class DownloadingHandler extends Handler {

    private final DownloadingListActivity activity;

    DownloadingHandler(DownloadingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The queue is read when the message is handled, not when it was sent, so the view
            // shows the latest state. With zero requests, only the hint is visible.
            boolean empty = AppContext.pendingRequests.size() == 0;
            activity.hintText.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
            activity.downloadAdapter.notifyDataSetChanged();
        }
    }
}
