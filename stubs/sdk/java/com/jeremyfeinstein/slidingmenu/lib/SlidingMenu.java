// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): a layout that puts the activity's
// content above a menu; showMenu() slides the content to the right (leaving the behind offset of it
// in view) to reveal the menu, showContent() slides it back. In TOUCHMODE_FULLSCREEN a horizontal
// swipe anywhere on the content opens or closes the menu.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private static final int ANIMATION_MS = 250;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private final int mTouchSlop;
    private int mTouchModeAbove;
    private Drawable mShadowDrawable;
    private int mShadowWidth;
    private int mBehindOffset;
    private float mFadeDegree;
    private boolean mMenuShowing;
    private float mDownX;
    private float mDownY;

    public SlidingMenu(Activity activity) {
        super(activity);
        mBehind = new FrameLayout(activity);
        mAbove = new FrameLayout(activity);
        mBehind.setVisibility(View.INVISIBLE);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setTouchModeAbove(int mode) {
        mTouchModeAbove = mode;
    }

    public void setShadowDrawable(int resId) {
        mShadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    /**
     * How much of the content stays in view while the menu shows.
     */
    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    /**
     * How much the menu is faded (0..1) while it is still covered.
     */
    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
    }

    /**
     * Moves the activity's content into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored, so only the content view is ever moved, as with SLIDING_CONTENT;
        // the library's SLIDING_WINDOW instead slides the whole window, action bar included.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            contentParent.removeViewAt(0);
            mAbove.addView(child);
        }
        contentParent.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        mBehind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, mBehind, true);
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu() {
        mMenuShowing = true;
        mBehind.setVisibility(View.VISIBLE);
        slideTo(openOffset(), true);
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        mMenuShowing = false;
        slideTo(0, animate);
    }

    private int openOffset() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, width - mBehindOffset);
    }

    private void slideTo(final float x, boolean animate) {
        mAbove.animate().cancel();
        if (!animate) {
            mAbove.setTranslationX(x);
            onSlide();
            return;
        }
        mAbove.animate().translationX(x).setDuration(ANIMATION_MS)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        onSlide();
                    }
                })
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        onSlide();
                    }
                });
    }

    private void onSlide() {
        float open = openOffset() == 0 ? 0 : mAbove.getTranslationX() / openOffset();
        // The fade lowers the menu's alpha, so the background behind it shows through, and the
        // menu itself never moves; the library draws a black overlay of this strength and also
        // scrolls the menu along with the content.
        mBehind.setAlpha(1 - mFadeDegree * (1 - open));
        mBehind.setVisibility(mAbove.getTranslationX() > 0 ? View.VISIBLE : View.INVISIBLE);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowDrawable != null && mShadowWidth > 0 && mAbove.getTranslationX() > 0) {
            int right = (int) mAbove.getTranslationX();
            mShadowDrawable.setBounds(right - mShadowWidth, 0, right, getHeight());
            mShadowDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every mode other than TOUCHMODE_FULLSCREEN, the default 0 included, ignores touches
        // while the menu is closed; in the library, mode 0 is TOUCHMODE_MARGIN, where a swipe from
        // the left edge still opens the menu.
        if (mTouchModeAbove != TOUCHMODE_FULLSCREEN && !mMenuShowing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // While the menu shows, a touch on the uncovered content closes it.
                return mMenuShowing && ev.getX() >= mAbove.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTouchModeAbove != TOUCHMODE_FULLSCREEN && !mMenuShowing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the end of the gesture counts: the content does not follow the finger, and
                // any move past the touch slop opens or closes the menu, whereas the library drags
                // the content along and settles it by distance and fling speed.
                float dx = ev.getX() - mDownX;
                if (dx > mTouchSlop) {
                    showMenu();
                } else if (dx < -mTouchSlop || mMenuShowing) {
                    showContent(true);
                }
                return true;
            default:
                return true;
        }
    }
}
