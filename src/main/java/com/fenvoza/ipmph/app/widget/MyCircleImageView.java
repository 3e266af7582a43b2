/*
 * A CircleImageView that draws the same kind of badge as the draggable image view: a circle for
 * empty or one-character text, otherwise a pill. init sets the paints and the dp-based defaults.
 * The two-argument constructor then overrides the text, size, radius, hidden flag, text color and
 * fill color from the BadgeImageView attributes. The setters change the badge afterwards, and
 * onDraw reads the fields on each draw. This view has no touch handling.
 */
package com.fenvoza.ipmph.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.OthersUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCircleImageView extends CircleImageView {
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private float textWidth;
    private float textHeight;
    private String cornerText = "";                // 角标文字
    /**
     * The size and both offsets get their defaults in init, through OthersUtils.dip2px.
     */
    private float textSize;
    private float cornerTop;
    private float cornerRight;
    private float cornerRadius;
    private boolean hiddenCorner = false;

    public MyCircleImageView(Context context) {
        super(context);
        init();
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
        // Attributes are read by position. The offset attributes are not read here, so the -4 dp
        // offsets from init stay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeImageView);
        cornerText = typedArray.getString(3);
        textSize = typedArray.getDimensionPixelSize(5, 0);
        cornerRadius = typedArray.getDimensionPixelOffset(1, 0); // 默认的半径
        hiddenCorner = typedArray.getBoolean(7, false);
        // A missing or zero size falls back to the paint's size, which is the 11 dp value from
        // init.
        if (textSize == 0) {
            textSize = mTextPaint.getTextSize();
        }
        // Always runs, so attribute text is measured and an unset radius takes the text height.
        this.setCornerTextSize(textSize);
        setCornerRadius(cornerRadius);
        //设置文字颜色
        int color = typedArray.getResourceId(4, 0);
        if (color != 0) {
            mTextPaint.setColor(ContextCompat.getColor(context, color));
        }
        //获取控件背景的颜色值，背景必须是ColorDrawable才能获取其背景色
        Drawable drawable = typedArray.getDrawable(0);
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            mCirclePaint.setColor(colorDrawable.getColor());
        }

    }

    /**
     * This constructor reads no attributes and uses only the init defaults.
     */
    public MyCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The negative offsets move the badge up and to the right of where zero offsets would put
        // it.
        textSize = OthersUtils.dip2px(getContext(), 11);
        cornerTop = OthersUtils.dip2px(getContext(), -4);
        cornerRight = OthersUtils.dip2px(getContext(), -4);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);// 抗锯齿
        mCirclePaint.setStrokeWidth(1);
        mCirclePaint.setColor(Color.RED);

        mTextPaint = new Paint();// 文字画笔
        mTextPaint.setAntiAlias(true);// 抗锯齿
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.WHITE);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hiddenCorner) {
            // A negative cornerRight moves the center right. For example, width 100, r 8 and
            // cornerRight -8 px give circleX = 100 - 16 + 8 = 92.
            float circleX = getWidth() - cornerRadius * 2 - cornerRight - getPaddingRight();  // 获取圆心的x坐标
            float circleY = cornerRadius * 2 + cornerTop + getPaddingTop();  // 获取圆心的y坐标
            if (TextUtils.isEmpty(cornerText)) { // 没有文字，只画一个圆
                canvas.drawCircle(circleX, circleY, cornerRadius, mCirclePaint);
            } else if (cornerText.length() == 1) { // 一个文本，画一个圆形，text居中
                canvas.drawCircle(circleX, circleY, cornerRadius, mCirclePaint);
                canvas.drawText(cornerText, circleX - textWidth / 2, circleY + textHeight / 2, mTextPaint);
            } else if (cornerText.length() > 1) { // 文本长度大于1，则画一个圆角矩形，text居中
                canvas.drawCircle(circleX, circleY, cornerRadius, mCirclePaint);
                // The pill stretches left by the text width minus r, with a rectangle joining the
                // two circles.
                float leftX = circleX - textWidth + cornerRadius;  // 左侧圆的圆心x坐标
                canvas.drawCircle(leftX, circleY, cornerRadius, mCirclePaint);
                canvas.drawRect(leftX, circleY - cornerRadius, circleX, circleY + cornerRadius, mCirclePaint);
                canvas.drawText(cornerText, leftX - textHeight/2, circleY + textHeight / 2, mTextPaint);
            }
        }
    }

    /**
     * 设置角标的文字内容
     *
     * @param text 角标的文字内容，长度大于1时修改为圆角矩形，否则为圆形
     */
    public void setCornerText(String text) {
        this.cornerText = text;
        // Text is measured with the paint's current size. Null or empty text keeps the old
        // measurements, and an unset radius takes the text height.
        if (!TextUtils.isEmpty(cornerText)) {
            textWidth = mTextPaint.measureText(cornerText);
            textHeight = mTextPaint.measureText("9");    // 获取近似文本高度
        }
        if (cornerRadius == 0) {
            setCornerRadius(textHeight);
        }
        this.hiddenCorner = false;
    }

    /**
     * 设置文本字体大小
     *
     * @param size 文本字体大小
     */
    public void setCornerTextSize(float size) {
        this.textSize = size;
        mTextPaint.setTextSize(size);
        if (!TextUtils.isEmpty(cornerText)) {
            textWidth = mTextPaint.measureText(cornerText);
            textHeight = mTextPaint.measureText("9");    // 获取近似文本高度
        }
        if (cornerRadius == 0) {
            setCornerRadius(textHeight);
        }
    }

    /**
     * 设置文本字体颜色，当文本为空时，可以设置为图形颜色
     *
     * @param color
     */
    public void setCornerTextColor(int color) {
        mTextPaint.setColor(color);
    }

    /**
     * 设置图形半径
     *
     * @param radius
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    /**
     * 隐藏角标
     */
    public void hiddenCorner() {
        // Both visibility toggles call invalidate, so they show at once. The other setters wait
        // for the next redraw.
        hiddenCorner = true;
        invalidate();
    }

    /**
     * 显示角标
     */
    public void showCorner() {
        hiddenCorner = false;
        invalidate();
    }

    /**
     * 设置角标到控件顶部的偏移量，可独立设置调整。
     *
     * @param top 文本到控件顶部的偏移量
     */
    public void setCornerTop(float top) {
        this.cornerTop = top;
    }

    /**
     * 角标到控件右边的距离。
     *
     * @param right 文本到控件右边的偏移量
     */
    public void setCornerRight(float right) {
        this.cornerRight = right;
    }

}
