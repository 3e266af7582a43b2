/*
 * Shows the detail of a notice or an article, chosen by the intent's resType, and for the "point"
 * type it can also play an audio track. initView reads the token and the extras. It then either
 * loads an http(s) artUrl straight into the WebView or asks the presenter, whose results come back
 * through showNoticeDetail or showAdvisoryDetail. showAdvisoryDetail may create the MediaPlayer.
 * From then on onPrepared, the play-area click, the seek bar and a 500 ms polling runnable all
 * share that player and the isPrepared flag. A "loginout" failure goes through the handler to a
 * re-login dialog, and handler case 103 then repeats the load.
 */
package com.fenvoza.ipmph.app.module.message.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.AdvisoryDetailBean;
import com.fenvoza.ipmph.app.bean.NoticeDetailBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.message.presenter.AdvisoryDetailContract;
import com.fenvoza.ipmph.app.module.message.presenter.AdvisoryDetailPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.MediaPlayerUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.utils.TimeUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AdvisoryDetailActivity extends BaseMVPActivity<AdvisoryDetailPresenter> implements AdvisoryDetailContract.IAdvisoryDetailView, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_advisory_detail_title)
    TextView tvAdvisoryDetailTitle;
    @BindView(R.id.tv_advisory_detail_publishDate)
    TextView tvAdvisoryDetailPublishDate;
    @BindView(R.id.wb_advisory_detail_content)
    WebView wbAdvisoryDetailContent;
    @BindView(R.id.advisory_detail_line)
    View advisoryDetailLine;
    /**
     * 播放按钮
     */
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    /**
     * 播放区域
     */
    @BindView(R.id.llPlay)
    LinearLayout llPlay;
    /**
     * 已播放时间
     */
    @BindView(R.id.mediaTime)
    TextView mediaTime;
    /**
     * seekBar
     */
    @BindView(R.id.mediaSeekbar)
    SeekBar mediaSeekbar;
    @BindView(R.id.rlPlay)
    RelativeLayout rlPlay;
    @BindView(R.id.mediaTotalTime)
    TextView mediaTotalTime;
    /**
     * Stays null until initMedia runs. That happens only after a "point" detail arrives with a
     * non-empty audio path, so every use outside initMedia checks for null or runs only after the
     * player exists.
     */
    MediaPlayer mediaPlayer;
    private String audioPath;
    private int totalDuration = 0;//音频总时长
    /**
     * Set once in onPrepared and never reset. The play-area click uses it so that start() is not
     * called on a player that is still preparing.
     */
    private boolean isPrepared = false;
    String artUrl;
    String resType;
    String resId;
    String token;

    /**
     * Raw HTML from the last detail response, before getContent rewrites its images.
     */
    String content;

    @Override
    protected AdvisoryDetailPresenter createPresenter() {
        return new AdvisoryDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_message_advisory_detail;
    }

    @Override
    public void initView() {
        // The token is read here and read again in handler case 103, so a reload after re-login
        // uses the new token.
        token = Config.getValue(this, "token");
        artUrl = getIntent().getStringExtra("artUrl");
        resType = getIntent().getStringExtra("resType");
        resId = getIntent().getStringExtra("resId");
        // Must be set before any loadUrl or loadDataWithBaseURL call below so that scripts in the
        // first page can run.
        wbAdvisoryDetailContent.getSettings().setJavaScriptEnabled(true);
        setListener();

        // A notice is always fetched by resId through the presenter, even when artUrl is a web
        // address. All other types decide by artUrl below.
        if ("notice".equals(resType)) {
            titleBar.setTitleText(getResources().getString(R.string.message_notice_txt));
            presenter.getNoticeDetail(token, resId);
        } else {
            if ("trend".equals(resType)) {
                titleBar.setTitleText(getResources().getString(R.string.exam_trend));
            } else if ("daily".equals(resType)) {
                titleBar.setTitleText(getResources().getString(R.string.daily_practice));
            } else if ("sharing".equals(resType)) {
                titleBar.setTitleText(getResources().getString(R.string.exam_sharing));
            } else if ("point".equals(resType)) {
                titleBar.setTitleText(getResources().getString(R.string.video_point));
                // The player row is shown before any audio is known. showAdvisoryDetail hides it
                // again if the detail has no audio path.
                rlPlay.setVisibility(View.VISIBLE);
            } else if ("outlin".equals(resType)) {
                titleBar.setTitleText("考试大纲");
            }

            if (StringUtil.isNotNull(artUrl) && (artUrl.contains("https://") || artUrl.contains("http://"))) {
// 加载网络数据
                tvAdvisoryDetailTitle.setVisibility(View.GONE);
                tvAdvisoryDetailPublishDate.setVisibility(View.GONE);
                advisoryDetailLine.setVisibility(View.GONE);
                wbAdvisoryDetailContent.loadUrl(artUrl);
            } else {
                // 加载本地资源
                presenter.getAdvisoryDetail(artUrl);
            }
        }

        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Taps are ignored until initMedia has created a player, which happens only
                    // for "point" with audio, and until that player has finished preparing.
                    if (mediaPlayer == null || !isPrepared) {
                        return;
                    }
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        imgPlay.setImageResource(R.mipmap.point_play);
                    } else {
                        mediaPlayer.start();
                        imgPlay.setImageResource(R.mipmap.point_pause);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setListener() {
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                // The player is only paused here, not released, and the 500 ms runnable is removed
                // so it stops touching views. Release happens in onDestroy.
                if ("point".equals(resType)) {
                    rlPlay.setVisibility(View.GONE);
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    }
                    imgPlay.setImageResource(R.mipmap.point_play);
                    handler.removeCallbacks(runnable);
                }
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void showAdvisoryDetail(AdvisoryDetailBean advisoryDetailBean) {
        // The audio path is stored on every response, but a player is only created for "point".
        audioPath = advisoryDetailBean.getData().getAudio();
        if ("point".equals(resType)) {
            if (StringUtil.isNotEmpty(audioPath)) {
                rlPlay.setVisibility(View.VISIBLE);
                initMedia();
            } else {
                rlPlay.setVisibility(View.GONE);
            }
        } else {
            rlPlay.setVisibility(View.GONE);
        }
        tvAdvisoryDetailTitle.setText(advisoryDetailBean.getData().getTitle());
        tvAdvisoryDetailPublishDate.setText(advisoryDetailBean.getData().getPublishDate());
        content = advisoryDetailBean.getData().getContent();
        // With an empty base URL and the image rewrite from getContent, the HTML is rendered with
        // every img sized to the WebView width.
        wbAdvisoryDetailContent.loadDataWithBaseURL("", getContent(content), "text/html", "UTF-8", "");
    }

    @Override
    public void showNoticeDetail(NoticeDetailBean noticeDetailBean) {
        tvAdvisoryDetailTitle.setText(noticeDetailBean.getData().getTitle());
        tvAdvisoryDetailPublishDate.setText(noticeDetailBean.getData().getAddTime());
        content = noticeDetailBean.getData().getContent();
        wbAdvisoryDetailContent.loadDataWithBaseURL("", getContent(content), "text/html", "UTF-8", "");
        // Posts event code 5 on the Otto bus only after a notice is shown, never after an article.
        OttoBus.getInstance().myPost(new MessageEvent(5, ""));
    }

    /**
     * Parses the HTML with Jsoup, sets width="100%" and height="auto" on every img tag and returns
     * the re-serialized document. For example, "<img src=a.png>" comes back wrapped in html, head
     * and body elements with both attributes added. If parsing or serializing throws, the input
     * string is returned unchanged, and a null input is returned as null.
     */
    public String getContent(String content) {
        try {
            Document htmldom = Jsoup.parse(content);
            Elements imgs = htmldom.getElementsByTag("img");
            for (Element img : imgs) {
                img.attr("width", "100%");
                img.attr("height", "auto");
            }
            content = htmldom.toString();
        } catch (Exception e) {
        }
        return content;
    }

    @Override
    public void dataFailed(String statusCode, String errorMessage) {
        // message.what keeps its default of 0 unless the status is "loginout". The handler has no
        // case for 0, so any other failure only shows the toast.
        Message message = handler.obtainMessage();
        message.obj = errorMessage;
        if (TextUtils.equals("loginout", statusCode)) {
            message.what = 102;
        } else {
            ToastUtil.show(this, errorMessage);
        }
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String error) {
        ToastUtil.show(this, error);
    }

    /**
     * On the first call it creates the player, starts asynchronous preparation and starts the
     * progress runnable. Playback does not begin until the user taps play after onPrepared. On a
     * later call, for example when a reload delivers the detail again, it starts the existing
     * player at once and posts the runnable once more. The seek bar listener is attached only
     * here, so seek callbacks always find a player.
     */
    public void initMedia() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // setDataSource can throw IOException for a bad path. The catch below only logs
                // it, and the player object remains assigned.
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
                handler.postDelayed(runnable, 500);// 开始定时器，更新进度条
                mediaPlayer.setOnCompletionListener(this);
            } else {
                mediaPlayer.start();
                mediaSeekbar.setMax(mediaPlayer.getDuration());
                imgPlay.setImageResource(R.mipmap.point_pause);
                handler.postDelayed(runnable, 500);// 开始定时器，更新进度条
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaSeekbar.setOnSeekBarChangeListener(this);
    }

    /**
     * Seek bar values are in milliseconds, while labels and totalDuration are in whole seconds.
     * For example, a duration of 95000 ms gives totalDuration 95, seek bar max 95000 and a total
     * label of secToTime(95). The icon is set to play because preparation never starts playback.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        try {
            if (TimeUtils.secToTime(mp.getDuration() / 1000) != null && TimeUtils.secToTime(mp.getCurrentPosition() / 1000) != null) {
                totalDuration = mp.getDuration() / 1000;
                mediaTime.setText(TimeUtils.secToTime(mp.getCurrentPosition() / 1000));
                mediaTotalTime.setText(TimeUtils.secToTime(mp.getDuration() / 1000));
                imgPlay.setImageResource(R.mipmap.point_play);
                mediaSeekbar.setMax(mp.getDuration());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // When playback ends, the elapsed label is set to the full duration, because the
            // polling runnable stops updating once isPlaying() turns false.
            if (TimeUtils.secToTime(mp.getDuration() / 1000) != null) {
                mediaTime.setText(TimeUtils.secToTime(mp.getDuration() / 1000));
            }
            imgPlay.setImageResource(R.mipmap.point_play);
        } catch (Exception e) {
        }

    }

    /**
     * For "point" the player is paused, released and the polling runnable removed before the views
     * go away. Both steps and the call to super swallow any exception so that teardown always
     * finishes.
     */
    @Override
    protected void onDestroy() {
        try {
            if ("point".equals(resType)) {
                rlPlay.setVisibility(View.GONE);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    mediaPlayer.release();
                }
                imgPlay.setImageResource(R.mipmap.point_play);
                handler.removeCallbacks(runnable);
            }
        } catch (Exception ex) {
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * This runs for user drags and also for the runnable's setProgress. In the runnable's case the
     * secToTime text written right after it replaces this timeParse text.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        String time = MediaPlayerUtils.timeParse(seekBar.getProgress());
        mediaTime.setText(time);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The player is moved only when the drag ends, to the dropped position in milliseconds.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mediaPlayer.seekTo(seekBar.getProgress());

    }

    /**
     * Created as a field on the UI thread, so messages and the posted runnable run on the main
     * looper. Case 102 opens the re-login dialog, handing it this handler and code 103. Case 103
     * re-reads the token and repeats initView's load, setting titles only for notice, trend, daily
     * and sharing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String errorMsg = (String) msg.obj;
                    ReLoginUtils.init(AdvisoryDetailActivity.this).showReLoginDialog(errorMsg, handler, 103);
                    break;
                case 103:
                    token = Config.getValue(AdvisoryDetailActivity.this, "token");
                    if ("notice".equals(resType)) {
                        titleBar.setTitleText(getResources().getString(R.string.message_notice_txt));
                        presenter.getNoticeDetail(token, resId);
                    } else {
                        if ("trend".equals(resType)) {
                            titleBar.setTitleText(getResources().getString(R.string.exam_trend));
                        } else if ("daily".equals(resType)) {
                            titleBar.setTitleText(getResources().getString(R.string.daily_practice));
                        } else if ("sharing".equals(resType)) {
                            titleBar.setTitleText(getResources().getString(R.string.exam_sharing));
                        }
                        if (StringUtil.isNotNull(artUrl) && (artUrl.contains("https://") || artUrl.contains("http://"))) {
// 加载网络数据
                            tvAdvisoryDetailTitle.setVisibility(View.GONE);
                            tvAdvisoryDetailPublishDate.setVisibility(View.GONE);
                            advisoryDetailLine.setVisibility(View.GONE);
                            wbAdvisoryDetailContent.loadUrl(artUrl);
                        } else {
                            // 加载本地资源
                            presenter.getAdvisoryDetail(artUrl);
                        }
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Every 500 ms, while the player is playing, it copies the position in milliseconds to the
     * seek bar and the elapsed label. It reposts itself whether or not playback is on, so it runs
     * until removeCallbacks in the back click or onDestroy.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaSeekbar.setProgress(mediaPlayer.getCurrentPosition());
                    mediaTime.setText(TimeUtils.secToTime(mediaPlayer.getCurrentPosition() / 1000));
                }
            }
            handler.postDelayed(this, 500);
        }
    };

}
