/*
 * Finds the title bar and the two tab labels and containers by id and assigns them to
 * MyWrongQuestionActivity's fields. unbind nulls all five, and it throws if called twice.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class MyWrongQuestionActivity_ViewBinding implements Unbinder {
  private MyWrongQuestionActivity target;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public MyWrongQuestionActivity_ViewBinding(MyWrongQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required find, so a missing id or wrong view class fails here; the quoted
   * field names label that failure.
   */
  public MyWrongQuestionActivity_ViewBinding(MyWrongQuestionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvWrongMy = Utils.findRequiredViewAsType(source, R.id.tv_wrong_my, "field 'tvWrongMy'", TextView.class);
    target.linWrongMy = Utils.findRequiredViewAsType(source, R.id.lin_wrong_my, "field 'linWrongMy'", LinearLayout.class);
    target.tvWrongRetry = Utils.findRequiredViewAsType(source, R.id.tv_wrong_retry, "field 'tvWrongRetry'", TextView.class);
    target.linWrongRetry = Utils.findRequiredViewAsType(source, R.id.lin_wrong_retry, "field 'linWrongRetry'", LinearLayout.class);
  }

  /**
   * Nulls the stored target before clearing the views, so one unbind succeeds and any later one
   * hits the IllegalStateException.
   */
  @Override
  public void unbind() {
    MyWrongQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvWrongMy = null;
    target.linWrongMy = null;
    target.tvWrongRetry = null;
    target.linWrongRetry = null;
  }
}
