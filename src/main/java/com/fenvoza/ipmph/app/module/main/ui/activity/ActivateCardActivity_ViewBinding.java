/*
 * Binds the views of the card-activation layout to the fields of an ActivateCardActivity and
 * routes its clicks back to that activity. The constructor looks up each view by id under a root
 * view, casts it to the field's type and assigns it. Four clickable views get debouncing listeners
 * that all forward to the activity's single onClick, so that method must tell them apart by view
 * id. The binding keeps its own references to those four views so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ActivateCardActivity_ViewBinding implements Unbinder {

  /**
   * Held until unbind; null marks a binding that is already cleared.
   */
  private ActivateCardActivity target;

  /**
   * Copies of the clickable views, kept here because unbind nulls the activity's own fields before
   * it detaches the listeners.
   */
  private View llCourseActivateClickView;
  private View llMyGrifCardClickView;
  private View ivCourseActivateSearchClickView;
  private View moduleAcActivateCardCommitClickView;

  public ActivateCardActivity_ViewBinding(ActivateCardActivity target) {
    // The window's decor view is the root, so an id anywhere in the activity's view hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ActivateCardActivity_ViewBinding(final ActivateCardActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws here if the id is missing or the view has the wrong type; the quoted
    // string only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.tvCourseActivate = Utils.findRequiredViewAsType(source, R.id.tv_course_activate, "field 'tvCourseActivate'", TextView.class);
    target.viewCourseActivate = Utils.findRequiredView(source, R.id.view_course_activate, "field 'viewCourseActivate'");
    // Looked up once as a plain View, so the same object serves both as the cast field and as the
    // listener holder below.
    view = Utils.findRequiredView(source, R.id.ll_course_activate, "field 'llCourseActivate' and method 'onClick'");
    target.llCourseActivate = Utils.castView(view, R.id.ll_course_activate, "field 'llCourseActivate'", LinearLayout.class);
    llCourseActivateClickView = view;
    // Debounced, so a quick repeat tap is dropped rather than delivered to onClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMyGrifCard = Utils.findRequiredViewAsType(source, R.id.tv_my_grif_card, "field 'tvMyGrifCard'", TextView.class);
    target.viewMyGrifCard = Utils.findRequiredView(source, R.id.view_my_grif_card, "field 'viewMyGrifCard'");
    view = Utils.findRequiredView(source, R.id.ll_my_grif_card, "field 'llMyGrifCard' and method 'onClick'");
    target.llMyGrifCard = Utils.castView(view, R.id.ll_my_grif_card, "field 'llMyGrifCard'", LinearLayout.class);
    llMyGrifCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This field has no click handler; only the search icon, the commit button and the two tab
    // layouts react to taps.
    target.etCourseActivateCardNumber = Utils.findRequiredViewAsType(source, R.id.et_course_activate_card_number, "field 'etCourseActivateCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_course_activate_search, "field 'ivCourseActivateSearch' and method 'onClick'");
    target.ivCourseActivateSearch = Utils.castView(view, R.id.iv_course_activate_search, "field 'ivCourseActivateSearch'", ImageView.class);
    ivCourseActivateSearchClickView = view;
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
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", LRecyclerView.class);
    target.moduleAcActivateCardHomeMenu = Utils.findRequiredViewAsType(source, R.id.module_ac_activate_card_home_menu, "field 'moduleAcActivateCardHomeMenu'", MoveImageView.class);
    target.rlCourseActivateContent = Utils.findRequiredViewAsType(source, R.id.rl_course_activate_content, "field 'rlCourseActivateContent'", RelativeLayout.class);
    target.tvCourseActivateFlag = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_flag, "field 'tvCourseActivateFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable while its fields are cleared after this.target is
    // set to null.
    ActivateCardActivity target = this.target;
    // A second unbind fails fast instead of clearing fields on an activity that may already be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it after unbinding.
    llCourseActivateClickView.setOnClickListener(null);
    llCourseActivateClickView = null;
    llMyGrifCardClickView.setOnClickListener(null);
    llMyGrifCardClickView = null;
    ivCourseActivateSearchClickView.setOnClickListener(null);
    ivCourseActivateSearchClickView = null;
    moduleAcActivateCardCommitClickView.setOnClickListener(null);
    moduleAcActivateCardCommitClickView = null;
  }
}
