/*
 * Binds the six row views of ClassDetailListAdapter.ItemHolder by resource ID into the holder's
 * fields. unbind clears those fields again. A second unbind throws, because the holder reference
 * is cleared the first time.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ClassDetailListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private ClassDetailListAdapter.ItemHolder target;

  public ClassDetailListAdapter$ItemHolder_ViewBinding(ClassDetailListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class makes
    // findRequiredViewAsType throw, with the quoted field name in the message.
    target.tvClassDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_title, "field 'tvClassDetailTitle'", TextView.class);
    target.tvClassDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_status, "field 'tvClassDetailStatus'", TextView.class);
    target.tvClassDetailType = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_type, "field 'tvClassDetailType'", TextView.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    target.ivCourseDownload = Utils.findRequiredViewAsType(source, R.id.iv_course_download, "field 'ivCourseDownload'", ImageView.class);
    target.flDownloadProgress = Utils.findRequiredViewAsType(source, R.id.fl_download_progress, "field 'flDownloadProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassDetailListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    target.tvClassDetailTitle = null;
    target.tvClassDetailStatus = null;
    target.tvClassDetailType = null;
    target.tvDownloadProgress = null;
    target.ivCourseDownload = null;
    target.flDownloadProgress = null;
  }
}
