// Stand-in for MPAndroidChart's MPPointF (MPAndroidChart v3.1.0, served only from JitPack): a point,
// used as a label's anchor (0..1 of its width and height).
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
