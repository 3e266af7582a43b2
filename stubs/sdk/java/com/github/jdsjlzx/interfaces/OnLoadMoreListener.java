// Stand-in for the LRecyclerView 2.x API: called when LRecyclerView is scrolled to its end and
// starts loading the next page.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
