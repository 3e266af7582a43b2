/*
 * Attaches the timeline row's line view, month text, title bar and nested RecyclerView to the
 * holder fields by id, and nulls them on unbind. Required lookups throw if an id is missing.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ClassTimeLineAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassTimeLineAdapter.ItemHolder target;

  @UiThread
  public ClassTimeLineAdapter$ItemHolder_ViewBinding(ClassTimeLineAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The line is a plain View field, so it uses the untyped lookup without a class check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.classTitle, "field 'classTitle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassTimeLineAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.txtDateTime = null;
    target.rlTitle = null;
    target.classTitle = null;
  }
}
