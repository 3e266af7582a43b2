/*
 * Binds the views of the activation code layout to an ActivateCodeActivity and forwards taps on
 * its search icon and commit button to the activity's onClick. The constructor finds each view by
 * id under a root view, casts it and stores it in the matching field. It keeps its own references
 * to the two clickable views so unbind can remove their listeners after the fields are cleared.
 * unbind nulls every bound field and may be called only once.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ActivateCodeActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private ActivateCodeActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it detaches these
   * listeners.
   */
  private View ivCourseActivateSearchClickView;
  private View moduleAcActivateCardCommitClickView;

  public ActivateCodeActivity_ViewBinding(ActivateCodeActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivateCodeActivity_ViewBinding(final ActivateCodeActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent or has another type; the quoted field name appears
    // only in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.etCourseActivateCardNumber = Utils.findRequiredViewAsType(source, R.id.et_course_activate_card_number, "field 'etCourseActivateCardNumber'", EditText.class);
    // Fetched once as a View so one object is both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_course_activate_search, "field 'ivCourseActivateSearch' and method 'onClick'");
    target.ivCourseActivateSearch = Utils.castView(view, R.id.iv_course_activate_search, "field 'ivCourseActivateSearch'", ImageView.class);
    ivCourseActivateSearchClickView = view;
    // Debounced, so a rapid second tap is dropped rather than starting another request through
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCourseActivateCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_course_activate_card_number, "field 'llCourseActivateCardNumber'", LinearLayout.class);
    target.ivCourseActivateCover = Utils.findRequiredViewAsType(source, R.id.iv_course_activate_cover, "field 'ivCourseActivateCover'", ImageView.class);
    target.tvCourseActivateTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_title, "field 'tvCourseActivateTitle'", TextView.class);
    target.tvCourseActivatePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_price, "field 'tvCourseActivatePrice'", TextView.class);
    target.tvCourseActivateStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_status, "field 'tvCourseActivateStatus'", TextView.class);
    target.tvCourseActivateFlag = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_flag, "field 'tvCourseActivateFlag'", TextView.class);
    target.rlCourseActivateContent = Utils.findRequiredViewAsType(source, R.id.rl_course_activate_content, "field 'rlCourseActivateContent'", RelativeLayout.class);
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.module_ac_activate_card_commit, "field 'moduleAcActivateCardCommit' and method 'onClick'");
    target.moduleAcActivateCardCommit = Utils.castView(view, R.id.module_ac_activate_card_commit, "field 'moduleAcActivateCardCommit'", TextView.class);
    moduleAcActivateCardCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlCourseActivate = Utils.findRequiredViewAsType(source, R.id.rl_course_activate, "field 'rlCourseActivate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is cleared.
    ActivateCodeActivity target = this.target;
    // Calling unbind twice fails here instead of touching a possibly destroyed activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etCourseActivateCardNumber = null;
    target.ivCourseActivateSearch = null;
    target.llCourseActivateCardNumber = null;
    target.ivCourseActivateCover = null;
    target.tvCourseActivateTitle = null;
    target.tvCourseActivatePrice = null;
    target.tvCourseActivateStatus = null;
    target.tvCourseActivateFlag = null;
    target.rlCourseActivateContent = null;
    target.moduleAcActivateCardCommit = null;
    target.rlCourseActivate = null;

    // The anonymous listeners capture the activity, so removing them releases that reference from
    // the views.
    ivCourseActivateSearchClickView.setOnClickListener(null);
    ivCourseActivateSearchClickView = null;
    moduleAcActivateCardCommitClickView.setOnClickListener(null);
    moduleAcActivateCardCommitClickView = null;
  }
}
