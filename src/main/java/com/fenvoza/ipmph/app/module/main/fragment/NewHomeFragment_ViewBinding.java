/*
 * Connects the views of a NewHomeFragment layout to the fragment's fields and sends taps on ten of
 * them to the fragment's single onClick(View). The constructor looks up each view under the given
 * source view and casts it to its field's type. For each clickable view it keeps the view in a
 * field of this class and attaches a listener that forwards to target.onClick. unbind() undoes
 * both steps and throws if run a second time, so it pairs with exactly one construction.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.fenvoza.ipmph.app.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the instance can release every binding
 * through one unbind() call.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); unbind() reads it as a flag to detect a
     * repeated call.
     */
    private NewHomeFragment target;

    /**
     * Each of these fields keeps one clickable view so unbind() can take its listener off again.
     * The fragment fields are nulled separately, and two views (ivHomeScan and ivHomeMsg) are
     * typed as FrameLayout, so the listener cannot be reached through those fields alone.
     */
    private View view2131296578;
    private View view2131296760;
    private View view2131296763;
    private View view2131296990;
    private View view2131296984;
    private View view2131296986;
    private View view2131296765;
    private View view2131296761;
    private View view2131296758;
    private View view2131296764;

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
     * missing or the view has the wrong type, and puts the quoted description into the message.
     * Binding stops at the first failure, and the fields after it stay unset.
     */
    public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that only need a field and no listener.
        target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
        target.ivHomeTitleArrow = Utils.findRequiredViewAsType(source, R.id.iv_home_title_arrow, "field 'ivHomeTitleArrow'", ImageView.class);
        // A clickable view is fetched untyped first so the same reference can be cast into the
        // fragment field, stored here and given a listener. The description names both the field
        // and the method so a failure message covers both uses.
        view = Utils.findRequiredView(source, R.id.lin_home_title, "field 'linHomeTitle' and method 'onClick'");
        target.linHomeTitle = Utils.castView(view, R.id.lin_home_title, "field 'linHomeTitle'", LinearLayout.class);
        view2131296578 = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been handled, so a fast double tap gives one onClick call. Every listener here
        // passes the clicked view, and the fragment tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is declared as a FrameLayout even though the name suggests an image; the cast
        // checks the real view class at bind time.
        view = Utils.findRequiredView(source, R.id.iv_home_scan, "field 'ivHomeScan' and method 'onClick'");
        target.ivHomeScan = Utils.castView(view, R.id.iv_home_scan, "field 'ivHomeScan'", FrameLayout.class);
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_msg, "field 'ivHomeMsg' and method 'onClick'");
        target.ivHomeMsg = Utils.castView(view, R.id.iv_home_msg, "field 'ivHomeMsg'", FrameLayout.class);
        view2131296763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // titleBar, lvHome and banner only get fields. Taps on them are not routed to onClick.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", LRecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        // The llExamGuid, llExamination and llFreeListen views are cast to TextView, not to a
        // layout. A layout change that makes them containers would make this cast throw.
        view = Utils.findRequiredView(source, R.id.llExamGuid, "field 'llExamGuid' and method 'onClick'");
        target.llExamGuid = Utils.castView(view, R.id.llExamGuid, "field 'llExamGuid'", TextView.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llExamination, "field 'llExamination' and method 'onClick'");
        target.llExamination = Utils.castView(view, R.id.llExamination, "field 'llExamination'", TextView.class);
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFreeListen, "field 'llFreeListen' and method 'onClick'");
        target.llFreeListen = Utils.castView(view, R.id.llFreeListen, "field 'llFreeListen'", TextView.class);
        view2131296986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This group of five views is bound without listeners. msgCount is a plain TextView field
        // that the fragment fills itself.
        target.moduleFmHomeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_fm_home_refreshLayout, "field 'moduleFmHomeRefreshLayout'", SmartRefreshLayout.class);
        target.homeBg = Utils.findRequiredViewAsType(source, R.id.homeBg, "field 'homeBg'", ImageView.class);
        target.bgHome = Utils.findRequiredViewAsType(source, R.id.bgHome, "field 'bgHome'", ImageView.class);
        target.msgCount = Utils.findRequiredViewAsType(source, R.id.msgCount, "field 'msgCount'", TextView.class);
        // downloadProfile, newGifts and bookActivation are ImageViews, and liveClass below is a
        // TextView. All four use the same shared onClick.
        view = Utils.findRequiredView(source, R.id.downloadProfile, "field 'downloadProfile' and method 'onClick'");
        target.downloadProfile = Utils.castView(view, R.id.downloadProfile, "field 'downloadProfile'", ImageView.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.newGifts, "field 'newGifts' and method 'onClick'");
        target.newGifts = Utils.castView(view, R.id.newGifts, "field 'newGifts'", ImageView.class);
        view2131296761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bookActivation, "field 'bookActivation' and method 'onClick'");
        target.bookActivation = Utils.castView(view, R.id.bookActivation, "field 'bookActivation'", ImageView.class);
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.liveClass, "field 'liveClass' and method 'onClick'");
        target.liveClass = Utils.castView(view, R.id.liveClass, "field 'liveClass'", TextView.class);
        view2131296764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The order matters: first the guard, then clearing the fragment's fields, then detaching the
     * listeners. After this the fragment keeps no view references from this binding.
     */
    @Override
    public void unbind() {
        NewHomeFragment target = this.target;
        // A second call finds target already null and throws instead of clearing things again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even a partial failure below leaves the instance
        // marked as unbound.
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that is being
        // destroyed. Code that reads these fields after unbind() will see null.
        target.tvHomeTitle = null;
        target.ivHomeTitleArrow = null;
        target.linHomeTitle = null;
        target.ivHomeScan = null;
        target.ivHomeMsg = null;
        target.titleBar = null;
        target.lvHome = null;
        target.banner = null;
        target.llExamGuid = null;
        target.llExamination = null;
        target.llFreeListen = null;
        target.moduleFmHomeRefreshLayout = null;
        target.homeBg = null;
        target.bgHome = null;
        target.msgCount = null;
        target.downloadProfile = null;
        target.newGifts = null;
        target.bookActivation = null;
        target.liveClass = null;

        // Removing each listener drops its reference to the fragment through the anonymous class.
        // Without this, the views could keep the fragment alive.
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296763.setOnClickListener(null);
        view2131296763 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
    }
}
