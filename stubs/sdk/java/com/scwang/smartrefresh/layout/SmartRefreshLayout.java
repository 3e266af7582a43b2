// Stand-in for the SmartRefreshLayout 1.0.5 API: a ViewGroup holding one content child and a
// pull-down header (a RefreshHeader child from the layout file, or a built-in text header). Pulling
// the content down from its top past the header's height, or autoRefresh(), starts a refresh and
// calls the OnRefreshListener; finishRefresh(...) closes the header again. Views are built in code.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    // the header follows the finger at half its speed
    private static final float DRAG_RATE = 0.5f;
    // a pull may go this many header heights down
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;
    // without a listener nobody finishes the refresh, so it finishes itself after this delay
    private static final int AUTO_FINISH_DELAY = 3000;

    /**
     * This kernel offers nothing to the header, while the library's RefreshKernel lets a header
     * move the spinner or change the refresh state itself.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };
    private final int mTouchSlop;

    private RefreshHeader mRefreshHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;

    private int mHeaderHeight;
    private int mSpinner;
    private ValueAnimator mSpinnerAnimator;

    private float mTouchX;
    private float mTouchY;
    private float mDragStartY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No XML attributes are read here, so srlPrimaryColor, srlEnableLoadMore, srlHeaderHeight and
     * the like change nothing, unlike the library, which applies them in its constructor.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (mContent == null && !(child instanceof RefreshHeader)) {
                mContent = child;
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = new DefaultHeader(getContext());
            addView(mRefreshHeader.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * This stand-in has no pull-up loading (the app pages its lists through their adapters), so
     * load-more stays off whatever is passed.
     */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** Opens the header and starts a refresh, as a pull past the header's height would. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        if (mHeaderHeight == 0) {
            mHeaderHeight = measureHeader(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
        }
        startRefresh();
        return true;
    }

    /**
     * Closes with no minimum showing time, unlike the library's finishRefresh(), which waits until
     * the refresh has been open for a short while before closing.
     */
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int hold = mRefreshHeader.onFinish(SmartRefreshLayout.this, true);
                setState(RefreshState.RefreshFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateSpinner(0, RefreshState.None);
                    }
                }, Math.max(hold, 0));
            }
        }, Math.max(delayed, 0));
        return this;
    }

    private void startRefresh() {
        mRefreshHeader.onReleased(this, mHeaderHeight, extendHeight());
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight, null);
        mRefreshHeader.onStartAnimator(this, mHeaderHeight, extendHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(AUTO_FINISH_DELAY);
        }
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        mRefreshHeader.onStateChanged(this, oldState, state);
    }

    private int extendHeight() {
        return (int) (mHeaderHeight * (MAX_DRAG_RATE - 1));
    }

    /**
     * Header and content always move together here, whatever getSpinnerStyle() returns; the
     * library places Scale, FixedBehind and FixedFront headers differently from Translate ones.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        mRefreshHeader.getView().setTranslationY(spinner);
    }

    /** Moves the header and content to the given offset, then enters endState (if not null). */
    private void animateSpinner(int target, final RefreshState endState) {
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        final boolean releasing = target < mSpinner;
        mSpinnerAnimator = ValueAnimator.ofInt(mSpinner, target);
        mSpinnerAnimator.setDuration(ANIMATION_DURATION);
        mSpinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
                if (releasing && mHeaderHeight > 0) {
                    mRefreshHeader.onReleasing(mSpinner * 1f / mHeaderHeight, mSpinner, mHeaderHeight, extendHeight());
                }
            }
        });
        mSpinnerAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && endState != null) {
                    setState(endState);
                }
            }
        });
        mSpinnerAnimator.start();
    }

    private int measureHeader(int width) {
        View header = mRefreshHeader.getView();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = Math.max(header.getMeasuredHeight(), header.getMinimumHeight());
        return height > 0 ? height : DensityUtil.dp2px(60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            mContent.measure(
                    getChildMeasureSpec(widthMeasureSpec, paddingH + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingV + lp.topMargin + lp.bottomMargin, lp.height));
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + paddingH, widthMeasureSpec);
        int height = resolveSize(contentHeight + paddingV, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mRefreshHeader != null) {
            int oldHeight = mHeaderHeight;
            mHeaderHeight = measureHeader(Math.max(width - paddingH, 0));
            if (oldHeight != mHeaderHeight) {
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, extendHeight());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            mContent.layout(contentLeft, contentTop, contentLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            // the header sits just above the content and comes into view with the spinner
            header.layout(left, top - mHeaderHeight, left + header.getMeasuredWidth(), top);
        }
    }

    /**
     * Pulls are caught only by touch interception here; the library also takes part in nested
     * scrolling as a NestedScrollingParent, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (mDragging) {
                    int offset = (int) ((ev.getY() - mDragStartY) * DRAG_RATE);
                    offset = Math.max(0, Math.min(offset, mHeaderHeight + extendHeight()));
                    moveSpinner(offset);
                    setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    mRefreshHeader.onPulling(offset * 1f / mHeaderHeight, offset, mHeaderHeight, extendHeight());
                    if (mRefreshHeader.isSupportHorizontalDrag() && getWidth() > 0) {
                        int offsetX = (int) ev.getX();
                        mRefreshHeader.onHorizontalDrag(offsetX * 1f / getWidth(), offsetX, getWidth());
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else {
                        animateSpinner(0, RefreshState.None);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (mDragging || mState != RefreshState.None || mHeaderHeight == 0) {
            return;
        }
        float dx = ev.getX() - mTouchX;
        float dy = ev.getY() - mTouchY;
        if (dy > mTouchSlop && dy > Math.abs(dx) && !canScrollUp(mContent)) {
            mDragging = true;
            mDragStartY = mTouchY + mTouchSlop;
        }
    }

    /** Whether the content, or a scrolling view inside it, is scrolled away from its top. */
    private static boolean canScrollUp(View view) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Children get plain MarginLayoutParams, so the srlSpinnerStyle and srlBackgroundColor child
     * attributes that SmartRefreshLayout.LayoutParams reads are ignored here.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** The header used when the layout file gives none: one line of text telling the state. */
    private static class DefaultHeader extends TextView implements RefreshHeader {

        DefaultHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = DensityUtil.dp2px(20);
            setPadding(0, padding, 0, padding);
            setText("下拉刷新");
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
            if (colors.length > 1) {
                setTextColor(colors[1]);
            }
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onPulling(float percent, int offset, int height, int extendHeight) {
        }

        @Override
        public void onReleasing(float percent, int offset, int height, int extendHeight) {
        }

        @Override
        public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        }

        @Override
        public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            return 500;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case ReleaseToRefresh:
                    setText("释放立即刷新");
                    break;
                case Refreshing:
                    setText("正在刷新...");
                    break;
                case RefreshFinish:
                    setText("刷新完成");
                    break;
                default:
                    setText("下拉刷新");
                    break;
            }
        }
    }
}
