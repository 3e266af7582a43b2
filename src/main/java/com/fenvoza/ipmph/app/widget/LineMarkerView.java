/*
 * Shows a chart marker popup with a ranking percentage and a statistics time for the highlighted
 * entry, laid out from layout_mark_view.
 */
package com.fenvoza.ipmph.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivityReportRankingBean;

public class LineMarkerView extends MarkerView {
    TextView finishPercent;
    TextView dateTime;

    public LineMarkerView(Context context) {
        super(context, R.layout.layout_mark_view);
        finishPercent = (TextView) findViewById(R.id.finishPercent);
        dateTime = (TextView) findViewById(R.id.staticsTime);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the popup horizontally over the point and places its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Each entry's data must be an ActivityReportRankingBean; any other data fails this cast.
        ActivityReportRankingBean item = (ActivityReportRankingBean) e.getData();
        finishPercent.setText("击败率：" + item.getRankingPercent() + "%");
        dateTime.setText(item.getStatisticTime() + "");

        // The base class is called after the texts change, so the marker is measured again to fit
        // the new content.
        super.refreshContent(e, highlight);
    }
}
