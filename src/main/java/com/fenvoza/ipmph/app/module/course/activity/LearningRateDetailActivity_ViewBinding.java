/*
 * Wires the learning-progress detail screen's views into fields of LearningRateDetailActivity and
 * later releases them. The constructor finds each view by its layout id under a root view, checks
 * its widget class, and assigns it directly into the activity's fields. One container, the
 * end-time row, also gets a click listener that forwards to the activity's onClick. unbind
 * reverses all of this: it nulls every field it set and removes that listener, and it may run only
 * once per binding. Construction has to happen after the activity's layout is in place, because
 * every lookup searches under the decor view or the given root.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Each instance binds exactly one activity, and the target reference it keeps is what unbind
 * checks to tell whether the bindings are still live.
 */
public class LearningRateDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so null here means this binding
     * has already been released.
     */
    private LearningRateDetailActivity target;
    /**
     * Kept apart from the activity's field so that unbind can still reach the clickable row to
     * detach its listener after the activity's fields have been nulled.
     */
    private View moduleAcLeraningRateEndtimeLlView;

    /**
     * This form searches the whole window: the decor view sits above the content layout, so every
     * id in the activity's layout can be reached from it.
     */
    public LearningRateDetailActivity_ViewBinding(LearningRateDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is the required kind. An id missing from the inflated layout, or present
     * with another widget class, ends construction with an exception whose message names the field
     * given as the description argument, instead of leaving a null field for later code to trip
     * on.
     */
    public LearningRateDetailActivity_ViewBinding(final LearningRateDetailActivity target, View source) {
        this.target = target;

        // Fields are assigned in this fixed sequence, so if a lookup fails, every field before it
        // is already set and every field after it stays null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.moduleAcLearningRateDetailStarttime = Utils.findRequiredViewAsType(source, R.id.module_ac_learning_rate_detail_starttime, "field 'moduleAcLearningRateDetailStarttime'", TextView.class);
        target.moduleAcLeraningRateStarttimeLl = Utils.findRequiredViewAsType(source, R.id.module_ac_leraning_rate_starttime_ll, "field 'moduleAcLeraningRateStarttimeLl'", LinearLayout.class);
        target.moduleAcLearningRateDetailEndtime = Utils.findRequiredViewAsType(source, R.id.module_ac_learning_rate_detail_endtime, "field 'moduleAcLearningRateDetailEndtime'", TextView.class);
        // The end-time row is first fetched as a plain View because it serves two bindings, the
        // field and the click method. Its description string names both, so a lookup failure
        // points at either use.
        View view;
        view = Utils.findRequiredView(source, R.id.module_ac_leraning_rate_endtime_ll, "field 'moduleAcLeraningRateEndtimeLl' and method 'onClick'");
        // castView narrows that same instance to LinearLayout and fails with the field's
        // description if the layout declares another widget class under this id.
        target.moduleAcLeraningRateEndtimeLl = Utils.castView(view, R.id.module_ac_leraning_rate_endtime_ll, "field 'moduleAcLeraningRateEndtimeLl'", LinearLayout.class);
        moduleAcLeraningRateEndtimeLlView = view;
        // The debouncing listener ignores further clicks until a task it posts to the main thread
        // re-enables it, so a burst of taps in the same moment reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target. That is why unbind must detach
                // it: otherwise the row would keep the activity reachable through it.
                target.onClick(v);
            }
        });
        // From here the lookups mostly come in triples per statistic row, named day, hours or
        // count in their ids. Their order only decides which field a failed lookup stops at.
        target.moduleAcLearningRateDetailPb = Utils.findRequiredViewAsType(source, R.id.module_ac_learning_rate_detail_pb, "field 'moduleAcLearningRateDetailPb'", ProgressBar.class);
        target.moduleAcLearningRateDetailTv = Utils.findRequiredViewAsType(source, R.id.module_ac_learning_rate_detail_tv, "field 'moduleAcLearningRateDetailTv'", TextView.class);
        target.itemLearningRatePlanDay = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_plan_day, "field 'itemLearningRatePlanDay'", TextView.class);
        target.itemLearningRatePlan = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_plan, "field 'itemLearningRatePlan'", TextView.class);
        target.itemLearningRatePlanTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_plan_tv, "field 'itemLearningRatePlanTv'", TextView.class);
        target.itemLearningRateStudiedDay = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_day, "field 'itemLearningRateStudiedDay'", TextView.class);
        target.itemLearningRateStudied = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied, "field 'itemLearningRateStudied'", TextView.class);
        target.itemLearningRateStudiedTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_tv, "field 'itemLearningRateStudiedTv'", TextView.class);
        target.itemLearningRateRemianDay = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remian_day, "field 'itemLearningRateRemianDay'", TextView.class);
        target.itemLearningRateRemian = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remian, "field 'itemLearningRateRemian'", TextView.class);
        target.itemLearningRateRemianTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remian_tv, "field 'itemLearningRateRemianTv'", TextView.class);
        target.itemLearningRateTotalLenghDay = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_total_lengh_day, "field 'itemLearningRateTotalLenghDay'", TextView.class);
        target.itemLearningRateTotalLengh = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_total_lengh, "field 'itemLearningRateTotalLengh'", TextView.class);
        target.itemLearningRateTotalLenghTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_total_lengh_tv, "field 'itemLearningRateTotalLenghTv'", TextView.class);
        target.itemLearningRateStudiedLenghHours = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_lengh_hours, "field 'itemLearningRateStudiedLenghHours'", TextView.class);
        target.itemLearningRateStudiedLengh = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_lengh, "field 'itemLearningRateStudiedLengh'", TextView.class);
        target.itemLearningRateStudiedLenghTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_lengh_tv, "field 'itemLearningRateStudiedLenghTv'", TextView.class);
        target.itemLearningRateRemainHours = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain_hours, "field 'itemLearningRateRemainHours'", TextView.class);
        target.itemLearningRateRemain = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain, "field 'itemLearningRateRemain'", TextView.class);
        target.itemLearningRateRemainTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain_tv, "field 'itemLearningRateRemainTv'", TextView.class);
        target.itemLearningRateTotalPointCount = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_total_point_count, "field 'itemLearningRateTotalPointCount'", TextView.class);
        target.itemLearningRateTotalPoint = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_total_point, "field 'itemLearningRateTotalPoint'", TextView.class);
        target.itemLearningRateTotalTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_total_tv, "field 'itemLearningRateTotalTv'", TextView.class);
        target.itemLearningRateStudiedPointCount = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_point_count, "field 'itemLearningRateStudiedPointCount'", TextView.class);
        target.itemLearningRateStudiedPoint = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_point, "field 'itemLearningRateStudiedPoint'", TextView.class);
        target.itemLearningRateStudiedPointTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_studied_point_tv, "field 'itemLearningRateStudiedPointTv'", TextView.class);
        target.itemLearningRateRemainCourseCount = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain_course_count, "field 'itemLearningRateRemainCourseCount'", TextView.class);
        target.itemLearningRateRemainCourse = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain_course, "field 'itemLearningRateRemainCourse'", TextView.class);
        target.itemLearningRateRemainCourseTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain_course_tv, "field 'itemLearningRateRemainCourseTv'", TextView.class);
        // These three containers are bound as LinearLayout, unlike the TextView rows above, so the
        // layout must declare them with that class for the casts to succeed.
        target.itemLearningRateIncludeDaysLl = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_ll, "field 'itemLearningRateIncludeDaysLl'", LinearLayout.class);
        target.itemLearningRateIncludeHoursLl = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_hours_ll, "field 'itemLearningRateIncludeHoursLl'", LinearLayout.class);
        target.itemLearningRateIncludeCountLl = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_count_ll, "field 'itemLearningRateIncludeCountLl'", LinearLayout.class);
        target.ivLearningRateDetailStarttime = Utils.findRequiredViewAsType(source, R.id.iv_learning_rate_detail_starttime, "field 'ivLearningRateDetailStarttime'", ImageView.class);
        target.ivLearningRateDetailEndtime = Utils.findRequiredViewAsType(source, R.id.iv_learning_rate_detail_endtime, "field 'ivLearningRateDetailEndtime'", ImageView.class);
        target.itemLearningRateRemainPointTv = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_remain_point_tv, "field 'itemLearningRateRemainPointTv'", TextView.class);
        // Nine RelativeLayouts are bound one by one under ids suffixed one to nine. Each of them
        // needs its own id in the layout, or construction fails at that field.
        target.itemLearningRateIncludeDaysOne = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_one, "field 'itemLearningRateIncludeDaysOne'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysTwo = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_two, "field 'itemLearningRateIncludeDaysTwo'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysThree = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_three, "field 'itemLearningRateIncludeDaysThree'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysFour = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_four, "field 'itemLearningRateIncludeDaysFour'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysFive = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_five, "field 'itemLearningRateIncludeDaysFive'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysSix = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_six, "field 'itemLearningRateIncludeDaysSix'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysSeven = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_seven, "field 'itemLearningRateIncludeDaysSeven'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysEight = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_eight, "field 'itemLearningRateIncludeDaysEight'", RelativeLayout.class);
        target.itemLearningRateIncludeDaysNine = Utils.findRequiredViewAsType(source, R.id.item_learning_rate_include_days_nine, "field 'itemLearningRateIncludeDaysNine'", RelativeLayout.class);
        target.acPearLayoutLl = Utils.findRequiredViewAsType(source, R.id.ac_pear_layout_ll, "field 'acPearLayoutLl'", LinearLayout.class);
        // The cast targets the androidx ConstraintLayout class, so the layout must use that exact
        // class under this id.
        target.moduleAcLearningRateDetailCl = Utils.findRequiredViewAsType(source, R.id.module_ac_learning_rate_detail_cl, "field 'moduleAcLearningRateDetailCl'", ConstraintLayout.class);
    }

    /**
     * This can run only once per binding: a second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the statements below can
        // still reach the activity while the binding already reads as released.
        LearningRateDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected even while the activity object lives on.
        // Activity code that reads these fields after unbind will see null.
        target.titleBar = null;
        target.moduleAcLearningRateDetailStarttime = null;
        target.moduleAcLeraningRateStarttimeLl = null;
        target.moduleAcLearningRateDetailEndtime = null;
        target.moduleAcLeraningRateEndtimeLl = null;
        target.moduleAcLearningRateDetailPb = null;
        target.moduleAcLearningRateDetailTv = null;
        target.itemLearningRatePlanDay = null;
        target.itemLearningRatePlan = null;
        target.itemLearningRatePlanTv = null;
        target.itemLearningRateStudiedDay = null;
        target.itemLearningRateStudied = null;
        target.itemLearningRateStudiedTv = null;
        target.itemLearningRateRemianDay = null;
        target.itemLearningRateRemian = null;
        target.itemLearningRateRemianTv = null;
        target.itemLearningRateTotalLenghDay = null;
        target.itemLearningRateTotalLengh = null;
        target.itemLearningRateTotalLenghTv = null;
        target.itemLearningRateStudiedLenghHours = null;
        target.itemLearningRateStudiedLengh = null;
        target.itemLearningRateStudiedLenghTv = null;
        target.itemLearningRateRemainHours = null;
        target.itemLearningRateRemain = null;
        target.itemLearningRateRemainTv = null;
        target.itemLearningRateTotalPointCount = null;
        target.itemLearningRateTotalPoint = null;
        target.itemLearningRateTotalTv = null;
        target.itemLearningRateStudiedPointCount = null;
        target.itemLearningRateStudiedPoint = null;
        target.itemLearningRateStudiedPointTv = null;
        target.itemLearningRateRemainCourseCount = null;
        target.itemLearningRateRemainCourse = null;
        target.itemLearningRateRemainCourseTv = null;
        target.itemLearningRateIncludeDaysLl = null;
        target.itemLearningRateIncludeHoursLl = null;
        target.itemLearningRateIncludeCountLl = null;
        target.ivLearningRateDetailStarttime = null;
        target.ivLearningRateDetailEndtime = null;
        target.itemLearningRateRemainPointTv = null;
        target.itemLearningRateIncludeDaysOne = null;
        target.itemLearningRateIncludeDaysTwo = null;
        target.itemLearningRateIncludeDaysThree = null;
        target.itemLearningRateIncludeDaysFour = null;
        target.itemLearningRateIncludeDaysFive = null;
        target.itemLearningRateIncludeDaysSix = null;
        target.itemLearningRateIncludeDaysSeven = null;
        target.itemLearningRateIncludeDaysEight = null;
        target.itemLearningRateIncludeDaysNine = null;
        target.acPearLayoutLl = null;
        target.moduleAcLearningRateDetailCl = null;

        // The listener is removed through the saved view, not through the activity field nulled
        // above. Detaching it breaks the view-to-activity link held by the anonymous listener.
        moduleAcLeraningRateEndtimeLlView.setOnClickListener(null);
        // Cleared last so that this binding object holds no reference to any view either.
        moduleAcLeraningRateEndtimeLlView = null;
    }
}
