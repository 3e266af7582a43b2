/*
 * Binds a FreeListenActivity's widgets and click handling to the views of an inflated layout
 * through ButterKnife. The constructor looks up each required view by id under a root view. It
 * casts the view to the field's declared type and assigns it straight into the activity. Each
 * tappable view also gets one debouncing click listener that forwards the clicked View to the
 * activity's single onClick. The ten view fields keep those clickable views so unbind can later
 * strip their listeners. Construct after the activity's content exists, and call unbind once;
 * afterwards every bound field in the activity reads null.
 */
package com.fenvoza.ipmph.app.module.freelisten.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.CourseVideoView;
import com.fenvoza.ipmph.app.widget.MoveImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all of these
 * bindings through one unbind call.
 */
public class FreeListenActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private FreeListenActivity target;

  /**
   * Each of these view fields holds one view that received a click listener; only unbind reads
   * them, because it needs the reference to clear that listener.
   */
  private View view7f090132;

  private View view7f090138;

  private View view7f09013b;

  private View view7f090135;

  private View view7f090142;

  private View view7f0903e9;

  private View view7f0903e1;

  private View view7f0903e4;

  private View view7f0903dd;

  private View view7f09009a;

  /**
   * Uses the activity window's decor view as the search root, so lookups cover the whole window;
   * the window must already hold the inflated content or the first required lookup throws.
   */
  public FreeListenActivity_ViewBinding(FreeListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view passed in; target is final because the anonymous listeners below
   * capture it.
   */
  public FreeListenActivity_ViewBinding(final FreeListenActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast into the
    // activity field, kept in a view field and given a listener, so all three refer to the same
    // instance.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another type, so a layout change fails here instead of as
    // a later null.
    target.moduleAcFreeListenPlayVd = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_play_vd, "field 'moduleAcFreeListenPlayVd'", CourseVideoView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.myFrameLayout = Utils.findRequiredViewAsType(source, R.id.my_frame_layout, "field 'myFrameLayout'", FrameLayout.class);
    target.moduleAcFreeListenRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_rv, "field 'moduleAcFreeListenRv'", RecyclerView.class);
    target.coursePlayContentJyTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_jy_title, "field 'coursePlayContentJyTitle'", TextView.class);
    // Divider views are looked up without a type check and stored as plain View, so any view class
    // in the layout satisfies them.
    target.coursePlayContentJyLine = Utils.findRequiredView(source, R.id.course_play_content_jy_line, "field 'coursePlayContentJyLine'");
    // The description names both the field and onClick only for the error message, so a missing id
    // reports every binding that needed it.
    view = Utils.findRequiredView(source, R.id.course_play_content_jy_rl, "field 'coursePlayContentJyRl' and method 'onClick'");
    // castView reuses the view already found rather than searching again; it only checks that the
    // view is a RelativeLayout.
    target.coursePlayContentJyRl = Utils.castView(view, R.id.course_play_content_jy_rl, "field 'coursePlayContentJyRl'", RelativeLayout.class);
    view7f090132 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has run a posted reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick; the View passed in is the
        // clicked one, and it is the only thing that tells the sources apart.
        target.onClick(p0);
      }
    });
    target.coursePlayContentPointTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_point_title, "field 'coursePlayContentPointTitle'", TextView.class);
    target.coursePlayContentPointLine = Utils.findRequiredView(source, R.id.course_play_content_point_line, "field 'coursePlayContentPointLine'");
    // The point, practice and note groups repeat the pattern above: a title TextView, a divider
    // and a clickable RelativeLayout wired to onClick.
    view = Utils.findRequiredView(source, R.id.course_play_content_point_rl, "field 'coursePlayContentPointRl' and method 'onClick'");
    target.coursePlayContentPointRl = Utils.castView(view, R.id.course_play_content_point_rl, "field 'coursePlayContentPointRl'", RelativeLayout.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coursePlayContentPracticeTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_practice_title, "field 'coursePlayContentPracticeTitle'", TextView.class);
    target.coursePlayContentPracticeLine = Utils.findRequiredView(source, R.id.course_play_content_practice_line, "field 'coursePlayContentPracticeLine'");
    view = Utils.findRequiredView(source, R.id.course_play_content_practice_rl, "field 'coursePlayContentPracticeRl' and method 'onClick'");
    target.coursePlayContentPracticeRl = Utils.castView(view, R.id.course_play_content_practice_rl, "field 'coursePlayContentPracticeRl'", RelativeLayout.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coursePlayContentNoteTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_note_title, "field 'coursePlayContentNoteTitle'", TextView.class);
    target.coursePlayContentNoteLine = Utils.findRequiredView(source, R.id.course_play_content_note_line, "field 'coursePlayContentNoteLine'");
    view = Utils.findRequiredView(source, R.id.course_play_content_note_rl, "field 'coursePlayContentNoteRl' and method 'onClick'");
    target.coursePlayContentNoteRl = Utils.castView(view, R.id.course_play_content_note_rl, "field 'coursePlayContentNoteRl'", RelativeLayout.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // LRecyclerView comes from the jdsjlzx library rather than androidx, so the activity must
    // declare these fields with that type or the cast check fails.
    target.coursePlayJyRv = Utils.findRequiredViewAsType(source, R.id.course_play_jy_rv, "field 'coursePlayJyRv'", LRecyclerView.class);
    target.coursePlayJyLl = Utils.findRequiredViewAsType(source, R.id.course_play_jy_ll, "field 'coursePlayJyLl'", LinearLayout.class);
    target.coursePlayPointRv = Utils.findRequiredViewAsType(source, R.id.course_play_point_rv, "field 'coursePlayPointRv'", LRecyclerView.class);
    target.coursePlayPointLl = Utils.findRequiredViewAsType(source, R.id.course_play_point_ll, "field 'coursePlayPointLl'", LinearLayout.class);
    target.coursePlayPracticeRv = Utils.findRequiredViewAsType(source, R.id.course_play_practice_rv, "field 'coursePlayPracticeRv'", LRecyclerView.class);
    target.coursePlayPracticeLl = Utils.findRequiredViewAsType(source, R.id.course_play_practice_ll, "field 'coursePlayPracticeLl'", LinearLayout.class);
    target.coursePlayNoteEt = Utils.findRequiredViewAsType(source, R.id.course_play_note_et, "field 'coursePlayNoteEt'", EditText.class);
    // The save control is a TextView made clickable; it shares onClick with the tab containers.
    view = Utils.findRequiredView(source, R.id.course_play_note_save_tv, "field 'coursePlayNoteSaveTv' and method 'onClick'");
    target.coursePlayNoteSaveTv = Utils.castView(view, R.id.course_play_note_save_tv, "field 'coursePlayNoteSaveTv'", TextView.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coursePlayNoteLl = Utils.findRequiredViewAsType(source, R.id.course_play_note_ll, "field 'coursePlayNoteLl'", LinearLayout.class);
    target.moduleAcFreeListenMiddleContentLl = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_middle_content_ll, "field 'moduleAcFreeListenMiddleContentLl'", LinearLayout.class);
    // MoveImageView is only bound here; no listener is attached to it.
    target.ivHomeMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_menu, "field 'ivHomeMenu'", MoveImageView.class);
    view = Utils.findRequiredView(source, R.id.module_ac_free_listen_show_catalog_iv, "field 'moduleAcFreeListenShowCatalogIv' and method 'onClick'");
    target.moduleAcFreeListenShowCatalogIv = Utils.castView(view, R.id.module_ac_free_listen_show_catalog_iv, "field 'moduleAcFreeListenShowCatalogIv'", ImageView.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moduleAcFreeListenListCatalogTv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_list_catalog_tv, "field 'moduleAcFreeListenListCatalogTv'", TextView.class);
    target.moduleAcFreeListenListCatalogLine = Utils.findRequiredView(source, R.id.module_ac_free_listen_list_catalog_line, "field 'moduleAcFreeListenListCatalogLine'");
    // The catalog and doubts switches follow the tab pattern, but with LinearLayout containers.
    view = Utils.findRequiredView(source, R.id.module_ac_free_listen_list_catalog_ll, "field 'moduleAcFreeListenListCatalogLl' and method 'onClick'");
    target.moduleAcFreeListenListCatalogLl = Utils.castView(view, R.id.module_ac_free_listen_list_catalog_ll, "field 'moduleAcFreeListenListCatalogLl'", LinearLayout.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moduleAcFreeListenListDoubtsTv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_list_doubts_tv, "field 'moduleAcFreeListenListDoubtsTv'", TextView.class);
    target.moduleAcFreeListenListDoubtsLine = Utils.findRequiredView(source, R.id.module_ac_free_listen_list_doubts_line, "field 'moduleAcFreeListenListDoubtsLine'");
    view = Utils.findRequiredView(source, R.id.module_ac_free_listen_list_doubts_ll, "field 'moduleAcFreeListenListDoubtsLl' and method 'onClick'");
    target.moduleAcFreeListenListDoubtsLl = Utils.castView(view, R.id.module_ac_free_listen_list_doubts_ll, "field 'moduleAcFreeListenListDoubtsLl'", LinearLayout.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the tab groups, the close image has no paired title or divider binding.
    view = Utils.findRequiredView(source, R.id.module_ac_free_listen_close, "field 'moduleAcFreeListenClose' and method 'onClick'");
    target.moduleAcFreeListenClose = Utils.castView(view, R.id.module_ac_free_listen_close, "field 'moduleAcFreeListenClose'", ImageView.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The catalog and doubts lists mix RecyclerView and LRecyclerView; each field's declared type
    // must match the class named here.
    target.moduleAcFreeListenCatalogRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_catalog_rv, "field 'moduleAcFreeListenCatalogRv'", RecyclerView.class);
    target.moduleAcFreeListenDoubtsRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_doubts_rv, "field 'moduleAcFreeListenDoubtsRv'", LRecyclerView.class);
    target.moduleAcFreeListenDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_drawlayout, "field 'moduleAcFreeListenDrawlayout'", DrawerLayout.class);
    target.moduleAcFreeListenCatalogUnbuyRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_catalog_unbuy_rv, "field 'moduleAcFreeListenCatalogUnbuyRv'", RecyclerView.class);
    target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", TextView.class);
    // The left header button gets a listener, while the right ImageButton bound next gets none.
    view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
    target.anotherMainHeadLeft = Utils.castView(view, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
    target.titleHeadLl = Utils.findRequiredViewAsType(source, R.id.title_head_ll, "field 'titleHeadLl'", LinearLayout.class);
    target.spaceLinear = Utils.findRequiredViewAsType(source, R.id.space_linear, "field 'spaceLinear'", LinearLayout.class);
    target.moduleAcFreePointDetailWb = Utils.findRequiredViewAsType(source, R.id.module_ac_free_point_detail_wb, "field 'moduleAcFreePointDetailWb'", WebView.class);
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
  }

  /**
   * Releases the activity's references to its views and detaches the click listeners, so neither
   * side keeps the other reachable once the view hierarchy is discarded.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, because all the nulling below goes through
    // it.
    FreeListenActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line threw, a repeat call would still be
    // rejected.
    this.target = null;

    // Every field the constructor assigned is reset, non-clickable ones included, in the same
    // order as binding.
    target.moduleAcFreeListenPlayVd = null;
    target.frameLayout = null;
    target.myFrameLayout = null;
    target.moduleAcFreeListenRv = null;
    target.coursePlayContentJyTitle = null;
    target.coursePlayContentJyLine = null;
    target.coursePlayContentJyRl = null;
    target.coursePlayContentPointTitle = null;
    target.coursePlayContentPointLine = null;
    target.coursePlayContentPointRl = null;
    target.coursePlayContentPracticeTitle = null;
    target.coursePlayContentPracticeLine = null;
    target.coursePlayContentPracticeRl = null;
    target.coursePlayContentNoteTitle = null;
    target.coursePlayContentNoteLine = null;
    target.coursePlayContentNoteRl = null;
    target.coursePlayJyRv = null;
    target.coursePlayJyLl = null;
    target.coursePlayPointRv = null;
    target.coursePlayPointLl = null;
    target.coursePlayPracticeRv = null;
    target.coursePlayPracticeLl = null;
    target.coursePlayNoteEt = null;
    target.coursePlayNoteSaveTv = null;
    target.coursePlayNoteLl = null;
    target.moduleAcFreeListenMiddleContentLl = null;
    target.ivHomeMenu = null;
    target.moduleAcFreeListenShowCatalogIv = null;
    target.moduleAcFreeListenListCatalogTv = null;
    target.moduleAcFreeListenListCatalogLine = null;
    target.moduleAcFreeListenListCatalogLl = null;
    target.moduleAcFreeListenListDoubtsTv = null;
    target.moduleAcFreeListenListDoubtsLine = null;
    target.moduleAcFreeListenListDoubtsLl = null;
    target.moduleAcFreeListenClose = null;
    target.moduleAcFreeListenCatalogRv = null;
    target.moduleAcFreeListenDoubtsRv = null;
    target.moduleAcFreeListenDrawlayout = null;
    target.moduleAcFreeListenCatalogUnbuyRv = null;
    target.anotherMainHeadCenter = null;
    target.anotherMainHeadLeft = null;
    target.anotherMainHeadRight = null;
    target.titleHeadLl = null;
    target.spaceLinear = null;
    target.moduleAcFreePointDetailWb = null;
    target.titleHeader = null;

    // Each listener is removed before its field is dropped; the anonymous listener captured
    // target, so leaving it set would keep the activity reachable through the view.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
