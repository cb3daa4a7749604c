// Stand-in for MPAndroidChart's XAxisRenderer (MPAndroidChart v3.1.0, served only from JitPack):
// draws the x axis labels below the content area, one per granularity step.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setColor(Color.BLACK);
        mAxisLabelPaint.setTextSize(30f);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /** Draws a label for each step from xMin to xMax. */
    public void renderAxisLabels(Canvas c, float xMin, float xMax) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float step = mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        MPPointF anchor = MPPointF.getInstance(0.5f, 0f);
        float y = mViewPortHandler.contentBottom();
        for (float value = (float) Math.ceil(xMin); value <= xMax; value += step) {
            float[] pts = {value, 0f};
            mTrans.pointValuesToPixel(pts);
            drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(value, mXAxis), pts[0], y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
