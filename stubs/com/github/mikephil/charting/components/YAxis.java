// Stand-in for MPAndroidChart's YAxis (MPAndroidChart v3.1.0, served only from JitPack).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
