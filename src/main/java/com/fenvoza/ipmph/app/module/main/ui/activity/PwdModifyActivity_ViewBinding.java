/*
 * Links PwdModifyActivity's five view fields to the layout by id and forwards taps on the confirm
 * text to its onClick; unbind clears the fields and the listener, and may run only once.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PwdModifyActivity_ViewBinding implements Unbinder {
  private PwdModifyActivity target;

  /**
   * Keeps the confirm view so unbind can still remove its click listener after the activity's
   * field is cleared.
   */
  private View view2131296532;

  @UiThread
  public PwdModifyActivity_ViewBinding(PwdModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdModifyActivity_ViewBinding(final PwdModifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.confirmPwd, "field 'confirmPwd'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The lookup message names both the field and the method because this view serves both; a
    // missing id or a view of the wrong class fails here.
    view = Utils.findRequiredView(source, R.id.comfirmTv, "field 'comfirmTv' and method 'onClick'");
    target.comfirmTv = Utils.castView(view, R.id.comfirmTv, "field 'comfirmTv'", TextView.class);
    view2131296532 = view;
    // The debouncing listener ignores extra taps arriving right after one it has passed on, on top
    // of the activity disabling the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdModifyActivity target = this.target;
    // Throws on a second call; target is cleared first so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.password = null;
    target.confirmPwd = null;
    target.llContent = null;
    target.comfirmTv = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer leads back to it.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
