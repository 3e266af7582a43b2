// Stand-in for the MPAndroidChart 3.1 API: labels axis positions by index into a list of labels.
// Made without labels (the only way the app makes it), every position gets an empty label unless
// getFormattedValue is overridden.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
