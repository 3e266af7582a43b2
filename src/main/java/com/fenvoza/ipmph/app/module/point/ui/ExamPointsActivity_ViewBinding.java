/*
 * Binds the two views of ExamPointsActivity by id and clears them again on unbind. The
 * one-argument constructor looks the views up in the activity's window decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ExamPointsActivity_ViewBinding implements Unbinder
{

    public ExamPointsActivity_ViewBinding(ExamPointsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ExamPointsActivity_ViewBinding(ExamPointsActivity target, View source)
    {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.examPointRv = Utils.findRequiredViewAsType(source, R.id.examPointRv, "field 'examPointRv'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ExamPointsActivity target = this.target;
        // unbind may run only once: target is nulled after the first call, so a second call
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.examPointRv = null;
    }

    private ExamPointsActivity target;

}
