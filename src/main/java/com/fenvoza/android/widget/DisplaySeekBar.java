/*
 * A SeekBar that only shows progress: it drops every touch, so the thumb can't be dragged and the
 * value changes only through code.
 */
package com.fenvoza.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class DisplaySeekBar extends SeekBar {
	public DisplaySeekBar(Context context) {
		super(context);
	}

	public DisplaySeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public DisplaySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returning false without calling super skips SeekBar's own drag handling entirely.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
