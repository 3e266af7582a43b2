/*
 * onCreateView inflates the layout, binds ButterKnife to it, then creates a presenter and attaches
 * it. onViewCreated then calls initViews, so initViews sees bound views and a live presenter.
 * onDestroyView detaches the presenter and unbinds. A recreated view runs onCreateView again and
 * gets a fresh presenter. The loading-dialog and navigation helpers only forward to DialogUtils
 * and startActivity.
 */
package com.fenvoza.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment父类：布局、ButterKnife绑定、Presenter，界面在initViews中初始化
 */
public abstract class BaseMVPFragment<P extends MVPPresenter> extends Fragment {
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    public abstract void initViews();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        // The presenter receives the hosting activity as its context. The cast throws
        // ClassCastException unless the subclass implements BaseMVPView.
        presenter.attachView(getActivity(), (BaseMVPView) this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void showLoadingDialog(boolean isCancelAble, String content) {
        DialogUtils.showLoadDialog(getActivity(), content, isCancelAble);
    }

    public void dismissLoadingDialog() {
        DialogUtils.dismissLoadDialog();
    }

    public void goToNextActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Runs before unbinding, so the presenter lets go of the view before its bound fields are
        // cleared.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }
}
