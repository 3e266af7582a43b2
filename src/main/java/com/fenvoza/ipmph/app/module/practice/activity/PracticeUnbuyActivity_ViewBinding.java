/*
 * Connects the activity's view fields to the views with the matching ids under a root view, and
 * sends clicks on the buy button to the activity's onClick through a debouncing listener. The
 * constructor does all lookups in one pass, and unbind clears every field and the click listener,
 * after which the binding cannot be used again.
 */
package com.fenvoza.ipmph.app.module.practice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PracticeUnbuyActivity_ViewBinding implements Unbinder {
  private PracticeUnbuyActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f090540;

  public PracticeUnbuyActivity_ViewBinding(PracticeUnbuyActivity target) {
    // Uses the window's decor view as root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeUnbuyActivity_ViewBinding(final PracticeUnbuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the quoted text, if
    // the id is missing or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.relLvPracticeUnbuyIv = Utils.findRequiredViewAsType(source, R.id.rel_lv_practice_unbuy_iv, "field 'relLvPracticeUnbuyIv'", ImageView.class);
    target.relLvPracticeUnbuyTitle = Utils.findRequiredViewAsType(source, R.id.rel_lv_practice_unbuy_title, "field 'relLvPracticeUnbuyTitle'", TextView.class);
    target.relLvPracticeUnbuyPrice = Utils.findRequiredViewAsType(source, R.id.rel_lv_practice_unbuy_price, "field 'relLvPracticeUnbuyPrice'", TextView.class);
    // Found untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_lv_practice_unbuy_buy, "field 'relLvPracticeUnbuyBuy' and method 'onClick'");
    target.relLvPracticeUnbuyBuy = Utils.castView(view, R.id.rel_lv_practice_unbuy_buy, "field 'relLvPracticeUnbuyBuy'", TextView.class);
    view7f090540 = view;
    // The debouncing listener drops a click that follows one it has just handled, which guards
    // against a double tap opening the order page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relLvPracticeUnbuyFree = Utils.findRequiredViewAsType(source, R.id.rel_lv_practice_unbuy_free, "field 'relLvPracticeUnbuyFree'", TextView.class);
    target.relLvPracticeUnbuyFlag = Utils.findRequiredViewAsType(source, R.id.rel_lv_practice_unbuy_flag, "field 'relLvPracticeUnbuyFlag'", TextView.class);
    target.relLvPracticeUnbuyHead = Utils.findRequiredViewAsType(source, R.id.rel_lv_practice_unbuy_head, "field 'relLvPracticeUnbuyHead'", RelativeLayout.class);
    target.practiceUnbuyMiddleContentSummaryContent = Utils.findRequiredViewAsType(source, R.id.practice_unbuy_middle_content_summary_content, "field 'practiceUnbuyMiddleContentSummaryContent'", TextView.class);
    target.practiceUnbuyMiddleContentSummaryLl = Utils.findRequiredViewAsType(source, R.id.practice_unbuy_middle_content_summary_ll, "field 'practiceUnbuyMiddleContentSummaryLl'", LinearLayout.class);
    target.moduleAcPracticeUnbuyRv = Utils.findRequiredViewAsType(source, R.id.module_ac_practice_unbuy_rv, "field 'moduleAcPracticeUnbuyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticeUnbuyActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target cleared first, so the binding stops referencing the activity.
    this.target = null;

    target.titleBar = null;
    target.relLvPracticeUnbuyIv = null;
    target.relLvPracticeUnbuyTitle = null;
    target.relLvPracticeUnbuyPrice = null;
    target.relLvPracticeUnbuyBuy = null;
    target.relLvPracticeUnbuyFree = null;
    target.relLvPracticeUnbuyFlag = null;
    target.relLvPracticeUnbuyHead = null;
    target.practiceUnbuyMiddleContentSummaryContent = null;
    target.practiceUnbuyMiddleContentSummaryLl = null;
    target.moduleAcPracticeUnbuyRv = null;

    // Removing the listener drops the last link from the view back to the activity.
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
  }
}
