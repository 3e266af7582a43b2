/*
 * Fills the agreement screen's title bar and WebView fields by looking up their ids in a view
 * tree, and nulls them again on unbind. The one-argument constructor searches the activity's
 * window decor view, so the layout must already be set.
 */
package com.fenvoza.ipmph.app.module.shop.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class AgreementDetailActivity_ViewBinding implements Unbinder {
  private AgreementDetailActivity target;

  public AgreementDetailActivity_ViewBinding(AgreementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDetailActivity_ViewBinding(AgreementDetailActivity target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong type, makes this lookup throw with the field name in
    // its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.protocalContent = Utils.findRequiredViewAsType(source, R.id.protocal_content, "field 'protocalContent'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.protocalContent = null;
  }
}
