/*
 * Fills the view fields of a FreeListenDetailActicity by looking up five views by resource id in a
 * source view, each checked against its expected type, and clears those fields again in unbind.
 * The binding holds its target until unbind, which can succeed only once per binding.
 */
package com.fenvoza.ipmph.app.module.freelisten.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreeListenDetailActicity_ViewBinding implements Unbinder
{
	private FreeListenDetailActicity target;

	/**
	 * With no source given, the activity's window decor view is searched, so the activity's layout
	 * must already be set when this runs.
	 */
	public FreeListenDetailActicity_ViewBinding(FreeListenDetailActicity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	public FreeListenDetailActicity_ViewBinding(FreeListenDetailActicity target,
			View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source,
				R.id.free_listen_detail_title_bar, "field 'titleBar'", TitleBar.class);
		target.ivFreeListenAvatar = Utils.findRequiredViewAsType(source,
				R.id.iv_free_listen_avatar, "field 'ivFreeListenAvatar'", CircleImageView.class);
		target.tvFreeListenTitle = Utils.findRequiredViewAsType(source,
				R.id.tv_free_listen_title, "field 'tvFreeListenTitle'", TextView.class);
		target.tvFreeListenInfo = Utils.findRequiredViewAsType(source,
				R.id.tv_free_listen_info, "field 'tvFreeListenInfo'", TextView.class);
		target.rvFreeListen = Utils.findRequiredViewAsType(source,
				R.id.rv_free_listen, "field 'rvFreeListen'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		FreeListenDetailActicity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The stored target is cleared before the fields, so a second unbind call finds null and
		// throws.
		this.target = null;

		target.titleBar = null;
		target.ivFreeListenAvatar = null;
		target.tvFreeListenTitle = null;
		target.tvFreeListenInfo = null;
		target.rvFreeListen = null;
	}
}
