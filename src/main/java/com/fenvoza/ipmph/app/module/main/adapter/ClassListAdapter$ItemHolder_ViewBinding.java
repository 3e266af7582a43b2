/*
 * Attaches the four TextView fields of a ClassListAdapter row holder to views found by id in the
 * row, and nulls them again on unbind. Utils.findRequiredViewAsType throws as soon as an id is
 * missing or has the wrong type.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ClassListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ItemHolder target;

  @UiThread
  public ClassListAdapter$ItemHolder_ViewBinding(ClassListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvClassContent = Utils.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.ItemHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassType = null;
    target.tvClassTitle = null;
    target.tvClassTime = null;
    target.tvClassContent = null;
  }
}
