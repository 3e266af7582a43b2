// Stand-in for the MPAndroidChart 3.1 API: the settings an axis shares: labels (count, formatter,
// granularity), grid lines and a fixed or data-driven range. LineChart reads them when it draws.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private DashPathEffect mGridDashPathEffect;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mGranularityEnabled;
    private float mGranularity = 1f;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private float mSpaceMax;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** Draws the grid lines dashed: lineLength pixels drawn, spaceLength pixels left out. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** The dash of the grid lines, null for solid lines. */
    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /**
     * @param count how many labels the axis shows
     * @param force true: exactly count labels, evenly from the axis minimum to its maximum
     */
    public void setLabelCount(int count, boolean force) {
        // Counts below 2 are raised to 2 here, but nothing caps them; MPAndroidChart also lowers
        // counts above 25 to 25.
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    /** The smallest step between two labels; setting it turns the granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Fixes the axis start instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Fixes the axis end instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Room (in axis units) above the largest value when the axis end comes from the data. */
    public void setSpaceMax(float spaceMax) {
        mSpaceMax = spaceMax;
    }

    /** The axis start for data whose smallest value is dataMin. */
    public float getAxisMinimum(float dataMin) {
        return mCustomAxisMin ? mAxisMinimum : dataMin;
    }

    /** The axis end for data whose largest value is dataMax. */
    public float getAxisMaximum(float dataMax) {
        // When the start and end come out equal, as with a single data point, MPAndroidChart
        // widens the range by 1 on each side, while this stub returns the zero-width range
        // unchanged.
        return mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The formatter set by the app, or null for the chart's plain number labels. */
    public ValueFormatter getValueFormatter() {
        // Gives null when no formatter was set; MPAndroidChart's getter instead creates and
        // returns a default number formatter, so it never gives null.
        return mValueFormatter;
    }
}
