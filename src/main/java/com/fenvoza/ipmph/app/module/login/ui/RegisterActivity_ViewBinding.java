/*
 * Connects RegisterActivity's complete button, password, phone and code fields, and get-code label
 * to its fields. Clicks on the button, the label and the back button go to onViewClicked through
 * debouncing listeners. Views with listeners are also kept privately so unbind, which must run
 * once, can detach them after nulling the activity's fields.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterCompleteView;

  private View txtGetCodeView;

  /**
   * The back button has no field in the activity, so this is its only reference for unbind.
   */
  private View ibRegisterBackView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_complete, "field 'btnRegisterComplete' and method 'onViewClicked'");
    target.btnRegisterComplete = Utils.castView(view, R.id.btn_register_complete, "field 'btnRegisterComplete'", Button.class);
    btnRegisterCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // txtGetCode is both a field and a click source. onViewClicked and the countdown enable and
    // disable it, and a disabled view receives no clicks.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_register_back, "method 'onViewClicked'");
    ibRegisterBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegisterComplete = null;
    target.etRegisterPassword = null;
    target.etRegisterPhone = null;
    target.etCode = null;
    // After this, RegisterActivity's handler sees txtGetCode as null and skips late ticks.
    target.txtGetCode = null;

    btnRegisterCompleteView.setOnClickListener(null);
    btnRegisterCompleteView = null;
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    ibRegisterBackView.setOnClickListener(null);
    ibRegisterBackView = null;
  }
}
