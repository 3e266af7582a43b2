/*
 * Binds the first-level row holder's two views, the className title and the nested coursrUnitRv
 * list, by looking each one up in the row view. unbind() clears both fields and the stored target.
 * A second call finds the target null and throws IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseFatherAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseFatherAdapter.ItemHolder target;

  @UiThread
  public CourseFatherAdapter$ItemHolder_ViewBinding(CourseFatherAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    // The nested list view is bound here so that CourseFatherAdapter can give it a child adapter
    // for each class entry.
    target.coursrUnitRv = Utils.findRequiredViewAsType(source, R.id.coursrUnitRv, "field 'coursrUnitRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFatherAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.className = null;
    target.coursrUnitRv = null;
  }
}
