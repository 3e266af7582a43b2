/*
 * Draws a vertical bar that fills from the bottom in proportion to progress over max and writes
 * the progress number just above the fill. The constructor reads max, progress and type from
 * styled attributes. setProgress replaces progress and max and requests a redraw, and onDraw
 * passes the ratio to drawProgressBar, which sizes the fill to the view's full height.
 */
package com.fenvoza.ipmph.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvoza.common.utils.UIUtils;
import com.fenvoza.ipmph.app.R;

public class DailyProgressBar extends View {

    private Paint mPaint = null;
    private int max = 100;
    private int progress = 0;
    private int type = 1;
    private int NORMAL_TYPE = 1;
    private int ALERT_TYPE = 2;

    public DailyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //得到我们自定义的属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyProgressBar);
        // Styleable indices 0, 1 and 2 are read as progress, max and type, with defaults 30, 100
        // and NORMAL_TYPE.
        max = ta.getInteger(1, 100);
        progress = ta.getInteger(0, 30);
        type = ta.getInt(2, NORMAL_TYPE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point start = new Point(0, 0);
        Point end = new Point(getWidth(), getHeight());
        drawProgressBar(canvas, start, end, progress / (double) max);
    }

    /**
     * 设置Progress的进度
     */
    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    private void drawProgressBar(Canvas canvas, Point start, Point end, double progressPercent) {

            mPaint.setColor(Color.parseColor("#00B589"));
            mPaint.setStyle(Paint.Style.FILL);
            // Top edge of the fill. With a height of 200 and progress 30 of 100, progressY = 200 *
            // 0.7 = 140, so rows 140 to 200 are filled.
            int progressY = (int)(end.y*(1-progressPercent));
            canvas.drawRect(new RectF(start.x + 0, progressY+0, end.x + 0,end.y+ 0), mPaint);
            mPaint.setColor(Color.parseColor("#333333"));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(UIUtils.INSTANCE.sp2px(getContext(),12f));
            // The label's baseline sits 20 pixels above the fill's top edge, at the view's left
            // edge.
            canvas.drawText(progress+"",0,progressY-20,mPaint);
    }


}
