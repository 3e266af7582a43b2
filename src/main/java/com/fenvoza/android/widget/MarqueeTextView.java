/*
 * A TextView that always reports itself focused, so a marquee ellipsize keeps scrolling without
 * real focus.
 */
package com.fenvoza.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
