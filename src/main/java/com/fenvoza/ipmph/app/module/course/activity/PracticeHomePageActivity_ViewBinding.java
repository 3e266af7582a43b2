/*
 * Binds the practice home page's views from a layout tree onto the fields of a
 * PracticeHomePageActivity, and wires three of those views to the activity's onClick. The
 * constructor does all the lookups and listener setup up front, so a missing view or a wrong type
 * fails at bind time and not later. unbind reverses this: it clears every field and detaches each
 * listener, and it may run only once per binding.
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

public class PracticeHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
     */
    private PracticeHomePageActivity target;

    /**
     * The three views below are kept only so unbind can detach their click listeners later; the
     * other views are reachable just through the target's fields.
     */
    private View view2131298149;
    private View view2131298145;
    private View view2131298147;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view, or the required lookups below throw.
     */
    public PracticeHomePageActivity_ViewBinding(PracticeHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses ButterKnife's required finders, which throw if the id is absent from source
     * or if the view is not of the requested class.
     */
    public PracticeHomePageActivity_ViewBinding(final PracticeHomePageActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that is both a field and a click source.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ivCourseActivateCover = Utils.findRequiredViewAsType(source, R.id.iv_course_activate_cover, "field 'ivCourseActivateCover'", ImageView.class);
        target.tvCourseActivateTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_title, "field 'tvCourseActivateTitle'", TextView.class);
        // Found untyped first, then cast, because the same view is also stored for unbinding and
        // gets a listener; the description names both uses so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.tv_course_activate_start_practice, "field 'tvCourseActivateStart' and method 'onClick'");
        target.tvCourseActivateStart = Utils.castView(view, R.id.tv_course_activate_start_practice, "field 'tvCourseActivateStart'", TextView.class);
        view2131298149 = view;
        // The debouncing listener drops rapid repeat clicks and forwards the rest to the
        // activity's single onClick, so that method must tell the three sources apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCourseActivateFlag = Utils.findRequiredViewAsType(source, R.id.tv_course_activate_flag, "field 'tvCourseActivateFlag'", TextView.class);
        target.rlCourseActivateContent = Utils.findRequiredViewAsType(source, R.id.rl_course_activate_content, "field 'rlCourseActivateContent'", RelativeLayout.class);
        target.practiceMiddleContentSummaryTitle = Utils.findRequiredViewAsType(source, R.id.practice_middle_content_summary_title, "field 'practiceMiddleContentSummaryTitle'", TextView.class);
        // Kept as a plain View because only View behaviour is needed for this divider-style field.
        target.practiceMiddleContentSummaryLine = Utils.findRequiredView(source, R.id.practice_middle_content_summary_line, "field 'practiceMiddleContentSummaryLine'");
        view = Utils.findRequiredView(source, R.id.practice_middle_content_summary_rl, "field 'practiceMiddleContentSummaryRl' and method 'onClick'");
        target.practiceMiddleContentSummaryRl = Utils.castView(view, R.id.practice_middle_content_summary_rl, "field 'practiceMiddleContentSummaryRl'", RelativeLayout.class);
        view2131298145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.practiceMiddleContentDirectoryTitle = Utils.findRequiredViewAsType(source, R.id.practice_middle_content_directory_title, "field 'practiceMiddleContentDirectoryTitle'", TextView.class);
        target.practiceMiddleContentDirectoryLine = Utils.findRequiredView(source, R.id.practice_middle_content_directory_line, "field 'practiceMiddleContentDirectoryLine'");
        view = Utils.findRequiredView(source, R.id.practice_middle_content_directory_rl, "field 'practiceMiddleContentDirectoryRl' and method 'onClick'");
        target.practiceMiddleContentDirectoryRl = Utils.castView(view, R.id.practice_middle_content_directory_rl, "field 'practiceMiddleContentDirectoryRl'", RelativeLayout.class);
        view2131298147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.practiceMiddleContentSummaryContent = Utils.findRequiredViewAsType(source, R.id.practice_middle_content_summary_content, "field 'practiceMiddleContentSummaryContent'", TextView.class);
        target.practiceMiddleContentSummaryLl = Utils.findRequiredViewAsType(source, R.id.practice_middle_content_summary_ll, "field 'practiceMiddleContentSummaryLl'", LinearLayout.class);
        target.practiceMiddleContentWareRv = Utils.findRequiredViewAsType(source, R.id.practice_middle_content_ware_rv, "field 'practiceMiddleContentWareRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PracticeHomePageActivity target = this.target;
        // A second unbind on the same binding fails here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity even while the
        // rest of this method runs.
        this.target = null;

        target.titleBar = null;
        target.ivCourseActivateCover = null;
        target.tvCourseActivateTitle = null;
        target.tvCourseActivateStart = null;
        target.tvCourseActivateFlag = null;
        target.rlCourseActivateContent = null;
        target.practiceMiddleContentSummaryTitle = null;
        target.practiceMiddleContentSummaryLine = null;
        target.practiceMiddleContentSummaryRl = null;
        target.practiceMiddleContentDirectoryTitle = null;
        target.practiceMiddleContentDirectoryLine = null;
        target.practiceMiddleContentDirectoryRl = null;
        target.practiceMiddleContentSummaryContent = null;
        target.practiceMiddleContentSummaryLl = null;
        target.practiceMiddleContentWareRv = null;

        // Each anonymous listener captures the activity, so removing it from the view breaks that
        // reference; the view field is then nulled as well.
        view2131298149.setOnClickListener(null);
        view2131298149 = null;
        view2131298145.setOnClickListener(null);
        view2131298145 = null;
        view2131298147.setOnClickListener(null);
        view2131298147 = null;
    }
}
