/*
 * ButterKnife view binding for PaperResultActivity. The constructor looks up each bound field by
 * id in the source view and checks its type, then attaches a debounced click listener to four
 * views, all calling onViewClicked. unbind reverses this: it nulls the activity's fields, detaches
 * the listeners and marks the binding as cleared. The one-argument constructor uses the window's
 * decor view as the source, so every lookup searches the whole window.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.common.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;

public class PaperResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which also marks the binding as used up.
   */
  private PaperResultActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View anotherMainHeadLeftView;

  private View anotherMainHeadRightView;

  private View questionResultSeeDetailsView;

  private View questionResultAfreshView;

  public PaperResultActivity_ViewBinding(PaperResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperResultActivity_ViewBinding(final PaperResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", MarqueeTextView.class);
    target.tvLcsOneCsdfDay = Utils.findRequiredViewAsType(source, R.id.tv_lcs_one_csdf_day, "field 'tvLcsOneCsdfDay'", TextView.class);
    target.tvLcsOneCsdf = Utils.findRequiredViewAsType(source, R.id.tv_lcs_one_csdf, "field 'tvLcsOneCsdf'", TextView.class);
    target.questionResultScore = Utils.findRequiredViewAsType(source, R.id.question_result_score, "field 'questionResultScore'", TextView.class);
    target.tvLcsTwoDdDay = Utils.findRequiredViewAsType(source, R.id.tv_lcs_two_dd_day, "field 'tvLcsTwoDdDay'", TextView.class);
    target.tvLcsTwoDd = Utils.findRequiredViewAsType(source, R.id.tv_lcs_two_dd, "field 'tvLcsTwoDd'", TextView.class);
    target.questionResultRightSum = Utils.findRequiredViewAsType(source, R.id.question_result_right_sum, "field 'questionResultRightSum'", TextView.class);
    target.tvLcsThreeDcDay = Utils.findRequiredViewAsType(source, R.id.tv_lcs_three_dc_day, "field 'tvLcsThreeDcDay'", TextView.class);
    target.tvLcsThreeDc = Utils.findRequiredViewAsType(source, R.id.tv_lcs_three_dc, "field 'tvLcsThreeDc'", TextView.class);
    target.questionResultWrongSum = Utils.findRequiredViewAsType(source, R.id.question_result_wrong_sum, "field 'questionResultWrongSum'", TextView.class);
    target.tvLcsFourZgDay = Utils.findRequiredViewAsType(source, R.id.tv_lcs_four_zg_day, "field 'tvLcsFourZgDay'", TextView.class);
    target.tvLcsFourZg = Utils.findRequiredViewAsType(source, R.id.tv_lcs_four_zg, "field 'tvLcsFourZg'", TextView.class);
    target.questionResultTotal = Utils.findRequiredViewAsType(source, R.id.question_result_total, "field 'questionResultTotal'", TextView.class);
    target.tvLcsFiveZqlDay = Utils.findRequiredViewAsType(source, R.id.tv_lcs_five_zql_day, "field 'tvLcsFiveZqlDay'", TextView.class);
    target.tvLcsFiveZql = Utils.findRequiredViewAsType(source, R.id.tv_lcs_five_zql, "field 'tvLcsFiveZql'", TextView.class);
    target.questionResultAccuracy = Utils.findRequiredViewAsType(source, R.id.question_result_accuracy, "field 'questionResultAccuracy'", TextView.class);
    target.tvLcsSixWzDay = Utils.findRequiredViewAsType(source, R.id.tv_lcs_six_wz_day, "field 'tvLcsSixWzDay'", TextView.class);
    target.tvLcsSixWz = Utils.findRequiredViewAsType(source, R.id.tv_lcs_six_wz, "field 'tvLcsSixWz'", TextView.class);
    target.questionResultNodoneSum = Utils.findRequiredViewAsType(source, R.id.question_result_nodone_sum, "field 'questionResultNodoneSum'", TextView.class);
    target.nouseLayoutQuestionIvGodzu = Utils.findRequiredViewAsType(source, R.id.nouse_layout_question_iv_godzu, "field 'nouseLayoutQuestionIvGodzu'", ImageView.class);
    target.allLineraLayout = Utils.findRequiredViewAsType(source, R.id.allLineraLayout, "field 'allLineraLayout'", LinearLayout.class);
    target.gvPaperResult = Utils.findRequiredViewAsType(source, R.id.gv_paper_result, "field 'gvPaperResult'", RecyclerView.class);
    // One local is reused for each clickable view; each is also stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.another_main_head_left, "method 'onViewClicked'");
    anotherMainHeadLeftView = view;
    // The debouncing listener drops repeat clicks that come in before the previous one is handled,
    // so a double tap runs the click action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners forward to the same method, which picks an action by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.another_main_head_right, "method 'onViewClicked'");
    anotherMainHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_result_see_details, "method 'onViewClicked'");
    questionResultSeeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_result_afresh, "method 'onViewClicked'");
    questionResultAfreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaperResultActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.anotherMainHeadCenter = null;
    target.tvLcsOneCsdfDay = null;
    target.tvLcsOneCsdf = null;
    target.questionResultScore = null;
    target.tvLcsTwoDdDay = null;
    target.tvLcsTwoDd = null;
    target.questionResultRightSum = null;
    target.tvLcsThreeDcDay = null;
    target.tvLcsThreeDc = null;
    target.questionResultWrongSum = null;
    target.tvLcsFourZgDay = null;
    target.tvLcsFourZg = null;
    target.questionResultTotal = null;
    target.tvLcsFiveZqlDay = null;
    target.tvLcsFiveZql = null;
    target.questionResultAccuracy = null;
    target.tvLcsSixWzDay = null;
    target.tvLcsSixWz = null;
    target.questionResultNodoneSum = null;
    target.nouseLayoutQuestionIvGodzu = null;
    target.allLineraLayout = null;
    target.gvPaperResult = null;

    // Detaching each listener drops the views' references to the target before the field is
    // cleared.
    anotherMainHeadLeftView.setOnClickListener(null);
    anotherMainHeadLeftView = null;
    anotherMainHeadRightView.setOnClickListener(null);
    anotherMainHeadRightView = null;
    questionResultSeeDetailsView.setOnClickListener(null);
    questionResultSeeDetailsView = null;
    questionResultAfreshView.setOnClickListener(null);
    questionResultAfreshView = null;
  }
}
