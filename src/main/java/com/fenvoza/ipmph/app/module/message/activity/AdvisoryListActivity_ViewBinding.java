package com.fenvoza.ipmph.app.module.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class AdvisoryListActivity_ViewBinding implements Unbinder {
  private AdvisoryListActivity target;

  public AdvisoryListActivity_ViewBinding(AdvisoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvisoryListActivity_ViewBinding(AdvisoryListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvAdvisory = Utils.findRequiredViewAsType(source, R.id.rv_advisory, "field 'rvAdvisory'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvisoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvAdvisory = null;
  }
}
