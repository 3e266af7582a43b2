/*
 * Connects CourseUnBuyActivity's annotated fields to views found by id under a root view. Clicks
 * on the trial and buy buttons go to its onClick, which tells them apart by view id. The
 * one-argument constructor uses the window's decor view as root, so the layout must already be
 * set. unbind() reverses all of this and may run only once.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Binds the views of CourseUnBuyActivity by id and attaches its click listeners; unbind() clears them.
 */
public class CourseUnBuyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CourseUnBuyActivity target;
    /**
     * Kept separately so unbind can remove the click listeners after the activity fields are
     * already cleared.
     */
    private View viewcourseUnbuyFree;
    private View viewcourseUnbuyBuy;

    public CourseUnBuyActivity_ViewBinding(CourseUnBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseUnBuyActivity_ViewBinding(final CourseUnBuyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.courseUnbuyIv = Utils.findRequiredViewAsType(source, R.id.course_unbuy_iv, "field 'courseUnbuyIv'", ImageView.class);
        target.courseUnbuyName = Utils.findRequiredViewAsType(source, R.id.course_unbuy_name, "field 'courseUnbuyName'", TextView.class);
        target.courseUnbuyTypeName = Utils.findRequiredViewAsType(source, R.id.course_unbuy_type_name, "field 'courseUnbuyTypeName'", TextView.class);
        target.courseUnbuySpeakers = Utils.findRequiredViewAsType(source, R.id.course_unbuy_speakers, "field 'courseUnbuySpeakers'", TextView.class);
        target.courseUnbuySummaryWv = Utils.findRequiredViewAsType(source, R.id.course_unbuy_summary_wv, "field 'courseUnbuySummaryWv'", WebView.class);
        target.courseUnbuyRv = Utils.findRequiredViewAsType(source, R.id.course_unbuy_rv, "field 'courseUnbuyRv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.course_unbuy_free, "field 'courseUnbuyFree' and method 'onClick'");
        target.courseUnbuyFree = Utils.castView(view, R.id.course_unbuy_free, "field 'courseUnbuyFree'", TextView.class);
        viewcourseUnbuyFree = view;
        // The debouncing listener drops a repeat click that arrives before its reset, so a fast
        // double tap starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.course_unbuy_buy, "field 'courseUnbuyBuy' and method 'onClick'");
        target.courseUnbuyBuy = Utils.castView(view1, R.id.course_unbuy_buy, "field 'courseUnbuyBuy'", TextView.class);
        viewcourseUnbuyBuy = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseUnBuyActivity target = this.target;
        // A second call fails here instead of dereferencing the already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.courseUnbuyIv = null;
        target.courseUnbuyName = null;
        target.courseUnbuyTypeName = null;
        target.courseUnbuySpeakers = null;
        target.courseUnbuySummaryWv = null;
        target.courseUnbuyRv = null;
        target.courseUnbuyFree = null;
        target.courseUnbuyBuy = null;
        viewcourseUnbuyFree.setOnClickListener(null);
        viewcourseUnbuyFree = null;
        viewcourseUnbuyBuy.setOnClickListener(null);
        viewcourseUnbuyBuy = null;
    }
}
