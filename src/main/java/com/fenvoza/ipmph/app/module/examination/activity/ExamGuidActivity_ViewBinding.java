/*
 * Links the activity's title bar and WebView fields to views found under a root view, which
 * defaults to the window's decor view, and clears those fields again on unbind.
 */
package com.fenvoza.ipmph.app.module.examination.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ExamGuidActivity_ViewBinding implements Unbinder {
  private ExamGuidActivity target;

  public ExamGuidActivity_ViewBinding(ExamGuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamGuidActivity_ViewBinding(ExamGuidActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.examGuidWb = Utils.findRequiredViewAsType(source, R.id.examGuidWb, "field 'examGuidWb'", WebView.class);
  }

  @Override
  public void unbind() {
    ExamGuidActivity target = this.target;
    // The target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.examGuidWb = null;
  }
}
