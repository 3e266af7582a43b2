/*
 * Binds the syllabus activity's view fields to views found under a given root, and routes clicks
 * on two image views to the activity's onClick through debouncing listeners. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches whatever view it
 * is given. unbind nulls every bound field and detaches both listeners. It may run only once; a
 * second call throws.
 */
package com.fenvoza.ipmph.app.module.examination.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ExaminationSyllabusActivity_ViewBinding implements Unbinder{
    /**
     * The activity whose fields are filled in. It is set to null by unbind, and a null value marks
     * the binding as cleared.
     */
    private ExaminationSyllabusActivity target;
    /**
     * Kept so that unbind can remove the click listener it set on this view.
     */
    private View showCatalogIvView;
    private View closeIvView;

    public ExaminationSyllabusActivity_ViewBinding(ExaminationSyllabusActivity target) {
        // Searching the decor view covers the whole window. The activity's content must already be
        // inflated, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ExaminationSyllabusActivity_ViewBinding(final ExaminationSyllabusActivity target, View source) {
        this.target = target;
        // The id here is a raw integer rather than an R reference. The quoted description only
        // appears in the error message thrown when the view is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, 2131297853, "field 'titleBar'", TitleBar.class);
        target.moduleAcExaminationSyllabusContent = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_syllabus_content, "field 'moduleAcExaminationSyllabusContent'", WebView.class);
        // Found first as a plain View because it serves both as a field value and as the host of a
        // click listener, so the description names both.
        View view = Utils.findRequiredView(source, R.id.module_ac_examination_syllabus_show_catalog_iv, "field 'moduleAcExaminationSyllabusShowCatalogIv' and method 'onClick'");
        target.moduleAcExaminationSyllabusShowCatalogIv = Utils.castView(view, R.id.module_ac_examination_syllabus_show_catalog_iv, "field 'moduleAcExaminationSyllabusShowCatalogIv'", ImageView.class);
        showCatalogIvView = view;
        // The debouncing listener collapses rapid repeated taps so that the activity's onClick is
        // reached once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same onClick, so the activity must tell the close and
                // show-catalog taps apart by the view passed in.
                target.onClick(v);
            }
        });
        target.moduleAcExaminationSyllabusListCatalogTv = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_syllabus_list_catalog_tv, "field 'moduleAcExaminationSyllabusListCatalogTv'", TextView.class);
        // Bound without a cast because the field only needs View behaviour.
        target.moduleAcExaminationSyllabusListCatalogLine = Utils.findRequiredView(source, R.id.module_ac_examination_syllabus_list_catalog_line, "field 'moduleAcExaminationSyllabusListCatalogLine'");
        target.moduleAcExaminationSyllabusCatalogRv = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_syllabus_catalog_rv, "field 'moduleAcExaminationSyllabusCatalogRv'", RecyclerView.class);
        target.moduleAcExaminationSyllabusDrawlayout = Utils.findRequiredViewAsType(source,R.id.module_ac_examination_syllabus_drawlayout,"field 'moduleAcExaminationSyllabusDrawlayout'",DrawerLayout.class);
        View view2 = Utils.findRequiredView(source,R.id.iv_syllabus_list_catalog_close,"field 'ivSyllabusListCatalogClose' and method 'onClick'");
        target.ivSyllabusListCatalogClose = Utils.castView(view2, R.id.iv_syllabus_list_catalog_close, "field 'ivSyllabusListCatalogClose'", ImageView.class);
        closeIvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        ExaminationSyllabusActivity target = this.target;
        // Guards against unbinding twice.
        if(target == null)throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later unbind call hits the guard above.
        this.target = null;
        target.titleBar = null;
        target.moduleAcExaminationSyllabusContent = null;
        target.moduleAcExaminationSyllabusShowCatalogIv = null;
        target.moduleAcExaminationSyllabusListCatalogTv = null;
        target.moduleAcExaminationSyllabusListCatalogLine = null;
        target.moduleAcExaminationSyllabusCatalogRv = null;
        target.moduleAcExaminationSyllabusDrawlayout = null;
        target.ivSyllabusListCatalogClose = null;

        // Removing the listeners stops taps on still-attached views from calling into the activity
        // after unbinding.
        showCatalogIvView.setOnClickListener(null);
        showCatalogIvView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
