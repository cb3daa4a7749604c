// Stand-in for MPAndroidChart's BarEntry (MPAndroidChart v3.1.0, served only from JitPack): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
