/*
 * Connects a ProFileDownloadAdapter.ItemHolder to the five views of one inflated row. The
 * constructor finds each id under the source view and stores it in the matching holder field, and
 * unbind clears those fields again.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.common.widget.RoundProgressBar;
import com.fenvoza.ipmph.app.R;

public class ProFileDownloadAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProFileDownloadAdapter.ItemHolder target;

  /**
   * Each lookup needs the id to be present under source and to have the stated type; otherwise it
   * fails, and the quoted field name appears in the error.
   */
  public ProFileDownloadAdapter$ItemHolder_ViewBinding(ProFileDownloadAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", RoundProgressBar.class);
    target.progressName = Utils.findRequiredViewAsType(source, R.id.progressName, "field 'progressName'", TextView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.profileSize = Utils.findRequiredViewAsType(source, R.id.profileSize, "field 'profileSize'", TextView.class);
    target.profileCount = Utils.findRequiredViewAsType(source, R.id.profileCount, "field 'profileCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProFileDownloadAdapter.ItemHolder target = this.target;
    // Target is nulled before the fields are cleared, so only the first unbind succeeds and any
    // later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.progressName = null;
    target.profileName = null;
    target.profileSize = null;
    target.profileCount = null;
  }
}
