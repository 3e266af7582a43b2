/*
 * A ListView with a pull-to-refresh header above the rows and a load-more footer below them.
 * initViews inflates both, measures the header and hides it with a negative top padding equal to
 * its height. onTouchEvent follows a drag that starts at the top through the release, pull,
 * refreshing and done states. The header grows by one third of the finger travel, and the
 * OnRefreshListener is called when the user lets go far enough; updateHeaderView redraws the
 * header for each state. onScrollStateChanged asks the Handler for more rows when scrolling stops
 * at the end, and transitions write to the shared AppContext.lastPosition.
 */
package com.fenvoza.android.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;

/**
 * 带头部和尾部的ListView控件
 * 
 */
public class ListViewWithHeadAndFoot extends ListView implements AbsListView.OnScrollListener {
    private static final String LOG_TAG = "abc";

    private static final int STATE_RELEASE = 0; // 松开(箭头朝下)状态
    private static final int STATE_PULL = 1; // 下拉刷新状态
    private static final int STATE_REFRESHING = 2;// 正在刷新状态
    private static final int STATE_DONE = 3;// 已完成刷新
    /**
     * Serves as the what of the Handler message and is also compared against state in
     * onTouchEvent.
     */
    private static final int MSG_LOAD_MORE = 4;// 加载更多
    private static final int STATE_LOADED_ALL = 3;
    
    /**
     * When false, onTouchEvent skips the header handling and only passes events on to ListView.
     * initViews and setOnRefreshListener set it to true.
     */
    private boolean touchEnabled;
    private int state;
    /**
     * Set once a drag's start point is recorded with the header row at the top. ACTION_UP clears
     * it, so touchStartY is taken only once per gesture.
     */
    private boolean touchRecorded; // 控件已触摸的标志位
    /**
     * Set on entering release, so that a later return to pull plays the reverse arrow rotation in
     * updateHeaderView.
     */
    private boolean arrowNeedsFlip; // 需要转换箭头方向的标志位

    // Views
    private LinearLayout headerView;
    private ImageView headArrowImage;
    private ProgressBar headProgressBar;
    private TextView headTipsText;
    private TextView headLastUpdatedText;
    private Context context;
    private LayoutInflater inflater;
    private View footerView;
    private TextView footerHintText;
    private ProgressBar footerProgressBar;

    private Adapter adapter;
    private Handler handler;

    // Animations
    private RotateAnimation releaseAnimation;
    private RotateAnimation pullAnimation;

    /**
     * Updated by onScroll. A value of 0 means the header row is at the top, the only case in which
     * a drag start is recorded.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int headerWidth;
    /**
     * Measured height of the header, used both as the hidden offset and as the drag threshold for
     * the release state.
     */
    private int headerHeight;
    /**
     * Y of the touch where the current drag began, in view coordinates.
     */
    private int touchStartY;

    public ListViewWithHeadAndFoot(Context context, AttributeSet attrs) {
	super(context, attrs);
	initViews(context);
    }
    
    /**
     * Both values are dereferenced without a null check in onScrollStateChanged, so this must run
     * before the first scroll stops.
     */
    public void setAdapterAndHandler(Adapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }

    /**
     * Keeps the footer in place with the finished text and hides its spinner. onScrollStateChanged
     * also calls it when the list view carries tag 1001.
     */
    public void showAllLoaded() {
    	footerHintText.setText("已加载所有数据");
    	footerProgressBar.setVisibility(View.GONE);
    }
    
    public void clearFooterLoading() {
    	footerHintText.setText("");
        footerProgressBar.setVisibility(View.GONE);
    }

    public void hideHeader() {
        headerView.setVisibility(View.GONE);
    }

    /**
     * Runs from the constructor, so the footer and header are both added before any adapter can be
     * set.
     */
    private void initViews(Context context) {
	this.context = context;
        inflater = LayoutInflater.from(context);
	// footer view
	footerView = inflater.inflate(R.layout.listview_footer2,null);
	addFooterView(footerView);
        footerHintText = (TextView) footerView.findViewById(R.id.listview_footer_hint_loadmore);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.listview_footer_pg);
	
	headerView = (LinearLayout) inflater.inflate(R.layout.listview_header, null);
	headArrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
	headArrowImage.setMinimumWidth(50);
	headArrowImage.setMinimumHeight(50);
	headProgressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
	headTipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
	headLastUpdatedText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
	// The header has no parent yet, so it is measured by hand; otherwise getMeasuredHeight would
	// not hold its size.
	measureView(headerView);
	headerHeight = headerView.getMeasuredHeight();
	headerWidth = headerView.getMeasuredWidth();
	// A top padding of minus the height pushes the header content above the list top; for example,
	// a 60 px header gets padding -60.
	headerView.setPadding(0, -1 * headerHeight, 0, 0);
	headerView.invalidate();
	Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
	addHeaderView(headerView);
	setOnScrollListener(this);
	
	// The arrow turns half a turn around its centre in 250 ms and stays there because of
	// fillAfter; pullAnimation turns it back.
	releaseAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	releaseAnimation.setInterpolator(new LinearInterpolator());
	releaseAnimation.setDuration(250);
	releaseAnimation.setFillAfter(true);
	pullAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	pullAnimation.setInterpolator(new LinearInterpolator());
	pullAnimation.setDuration(250);
	pullAnimation.setFillAfter(true);
	// The list starts in refreshing, which shows the full header with its spinner and ignores
	// drags until setRefreshDone moves it to done.
	state = STATE_REFRESHING;
	touchEnabled = true;
	updateHeaderView();
	footerView.setOnClickListener(new FooterClickListener(this));
	headerView.setOnClickListener(new HeaderClickListener(this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
	    int visibleItemCount, int totalItemCount) {
	this.firstVisibleItem = firstVisibleItem;
	// Subtracting 2 makes this match the adapter count when the footer shows. Example: with the
	// header at 0, an adapter of 10 rows at 1 to 10 and the footer at 11, seeing positions 5 to 11
	// gives 5 + 7 - 2 = 10.
	lastVisibleItem = firstVisibleItem+visibleItemCount-2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
	// State 0 is SCROLL_STATE_IDLE, so the check runs only when scrolling stops, not on every
	// frame. A view tag of 1001 shows the all-loaded footer; any other tag sends MSG_LOAD_MORE.
	if (scrollState == 0 && lastVisibleItem == adapter.getCount()) {
	    if ((Integer)view.getTag() == 1001) {
		showAllLoaded();
	    } else {
		footerProgressBar.setVisibility(View.VISIBLE);
		footerHintText.setText("10条载入中...");
		// The footer keeps its spinner and loading text until showAllLoaded or clearFooterLoading
		// changes them.
		handler.sendEmptyMessage(MSG_LOAD_MORE);
	    }
	}
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
	    // A drag that begins mid-list is ignored here; ACTION_MOVE records it once the header row
	    // reaches the top.
	    if (firstVisibleItem == 0 && !touchRecorded) {
		touchStartY = (int) event.getY();
		touchRecorded = true;
		Log.v(LOG_TAG, "在down时候记录当前位置‘");
	    }
	    break;
	}
	case MotionEvent.ACTION_UP: {
	    // When the finger lifts, a pull that stayed below the threshold snaps back to done. A
	    // release-state pull starts a refresh and notifies the listener; after pull turns into
	    // done, the second check no longer matches.
	    if (state != STATE_REFRESHING
		    && state != MSG_LOAD_MORE) {
		if (state == STATE_PULL) {
		    state = STATE_DONE;
        	    AppContext.lastPosition = 3;
		    updateHeaderView();
		    Log.v(LOG_TAG, "由下拉刷新状态，到done状态");
		}
		if (state == STATE_RELEASE) {
		    state = STATE_REFRESHING;
		    updateHeaderView();
		    onRefreshTriggered();
		    Log.v(LOG_TAG, "由松开刷新状态，到done状态");
		}
	    }
	    // Cleared so the next gesture records a fresh start point.
	    touchRecorded = false;
	    arrowNeedsFlip = false;
	    break;
	}
	case MotionEvent.ACTION_MOVE: {
	    int currentY = (int) event.getY();
	    // Records the start on the first move seen with the header at the top, for drags that
	    // began lower in the list.
	    if (!touchRecorded && firstVisibleItem == 0) {
		Log.v(LOG_TAG, "在move时候记录下位置");
		touchRecorded = true;
		touchStartY = currentY;
	    }

	    // The checks below are separate ifs, not else-if, so one move event can pass through more
	    // than one state, such as release to pull followed by the pull threshold check.
	    if (state != STATE_REFRESHING && touchRecorded
		    && state != MSG_LOAD_MORE) {
		// In release, a positive drag whose third is below headerHeight goes back to pull; for
		// example, with headerHeight 60, 150 px of travel gives 50. A drag at or above the start
		// goes to done.
		if (state == STATE_RELEASE) {
		    // Keeps the list pinned to its first row while the header is being pulled.
		    setSelection(0);
		    // 往上推了推
		    if (((currentY - touchStartY) / 3 < headerHeight)
			    && (currentY - touchStartY) > 0) {
			state = STATE_PULL;
			 // This class writes 1 to the shared AppContext.lastPosition on entering pull and 3 on
			 // entering done.
			 AppContext.lastPosition = 1;
			updateHeaderView();
			Log.v(LOG_TAG, "由松开刷新状态转变到下拉刷新状态");
		    }
		    // 还没有到达显示松开刷新的时候,DOne或者是上拉也可以
		    else if (currentY - touchStartY <= 0) {
			state = STATE_DONE;
			AppContext.lastPosition = 3;
			updateHeaderView();
			Log.v(LOG_TAG, "由松开刷新状态转变到done状态");
		    }
		}
		// 下拉刷新状态到刷新状态
		if (state == STATE_PULL) {
		    setSelection(0);
		    // 下拉到可以进入RELEASE状态
		    if ((currentY - touchStartY) / 3 >= headerHeight) {
			// With headerHeight 60, this needs at least 180 px of travel, since 180 / 3 = 60.
			state = STATE_RELEASE;
			arrowNeedsFlip = true;
			updateHeaderView();
			Log.v(LOG_TAG, "由done或者下拉刷新状态转变到松开刷新");
		    }
		    // 上推到顶了
		    else if (currentY - touchStartY <= 0) {
			state = STATE_DONE;
            AppContext.lastPosition = 3;
			updateHeaderView();
			Log.v(LOG_TAG, "由DOne或者下拉刷新状态转变到done状态");
		    }
		}
		// done状态下
		if (state == STATE_DONE && currentY - touchStartY > 0) {
		    // Any downward travel from done starts a new pull.
		    state = STATE_PULL;
		    AppContext.lastPosition = 1;
		    updateHeaderView();
		}
		// 更新headView的size
		if (state == STATE_PULL) {
		    // The header grows by one third of the travel: with headerHeight 60 and 90 px of
		    // travel, the padding is -60 + 30 = -30, so half the header shows.
		    headerView.setPadding(0, -1 * headerHeight
			    + (currentY - touchStartY) / 3, 0, 0);
		    headerView.invalidate();
		}
		// 更新headView的paddingTop
		if (state == STATE_RELEASE) {
		    // Past the threshold the padding turns positive; for example, 240 px of travel gives
		    // 80 - 60 = 20 px above the header content.
		    headerView.setPadding(0, (currentY - touchStartY) / 3
			    - headerHeight, 0, 0);
		    headerView.invalidate();
		}

	    }
	    break;
	}
	}
        }
	// Every path ends here, so ListView still handles scrolling and clicks next to the header
	// handling.
	return super.onTouchEvent(event);
    }

    // 当状态改变时候，调用该方法，以更新界面
    private void updateHeaderView() {
        switch (state) {
        case STATE_RELEASE://松开状态
	    headArrowImage.setVisibility(View.VISIBLE);
	    headProgressBar.setVisibility(View.GONE);
	    headTipsText.setVisibility(View.VISIBLE);
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    // The running animation is cleared first so the new rotation starts cleanly instead of
	    // stacking on it.
	    headArrowImage.clearAnimation();
	    headArrowImage.startAnimation(releaseAnimation);
	    headTipsText.setText("松开刷新");
	    Log.v(LOG_TAG, "当前状态，松开刷新");
	    break;
        case STATE_PULL://下拉刷新
	    headProgressBar.setVisibility(View.GONE);
	    headTipsText.setVisibility(View.VISIBLE);
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    headArrowImage.clearAnimation();
	    headArrowImage.setVisibility(View.VISIBLE);
	    // 是由RELEASE_To_REFRESH状态转变来的
	    if (arrowNeedsFlip) {
		arrowNeedsFlip = false;
		headArrowImage.clearAnimation();
		headArrowImage.startAnimation(pullAnimation);
		headTipsText.setText("下拉刷新");
	    } 
		else {
		    headTipsText.setText("下拉刷新");
	    }
	    Log.v(LOG_TAG, "当前状态，下拉刷新");
	    break;

        case STATE_REFRESHING://正在刷新
	    // Padding 0 shows the whole header with its spinner while the refresh runs.
	    headerView.setPadding(0, 0, 0, 0);
	    headerView.invalidate();
	    headProgressBar.setVisibility(View.VISIBLE);
	    headArrowImage.clearAnimation();
	    headArrowImage.setVisibility(View.GONE);
	    headTipsText.setText("正在刷新...");
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    Log.v(LOG_TAG, "当前状态,正在刷新..." );
	    break;

	case STATE_DONE://已完成刷新
	    // Hides the header again and puts the arrow image back.
	    headerView.setPadding(0, -1 * headerHeight, 0, 0);
	    headerView.invalidate();
	    headProgressBar.setVisibility(View.GONE);
	    headArrowImage.clearAnimation();
	    headArrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
	    headTipsText.setText("下拉刷新");
	    headLastUpdatedText.setVisibility(View.VISIBLE);
	    Log.v(LOG_TAG, "当前状态，done");
	    break;
	}
    }

    /**
     * Also turns on touch handling, which initViews has already turned on.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
	this.refreshListener = refreshListener;
	touchEnabled = true;
    }

    /**
     * Only changes the text; the state is left as it is.
     */
    public void setLastUpdatedText(String lastUpdated) {
	headLastUpdatedText.setText("最近更新:" + lastUpdated);
    }

    /**
     * Ends a refresh: the header hides and drags are accepted again, since moves are ignored only
     * while refreshing.
     */
    public void setRefreshDone() {
        state = STATE_DONE;
        AppContext.lastPosition = 3;
	updateHeaderView();
    }

    /**
     * With no listener set, a release only changes the header.
     */
    private void onRefreshTriggered() {
	if (refreshListener != null) {
	    refreshListener.onRefresh();
	}
    }

    public interface OnRefreshListener {
	public void onRefresh();
    }
    public OnRefreshListener refreshListener;

    /**
     * Measures a view that has no parent yet. Missing layout params default to fill-parent width
     * and wrap-content height. A positive height is measured exactly; any other height is left
     * unconstrained so the view reports its natural size.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childSize;
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        childSize = params.height;
        int childHeightSpec;
        if (childSize > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }
}
