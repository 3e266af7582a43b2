/*
 * Connects each view field of MyAskActivity to its view in the layout, and fails at once if an id
 * is missing or has the wrong type. It also routes the commit button's clicks to
 * MyAskActivity.onClick. The one-argument constructor searches the window's decor view, while the
 * two-argument form accepts any root view. unbind may be called only once and detaches everything
 * the constructor attached.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvoza.common.widget.MarqueeTextView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Binds the views of MyAskActivity by id and attaches its click listeners; unbind() clears them.
 */
public class MyAskActivity_ViewBinding implements Unbinder {
    private MyAskActivity target;
    /**
     * The commit view is kept apart from the target field, so unbind can still remove its listener
     * after the target's fields are cleared.
     */
    private View viewmoduleAcMyAskCommit;

    public MyAskActivity_ViewBinding(MyAskActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyAskActivity_ViewBinding(final MyAskActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is absent or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.moduleAcMyAskCoachRl = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_coach_rl, "field 'moduleAcMyAskCoachRl'", RelativeLayout.class);
        target.moduleAcMyAskEt = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_et, "field 'moduleAcMyAskEt'", EditText.class);
        // The view is looked up once and used both as a field and as the click source. Its
        // description names the method too, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.module_ac_my_ask_commit, "field 'moduleAcMyAskCommit' and method 'onClick'");
        target.moduleAcMyAskCommit = Utils.castView(view, R.id.module_ac_my_ask_commit, "field 'moduleAcMyAskCommit'", TextView.class);
        viewmoduleAcMyAskCommit = view;
        // DebouncingOnClickListener drops clicks that follow an earlier one too quickly, so a fast
        // double tap on commit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.moduleAcMyAskContentLl = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_content_ll, "field 'moduleAcMyAskContentLl'", LinearLayout.class);
        target.moduleAcMyAskTitleEt = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_title_et, "field 'moduleAcMyAskTitleEt'", EditText.class);
        target.moduleAcMyAskCourseNameTv = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_course_name_tv, "field 'moduleAcMyAskCourseNameTv'", TextView.class);
        target.moduleAcMyAskCourseTitle = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_course_title, "field 'moduleAcMyAskCourseTitle'", TextView.class);
        target.moduleAcMyAskCourseRl = Utils.findRequiredViewAsType(source, R.id.module_ac_my_ask_course_rl, "field 'moduleAcMyAskCourseRl'", RelativeLayout.class);
        target.moduleMyQuestionCoachTv = Utils.findRequiredViewAsType(source, R.id.module_my_question_coach_tv, "field 'moduleMyQuestionCoachTv'", TextView.class);
        target.moduleMyQuestionCoachTitleTv = Utils.findRequiredViewAsType(source, R.id.module_my_question_coach_title_tv, "field 'moduleMyQuestionCoachTitleTv'", MarqueeTextView.class);
    }

    @Override
    public void unbind() {
        MyAskActivity target = this.target;
        // A second unbind throws, because target is already null. Clearing target before the
        // fields is what makes this check hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.moduleAcMyAskCoachRl = null;
        target.moduleAcMyAskEt = null;
        target.moduleAcMyAskCommit = null;
        target.moduleAcMyAskContentLl = null;
        target.moduleAcMyAskTitleEt = null;
        target.moduleAcMyAskCourseNameTv = null;
        target.moduleAcMyAskCourseTitle = null;
        target.moduleAcMyAskCourseRl = null;
        target.moduleMyQuestionCoachTv = null;
        target.moduleMyQuestionCoachTitleTv = null;
        // Removing the listener also drops the anonymous listener's reference to the activity.
        viewmoduleAcMyAskCommit.setOnClickListener(null);
        viewmoduleAcMyAskCommit = null;
    }
}
