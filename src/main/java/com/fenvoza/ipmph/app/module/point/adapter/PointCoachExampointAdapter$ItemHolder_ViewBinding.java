/*
 * Binds the two views of an exam-point row to the ItemHolder fields, looking them up under the
 * row's root view, and clears both fields again on unbind.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class PointCoachExampointAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PointCoachExampointAdapter.ItemHolder target;

  public PointCoachExampointAdapter$ItemHolder_ViewBinding(PointCoachExampointAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // view fails here with a message naming the field, not later as a null.
    target.v3PaperresultRecommendContentTitleTv = Utils.findRequiredViewAsType(source, R.id.v3_paperresult_recommend_content_title_tv, "field 'v3PaperresultRecommendContentTitleTv'", TextView.class);
    target.v3PaperresultRecommendContentPlayIv = Utils.findRequiredViewAsType(source, R.id.v3_paperresult_recommend_content_play_iv, "field 'v3PaperresultRecommendContentPlayIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointCoachExampointAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3PaperresultRecommendContentTitleTv = null;
    target.v3PaperresultRecommendContentPlayIv = null;
  }
}
