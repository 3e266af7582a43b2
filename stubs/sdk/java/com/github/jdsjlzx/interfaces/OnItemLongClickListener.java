// Stand-in for the LRecyclerView 2.x API: item long-click callback of LRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {

    /**
     * @param view     the long-pressed row of the inner adapter
     * @param position the row's position in the inner adapter (the refresh header is not counted)
     */
    void onItemLongClick(View view, int position);
}
