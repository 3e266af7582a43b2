/*
 * Binds the title bar and the RecyclerView in ExamTypeListActivity's layout to its fields, and
 * unbind sets them back to null. Both lookups are required, so a missing id or a wrong type throws
 * during binding. A second unbind throws.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ExamTypeListActivity_ViewBinding implements Unbinder {
  private ExamTypeListActivity target;

  public ExamTypeListActivity_ViewBinding(ExamTypeListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamTypeListActivity_ViewBinding(ExamTypeListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.lvExamType = Utils.findRequiredViewAsType(source, R.id.lv_exam_type, "field 'lvExamType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvExamType = null;
  }
}
