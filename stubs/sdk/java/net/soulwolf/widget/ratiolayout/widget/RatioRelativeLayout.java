// Stand-in for soulwolf RatioLayout (net.soulwolf.widget.ratiolayout): a RelativeLayout that keeps
// a width:height ratio set with setRatio; a ratio of 0 on either side measures it as a plain
// RelativeLayout.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;

public class RatioRelativeLayout extends RelativeLayout {

    private RatioDatumMode mDatumMode = RatioDatumMode.DATUM_AUTO;
    private float mWidthRatio;
    private float mHeightRatio;

    /**
     * Ratio attributes given in XML are ignored here, unlike the library, which reads them; only
     * setRatio sets a ratio.
     */
    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(RatioDatumMode mode, float widthRatio, float heightRatio) {
        mDatumMode = mode;
        mWidthRatio = widthRatio;
        mHeightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDatumMode == RatioDatumMode.DATUM_AUTO && mWidthRatio > 0 && mHeightRatio > 0) {
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = Math.round(width * mHeightRatio / mWidthRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int width = Math.round(height * mWidthRatio / mHeightRatio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
