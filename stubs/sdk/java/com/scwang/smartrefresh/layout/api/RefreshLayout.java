// Stand-in for the SmartRefreshLayout 1.0.5 API: the refresh layout as its listeners and headers see
// it (implemented by SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

/**
 * Only finishRefresh is declared in this stub; the library's RefreshLayout has many more setters
 * and actions.
 */
public interface RefreshLayout {

    /** Ends the refresh in progress after the given delay in milliseconds; the header then closes. */
    RefreshLayout finishRefresh(int delayed);
}
