/*
 * Binds the course purchase screen's views from a layout tree onto the fields of a
 * PurchaseCourseActivity and wires eight of them to the activity's onClick. Every lookup happens
 * in the constructor with required finders, so a missing id or a wrong view class fails while
 * binding rather than at first use. The screen's header, summary web view, tab rows (catalog,
 * download, notes, doubts) with their text and line views, a drawer layout and several lists are
 * all bound here. unbind undoes the work once: it clears the target, nulls all bound fields, then
 * detaches and drops each click listener.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PurchaseCourseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, and unbind relies on that to reject
     * a second call.
     */
    private PurchaseCourseActivity target;

    /**
     * These eight fields exist only to reach the click-bound views again in unbind; their order
     * here does not have to match the order in which unbind detaches them.
     */
    private View view2131296680;
    private View view2131298409;
    private View view2131296382;
    private View view2131296552;
    private View view2131296623;
    private View view2131296671;
    private View view2131296384;
    private View view2131298624;

    /**
     * Roots the lookups at the window's decor view, so it is valid only once the activity's
     * content view is in place.
     */
    public PurchaseCourseActivity_ViewBinding(PurchaseCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is stored first so the binding is tied to this activity before any lookup can
     * throw partway through.
     */
    public PurchaseCourseActivity_ViewBinding(final PurchaseCourseActivity target, View source) {
        this.target = target;

        // Reused for each view that is both stored on the target and given a click listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.relLvCoursePurchaseIv = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_iv, "field 'relLvCoursePurchaseIv'", ImageView.class);
        target.relLvCoursePurchaseTitle = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_title, "field 'relLvCoursePurchaseTitle'", TextView.class);
        target.relLvCoursePurchasePercent = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_percent, "field 'relLvCoursePurchasePercent'", TextView.class);
        target.relLvCoursePurchaseFlag = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_flag, "field 'relLvCoursePurchaseFlag'", TextView.class);
        // A required find followed by a cast, because this header is kept both as a typed field
        // and as a click source; either step throws if the id is missing or the view is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rel_lv_course_purchase_head, "field 'relLvCoursePurchaseHead' and method 'onClick'");
        target.relLvCoursePurchaseHead = Utils.castView(view, R.id.rel_lv_course_purchase_head, "field 'relLvCoursePurchaseHead'", RelativeLayout.class);
        view2131296680 = view;
        // Forwards debounced clicks to the activity's shared onClick; with eight sources feeding
        // one method, the activity must branch on the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relLvCoursePurchasePb = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_pb, "field 'relLvCoursePurchasePb'", ProgressBar.class);
        // Typed as WebView, so the layout must supply a WebView under this id or castView fails
        // during binding.
        target.coursePurcahsedMiddleContentSummaryContent = Utils.findRequiredViewAsType(source, R.id.course_purcahsed_middle_content_summary_content, "field 'coursePurcahsedMiddleContentSummaryContent'", WebView.class);
        target.coursePurcahsedMiddleContentSummaryLl = Utils.findRequiredViewAsType(source, R.id.course_purcahsed_middle_content_summary_ll, "field 'coursePurcahsedMiddleContentSummaryLl'", LinearLayout.class);
        // The catalog icon becomes a click source, like the header above it.
        view = Utils.findRequiredView(source, R.id.course_purchase_show_catalog_iv, "field 'coursePurchaseShowCatalogIv' and method 'onClick'");
        target.coursePurchaseShowCatalogIv = Utils.castView(view, R.id.course_purchase_show_catalog_iv, "field 'coursePurchaseShowCatalogIv'", ImageView.class);
        view2131298409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acCoursePlayListCatalogTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_catalog_tv, "field 'acCoursePlayListCatalogTv'", TextView.class);
        // Line views are bound as plain View since no subtype is required for them.
        target.acCoursePlayListCatalogLine = Utils.findRequiredView(source, R.id.ac_course_play_list_catalog_line, "field 'acCoursePlayListCatalogLine'");
        // Each of the four tab rows follows the same pattern: a TextView and a line view are bound
        // as fields only, while the row LinearLayout is both stored and made clickable.
        view = Utils.findRequiredView(source, R.id.ac_course_play_list_catalog_ll, "field 'acCoursePlayListCatalogLl' and method 'onClick'");
        target.acCoursePlayListCatalogLl = Utils.castView(view, R.id.ac_course_play_list_catalog_ll, "field 'acCoursePlayListCatalogLl'", LinearLayout.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acCoursePlayListDownloadTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_download_tv, "field 'acCoursePlayListDownloadTv'", TextView.class);
        target.acCoursePlayListDownloadLine = Utils.findRequiredView(source, R.id.ac_course_play_list_download_line, "field 'acCoursePlayListDownloadLine'");
        view = Utils.findRequiredView(source, R.id.ac_course_play_list_download_ll, "field 'acCoursePlayListDownloadLl' and method 'onClick'");
        target.acCoursePlayListDownloadLl = Utils.castView(view, R.id.ac_course_play_list_download_ll, "field 'acCoursePlayListDownloadLl'", LinearLayout.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acCoursePlayListNotesTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_notes_tv, "field 'acCoursePlayListNotesTv'", TextView.class);
        target.acCoursePlayListNotesLine = Utils.findRequiredView(source, R.id.ac_course_play_list_notes_line, "field 'acCoursePlayListNotesLine'");
        view = Utils.findRequiredView(source, R.id.ac_course_play_list_notes_ll, "field 'acCoursePlayListNotesLl' and method 'onClick'");
        target.acCoursePlayListNotesLl = Utils.castView(view, R.id.ac_course_play_list_notes_ll, "field 'acCoursePlayListNotesLl'", LinearLayout.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acCoursePlayListDoubtsTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_doubts_tv, "field 'acCoursePlayListDoubtsTv'", TextView.class);
        target.acCoursePlayListDoubtsLine = Utils.findRequiredView(source, R.id.ac_course_play_list_doubts_line, "field 'acCoursePlayListDoubtsLine'");
        view = Utils.findRequiredView(source, R.id.ac_course_play_list_doubts_ll, "field 'acCoursePlayListDoubtsLl' and method 'onClick'");
        target.acCoursePlayListDoubtsLl = Utils.castView(view, R.id.ac_course_play_list_doubts_ll, "field 'acCoursePlayListDoubtsLl'", LinearLayout.class);
        view2131296623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icon and, below, the catalog title text are click sources outside the tab
        // rows, so they also feed the same onClick.
        view = Utils.findRequiredView(source, R.id.ac_course_play_close, "field 'acCoursePlayClose' and method 'onClick'");
        target.acCoursePlayClose = Utils.castView(view, R.id.ac_course_play_close, "field 'acCoursePlayClose'", ImageView.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_course_play_catalog_title_tv, "field 'acCoursePlayCatalogTitleTv' and method 'onClick'");
        target.acCoursePlayCatalogTitleTv = Utils.castView(view, R.id.ac_course_play_catalog_title_tv, "field 'acCoursePlayCatalogTitleTv'", TextView.class);
        view2131298624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acCoursePlayCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_rv, "field 'acCoursePlayCatalogRv'", RecyclerView.class);
        target.acCoursePlayCatalogLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_ll, "field 'acCoursePlayCatalogLl'", LinearLayout.class);
        target.acCoursePlayDownloadRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_download_rv, "field 'acCoursePlayDownloadRv'", RecyclerView.class);
        // Both list fields here use LRecyclerView instead of RecyclerView, so the layout must
        // declare that class for these ids or the typed lookup fails.
        target.acCoursePlayDoubtsRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_doubts_rv, "field 'acCoursePlayDoubtsRv'", LRecyclerView.class);
        target.acCoursePlayNotesRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_notes_rv, "field 'acCoursePlayNotesRv'", LRecyclerView.class);
        // The drawer layout is bound as a field only, with no listener set here.
        target.moduleAcPurchaseCourseDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_purchase_course_drawlayout, "field 'moduleAcPurchaseCourseDrawlayout'", DrawerLayout.class);
        target.courseMiddleContentSpeakerRv = Utils.findRequiredViewAsType(source, R.id.course_middle_content_speaker_rv, "field 'courseMiddleContentSpeakerRv'", RecyclerView.class);
        target.relLvCoursePurchaseResourceTv = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_resource_tv, "field 'relLvCoursePurchaseResourceTv'", TextView.class);
        target.acCoursePlayListPlaceholderLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_placeholder_ll, "field 'acCoursePlayListPlaceholderLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseCourseActivity target = this.target;
        // Rejects a second unbind, since the fields and listeners were released by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the field clearing so the binding stops referencing the activity
        // immediately.
        this.target = null;

        // Nulls every bound field so the activity no longer holds the view tree after unbinding.
        target.titleBar = null;
        target.relLvCoursePurchaseIv = null;
        target.relLvCoursePurchaseTitle = null;
        target.relLvCoursePurchasePercent = null;
        target.relLvCoursePurchaseFlag = null;
        target.relLvCoursePurchaseHead = null;
        target.relLvCoursePurchasePb = null;
        target.coursePurcahsedMiddleContentSummaryContent = null;
        target.coursePurcahsedMiddleContentSummaryLl = null;
        target.coursePurchaseShowCatalogIv = null;
        target.acCoursePlayListCatalogTv = null;
        target.acCoursePlayListCatalogLine = null;
        target.acCoursePlayListCatalogLl = null;
        target.acCoursePlayListDownloadTv = null;
        target.acCoursePlayListDownloadLine = null;
        target.acCoursePlayListDownloadLl = null;
        target.acCoursePlayListNotesTv = null;
        target.acCoursePlayListNotesLine = null;
        target.acCoursePlayListNotesLl = null;
        target.acCoursePlayListDoubtsTv = null;
        target.acCoursePlayListDoubtsLine = null;
        target.acCoursePlayListDoubtsLl = null;
        target.acCoursePlayClose = null;
        target.acCoursePlayCatalogTitleTv = null;
        target.acCoursePlayCatalogRv = null;
        target.acCoursePlayCatalogLl = null;
        target.acCoursePlayDownloadRv = null;
        target.acCoursePlayDoubtsRv = null;
        target.acCoursePlayNotesRv = null;
        target.moduleAcPurchaseCourseDrawlayout = null;
        target.courseMiddleContentSpeakerRv = null;
        target.relLvCoursePurchaseResourceTv = null;
        target.acCoursePlayListPlaceholderLl = null;

        // Detaching each listener removes the views' references to the anonymous listeners and so
        // to the activity; each stored view is then nulled too.
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131298409.setOnClickListener(null);
        view2131298409 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        // The last stored click source is released here, so after unbind the binding holds no
        // views and no activity.
        view2131298624.setOnClickListener(null);
        view2131298624 = null;
    }
}
