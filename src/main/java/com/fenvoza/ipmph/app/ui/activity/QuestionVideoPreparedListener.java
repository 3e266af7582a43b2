/*
 * Starts the question's video view once its media reports prepared, so playback begins only after
 * loading has finished.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.media.MediaPlayer;

/**
 * The question's video is ready: it plays.
 */
class QuestionVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final QuestionActivity activity;

    QuestionVideoPreparedListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.start();
    }
}
