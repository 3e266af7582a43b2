/*
 * Attaches the five views of a paper row to a WrongPaperAdapter.ViewHodler by their ids under the
 * row root, and unbind nulls them again; unbind can run only once. topLine is looked up as a plain
 * View, so any view type works for it.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class WrongPaperAdapter$ViewHodler_ViewBinding implements Unbinder {
  private WrongPaperAdapter.ViewHodler target;

  public WrongPaperAdapter$ViewHodler_ViewBinding(WrongPaperAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // The typed lookups fail when the id is absent or the view has another type. The quoted name
    // labels the failure.
    target.textExamRight = Utils.findRequiredViewAsType(source, R.id.main_exam_item_right, "field 'textExamRight'", TextView.class);
    target.textExamTitle = Utils.findRequiredViewAsType(source, R.id.main_exam_item_center, "field 'textExamTitle'", TextView.class);
    target.imageDownOrNot = Utils.findRequiredViewAsType(source, R.id.main_exam_item_left, "field 'imageDownOrNot'", ImageView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.main_exam_item_layout, "field 'relItem'", RelativeLayout.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  public void unbind() {
    WrongPaperAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textExamRight = null;
    target.textExamTitle = null;
    target.imageDownOrNot = null;
    target.relItem = null;
    target.topLine = null;
  }
}
