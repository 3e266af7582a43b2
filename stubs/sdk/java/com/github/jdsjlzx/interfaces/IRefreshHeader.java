// Stand-in for the LRecyclerView 2.x API: what LRecyclerView needs from a pull-to-refresh header
// (LRecyclerView.setRefreshHeader). LRecyclerView sizes the header's row itself; the header only
// shows the state it is told.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {

    /** The view shown above the list; it is bottom-aligned in a row as tall as the pull. */
    View getHeaderView();

    /**
     * The user is pulling: visibleHeight pixels of the header show, and releasing at or beyond
     * refreshHeight starts a refresh.
     */
    void onPulling(int visibleHeight, int refreshHeight);

    /** A refresh started (released past refreshHeight, or LRecyclerView.refresh()). */
    void onRefreshing();

    /** The refresh finished (LRecyclerView.refreshComplete); the header row closes. */
    void refreshComplete();

    /** The pull was released before refreshHeight; the header row closes without a refresh. */
    void onReset();
}
