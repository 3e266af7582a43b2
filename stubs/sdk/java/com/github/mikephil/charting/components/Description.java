// Stand-in for the MPAndroidChart 3.1 API: the chart's description label. This stand-in gives it no
// text (the app only switches it off), so the chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
