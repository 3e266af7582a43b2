/*
 * Finds fifteen views of MakeMyErrPaperAvtivity by id under a root view, casts each to its field's
 * type and assigns it. The views are a title bar, edit texts, spinners, image buttons, progress
 * bars, text views and a relative layout. unbind later nulls the same fields so the activity no
 * longer holds them. Each binding object serves one target, and unbind may be called only once.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class MakeMyErrPaperAvtivity_ViewBinding implements Unbinder {
  private MakeMyErrPaperAvtivity target;

  public MakeMyErrPaperAvtivity_ViewBinding(MakeMyErrPaperAvtivity target) {
    // Without an explicit root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is absent or the view
   * has a different type, so the layout must contain every id listed here.
   */
  public MakeMyErrPaperAvtivity_ViewBinding(MakeMyErrPaperAvtivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPaperName = Utils.findRequiredViewAsType(source, R.id.et_layout_make_my_wrong_paper_papername, "field 'etPaperName'", EditText.class);
    target.mExamType = Utils.findRequiredViewAsType(source, R.id.textview_layout_make_my_wrong_paper_examtype, "field 'mExamType'", TextView.class);
    target.spinnerExamType = Utils.findRequiredViewAsType(source, R.id.spinner_layout_make_my_wrong_paper_examtype, "field 'spinnerExamType'", Spinner.class);
    target.ibExamType = Utils.findRequiredViewAsType(source, R.id.ib_layout_make_my_wrong_paper_examtype, "field 'ibExamType'", ImageButton.class);
    target.pbExamType = Utils.findRequiredViewAsType(source, R.id.pb_layout_make_my_wrong_paper_examtype, "field 'pbExamType'", ProgressBar.class);
    target.mSelect_ExamType = Utils.findRequiredViewAsType(source, R.id.examtype_select, "field 'mSelect_ExamType'", RelativeLayout.class);
    target.spinnerDiscipline = Utils.findRequiredViewAsType(source, R.id.spinner_layout_make_my_wrong_paper_discipline, "field 'spinnerDiscipline'", Spinner.class);
    target.ibDiscipline = Utils.findRequiredViewAsType(source, R.id.ib_layout_make_my_wrong_paper_discipline, "field 'ibDiscipline'", ImageButton.class);
    target.pbDiscipline = Utils.findRequiredViewAsType(source, R.id.pb_layout_make_my_wrong_paper_discipline, "field 'pbDiscipline'", ProgressBar.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_layout_make_my_wrong_paper_unit, "field 'tvUnit'", TextView.class);
    target.ibUnit = Utils.findRequiredViewAsType(source, R.id.ib_layout_make_my_wrong_paper_unit, "field 'ibUnit'", ImageButton.class);
    target.pbUnit = Utils.findRequiredViewAsType(source, R.id.pb_layout_make_my_wrong_paper_unit, "field 'pbUnit'", ProgressBar.class);
    target.tvNowQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_layout_make_my_wrong_paper_nowquecount, "field 'tvNowQuestionCount'", TextView.class);
    target.etQuestionCount = Utils.findRequiredViewAsType(source, R.id.et_layout_make_my_wrong_paper_makequecount, "field 'etQuestionCount'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind is caught by the null check
    // instead of nulling fields twice.
    MakeMyErrPaperAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so the activity keeps no view references
    // after unbinding.
    target.titleBar = null;
    target.etPaperName = null;
    target.mExamType = null;
    target.spinnerExamType = null;
    target.ibExamType = null;
    target.pbExamType = null;
    target.mSelect_ExamType = null;
    target.spinnerDiscipline = null;
    target.ibDiscipline = null;
    target.pbDiscipline = null;
    target.tvUnit = null;
    target.ibUnit = null;
    target.pbUnit = null;
    target.tvNowQuestionCount = null;
    target.etQuestionCount = null;
  }
}
