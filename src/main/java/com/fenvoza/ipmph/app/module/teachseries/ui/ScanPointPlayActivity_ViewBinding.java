/*
 * Connects ScanPointPlayActivity's annotated fields and its onClick method to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument one looks up each id under source, casts it and assigns it to the activity
 * field, failing with the quoted description when a required view is absent or of the wrong type.
 * The back and play buttons are kept in fields so unbind can detach their click listeners.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ScanPointPlayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ScanPointPlayActivity target;

  private View acMediaplayHeadBackView;

  private View acMediaplayPlayView;

  public ScanPointPlayActivity_ViewBinding(ScanPointPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPointPlayActivity_ViewBinding(final ScanPointPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.acMediaplaySurface = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_surface, "field 'acMediaplaySurface'", SurfaceView.class);
    target.mediaplayerChangingTime = Utils.findRequiredViewAsType(source, R.id.mediaplayer_changingTime, "field 'mediaplayerChangingTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ac_mediaplay_head_back, "field 'acMediaplayHeadBack' and method 'onClick'");
    target.acMediaplayHeadBack = Utils.castView(view, R.id.ac_mediaplay_head_back, "field 'acMediaplayHeadBack'", ImageButton.class);
    acMediaplayHeadBackView = view;
    // The debouncing listener ignores a further click until the previous one has been released,
    // then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acMediaplayHeadLayout = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_head_layout, "field 'acMediaplayHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_mediaplay_play, "field 'acMediaplayPlay' and method 'onClick'");
    target.acMediaplayPlay = Utils.castView(view, R.id.ac_mediaplay_play, "field 'acMediaplayPlay'", ImageButton.class);
    acMediaplayPlayView = view;
    // The play button is wired the same way, to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acMediaplayTotalTime = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_totalTime, "field 'acMediaplayTotalTime'", TextView.class);
    target.acMediaplayCutOff = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_cutOff, "field 'acMediaplayCutOff'", TextView.class);
    target.acMediaplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_playingTime, "field 'acMediaplayPlayingTime'", TextView.class);
    target.acMediaplaySeekbar = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_seekbar, "field 'acMediaplaySeekbar'", SeekBar.class);
    target.acMediaplayBottomLayout = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_bottom_layout, "field 'acMediaplayBottomLayout'", RelativeLayout.class);
    target.acMediaplayWebview = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_webview, "field 'acMediaplayWebview'", WebView.class);
    target.acMediaplayHandoutsView = Utils.findRequiredViewAsType(source, R.id.ac_mediaplay_handouts_view, "field 'acMediaplayHandoutsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanPointPlayActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acMediaplaySurface = null;
    target.mediaplayerChangingTime = null;
    target.acMediaplayHeadBack = null;
    target.acMediaplayHeadLayout = null;
    target.acMediaplayPlay = null;
    target.acMediaplayTotalTime = null;
    target.acMediaplayCutOff = null;
    target.acMediaplayPlayingTime = null;
    target.acMediaplaySeekbar = null;
    target.acMediaplayBottomLayout = null;
    target.acMediaplayWebview = null;
    target.acMediaplayHandoutsView = null;

    // Detaching the click listeners stops the buttons from calling into the activity after unbind.
    acMediaplayHeadBackView.setOnClickListener(null);
    acMediaplayHeadBackView = null;
    acMediaplayPlayView.setOnClickListener(null);
    acMediaplayPlayView = null;
  }
}
