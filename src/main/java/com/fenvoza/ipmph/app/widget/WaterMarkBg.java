/*
 * Overlays a repeating, tilted text watermark on an activity's content area. One shared instance
 * holds text, color, dp size and rotation set through chainable setters. The show methods copy
 * these into a new drawable that becomes the background of a full-size FrameLayout added over the
 * content. Drawing reads the context stored by show.
 */
package com.fenvoza.ipmph.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvoza.ipmph.app.utils.DensityUtil;

public class WaterMarkBg {

	private static WaterMarkBg sInstance;
	private String mText = "";
	private int mTextColor = 0xaeaeaeae;
	/**
	 * Given in dp and converted to pixels on each draw.
	 */
	private float mTextSize = 18;
	/**
	 * Degrees. Negative values tilt the text counterclockwise.
	 */
	private float mRotation = -25f;
	private Context mContext;

	private WaterMarkBg() {

	}

	public static WaterMarkBg getInstance() {
		if (sInstance == null) {
			synchronized (WaterMarkBg.class) {
				sInstance = new WaterMarkBg();
			}
		}
		return sInstance;
	}

	public WaterMarkBg setText(String text) {
		mText = text;
		return sInstance;
	}

	public WaterMarkBg setTextColor(int color) {
		mTextColor = color;
		return sInstance;
	}

	public WaterMarkBg setTextSize(float textSize) {
		mTextSize = textSize;
		return sInstance;
	}

	public WaterMarkBg setRotation(float rotation) {
		mRotation = rotation;
		return sInstance;
	}

	public void show(Activity activity, Context context) {
		show(activity, context, mText);
	}

	/**
	 * The text argument applies to this overlay only. Each call adds one more overlay.
	 */
	public void show(Activity activity, Context context, String text) {
		WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
		watermarkDrawable.mText = text;
		watermarkDrawable.mTextColor = mTextColor;
		watermarkDrawable.mTextSize = mTextSize;
		watermarkDrawable.mRotation = mRotation;
		mContext = context;
		ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
		FrameLayout watermarkView = new FrameLayout(activity);
		watermarkView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		watermarkView.setBackground(watermarkDrawable);
		decorView.addView(watermarkView);
	}

	private class WatermarkDrawable extends Drawable {

		private Paint mPaint = new Paint();
		private int mTextColor;
		private String mText;
		private float mTextSize;
		private float mRotation;

		@Override
		public void draw(Canvas canvas) {
			// 以对角线长度作为绘制范围，保证旋转后水印仍能铺满整个区域
			int maxOffset = (int) Math.sqrt(getBounds().right * getBounds().right + getBounds().bottom * getBounds().bottom);
			mPaint.setColor(mTextColor);
			mPaint.setTextSize(DensityUtil.dip2px(mContext, mTextSize));
			mPaint.setAntiAlias(true);
			// Row spacing is a tenth of the diagonal. For example, 1080x1920 bounds give a
			// diagonal of 2202, so rows sit 220 px apart from y=220 to 2200.
			int bgWrapWidth = maxOffset / 10;
			float mTextLength = mPaint.measureText(mText);
			// Empty text or a tiny bounds would make a loop step zero, and that loop would never
			// end.
			if (mTextLength <= 0 || bgWrapWidth <= 0) {
				return;
			}
			canvas.drawColor(Color.TRANSPARENT);
			// The canvas turns about its origin, so each row starts one width to the left and rows
			// run the full diagonal.
			canvas.rotate(mRotation);
			int row = 0;
			for (int y = maxOffset / 10; y <= maxOffset; y += bgWrapWidth) {
				float x = 0f;
				x -= getBounds().right;
				// 奇数行向右错开一个文字宽度，形成交错排列
				for (x += row % 2 * mTextLength; x < getBounds().right; x += mTextLength * 2) {
					canvas.drawText(mText, x, y, mPaint);
				}
				row++;
			}
			canvas.save();
			canvas.restore();
		}

		@Override
		public void setAlpha(int i) {

		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {

		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
