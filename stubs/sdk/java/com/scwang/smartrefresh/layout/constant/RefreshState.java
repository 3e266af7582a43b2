// Stand-in for the SmartRefreshLayout 1.0.5 API: the states a pull-down refresh goes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only refresh states are kept in this stub; the library's enum also has load-more states such as
 * Loading and LoadFinish.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
