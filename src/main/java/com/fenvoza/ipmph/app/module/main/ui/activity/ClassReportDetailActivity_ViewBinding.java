/*
 * Binds the ClassReportDetailActivity layout: it looks up eighteen views by id into the activity's
 * fields and wires the micro-lesson and wrong-question text views to the activity's onClick. The
 * two clickable views are also kept in this object, so unbind can remove their listeners after
 * nulling the activity fields. Every lookup is required, so a missing id or a wrong view type
 * fails during construction. unbind throws IllegalStateException if it is called a second time.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ClassReportDetailActivity_ViewBinding implements Unbinder {
  private ClassReportDetailActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach this view after
   * target.microLearnTv is set to null.
   */
  private View microLearnTvView;

  private View recentErrorTvView;

  public ClassReportDetailActivity_ViewBinding(ClassReportDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassReportDetailActivity_ViewBinding(final ClassReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.titleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'titleBarLl'", LinearLayout.class);
    target.icClassDetailTitle = Utils.findRequiredViewAsType(source, R.id.icClassDetailTitle, "field 'icClassDetailTitle'", TextView.class);
    target.icClassDetailPlan = Utils.findRequiredViewAsType(source, R.id.icClassDetailPlan, "field 'icClassDetailPlan'", TextView.class);
    target.icClassDetailTime = Utils.findRequiredViewAsType(source, R.id.icClassDetailTime, "field 'icClassDetailTime'", TextView.class);
    target.courseLearnRv = Utils.findRequiredViewAsType(source, R.id.courseLearnRv, "field 'courseLearnRv'", RecyclerView.class);
    target.icLLCourseLearn = Utils.findRequiredViewAsType(source, R.id.icLLCourseLearn, "field 'icLLCourseLearn'", LinearLayout.class);
    target.paperLearnRv = Utils.findRequiredViewAsType(source, R.id.paperLearnRv, "field 'paperLearnRv'", RecyclerView.class);
    target.icLLPaperLearn = Utils.findRequiredViewAsType(source, R.id.icLLPaperLearn, "field 'icLLPaperLearn'", LinearLayout.class);
    // The plain View is looked up first and then cast, so the same object serves as the field
    // value, the kept reference and the listener host.
    view = Utils.findRequiredView(source, R.id.microLearnTv, "field 'microLearnTv' and method 'onClick'");
    target.microLearnTv = Utils.castView(view, R.id.microLearnTv, "field 'microLearnTv'", TextView.class);
    microLearnTvView = view;
    // DebouncingOnClickListener drops quick repeat taps, so several fast taps do not each call
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward to this same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.microLearnName = Utils.findRequiredViewAsType(source, R.id.microLearnName, "field 'microLearnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recentErrorTv, "field 'recentErrorTv' and method 'onClick'");
    target.recentErrorTv = Utils.castView(view, R.id.recentErrorTv, "field 'recentErrorTv'", TextView.class);
    recentErrorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recentErrorName = Utils.findRequiredViewAsType(source, R.id.recentErrorName, "field 'recentErrorName'", TextView.class);
    target.icLLMicroPoint = Utils.findRequiredViewAsType(source, R.id.icLLMicroPoint, "field 'icLLMicroPoint'", LinearLayout.class);
    target.userRankTv = Utils.findRequiredViewAsType(source, R.id.userRankTv, "field 'userRankTv'", TextView.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.icLLMicroError = Utils.findRequiredViewAsType(source, R.id.icLLMicroError, "field 'icLLMicroError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind is stopped by the null check above.
    this.target = null;

    target.titleBar = null;
    target.titleBarLl = null;
    target.icClassDetailTitle = null;
    target.icClassDetailPlan = null;
    target.icClassDetailTime = null;
    target.courseLearnRv = null;
    target.icLLCourseLearn = null;
    target.paperLearnRv = null;
    target.icLLPaperLearn = null;
    target.microLearnTv = null;
    target.microLearnName = null;
    target.recentErrorTv = null;
    target.recentErrorName = null;
    target.icLLMicroPoint = null;
    target.userRankTv = null;
    target.lineChart1 = null;
    target.comment = null;
    target.icLLMicroError = null;

    // The listeners are removed through the kept views because the activity fields are already
    // null here; the kept references are then dropped as well.
    microLearnTvView.setOnClickListener(null);
    microLearnTvView = null;
    recentErrorTvView.setOnClickListener(null);
    recentErrorTvView = null;
  }
}
