/*
 * Connects a SchoolFragment to the views of its inflated layout and later disconnects it. The
 * constructor finds each view under source by ID, casts it to the field's type and stores it in
 * the fragment. Nine of these views also get a click listener that forwards to the fragment's
 * onClick, and the binding keeps each of those views so it can remove the listener later. unbind
 * clears every field and listener, and it may run only once per binding.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class SchoolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  private SchoolFragment target;

  /**
   * Each of the nine view fields holds one clickable view so unbind can detach its listener
   * without looking the view up again. They are set only in the constructor.
   */
  private View view7f0906af;

  private View view7f0901ef;

  private View view7f0901ed;

  private View view7f0901e8;

  private View view7f0901f4;

  private View view7f0901ee;

  private View view7f0901e3;

  private View view7f0901e7;

  private View view7f0901f5;

  /**
   * source must be the root that contains every listed ID. A missing view or a view of the wrong
   * type makes the Utils lookup throw, and the description string names the field in the error.
   */
  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.main_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvHomeTopExamDay = Utils.findRequiredViewAsType(source, R.id.tv_home_top_exam_day, "field 'tvHomeTopExamDay'", TextView.class);
    target.tvHomeTopStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_home_top_study_day, "field 'tvHomeTopStudyDay'", TextView.class);
    target.tvHomeTopLastTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_top_last_title, "field 'tvHomeTopLastTitle'", TextView.class);
    target.tvHomeTopLastContentIv = Utils.findRequiredViewAsType(source, R.id.tv_home_top_last_content_iv, "field 'tvHomeTopLastContentIv'", ImageView.class);
    target.tvHomeTopLastContent = Utils.findRequiredViewAsType(source, R.id.tv_home_top_last_content, "field 'tvHomeTopLastContent'", TextView.class);
    target.tvHomeTopPlan = Utils.findRequiredViewAsType(source, R.id.tv_home_top_plan, "field 'tvHomeTopPlan'", TextView.class);
    // The view is fetched untyped first because the same View object is cast into the field, kept
    // for unbind and given the listener. The description names both the field and onClick, so a
    // failed lookup points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_home_top_continue, "field 'tvHomeTopContinue' and method 'onClick'");
    target.tvHomeTopContinue = Utils.castView(view, R.id.tv_home_top_continue, "field 'tvHomeTopContinue'", TextView.class);
    view7f0906af = view;
    // The debouncing listener passes on a click and drops quick repeats, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so the fragment's onClick has to tell the views
        // apart by the id of v.
        target.onClick(v);
      }
    });
    target.linHomeTopBottom = Utils.findRequiredViewAsType(source, R.id.lin_home_top_bottom, "field 'linHomeTopBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icMyPractice, "field 'icMyPractice' and method 'onClick'");
    target.icMyPractice = Utils.castView(view, R.id.icMyPractice, "field 'icMyPractice'", TextView.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icMyPaper, "field 'icMyPaper' and method 'onClick'");
    target.icMyPaper = Utils.castView(view, R.id.icMyPaper, "field 'icMyPaper'", TextView.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icErrorPaper, "field 'icErrorPaper' and method 'onClick'");
    target.icErrorPaper = Utils.castView(view, R.id.icErrorPaper, "field 'icErrorPaper'", TextView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icPoint, "field 'icPoint' and method 'onClick'");
    target.icPoint = Utils.castView(view, R.id.icPoint, "field 'icPoint'", TextView.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icMyPlan, "field 'icMyPlan' and method 'onClick'");
    target.icMyPlan = Utils.castView(view, R.id.icMyPlan, "field 'icMyPlan'", TextView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icClassService, "field 'icClassService' and method 'onClick'");
    target.icClassService = Utils.castView(view, R.id.icClassService, "field 'icClassService'", TextView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icDoubts, "field 'icDoubts' and method 'onClick'");
    target.icDoubts = Utils.castView(view, R.id.icDoubts, "field 'icDoubts'", TextView.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icTeach, "field 'icTeach' and method 'onClick'");
    target.icTeach = Utils.castView(view, R.id.icTeach, "field 'icTeach'", TextView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three views are only assigned to fields. They get no listener, so unbind has
    // nothing to detach for them.
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", RecyclerView.class);
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.llMyCourse, "field 'llMyCourse'", LinearLayout.class);
    target.moduleFmHomeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_fm_home_refreshLayout, "field 'moduleFmHomeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method work while
    // any later call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them once the
    // view is gone must check for null first.
    target.titleBar = null;
    target.tvHomeTopExamDay = null;
    target.tvHomeTopStudyDay = null;
    target.tvHomeTopLastTitle = null;
    target.tvHomeTopLastContentIv = null;
    target.tvHomeTopLastContent = null;
    target.tvHomeTopPlan = null;
    target.tvHomeTopContinue = null;
    target.linHomeTopBottom = null;
    target.icMyPractice = null;
    target.icMyPaper = null;
    target.icErrorPaper = null;
    target.icPoint = null;
    target.icMyPlan = null;
    target.icClassService = null;
    target.icDoubts = null;
    target.icTeach = null;
    target.lvHome = null;
    target.llMyCourse = null;
    target.moduleFmHomeRefreshLayout = null;

    // The anonymous listeners capture target. Removing them keeps the views from holding the
    // fragment, and a click that arrives after unbind no longer reaches onClick.
    view7f0906af.setOnClickListener(null);
    view7f0906af = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
  }
}
