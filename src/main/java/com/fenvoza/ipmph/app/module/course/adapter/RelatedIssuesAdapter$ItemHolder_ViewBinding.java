/*
 * Binds the name, course-name and unit TextViews of one related-issue row to
 * RelatedIssuesAdapter.ItemHolder by resource id, and nulls them on unbind. A missing view or one
 * with another type makes the constructor fail with the quoted field name.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class RelatedIssuesAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private RelatedIssuesAdapter.ItemHolder target;

  @UiThread
  public RelatedIssuesAdapter$ItemHolder_ViewBinding(RelatedIssuesAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemRelatedIssuesName = Utils.findRequiredViewAsType(source, R.id.item_related_issues_name, "field 'itemRelatedIssuesName'", TextView.class);
    target.itemRelatedIssuesCoursename = Utils.findRequiredViewAsType(source, R.id.item_related_issues_coursename, "field 'itemRelatedIssuesCoursename'", TextView.class);
    target.itemRelatedIssuesUnit = Utils.findRequiredViewAsType(source, R.id.item_related_issues_unit, "field 'itemRelatedIssuesUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedIssuesAdapter.ItemHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelatedIssuesName = null;
    target.itemRelatedIssuesCoursename = null;
    target.itemRelatedIssuesUnit = null;
  }
}
