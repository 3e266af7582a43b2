/*
 * Assigns each @BindView field of MyErrQuestionInfoActivity by looking up its id under a root
 * view, and clears the fields again in unbind. Utils.findRequiredViewAsType fails, naming the
 * field, when an id is missing from the layout or has the wrong view type. The layout and this
 * field list must therefore match.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.common.widget.ListViewForScrollView;
import com.fenvoza.ipmph.app.R;

public class MyErrQuestionInfoActivity_ViewBinding implements Unbinder {
  private MyErrQuestionInfoActivity target;

  /**
   * Used when binding an activity. The root is the window's decor view, so the content view must
   * already be set or every lookup fails.
   */
  public MyErrQuestionInfoActivity_ViewBinding(MyErrQuestionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the views in field order. The first missing id throws and leaves the fields after it
   * unset.
   */
  public MyErrQuestionInfoActivity_ViewBinding(MyErrQuestionInfoActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.layout_my_errquestion_info_cancel, "field 'btnBack'", Button.class);
    target.tvQuestionID = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_id, "field 'tvQuestionID'", TextView.class);
    target.tvDiscipline = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_xk, "field 'tvDiscipline'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_kslx, "field 'tvExamType'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_dy, "field 'tvUnit'", TextView.class);
    target.tvFatherTitle = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_zttg, "field 'tvFatherTitle'", TextView.class);
    target.wbFatherTitle = Utils.findRequiredViewAsType(source, R.id.wb_layout_my_errquestion_info_zttg, "field 'wbFatherTitle'", WebView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_xttg, "field 'tvChildTitle'", TextView.class);
    target.wbChildTitle = Utils.findRequiredViewAsType(source, R.id.wb_layout_my_errquestion_info_xttg, "field 'wbChildTitle'", WebView.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_options, "field 'tvOptions'", TextView.class);
    target.wbOptions = Utils.findRequiredViewAsType(source, R.id.wb_layout_my_errquestion_info_options, "field 'wbOptions'", WebView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_currentanswer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvExplorer = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_explorer, "field 'tvExplorer'", TextView.class);
    target.wbExplorer = Utils.findRequiredViewAsType(source, R.id.wb_layout_my_errquestion_info_explorer, "field 'wbExplorer'", WebView.class);
    target.tvErrCounts = Utils.findRequiredViewAsType(source, R.id.textview_layout_my_errquestion_info_errcount, "field 'tvErrCounts'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_layout_my_errquestion_info, "field 'listView'", ListViewForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_layout_my_errquestion_info, "field 'scrollView'", ScrollView.class);
    target.layoutMyErrquestionInfoTitle = Utils.findRequiredViewAsType(source, R.id.layout_my_errquestion_info_title, "field 'layoutMyErrquestionInfoTitle'", TextView.class);
    target.myErrquestionInfoAnsWebviewV2 = Utils.findRequiredViewAsType(source, R.id.my_errquestion_info_ans_webview_v2, "field 'myErrquestionInfoAnsWebviewV2'", WebView.class);
  }

  /**
   * unbind may run only once. target is copied and nulled first, so a second call finds null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MyErrQuestionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so a WebView or the list is
    // not reached through the activity after unbinding.
    target.btnBack = null;
    target.tvQuestionID = null;
    target.tvDiscipline = null;
    target.tvExamType = null;
    target.tvUnit = null;
    target.tvFatherTitle = null;
    target.wbFatherTitle = null;
    target.tvChildTitle = null;
    target.wbChildTitle = null;
    target.tvOptions = null;
    target.wbOptions = null;
    target.tvCurrentAnswer = null;
    target.tvExplorer = null;
    target.wbExplorer = null;
    target.tvErrCounts = null;
    target.listView = null;
    target.scrollView = null;
    target.layoutMyErrquestionInfoTitle = null;
    target.myErrquestionInfoAnsWebviewV2 = null;
  }
}
