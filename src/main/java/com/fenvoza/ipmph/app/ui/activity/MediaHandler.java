/*
 * Resets the explanation's play button to its not-started state on any message, whatever its code.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The paper explanation's media handler (also AppContext.mainHandler): any message means the audio
 * stopped, so the play button starts it again.
 */
class MediaHandler extends Handler {

    private final PaperExplorerActivity activity;

    MediaHandler(PaperExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Tag 0 makes the next tap on the play button build and prepare a new player instead of
        // resuming the old one.
        activity.playButton.setTag(0);
        activity.playButton.setText("点击播放");
    }
}
