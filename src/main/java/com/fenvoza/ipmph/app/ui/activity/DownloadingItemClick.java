/*
 * Item listener for the download rows. Its body is empty, so a tap on a row changes no state and
 * opens nothing.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the download list. The queue has nothing to do on a tap: a row only shows a download
 * under way.
 */
class DownloadingItemClick implements AdapterView.OnItemClickListener {

    private final DownloadingListActivity activity;

    DownloadingItemClick(DownloadingListActivity activity) {
        this.activity = activity;
    }

    /**
     * Position and id are not read, and the row keeps what the adapter shows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
