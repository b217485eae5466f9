/** Stand-in for MPAndroidChart (PhilJay MPAndroidChart v3, not served here): the slices of a pie chart. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
        // A pie entry's x is its index.
        for (int i = 0; i < mEntries.size(); i++) {
            mEntries.get(i).setX(i);
        }
    }

    /** Gap between slices in dp (the library caps it at 20). */
    public void setSliceSpace(float spaceDp) {
        // Stored in dp here; the library converts it to pixels, so its getter gives pixels.
        this.sliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }
}
