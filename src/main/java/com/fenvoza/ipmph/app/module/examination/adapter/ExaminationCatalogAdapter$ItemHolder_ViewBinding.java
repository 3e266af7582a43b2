/*
 * Looks up the five views of a catalog row inside the row's root view, assigns them to the
 * holder's fields, and nulls them again in unbind. A missing id throws while the holder is being
 * constructed. No listeners are set here because the holder registers its own.
 */
package com.fenvoza.ipmph.app.module.examination.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ExaminationCatalogAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ExaminationCatalogAdapter.ItemHolder target;

    /**
     * source is the item view that ButterKnife.bind receives from the holder's constructor, so
     * every lookup is scoped to one row.
     */
    public ExaminationCatalogAdapter$ItemHolder_ViewBinding(ExaminationCatalogAdapter.ItemHolder target, View source) {
        this.target = target;
        target.itemCourseCatalogTitleTv = Utils.findRequiredViewAsType(source,R.id.item_course_catalog_title_tv,"field 'itemCourseCatalogTitleTv'", TextView.class);
        target.itemCourseCatalogButtonIv = Utils.findRequiredViewAsType(source,R.id.item_course_catalog_button_iv,"field 'itemCourseCatalogButtonIv'", ImageView.class);
        target.itemCourseCatalogTitleRl = Utils.findRequiredViewAsType(source,R.id.item_course_catalog_title_rl,"field 'itemCourseCatalogTitleRl'",RelativeLayout.class);
        target.itemDriectorysRv = Utils.findRequiredViewAsType(source,R.id.item_driectorys_rv,"field 'itemDriectorysRv'",RecyclerView.class);
        target.itemDriectorysUnitsRv = Utils.findRequiredViewAsType(source,R.id.item_driectorys_units_rv,"field 'itemDriectorysUnitsRv'",RecyclerView.class);
    }

    @Override
    public void unbind(){
        ExaminationCatalogAdapter.ItemHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemCourseCatalogTitleTv = null;
        target.itemCourseCatalogButtonIv = null;
        target.itemCourseCatalogTitleRl = null;
        target.itemDriectorysRv = null;
        target.itemDriectorysUnitsRv = null;

    }
}
