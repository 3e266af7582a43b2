/*
 * onCreate fixes the setup order: register with IpmphApp, inflate the subclass's layout, bind
 * ButterKnife, then call initViews, so subclasses always see bound views. onDestroy closes any
 * shared loading dialog and unbinds. The other helpers only forward to DialogUtils, startActivity
 * and finish.
 */
package com.fenvoza.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity父类：布局、ButterKnife绑定、加载框、跳转
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IpmphApp.getInstance().addAty(this);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    public void showLoadingDialog(boolean isCancelAble, String content) {
        DialogUtils.showLoadDialog(this, content, isCancelAble);
    }

    public void dismissLoadingDialog() {
        DialogUtils.dismissLoadDialog();
    }

    public void goToNextActivity(Intent intent) {
        startActivity(intent);
    }

    public void finishThisActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before unbinding so it doesn't outlive this window.
        DialogUtils.dismissLoadDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
