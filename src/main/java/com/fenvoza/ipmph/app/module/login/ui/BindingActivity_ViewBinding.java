/*
 * Binds BindingActivity's annotated fields and its click handler to views found under a source
 * view, and reverses that binding in unbind. The one-argument constructor uses the window's decor
 * view as the source. Each of the two buttons gets a listener that forwards to onViewClicked,
 * which then chooses its action by the clicked view's id. The findRequired lookups throw if an id
 * is missing or has the wrong type, so the layout must contain every bound id.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class BindingActivity_ViewBinding implements Unbinder {
	private BindingActivity target;

	/**
	 * These hold the two clicked views so that unbind can detach their listeners.
	 */
	private View view7f0900bf;
	private View view7f0900ca;

	public BindingActivity_ViewBinding(BindingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public BindingActivity_ViewBinding(final BindingActivity target, View source) {
		this.target = target;

		View view;
		target.etBindingUsername = Utils.findRequiredViewAsType(source, R.id.et_binding_username, "field 'etBindingUsername'", EditText.class);
		target.etBindingPassword = Utils.findRequiredViewAsType(source, R.id.et_binding_password, "field 'etBindingPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
		target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", Button.class);
		view7f0900bf = view;
		// The debouncing listener ignores a click that comes before it re-enables, so a quick
		// double tap calls onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_nobinding, "field 'btnNobinding' and method 'onViewClicked'");
		target.btnNobinding = Utils.castView(view, R.id.btn_nobinding, "field 'btnNobinding'", TextView.class);
		view7f0900ca = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.bindingBackground = Utils.findRequiredViewAsType(source, R.id.binding_background, "field 'bindingBackground'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		BindingActivity target = this.target;
		// Because target is set to null just below, a second unbind throws instead of clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etBindingUsername = null;
		target.etBindingPassword = null;
		target.btnBinding = null;
		target.btnNobinding = null;
		target.bindingBackground = null;

		// Clearing the listeners stops the views from keeping a reference to the activity.
		view7f0900bf.setOnClickListener(null);
		view7f0900bf = null;
		view7f0900ca.setOnClickListener(null);
		view7f0900ca = null;
	}
}
