/*
 * initView wires the views and asks the presenter for the videos. showPlayData fills the video
 * list and its name list and picks the start video, and play loads that video and seeks to its
 * stored position. sendPosition runs before every switch and on every pause, writing the position
 * into the playing item as well as uploading it.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.module.teachseries.presenter.MicroCoursePlayPresenter;
import com.fenvoza.ipmph.app.module.teachseries.presenter.MicrocoursePlayContract;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 考点微课播放: plays the micro-course videos of one point (extras pointId, microcourseId, classId,
 * courseId, isEdu "1" for teaching materials / "0" for point coaching, title); microcourseId
 * names the video to start with. The videos come from
 * MicroCoursePlayPresenter.getMicroPlayData; the played position is sent back with getSendPosition
 * when the screen is paused.
 */
public class MicrocoursePlayActivity extends BaseMVPActivity<MicrocoursePlayContract.IMicroCoursePlayPresenter> implements MicrocoursePlayContract.IMicroCoursePlayView {

    TitleBar titleBar;
    VideoView videoView;
    TextView videoNameTv;
    ListView videoListLv;

    /**
     * These are read once from the launching Intent in initView; any extra that is not supplied
     * stays null.
     */
    String pointId, microcourseId, classId, courseId, isEdu, title;
    /**
     * mVideos and mVideoNames are parallel: index i of one belongs to index i of the other, which
     * lets a list tap at position i play mVideos.get(i).
     */
    private final List<CourseVideoBean.VideosBean> mVideos = new ArrayList<>();
    private final List<String> mVideoNames = new ArrayList<>();
    private ArrayAdapter<String> videoListAdapter;
    /**
     * This is the video now in the VideoView; it is null until the first play, and sendPosition
     * does nothing while it is null.
     */
    private CourseVideoBean.VideosBean playing;

    @Override
    protected MicrocoursePlayContract.IMicroCoursePlayPresenter createPresenter() {
        return new MicroCoursePlayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_microcourse_play;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        videoView = findViewById(R.id.ac_microcourse_play_vv);
        videoNameTv = findViewById(R.id.ac_microcourse_play_name_tv);
        videoListLv = findViewById(R.id.ac_microcourse_play_list_lv);

        pointId = getIntent().getStringExtra("pointId");
        microcourseId = getIntent().getStringExtra("microcourseId");
        classId = getIntent().getStringExtra("classId");
        courseId = getIntent().getStringExtra("courseId");
        isEdu = getIntent().getStringExtra("isEdu");
        title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to the default string resource.
        titleBar.setTitleText(StringUtil.isEmpty(title) ? getResources().getString(R.string.microcourse_play_title) : title);
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });

        videoView.setMediaController(new MediaController(this));
        // The adapter reads mVideoNames itself, so every change to that list must be followed by
        // notifyDataSetChanged.
        videoListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mVideoNames);
        videoListLv.setAdapter(videoListAdapter);
        videoListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The save must come first: play replaces playing, so swapping the two calls would
                // record the new video instead of the one being left.
                sendPosition();
                play(mVideos.get(position));
            }
        });

        // The dialog stays up until showPlayData, dataFailed or dataError dismisses it.
        showLoadingDialog(true, "");
        presenter.getMicroPlayData(Config.getValue(this, "token"), classId, pointId, courseId, "", isEdu);
    }

    @Override
    public void showPlayData(BaseBean<CourseVideoBean> baseBean) {
        dismissLoadingDialog();
        // Clearing first makes a repeated reply replace the list instead of adding to it.
        mVideos.clear();
        mVideoNames.clear();
        if (baseBean.getData() == null || baseBean.getData().getVideos() == null || baseBean.getData().getVideos().size() == 0) {
            // The empty case still notifies the adapter so that the cleared names leave the list.
            videoListAdapter.notifyDataSetChanged();
            ToastUtil.show(this, "暂无数据");
            return;
        }
        mVideos.addAll(baseBean.getData().getVideos());
        // For videos A, B and C, with B watched last and microcourseId C, the loop sets first to B
        // and asked then makes it C; if microcourseId matches none, B plays; if nothing matches, A
        // plays.
        CourseVideoBean.VideosBean first = mVideos.get(0);
        CourseVideoBean.VideosBean asked = null;
        for (CourseVideoBean.VideosBean video : mVideos) {
            mVideoNames.add(video.getName());
            // The server names the video watched last; playing resumes there unless the caller
            // asked for a micro course of the point.
            if (video.getID() != null && video.getID().equals(baseBean.getData().getLastWacthVideoID())) {
                first = video;
            }
            if (video.getID() != null && video.getID().equals(microcourseId)) {
                asked = video;
            }
        }
        if (asked != null) {
            first = asked;
        }
        videoListAdapter.notifyDataSetChanged();
        play(first);
    }

    private void play(CourseVideoBean.VideosBean video) {
        playing = video;
        videoNameTv.setText(video.getName());
        videoView.setVideoURI(Uri.parse(video.getAppURL()));
        // VideoView works in milliseconds while the stored values are seconds, hence the factor of
        // 1000: a stored "90" seeks to 90000.
        int last = parseSeconds(video.getLastPosition());
        if (last > 0) {
            videoView.seekTo(last * 1000);
        }
        videoView.start();
    }

    /**
     * Turns a seconds string into whole seconds by dropping the fraction: "125.7" gives 125, while
     * empty or non-numeric text gives 0, which play treats as starting from the beginning.
     */
    private int parseSeconds(String value) {
        if (StringUtil.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uploads where the current video stands (seconds played and its length) in the fields the
     * batch upload of TeachEduBookListActivity uses too.
     */
    private void sendPosition() {
        if (playing == null) {
            return;
        }
        // Integer division drops the milliseconds: 75400 gives "75".
        String position = String.valueOf(videoView.getCurrentPosition() / 1000);
        // Writing the position back into the item lets the same video, chosen again from the list,
        // resume here without a reload.
        playing.setLastPosition(position);
        // The arguments are matched by position to the contract method; the video's length goes
        // through parseSeconds so it is sent as whole seconds.
        presenter.getSendPosition(Config.getValue(this, "token"), classId, pointId, courseId,
                playing.getID(),
                position, String.valueOf(parseSeconds(playing.getLength())), "hd", "flv", isEdu);
    }

    @Override
    protected void onPause() {
        // This runs on every pause, so the position is uploaded each time the user leaves the
        // screen.
        sendPosition();
        videoView.pause();
        super.onPause();
    }

    @Override
    public void showSavePositionRes(String message) {
    }

    @Override
    public void dataFailed(String code, String message) {
        // Both failure callbacks close the loading dialog and toast the message; the code argument
        // is not used.
        dismissLoadingDialog();
        ToastUtil.show(this, message);
    }

    @Override
    public void dataError(String message) {
        dismissLoadingDialog();
        ToastUtil.show(this, message);
    }
}
