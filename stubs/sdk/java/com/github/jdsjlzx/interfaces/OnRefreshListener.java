// Stand-in for the LRecyclerView 2.x API: called when LRecyclerView starts a pull-to-refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
