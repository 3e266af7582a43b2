/*
 * Creates and attaches the presenter before calling super.onCreate, so the presenter already
 * exists when BaseActivity's onCreate reaches initViews, which forwards to initView. The cast
 * makes every subclass implement BaseMVPView, or it throws ClassCastException.
 */
package com.fenvoza.common.base;

import android.os.Bundle;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

/**
 * MVP Activity父类：创建并绑定Presenter，界面在initView中初始化
 */
public abstract class BaseMVPActivity<P extends MVPPresenter> extends BaseActivity {
    protected P presenter;

    protected abstract P createPresenter();

    public abstract void initView();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.attachView(this, (BaseMVPView) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy unbinds the views.
        presenter.detachView();
        super.onDestroy();
    }
}
