/**
 * Stand-in for FlycoTabLayout (not served here): a row of tab titles bound to a ViewPager. Each tab
 * is a TextView; tapping one switches the pager, and paging moves the selection. The selected tab
 * gets the select colour and an indicator under it: a line, or with the layout's
 * {@code tl_indicator_style="BLOCK"} a filled block behind its title. The other tabs get the
 * unselect colour, the layout's {@code tl_textUnselectColor} if it sets one; titles take the layout's
 * {@code tl_textsize} if it sets one.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private String[] mTitles;
    private int mCurrentTab;
    private int mTextSelectColor = 0xFFFFFFFF;
    private int mTextUnselectColor = 0xAAFFFFFF;
    private int mIndicatorColor = 0xFFFFFFFF;
    private float mTextsizeSp = 14f;
    private boolean mTabSpaceEqual;
    private final boolean mBlockIndicator;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only three attributes are read here; the library's SlidingTabLayout also takes its other
        // tl_ attributes from the layout, such as indicator colour, height and equal tab spacing.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.zentalix.tgm.agent.R.styleable.SlidingTabLayout);
        // Any style value but 2 draws the bottom line in this stub, where the library draws a
        // triangle for its TRIANGLE style.
        mBlockIndicator = a.getInt(com.zentalix.tgm.agent.R.styleable.SlidingTabLayout_tl_indicator_style, 0) == 2;
        mTextUnselectColor = a.getColor(com.zentalix.tgm.agent.R.styleable.SlidingTabLayout_tl_textUnselectColor, mTextUnselectColor);
        if (a.hasValue(com.zentalix.tgm.agent.R.styleable.SlidingTabLayout_tl_textsize)) {
            mTextsizeSp = a.getDimension(com.zentalix.tgm.agent.R.styleable.SlidingTabLayout_tl_textsize, 0) / getResources().getDisplayMetrics().scaledDensity;
        }
        a.recycle();
        setWillNotDraw(false);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Binds the pager; the titles come from its adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = vp;
        mTitles = null;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Builds a fragment pager adapter from the fragments and titles, sets it on the pager and binds it. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        mViewPager = vp;
        mViewPager.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        mTitles = titles;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabs.clear();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = mTitles != null ? mTitles.length : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mTitles != null ? mTitles[i] : adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        int pad = dp(10);
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(v -> {
            int index = mTabs.indexOf(v);
            if (index < 0) {
                return;
            }
            if (mViewPager.getCurrentItem() != index) {
                mViewPager.setCurrentItem(index);
            }
            setSelected(index);
        });
        mTabs.add(tab);
        mTabsContainer.addView(tab, tabLayoutParams());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return mTabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setSelected(int index) {
        mCurrentTab = index;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextsizeSp);
            tab.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
            tab.setSelected(i == mCurrentTab);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < 0 || mCurrentTab >= mTabs.size()) {
            return;
        }
        View tab = mTabs.get(mCurrentTab);
        mIndicatorPaint.setColor(mIndicatorColor);
        if (mBlockIndicator) {
            int m = dp(6);
            canvas.drawRoundRect(tab.getLeft() + m, m, tab.getRight() - m, getHeight() - m, m, m, mIndicatorPaint);
            return;
        }
        int h = dp(2);
        canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), mIndicatorPaint);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab);
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public TextView getTitleView(int tab) {
        return mTabs.get(tab);
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextsize(float textsize) {
        mTextsizeSp = textsize;
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        for (TextView tab : mTabs) {
            tab.setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * Empty in this stub, so the indicator jumps only when a page is selected and the strip never
     * scrolls to the selected tab; the library slides the indicator with the page offset and
     * scrolls the strip to keep it in view.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The pager adapter built from a fragment list and its titles. */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
