/*
 * Plays a course video inside an inflated layout and runs its own control overlay: play and pause,
 * a seek bar, a five-second auto-hide timer, and a settings panel for volume, screen brightness
 * and playback speed. The host calls setCourseVideoListener and then doStart or playVideo, which
 * loads the source and calls initVideo to attach the prepared, completion and error callbacks.
 * When the player is prepared, it seeks to a resume position taken from tempTime or videoTime,
 * then starts a one-second runnable on the shared handler that copies the playback position into
 * the seek bar. The seek bar listener turns that position back into videoTime in seconds, which
 * the completion and back-press paths hand to the listener's upload callback. The host forwards
 * lifecycle events to onPause, onResume and onDestroy so the timer, the runnable and playback stop
 * with the screen.
 */
package com.fenvoza.ipmph.app.widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dolit.media.player.widget.DolitBaseMediaPlayer;
import cn.dolit.media.player.widget.DolitVideoView;
import cn.dolit.media.player.widget.MediaController;

import com.google.gson.Gson;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.NetworkUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.bean.SpeedBean;
import com.fenvoza.ipmph.app.module.course.adapter.SpeedAdapter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.FileIoUtils;
import com.fenvoza.ipmph.app.utils.MediaPlayerUtils;

import java.io.FileOutputStream;
import java.io.OutputStream;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;
import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

/**
 * The listener must be set before any click, completion or back press, because those paths call
 * courseVideoListener without a null check.
 */
public class CourseVideoView extends RelativeLayout implements MediaController.IMediaControllerCallback, SpeedAdapter.SpeedItemClickListener {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.setting_icon)
    ImageView settingIcon;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.mediaplayer_play)
    ImageButton mediaplayerPlay;
    @BindView(R.id.mediaplayer_videofull)
    ImageView mediaplayerVideofull;
    @BindView(R.id.mediaplayer_seekbar)
    SeekBar mediaplayerSeekbar;
    @BindView(R.id.mediaplayer_changingTime)
    TextView mediaplayerChangingTime;
    @BindView(R.id.mediaplayer_playingTime)
    TextView mediaplayerPlayingTime;
    @BindView(R.id.mediaplayer_totalTime)
    TextView mediaplayerTotalTime;
    @BindView(R.id.mediaplayer_bottom_layout)
    RelativeLayout mediaplayerBottomLayout;
    @BindView(R.id.video_view)
    DolitVideoView CoursePlayVd;
    @BindView(R.id.module_ac_play_tv)
    TextView moduleAcPlayTv;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.setting)
    RelativeLayout mediaplayerSetting;
    @BindView(R.id.voice_seekBar)
    SeekBar voiceSeekBar;
    @BindView(R.id.light_seekBar)
    SeekBar lightSeekBar;
    @BindView(R.id.ratio_rl_main)
    RatioRelativeLayout ratioRlMain;
    @BindView(R.id.setting_parent_rl)
    RelativeLayout mediaplayerSettingRl;
    @BindView(R.id.setting_beisu_rv)
    RecyclerView settingBeisuRv;
    /**
     * Optional header supplied through init; when it is non-null and visible, the back icon stays
     * hidden whenever the controls are shown.
     */
    LinearLayout titleHeadLl;
    /**
     * Resume position in whole seconds; the seek bar listener and the completion callback keep it
     * current, and getVideoTime exposes it.
     */
    private long videoTime;
    /**
     * One-shot start position in seconds; it is set by setVideoTime, consumed by the first
     * onPrepared, and then set to -1 so later preparations fall back to videoTime.
     */
    private long tempTime;
    /**
     * Saved "play_use2g" setting; it defaults to "N" when empty, and only "Y" lets remote playback
     * skip the network-type check in doStart.
     */
    private String isAllowPlay;
    private boolean isPlayLocalFile;
    private Handler handler;
    private AudioManager audioManager;
    /**
     * Last brightness on the 0 to 255 system scale, updated from the brightness bar.
     */
    public int cuttentScreenBrightness;
    private CourseVideoListener courseVideoListener;
    private CountDownTimer timer;
    /**
     * Reschedules itself every second only while the player is playing, so it stops on its own
     * after a pause or stop; callers restart it with postDelayed after start or resume.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (CoursePlayVd == null || !CoursePlayVd.isPlaying())
                    return;
                handler.postDelayed(this, 1 * 1000);

                // A zero video height is treated as not yet showing video, so the bar is left
                // untouched until frames are available.
                if (CoursePlayVd.getVideoHeight() != 0) {
                    mediaplayerSeekbar.setProgress(CoursePlayVd.getCurrentPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    SpeedAdapter speedAdapter;
    Context mContext;
    /**
     * Speed choices that Gson parses into SpeedBean; the adapter shows them as one row of five,
     * and index 0 ("1") is the initial speed.
     */
    private String speedJson="{\"data\":[{\"speed\":\"1\",\"isChecked\":true},{\"speed\":\"1.25\",\"isChecked\":true},{\"speed\":\"1.5\",\"isChecked\":true},{\"speed\":\"1.75\",\"isChecked\":true},{\"speed\":\"2\",\"isChecked\":true}]}";
    SpeedBean speedBean;
    String speed;
    public CourseVideoView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public CourseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public CourseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        initView();
    }

    /**
     * Every constructor funnels here, so the bound views exist before any other method runs.
     */
    private void initView(){
        View view=LayoutInflater.from(mContext).inflate(R.layout.layout_course_video_view,this);
        ButterKnife.bind(view,this);
        isAllowPlay = Config.getValue(mContext, "play_use2g");
        if (StringUtil.isEmpty(isAllowPlay)) {
            isAllowPlay = "N";
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The settings panel takes the full display width and nine twentieths of the height, using
        // integer division: a 1920 pixel height gives 1920 / 20 * 9 = 864.
        RelativeLayout.LayoutParams mLp = new RelativeLayout.LayoutParams(width, height / 20 * 9);
        mediaplayerSetting.setLayoutParams(mLp);
        initHandler();
        setVolumn();
        // The brightness setup casts mContext to Activity, so the view must be created with an
        // Activity context or a ClassCastException is thrown here.
        setBriness();
        initSpeedRv();

    }

    public void initSpeedRv(){
        Gson gson=new Gson();
        speedBean=gson.fromJson(speedJson,SpeedBean.class);
        settingBeisuRv.setLayoutManager(new GridLayoutManager(mContext,5, RecyclerView.VERTICAL,false));
        speedAdapter=new SpeedAdapter(speedBean,mContext);
        speedAdapter.setSpeedItemClickListener(this);
        settingBeisuRv.setAdapter(speedAdapter);
        // Only the speed string is stored; it is applied to the player in onPrepared, because a
        // new source is prepared at normal speed otherwise.
        speed= speedBean.getData().get(0).getSpeed();
        speedAdapter.chageSelectedStatus(0);
    }

    /**
     * Registers the page header so control visibility can respect it, and reveals the full-screen
     * button.
     */
    public void init(LinearLayout layout){
        this.titleHeadLl=layout;

        mediaplayerVideofull.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.mediaplayer_play,R.id.mediaplayer_videofull, R.id.root_fl, R.id.mediaplayer_bottom_layout,R.id.back_iv,R.id.setting_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mediaplayer_play:
                doPauseResume();
                break;
            case R.id.mediaplayer_videofull:
                courseVideoListener.setRequestedOrientation();
                break;
            case R.id.mediaplayer_bottom_layout:
                startTimer();
                break;
            case R.id.root_fl:
                // Tapping the video area toggles the overlay: visible controls are hidden at once
                // and the auto-hide timer is cancelled, otherwise startTimer shows them for five
                // seconds.
                if (mediaplayerBottomLayout.getVisibility() == View.VISIBLE) {
                    mediaplayerBottomLayout.setVisibility(View.INVISIBLE);
                    mediaplayerSettingRl.setVisibility(GONE);
                    backIv.setVisibility(View.INVISIBLE);
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    startTimer();
                }
                break;
            case R.id.back_iv:
                courseVideoListener.backBtn();
                break;
            case R.id.setting_icon:
                //推出当前窗口，可调显示器的参数
                mediaplayerSettingRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Pausing cancels the timer and forces the controls visible, so they stay on screen while
     * paused; resuming restarts the position runnable and the five-second hide countdown.
     */
    private void doPauseResume() {
        if (CoursePlayVd.isPlaying()) {
            handler.removeCallbacks(runnable);
            CoursePlayVd.pause();
            mediaplayerPlay.setImageResource(R.mipmap.video_play);
            if (timer != null) {
                timer.cancel();
            }
            mediaplayerBottomLayout.setVisibility(View.VISIBLE);
            // The back icon is shown only when no header is registered or the header is not
            // visible.
            if(titleHeadLl!=null){
                if(titleHeadLl.getVisibility()!=View.VISIBLE){
                    backIv.setVisibility(View.VISIBLE);
                }
            }else{
                backIv.setVisibility(View.VISIBLE);
            }

        } else {
            CoursePlayVd.start();
            mediaplayerPlay.setImageResource(R.mipmap.video_pause);
            handler.postDelayed(runnable, 1 * 1000);
            startTimer();
        }

    }
    /**
     * Parses the speed string into a float, for example "1.25" becomes 1.25f; a string that is not
     * a number throws NumberFormatException.
     */
    @Override
    public void handleMediaControllerSpeedClick(String speed) {
        CoursePlayVd.setSpeed(Float.parseFloat(speed));
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }

        });
    }

    /**
     * Every call cancels the previous countdown, so the controls disappear five seconds after the
     * last interaction rather than the first.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        mediaplayerBottomLayout.setVisibility(View.VISIBLE);
        if(titleHeadLl!=null){
            if(titleHeadLl.getVisibility()!=View.VISIBLE){
                backIv.setVisibility(View.VISIBLE);
            }
        }else{
            backIv.setVisibility(View.VISIBLE);
        }
        // A five-second countdown with one-second ticks; only onFinish does any work, hiding the
        // bottom bar, the settings panel and the back icon.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mediaplayerBottomLayout.setVisibility(View.INVISIBLE);
                mediaplayerSettingRl.setVisibility(GONE);
                backIv.setVisibility(View.INVISIBLE);
            }
        };
        timer.start();
    }

    /**
     * Seek bar units are milliseconds, the same unit as getDuration and getCurrentPosition, so the
     * bar's progress can be set directly from the player position.
     */
    private void setTotalTime() {
        try {
            String totalTime = MediaPlayerUtils.timeParse(CoursePlayVd.getDuration());
            mediaplayerTotalTime.setText(totalTime + "");
            mediaplayerSeekbar.setMax(CoursePlayVd.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from playVideo for every non-empty path, so the listeners are replaced on each new
     * source rather than stacked.
     */
    public void initVideo() {

        mediaplayerSeekbar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        CoursePlayVd.setOnPreparedListener(new DolitBaseMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(Object o, int i, int i1) {
                // The chosen speed is applied again here so a newly prepared source keeps the
                // user's speed.
                handleMediaControllerSpeedClick(speed);
                if (CoursePlayVd.getDuration() > 0) {
                    setTotalTime();
                    // tempTime is in seconds and the duration in milliseconds; with a 600000 ms
                    // video, a saved position of 600 or more resets to 0, so playback restarts
                    // from the beginning.
                    if (tempTime >= CoursePlayVd.getDuration() / 1000) {
                        tempTime = 0;
                    }
                    // First preparation after setVideoTime(120) seeks to 120000 ms and marks
                    // tempTime as used with -1; later preparations seek to videoTime * 1000
                    // instead.
                    if (tempTime >= 0) {
                        CoursePlayVd.seekTo(tempTime * 1000);
                        tempTime = -1;
                    } else {
                        CoursePlayVd.seekTo(videoTime * 1000);
                    }
                    // When the seek lands exactly at the end, the play icon is shown; otherwise
                    // the pause icon reflects active playback.
                    if (CoursePlayVd.getDuration() == CoursePlayVd.getCurrentPosition()) {
                        mediaplayerPlay.setImageResource(R.mipmap.video_play);
                    } else {
                        mediaplayerPlay.setImageResource(R.mipmap.video_pause);
                    }
                    handler.postDelayed(runnable, 1 * 1000);
                }
            }
        });


        // On completion, the position is saved and reported only when the network is connected;
        // otherwise a toast is shown and nothing is uploaded.
        CoursePlayVd.setOnCompletionListener(new DolitBaseMediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(Object o) {
                //计算时长
                if (NetworkUtil.isNetworkConnected(mContext)) {
                    // Converts the end position from milliseconds to whole seconds, for example
                    // 615432 becomes 615.
                    videoTime = CoursePlayVd.getCurrentPosition() / 1000;
                    CoursePlayVd.pause();
                    mediaplayerPlay.setImageResource(R.mipmap.video_play);
                    //上传进度
                    courseVideoListener.onUploadSchedule();
                } else {
                    Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });


        CoursePlayVd.setOnErrorListener(new DolitBaseMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(Object o, int i, int i1, long l) {
                //播放异常。
                return false;
            }
        });
    }

    /**
     * A position of -1 is ignored; other positions look up the speed, apply it and move the
     * adapter's selection, and any exception from an out-of-range index is swallowed.
     */
    @Override
    public void onItemClickListener(int position) {
        if (position != -1) {
            try {
                speed = speedBean.getData().get(position).getSpeed();
                handleMediaControllerSpeedClick(speed);
                speedAdapter.chageSelectedStatus(position);
            } catch (Exception e) {


            }
        }
    }

    public void removeCallbacks(){
        handler.removeCallbacks(runnable);
    }

    /**
     * Whether or not a player exists, the listener's upload callback runs, so the host can save
     * progress before leaving.
     */
    public void onBackPressed() {
        if (CoursePlayVd != null) {
            if (CoursePlayVd.isPlaying()) {
                removeCallbacks();
                CoursePlayVd.pause();
                mediaplayerPlay.setImageResource(R.mipmap.video_pause);
            }
            courseVideoListener.onUploadSchedule();
        } else {
            courseVideoListener.onUploadSchedule();
        }
    }

    /**
     * Decision order: a local file plays directly; a remote file plays directly when the setting
     * is "Y"; otherwise network type 0 plays it with the local flag, type 1 plays it as remote,
     * and any other type shows the placeholder and asks for confirmation first.
     */
    public void doStart(String path, boolean isPlayLocal) {
        rootFl.setClickable(true);
        if (!isPlayLocal) {
            if ("Y".equals(isAllowPlay)) {//是否处理移动网络播放
                playVideo(path, false);
            } else {
                if (NetworkUtil.getNetworkType(mContext) == 0) {
                    playVideo(path, true);
                } else if (NetworkUtil.getNetworkType(mContext) == 1) {//WIFI
                    playVideo(path, false);
                } else {//移动网络
                    //当前使用移动网络,默认无视频背景图片
                    String firstFrame = Constant.APP_DATA_PATH + "videobg.png";
                    // The placeholder image is written to the app data path once, from the bundled
                    // drawable, and reused on later calls.
                    if (!FileIoUtils.fileIsExists(firstFrame)) {
                        //不存在的话从资源读取
                        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.videobg);
                        Bitmap mVideoBmp = drawable.getBitmap();
                        //显示默认文件保存
                        try {
                            OutputStream os_m = new FileOutputStream(firstFrame);
                            mVideoBmp.compress(Bitmap.CompressFormat.PNG, 10, os_m);
                            os_m.close();
                        } catch (Exception e) {
                            Log.e("TAG", "", e);
                        }
                    }
                    // Loading the placeholder as a local file gives the player a still background,
                    // and removing the runnable stops seek-bar updates until the user chooses.
                    playVideo(firstFrame, true);
                    handler.removeCallbacks(runnable);
                    mediaplayerPlay.setImageResource(R.mipmap.video_play);
                    // The dialog's callback decides the outcome: one choice hides the bottom bar
                    // and makes the video area unclickable, and the other calls playVideo with the
                    // remote path.
                    DialogUtils.showTwoButtonDialog(mContext, "您当前正在使用移动网络，继续播放将消耗流量", "停止播放", "继续播放", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(int WhichButton) {
                            switch (WhichButton) {
                                case 10011:
                                    mediaplayerBottomLayout.setVisibility(GONE);
                                    rootFl.setClickable(false);
                                    break;
                                case 10012:
                                    playVideo(path, false);
                                    break;
                            }
                        }
                    }, 1);
                }
            }
        } else {
            playVideo(path, true);
        }
    }

    /**
     * An empty path only shows the placeholder text and does not call initVideo; in both cases
     * startTimer runs, so the controls are shown for five seconds.
     */
    public void playVideo(String path, boolean isPlayLocalFile) {
        this.isPlayLocalFile = isPlayLocalFile;
        if (StringUtil.isEmpty(path)) {
            moduleAcPlayTv.setVisibility(View.VISIBLE);
        } else {
            moduleAcPlayTv.setVisibility(View.GONE);
            CoursePlayVd.setMediaBufferingIndicator(loading);
            CoursePlayVd.setVideoPath(path);
            CoursePlayVd.requestFocus();
            mediaplayerPlay.setImageResource(R.mipmap.video_pause);
            mediaplayerBottomLayout.setVisibility(View.VISIBLE);
            if(titleHeadLl!=null){
                if(titleHeadLl.getVisibility()!=View.VISIBLE){
                    backIv.setVisibility(View.VISIBLE);
                }
            }else{
                backIv.setVisibility(View.VISIBLE);
            }

            initVideo();
        }
        startTimer();
    }

    public void stopPlayback() {

        CoursePlayVd.stopPlayback();
    }

    /**
     * The timer and runnable are cancelled before pausing, so no hide or progress update runs
     * while the screen is in the background.
     */
    public void onPause() {
        if (timer != null) {
            timer.cancel();
        }
        removeCallbacks();
        CoursePlayVd.pause();
    }

    /**
     * Restarts playback and the one-second position runnable, but not the auto-hide timer.
     */
    public void onResume() {
        CoursePlayVd.start();
        mediaplayerPlay.setImageResource(R.mipmap.video_pause);
        handler.postDelayed(runnable, 1 * 1000);
    }

    /**
     * A null check here allows the call even when the view was never bound.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (CoursePlayVd != null) {
            CoursePlayVd.stopPlayback();
        }
    }

    public void setCourseVideoListener(CourseVideoListener courseVideoListener) {
        this.courseVideoListener = courseVideoListener;
    }

    /**
     * Landscape layout: the ratio is cleared so the video fills the available space, and the
     * settings and back icons become reachable.
     */
    public void horizontalScreen() {
        //横屏
        ratioRlMain.setRatio(RatioDatumMode.DATUM_AUTO, 0F, 0F);
        mediaplayerVideofull.setImageResource(R.mipmap.video_nofull);
        settingIcon.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
    }

    public void portrait() {
        // Portrait layout fixes the player at a 16:9 ratio and hides the settings entry and the
        // back icon.
        ratioRlMain.setRatio(RatioDatumMode.DATUM_AUTO, 16F, 9F);
        mediaplayerVideofull.setImageResource(R.mipmap.video_full);
        settingIcon.setVisibility(GONE);
        backIv.setVisibility(View.INVISIBLE);
    }

    /**
     * Keeps videoTime and the time labels in step with the bar, whether the bar is dragged by the
     * user or moved by the runnable.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Progress is in milliseconds; integer division gives whole seconds, so 90999 ms
            // becomes 90.
            videoTime = seekBar.getProgress() / 1000;
            String time = MediaPlayerUtils.timeParse(seekBar.getProgress());
            mediaplayerPlayingTime.setText(time);
            mediaplayerChangingTime.setText(time);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While the user drags, the countdown is cancelled so the controls cannot vanish
            // mid-seek; it is restarted when the drag ends.
            if (timer != null) {
                timer.cancel();
            }
            mediaplayerChangingTime.setVisibility(VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            startTimer();
            videoTime = seekBar.getProgress() / 1000;
            mediaplayerChangingTime.setVisibility(GONE);
            try {
                // The player seeks only when the drag is released, not on every progress change
                // during the drag.
                CoursePlayVd.seekTo(seekBar.getProgress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long getVideoTime() {
        return videoTime;
    }

    /**
     * Sets both the ongoing resume position and the one-shot start position; it must be called
     * before the source is prepared to take effect on the first start.
     */
    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
        tempTime = videoTime;
    }

    @Override
    public void handleMediaControllerFullScreenClick(View v) {

    }

    //声音
    public void setVolumn() {
        // The bar's range matches the STREAM_MUSIC maximum, so each step of the bar is one system
        // volume step.
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //获得最大音量
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        voiceSeekBar.setMax(streamMaxVolume);
        //获得当前音量
        int strreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        voiceSeekBar.setProgress(strreamVolume);
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Passing 0 as the flags shows no system volume UI; reading the level back makes
                // the bar show the level the system reports after the change.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                //获取当前音量
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                voiceSeekBar.setProgress(currentVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Starts the bar at the system brightness and applies it to the window, so moving the bar
     * changes only this activity's window, not the global setting.
     */
    public void setBriness() {
        cuttentScreenBrightness = getScreenBrightness(mContext);
        lightSeekBar.setProgress(cuttentScreenBrightness);
        lightSeekBar.setProgress(cuttentScreenBrightness);
        setCurrentBritness((Activity) mContext, cuttentScreenBrightness);
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setCurrentBritness((Activity) mContext, i);
                cuttentScreenBrightness = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Maps the 0 to 255 scale onto the window's 0.0 to 1.0 brightness: 128 gives about 0.502, and
     * 0 is raised to 1 (about 0.0039) so the screen never goes fully dark.
     */
    public void setCurrentBritness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A value of -1 removes the override, so the window follows the system brightness again.
        if (brightness == -1) {
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            brightness = brightness <= 0 ? 1 : brightness;//0的时候黑屏
            layoutParams.screenBrightness = brightness / 255.0F;
        }
        window.setAttributes(layoutParams);
    }

    public static int getScreenBrightness(Context context) {
        //默认亮度
        int defVal = 0;
        // Reads the system brightness on the 0 to 255 scale and falls back to 0 if the setting
        // cannot be read.
        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
            return defVal;
        }
    }
    /**
     * Callbacks to the hosting screen for the full-screen button, the back icon, and progress
     * reporting on completion or back press.
     */
    public interface CourseVideoListener {

        //横屏
        void setRequestedOrientation();

        void backBtn();

        void onUploadSchedule();
    }
}
