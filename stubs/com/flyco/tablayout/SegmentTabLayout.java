/**
 * Stand-in for FlycoTabLayout (not served here): a segmented control. Each segment is a TextView;
 * tapping one selects it and calls the OnTabSelectListener (onTabReselect when it already was).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SegmentTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mIndicatorColor = 0xFF222831;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes go only to FrameLayout here, so colours come from the setters alone; the
     * library's SegmentTabLayout reads its tl_ attributes, such as the indicator colour, from the
     * layout.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        mTabsContainer.removeAllViews();
        mTabs.clear();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(v -> {
                int position = mTabs.indexOf(v);
                if (position < 0) {
                    return;
                }
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabs.add(tab);
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? mIndicatorColor : Color.TRANSPARENT);
            tab.setTextColor(selected ? Color.WHITE : mIndicatorColor);
        }
    }
}
