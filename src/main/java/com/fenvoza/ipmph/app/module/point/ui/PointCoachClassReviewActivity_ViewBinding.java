/*
 * Binds an activity's header and three row views to its fields, and routes clicks on four of them
 * to the activity's onClick. The two-argument constructor looks up each view under a root view and
 * stores it on the target. It also keeps its own reference to each clickable view. Unbind later
 * clears the target's fields and those listeners, and it may be called only once.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class PointCoachClassReviewActivity_ViewBinding implements Unbinder {
  private PointCoachClassReviewActivity target;

  private View reviewRlView;

  private View checkRlView;

  private View microCourseRlView;

  private View headLeftView;

  public PointCoachClassReviewActivity_ViewBinding(PointCoachClassReviewActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PointCoachClassReviewActivity_ViewBinding(final PointCoachClassReviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.ac_point_coach_class_review_rl, "field 'acPointCoachClassReviewRl' and method 'onClick'");
    target.acPointCoachClassReviewRl = Utils.castView(view, R.id.ac_point_coach_class_review_rl, "field 'acPointCoachClassReviewRl'", RelativeLayout.class);
    // Kept here so unbind can still reach the view and detach its listener after the target's
    // field has been nulled.
    reviewRlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the row
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_point_coach_class_check_rl, "field 'acPointCoachClassCheckRl' and method 'onClick'");
    target.acPointCoachClassCheckRl = Utils.castView(view, R.id.ac_point_coach_class_check_rl, "field 'acPointCoachClassCheckRl'", RelativeLayout.class);
    checkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_point_coach_class_micro_course_rl, "field 'acPointCoachClassMicroCourseRl' and method 'onClick'");
    target.acPointCoachClassMicroCourseRl = Utils.castView(view, R.id.ac_point_coach_class_micro_course_rl, "field 'acPointCoachClassMicroCourseRl'", RelativeLayout.class);
    microCourseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
    target.anotherMainHeadLeft = Utils.castView(view, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right header button and the title get no listener, so unbind only has to null their
    // fields.
    target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCoachClassReviewActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acPointCoachClassReviewRl = null;
    target.acPointCoachClassCheckRl = null;
    target.acPointCoachClassMicroCourseRl = null;
    target.anotherMainHeadLeft = null;
    target.anotherMainHeadRight = null;
    target.tvTitle = null;

    // Detaching each listener before dropping the reference stops the views from keeping anonymous
    // listeners that capture the activity.
    reviewRlView.setOnClickListener(null);
    reviewRlView = null;
    checkRlView.setOnClickListener(null);
    checkRlView = null;
    microCourseRlView.setOnClickListener(null);
    microCourseRlView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
