// Stand-in for MPAndroidChart's PieData (MPAndroidChart v3.1.0, served only from JitPack): the one
// data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : getDataSet().getEntries()) {
            sum += e.getY();
        }
        return sum;
    }
}
