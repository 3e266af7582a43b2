/*
 * Connects TeachEduBookListActivity to its layout by finding the title bar and the list view by id
 * and assigning them to the activity's fields. The one-argument constructor uses the window's
 * decor view as the search root.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * 教育资源-教材
 */

public class TeachEduBookListActivity_ViewBinding implements Unbinder {
    private TeachEduBookListActivity target;

    public TeachEduBookListActivity_ViewBinding(TeachEduBookListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeachEduBookListActivity_ViewBinding(TeachEduBookListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.acTeacheduCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_teachedu_catalog_rv, "field 'acTeacheduCatalogRv'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        TeachEduBookListActivity target = this.target;
        // Unbinding twice throws. The first call nulls the target so that the second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.acTeacheduCatalogRv = null;
    }
}
