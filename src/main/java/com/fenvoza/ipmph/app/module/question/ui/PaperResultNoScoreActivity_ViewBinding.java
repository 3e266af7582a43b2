/*
 * Connects PaperResultNoScoreActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id and assigns it to the matching activity field. For each of
 * the four clickable views it keeps a reference in a view field and installs a
 * DebouncingOnClickListener that calls onViewClicked. unbind reverses this by clearing the
 * activity fields, removing those listeners and dropping the references, and it may run only once.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.common.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;

public class PaperResultNoScoreActivity_ViewBinding implements Unbinder {
  private PaperResultNoScoreActivity target;

  /**
   * Holds the restart button so unbind can remove its click listener; the other three view fields
   * do the same for the answer, back and share buttons.
   */
  private View view2131297612;

  private View view2131297728;

  private View view2131296729;

  private View view2131296730;

  public PaperResultNoScoreActivity_ViewBinding(PaperResultNoScoreActivity target) {
    // Uses the activity's decor view as the search root, so every id must be somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PaperResultNoScoreActivity_ViewBinding(final PaperResultNoScoreActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw an IllegalStateException
    // naming the field, so layout mismatches surface when binding.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleTV'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.restartBtn, "field 'restartBtn' and method 'onViewClicked'");
    target.restartBtn = Utils.castView(view, R.id.restartBtn, "field 'restartBtn'", Button.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeAnswerBtn, "field 'seeAnswerBtn' and method 'onViewClicked'");
    target.seeAnswerBtn = Utils.castView(view, R.id.seeAnswerBtn, "field 'seeAnswerBtn'", Button.class);
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = Utils.castView(view, R.id.ib_head_back, "field 'ibHeadBack'", ImageButton.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_head_share, "field 'ibHeadShare' and method 'onViewClicked'");
    target.ibHeadShare = Utils.castView(view, R.id.ib_head_share, "field 'ibHeadShare'", ImageButton.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperResultNoScoreActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.restartBtn = null;
    target.seeAnswerBtn = null;
    target.ibHeadBack = null;
    target.ibHeadShare = null;

    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
