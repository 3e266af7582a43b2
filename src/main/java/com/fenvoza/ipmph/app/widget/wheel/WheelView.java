/*
 * Draws and drives a picker wheel whose only selection state is currentItem. Dragging and outside
 * callers both go through setCurrentItem, which clamps to the adapter's range and notifies
 * listeners. onDraw derives row height from the view height and visible-row count, and centres the
 * current item between two lines.
 */
package com.fenvoza.ipmph.app.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fenvoza.ipmph.app.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows the adapter's items around the current one, between two lines.
 * Dragging up or down moves the current item by one per row height; each change is told to the
 * changing listeners.
 */
public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * setVisibleItems keeps this at least 1, so rowHeight never divides by zero.
     */
    private int visibleItems = 5;
    private int lineColor = Color.LTGRAY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Set on ACTION_DOWN; each move is measured from them rather than from the previous event, so
     * rounding errors do not build up.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        linePaint.setStrokeWidth(2);
    }

    public void setLineColorStr(String color) {
        lineColor = Color.parseColor(color);
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // A new adapter starts at index 0 without notifying listeners.
        currentItem = 0;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // With 10 items, -3 becomes 0 and 12 becomes 9; a missing or empty adapter was already
        // ignored above.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run on a copy of the list, so one may add or remove listeners while being
            // notified.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private float rowHeight() {
        // Height 500 with 5 rows gives 100. Before layout the height is 0, and the 1 px floor
        // keeps divisions by the row height finite.
        return Math.max(1f, getHeight() / (float) visibleItems);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        // For height 500 and rows of 100 this is 200, so the lines fall at 200 and 300.
        float centerTop = (getHeight() - row) / 2f;
        linePaint.setColor(lineColor);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + row, getWidth(), centerTop + row, linePaint);
        if (viewAdapter == null) {
            return;
        }
        // For 5 visible rows this draws current-2 to current+2. An even count such as 4 also draws
        // 5 rows, with the outer ones partly outside the view. Indexes without text, such as those
        // before 0 or past the end, are skipped.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
            // Subtracting half of (descent + ascent) shifts the baseline so the glyphs sit centred
            // in their row.
            float y = centerTop + (i - currentItem) * row + row / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text.toString(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up 250 px with 100 px rows gives round(2.5) = 3 steps from the down
                // index. Dragging down gives negative steps.
                setCurrentItem(downItem + Math.round((downY - event.getY()) / rowHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
