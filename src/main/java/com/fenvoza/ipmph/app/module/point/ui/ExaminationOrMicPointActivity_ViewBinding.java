/*
 * Looks up each view this activity's layout must contain, stores it in the matching field of the
 * activity, and sends clicks on the catalog icon and the close icon to the activity's onClick. All
 * lookups run once in the constructor, so a missing ID or a wrong view type stops binding with an
 * exception that names the field. unbind reverses the work: it nulls the fields, detaches both
 * click listeners, and can run only once for each instance.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;
import android.webkit.WebView;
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

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * One instance binds one activity; target holds it from construction until unbind sets it to null.
 */
public class ExaminationOrMicPointActivity_ViewBinding implements Unbinder {
  private ExaminationOrMicPointActivity target;

  /**
   * Kept only so unbind can detach the listener later, because unbind nulls the activity's own
   * field for this view first.
   */
  private View showCatalogIvView;

  private View closeView;

  public ExaminationOrMicPointActivity_ViewBinding(ExaminationOrMicPointActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationOrMicPointActivity_ViewBinding(final ExaminationOrMicPointActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is absent and fails the cast
    // when the view has another class; the quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moduleAcExaminationOrPointContent = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_or_point_content, "field 'moduleAcExaminationOrPointContent'", WebView.class);
    // A clickable view is first looked up untyped so the same reference can be stored for
    // unbinding and given a listener, and only then cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.module_ac_examination_or_point_show_catalog_iv, "field 'moduleAcExaminationOrPointShowCatalogIv' and method 'onClick'");
    target.moduleAcExaminationOrPointShowCatalogIv = Utils.castView(view, R.id.module_ac_examination_or_point_show_catalog_iv, "field 'moduleAcExaminationOrPointShowCatalogIv'", ImageView.class);
    showCatalogIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both clickable views call the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moduleAcExaminationOrPointListCatalogTv = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_or_point_list_catalog_tv, "field 'moduleAcExaminationOrPointListCatalogTv'", TextView.class);
    // No class is given, so this field receives a plain View.
    target.moduleAcExaminationOrPointListCatalogLine = Utils.findRequiredView(source, R.id.module_ac_examination_or_point_list_catalog_line, "field 'moduleAcExaminationOrPointListCatalogLine'");
    target.moduleAcExaminationOrPointListCatalogLl = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_or_point_list_catalog_ll, "field 'moduleAcExaminationOrPointListCatalogLl'", LinearLayout.class);
    target.moduleAcExaminationOrPointCatalogRv = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_or_point_catalog_rv, "field 'moduleAcExaminationOrPointCatalogRv'", RecyclerView.class);
    target.moduleAcExaminationOrPointDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_or_point_drawlayout, "field 'moduleAcExaminationOrPointDrawlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.module_ac_examination_or_point_close, "field 'moduleAcExaminationOrPointClose' and method 'onClick'");
    target.moduleAcExaminationOrPointClose = Utils.castView(view, R.id.module_ac_examination_or_point_close, "field 'moduleAcExaminationOrPointClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moduleAcExaminationOrPointCatalogTitleRl = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_or_point_catalog_title_rl, "field 'moduleAcExaminationOrPointCatalogTitleRl'", RelativeLayout.class);
    target.relLvCoursePurchasePb = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_pb, "field 'relLvCoursePurchasePb'", ProgressBar.class);
    target.relLvCoursePurchasePercent = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_percent, "field 'relLvCoursePurchasePercent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExaminationOrMicPointActivity target = this.target;
    // this.target is cleared before anything else, so a second call to unbind throws here instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.moduleAcExaminationOrPointContent = null;
    target.moduleAcExaminationOrPointShowCatalogIv = null;
    target.moduleAcExaminationOrPointListCatalogTv = null;
    target.moduleAcExaminationOrPointListCatalogLine = null;
    target.moduleAcExaminationOrPointListCatalogLl = null;
    target.moduleAcExaminationOrPointCatalogRv = null;
    target.moduleAcExaminationOrPointDrawlayout = null;
    target.moduleAcExaminationOrPointClose = null;
    target.moduleAcExaminationOrPointCatalogTitleRl = null;
    target.relLvCoursePurchasePb = null;
    target.relLvCoursePurchasePercent = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    showCatalogIvView.setOnClickListener(null);
    showCatalogIvView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
