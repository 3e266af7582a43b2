/*
 * Binds the activity's title bar and WebView fields to views found by id, by default under the
 * window's decor view, and clears them on unbind. A second unbind throws IllegalStateException,
 * because the first one nulls the stored target.
 */
package com.fenvoza.ipmph.app.module.protocol.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.contentWB = Utils.findRequiredViewAsType(source, R.id.contentWB, "field 'contentWB'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // The target is cleared before the fields, so any repeated call fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentWB = null;
  }
}
