/*
 * Binds MyWrongPaperFragment's lvList to the view with id lv_list found in the given source view,
 * and clears it on unbind.
 */
package com.fenvoza.ipmph.app.module.question.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;

public class MyWrongPaperFragment_ViewBinding implements Unbinder {
	private MyWrongPaperFragment target;

	public MyWrongPaperFragment_ViewBinding(MyWrongPaperFragment target, View source) {
		this.target = target;

		target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", LRecyclerView.class);
	}

	@Override
	public void unbind() {
		MyWrongPaperFragment target = this.target;
		// A second unbind throws IllegalStateException, because target is nulled on the first
		// call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lvList = null;
	}
}
