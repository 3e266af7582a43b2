/*
 * The attach and detach contract that the MVP base activities and fragments call around a view's
 * life.
 */
package com.fenvoza.common.presenter;

import android.content.Context;

import com.fenvoza.common.iview.BaseMVPView;

public interface MVPPresenter<V extends BaseMVPView> {
    void attachView(Context context, V view);

    void detachView();
}
