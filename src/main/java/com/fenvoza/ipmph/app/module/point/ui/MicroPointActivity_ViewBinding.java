/*
 * Binds the video course screen's views into the fields of a MicroPointActivity and hooks five of
 * them to the activity's single onClick: the catalog icon, the catalog and download tabs, the
 * close icon and the left header button. The notes and doubts tabs and the right header button
 * become fields but get no listener here. Every lookup runs in the constructor in the order
 * written, so the first missing or mistyped view throws, and the fields after it stay unset.
 * unbind nulls every field, detaches the five listeners and refuses a second call.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Holds the bound activity from construction until unbind; each stored View below pairs with
 * exactly one click listener that unbind removes.
 */
public class MicroPointActivity_ViewBinding implements Unbinder {
  private MicroPointActivity target;

  /**
   * These five references exist only for unbind, which nulls the activity's matching fields before
   * it removes the listeners and so cannot reach the views through them.
   */
  private View showCatalogIvView;

  private View catalogLlView;

  private View downloadLlView;

  private View closeView;

  private View headLeftView;

  public MicroPointActivity_ViewBinding(MicroPointActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MicroPointActivity_ViewBinding(final MicroPointActivity target, View source) {
    this.target = target;

    View view;
    // CourseVideoView and LRecyclerView are checked like any class: if the layout holds a
    // different view under the same ID, the cast fails with the quoted field name.
    target.moduleAcMicroPointPlayVd = Utils.findRequiredViewAsType(source, R.id.module_ac_micro_point_play_vd, "field 'moduleAcMicroPointPlayVd'", CourseVideoView.class);
    target.moduleAcMicroPointWb = Utils.findRequiredViewAsType(source, R.id.module_ac_micro_point_wb, "field 'moduleAcMicroPointWb'", WebView.class);
    // Lookup, storage, listener and cast follow the same order for each clickable view: the
    // untyped reference is kept for unbind, and the typed one goes to the field.
    view = Utils.findRequiredView(source, R.id.module_ac_micro_point_show_catalog_iv, "field 'moduleAcMicroPointShowCatalogIv' and method 'onClick'");
    target.moduleAcMicroPointShowCatalogIv = Utils.castView(view, R.id.module_ac_micro_point_show_catalog_iv, "field 'moduleAcMicroPointShowCatalogIv'", ImageView.class);
    showCatalogIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all five listeners forward to the same
    // target.onClick, which tells the views apart by the argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moduleAcCourseDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_course_drawlayout, "field 'moduleAcCourseDrawlayout'", DrawerLayout.class);
    target.acCoursePlayListCatalogTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_catalog_tv, "field 'acCoursePlayListCatalogTv'", TextView.class);
    // Separator lines are bound without a class, so these fields are plain Views.
    target.acCoursePlayListCatalogLine = Utils.findRequiredView(source, R.id.ac_course_play_list_catalog_line, "field 'acCoursePlayListCatalogLine'");
    // The catalog and download tab containers get listeners, but the notes and doubts containers
    // looked up below only become fields, so this class does not route taps on them to onClick.
    view = Utils.findRequiredView(source, R.id.ac_course_play_list_catalog_ll, "field 'acCoursePlayListCatalogLl' and method 'onClick'");
    target.acCoursePlayListCatalogLl = Utils.castView(view, R.id.ac_course_play_list_catalog_ll, "field 'acCoursePlayListCatalogLl'", LinearLayout.class);
    catalogLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acCoursePlayListDownloadTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_download_tv, "field 'acCoursePlayListDownloadTv'", TextView.class);
    target.acCoursePlayListDownloadLine = Utils.findRequiredView(source, R.id.ac_course_play_list_download_line, "field 'acCoursePlayListDownloadLine'");
    view = Utils.findRequiredView(source, R.id.ac_course_play_list_download_ll, "field 'acCoursePlayListDownloadLl' and method 'onClick'");
    target.acCoursePlayListDownloadLl = Utils.castView(view, R.id.ac_course_play_list_download_ll, "field 'acCoursePlayListDownloadLl'", LinearLayout.class);
    downloadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acCoursePlayListNotesTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_notes_tv, "field 'acCoursePlayListNotesTv'", TextView.class);
    target.acCoursePlayListNotesLine = Utils.findRequiredView(source, R.id.ac_course_play_list_notes_line, "field 'acCoursePlayListNotesLine'");
    target.acCoursePlayListNotesLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_notes_ll, "field 'acCoursePlayListNotesLl'", LinearLayout.class);
    target.acCoursePlayListDoubtsTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_doubts_tv, "field 'acCoursePlayListDoubtsTv'", TextView.class);
    target.acCoursePlayListDoubtsLine = Utils.findRequiredView(source, R.id.ac_course_play_list_doubts_line, "field 'acCoursePlayListDoubtsLine'");
    target.acCoursePlayListDoubtsLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_doubts_ll, "field 'acCoursePlayListDoubtsLl'", LinearLayout.class);
    // The close icon shares onClick with the tabs and header button.
    view = Utils.findRequiredView(source, R.id.ac_course_play_close, "field 'acCoursePlayClose' and method 'onClick'");
    target.acCoursePlayClose = Utils.castView(view, R.id.ac_course_play_close, "field 'acCoursePlayClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acCoursePlayCatalogTitleRl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_title_rl, "field 'acCoursePlayCatalogTitleRl'", RelativeLayout.class);
    target.acCoursePlayCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_rv, "field 'acCoursePlayCatalogRv'", RecyclerView.class);
    target.acCoursePlayCatalogLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_ll, "field 'acCoursePlayCatalogLl'", LinearLayout.class);
    target.acCoursePlayDownloadRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_download_rv, "field 'acCoursePlayDownloadRv'", RecyclerView.class);
    // The doubts and notes lists are LRecyclerView, while the catalog and download lists above are
    // plain RecyclerView; changing a field's type means changing the class here as well.
    target.acCoursePlayDoubtsRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_doubts_rv, "field 'acCoursePlayDoubtsRv'", LRecyclerView.class);
    target.acCoursePlayNotesRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_notes_rv, "field 'acCoursePlayNotesRv'", LRecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", TextView.class);
    // This left header button is the only ImageButton with a listener; the right one bound next is
    // a field only.
    view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
    target.anotherMainHeadLeft = Utils.castView(view, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
    target.titleHeadLl = Utils.findRequiredViewAsType(source, R.id.title_head_ll, "field 'titleHeadLl'", LinearLayout.class);
    // The progress bar and percent text use the same IDs as in
    // ExaminationOrMicPointActivity_ViewBinding, so both layouts have to define them.
    target.relLvCoursePurchasePb = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_pb, "field 'relLvCoursePurchasePb'", ProgressBar.class);
    target.relLvCoursePurchasePercent = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_percent, "field 'relLvCoursePurchasePercent'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroPointActivity target = this.target;
    // Because this.target is cleared before anything else, a repeated unbind throws here and
    // leaves the already nulled fields and listeners alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so code in the activity that reads these
    // fields after unbind gets null.
    target.moduleAcMicroPointPlayVd = null;
    target.moduleAcMicroPointWb = null;
    target.moduleAcMicroPointShowCatalogIv = null;
    target.moduleAcCourseDrawlayout = null;
    target.acCoursePlayListCatalogTv = null;
    target.acCoursePlayListCatalogLine = null;
    target.acCoursePlayListCatalogLl = null;
    target.acCoursePlayListDownloadTv = null;
    target.acCoursePlayListDownloadLine = null;
    target.acCoursePlayListDownloadLl = null;
    target.acCoursePlayListNotesTv = null;
    target.acCoursePlayListNotesLine = null;
    target.acCoursePlayListNotesLl = null;
    target.acCoursePlayListDoubtsTv = null;
    target.acCoursePlayListDoubtsLine = null;
    target.acCoursePlayListDoubtsLl = null;
    target.acCoursePlayClose = null;
    target.acCoursePlayCatalogTitleRl = null;
    target.acCoursePlayCatalogRv = null;
    target.acCoursePlayCatalogLl = null;
    target.acCoursePlayDownloadRv = null;
    target.acCoursePlayDoubtsRv = null;
    target.acCoursePlayNotesRv = null;
    target.frameLayout = null;
    target.anotherMainHeadCenter = null;
    target.anotherMainHeadLeft = null;
    target.anotherMainHeadRight = null;
    target.titleHeadLl = null;
    target.relLvCoursePurchasePb = null;
    target.relLvCoursePurchasePercent = null;

    // Each anonymous listener captures target, so removing all five stops the views from keeping
    // the activity reachable after it is unbound.
    showCatalogIvView.setOnClickListener(null);
    showCatalogIvView = null;
    catalogLlView.setOnClickListener(null);
    catalogLlView = null;
    downloadLlView.setOnClickListener(null);
    downloadLlView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
