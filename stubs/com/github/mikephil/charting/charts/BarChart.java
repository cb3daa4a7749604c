// Stand-in for MPAndroidChart's BarChart (MPAndroidChart v3.1.0, served only from JitPack): a plain
// View that draws its bars as rectangles over the left axis range, with the x labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        getBarData().groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfBar = mData.getBarWidth() / 2f;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - halfBar);
                xMax = Math.max(xMax, e.getX() + halfBar);
            }
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f;
        float yMax = Math.max(mData.getYMax(), yMin + 1f);
        float labelSpace = mXAxisRenderer.getPaintAxisLabels().getTextSize() * 2.5f;
        mViewPortHandler.restrainViewPort(0f, 0f, 0f, labelSpace + getExtraBottomOffset());
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);

        for (BarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float[] pts = {e.getX() - halfBar, e.getY(), e.getX() + halfBar, yMin};
                mLeftAxisTransformer.pointValuesToPixel(pts);
                canvas.drawRect(pts[0], pts[1], pts[2], pts[3], mBarPaint);
            }
        }
        mXAxisRenderer.renderAxisLabels(canvas, xMin, xMax);
    }
}
