/*
 * A ListView whose pull-to-refresh header is hidden above the rows by a negative top padding.
 * onTouchEvent follows a drag that starts with the first row at the top, and the header grows one
 * pixel for each pixel of travel. The header passes to release after headerHeight + 20 px while
 * the list is touch-scrolled; on lifting it either snaps back or enters refreshing and calls the
 * OnRefreshListener. updateHeaderView redraws the header for the current state. setRefreshDone or
 * setLastUpdatedText ends a refresh, and startRefreshing starts one from code.
 */
package com.fenvoza.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.ipmph.app.R;

/**
 * 可以顶部下拉刷新的ListView控件
 * 
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private static final String LOG_TAG = "PullToRefreshListView";

    private static final int STATE_RELEASE = 1; // 松开(箭头朝下)状态
    private static final int STATE_PULL = 0; // 下拉刷新状态
    private static final int STATE_REFRESHING = 2; // 正在刷新状态
    private static final int STATE_DONE = 3; // 已完成刷新

    public OnRefreshListener refreshListener; // 刷新监听器
    /**
     * Starts at 0, which is STATE_PULL, so a first drag from the top grows the header before any
     * setRefreshDone call.
     */
    private int state; // 记录当前ListView的状态
    /**
     * Set when a drag's start point is recorded with the first row at the top; ACTION_UP and
     * ACTION_CANCEL clear it.
     */
    private boolean touchStarted; // 控件已触摸的标志位
    /**
     * Set on entering release; in the pull state, updateHeaderView plays the reverse rotation only
     * when it is set.
     */
    private boolean arrowNeedsFlip; // 需要转换箭头方向的标志位

    // Views
    private LinearLayout headerView;
    private ImageView headArrowImage;
    private TextView headTipsText;
    private TextView headLastUpdatedText;
    private LayoutInflater inflater;

    // Animations
    private RotateAnimation releaseAnimation;
    private RotateAnimation pullAnimation;

    private int firstVisibleItem;
    /**
     * Last value from onScrollStateChanged; moving from pull to release requires
     * SCROLL_STATE_TOUCH_SCROLL.
     */
    private int scrollState;
    private int headerWidth;
    private int headerHeight;
    /**
     * The layout's own top padding, restored when refreshing.
     */
    private int initialPaddingTop;
    private int touchStartY;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
	super(context, attrs);
	initViews(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs,
	    int defStyle) {
	super(context, attrs, defStyle);
	initViews(context);
    }

    private void initViews(Context context) {
	// Half-turn rotations around the arrow's centre, 100 ms each, held at their end by fillAfter.
	releaseAnimation = new RotateAnimation(0, -180,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	releaseAnimation.setInterpolator(new LinearInterpolator());
	releaseAnimation.setDuration(100);
	releaseAnimation.setFillAfter(true);
	pullAnimation = new RotateAnimation(-180, 0,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	pullAnimation.setInterpolator(new LinearInterpolator());
	pullAnimation.setDuration(100);
	pullAnimation.setFillAfter(true);

	inflater = LayoutInflater.from(context);
	headerView = (LinearLayout) inflater.inflate(
		R.layout.pull_to_refresh_head, null);

	headArrowImage = (ImageView) headerView
		.findViewById(R.id.head_arrowImageView);
	headArrowImage.setMinimumWidth(50);
	headArrowImage.setMinimumHeight(50);
	headTipsText = (TextView) headerView
		.findViewById(R.id.head_tipsTextView);
	headLastUpdatedText = (TextView) headerView
		.findViewById(R.id.head_lastUpdatedTextView);
	// Read before the setPadding below, which overwrites the top padding.
	initialPaddingTop = headerView.getPaddingTop();
	// The header has no parent yet, so it is measured by hand to learn its height.
	measureView(headerView);
	headerHeight = headerView.getMeasuredHeight();
	headerWidth = headerView.getMeasuredWidth();
	// Left, right and bottom padding are kept; only the top becomes minus the height, which hides
	// the header.
	headerView.setPadding(headerView.getPaddingLeft(), headerHeight * -1,
		headerView.getPaddingRight(), headerView.getPaddingBottom());
	headerView.invalidate();
	addHeaderView(headerView);
	setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
	    int visibleItemCount, int totalItemCount) {
	this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
	this.scrollState = scrollState;
	Log.i("info", "x=" + (float) this.getScrollX() + "   y=" + (float) this.getScrollY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
	    // A start point is recorded only when the first visible position is 0, meaning the header
	    // row is at the top.
	    if (firstVisibleItem == 0 && !touchStarted) {
		touchStartY = (int) event.getY();
		touchStarted = true;
	    }
	    break;
	}
	// ACTION_CANCEL is handled like a lift, so a gesture taken over by a parent also settles the
	// header.
	case MotionEvent.ACTION_UP:
	case MotionEvent.ACTION_CANCEL: {
	    // Releasing in the release state starts a refresh: the header shows it and the listener is notified.
	    if (state != STATE_REFRESHING && state != STATE_DONE) {
		// A pull that stayed below the threshold snaps back to done.
		if (state == STATE_PULL) {
		    state = STATE_DONE;
		    updateHeaderView();
		    
		}
		if (state == STATE_RELEASE) {
		    state = STATE_REFRESHING;
		    updateHeaderView();
		    notifyRefreshListener();
		}
	    }
	    // Cleared so the next gesture records a fresh start point.
	    touchStarted = false;
	    arrowNeedsFlip = false;
	    break;
	}
	case MotionEvent.ACTION_MOVE: {
	    int currentY = (int) event.getY();
	    // Records the start on the first move seen with the header at the top, for drags that
	    // began lower in the list.
	    if (!touchStarted && firstVisibleItem == 0) {
		touchStarted = true;
		touchStartY = currentY;
	    }

	    // Moves are ignored while refreshing. From done, any downward travel starts a pull; pull
	    // moves to release only after headerHeight + 20 px, for example 80 px for a 60 px header.
	    if (state != STATE_REFRESHING && touchStarted) {
		if (state == STATE_RELEASE) {
		    // 松开刷新状态下不改变状态，直到手指抬起
		    if (((currentY - touchStartY) < headerHeight + 20)
			    && ((currentY - touchStartY) <= 0)) {
		    }
		} else if (state == STATE_PULL) {
		    if ((currentY - touchStartY) >= headerHeight + 20
			    && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			state = STATE_RELEASE;
			arrowNeedsFlip = true;
			updateHeaderView();
			
		    }
		} else if (state == STATE_DONE && currentY - touchStartY > 0) {
		    state = STATE_PULL;
		    updateHeaderView();
		}

		// Travel maps one to one onto padding: with headerHeight 60 and 40 px of travel, the
		// padding is -60 + 40 = -20.
		if (state == STATE_PULL) {
		    headerView
			    .setPadding(
				    headerView.getPaddingLeft(),
				    -1 * headerHeight
					    + (currentY - touchStartY)
					    * 1,
				    headerView.getPaddingRight(),
				    headerView.getPaddingBottom());
		    headerView.invalidate();
		}

		// In release the padding keeps following the finger; for example, 100 px of travel gives
		// 40 px above the header content.
		if (state == STATE_RELEASE) {
		    headerView
			    .setPadding(
				    headerView.getPaddingLeft(),
				    (currentY - touchStartY)
					    * 1 - headerHeight,
				    headerView.getPaddingRight(),
				    headerView.getPaddingBottom());
		    headerView.invalidate();
		}

	    }
	    break;
	}
	}
	return super.onTouchEvent(event);
    }

    private void updateHeaderView() {
	switch (state) {
	case STATE_RELEASE:
	    headTipsText.setVisibility(View.VISIBLE);
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    headArrowImage.clearAnimation();
	    headArrowImage.setVisibility(View.VISIBLE);
	    headArrowImage.startAnimation(releaseAnimation);
	    headTipsText.setText(R.string.pull_to_refresh_release_label);
	    Log.v(LOG_TAG, "当前状态，松开刷新");
	    break;
	case STATE_PULL:
	    headArrowImage.setVisibility(View.VISIBLE);
	    headTipsText.setVisibility(View.VISIBLE);
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    headArrowImage.clearAnimation();
	    if (arrowNeedsFlip) {
		arrowNeedsFlip = false;
		headArrowImage.clearAnimation();
		headArrowImage.startAnimation(pullAnimation);
	    }
	    headTipsText.setText(R.string.pull_to_refresh_pull_label);
	    Log.v(LOG_TAG, "当前状态，下拉刷新");
	    break;

	case STATE_REFRESHING:
	    // Restores the layout's own top padding so the whole header shows while refreshing.
	    headerView.setPadding(headerView.getPaddingLeft(),
		    initialPaddingTop, headerView.getPaddingRight(),
		    headerView.getPaddingBottom());
	    headerView.invalidate();
	    headArrowImage.clearAnimation();
	    headArrowImage.setVisibility(View.GONE);
	    headTipsText.setText(R.string.pull_to_refresh_refreshing_label);
	    // The last-updated text is hidden while refreshing and shown again in done.
	    headLastUpdatedText.setVisibility(View.GONE);
	    break;

	case STATE_DONE:
	    headerView
		    .setPadding(headerView.getPaddingLeft(),
			    -1 * headerHeight, headerView.getPaddingRight(),
			    headerView.getPaddingBottom());
	    headerView.invalidate();
	    headArrowImage.clearAnimation();
	    headArrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
	    headTipsText.setText(R.string.pull_to_refresh_pull_label);
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    Log.v(LOG_TAG, "当前状态，done");
	    break;
	}
    }

    /**
     * Starts a refresh without a gesture: it scrolls to the top so the header is in view, shows
     * the refreshing header and calls the listener.
     */
    public void startRefreshing() {
	setSelection(0);
	state = STATE_REFRESHING;
	updateHeaderView();
	notifyRefreshListener();
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
	this.refreshListener = refreshListener;
    }

    /**
     * Setting the text also ends the refresh and hides the header.
     */
    public void setLastUpdatedText(String lastUpdated) {
	headLastUpdatedText.setText(lastUpdated);
	setRefreshDone();
    }

    public void setRefreshDone() {
	state = STATE_DONE;
	updateHeaderView();
    }

    private void notifyRefreshListener() {
	if (refreshListener != null) {
	    refreshListener.onRefresh();
	}
    }

    public interface OnRefreshListener {
	public void onRefresh();
    }

    /**
     * Falls back to fill-parent width and wrap-content height when the view has no layout params.
     * A positive height is measured exactly; any other height is left unconstrained.
     */
    private void measureView(View child) {
	ViewGroup.LayoutParams params = child.getLayoutParams();
	if (params == null) {
	    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
		    ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	int childSize;
	int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
	childSize = params.height;
	int childHeightSpec;
	if (childSize > 0) {
	    childHeightSpec = MeasureSpec.makeMeasureSpec(childSize,
		    MeasureSpec.EXACTLY);
	} else {
	    childHeightSpec = MeasureSpec.makeMeasureSpec(0,
		    MeasureSpec.UNSPECIFIED);
	}
	child.measure(childWidthSpec, childHeightSpec);
    }
}
