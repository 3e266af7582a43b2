/*
 * Builds a coloured title bar entirely in code: a back image pinned left, a single-line title
 * centred, and a clickable right text pinned right. Clicks on the image and the right text go to
 * one OnTittleListener, which may be set or replaced at any time. Until a listener is set, clicks
 * do nothing. Callers change the bar's content only through the setters.
 */
package com.fenvoza.ipmph.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvoza.ipmph.app.R;

/**
 * 标题栏：左侧返回图标、居中标题、右侧文字
 */
public class TitleBar extends RelativeLayout {
    private final ImageView leftImage;
    private final TextView titleText;
    private final TextView rightText;
    private OnTittleListener listener;

    /**
     * Only this two-argument constructor exists, so the bar can be inflated from XML or built with
     * an AttributeSet, but not from a Context alone.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_green));
        // 12 dp converted once and reused as the image's padding on all sides and the right text's
        // side padding; at density 3 it is 36 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftImage = new ImageView(context);
        leftImage.setImageResource(R.mipmap.backarrow);
        leftImage.setPadding(padding, padding, padding, padding);
        // With MATCH_PARENT height and padding, the back image's touch area spans the bar's full
        // height.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftImage, leftParams);

        titleText = new TextView(context);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the bar itself rather than between the side views, so it stays centred
        // whatever the widths of the side views.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightText = new TextView(context);
        rightText.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, rightParams);

        // The listener field is read at click time, so a listener set after construction still
        // receives clicks.
        leftImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        rightText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * @param tag 右侧按钮的标记，如 "sign"
     */
    public void setRightText(String text, String tag) {
        rightText.setText(text);
        rightText.setTag(tag);
    }

    public void setOnTitleClickListener(OnTittleListener listener) {
        this.listener = listener;
    }

    public interface OnTittleListener {
        void onLeftClick();

        void onRightClick();
    }
}
