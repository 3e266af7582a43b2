/*
 * Wires LoginActivity's views to its fields and click handling through ButterKnife. The
 * constructor looks up each view by id in the source view, casts it into a target field, and sets
 * a debouncing click listener that forwards every tap to target.onClick. Views that need a
 * listener are also kept in the private ...View fields. unbind must be called once after
 * construction: it nulls the activity's fields, removes the listeners from the kept views and
 * drops them, and a second call throws IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view. A view such as pwdLoginTv
   * is held both here and in the target field, and unbind clears each separately.
   */
  private View pwdLoginTvView;

  private View phoneLoginTvView;

  private View msgCodeTvView;

  private View tvLayoutLoginForgetPasswordView;

  private View loginOnlineBtnView;

  private View btnLayoutLoginRegeditView;

  private View socialLoginWebchatView;

  private View socialLoginQqView;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's whole view tree.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type. A layout that drops one of these ids therefore fails here instead
    // of leaving a null field.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameEt'", EditText.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNumEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEt'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", EditText.class);
    target.ivtop = Utils.findRequiredViewAsType(source, R.id.ivtop, "field 'ivtop'", ImageView.class);
    // A view that has both a field and a handler is found once and then cast, so the same instance
    // serves the field and the later listener removal.
    view = Utils.findRequiredView(source, R.id.pwdLoginTv, "field 'pwdLoginTv' and method 'onClick'");
    target.pwdLoginTv = Utils.castView(view, R.id.pwdLoginTv, "field 'pwdLoginTv'", TextView.class);
    pwdLoginTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past an
    // accepted one, so a quick double tap reaches onClick once. Every listener here calls the same
    // onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdLoginLine = Utils.findRequiredView(source, R.id.pwdLoginLine, "field 'pwdLoginLine'");
    view = Utils.findRequiredView(source, R.id.phoneLoginTv, "field 'phoneLoginTv' and method 'onClick'");
    target.phoneLoginTv = Utils.castView(view, R.id.phoneLoginTv, "field 'phoneLoginTv'", TextView.class);
    phoneLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgCodeTv, "field 'msgCodeTv' and method 'onClick'");
    target.msgCodeTv = Utils.castView(view, R.id.msgCodeTv, "field 'msgCodeTv'", TextView.class);
    msgCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneLoginLine = Utils.findRequiredView(source, R.id.phoneLoginLine, "field 'phoneLoginLine'");
    target.pwdLoginLL = Utils.findRequiredViewAsType(source, R.id.pwdLogin, "field 'pwdLoginLL'", LinearLayout.class);
    target.phoneLoginLL = Utils.findRequiredViewAsType(source, R.id.phoneLogin, "field 'phoneLoginLL'", LinearLayout.class);
    // These ids are bound for clicks only and have no field in the activity, so the private copy
    // is their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_layout_login_forget_password, "method 'onClick'");
    tvLayoutLoginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_online_btn, "method 'onClick'");
    loginOnlineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_layout_login_regedit, "method 'onClick'");
    btnLayoutLoginRegeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_webchat, "method 'onClick'");
    socialLoginWebchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_qq, "method 'onClick'");
    socialLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.usernameEt = null;
    target.phoneNumEt = null;
    target.passwordEt = null;
    target.codeTv = null;
    target.ivtop = null;
    target.pwdLoginTv = null;
    target.pwdLoginLine = null;
    target.phoneLoginTv = null;
    target.msgCodeTv = null;
    target.phoneLoginLine = null;
    target.pwdLoginLL = null;
    target.phoneLoginLL = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep it reachable.
    pwdLoginTvView.setOnClickListener(null);
    pwdLoginTvView = null;
    phoneLoginTvView.setOnClickListener(null);
    phoneLoginTvView = null;
    msgCodeTvView.setOnClickListener(null);
    msgCodeTvView = null;
    tvLayoutLoginForgetPasswordView.setOnClickListener(null);
    tvLayoutLoginForgetPasswordView = null;
    loginOnlineBtnView.setOnClickListener(null);
    loginOnlineBtnView = null;
    btnLayoutLoginRegeditView.setOnClickListener(null);
    btnLayoutLoginRegeditView = null;
    socialLoginWebchatView.setOnClickListener(null);
    socialLoginWebchatView = null;
    socialLoginQqView.setOnClickListener(null);
    socialLoginQqView = null;
  }
}
