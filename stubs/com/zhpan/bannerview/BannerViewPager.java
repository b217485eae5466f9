/**
 * Stand-in for BannerViewPager (zhpan, not served here): shows one page at a time, built and bound
 * by the BaseBannerAdapter, with a row of indicator dots under it. refreshData rebuilds the pages;
 * setCurrentItem (or tapping a dot) switches the page. There is no automatic looping.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private final FrameLayout mPageContainer;
    private final LinearLayout mIndicatorLayout;
    private final List<View> mPages = new ArrayList<>();
    private BaseBannerAdapter<T> mBannerPagerAdapter;
    private Lifecycle mLifecycle;
    private int mCurrentPosition;
    private int mScrollDuration;
    private int mIndicatorGravity;
    private int mIndicatorStyle;
    private int mIndicatorSlideMode;
    private int mIndicatorGap;
    private int mIndicatorHeight;
    private int mIndicatorNormalColor = 0x88FFFFFF;
    private int mIndicatorCheckedColor = 0xFFFFFFFF;
    private int mIndicatorNormalWidth;
    private int mIndicatorCheckedWidth;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorGap = (int) (8 * density);
        mIndicatorHeight = (int) (8 * density);
        mIndicatorNormalWidth = mIndicatorCheckedWidth = (int) (8 * density);
        mPageContainer = new FrameLayout(context);
        addView(mPageContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = (int) (10 * density);
        addView(mIndicatorLayout, lp);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerPagerAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mBannerPagerAdapter;
    }

    /** Shows the adapter's current data. */
    public void create() {
        create(mBannerPagerAdapter == null ? null : new ArrayList<>(mBannerPagerAdapter.getData()));
    }

    public void create(List<T> data) {
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        refreshData(data);
    }

    /** Replaces the data and rebuilds every page. */
    public void refreshData(List<T> list) {
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mBannerPagerAdapter.setData(list);
        mPageContainer.removeAllViews();
        mPages.clear();
        int size = mBannerPagerAdapter.getItemCount();
        for (int position = 0; position < size; position++) {
            int viewType = mBannerPagerAdapter.getItemViewType(position);
            BaseViewHolder<T> holder = mBannerPagerAdapter.onCreateViewHolder(mPageContainer, viewType);
            mBannerPagerAdapter.onBindViewHolder(holder, position);
            mPages.add(holder.itemView);
            mPageContainer.addView(holder.itemView);
        }
        if (mCurrentPosition >= size) {
            mCurrentPosition = 0;
        }
        showPage();
    }

    public List<T> getData() {
        return mBannerPagerAdapter == null ? new ArrayList<>() : mBannerPagerAdapter.getData();
    }

    public int getCurrentItem() {
        return mCurrentPosition;
    }

    public void setCurrentItem(int item) {
        if (item < 0 || item >= mPages.size()) {
            return;
        }
        mCurrentPosition = item;
        showPage();
    }

    private void showPage() {
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == mCurrentPosition ? VISIBLE : GONE);
        }
        buildIndicator();
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        int gravity = mIndicatorGravity == 1 ? Gravity.START : mIndicatorGravity == 2 ? Gravity.END : Gravity.CENTER;
        mIndicatorLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
        if (mPages.size() <= 1) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            boolean checked = i == mCurrentPosition;
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(checked ? mIndicatorCheckedColor : mIndicatorNormalColor);
            shape.setCornerRadius(mIndicatorHeight / 2f);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    checked ? mIndicatorCheckedWidth : mIndicatorNormalWidth, mIndicatorHeight);
            if (i > 0) {
                lp.leftMargin = mIndicatorGap;
            }
            final int target = i;
            dot.setOnClickListener(v -> setCurrentItem(target));
            mIndicatorLayout.addView(dot, lp);
        }
    }

    public BannerViewPager<T> setIndicatorSliderGap(int indicatorGap) {
        mIndicatorGap = indicatorGap;
        buildIndicator();
        return this;
    }

    /**
     * Stored only in this stub, since pages switch at once; the library uses it as the length of
     * the page-change scroll.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /**
     * Stored only in this stub; the library watches the lifecycle to pause and resume its looping.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycleRegistry) {
        mLifecycle = lifecycleRegistry;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        buildIndicator();
        return this;
    }

    /**
     * Stored only in this stub, where the dots are always rounded bars; the library draws the
     * chosen indicator style.
     */
    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    /**
     * Stored only in this stub, which has no dot slide animation; the library animates the
     * indicator by this mode.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        buildIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
        buildIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorNormalWidth = normalWidth;
        mIndicatorCheckedWidth = checkedWidth;
        buildIndicator();
        return this;
    }
}
