/*
 * Starts playback through the activity's videoView as soon as the media player reports that it is
 * prepared, rather than through the MediaPlayer argument.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.media.MediaPlayer;

/**
 * The explained question's video is ready: it plays.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final PaperExplorerActivity activity;

    VideoPreparedListener(PaperExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.start();
    }
}
