/*
 * Looks up the title bar, the LRecyclerView list and the MoveImageView menu icon of
 * ProtocolListActivity under a root view, and stores them in the activity's fields. No listeners
 * are attached here. unbind nulls the three fields and may run only once.
 */
package com.fenvoza.ipmph.app.module.protocol.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ProtocolListActivity_ViewBinding implements Unbinder {
  private ProtocolListActivity target;

  public ProtocolListActivity_ViewBinding(ProtocolListActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolListActivity_ViewBinding(ProtocolListActivity target, View source) {
    this.target = target;

    // The same numeric literal id is used here for the title bar.
    target.titleBar = Utils.findRequiredViewAsType(source, 2131297853, "field 'titleBar'", TitleBar.class);
    target.rvProtocolList = Utils.findRequiredViewAsType(source, R.id.rv_protocol_list, "field 'rvProtocolList'", LRecyclerView.class);
    target.ivProtocolMenu = Utils.findRequiredViewAsType(source, R.id.iv_protocol_menu, "field 'ivProtocolMenu'", MoveImageView.class);
  }

  @Override
  public void unbind() {
    ProtocolListActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvProtocolList = null;
    target.ivProtocolMenu = null;
  }
}
