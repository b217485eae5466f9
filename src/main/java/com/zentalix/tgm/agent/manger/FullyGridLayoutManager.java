/*
 * Makes a grid RecyclerView report a size that covers every row or column, instead of the default
 * measuring. onMeasure walks the adapter items and asks measureItem to fill the shared sDimensions
 * buffer for each one. It adds one item extent per row (vertical) or per column (horizontal) at
 * each index divisible by the span count, and takes the cross-axis size from index 0. A dimension
 * whose spec is EXACTLY then replaces the computed value, while AT_MOST and UNSPECIFIED keep it.
 */
package com.zentalix.tgm.agent.manger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer shared by measureItem and onMeasure, with width at index 0 and height at
     * index 1, both including margins. If a measurement throws, the previous values stay and the
     * next row adds them again. Before any successful measurement both are 0.
     */
    public int[] sDimensions = new int[2];
    public final RecyclerView.State mState = new RecyclerView.State();



    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount,orientation,reverseLayout);
    }

    /**
     * Writes the measured size of a child view into dimensions. Nothing is written when position
     * is not below the adapter's item count or when measuring throws.
     */
    public final void measureItem(RecyclerView.Recycler recycler, int position,
                             int widthSpec, int heightSpec, int[] dimensions) {
        // Positions at or past the item count leave dimensions untouched.
        if (position < getItemCount()) {
            try {
                // 只测量第一个子 View 的大小，异常时直接忽略
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    // The cast assumes the view carries RecyclerView.LayoutParams; a
                    // ClassCastException here falls into the catch below.
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // This layout manager's padding is taken out of the parent spec, and the
                    // child's own layout width, such as MATCH_PARENT or a fixed pixel size,
                    // decides the resulting mode.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);

                    // Margins are added so that the summed row sizes include the gaps around each
                    // item.
                    dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the view back to the recycler so the real layout pass can reuse it.
                    recycler.recycleView(view);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Example: vertical, span 3, 7 items, first-item height 100 with margins. Indices 0, 3 and
        // 6 each add 100, giving a height of 300, and the width is the first item's width. Each
        // call measures position 0, so every row uses that same size.
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), sDimensions);

            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + sDimensions[0];
                }
                if (i == 0) {
                    height = sDimensions[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + sDimensions[1];
                }
                if (i == 0) {
                    width = sDimensions[0];
                }
            }
        }
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }
        setMeasuredDimension(width, height);
    }
}
