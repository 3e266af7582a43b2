/*
 * Binds PointCoachClassActivity's annotated view fields to views looked up by id under a root
 * view, and forwards taps on its two buttons to the activity's onClick. The constructor must run
 * after the layout exists, because each lookup requires its view. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PointCoachClassActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null is what marks the bindings as cleared.
   */
  private PointCoachClassActivity target;

  /**
   * The clickable views are kept so their listeners can be removed on unbind.
   */
  private View acPointCoachClassTvView;

  private View acPointCoachMiccourseTvView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PointCoachClassActivity_ViewBinding(PointCoachClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointCoachClassActivity_ViewBinding(final PointCoachClassActivity target, View source) {
    this.target = target;

    View view;
    target.acPointCoachClassLl = Utils.findRequiredViewAsType(source, R.id.ac_point_coach_class_ll, "field 'acPointCoachClassLl'", LinearLayout.class);
    // The view is required; the description names both the field and the click method so that a
    // missing-view error can say which binding failed.
    view = Utils.findRequiredView(source, R.id.ac_point_coach_class_tv, "field 'acPointCoachClassTv' and method 'onClick'");
    target.acPointCoachClassTv = Utils.castView(view, R.id.ac_point_coach_class_tv, "field 'acPointCoachClassTv'", TextView.class);
    acPointCoachClassTvView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pointCoachClassFeatureTv = Utils.findRequiredViewAsType(source, R.id.point_coach_class_feature_tv, "field 'pointCoachClassFeatureTv'", TextView.class);
    target.pointCoachClassPersonTv = Utils.findRequiredViewAsType(source, R.id.point_coach_class_person_tv, "field 'pointCoachClassPersonTv'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.titleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'titleBarLl'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivTestPoint = Utils.findRequiredViewAsType(source, R.id.ivTestPoint, "field 'ivTestPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_point_coach_miccourse_tv, "field 'acPointCoachMiccourseTv' and method 'onClick'");
    target.acPointCoachMiccourseTv = Utils.castView(view, R.id.ac_point_coach_miccourse_tv, "field 'acPointCoachMiccourseTv'", TextView.class);
    acPointCoachMiccourseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointCoachClassActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acPointCoachClassLl = null;
    target.acPointCoachClassTv = null;
    target.pointCoachClassFeatureTv = null;
    target.pointCoachClassPersonTv = null;
    target.titleBar = null;
    target.titleBarLl = null;
    target.imageView = null;
    target.ivTestPoint = null;
    target.acPointCoachMiccourseTv = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    acPointCoachClassTvView.setOnClickListener(null);
    acPointCoachClassTvView = null;
    acPointCoachMiccourseTvView.setOnClickListener(null);
    acPointCoachMiccourseTvView = null;
  }
}
