/*
 * Shows the app-wide pending download requests in a list. A daemon timer refreshes the list every
 * two seconds for as long as the screen exists. Whether the list or an empty hint is shown is
 * decided once, from the size of AppContext.pendingRequests when the views are built. The timer is
 * started after the adapter is attached and is cancelled in onDestroy.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.adapter.DownloadingAdapter;
import com.fenvoza.ipmph.app.utils.AppUtil;

import java.util.Timer;

public class DownloadingListActivity extends Activity {

	private static final int refreshWhat = 1;

	/**
	 * 2000 ms between refresh runs.
	 */
	private static final int refreshIntervalMillis = 1000 * 2;

	ListView listView;

	DownloadingAdapter downloadAdapter;

	TextView hintText;

	private ImageButton headLeftButton;

	private TextView headRightText;

	Handler handler;

	Timer refreshTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloading_list_layout);
		initViews();
		initHandler();
		initListeners();
		initData();
	}

	private void initViews() {
		// Phones are locked to portrait; tablets are not.
		if (!Boolean.valueOf(AppUtil.isTablet(this))) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		listView = (ListView) findViewById(R.id.downloading_list_listview);
		headRightText = (TextView) findViewById(R.id.layout_downloading_list_head_right);
		headLeftButton = (ImageButton) findViewById(R.id.layout_downloading_list_head_left);
		hintText = (TextView) findViewById(R.id.downloading_list_hintText);
		headRightText.setText("课件列表");
		// This check runs only once, at creation, so later changes to the queue do not switch
		// between the hint and the list here.
		if (AppContext.pendingRequests.size() == 0) {
			hintText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			hintText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	private void initHandler() {
		handler = new DownloadingHandler(this);
	}

	private void initListeners() {
		headLeftButton.setOnClickListener(new HeadLeftClick(this));
		headRightText.setOnClickListener(new HeadRightClick(this));
		listView.setOnItemClickListener(new DownloadingItemClick(this));
	}

	private void initData() {
		// The adapter is created with null data. Rows come from whatever RefreshTask supplies on
		// its runs.
		downloadAdapter = new DownloadingAdapter(this, null, R.layout.downloading_list_item);
		listView.setAdapter(downloadAdapter);
		// The argument true makes the timer thread a daemon, so it cannot keep the process alive
		// on its own.
		refreshTimer = new Timer(true);
		RefreshTask refreshTask = new RefreshTask(this);
		// The first refresh runs after 100 ms, and later ones follow every refreshIntervalMillis.
		refreshTimer.schedule(refreshTask, 100, refreshIntervalMillis);
	}

	@Override
	protected void onDestroy() {
		if (refreshTimer != null) {
			// The timer is cancelled before the activity is torn down, so no refresh task runs
			// against a destroyed screen. Setting the field to null makes a repeated call a no-op.
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onDestroy();
	}

}
