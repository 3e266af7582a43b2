/*
 * Holds the view through a WeakReference so a presenter that outlives its screen doesn't keep the
 * screen in memory. getView returns null after detachView or once the view is collected, and
 * isViewAttached checks for that.
 */
package com.fenvoza.common.presenter;

import android.content.Context;

import com.fenvoza.common.iview.BaseMVPView;

import java.lang.ref.WeakReference;

/**
 * Presenter父类，持有视图的弱引用
 */
public abstract class BaseMVPPresenter<V extends BaseMVPView> implements MVPPresenter<V> {
    protected Context context;
    private WeakReference<V> viewRef;

    @Override
    public void attachView(Context context, V view) {
        this.context = context;
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        // viewRef is null before attachView and after detachView.
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
