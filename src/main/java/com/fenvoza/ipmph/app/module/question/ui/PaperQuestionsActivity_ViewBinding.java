/*
 * Fills the @BindView fields of PaperQuestionsActivity by looking up each id under a root view.
 * unbind sets those same fields back to null. The two-argument constructor does all the lookups.
 * The one-argument constructor uses the window's decor view as the root, so it only works once the
 * content view is set. Several field names do not match their ids, so the mapping here is the only
 * record of which layout view each field means.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvoza.ipmph.app.module.question.view.QuestionView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

/**
 * Binds the screen's @BindView fields by id from the activity's decor view;
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
public class PaperQuestionsActivity_ViewBinding implements Unbinder {
  private PaperQuestionsActivity target;

  public PaperQuestionsActivity_ViewBinding(PaperQuestionsActivity target) {
    // The decor view contains the whole window, so any id from the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public PaperQuestionsActivity_ViewBinding(PaperQuestionsActivity target, View source) {
    this.target = target;

    // Each call stops construction with an exception on the first view that is missing or of the
    // wrong type, and the fields after it stay unset.
    target.anotherMainHeadLeft = Utils.findRequiredViewAsType(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
    target.questionProgress = Utils.findRequiredViewAsType(source, R.id.question_progress, "field 'questionProgress'", TextView.class);
    target.questionsTime = Utils.findRequiredViewAsType(source, R.id.questions_time, "field 'questionsTime'", TextView.class);
    target.questionHeadTitle = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'questionHeadTitle'", TextView.class);
    target.mQuestionListButton = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'mQuestionListButton'", ImageButton.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", QuestionView.class);
    // The footer views are numbered one to five in their ids: prevQuestion is one, saveQuestions
    // two and notDoneQuestions three.
    target.prevQuestion = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_one, "field 'prevQuestion'", RelativeLayout.class);
    target.saveQuestions = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_two, "field 'saveQuestions'", RelativeLayout.class);
    target.notDoneQuestions = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_three, "field 'notDoneQuestions'", RelativeLayout.class);
    // nextQuestion is bound to foot five and submitQuestions to foot four, so the field order here
    // does not follow the id numbers.
    target.nextQuestion = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_five, "field 'nextQuestion'", RelativeLayout.class);
    target.submitQuestions = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_four, "field 'submitQuestions'", RelativeLayout.class);
    target.questionListLayout = Utils.findRequiredViewAsType(source, R.id.question_list_show_or_hide, "field 'questionListLayout'", RelativeLayout.class);
    target.questionProgressAndTime = Utils.findRequiredViewAsType(source, R.id.question_progress_and_time, "field 'questionProgressAndTime'", RelativeLayout.class);
    target.questionProgressName = Utils.findRequiredViewAsType(source, R.id.question_progress_name, "field 'questionProgressName'", TextView.class);
    // answerCardRv is the only list view among these bindings.
    target.answerCardRv = Utils.findRequiredViewAsType(source, R.id.answer_card_rv, "field 'answerCardRv'", RecyclerView.class);
    target.questionListHeaderFlag = Utils.findRequiredViewAsType(source, R.id.question_list_header_flag, "field 'questionListHeaderFlag'", TextView.class);
    target.resultStatistics = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_statistic, "field 'resultStatistics'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaperQuestionsActivity target = this.target;
    // A second call to unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    // Nulling every field drops the activity's references to its views; the fields must not be
    // used after this.
    target.anotherMainHeadLeft = null;
    target.questionProgress = null;
    target.questionsTime = null;
    target.questionHeadTitle = null;
    target.mQuestionListButton = null;
    target.questionView = null;
    target.prevQuestion = null;
    target.saveQuestions = null;
    target.notDoneQuestions = null;
    target.nextQuestion = null;
    target.submitQuestions = null;
    target.questionListLayout = null;
    target.questionProgressAndTime = null;
    target.questionProgressName = null;
    target.answerCardRv = null;
    target.questionListHeaderFlag = null;
    target.resultStatistics = null;
  }
}
