/*
 * Fills the name text and the image view of a CourseVideoAdapter row holder, and unbind nulls them
 * again. ButterKnife.bind in the holder constructor reaches this constructor.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseVideoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseVideoAdapter.ItemHolder target;

  public CourseVideoAdapter$ItemHolder_ViewBinding(CourseVideoAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A lookup fails, naming its field, if the view is missing or of another type.
    target.itemVideoNameTv = Utils.findRequiredViewAsType(source, R.id.item_video_name_tv, "field 'itemVideoNameTv'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseVideoAdapter.ItemHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVideoNameTv = null;
    target.ivNew = null;
  }
}
