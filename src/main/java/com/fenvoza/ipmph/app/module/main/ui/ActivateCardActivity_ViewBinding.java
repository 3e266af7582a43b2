/*
 * Binds the views of the ActivateCardActivity layout to the activity's fields, routes clicks on
 * four of them to the activity's onClick, and undoes both in unbind. The constructor looks up each
 * view by its resource id under the given root and casts it to the field's type. A missing or
 * mistyped view makes the Utils lookup throw, with the field description in the error, rather than
 * leave a null field. The four clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after it clears the activity's references.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ActivateCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ActivateCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose for their own clickable views.
   */
  private View view2131296848;

  private View view2131296859;

  private View view2131296748;

  private View view2131296915;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must already be in the
   * activity's content hierarchy; it has to run after the layout is set.
   */
  @UiThread
  public ActivateCardActivity_ViewBinding(ActivateCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateCardActivity_ViewBinding(final ActivateCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the raw found view until it is cast into the
    // activity field and stored for unbind.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvCourseActivate = Utils.findRequiredViewAsType(source, R.id.tv_course_activate, "field 'tvCourseActivate'", TextView.class);
    target.viewCourseActivate = Utils.findRequiredView(source, R.id.view_course_activate, "field 'viewCourseActivate'");
    // Found as a plain View first, so the same instance can be cast into the LinearLayout field
    // and also get a listener; the description names both uses for the error message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ll_course_activate, "field 'llCourseActivate' and method 'onClick'");
    target.llCourseActivate = Utils.castView(view, R.id.ll_course_activate, "field 'llCourseActivate'", LinearLayout.class);
    view2131296848 = view;
    // DebouncingOnClickListener ignores further clicks until re-enabling is posted back to the
    // main thread, so a quick double tap reaches onClick once; all four listeners call the same
    // onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyGrifCard = Utils.findRequiredViewAsType(source, R.id.tv_my_grif_card, "field 'tvMyGrifCard'", TextView.class);
    target.viewMyGrifCard = Utils.findRequiredView(source, R.id.view_my_grif_card, "field 'viewMyGrifCard'");
    view = Utils.findRequiredView(source, R.id.ll_my_grif_card, "field 'llMyGrifCard' and method 'onClick'");
    target.llMyGrifCard = Utils.castView(view, R.id.ll_my_grif_card, "field 'llMyGrifCard'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCourseActivateCardNumber = Utils.findRequiredViewAsType(source, R.id.et_course_activate_card_number, "field 'etCourseActivateCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_course_activate_search, "field 'ivCourseActivateSearch' and method 'onClick'");
    target.ivCourseActivateSearch = Utils.castView(view, R.id.iv_course_activate_search, "field 'ivCourseActivateSearch'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCourseActivateCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_course_activate_card_number, "field 'llCourseActivateCardNumber'", LinearLayout.class);
    target.ivCourseActivateCover = Utils.findRequiredViewAsType(source, R.id.iv_course_activate_cover, "field 'ivCourseActivateCover'", ImageView.class);
    target.tvCourseActivateTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_title, "field 'tvCourseActivateTitle'", TextView.class);
    target.tvCourseActivatePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_price, "field 'tvCourseActivatePrice'", TextView.class);
    target.tvCourseActivateStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_status, "field 'tvCourseActivateStatus'", TextView.class);
    // The commit button is bound as a TextView, so the view with this id in the layout must be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.module_ac_activate_card_commit, "field 'moduleAcActivateCardCommit' and method 'onClick'");
    target.moduleAcActivateCardCommit = Utils.castView(view, R.id.module_ac_activate_card_commit, "field 'moduleAcActivateCardCommit'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCourseActivate = Utils.findRequiredViewAsType(source, R.id.rl_course_activate, "field 'rlCourseActivate'", RelativeLayout.class);
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", LRecyclerView.class);
    target.moduleAcActivateCardHomeMenu = Utils.findRequiredViewAsType(source, R.id.module_ac_activate_card_home_menu, "field 'moduleAcActivateCardHomeMenu'", MoveImageView.class);
    target.rlCourseActivateContent = Utils.findRequiredViewAsType(source, R.id.rl_course_activate_content, "field 'rlCourseActivateContent'", RelativeLayout.class);
    target.tvCourseActivateFlag = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_flag, "field 'tvCourseActivateFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateCardActivity target = this.target;
    // Throws instead of returning quietly, so a second unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object is still referenced.
    target.titleBar = null;
    target.tvCourseActivate = null;
    target.viewCourseActivate = null;
    target.llCourseActivate = null;
    target.tvMyGrifCard = null;
    target.viewMyGrifCard = null;
    target.llMyGrifCard = null;
    target.etCourseActivateCardNumber = null;
    target.ivCourseActivateSearch = null;
    target.llCourseActivateCardNumber = null;
    target.ivCourseActivateCover = null;
    target.tvCourseActivateTitle = null;
    target.tvCourseActivatePrice = null;
    target.tvCourseActivateStatus = null;
    target.moduleAcActivateCardCommit = null;
    target.rlCourseActivate = null;
    target.rvCardList = null;
    target.moduleAcActivateCardHomeMenu = null;
    target.rlCourseActivateContent = null;
    target.tvCourseActivateFlag = null;

    // Each anonymous listener holds the activity, so removing the listeners breaks that link from
    // the views back to the activity before the stored views are dropped.
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}
