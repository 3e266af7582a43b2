/*
 * Binds PracticeCourseTabActivity's back image from the window's decor view and routes its clicks
 * to onViewClicked through a debouncing listener. unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class PracticeCourseTabActivity_ViewBinding implements Unbinder {
  private PracticeCourseTabActivity target;

  /**
   * Kept so unbind can remove the click listener from the back image.
   */
  private View view2131297022;

  public PracticeCourseTabActivity_ViewBinding(PracticeCourseTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeCourseTabActivity_ViewBinding(final PracticeCourseTabActivity target,
      View source) {
    this.target = target;

    View view;
    // Binding fails with an exception naming the field if the layout has no iv_question_back view.
    view = Utils.findRequiredView(source, R.id.iv_question_back, "field 'ivQuestionBack' and method 'onViewClicked'");
    target.ivQuestionBack = Utils.castView(view, R.id.iv_question_back, "field 'ivQuestionBack'", ImageView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeCourseTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestionBack = null;

    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
