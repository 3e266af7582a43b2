/*
 * Wires fifteen views from a HomeFragment's inflated layout into its fields, and clears them again
 * on unbind. The fields cover title bar views, text and image views of the top area, the home
 * RecyclerView and a SmartRefreshLayout. The constructor must run before the fragment reads these
 * fields, and unbind may be called only once per binding.
 */
package com.fenvoza.ipmph.app.module.home.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvoza.ipmph.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and also checks its class, throwing an exception that names
    // the field if the id is missing or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'title'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.iv_home_title_arrow, "field 'titleMore'", ImageView.class);
    // ivHomeScan is bound as a FrameLayout, not an ImageView, so the view with this id in the
    // layout must be a FrameLayout or a subclass of it.
    target.ivHomeScan = Utils.findRequiredViewAsType(source, R.id.iv_home_scan, "field 'ivHomeScan'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.linHomeTitle = Utils.findRequiredViewAsType(source, R.id.lin_home_title, "field 'linHomeTitle'", LinearLayout.class);
    target.tvGuardTopDay = Utils.findRequiredViewAsType(source, R.id.tv_home_top_exam_day, "field 'tvGuardTopDay'", TextView.class);
    target.tvLearnedDay = Utils.findRequiredViewAsType(source, R.id.tv_home_top_study_day, "field 'tvLearnedDay'", TextView.class);
    target.tvHomeTopLastTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_top_last_title, "field 'tvHomeTopLastTitle'", TextView.class);
    target.tvHomeTopLastContent = Utils.findRequiredViewAsType(source, R.id.tv_home_top_last_content, "field 'tvHomeTopLastContent'", TextView.class);
    target.tvHomePlan = Utils.findRequiredViewAsType(source, R.id.tv_home_top_plan, "field 'tvHomePlan'", TextView.class);
    target.tvHomeContinue = Utils.findRequiredViewAsType(source, R.id.tv_home_top_continue, "field 'tvHomeContinue'", TextView.class);
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", RecyclerView.class);
    target.tvHomeTopLastContentIv = Utils.findRequiredViewAsType(source, R.id.tv_home_top_last_content_iv, "field 'tvHomeTopLastContentIv'", ImageView.class);
    target.linHomeTopBottom = Utils.findRequiredViewAsType(source, R.id.lin_home_top_bottom, "field 'linHomeTopBottom'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_fm_home_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call; target is cleared before the fields so that a repeated unbind trips
    // this check instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views, so those views can be
    // collected once the view hierarchy is gone.
    target.title = null;
    target.titleMore = null;
    target.ivHomeScan = null;
    target.titleBar = null;
    target.linHomeTitle = null;
    target.tvGuardTopDay = null;
    target.tvLearnedDay = null;
    target.tvHomeTopLastTitle = null;
    target.tvHomeTopLastContent = null;
    target.tvHomePlan = null;
    target.tvHomeContinue = null;
    target.lvHome = null;
    target.tvHomeTopLastContentIv = null;
    target.linHomeTopBottom = null;
    target.mRefreshLayout = null;
  }
}
