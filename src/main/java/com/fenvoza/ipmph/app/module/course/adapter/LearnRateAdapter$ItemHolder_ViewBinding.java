/*
 * Binds the six views of one learning-progress row to the matching fields of
 * LearnRateAdapter.ItemHolder, and clears them again on unbind. The constructor looks up each
 * resource id under the row's root view with Utils.findRequiredViewAsType, which fails at bind
 * time if a view is missing or has another type. The quoted field name is the text used in that
 * failure message. unbind works only once per binding.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.fenvoza.ipmph.app.R;

public class LearnRateAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; null marks that unbind has already run.
   */
  private LearnRateAdapter.ItemHolder target;

  @UiThread
  public LearnRateAdapter$ItemHolder_ViewBinding(LearnRateAdapter.ItemHolder target, View source) {
    this.target = target;

    // The progress ring is looked up as the library's CircleProgressBar; the other five views are
    // TextViews.
    target.itemLearningRateCoachclassSchedule = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_coachclass_schedule, "field 'itemLearningRateCoachclassSchedule'", CircleProgressBar.class);
    target.itemLearningRateCoachclassProgress = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_coachclass_progress, "field 'itemLearningRateCoachclassProgress'", TextView.class);
    target.itemLearningRateCoachclassName = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_coachclass_name, "field 'itemLearningRateCoachclassName'", TextView.class);
    target.itemLearningRateCoachclassResource = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_coachclass_resource, "field 'itemLearningRateCoachclassResource'", TextView.class);
    target.itemLearningRateCoachclassStudied = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_coachclass_studied, "field 'itemLearningRateCoachclassStudied'", TextView.class);
    target.itemLearningRateCoachclassNotstudy = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_coachclass_notstudy, "field 'itemLearningRateCoachclassNotstudy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnRateAdapter.ItemHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder even while the fields are being cleared.
    this.target = null;

    target.itemLearningRateCoachclassSchedule = null;
    target.itemLearningRateCoachclassProgress = null;
    target.itemLearningRateCoachclassName = null;
    target.itemLearningRateCoachclassResource = null;
    target.itemLearningRateCoachclassStudied = null;
    target.itemLearningRateCoachclassNotstudy = null;
  }
}
