/*
 * Looks up LearningRateActivity's title bar and recycler view by resource id in a view tree,
 * stores them in the activity's fields, and nulls them again on unbind.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class LearningRateActivity_ViewBinding implements Unbinder {
  private LearningRateActivity target;

  /**
   * Uses the activity's whole window decor view as the root for the lookups.
   */
  public LearningRateActivity_ViewBinding(LearningRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningRateActivity_ViewBinding(LearningRateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moduleAcLearningRateRv = Utils.findRequiredViewAsType(source, R.id.module_ac_learning_rate_rv, "field 'moduleAcLearningRateRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningRateActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.moduleAcLearningRateRv = null;
  }
}
