// Stand-in for the MPAndroidChart 3.1 API: a view that draws its LineData on a Canvas in onDraw:
// axes with their labels and grid lines, each data set as a straight or smooth line with optional
// circles and value texts, a legend, and, after a tap selects the nearest value, the highlight lines
// and the marker view. The chart always shows its whole data (no zoom); animateX draws the lines in
// from left to right.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;

public class LineChart extends View {

    private static final int NO_DATA_COLOR = Color.rgb(247, 189, 51);
    private static final int GRID_COLOR = Color.rgb(160, 160, 160);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final DecimalFormat mValueFormat = new DecimalFormat("0.0");

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private float mPhaseX = 1f;

    private Entry mHighlightEntry;
    private Highlight mHighlight;

    // the range shown, worked out in onDraw
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setTextSize(dp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** false: taps select nothing. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Fills the plot area light grey behind the grid. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** The view drawn at the selected value. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Dragging pans a zoomed chart; this chart always shows its whole data, so there is nothing to pan. */
    public void setDragEnabled(boolean enabled) {
    }

    /** This chart always shows its whole data: it has no zoom to switch on or off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart always shows its whole data: it has no pinch zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Dragging pans a zoomed chart; this chart always shows its whole data, so there is nothing to pan. */
    public void setDragYEnabled(boolean enabled) {
    }

    /** This chart always shows its whole data: it has no zoom to switch on or off. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** This chart always shows its whole data: it has no zoom to switch on or off. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** Shows the data; a selection made before is cleared. */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    /** Draws the lines in from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        animator.start();
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setColor(NO_DATA_COLOR);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            drawCenteredText(canvas, mNoDataText, getWidth() / 2f, getHeight() / 2f);
            return;
        }
        computeRange();
        float[] yLabels = labelValues(mAxisLeft, mYMin, mYMax);
        float[] xLabels = labelValues(mXAxis, mXMin, mXMax);
        computeContentRect(xLabels, yLabels);

        if (mDrawGridBackground) {
            mFillPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(mContent, mFillPaint);
        }
        drawGridAndAxes(canvas, xLabels, yLabels);
        drawYLabels(canvas, mAxisLeft, yLabels, true);
        // Here the right axis reuses the left axis's labels and range, while in MPAndroidChart
        // each data set depends on one axis and the right axis works out its own range from the
        // sets that depend on it.
        drawYLabels(canvas, mAxisRight, yLabels, false);
        drawXLabels(canvas, xLabels);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        // The description is never drawn here, while MPAndroidChart draws its text near the lower
        // right corner when it is enabled.
        drawLegend(canvas);
        drawHighlight(canvas);
    }

    private void computeRange() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXMin = mXAxis.getAxisMinimum(xMin);
        mXMax = mXAxis.getAxisMaximum(xMax);
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        mYMin = mAxisLeft.getAxisMinimum(yMin);
        mYMax = mAxisLeft.getAxisMaximum(yMax);
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
            if (!mAxisLeft.isAxisMinCustom()) {
                mYMin -= 1;
            }
        }
    }

    /** The values an axis puts labels (and grid lines) at, from min to max. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        // MPAndroidChart rounds the label interval to a round number and places labels at its
        // multiples, while this stub steps evenly from min with the raw interval; with no
        // granularity in play, min 3, max 10 and count 6 give step 1.4 and labels 3, 4.4, 5.8,
        // 7.2, 8.6, 10.
        int count = axis.getLabelCount();
        float step = (max - min) / (count - 1);
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        int n = (int) Math.floor((max - min) / step + 0.001f) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + step * i;
        }
        return values;
    }

    private String axisLabel(AxisBase axis, float value, float[] labels) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getAxisLabel(value, axis);
        }
        float step = labels.length > 1 ? Math.abs(labels[1] - labels[0]) : 1f;
        int digits = step >= 1f || step == 0f ? 0 : (int) Math.ceil(-Math.log10(step));
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private float maxLabelWidth(YAxis axis, float[] labels) {
        float width = 0;
        for (float value : labels) {
            width = Math.max(width, mTextPaint.measureText(axisLabel(axis, value, labels)));
        }
        return width;
    }

    private boolean showsLegend() {
        if (!mLegend.isEnabled()) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    private void computeContentRect(float[] xLabels, float[] yLabels) {
        float pad = dp(8);
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(mAxisLeft, yLabels) + dp(4);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += maxLabelWidth(mAxisRight, yLabels) + dp(4);
        }
        if (mXAxis.isEnabled()) {
            float labelHeight = xLabelBoxHeight(xLabels) + dp(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        if (showsLegend() && !mLegend.isDrawInsideEnabled()) {
            float legendHeight = mTextPaint.getFontSpacing() + dp(4);
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendHeight;
            } else {
                bottom += legendHeight;
            }
        }
        mContent.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    /** Height of the tallest x label once rotated. */
    private float xLabelBoxHeight(float[] xLabels) {
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float textHeight = mTextPaint.getFontSpacing();
        float height = textHeight;
        for (float value : xLabels) {
            float width = mTextPaint.measureText(axisLabel(mXAxis, value, xLabels));
            height = Math.max(height, (float) (Math.abs(width * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))));
        }
        return height;
    }

    private float xToPixel(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float yToPixel(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private void drawGridAndAxes(Canvas canvas, float[] xLabels, float[] yLabels) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(GRID_COLOR);
        mLinePaint.setStrokeWidth(dp(0.5f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float value : xLabels) {
                float x = xToPixel(value);
                drawLine(canvas, x, mContent.top, x, mContent.bottom);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mLinePaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float value : yLabels) {
                float y = yToPixel(value);
                drawLine(canvas, mContent.left, y, mContent.right, y);
            }
        }
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(dp(1));
        if (mXAxis.isEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom : mContent.top;
            drawLine(canvas, mContent.left, y, mContent.right, y);
        }
        if (mAxisLeft.isEnabled()) {
            drawLine(canvas, mContent.left, mContent.top, mContent.left, mContent.bottom);
        }
        if (mAxisRight.isEnabled()) {
            drawLine(canvas, mContent.right, mContent.top, mContent.right, mContent.bottom);
        }
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        // a path, so that dash effects apply
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, mLinePaint);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] labels, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setColor(axis.getTextColor());
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - dp(4) : mContent.left + dp(4);
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + dp(4) : mContent.right - dp(4);
        }
        for (float value : labels) {
            drawCenteredText(canvas, axisLabel(axis, value, labels), x, yToPixel(value));
        }
    }

    private void drawXLabels(Canvas canvas, float[] labels) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float angle = mXAxis.getLabelRotationAngle();
        double radians = Math.toRadians(angle);
        float textHeight = mTextPaint.getFontSpacing();
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float value : labels) {
            String text = axisLabel(mXAxis, value, labels);
            float width = mTextPaint.measureText(text);
            float boxHeight = (float) (Math.abs(width * Math.sin(radians)) + Math.abs(textHeight * Math.cos(radians)));
            float x = xToPixel(value);
            float y = bottom ? mContent.bottom + dp(4) + boxHeight / 2 : mContent.top - dp(4) - boxHeight / 2;
            int saveId = canvas.save();
            canvas.rotate(angle, x, y);
            drawCenteredText(canvas, text, x, y);
            canvas.restoreToCount(saveId);
        }
    }

    private void drawCenteredText(Canvas canvas, String text, float x, float centerY) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    /** How many of the set's entries show at the current animation phase. */
    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = visibleCount(set);
        if (count == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float controlX = prevX + (x - prevX) / 2;
                path.cubicTo(controlX, prevY, controlX, y, x, y);
            } else {
                // Only HORIZONTAL_BEZIER gives curves here, while MPAndroidChart also draws
                // CUBIC_BEZIER as a curve and STEPPED as steps; this stub draws both as straight
                // segments.
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(null);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mLinePaint);

        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY());
            if (set.isDrawCirclesEnabled()) {
                float radius = dp(set.getCircleRadius());
                mFillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mFillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white at half the radius here, while MPAndroidChart takes
                    // the set's circle hole color and hole radius.
                    mFillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, mFillPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Value texts are always black with one decimal here, while MPAndroidChart takes
                // the set's value text color and value formatter.
                mTextPaint.setColor(Color.BLACK);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mValueFormat.format(e.getY()), x, y - dp(5), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!showsLegend()) {
            return;
        }
        float formGap = dp(4);
        float entryGap = dp(8);
        boolean drawForm = mLegend.getForm() != Legend.LegendForm.NONE;
        float width = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            if (drawForm) {
                width += dp(set.getFormSize()) + formGap;
            }
            width += mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + entryGap;
        }
        float lineHeight = mTextPaint.getFontSpacing();
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float centerY;
        if (mLegend.isDrawInsideEnabled()) {
            centerY = top ? mContent.top + lineHeight / 2 + dp(2) : mContent.bottom - lineHeight / 2 - dp(2);
        } else {
            centerY = top ? dp(8) + lineHeight / 2 : getHeight() - dp(8) - lineHeight / 2;
        }
        // Any horizontal alignment but RIGHT puts the legend at the left here, while
        // MPAndroidChart also centers it for CENTER.
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - dp(8) - width : dp(8);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            if (drawForm) {
                float size = dp(set.getFormSize());
                mFillPaint.setColor(set.getColor());
                // Every form but NONE is drawn as a square here, while MPAndroidChart draws CIRCLE
                // as a circle and LINE as a line.
                canvas.drawRect(x, centerY - size / 2, x + size, centerY + size / 2, mFillPaint);
                x += size + formGap;
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            drawCenteredText(canvas, label, x, centerY);
            x += mTextPaint.measureText(label) + entryGap;
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlightEntry == null) {
            return;
        }
        float x = xToPixel(mHighlightEntry.getX());
        float y = yToPixel(mHighlightEntry.getY());
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(HIGHLIGHT_COLOR);
        mLinePaint.setStrokeWidth(dp(1));
        mLinePaint.setPathEffect(set.getDashPathEffectHighlight());
        drawLine(canvas, x, mContent.top, x, mContent.bottom);
        drawLine(canvas, mContent.left, y, mContent.right, y);
        mLinePaint.setPathEffect(null);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                selectNearest(event.getX());
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the value nearest to pixel x, or clears the selection when that value is selected already. */
    private void selectNearest(float pixelX) {
        Entry nearest = null;
        int nearestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xToPixel(e.getX()) - pixelX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null || nearest == mHighlightEntry) {
            mHighlight = null;
            mHighlightEntry = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlightEntry = nearest;
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(nearest, mHighlight);
            }
        }
        invalidate();
    }
}
