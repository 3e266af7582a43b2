/*
 * Looks up twelve views of the ClassPlanDetailActivity layout by resource id, stores each in the
 * matching field of the target activity, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set; the two-argument constructor searches any given root. Each lookup is required, so a missing
 * id or a view of another type fails during construction with a message naming the field. unbind
 * works once: it drops the target first and throws IllegalStateException on a second call.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ClassPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as released.
   */
  private ClassPlanDetailActivity target;

  public ClassPlanDetailActivity_ViewBinding(ClassPlanDetailActivity target) {
    // The decor view is the window's top view, so every id in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ClassPlanDetailActivity_ViewBinding(ClassPlanDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.icClassDetailTitle = Utils.findRequiredViewAsType(source, R.id.icClassDetailTitle, "field 'icClassDetailTitle'", TextView.class);
    target.icClassDetailPlan = Utils.findRequiredViewAsType(source, R.id.icClassDetailPlan, "field 'icClassDetailPlan'", TextView.class);
    target.icClassDetailTime = Utils.findRequiredViewAsType(source, R.id.icClassDetailTime, "field 'icClassDetailTime'", TextView.class);
    target.icCourseLeran = Utils.findRequiredViewAsType(source, R.id.icCourseLeran, "field 'icCourseLeran'", TextView.class);
    target.icCourseLeranIntr = Utils.findRequiredViewAsType(source, R.id.icCourseLeranIntr, "field 'icCourseLeranIntr'", TextView.class);
    target.icCourseLeranRv = Utils.findRequiredViewAsType(source, R.id.icCourseLeranRv, "field 'icCourseLeranRv'", RecyclerView.class);
    target.icPaperLeran = Utils.findRequiredViewAsType(source, R.id.icPaperLeran, "field 'icPaperLeran'", TextView.class);
    target.icPaperLeranIntr = Utils.findRequiredViewAsType(source, R.id.icPaperLeranIntr, "field 'icPaperLeranIntr'", TextView.class);
    target.icPaperLeranRv = Utils.findRequiredViewAsType(source, R.id.icPaperLeranRv, "field 'icPaperLeranRv'", RecyclerView.class);
    target.llCourseLearn = Utils.findRequiredViewAsType(source, R.id.llCourseLearn, "field 'llCourseLearn'", LinearLayout.class);
    target.llPaperLearn = Utils.findRequiredViewAsType(source, R.id.llPaperLearn, "field 'llPaperLearn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call is stopped by the null check above.
    this.target = null;

    // After unbind these fields are null, so any later use of them throws a NullPointerException
    // instead of touching views that are no longer bound.
    target.titleBar = null;
    target.icClassDetailTitle = null;
    target.icClassDetailPlan = null;
    target.icClassDetailTime = null;
    target.icCourseLeran = null;
    target.icCourseLeranIntr = null;
    target.icCourseLeranRv = null;
    target.icPaperLeran = null;
    target.icPaperLeranIntr = null;
    target.icPaperLeranRv = null;
    target.llCourseLearn = null;
    target.llPaperLearn = null;
  }
}
