/** Stand-in for MPAndroidChart (PhilJay MPAndroidChart v3, not served here): the data of a pie chart (one data set). */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        mDataSets.add(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }
}
