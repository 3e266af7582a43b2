/*
 * Binds MyWrongQuestionFragment's lvList to the required view with id lv_list inside the given
 * source view. unbind nulls that field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.question.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;

public class MyWrongQuestionFragment_ViewBinding implements Unbinder {
  private MyWrongQuestionFragment target;

  public MyWrongQuestionFragment_ViewBinding(MyWrongQuestionFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWrongQuestionFragment target = this.target;
    // The target is nulled below, so this check is what detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
  }
}
