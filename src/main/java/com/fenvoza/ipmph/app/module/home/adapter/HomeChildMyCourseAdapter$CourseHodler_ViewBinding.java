/*
 * Binds the views of one course card to its CourseHodler. The constructor looks up each required
 * view by id inside the inflated item view, casts it to the declared type and stores it in the
 * holder's matching field. unbind() later nulls those fields and the stored target. The
 * constructor must run first, and unbind() may run only once.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

/**
 * Home Child My Course ViewHolder ViewBinding 绑定实现
 */
public class HomeChildMyCourseAdapter$CourseHodler_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It stays set from construction until unbind(), and null here marks
     * the bindings as already cleared.
     */
    private HomeChildMyCourseAdapter.CourseHodler target;

    public HomeChildMyCourseAdapter$CourseHodler_ViewBinding(HomeChildMyCourseAdapter.CourseHodler target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has a
        // different type. The quoted field name is used only in that error message, so each class
        // argument must match the field type declared in CourseHodler.
        target.ivLvHomeChildMyCourse = Utils.findRequiredViewAsType(source, R.id.iv_lv_home_child_my_course, "field 'ivLvHomeChildMyCourse'", ImageView.class);
        target.ivLvHomeChildMyCourseResource = Utils.findRequiredViewAsType(source, R.id.iv_lv_home_child_my_course_resource, "field 'ivLvHomeChildMyCourseResource'", TextView.class);
        target.ivLvHomeChildMyCourseFlag = Utils.findRequiredViewAsType(source, R.id.iv_lv_home_child_my_course_flag, "field 'ivLvHomeChildMyCourseFlag'", TextView.class);
        target.tvLvHomeChildMyCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_my_course_title, "field 'tvLvHomeChildMyCourseTitle'", TextView.class);
        target.tvLvHomeChildMyCourseUpdate = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_my_course_update, "field 'tvLvHomeChildMyCourseUpdate'", TextView.class);
        target.tvLvHomeChildMyCourseProgress = Utils.findRequiredViewAsType(source, R.id.tv_lv_home_child_my_course_progress, "field 'tvLvHomeChildMyCourseProgress'", TextView.class);
        target.relLvHomeChildMyCourseMid = Utils.findRequiredViewAsType(source, R.id.rel_lv_home_child_my_course_mid, "field 'relLvHomeChildMyCourseMid'", RelativeLayout.class);
        target.pbLvHomeChildMyCourse = Utils.findRequiredViewAsType(source, R.id.pb_lv_home_child_my_course, "field 'pbLvHomeChildMyCourse'", ProgressBar.class);
        target.llLvHomeChildMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_lv_home_child_my_course, "field 'llLvHomeChildMyCourse'", LinearLayout.class);
        target.linLvHomeChildMyCourse = Utils.findRequiredViewAsType(source, R.id.lin_lv_home_child_my_course, "field 'linLvHomeChildMyCourse'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeChildMyCourseAdapter.CourseHodler target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a second unbind() hits the null check and
        // throws instead of silently running again.
        this.target = null;

        target.ivLvHomeChildMyCourse = null;
        target.ivLvHomeChildMyCourseResource = null;
        target.ivLvHomeChildMyCourseFlag = null;
        target.tvLvHomeChildMyCourseTitle = null;
        target.tvLvHomeChildMyCourseUpdate = null;
        target.tvLvHomeChildMyCourseProgress = null;
        target.relLvHomeChildMyCourseMid = null;
        target.pbLvHomeChildMyCourse = null;
        target.llLvHomeChildMyCourse = null;
        target.linLvHomeChildMyCourse = null;
    }
}
