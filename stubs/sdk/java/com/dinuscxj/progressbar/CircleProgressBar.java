// Stand-in for dinuscxj CircleProgressBar (com.dinuscxj.progressbar): a ProgressBar drawn as a
// ring, the progress arc in the progress start color over a light grey track.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Only ProgressBar reads attrs here. The library's own ring attributes (colors, stroke width,
     * style) set in XML are not applied.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#4CAF50"));
    }

    /**
     * In the library this is the start of a gradient that runs to an end color. Here the whole arc
     * takes this one color.
     */
    public void setProgressStartColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = mProgressPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float size = Math.min(mRect.width(), mRect.height());
        mRect.inset((mRect.width() - size) / 2, (mRect.height() - size) / 2);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        int max = getMax();
        if (max > 0) {
            canvas.drawArc(mRect, -90, 360f * getProgress() / max, false, mProgressPaint);
        }
    }
}
