/*
 * Lets a multi-line input scroll its own text inside a scrolling parent by asking the parent not
 * to intercept touches while the text can scroll.
 */
package com.fenvoza.ipmph.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 放在可滚动容器里的多行输入框：内容能在竖直方向滚动时，由它自己处理滑动，外层不拦截
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (canScroll) {
            int action = event.getActionMasked();
            // Interception stays blocked for every event of the gesture and is released on
            // ACTION_UP or ACTION_CANCEL. A field whose text fits never blocks, so the parent
            // scrolls as usual.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
