// Stand-in for the LRecyclerView 2.x API: a RecyclerView that shows an LRecyclerViewAdapter with a
// pull-to-refresh header row (pulled down at the top, or refresh()) and a load-more footer row
// (shown when the list is scrolled to its end), calling OnRefreshListener / OnLoadMoreListener
// until refreshComplete(...) ends them. Views are built in code.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    // the header row follows the finger at half its speed
    private static final float DRAG_RATE = 2f;

    private final FrameLayout mHeaderContainer;
    // the footer row: a container that is as tall as its text while loading and empty otherwise
    private final LinearLayout mFooterView;
    private final TextView mFooterText;
    private IRefreshHeader mRefreshHeader;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mLastY = -1;
    private int mPullHeight;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderContainer = new FrameLayout(context);
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The library's default header shows an arrow that turns as the pull passes the refresh
        // height, plus a styled loading indicator. This one has no arrow and shows only the
        // platform ProgressBar while refreshing.
        setRefreshHeader(new DefaultRefreshHeader(context));

        // The library's footer shows a loading indicator beside its text and also has no-more and
        // error states. Here it is text alone, shown only while a load-more runs.
        mFooterView = new LinearLayout(context);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setPadding(0, dp(12), 0, dp(12));
        mFooterText.setText("正在加载中...");
        mFooterText.setVisibility(GONE);
        mFooterView.addView(mFooterText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeaderView(mHeaderContainer);
            wrapAdapter.setLoadMoreFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    /** Replaces the built-in header (an indeterminate ProgressBar and a state text). */
    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        mHeaderContainer.removeAllViews();
        View headerView = refreshHeader.getHeaderView();
        if (headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Picks the animation style of the built-in header's indicator. This stand-in's built-in header
     * shows the platform's indeterminate ProgressBar for every style.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (!enabled && !mRefreshing) {
            setPullHeight(0);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled && mLoadingMore) {
            mLoadingMore = false;
            mFooterText.setVisibility(GONE);
        }
    }

    /** Starts a refresh as if the user had pulled the header past its height and let go. */
    public void refresh() {
        if (mRefreshing || !mPullRefreshEnabled || mRefreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefreshing();
    }

    /**
     * Ends the refresh or the load-more in progress: the header row closes, or the footer row hides.
     *
     * @param pageSize the page size of the caller's requests; the rows come from the adapter, so the
     *                 footer needs nothing from it here
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            setPullHeight(0);
            mRefreshHeader.refreshComplete();
        }
        if (mLoadingMore) {
            mLoadingMore = false;
            mFooterText.setVisibility(GONE);
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        setPullHeight(refreshHeight());
        mRefreshHeader.onRefreshing();
        mRefreshListener.onRefresh();
    }

    private int refreshHeight() {
        View headerView = mRefreshHeader.getHeaderView();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = headerView.getMeasuredHeight();
        return height > 0 ? height : dp(60);
    }

    private void setPullHeight(int height) {
        mPullHeight = height;
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPullRefreshEnabled || mRefreshListener == null || mRefreshing || mLoadingMore) {
            mLastY = -1;
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (isAtTop() && (dy > 0 || mPullHeight > 0)) {
                    setPullHeight(Math.max(0, (int) (mPullHeight + dy / DRAG_RATE)));
                    mRefreshHeader.onPulling(mPullHeight, refreshHeight());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPullHeight > 0) {
                    if (mPullHeight >= refreshHeight()) {
                        startRefreshing();
                    } else {
                        setPullHeight(0);
                        mRefreshHeader.onReset();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !mLoadMoreEnabled || mLoadMoreListener == null
                || mRefreshing || mLoadingMore) {
            return;
        }
        if (isAtEnd()) {
            mLoadingMore = true;
            mFooterText.setVisibility(VISIBLE);
            mLoadMoreListener.onLoadMore();
        }
    }

    // The header and footer rows are often 0 pixels high, so the checks below read the laid-out
    // rows rather than the scroll range estimates.

    /** Whether the list shows its first row at its top edge. */
    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        // the header row (0) or, when it is 0 pixels high and not laid out, the first item (1)
        return getChildAdapterPosition(first) <= 1 && first.getTop() >= getPaddingTop();
    }

    /** Whether a list longer than the view is scrolled to its last row. */
    private boolean isAtEnd() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getChildCount() == 0) {
            return false;
        }
        int itemCount = layoutManager.getItemCount();
        View first = getChildAt(0);
        View last = getChildAt(getChildCount() - 1);
        // the footer row (itemCount - 1) or, when it is 0 pixels high and not laid out, the last item
        boolean lastShown = getChildAdapterPosition(last) >= itemCount - 2
                && last.getBottom() <= getHeight() - getPaddingBottom();
        boolean longerThanView = getChildAdapterPosition(first) > 1 || first.getTop() < getPaddingTop();
        return lastShown && longerThanView;
    }

    /** The header used until setRefreshHeader: an indeterminate ProgressBar and a state text. */
    private static class DefaultRefreshHeader extends LinearLayout implements IRefreshHeader {
        private final ProgressBar mProgressBar;
        private final TextView mStateText;

        DefaultRefreshHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            setPadding(0, padding, 0, padding);
            mProgressBar = new ProgressBar(context);
            mProgressBar.setIndeterminate(true);
            mProgressBar.setVisibility(GONE);
            addView(mProgressBar, new LayoutParams(padding * 2, padding * 2));
            mStateText = new TextView(context);
            mStateText.setText("下拉刷新");
            addView(mStateText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public View getHeaderView() {
            return this;
        }

        @Override
        public void onPulling(int visibleHeight, int refreshHeight) {
            mProgressBar.setVisibility(GONE);
            mStateText.setText(visibleHeight >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        }

        @Override
        public void onRefreshing() {
            mProgressBar.setVisibility(VISIBLE);
            mStateText.setText("正在刷新...");
        }

        @Override
        public void refreshComplete() {
            onReset();
        }

        @Override
        public void onReset() {
            mProgressBar.setVisibility(GONE);
            mStateText.setText("下拉刷新");
        }
    }
}
