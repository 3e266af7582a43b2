/*
 * Binds SelectCourseCenterActivity's title bar, course list and movable home-menu image to views
 * found by id in a source view, which defaults to the activity window's decor view, and releases
 * them in unbind. Each of the three lookups throws if its view is missing or has another type.
 * unbind nulls target before clearing the fields, so a second call finds it null and throws
 * IllegalStateException. After unbind, the activity's three view fields are null.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class SelectCourseCenterActivity_ViewBinding implements Unbinder {
    private SelectCourseCenterActivity target;

    public SelectCourseCenterActivity_ViewBinding(SelectCourseCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCourseCenterActivity_ViewBinding(SelectCourseCenterActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.acModuleSelectCourseCenterRv = Utils.findRequiredViewAsType(source, R.id.ac_module_select_course_center_rv, "field 'acModuleSelectCourseCenterRv'", LRecyclerView.class);
        target.ivHomeMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_menu, "field 'ivHomeMenu'", MoveImageView.class);
    }

    @Override
    public void unbind() {
        SelectCourseCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.acModuleSelectCourseCenterRv = null;
        target.ivHomeMenu = null;
    }
}
