/*
 * Assigns the five views of one HomeChildMyClassAdapter row to the fields of its ClassHodler and
 * sets them back to null in unbind. Each view is looked up by resource id in the row view and
 * checked against its type. The ClassHodler constructor reaches this through ButterKnife.bind
 * before it sizes the row.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class HomeChildMyClassAdapter$ClassHodler_ViewBinding implements Unbinder
{
	private HomeChildMyClassAdapter.ClassHodler target;

	/**
	 * Every lookup is required, so a row layout that lacks one of these ids, or holds a view of
	 * another type there, fails inside the holder constructor.
	 */
	public HomeChildMyClassAdapter$ClassHodler_ViewBinding(
			HomeChildMyClassAdapter.ClassHodler target, View source) {
		this.target = target;

		target.ivLvHomeChildMyClass = Utils.findRequiredViewAsType(source,
				R.id.iv_lv_home_child_my_class, "field 'ivLvHomeChildMyClass'", ImageView.class);
		target.tvLvHomeChildMyClassTitle = Utils.findRequiredViewAsType(source,
				R.id.tv_lv_home_child_my_class_title, "field 'tvLvHomeChildMyClassTitle'", TextView.class);
		target.tvLvHomeChildMyClassMsg = Utils.findRequiredViewAsType(source,
				R.id.tv_lv_home_child_my_class_msg, "field 'tvLvHomeChildMyClassMsg'", TextView.class);
		target.tvLvHomeChildMyClassViews = Utils.findRequiredViewAsType(source,
				R.id.tv_lv_home_child_my_class_views, "field 'tvLvHomeChildMyClassViews'", TextView.class);
		target.linLvHomeChildMyClass = Utils.findRequiredViewAsType(source,
				R.id.lin_lv_home_child_my_class, "field 'linLvHomeChildMyClass'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		HomeChildMyClassAdapter.ClassHodler target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Only the first unbind succeeds; after it the stored target is null and a repeat call
		// throws.
		this.target = null;

		target.ivLvHomeChildMyClass = null;
		target.tvLvHomeChildMyClassTitle = null;
		target.tvLvHomeChildMyClassMsg = null;
		target.tvLvHomeChildMyClassViews = null;
		target.linLvHomeChildMyClass = null;
	}
}
