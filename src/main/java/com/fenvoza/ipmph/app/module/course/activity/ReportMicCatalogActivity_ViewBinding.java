/*
 * Binds ReportMicCatalogActivity's title bar and catalog list fields to views found by id in a
 * source view, which defaults to the activity window's decor view, and nulls them in unbind. Each
 * lookup throws if its view is missing or has another type. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ReportMicCatalogActivity_ViewBinding implements Unbinder {
    private ReportMicCatalogActivity target;

    public ReportMicCatalogActivity_ViewBinding(ReportMicCatalogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportMicCatalogActivity_ViewBinding(ReportMicCatalogActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.micCatalogRv = Utils.findRequiredViewAsType(source, R.id.micCatalogRv, "field 'micCatalogRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportMicCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.micCatalogRv = null;
    }
}
