/*
 * Binds the video row holder's name text view from its item view and nulls it on unbind. A second
 * unbind throws because the first one clears the target reference.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class VideoListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ItemHolder target;

  public VideoListAdapter$ItemHolder_ViewBinding(VideoListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no such id or the view is not a TextView.
    target.itemVideoNameTv = Utils.findRequiredViewAsType(source, R.id.item_video_name_tv, "field 'itemVideoNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVideoNameTv = null;
  }
}
