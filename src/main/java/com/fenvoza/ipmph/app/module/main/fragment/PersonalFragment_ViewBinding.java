/*
 * Connects the views of a PersonalFragment layout to its fields and sends taps on nine views to
 * the fragment's onClick(View). The constructor finds each view under the source view, casts it
 * where a field exists, and stores each clickable view here so its listener can be removed later.
 * Two clickable views, pwdModify and reLearn_bt, have no field in the fragment and are kept only
 * in this class. unbind() nulls every fragment field, detaches all nine listeners and throws if
 * called again.
 */
package com.fenvoza.ipmph.app.module.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Implements ButterKnife's Unbinder. Release is done through one unbind() call on the instance the
 * fragment holds.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value means the bindings were already
     * released.
     */
    private PersonalFragment target;

    /**
     * Each of these fields keeps one clickable view for unbind(). This is the only place the
     * pwdModify and reLearn_bt views are kept, since the fragment has no fields for them.
     */
    private View view2131297059;
    private View view2131298569;
    private View view2131297033;
    private View view2131296848;
    private View view2131296833;
    private View view2131296731;
    private View view2131296397;
    private View view2131297973;
    private View view2131296416;

    /**
     * Lookups throw IllegalStateException from ButterKnife's Utils when an id is missing or has
     * the wrong type, and the quoted description names the field or method in the message. Views
     * bound before a failure stay set.
     */
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        View view;
        // perTitle must be a TitleBar, the app's own widget, so the cast is checked against that
        // class.
        target.perTitle = Utils.findRequiredViewAsType(source, R.id.perTitle, "field 'perTitle'", TitleBar.class);
        target.fmUserName = Utils.findRequiredViewAsType(source, R.id.fmUserName, "field 'fmUserName'", TextView.class);
        // The view is fetched untyped so the same reference can be cast into the field, stored
        // here and given a listener.
        view = Utils.findRequiredView(source, R.id.codeTv, "field 'codeTv' and method 'onClick'");
        target.codeTv = Utils.castView(view, R.id.codeTv, "field 'codeTv'", TextView.class);
        view2131297059 = view;
        // Each listener forwards the clicked view to target.onClick. The debouncing base class
        // drops a click that arrives before an earlier debounced click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.oserderTv, "field 'oserderTv' and method 'onClick'");
        target.oserderTv = Utils.castView(view, R.id.oserderTv, "field 'oserderTv'", TextView.class);
        view2131298569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocalTv, "field 'protocalTv' and method 'onClick'");
        target.protocalTv = Utils.castView(view, R.id.protocalTv, "field 'protocalTv'", TextView.class);
        view2131297033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardTv, "field 'cardTv' and method 'onClick'");
        target.cardTv = Utils.castView(view, R.id.cardTv, "field 'cardTv'", TextView.class);
        view2131296848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceTv, "field 'serviceTv' and method 'onClick'");
        target.serviceTv = Utils.castView(view, R.id.serviceTv, "field 'serviceTv'", TextView.class);
        view2131296833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fmSetting, "field 'fmSetting' and method 'onClick'");
        target.fmSetting = Utils.castView(view, R.id.fmSetting, "field 'fmSetting'", TextView.class);
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // qqServiceTv only gets a field. It is not in the fragment's @OnClick list, so taps on it
        // do nothing.
        target.qqServiceTv = Utils.findRequiredViewAsType(source, R.id.qqServiceTv, "field 'qqServiceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exitTv, "field 'exitTv' and method 'onClick'");
        target.exitTv = Utils.castView(view, R.id.exitTv, "field 'exitTv'", TextView.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view id balance fills the field balanceTv; the two names differ, so a search for one
        // will not find the other.
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTv'", TextView.class);
        // This lookup has no field to fill, so the description mentions only the method. A missing
        // id still makes binding fail.
        view = Utils.findRequiredView(source, R.id.pwdModify, "method 'onClick'");
        view2131297973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // reLearn_bt is bound last. Like pwdModify it has only a listener, kept in a field here.
        view = Utils.findRequiredView(source, R.id.reLearn_bt, "method 'onClick'");
        view2131296416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Follows the same order as the other bindings: guard, null the fragment fields, then detach
     * and drop the stored views.
     */
    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        // A second unbind() finds target null and throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eleven fields the fragment declares are nulled; pwdModify and reLearn_bt have
        // none.
        target.perTitle = null;
        target.fmUserName = null;
        target.codeTv = null;
        target.oserderTv = null;
        target.protocalTv = null;
        target.cardTv = null;
        target.serviceTv = null;
        target.fmSetting = null;
        target.qqServiceTv = null;
        target.exitTv = null;
        target.balanceTv = null;

        // Detaching each listener drops its anonymous-class reference to the fragment, so the
        // views no longer hold it.
        view2131297059.setOnClickListener(null);
        view2131297059 = null;
        view2131298569.setOnClickListener(null);
        view2131298569 = null;
        view2131297033.setOnClickListener(null);
        view2131297033 = null;
        view2131296848.setOnClickListener(null);
        view2131296848 = null;
        view2131296833.setOnClickListener(null);
        view2131296833 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131297973.setOnClickListener(null);
        view2131297973 = null;
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
    }
}
