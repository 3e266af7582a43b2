// Stand-in for the MPAndroidChart 3.1 API: turns chart values and axis positions into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /** Text for a value; the default is the plain number. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Text for an axis label at value; the default is getFormattedValue(value). */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
