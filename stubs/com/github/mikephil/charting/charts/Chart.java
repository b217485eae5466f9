/** Stand-in for MPAndroidChart (PhilJay MPAndroidChart v3, not served here): base of the charts: keeps its data, its description and legend, and the selected value. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mHighLightPerTapEnabled = true;
    protected Highlight mLastHighlighted;
    protected OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A chart has no child views.
    }

    public void setData(T data) {
        mData = data;
        mLastHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * The description and legend are only kept: this stub's charts never draw them, while the
     * library renders both around the data.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Selects the value at x (for a pie, the slice index) of the data set and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
    }

    /**
     * Selects h (null clears the selection); the listener hears onValueSelected with the entry, or
     * onNothingSelected when there is no such entry.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        Highlight high = null;
        if (h != null && mData != null) {
            e = mData.getEntryForHighlight(h);
            if (e != null) {
                high = new Highlight(h.getX(), e.getY(), h.getDataSetIndex());
            }
        }
        mLastHighlighted = high;
        if (callListener && mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public Highlight getHighlighted() {
        return mLastHighlighted;
    }
}
