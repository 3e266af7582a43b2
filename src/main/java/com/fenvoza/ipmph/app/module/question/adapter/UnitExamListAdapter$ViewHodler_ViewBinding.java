/*
 * Attaches the four views of a chapter row to a UnitExamListAdapter.ViewHodler by their ids under
 * the row root, and unbind sets them back to null. A second unbind throws, because target has
 * already been cleared.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class UnitExamListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private UnitExamListAdapter.ViewHodler target;

  public UnitExamListAdapter$ViewHodler_ViewBinding(UnitExamListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view has another type. The quoted
    // field name labels that failure.
    target.tvLvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_chapter_title, "field 'tvLvChapterTitle'", TextView.class);
    target.tvLvChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_lv_chapter_num, "field 'tvLvChapterNum'", TextView.class);
    target.tvLvChapterStart = Utils.findRequiredViewAsType(source, R.id.tv_lv_chapter_start, "field 'tvLvChapterStart'", TextView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_lv_chapter, "field 'relItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnitExamListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding counts as used even though its fields
    // are nulled afterwards.
    this.target = null;

    target.tvLvChapterTitle = null;
    target.tvLvChapterNum = null;
    target.tvLvChapterStart = null;
    target.relItem = null;
  }
}
