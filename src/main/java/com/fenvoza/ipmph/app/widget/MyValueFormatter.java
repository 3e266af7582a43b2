/*
 * An MPAndroidChart formatter that shows numbers with thousands grouping and one decimal place.
 * Data labels always get the suffix. Y-axis labels get it only for positive values, and X-axis
 * labels never do.
 */
package com.fenvoza.ipmph.app.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

	private final DecimalFormat mFormat;
	private String suffix;

	public MyValueFormatter(String suffix) {
		super();
		// The pattern groups digits in threes and always shows one decimal. For example, 1234.56
		// becomes "1,234.6".
		mFormat = new DecimalFormat("###,###,###,##0.0");
		this.suffix=suffix;
	}

	// data
	@Override
	public String getFormattedValue(float value) {
		// Value labels always get the suffix. With a suffix of "%", 1234.56 becomes "1,234.6%".
		return mFormat.format(value) + suffix;
	}

	// xAxis、yAxis
	@Override
	public String getAxisLabel(float value, AxisBase axis) {
		// X-axis labels never get the suffix.
		if(axis instanceof XAxis){
			return mFormat.format(value);
		}else{
			// On any other axis, zero and negative values are shown without the suffix. For
			// example, 0 becomes "0.0".
			if(value>0){
				return mFormat.format(value) + suffix;
			}else{
				return mFormat.format(value) ;
			}
			
		}
	}
}
