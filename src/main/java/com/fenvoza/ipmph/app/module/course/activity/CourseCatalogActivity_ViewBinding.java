/*
 * Connects CourseCatalogActivity to its layout through ButterKnife. The constructor finds each
 * view by id, casts it to the field's type and assigns it, and unbind() reverses this. A missing
 * id or a view of another type throws during binding, with the field named in the message. Only
 * the left header button gets a click listener; it forwards to target.onClick, and its view is
 * kept in viewanotherMainHeadLeft so unbind() can detach it.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvoza.ipmph.app.R;

/**
 * Binds the views of CourseCatalogActivity by id and attaches its click listeners; unbind() clears them.
 */
public class CourseCatalogActivity_ViewBinding implements Unbinder {
    private CourseCatalogActivity target;
    /**
     * Held apart from target's field so the listener can still be removed after those fields are
     * nulled.
     */
    private View viewanotherMainHeadLeft;

    public CourseCatalogActivity_ViewBinding(CourseCatalogActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CourseCatalogActivity_ViewBinding(final CourseCatalogActivity target, View source) {
        this.target = target;

        // Found and cast in two steps because this view gets both a field and a listener; the
        // message names both.
        View view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
        target.anotherMainHeadLeft = Utils.castView(view, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
        viewanotherMainHeadLeft = view;
        // Debouncing drops rapid repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along, which lets one onClick serve any bound button.
                target.onClick(p0);
            }
        });
        target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", TextView.class);
        target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
        target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
        target.ivDownloadCenter = Utils.findRequiredViewAsType(source, R.id.ivDownloadCenter, "field 'ivDownloadCenter'", ImageView.class);
        // The progress text and bar use the same ids as in CoursePlayActivity's binding, so both
        // layouts must define them.
        target.relLvCoursePurchasePercent = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_percent, "field 'relLvCoursePurchasePercent'", TextView.class);
        target.relLvCoursePurchasePb = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_pb, "field 'relLvCoursePurchasePb'", ProgressBar.class);
        target.acCoursePlayCatalogTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_title_tv, "field 'acCoursePlayCatalogTitleTv'", TextView.class);
        target.acCoursePlayCatalogTitleRl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_title_rl, "field 'acCoursePlayCatalogTitleRl'", RelativeLayout.class);
        target.acCoursePlayCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_rv, "field 'acCoursePlayCatalogRv'", RecyclerView.class);
        target.acCoursePlayCatalogLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_ll, "field 'acCoursePlayCatalogLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind() finds null and throws instead of running twice.
        this.target = null;

        target.anotherMainHeadLeft = null;
        target.anotherMainHeadCenter = null;
        target.anotherMainHeadRight = null;
        target.titleHeader = null;
        target.ivDownloadCenter = null;
        target.relLvCoursePurchasePercent = null;
        target.relLvCoursePurchasePb = null;
        target.acCoursePlayCatalogTitleTv = null;
        target.acCoursePlayCatalogTitleRl = null;
        target.acCoursePlayCatalogRv = null;
        target.acCoursePlayCatalogLl = null;
        // The listener is removed after the fields are cleared, using the view kept for that
        // purpose.
        viewanotherMainHeadLeft.setOnClickListener(null);
        viewanotherMainHeadLeft = null;
    }
}
