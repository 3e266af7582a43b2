/*
 * Binds the paper result screen's score labels, suggestion texts, course list, title bar and two
 * buttons from a view tree onto the activity's fields, and sends both buttons' clicks to the
 * activity's onViewClicked. Each lookup throws if its view is missing or has the wrong type, and
 * the quoted field name goes into that error. unbind reverses every step: it clears the fields,
 * detaches both click listeners and drops the activity reference, so the bindings can be undone
 * only once.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PointCoachPaperResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; setting it to null marks the bindings as
   * cleared.
   */
  private PointCoachPaperResultActivity target;

  /**
   * Holds the first button so unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view7f0904fe;

  private View view7f0904fa;

  public PointCoachPaperResultActivity_ViewBinding(PointCoachPaperResultActivity target) {
    // With no explicit root, the window's decor view is searched, so every bound view must be
    // inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PointCoachPaperResultActivity_ViewBinding(final PointCoachPaperResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.v3_question_result_score, "field 'scoreTV'", TextView.class);
    target.rightCountTV = Utils.findRequiredViewAsType(source, R.id.v3_question_result_right_sum, "field 'rightCountTV'", TextView.class);
    target.wrongCountTV = Utils.findRequiredViewAsType(source, R.id.v3_question_result_wrong_sum, "field 'wrongCountTV'", TextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.v3_question_result_total, "field 'totalCountTv'", TextView.class);
    target.percentTV = Utils.findRequiredViewAsType(source, R.id.v3_question_result_accuracy, "field 'percentTV'", TextView.class);
    target.noDoCountTV = Utils.findRequiredViewAsType(source, R.id.v3_question_result_nodone_sum, "field 'noDoCountTV'", TextView.class);
    target.suggestTitleTV = Utils.findRequiredViewAsType(source, R.id.v3_catefully_read_title, "field 'suggestTitleTV'", TextView.class);
    target.suggestListTitleTV = Utils.findRequiredViewAsType(source, R.id.ac_micro_course_rv_title, "field 'suggestListTitleTV'", TextView.class);
    target.suggextRecoverTV = Utils.findRequiredViewAsType(source, R.id.v3_catefully_read_content, "field 'suggextRecoverTV'", TextView.class);
    target.learnContentRv = Utils.findRequiredViewAsType(source, R.id.ac_micro_course_rv, "field 'learnContentRv'", RecyclerView.class);
    // The view is found first and cast afterwards because the same instance is stored in a field
    // and also given a listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.question_result_see_details, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.question_result_see_details, "field 'continueBtn'", Button.class);
    view7f0904fe = view;
    // The listener filters rapid repeat clicks. Both buttons forward to the same onViewClicked, so
    // the activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_result_afresh, "field 'checkDetailBtn' and method 'onViewClicked'");
    target.checkDetailBtn = Utils.castView(view, R.id.question_result_afresh, "field 'checkDetailBtn'", Button.class);
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    PointCoachPaperResultActivity target = this.target;
    // A second unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTV = null;
    target.rightCountTV = null;
    target.wrongCountTV = null;
    target.totalCountTv = null;
    target.percentTV = null;
    target.noDoCountTV = null;
    target.suggestTitleTV = null;
    target.suggestListTitleTV = null;
    target.suggextRecoverTV = null;
    target.learnContentRv = null;
    target.continueBtn = null;
    target.checkDetailBtn = null;
    target.titleBar = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view7f0904fe.setOnClickListener(null);
    view7f0904fe = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
  }
}
