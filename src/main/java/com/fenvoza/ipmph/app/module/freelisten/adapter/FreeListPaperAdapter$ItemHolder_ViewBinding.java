/*
 * Looks up the title TextView in a FreeListPaperAdapter row view, stores it in the holder, and
 * clears it on unbind; a second unbind throws because the first nulls target.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class FreeListPaperAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FreeListPaperAdapter.ItemHolder target;

  public FreeListPaperAdapter$ItemHolder_ViewBinding(FreeListPaperAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing item_course_practice_titile view, or one that is not a TextView, throws an
    // IllegalStateException naming the field.
    target.itemCoursePracticeTitile = Utils.findRequiredViewAsType(source, R.id.item_course_practice_titile, "field 'itemCoursePracticeTitile'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeListPaperAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCoursePracticeTitile = null;
  }
}
