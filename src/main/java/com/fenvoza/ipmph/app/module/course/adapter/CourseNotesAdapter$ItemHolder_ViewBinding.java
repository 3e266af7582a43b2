/*
 * Assigns the three TextViews of a course-note row to a CourseNotesAdapter.ItemHolder and clears
 * them on unbind. ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CourseNotesAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseNotesAdapter.ItemHolder target;

  public CourseNotesAdapter$ItemHolder_ViewBinding(CourseNotesAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws IllegalStateException naming the quoted
    // field, so renaming an id in the layout breaks the bind.
    target.itemCourseNoteTitle = Utils.findRequiredViewAsType(source, R.id.item_course_note_title, "field 'itemCourseNoteTitle'", TextView.class);
    target.itemCourseNoteAddTime = Utils.findRequiredViewAsType(source, R.id.item_course_note_add_time, "field 'itemCourseNoteAddTime'", TextView.class);
    target.itemCourseNoteDetailTv = Utils.findRequiredViewAsType(source, R.id.item_course_note_detail_tv, "field 'itemCourseNoteDetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseNotesAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseNoteTitle = null;
    target.itemCourseNoteAddTime = null;
    target.itemCourseNoteDetailTv = null;
  }
}
