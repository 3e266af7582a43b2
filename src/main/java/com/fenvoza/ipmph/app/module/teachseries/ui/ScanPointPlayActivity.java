/*
 * Plays the video whose location arrives in the intent extra "path" on a full-screen SurfaceView,
 * with a seek bar, elapsed and total time labels, a play/pause button, and head and bottom bars
 * that hide on a timer. When the surface is created, a MediaPlayer is built and prepared
 * asynchronously. onPrepared then attaches the display, seeks to the saved position, sets the
 * duration and starts playback. A one-second runnable on the shared handler copies the playback
 * position into the seek bar, whose change listener keeps videoTime and the time labels in step.
 * Errors rebuild the player through surfaceCreated, and lifecycle callbacks pause, resume and
 * release it.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.MediaPlayerUtils;

/**
 * @Description 视频播放页面
 */
public class ScanPointPlayActivity extends BaseActivity implements SurfaceHolder.Callback {

    public static final String TAG = ScanPointPlayActivity.class.getSimpleName();

    private MediaPlayer mediaPlayer;//播放视频
    private SurfaceView surface;
    private SurfaceHolder surfaceHolder;
    /**
     * Read again from the intent each time surfaceCreated runs, including rebuilds after an error.
     */
    String videoPath;
    /**
     * Loading dialog opened in startPlay and closed only when a SETSIZE message is handled.
     */
    private ProgressDialog dialog;
    /**
     * Separate dialog shown while the player reports MEDIA_INFO_BUFFERING_START and dismissed on
     * BUFFERING_END.
     */
    private ProgressDialog bufferDialog;
    @BindView(R.id.mediaplayer_changingTime)
    TextView mediaplayerChangingTime;
    @BindView(R.id.ac_mediaplay_surface)
    SurfaceView acMediaplaySurface;
    @BindView(R.id.ac_mediaplay_head_back)
    ImageButton acMediaplayHeadBack;
    @BindView(R.id.ac_mediaplay_head_layout)
    RelativeLayout acMediaplayHeadLayout;
    @BindView(R.id.ac_mediaplay_play)
    ImageButton acMediaplayPlay;
    @BindView(R.id.ac_mediaplay_totalTime)
    TextView acMediaplayTotalTime;
    @BindView(R.id.ac_mediaplay_cutOff)
    TextView acMediaplayCutOff;
    @BindView(R.id.ac_mediaplay_playingTime)
    TextView acMediaplayPlayingTime;
    @BindView(R.id.ac_mediaplay_seekbar)
    SeekBar acMediaplaySeekbar;
    @BindView(R.id.ac_mediaplay_bottom_layout)
    RelativeLayout acMediaplayBottomLayout;
    @BindView(R.id.ac_mediaplay_webview)
    WebView acMediaplayWebview;
    @BindView(R.id.ac_mediaplay_handouts_view)
    LinearLayout acMediaplayHandoutsView;
    /**
     * Counts player errors over the whole life of the activity and is never reset, so the eleventh
     * error stops the rebuild loop.
     */
    private int errNumber;
    public static final int SETSIZE = 2;
    public static final int DELAY_FINISH = 3;
    public static final int HIDDEN_SECONDS = 30;
    private Handler handler;
    /**
     * Playback position in milliseconds saved by onPause; onPrepared seeks to it, so a player
     * rebuilt for a new surface resumes there, and it starts at 0 on first launch.
     */
    private int tempTime = 0;
    /**
     * Last seek bar progress in milliseconds, updated both by playback ticks and by user drags.
     */
    int videoTime;

    /**
     * Once-a-second progress tick, started by startPlay, doPauseResume and onResume, and removed
     * on pause, surface loss and destroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(mediaPlayer==null){
                    return;
                }
                // A total label still reading "00:00:00" means the duration was not set yet, so
                // each tick retries until it is.
                if(acMediaplayTotalTime.getText().equals("00:00:00")){
                    setTotalTime();
                }
                // Rescheduling happens before the player is queried again, so an exception from
                // the progress update is caught and the tick still keeps running; only a null
                // player ends the loop. setProgress then triggers onProgressChanged, which updates
                // the labels and videoTime.
                handler.postDelayed(this, 1000);
                if (mediaPlayer.getVideoHeight() != 0)//不为0才是准备好没有。
                    acMediaplaySeekbar.setProgress(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The handler is created first because the surface callbacks and player listeners
        // registered later all post to it.
        initHandler();
        initView();
    }

    public void initView() {
        surface = (SurfaceView) findViewById(R.id.ac_mediaplay_surface);
        surface.performClick();
        surfaceHolder = surface.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置surface类型
        // Registering this activity makes surfaceCreated build the player once the surface exists;
        // nothing plays before that.
        surfaceHolder.addCallback(this);// 设置类本身作为监听Callback的实现
    }

    private void initHandler() {
        // Only SETSIZE is handled: it re-fits the surface and closes the loading dialog, so that
        // dialog stays up until a video size change or a configuration change posts SETSIZE.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SETSIZE) {
                    setDisPlaySize();
                    if (dialog != null)
                        dialog.dismiss();
                }

            }
        };
    }

    //设置surface的显示大小
    public void setDisPlaySize() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int videoWidth = 0;
        int videoHeight = 0;
        if (mediaPlayer != null) { // 取得视频尺寸
            try {
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A zero dimension means the player has no video size yet, so the layout is left as it is.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = surface.getLayoutParams();
        // Fits the video inside the screen while keeping its aspect ratio. For example, a
        // 1920x1080 screen (ratio 1.78) with a 640x480 video (ratio 1.33) takes the first branch:
        // height 1080 and width 1080*640/480 = 1440.
        if (width / (double)height > videoWidth / (double)videoHeight) {
            layoutParams.height = height;
            layoutParams.width = height * videoWidth / videoHeight;
        } else {
            layoutParams.width = width;
            layoutParams.height = width * videoHeight / videoWidth;
        }
        surface.setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        videoPath = getIntent().getStringExtra("path");
        // Any player left from an earlier surface is released before the field is replaced.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();// 新建一个mediaPlayer对象
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流
        mediaPlayer.setLooping(false);// 不循环播放
        try {
            // A freshly created player reports no video size, so this returns without resizing;
            // real sizing waits for onVideoSizeChanged.
            setDisPlaySize();
            mediaPlayer.reset();
            Log.e("info", "path=" + videoPath);
            mediaPlayer.setDataSource(videoPath);
            // Listeners are attached before prepareAsync so the prepared, size and error callbacks
            // cannot be missed.
            initListener();
            // prepareAsync returns immediately; playback continues in onPrepared.
            mediaPlayer.prepareAsync(); //异步准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Re-attaches the holder whenever the surface's format or size changes.
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(holder); //设置在指定了显示容器上播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the progress tick is stopped here; pausing happens in onPause and release in
        // onDestroy.
        handler.removeCallbacks(runnable);
    }

    /**
     * Seek bar units are milliseconds, because setTotalTime sets the maximum to the player's
     * duration.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar sb, int progress, boolean arg2) {
            // Runs for the runnable's setProgress calls as well as for drags, which is how
            // videoTime follows playback and what onPause later saves.
            videoTime = sb.getProgress();
            String time = MediaPlayerUtils.timeParse(sb.getProgress());
            acMediaplayPlayingTime.setText(time);
            mediaplayerChangingTime.setText(time);
            // While the handouts view is visible, any pending auto-hide of the bars is cancelled.
            if (acMediaplayHandoutsView.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(runableTwo);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar sb) {
            mediaplayerChangingTime.setVisibility(View.VISIBLE);
            if (acMediaplayHandoutsView.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(runableTwo);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar sb) {
            mediaplayerChangingTime.setVisibility(View.GONE);
            videoTime = sb.getProgress();
            // MediaPlayerUtils.timeTaskMax is shared static state that this code only ever raises,
            // never lowers.
            if (videoTime > MediaPlayerUtils.timeTaskMax) {//记录拖动到的最大进度

                MediaPlayerUtils.timeTaskMax = videoTime;
            }
            try {
                // The player seeks only when the drag ends; during the drag, only the labels move.
                mediaPlayer.seekTo(videoTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (acMediaplayHandoutsView.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(runableTwo);
            } else {
                // Restarts the auto-hide timer at 30 seconds after a seek.
                afterClickDonnotHideHeadAndFoot();
            }
        }
    }

    /**
     * True while the head and bottom bars are visible.
     */
    private boolean showOrHide = true;
    private boolean bottomIsShowing = false;//该值用来设置底部跟顶部显示该到多久立刻消失
    Animation showAnimation = null;

    /**
     * Hides both bars with animations, but only when bottomIsShowing says they were shown by a
     * tap.
     */
    Runnable runableTwo = new Runnable() {
        @Override
        public void run() {
            if (bottomIsShowing) {
                showAnimation = AnimationUtils.loadAnimation(ScanPointPlayActivity.this, R.anim.mediaplayer_hide_bottom_layout);
                acMediaplayBottomLayout.setVisibility(View.GONE);
                acMediaplayBottomLayout.startAnimation(showAnimation);
                showAnimation = AnimationUtils.loadAnimation(ScanPointPlayActivity.this, R.anim.mediaplayer_hide_head_layout);
                acMediaplayHeadLayout.setVisibility(View.GONE);
                acMediaplayHeadLayout.startAnimation(showAnimation);
                showOrHide = false;
                handler.removeCallbacks(runableTwo);
            }
        }
    };

    /**
     * Touch Y positions for the WebView: where the press started and where the last move ended.
     */
    int y_web_down = 0;
    int y_web_down2 = 0;

    private void initListener() {
        acMediaplaySeekbar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        // Treats a touch as a tap when it had no move or moved 20 px or less. For example, a press
        // at y=100 with a last move at y=115 gives 15, which toggles the bars. Returning false
        // leaves the event to the WebView.
        acMediaplayWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y_web_down = (int) event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    y_web_down2 = (int) event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y_web_down2 == 0 || Math.abs(y_web_down2 - y_web_down) <= 20) {
                        showOrHideHeadAndFoot();
                    }
                    y_web_down = 0;
                    y_web_down2 = 0;
                }
                return false;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.setDisplay(surfaceHolder);
                // onPrepared seeks to the saved tempTime before starting, and a negative duration
                // is treated as a failure, leaving the video unstarted.
                if (mediaPlayer.getDuration() >= 0) {
                    mediaPlayer.seekTo(tempTime);
                    setTotalTime();
                    startPlay();
                } else {
                    Toast.makeText(ScanPointPlayActivity.this, "视频异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                Log.e("info", "onVideoSizeChanged");
                // Waits 500 ms, then SETSIZE re-fits the surface to the new video size.
                handler.sendEmptyMessageDelayed(SETSIZE, 500);
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                errNumber++;
                Log.e("info", "onError:what=" + what + " extra=" + extra);
                Log.e("info", "errNumber=" + errNumber);
                // The eleventh error only resets the player. Returning false makes Android call
                // the OnCompletionListener, which puts back the play icon.
                if (errNumber > 10) {
                    mediaPlayer.reset();
                    return false;
                }
                // The broken player is dropped and surfaceCreated builds a new one with the same
                // listeners. Without a network the field stays null, which doPauseResume, onPause
                // and onResume check for.
                mediaPlayer.release();
                mediaPlayer = null;
                if (NetworkUtil.isNetworkConnected(ScanPointPlayActivity.this)) {
                    surfaceCreated(surfaceHolder);
                } else {
                    Toast.makeText(ScanPointPlayActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        // 缓冲进度监听
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.e("info", "onBufferingUpdate,percent=" + percent);
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                try {
                    // A new buffering dialog is opened only when none is currently showing.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START
                            && (bufferDialog == null || !bufferDialog.isShowing())) {
                        bufferDialog = new ProgressDialog(ScanPointPlayActivity.this);
                        bufferDialog.setMessage("视频加载中...");
                        bufferDialog.setCanceledOnTouchOutside(false);
                        bufferDialog.show();
                    }
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        bufferDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon changes. Because the seek bar then sits at its maximum,
                // doPauseResume will not restart playback.
                acMediaplayPlay.setImageResource(R.mipmap.courseplay);
            }
        });

    }

    /**
     * Toggles the bars. Showing them by tap arms a 10-second auto-hide; hiding them clears
     * bottomIsShowing so a pending runableTwo does nothing.
     */
    private void showOrHideHeadAndFoot() {
        if (!showOrHide) {//当前是隐藏的状态
            handler.removeCallbacks(runableTwo);
            showAnimation = AnimationUtils.loadAnimation(ScanPointPlayActivity.this, R.anim.mediaplayer_show_bottom_layout);
            acMediaplayBottomLayout.setVisibility(View.VISIBLE);
            acMediaplayBottomLayout.startAnimation(showAnimation);
            showAnimation = AnimationUtils.loadAnimation(ScanPointPlayActivity.this, R.anim.mediaplayer_show_head_layout);
            acMediaplayHeadLayout.setVisibility(View.VISIBLE);
            acMediaplayHeadLayout.startAnimation(showAnimation);
            showOrHide = true;
            bottomIsShowing= true;
            handler.postDelayed(runableTwo, 10000);
        } else {//当前是显示的状态
            showAnimation = AnimationUtils.loadAnimation(ScanPointPlayActivity.this, R.anim.mediaplayer_hide_bottom_layout);
            acMediaplayBottomLayout.setVisibility(View.GONE);
            acMediaplayBottomLayout.startAnimation(showAnimation);
            showAnimation = AnimationUtils.loadAnimation(ScanPointPlayActivity.this, R.anim.mediaplayer_hide_head_layout);
            acMediaplayHeadLayout.setVisibility(View.GONE);
            acMediaplayHeadLayout.startAnimation(showAnimation);
            showOrHide = false;
            bottomIsShowing= false;
        }
    }


    /**
     * Opens the loading dialog, which SETSIZE later closes, sets the pause icon, starts the player
     * and starts the progress tick.
     */
    private void startPlay() {
        try {
            if (dialog == null || !dialog.isShowing()) {
                dialog = new ProgressDialog(ScanPointPlayActivity.this);
                dialog.setMessage("视频加载中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            acMediaplayPlay.setImageResource(R.mipmap.coursepause);
            mediaPlayer.start();
            handler.postDelayed(runnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Using the duration as the seek bar maximum keeps progress, videoTime and seekTo in the same
     * millisecond units.
     */
    private void setTotalTime() {
        try {
            String time = MediaPlayerUtils.timeParse(mediaPlayer.getDuration());
            acMediaplayTotalTime.setText(time);
            acMediaplaySeekbar.setMax(mediaPlayer.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The back button leaves through finishThisActivity; the play button toggles playback.
     */
    @OnClick({R.id.ac_mediaplay_head_back,R.id.ac_mediaplay_play})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ac_mediaplay_head_back:
                finishThisActivity();
                break;
            case R.id.ac_mediaplay_play:
                doPauseResume();
                break;
            default:
                break;
        }
    }
    private void doPauseResume() {
        // 播放出错且无网络时播放器已被释放
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(runnable);
            mediaPlayer.pause();
            acMediaplayPlay.setImageResource(R.mipmap.courseplay);
        } else {
            Log.e("onResume", "acMediaplaySeekbar.getProgress()="+"："+acMediaplaySeekbar.getProgress());
            Log.e("onResume", "acMediaplaySeekbar.getMax()="+"："+acMediaplaySeekbar.getMax());
            // When progress has reached the maximum, the video is at its end and a resume request
            // is ignored.
            if(acMediaplaySeekbar.getProgress()>=acMediaplaySeekbar.getMax()){
                Log.e("onResume", "doPauseResume:33333333 ");
                return;
            }
            mediaPlayer.start();
            acMediaplayPlay.setImageResource(R.mipmap.coursepause);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and clearing every handler callback and message keeps the tick, the
        // auto-hide and a delayed SETSIZE from running after destroy.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        // Saves the current position for the next onPrepared to seek to.
        tempTime = videoTime;
        if (mediaPlayer != null) {
            handler.removeCallbacks(runnable);
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The player is created only in surfaceCreated, so nothing is restarted until it exists.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            handler.postDelayed(runnable, 1000);
        }
        super.onResume();
    }

    private void afterClickDonnotHideHeadAndFoot() {
        // Replaces any pending auto-hide with one 30 seconds from now.
        handler.removeCallbacks(runableTwo);
        handler.postDelayed(runableTwo, 30 * 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 延迟重新设置显示大小
        handler.sendEmptyMessageDelayed(SETSIZE, 500);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getLayoutId() {
        // The no-title and full-screen flags are set here, before the layout id is returned;
        // requestWindowFeature only takes effect before the content view is set. The screen is
        // also kept on during playback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.ac_scan_point_play;
    }
}
