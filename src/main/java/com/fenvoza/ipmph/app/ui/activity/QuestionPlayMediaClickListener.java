/*
 * Toggles audio playback for a question, keeping the state in the button's Integer tag. Tag 0
 * builds and prepares a player from downloadDir + paperId + "_1/" + mediaFileName. Tag 2 resumes
 * the existing player, and tag 1 pauses it.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.fenvoza.ipmph.app.FilePaths;

import java.io.IOException;

/**
 * The play button of a question with audio: plays the paper's audio file of the question (tag 0 = not
 * started, 1 = playing, 2 = paused) or pauses it.
 */
class QuestionPlayMediaClickListener implements View.OnClickListener {

    private final QuestionActivity activity;

    QuestionPlayMediaClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer. A null tag would throw NullPointerException when it is
        // unboxed.
        int state = (Integer) activity.playMediaButton.getTag();
        // While playing, a tap pauses and sets tag 2, so the next tap resumes the same player
        // instead of rebuilding it.
        if (state == 1) {
            activity.mediaPlayer.pause();
            activity.playMediaButton.setTag(2);
            activity.playMediaButton.setText("点击播放");
            return;
        }
        try {
            // A new player is built only from tag 0. For example, paperId "7" with file "q.mp3"
            // gives downloadDir + "7_1/q.mp3".
            if (state == 0) {
                activity.mediaPlayer = new MediaPlayer();
                activity.mediaPlayer.setDataSource(FilePaths.downloadDir + activity.paperId + "_1/" + activity.mediaFileName);
                // prepare blocks until the file is ready, so start can follow at once. A missing
                // file throws IOException, which skips start and leaves the tag unchanged.
                activity.mediaPlayer.prepare();
            }
            activity.mediaPlayer.start();
            activity.playMediaButton.setTag(1);
            activity.playMediaButton.setText("点击暂停");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
