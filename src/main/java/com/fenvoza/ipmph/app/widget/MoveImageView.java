/*
 * An ImageView that draws an optional badge in its top-right area and can be dragged by touch. The
 * badge is a single circle for empty or one-character text, or a pill made of two circles and a
 * rectangle for longer text. The two-argument constructor fills the badge fields from the
 * BadgeImageView attributes, the setters change them later, and onDraw reads them on each draw. In
 * onTouchEvent, ACTION_DOWN records where the finger grabbed the view and ACTION_MOVE moves the
 * view with limits on how far it may leave the screen. Moves under 3 px from the down point are
 * not treated as drags, so clicks still work.
 */
package com.fenvoza.ipmph.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.ScreenUtil;

/**
 * 可移动的ImageView
 */

public class MoveImageView extends ImageView {
    /**
     * Fills every badge shape. It is red unless the background attribute is a ColorDrawable.
     */
    private Paint mCirclePaint;
    private Paint mTextPaint;
    /**
     * textWidth and textHeight are measured only when the text is non-empty. textHeight is the
     * width of the digit 9, used as an approximate glyph height.
     */
    private float textWidth;
    private float textHeight;
    private String cornerText = "";                // 角标文字
    /**
     * The default text size in pixels. The two-argument constructor uses it as the fallback when
     * the size attribute is absent.
     */
    private float textSize = 50;
    private float cornerTop = 0;
    private float cornerRight = 0;
    /**
     * A radius of 0 counts as unset, so setCornerText and setCornerTextSize replace it with
     * textHeight.
     */
    private float cornerRadius;
    private boolean hiddenCorner = false;

    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    public MoveImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MoveImageView(Context context) {
        super(context);
        init();
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
        // Attributes are read by position from the BadgeImageView styleable. init must already
        // have run, because the steps below write to the paints it creates.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeImageView);
        cornerText = typedArray.getString(3);
        textSize = typedArray.getDimensionPixelSize(5, (int) textSize);
        cornerTop = typedArray.getDimensionPixelOffset(6, 0);
        cornerRight = typedArray.getDimensionPixelOffset(2, 0);
        cornerRadius = typedArray.getDimensionPixelOffset(1, 0); // 默认的半径
        hiddenCorner = typedArray.getBoolean(7, false);

        // An explicit size of 0 leaves the paint at the size set in init, while textSize itself
        // becomes 0.
        if (textSize != 0) {
            // This measures the attribute text with the new size. If no radius attribute was
            // given, the radius becomes the approximate text height.
            this.setCornerTextSize(textSize);
        }
        setCornerRadius(cornerRadius);
        //设置文字颜色
        int color = typedArray.getResourceId(4, 0);
        // A resource id of 0 means no color attribute, so the white set in init stays.
        if (color != 0) {
            mTextPaint.setColor(ContextCompat.getColor(context, color));
        }
        //获取控件背景的颜色值，背景必须是ColorDrawable才能获取其背景色
        Drawable drawable = typedArray.getDrawable(0);
        // Only a plain ColorDrawable exposes a single color. Any other drawable leaves the badge
        // red.
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            mCirclePaint.setColor(colorDrawable.getColor());
        }

    }

    private int screenWidth;
    private int screenHeight;

    /**
     * Caches the screen size once, for the drag limits in onTouchEvent. The height excludes the
     * status bar, so the bottom limit is that much lower.
     */
    private void init() {
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        screenHeight = ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.getStatusHeight(getContext());
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);// 抗锯齿
        mCirclePaint.setStrokeWidth(1);
        mCirclePaint.setColor(Color.RED);

        mTextPaint = new Paint();// 文字画笔
        mTextPaint.setAntiAlias(true);// 抗锯齿
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.WHITE);

    }

    /**
     * Caches the padding after each layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hiddenCorner) {
            // The center sits 2r in from the right and top edges, so the circle keeps a gap of r.
            // For example, width 200, r 10, zero offsets and padding give a center of (180, 20).
            float circleX = getWidth() - cornerRadius * 2 - cornerRight - getPaddingRight();  // 获取圆心的x坐标
            float circleY = cornerRadius * 2 + cornerTop + getPaddingTop();  // 获取圆心的y坐标
            if (TextUtils.isEmpty(cornerText)) { // 没有文字，只画一个圆
                canvas.drawCircle(circleX, circleY, cornerRadius, mCirclePaint);
            } else if (cornerText.length() == 1) { // 一个文本，画一个圆形，text居中
                canvas.drawCircle(circleX, circleY, cornerRadius, mCirclePaint);
                // Shifting left by half the text width centers it horizontally. The baseline sits
                // half the approximate height below the center, which centers it vertically.
                canvas.drawText(cornerText, circleX - textWidth / 2, circleY + textHeight / 2, mTextPaint);
            } else if (cornerText.length() > 1) { // 文本长度大于1，则画一个圆角矩形，text居中
                canvas.drawCircle(circleX, circleY, cornerRadius, mCirclePaint);
                // The left circle moves left by the text width minus r. With circleX 180,
                // textWidth 30 and r 10, leftX is 160, and the rectangle from 160 to 180 joins the
                // two circles into a pill.
                float leftX = circleX - textWidth + cornerRadius;  // 左侧圆的圆心x坐标
                canvas.drawCircle(leftX, circleY, cornerRadius, mCirclePaint);
                canvas.drawRect(leftX, circleY - cornerRadius, circleX, circleY + cornerRadius, mCirclePaint);
                // The text starts half an approximate glyph to the left of the left circle's
                // center.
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
        if (!TextUtils.isEmpty(cornerText)) {
            // Text is measured with the paint's current size, so a later size change remeasures it
            // in setCornerTextSize. Null or empty text keeps the previous measurements.
            textWidth = mTextPaint.measureText(cornerText);
            textHeight = mTextPaint.measureText("9");    // 获取近似文本高度
        }
        // The radius follows the text only while it is still unset. A radius set earlier is never
        // resized to fit the text.
        if (cornerRadius == 0) {
            setCornerRadius(textHeight);
        }
        // There is no invalidate here, so the new text appears at the next redraw. The same
        // applies to setCornerTextSize, setCornerRadius, setCornerTop and setCornerRight.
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
        // invalidate schedules onDraw, so the change shows at once.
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


/*-------------------以下是设置ImageView可以平移的代码-----------------*/

    /**
     * 设置view在父容器的位置
     *
     * @param dx 负为往左走，正为往右走
     * @param dy 负为往上走，正为往下走
     */
    private void setLocation(int dx, int dy) {
        // Shifts all four edges by the same amount, so the view keeps its size. The coordinates
        // are in the parent's space.
        this.setFrame(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);

    }

    /**
     * Set on each ACTION_DOWN. Only when it is true do the ACTION_MOVE events move the view.
     */
    boolean isSelect;//false就是没touch到我

    /**
     * Not reset on ACTION_UP. So the UP event that ends a drag is consumed, and no click fires
     * after a drag.
     */
    private boolean isDrag;//True时,就说明事件已经不是点击了
    /**
     * beforeX and beforeY hold the view's position minus the raw touch point. Adding a later raw
     * point gives a new position that keeps the grabbed spot under the finger.
     */
    private float beforeX;
    private float beforeY;
    /**
     * beforeA and beforeB hold the raw down point. The 3 px threshold is measured from here, not
     * from the previous move.
     */
    private float beforeA;
    private float beforeB;
    private float afterX;
    private float afterY;

    //手指移动距离小于3px时不视为拖动，以保留点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isOnclick = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;

                // Stops the parent, for example a scrolling container, from taking the move events
                // away during a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                int[] location = new int[2];
                this.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                // The hit test uses screen coordinates on both sides, because getRawX and getRawY
                // are screen-based.
                Rect rect = new Rect(left, top, left + this.getWidth(), top + this.getHeight());
                int touchX = (int) event.getRawX();
                int touchY = (int) event.getRawY();
                if (rect.contains(touchX, touchY)) {
                    isSelect = true;
                    beforeA = event.getRawX();
                    beforeB = event.getRawY();
                    // For example, view x 100 and raw x 150 give an offset of -50. A later finger
                    // position of 200 then places the view at x 150.
                    beforeX = this.getX() - event.getRawX();
//getX是View自身的坐标，getRawX是触摸点距离整个屏幕的坐标
                    beforeY = this.getY() - event.getRawY();
                } else {
                    isSelect = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSelect) {
                    isDrag = true;
                    afterX = event.getRawX();
                    afterY = event.getRawY();

                    int m = (int) (afterX - beforeA);
                    int n = (int) (afterY - beforeB);
                    // The deltas are truncated to int first. For example, m = 2 and n = 2 give
                    // sqrt(8) ≈ 2.83, then 2, which is still not a drag.
                    int distance = (int) Math.sqrt(m * m + n * n);

                    if (distance < 3) {
                        isDrag = false;
                    } else {
                        float a = event.getRawX() + beforeX;
                        float b = event.getRawY() + beforeY;
                        // Limits use integer division. A width of 90 allows a as low as -60 and as
                        // high as screenWidth - 30, so at least a third of the view stays within
                        // the screen-sized range. The same rule applies vertically.
                        if(a<-this.getMeasuredWidth()*2/3) a = -this.getMeasuredWidth()*2/3;
                        if(a >screenWidth-this.getMeasuredWidth()/3) a =screenWidth-this.getMeasuredWidth()/3;
                        if(b<-this.getMeasuredHeight()*2/3) b = -this.getMeasuredHeight()*2/3;
                        if(b >screenHeight-this.getMeasuredHeight()/3) b =screenHeight-this.getMeasuredHeight()/3;
                        // A zero-duration animation applies x and y at once, which moves the view
                        // through its translation rather than its layout frame.
                        this.animate().x(a).y(b).setDuration(0).start();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Lets the parent intercept touch events again once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
//取消父控件禁止对子控件的拦截事件
                break;
        }
        // Drags are consumed here. Every other event goes to ImageView, which handles clicks and
        // long presses.
        if (isDrag) {
            return true;
        } else {
            return super.onTouchEvent(event) || isOnclick;
        }

    }
}
