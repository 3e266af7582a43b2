/*
 * Binds RelatedIssuesActivity's title bar and list fields to views found by id in a source view,
 * which defaults to the activity window's decor view, and clears them again in unbind. Each lookup
 * throws if its view is missing or has another type. unbind works only once: it nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class RelatedIssuesActivity_ViewBinding implements Unbinder {
    private RelatedIssuesActivity target;

    public RelatedIssuesActivity_ViewBinding(RelatedIssuesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RelatedIssuesActivity_ViewBinding(RelatedIssuesActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.acRelatedIssuesRv = Utils.findRequiredViewAsType(source, R.id.ac_related_issues_rv, "field 'acRelatedIssuesRv'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        RelatedIssuesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.acRelatedIssuesRv = null;
    }
}
