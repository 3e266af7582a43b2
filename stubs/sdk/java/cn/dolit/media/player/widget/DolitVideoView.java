// Stand-in for the Dolit player SDK (cn.dolit.media): a video view that decodes nothing. It keeps
// the player state the callers drive: the path, prepared/playing/paused/completed, the position
// (advancing with the clock while playing, at the set speed) and fires the prepared, completion
// and error listeners. Duration and video size come from the media's metadata
// (MediaMetadataRetriever); a source whose metadata can't be read reports an error.
package cn.dolit.media.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.util.HashMap;

/**
 * Decodes and draws nothing, unlike the SDK's player view: it stays a plain black focusable view
 * while its state and clock imitate playback.
 */
public class DolitVideoView extends View {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private int mState = STATE_IDLE;
    private boolean mStartWhenPrepared;
    private int mDuration;
    private int mVideoWidth;
    private int mVideoHeight;
    /** Position in ms at mPositionTime (uptime ms). */
    private long mPosition;
    private long mPositionTime;
    private float mSpeed = 1f;
    private View mBufferingIndicator;
    private DolitBaseMediaPlayer.OnPreparedListener mOnPreparedListener;
    private DolitBaseMediaPlayer.OnCompletionListener mOnCompletionListener;
    private DolitBaseMediaPlayer.OnErrorListener mOnErrorListener;

    private final Runnable mPrepare = new Runnable() {
        @Override
        public void run() {
            prepare();
        }
    };

    private final Runnable mComplete = new Runnable() {
        @Override
        public void run() {
            mPosition = mDuration;
            mPositionTime = SystemClock.uptimeMillis();
            mState = STATE_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(DolitVideoView.this);
            }
        }
    };

    public DolitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnPreparedListener(DolitBaseMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(DolitBaseMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(DolitBaseMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * The view shown while the source is being opened.
     */
    public void setMediaBufferingIndicator(View indicator) {
        mBufferingIndicator = indicator;
    }

    /**
     * Opens the source and starts playing it once it is prepared.
     */
    public void setVideoPath(String path) {
        release();
        mPath = path;
        mState = STATE_PREPARING;
        mStartWhenPrepared = true;
        showBuffering(true);
        mHandler.post(mPrepare);
    }

    /**
     * Opens no decoder, unlike the SDK, and reads only duration and size through
     * MediaMetadataRetriever on the main thread; any RuntimeException from the source becomes one
     * onError call with what 1 and extra and position 0.
     */
    private void prepare() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (mPath.contains("://") && !mPath.startsWith("file://")) {
                retriever.setDataSource(mPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(mPath.startsWith("file://") ? mPath.substring("file://".length()) : mPath);
            }
            mDuration = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mVideoWidth = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mVideoHeight = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            mState = STATE_ERROR;
            showBuffering(false);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0, 0L);
            }
            return;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        mState = STATE_PREPARED;
        mPosition = 0;
        showBuffering(false);
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this, mVideoWidth, mVideoHeight);
        }
        if (mStartWhenPrepared && mState == STATE_PREPARED) {
            start();
        }
    }

    private static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showBuffering(boolean show) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isInPlaybackState() {
        return mState == STATE_PREPARED || mState == STATE_PLAYING || mState == STATE_PAUSED
                || mState == STATE_COMPLETED;
    }

    public void start() {
        if (mState == STATE_PREPARING) {
            mStartWhenPrepared = true;
            return;
        }
        if (!isInPlaybackState() || mState == STATE_PLAYING) {
            return;
        }
        if (mState == STATE_COMPLETED) {
            mPosition = 0;
        }
        mPositionTime = SystemClock.uptimeMillis();
        mState = STATE_PLAYING;
        scheduleCompletion();
    }

    public void pause() {
        if (mState == STATE_PREPARING) {
            mStartWhenPrepared = false;
            return;
        }
        if (mState != STATE_PLAYING) {
            return;
        }
        mPosition = position();
        mPositionTime = SystemClock.uptimeMillis();
        mState = STATE_PAUSED;
        mHandler.removeCallbacks(mComplete);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /**
     * @param msec position in milliseconds, kept within 0..duration
     */
    public void seekTo(long msec) {
        if (!isInPlaybackState()) {
            return;
        }
        long position = Math.max(0, msec);
        if (mDuration > 0) {
            position = Math.min(position, mDuration);
        }
        mPosition = position;
        mPositionTime = SystemClock.uptimeMillis();
        if (mState == STATE_COMPLETED) {
            mState = STATE_PAUSED;
        }
        if (mState == STATE_PLAYING) {
            scheduleCompletion();
        }
    }

    public void setSpeed(float speed) {
        if (mState == STATE_PLAYING) {
            mPosition = position();
            mPositionTime = SystemClock.uptimeMillis();
            mSpeed = speed;
            scheduleCompletion();
        } else {
            mSpeed = speed;
        }
    }

    public int getDuration() {
        return isInPlaybackState() ? mDuration : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) position() : 0;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void stopPlayback() {
        release();
        mPath = null;
        mState = STATE_IDLE;
        showBuffering(false);
    }

    private long position() {
        if (mState != STATE_PLAYING) {
            return mPosition;
        }
        // Position comes from the clock rather than from decoded frames: a stored 10000 ms, 2000
        // ms elapsed and speed 1.5 give 10000 + 3000 = 13000, capped at the duration when one is
        // known.
        long position = mPosition + (long) ((SystemClock.uptimeMillis() - mPositionTime) * mSpeed);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mComplete);
        if (mDuration > 0) {
            // Completion comes from a timer rather than the end of the stream: a duration of 60000
            // ms, position 30000 and speed 2 post mComplete after 15000 ms, and a zero duration
            // never completes.
            long delay = (long) ((mDuration - position()) / mSpeed);
            mHandler.postDelayed(mComplete, Math.max(0, delay));
        }
    }

    private void release() {
        mHandler.removeCallbacks(mPrepare);
        mHandler.removeCallbacks(mComplete);
        mDuration = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mPosition = 0;
    }
}
