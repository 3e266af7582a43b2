/*
 * Binds the four views of a news row holder by id and releases them again. ButterKnife.bind in the
 * holder's constructor runs this constructor against the inflated row, so the fields are set
 * before any bind reads them; unbind may run only once.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class HomeChildNewsAdapter$NewsHodler_ViewBinding implements Unbinder {
  private HomeChildNewsAdapter.NewsHodler target;

  public HomeChildNewsAdapter$NewsHodler_ViewBinding(HomeChildNewsAdapter.NewsHodler target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row or the
    // view has a different type, so a layout mismatch fails when the holder is created instead of
    // as a null later.
    target.tvLvHomeChildNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_news_title, "field 'tvLvHomeChildNewsTitle'", TextView.class);
    target.linLvHomeChildNews = Utils.findRequiredViewAsType(source, R.id.lin_lv_home_child_news, "field 'linLvHomeChildNews'", LinearLayout.class);
    target.vLvHomeChildNews = Utils.findRequiredView(source, R.id.v_lv_home_child_news, "field 'vLvHomeChildNews'");
    target.vLvNewsDot = Utils.findRequiredView(source, R.id.newsDot, "field 'vLvNewsDot'");
  }

  @Override
  public void unbind() {
    HomeChildNewsAdapter.NewsHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvHomeChildNewsTitle = null;
    target.linLvHomeChildNews = null;
    target.vLvHomeChildNews = null;
    target.vLvNewsDot = null;
  }
}
