/*
 * The final initViews runs initView on every view creation. getData runs once per view, the first
 * time loadIfVisible finds both the user-visible hint set and the view built. It is checked from
 * onViewCreated and from setUserVisibleHint because the hint can arrive before or after the view
 * exists.
 */
package com.fenvoza.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvoza.common.presenter.MVPPresenter;

/**
 * ViewPager中的懒加载MVP Fragment：initView 建好界面，页面第一次可见时 getData 取数据
 */
public abstract class BaseMVPLazyFragment<P extends MVPPresenter> extends BaseMVPFragment<P> {
    private boolean isDataLoaded;

    public abstract void initView();

    public abstract void getData();

    @Override
    public final void initViews() {
        initView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for each view so a recreated page fetches its data again.
        isDataLoaded = false;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (!isDataLoaded && getUserVisibleHint() && getView() != null) {
            isDataLoaded = true;
            getData();
        }
    }
}
