/*
 * Binds the views in DoubtsDetailActivity's layout to its fields and sends clicks on the
 * related-text view to the activity's onClick. unbind undoes both. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set. Every
 * lookup is required, so a missing id or a wrong view type makes binding throw with a message
 * naming the field. Once unbound, an instance cannot be unbound again.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class DoubtsDetailActivity_ViewBinding implements Unbinder {
  private DoubtsDetailActivity target;

  /**
   * Holds the clickable view so that unbind can detach its listener. It is null after unbind.
   */
  private View view7f0903bc;

  public DoubtsDetailActivity_ViewBinding(DoubtsDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DoubtsDetailActivity_ViewBinding(final DoubtsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moduleAcDoubtsDetailNameTv = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_name_tv, "field 'moduleAcDoubtsDetailNameTv'", TextView.class);
    target.moduleAcDoubtsDetailAdduser = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_adduser, "field 'moduleAcDoubtsDetailAdduser'", TextView.class);
    target.moduleAcDoubtsDetailCourseName = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_course_name, "field 'moduleAcDoubtsDetailCourseName'", TextView.class);
    target.moduleAcDoubtsDetailUnitName = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_unit_name, "field 'moduleAcDoubtsDetailUnitName'", TextView.class);
    target.moduleAcDoubtsDetailContent = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_content, "field 'moduleAcDoubtsDetailContent'", TextView.class);
    target.moduleAcDoubtsUser = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_user, "field 'moduleAcDoubtsUser'", TextView.class);
    target.moduleAcDoubtsDetailContentTv = Utils.findRequiredViewAsType(source, R.id.module_ac_doubts_detail_content_tv, "field 'moduleAcDoubtsDetailContentTv'", TextView.class);
    target.ll_doubts_detail_course_name = Utils.findRequiredViewAsType(source, R.id.ll_doubts_detail_course_name, "field 'll_doubts_detail_course_name'", LinearLayout.class);
    target.llAduser = Utils.findRequiredViewAsType(source, R.id.ll_ac_doubts_detail_adduser, "field 'llAduser'", LinearLayout.class);
    target.llCourseName = Utils.findRequiredViewAsType(source, R.id.llCourseName, "field 'llCourseName'", LinearLayout.class);
    // Found as a plain View first, so the same reference serves both the typed field below and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.module_ac_doubts_detail_related_tv, "field 'moduleAcDoubtsDetailRelatedTv' and method 'onClick'");
    target.moduleAcDoubtsDetailRelatedTv = Utils.castView(view, R.id.module_ac_doubts_detail_related_tv, "field 'moduleAcDoubtsDetailRelatedTv'", TextView.class);
    view7f0903bc = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier click has
    // finished dispatching, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubtsDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.moduleAcDoubtsDetailNameTv = null;
    target.moduleAcDoubtsDetailAdduser = null;
    target.moduleAcDoubtsDetailCourseName = null;
    target.moduleAcDoubtsDetailUnitName = null;
    target.moduleAcDoubtsDetailContent = null;
    target.moduleAcDoubtsUser = null;
    target.moduleAcDoubtsDetailContentTv = null;
    target.ll_doubts_detail_course_name = null;
    target.llAduser = null;
    target.llCourseName = null;
    target.moduleAcDoubtsDetailRelatedTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps the activity reachable.
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
  }
}
