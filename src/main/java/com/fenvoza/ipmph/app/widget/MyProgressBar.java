/*
 * A View that draws a horizontal progress bar. A rounded rectangle fills the whole view, and a
 * second rounded rectangle on top covers the fraction progress / max of the width. max, progress
 * and type come from the MyProgressBar attributes in the constructor. setProgress stores a new
 * value and asks for a redraw.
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

import com.fenvoza.ipmph.app.R;

public class MyProgressBar extends View {

    //进度条的画笔对象
    private Paint mPaint = null;
    //进度条的最大值，默认为100
    private int max = 100;
    //进度条的当前进度,0~max
    private int progress = 0;
    //进度条类型
    private int type = 1;	//1:普通进度 2：Alert Type
    //常量值
    private int NORMAL_TYPE = 1;
    private int ALERT_TYPE = 2;

    //构造函数
    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyProgressBar);
        max = a.getInteger(1, 100);
        progress = a.getInteger(0, 0);
        type = a.getInt(2, 1);
    }

    //重写onDraw，绘制自定义内容
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point topLeft = new Point(0, 0);
        Point bottomRight = new Point((int)(this.getWidth()),
                (int)(this.getHeight()));
        //绘制进度条
        drawProgressBar(canvas, topLeft, bottomRight, ((double)progress)/max);
    }
    //设置当前进度，并通知当前View更新内容
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();	//刷新本View
    }
    //绘制进度条，传入的内容是View容器左上角、右下角的点坐标
    //参数progress_percent: 当前进度的百分比值
    private void drawProgressBar(Canvas g, Point topLeft, Point buttomRight, double progress_percent) {
        //在传入的坐标点内，绘制淡蓝色的圆角背景
        mPaint.setColor(Color.parseColor("#DBE1E7"));
        mPaint.setStyle(Paint.Style.FILL);
        // The background covers the view from (0, 0) to its width and height.
        RectF rect1 = new RectF(0 + topLeft.x, 0 + topLeft.y,
                0+ buttomRight.x, 0 + buttomRight.y);
        // A radius of 10 px on both axes, shared by the background and the fill.
        float f=10;
        g.drawRoundRect(rect1,f,f, mPaint);
         //绘制实心的圆角进度，根据当前progress进行计算
        mPaint.setColor(Color.parseColor("#ff465e7d"));
        mPaint.setStyle(Paint.Style.FILL);
        // The right edge is the view width times the ratio, truncated. A width of 300 at 0.4 gives
        // 120.
        RectF rect2 = new RectF(0 + topLeft.x, 0 + topLeft.y,
                0 + (int)(buttomRight.x * progress_percent), 0
                        + buttomRight.y);
        g.drawRoundRect(rect2,f,f, mPaint);
    }
}
