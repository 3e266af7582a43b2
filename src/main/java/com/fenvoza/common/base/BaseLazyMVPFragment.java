/*
 * Defers initViews until the fragment is first shown. onViewCreated runs it at once only when the
 * fragment isn't hidden; otherwise onHiddenChanged runs it when the fragment is shown. isLoaded is
 * reset for each new view, so initViews runs once per view.
 */
package com.fenvoza.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvoza.common.presenter.MVPPresenter;

/**
 * 懒加载的MVP Fragment：第一次可见时调用 lazyLoad，界面只初始化一次
 */
public abstract class BaseLazyMVPFragment<P extends MVPPresenter> extends BaseMVPFragment<P> {
    private boolean isLoaded;
    private Bundle savedState;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super is not called, so BaseMVPFragment's unconditional initViews is skipped and only
        // lazyLoad triggers it.
        savedState = savedInstanceState;
        isLoaded = false;
        if (!isHidden()) {
            lazyLoad(savedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            lazyLoad(savedState);
        }
    }

    public void lazyLoad(Bundle savedInstanceState) {
        if (!isLoaded) {
            isLoaded = true;
            initViews();
        }
    }
}
