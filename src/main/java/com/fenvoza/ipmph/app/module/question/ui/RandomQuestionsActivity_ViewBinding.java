/*
 * Fills the @BindView fields of RandomQuestionsActivity from the views under a root, looked up by
 * id. unbind clears exactly the same fields. The one-argument constructor takes the window's decor
 * view as the root, so it must run after the content view is set. The other constructor does every
 * lookup, and an exception from any one lookup stops it. Many fields name footer slots by number
 * and kind (iv for an image, tv for text), and each slot has its own layout, icon and label.
 * rlFootOneiv and the statistic slot are the exceptions in how their ids are named.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fenvoza.ipmph.app.module.question.view.QuestionView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

/**
 * Binds the screen's @BindView fields by id from the activity's decor view;
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
public class RandomQuestionsActivity_ViewBinding implements Unbinder {
  private RandomQuestionsActivity target;

  public RandomQuestionsActivity_ViewBinding(RandomQuestionsActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public RandomQuestionsActivity_ViewBinding(RandomQuestionsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is the wrong widget class, so the layout must
    // have every one of these ids.
    target.anotherMainHeadLeft = Utils.findRequiredViewAsType(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
    target.questionHeadTitle = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'questionHeadTitle'", TextView.class);
    target.questionProgress = Utils.findRequiredViewAsType(source, R.id.question_progress, "field 'questionProgress'", TextView.class);
    target.questionProgressName = Utils.findRequiredViewAsType(source, R.id.question_progress_name, "field 'questionProgressName'", TextView.class);
    target.questionTime = Utils.findRequiredViewAsType(source, R.id.question_time, "field 'questionTime'", TextView.class);
    target.mQuestionListButton = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'mQuestionListButton'", ImageButton.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", QuestionView.class);
    // rlFootOneiv is bound to an id from a different naming scheme than the rest of footer slot
    // one.
    target.rlFootOneiv = Utils.findRequiredViewAsType(source, R.id.iv_coachclass_schedule_foot_left, "field 'rlFootOneiv'", ImageView.class);
    // Footer slot one is made of its layout rlFootOne, the icon rlFootOneiv and the label
    // tvLayoutQuestionFootOne.
    target.rlFootOne = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_one, "field 'rlFootOne'", RelativeLayout.class);
    // The icons of slots two to five use ids spelled exactly like their fields, while their labels
    // use tv_layout_question_foot ids.
    target.rlFootFouriv = Utils.findRequiredViewAsType(source, R.id.rlFootFouriv, "field 'rlFootFouriv'", ImageView.class);
    target.rlFootFourtv = Utils.findRequiredViewAsType(source, R.id.tv_layout_question_foot_four, "field 'rlFootFourtv'", TextView.class);
    target.rlFootFour = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_four, "field 'rlFootFour'", RelativeLayout.class);
    // The statistic slot has the same three parts: the icon rlFootstatisticiv, the label
    // tvLayoutQuestionStatistic and the layout resultStatistics.
    target.rlFootstatisticiv = Utils.findRequiredViewAsType(source, R.id.rlFootstatisticiv, "field 'rlFootstatisticiv'", ImageView.class);
    target.tvLayoutQuestionStatistic = Utils.findRequiredViewAsType(source, R.id.tv_layout_question_statistic, "field 'tvLayoutQuestionStatistic'", TextView.class);
    target.resultStatistics = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_statistic, "field 'resultStatistics'", RelativeLayout.class);
    // Slot five has no separate label field here; its label is tvLayoutQuestionFootFive, which is
    // bound further down.
    target.rlFootFive = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_five, "field 'rlFootFive'", RelativeLayout.class);
    target.rlFootTwo = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_two, "field 'rlFootTwo'", RelativeLayout.class);
    target.rlFootThreeiv = Utils.findRequiredViewAsType(source, R.id.rlFootThreeiv, "field 'rlFootThreeiv'", ImageView.class);
    target.rlFootThreetv = Utils.findRequiredViewAsType(source, R.id.tv_layout_question_foot_three, "field 'rlFootThreetv'", TextView.class);
    target.rlFootThree = Utils.findRequiredViewAsType(source, R.id.rl_layout_question_foot_three, "field 'rlFootThree'", RelativeLayout.class);
    // questionHeader is the whole header layout, while the three another_main_head ids bind its
    // left, center and right parts.
    target.questionHeader = Utils.findRequiredViewAsType(source, R.id.question_header, "field 'questionHeader'", RelativeLayout.class);
    target.tvLayoutQuestionFootFive = Utils.findRequiredViewAsType(source, R.id.tv_layout_question_foot_five, "field 'tvLayoutQuestionFootFive'", TextView.class);
    target.tvLayoutQuestionFootOne = Utils.findRequiredViewAsType(source, R.id.tv_layout_question_foot_one, "field 'tvLayoutQuestionFootOne'", TextView.class);
    target.rlFootFiveiv = Utils.findRequiredViewAsType(source, R.id.rlFootFiveiv, "field 'rlFootFiveiv'", ImageView.class);
    target.rlFootTwoiv = Utils.findRequiredViewAsType(source, R.id.rlFootTwoiv, "field 'rlFootTwoiv'", ImageView.class);
    target.rlFootTwotv = Utils.findRequiredViewAsType(source, R.id.tv_layout_question_foot_two, "field 'rlFootTwotv'", TextView.class);
    target.questionListHeaderFlag = Utils.findRequiredViewAsType(source, R.id.question_list_header_flag, "field 'questionListHeaderFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    RandomQuestionsActivity target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes a repeated call fail at
    // the check above.
    this.target = null;

    // Every field set in the constructor is set back to null here; a field added there must be
    // added here as well.
    target.anotherMainHeadLeft = null;
    target.questionHeadTitle = null;
    target.questionProgress = null;
    target.questionProgressName = null;
    target.questionTime = null;
    target.mQuestionListButton = null;
    target.questionView = null;
    target.rlFootOneiv = null;
    target.rlFootOne = null;
    target.rlFootFouriv = null;
    target.rlFootFourtv = null;
    target.rlFootFour = null;
    target.rlFootstatisticiv = null;
    target.tvLayoutQuestionStatistic = null;
    target.resultStatistics = null;
    target.rlFootFive = null;
    target.rlFootTwo = null;
    target.rlFootThreeiv = null;
    target.rlFootThreetv = null;
    target.rlFootThree = null;
    target.questionHeader = null;
    target.tvLayoutQuestionFootFive = null;
    target.tvLayoutQuestionFootOne = null;
    target.rlFootFiveiv = null;
    target.rlFootTwoiv = null;
    target.rlFootTwotv = null;
    target.questionListHeaderFlag = null;
  }
}
