/*
 * Draws a ring as a full base circle plus, when progress is above zero, an arc from the top
 * clockwise in proportion to progress/max. Setters store or clamp a value and call postInvalidate,
 * which may be called from any thread; onDraw recomputes the bounds from size and padding every
 * time.
 */
package com.fenvoza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：底圈颜色 cricleColor，进度弧颜色 cricleProgressColor，进度 0..max 从顶部顺时针画
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.parseColor("#DDDDDD");
    private int cricleProgressColor = Color.parseColor("#FF4500");
    /**
     * Stroke width in pixels, set to 3 dp in the constructor; the oval is inset by half of it so
     * the stroke stays inside the view.
     */
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + roundWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + roundWidth / 2;
        // Example: a 100x100 view with no padding and density 2 gives roundWidth 6, size 100, left
        // = top = 3 and an oval from 3 to 97; the 6 px stroke, centred on that path, covers 0 to
        // 100.
        oval.set(left, top, left + size - roundWidth, top + size - roundWidth);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (progress > 0) {
            paint.setColor(cricleProgressColor);
            // 360f forces float division: progress 25 of max 100 sweeps 90 degrees, from -90 (the
            // top) to 0 (three o'clock).
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }

    public synchronized void setProgress(int progress) {
        // Clamped to 0..max: with the default max, -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        postInvalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        postInvalidate();
    }
}
