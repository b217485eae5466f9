/**
 * Stand-in for LRecyclerView (jdsjlzx, not served here): wraps the list's adapter, adding the
 * refresh header, the header views and the load-more footer of an LRecyclerView around its rows.
 */
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER_VIEW = 10001;
    private static final int HEADER_INIT_INDEX = 10002;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mRefreshHeader;
    private View mLoadMoreFooter;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Every inner change rebinds the whole list here, whatever its range; the library forwards
        // ranged notifications shifted past its header rows, which keeps the item animations.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    void setRefreshHeader(View refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    void setLoadMoreFooter(View loadMoreFooter) {
        mLoadMoreFooter = loadMoreFooter;
    }

    public void addHeaderView(View view) {
        if (view == null) {
            throw new RuntimeException("header is null");
        }
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    private int refreshHeaderCount() {
        return mRefreshHeader == null ? 0 : 1;
    }

    private int footerCount() {
        return mLoadMoreFooter == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return refreshHeaderCount() + mHeaderViews.size() + mInnerAdapter.getItemCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - refreshHeaderCount();
        if (p < 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (p < mHeaderViews.size()) {
            return HEADER_INIT_INDEX + p;
        }
        p -= mHeaderViews.size();
        if (p < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(p);
        }
        return TYPE_FOOTER_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View special = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            special = mRefreshHeader;
        } else if (viewType == TYPE_FOOTER_VIEW) {
            special = mLoadMoreFooter;
        } else if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
            special = mHeaderViews.get(viewType - HEADER_INIT_INDEX);
        }
        if (special != null) {
            if (special.getParent() instanceof ViewGroup) {
                ((ViewGroup) special.getParent()).removeView(special);
            }
            return new RecyclerView.ViewHolder(special) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int p = position - refreshHeaderCount() - mHeaderViews.size();
        if (p >= 0 && p < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, p);
        }
    }
}
