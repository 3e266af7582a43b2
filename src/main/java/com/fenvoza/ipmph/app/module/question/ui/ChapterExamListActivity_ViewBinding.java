/*
 * Looks up the activity's title bar and chapter LRecyclerView by id under a root view and stores
 * them in its fields, then clears them on unbind.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ChapterExamListActivity_ViewBinding implements Unbinder {
  private ChapterExamListActivity target;

  public ChapterExamListActivity_ViewBinding(ChapterExamListActivity target) {
    // With no root view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterExamListActivity_ViewBinding(ChapterExamListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvChapterList = Utils.findRequiredViewAsType(source, R.id.rv_chapter_list, "field 'rvChapterList'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterExamListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvChapterList = null;
  }
}
