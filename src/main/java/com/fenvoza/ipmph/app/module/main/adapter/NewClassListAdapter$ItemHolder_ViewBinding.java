/*
 * Binds the four TextView fields of a NewClassListAdapter.ItemHolder to views in its row layout by
 * id, and unbind releases them. Each lookup throws, naming the field, when its view is missing or
 * is not a TextView. unbind can run only once, since it nulls the holder reference first and
 * throws on a second call.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class NewClassListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NewClassListAdapter.ItemHolder target;

  public NewClassListAdapter$ItemHolder_ViewBinding(NewClassListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvClassContent = Utils.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewClassListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassType = null;
    target.tvClassTitle = null;
    target.tvClassTime = null;
    target.tvClassContent = null;
  }
}
