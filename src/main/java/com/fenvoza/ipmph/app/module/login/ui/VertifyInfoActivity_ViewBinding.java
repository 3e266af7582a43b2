/*
 * Finds the back button, the password field and the complete button of a VertifyInfoActivity,
 * stores them in the activity's fields, and sends clicks on both buttons to the activity's
 * onClick. The two views that got listeners are also kept here, so that unbind can detach the
 * listeners and drop every reference. unbind may run only once per binding.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

/**
 * Binds the views and click handlers of VertifyInfoActivity and clears them in unbind.
 */
public class VertifyInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null between construction and unbind; unbind uses null to detect a second call.
	 */
	private VertifyInfoActivity target;

	private View viewIbBack;
	private View viewBtnComplete;

	public VertifyInfoActivity_ViewBinding(VertifyInfoActivity target) {
		// Looks the views up in the window's decor view, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	public VertifyInfoActivity_ViewBinding(final VertifyInfoActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout has no such id; the description string names the
		// field and method in that error.
		view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onClick'");
		target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
		viewIbBack = view;
		// The debouncing listener drops a click that arrives right after one just handled, so a
		// fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
		target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
		viewBtnComplete = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		VertifyInfoActivity target = this.target;
		// A second unbind throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ibBack = null;
		target.etPwd = null;
		target.btnComplete = null;

		// Detaching the listeners releases the anonymous classes that still hold the activity.
		viewIbBack.setOnClickListener(null);
		viewIbBack = null;
		viewBtnComplete.setOnClickListener(null);
		viewBtnComplete = null;
	}
}
