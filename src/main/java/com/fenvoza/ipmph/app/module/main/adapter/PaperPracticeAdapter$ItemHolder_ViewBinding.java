/*
 * Binds the paperLearnTv and paperLearnName TextViews of a PaperPracticeAdapter.ItemHolder by id,
 * and unbind releases them. A missing view or a view of another class makes the lookup throw. A
 * second unbind throws because the holder reference is already null.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class PaperPracticeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PaperPracticeAdapter.ItemHolder target;

  public PaperPracticeAdapter$ItemHolder_ViewBinding(PaperPracticeAdapter.ItemHolder target, View source) {
    this.target = target;

    target.paperLearnTv = Utils.findRequiredViewAsType(source, R.id.paperLearnTv, "field 'paperLearnTv'", TextView.class);
    target.paperLearnName = Utils.findRequiredViewAsType(source, R.id.paperLearnName, "field 'paperLearnName'", TextView.class);
  }

  @Override
  public void unbind() {
    PaperPracticeAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperLearnTv = null;
    target.paperLearnName = null;
  }
}
