/*
 * Connects CoursewareActivity's fields to views found by id under a root. Clicks on four of them,
 * the summary and directory rows and the buy and free buttons, go to the activity's single
 * onClick, which receives the clicked view. The one-argument constructor starts the search at the
 * window's decor view, so the content view must be set first. Each required lookup throws if its
 * id is missing or holds a view of another type. unbind() nulls all nineteen fields, detaches the
 * four listeners and refuses a second call.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Binds the views of CoursewareActivity by id and attaches its click listeners; unbind() clears them.
 */
public class CoursewareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; a null value marks the binding as cleared.
     */
    private CoursewareActivity target;
    /**
     * The four clickable views are held here as well as in the activity, so their listeners can
     * still be removed once the activity fields are null.
     */
    private View viewcourseWareMiddleContentSummaryRl;
    private View viewcourseWareMiddleContentDirectoryRl;
    private View viewrelLvCourseWareBuy;
    private View viewrelLvCourseWareFree;

    public CoursewareActivity_ViewBinding(CoursewareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A clickable view is found once, cast into its field, remembered here, and only then given
     * its listener.
     */
    public CoursewareActivity_ViewBinding(final CoursewareActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.courseWareMiddleContentSummaryTitle = Utils.findRequiredViewAsType(source, R.id.course_ware_middle_content_summary_title, "field 'courseWareMiddleContentSummaryTitle'", TextView.class);
        // The two line fields take a plain View, so these lookups skip the type cast.
        target.courseWareMiddleContentSummaryLine = Utils.findRequiredView(source, R.id.course_ware_middle_content_summary_line, "field 'courseWareMiddleContentSummaryLine'");
        View view = Utils.findRequiredView(source, R.id.course_ware_middle_content_summary_rl, "field 'courseWareMiddleContentSummaryRl' and method 'onClick'");
        target.courseWareMiddleContentSummaryRl = Utils.castView(view, R.id.course_ware_middle_content_summary_rl, "field 'courseWareMiddleContentSummaryRl'", RelativeLayout.class);
        viewcourseWareMiddleContentSummaryRl = view;
        // All four listeners forward to target.onClick, so that method must tell the rows and
        // buttons apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The directory row mirrors the summary row: a title, a line view and a clickable
        // RelativeLayout.
        target.courseWareMiddleContentDirectoryTitle = Utils.findRequiredViewAsType(source, R.id.course_ware_middle_content_directory_title, "field 'courseWareMiddleContentDirectoryTitle'", TextView.class);
        target.courseWareMiddleContentDirectoryLine = Utils.findRequiredView(source, R.id.course_ware_middle_content_directory_line, "field 'courseWareMiddleContentDirectoryLine'");
        View view1 = Utils.findRequiredView(source, R.id.course_ware_middle_content_directory_rl, "field 'courseWareMiddleContentDirectoryRl' and method 'onClick'");
        target.courseWareMiddleContentDirectoryRl = Utils.castView(view1, R.id.course_ware_middle_content_directory_rl, "field 'courseWareMiddleContentDirectoryRl'", RelativeLayout.class);
        viewcourseWareMiddleContentDirectoryRl = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.courseWareMiddleContentSummaryLl = Utils.findRequiredViewAsType(source, R.id.course_ware_middle_content_summary_ll, "field 'courseWareMiddleContentSummaryLl'", LinearLayout.class);
        // Three separate RecyclerViews are bound: this one, moduleAcCourseWareRv and
        // moduleAcCourseWareCouponsRv.
        target.courseWareMiddleContentWareRv = Utils.findRequiredViewAsType(source, R.id.course_ware_middle_content_ware_rv, "field 'courseWareMiddleContentWareRv'", RecyclerView.class);
        target.relLvCourseWareHead = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_ware_head, "field 'relLvCourseWareHead'", RelativeLayout.class);
        target.relLvCourseWareIv = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_ware_iv, "field 'relLvCourseWareIv'", ImageView.class);
        target.relLvCourseWareTitle = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_ware_title, "field 'relLvCourseWareTitle'", TextView.class);
        target.relLvCourseWarePrice = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_ware_price, "field 'relLvCourseWarePrice'", TextView.class);
        // The buy and free buttons are cast to TextView, so binding fails here if their layout
        // entries are another type.
        View view2 = Utils.findRequiredView(source, R.id.rel_lv_course_ware_buy, "field 'relLvCourseWareBuy' and method 'onClick'");
        target.relLvCourseWareBuy = Utils.castView(view2, R.id.rel_lv_course_ware_buy, "field 'relLvCourseWareBuy'", TextView.class);
        viewrelLvCourseWareBuy = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rel_lv_course_ware_free, "field 'relLvCourseWareFree' and method 'onClick'");
        target.relLvCourseWareFree = Utils.castView(view3, R.id.rel_lv_course_ware_free, "field 'relLvCourseWareFree'", TextView.class);
        viewrelLvCourseWareFree = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Binding order has no effect beyond which missing id is reported first.
        target.moduleAcCourseWareRv = Utils.findRequiredViewAsType(source, R.id.module_ac_course_ware_rv, "field 'moduleAcCourseWareRv'", RecyclerView.class);
        target.courseWareMiddleContentClass = Utils.findRequiredViewAsType(source, R.id.course_ware_middle_content_class, "field 'courseWareMiddleContentClass'", TextView.class);
        target.moduleAcCourseWareCouponsRv = Utils.findRequiredViewAsType(source, R.id.module_ac_course_ware_coupons_rv, "field 'moduleAcCourseWareCouponsRv'", RecyclerView.class);
        target.courseWareMiddleContentSummaryContent = Utils.findRequiredViewAsType(source, R.id.course_ware_middle_content_summary_content, "field 'courseWareMiddleContentSummaryContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CoursewareActivity target = this.target;
        // A second call throws here before it can touch the view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to the view tree; activity code that
        // touches these fields after unbind would get null.
        target.titleBar = null;
        target.courseWareMiddleContentSummaryTitle = null;
        target.courseWareMiddleContentSummaryLine = null;
        target.courseWareMiddleContentSummaryRl = null;
        target.courseWareMiddleContentDirectoryTitle = null;
        target.courseWareMiddleContentDirectoryLine = null;
        target.courseWareMiddleContentDirectoryRl = null;
        target.courseWareMiddleContentSummaryLl = null;
        target.courseWareMiddleContentWareRv = null;
        target.relLvCourseWareHead = null;
        target.relLvCourseWareIv = null;
        target.relLvCourseWareTitle = null;
        target.relLvCourseWarePrice = null;
        target.relLvCourseWareBuy = null;
        target.relLvCourseWareFree = null;
        target.moduleAcCourseWareRv = null;
        target.courseWareMiddleContentClass = null;
        target.moduleAcCourseWareCouponsRv = null;
        target.courseWareMiddleContentSummaryContent = null;
        // Listeners are detached through the remembered views because the activity fields were
        // nulled just above.
        viewcourseWareMiddleContentSummaryRl.setOnClickListener(null);
        viewcourseWareMiddleContentSummaryRl = null;
        viewcourseWareMiddleContentDirectoryRl.setOnClickListener(null);
        viewcourseWareMiddleContentDirectoryRl = null;
        viewrelLvCourseWareBuy.setOnClickListener(null);
        viewrelLvCourseWareBuy = null;
        viewrelLvCourseWareFree.setOnClickListener(null);
        viewrelLvCourseWareFree = null;
    }
}
