/*
 * Binds a CourseVideoView's view fields to views found in a source view by resource id, and routes
 * clicks on six of those views to the target's onViewClicked method. The constructor looks up each
 * required view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view in a private field and installs a debouncing listener. unbind may run
 * only once: it nulls every bound field on the target, then detaches the six listeners through the
 * kept references.
 */
package com.fenvoza.ipmph.app.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dolit.media.player.widget.DolitVideoView;

import com.fenvoza.ipmph.app.R;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public class CourseVideoView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CourseVideoView target;

  /**
   * Each ...ClickView field holds the view a listener was installed on, so unbind can remove the
   * listener after the target's own fields have been nulled.
   */
  private View backIvClickView;

  private View mediaplayerPlayClickView;

  private View mediaplayerVideofullClickView;

  private View settingIconClickView;

  private View mediaplayerBottomLayoutClickView;

  private View rootFlClickView;

  /**
   * Uses the target itself as the source, so the ids are looked up among the target's own child
   * views.
   */
  public CourseVideoView_ViewBinding(CourseVideoView target) {
    this(target, target);
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws, naming the field in its message, when an
   * id is missing from source or the view has the wrong type, so binding stops at the first absent
   * view.
   */
  public CourseVideoView_ViewBinding(final CourseVideoView target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: the view is found once, cast into the target's
    // field, remembered for unbind, then given a listener.
    View view;
    target.CoursePlayVd = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'CoursePlayVd'", DolitVideoView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // The debouncing listener suppresses repeated rapid clicks. All six listeners call the same
    // onViewClicked, which tells the views apart only by the View argument passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaplayerChangingTime = Utils.findRequiredViewAsType(source, R.id.mediaplayer_changingTime, "field 'mediaplayerChangingTime'", TextView.class);
    target.moduleAcPlayTv = Utils.findRequiredViewAsType(source, R.id.module_ac_play_tv, "field 'moduleAcPlayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mediaplayer_play, "field 'mediaplayerPlay' and method 'onViewClicked'");
    target.mediaplayerPlay = Utils.castView(view, R.id.mediaplayer_play, "field 'mediaplayerPlay'", ImageButton.class);
    mediaplayerPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mediaplayer_videofull, "field 'mediaplayerVideofull' and method 'onViewClicked'");
    target.mediaplayerVideofull = Utils.castView(view, R.id.mediaplayer_videofull, "field 'mediaplayerVideofull'", ImageView.class);
    mediaplayerVideofullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_icon, "field 'settingIcon' and method 'onViewClicked'");
    target.settingIcon = Utils.castView(view, R.id.setting_icon, "field 'settingIcon'", ImageView.class);
    settingIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaplayerTotalTime = Utils.findRequiredViewAsType(source, R.id.mediaplayer_totalTime, "field 'mediaplayerTotalTime'", TextView.class);
    target.mediaplayerPlayingTime = Utils.findRequiredViewAsType(source, R.id.mediaplayer_playingTime, "field 'mediaplayerPlayingTime'", TextView.class);
    target.mediaplayerSeekbar = Utils.findRequiredViewAsType(source, R.id.mediaplayer_seekbar, "field 'mediaplayerSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.mediaplayer_bottom_layout, "field 'mediaplayerBottomLayout' and method 'onViewClicked'");
    target.mediaplayerBottomLayout = Utils.castView(view, R.id.mediaplayer_bottom_layout, "field 'mediaplayerBottomLayout'", RelativeLayout.class);
    mediaplayerBottomLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaplayerSetting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'mediaplayerSetting'", RelativeLayout.class);
    target.mediaplayerSettingRl = Utils.findRequiredViewAsType(source, R.id.setting_parent_rl, "field 'mediaplayerSettingRl'", RelativeLayout.class);
    target.ratioRlMain = Utils.findRequiredViewAsType(source, R.id.ratio_rl_main, "field 'ratioRlMain'", RatioRelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // rootFl is clickable too, so taps on the root container also reach onViewClicked, with rootFl
    // as the argument.
    view = Utils.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'onViewClicked'");
    target.rootFl = Utils.castView(view, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    rootFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceSeekBar = Utils.findRequiredViewAsType(source, R.id.voice_seekBar, "field 'voiceSeekBar'", SeekBar.class);
    target.lightSeekBar = Utils.findRequiredViewAsType(source, R.id.light_seekBar, "field 'lightSeekBar'", SeekBar.class);
    target.settingBeisuRv = Utils.findRequiredViewAsType(source, R.id.setting_beisu_rv, "field 'settingBeisuRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. A second call then finds the
    // field null and throws instead of nulling fields twice.
    CourseVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CoursePlayVd = null;
    target.backIv = null;
    target.mediaplayerChangingTime = null;
    target.moduleAcPlayTv = null;
    target.mediaplayerPlay = null;
    target.mediaplayerVideofull = null;
    target.settingIcon = null;
    target.mediaplayerTotalTime = null;
    target.mediaplayerPlayingTime = null;
    target.mediaplayerSeekbar = null;
    target.mediaplayerBottomLayout = null;
    target.mediaplayerSetting = null;
    target.mediaplayerSettingRl = null;
    target.ratioRlMain = null;
    target.loading = null;
    target.rootFl = null;
    target.voiceSeekBar = null;
    target.lightSeekBar = null;
    target.settingBeisuRv = null;

    // Listeners are removed through the kept references because the target's fields were already
    // nulled above; clearing them also drops the anonymous listeners' hold on target.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    mediaplayerPlayClickView.setOnClickListener(null);
    mediaplayerPlayClickView = null;
    mediaplayerVideofullClickView.setOnClickListener(null);
    mediaplayerVideofullClickView = null;
    settingIconClickView.setOnClickListener(null);
    settingIconClickView = null;
    mediaplayerBottomLayoutClickView.setOnClickListener(null);
    mediaplayerBottomLayoutClickView = null;
    rootFlClickView.setOnClickListener(null);
    rootFlClickView = null;
  }
}
