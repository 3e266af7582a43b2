// Stand-in for the LRecyclerView 2.x API: item click callback of LRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    /**
     * @param view     the clicked row of the inner adapter
     * @param position the row's position in the inner adapter (the refresh header is not counted)
     */
    void onItemClick(View view, int position);
}
