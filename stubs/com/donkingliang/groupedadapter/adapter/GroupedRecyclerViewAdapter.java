/**
 * Stand-in for GroupedRecyclerViewAdapter (donkingliang, not served here): a RecyclerView adapter
 * over groups, each shown as an optional header, its children and an optional footer, every row
 * inflated from the layout the subclass gives and bound through a BaseViewHolder.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0x7f0b0001;
    public static final int TYPE_FOOTER = 0x7f0b0002;
    public static final int TYPE_CHILD = 0x7f0b0003;

    protected Context mContext;
    /**
     * The library sets this field through setOnFooterClickListener; this stub has no such setter,
     * so the field stays null and footer rows never get a click handler.
     */
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnFooterClickListener mOnFooterClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** The row kind (header, footer, child) of each view type handed out. */
    private final SparseIntArray mKindOfViewType = new SparseIntArray();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /** Rows of one group. */
    public int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += countGroupItem(g);
        }
        return count;
    }

    /** {kind, groupPosition, childPosition} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int offset = position - start;
            int size = countGroupItem(g);
            if (offset < size) {
                boolean header = hasHeader(g);
                if (header && offset == 0) {
                    return new int[]{TYPE_HEADER, g, -1};
                }
                int child = offset - (header ? 1 : 0);
                if (child < getChildrenCount(g)) {
                    return new int[]{TYPE_CHILD, g, child};
                }
                return new int[]{TYPE_FOOTER, g, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("can't determine the item type of the position. position = "
                + position + ", item count = " + getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int[] where = locate(position);
        int viewType;
        if (where[0] == TYPE_HEADER) {
            viewType = getHeaderViewType(where[1]);
        } else if (where[0] == TYPE_FOOTER) {
            viewType = getFooterViewType(where[1]);
        } else {
            viewType = getChildViewType(where[1], where[2]);
        }
        mKindOfViewType.put(viewType, where[0]);
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The library picks the layout from the position last passed to getItemViewType; this stub
        // looks up the kind recorded for the view type, or uses the type itself when none was
        // recorded, so a view type shared by two kinds gets the kind recorded last.
        int kind = mKindOfViewType.get(viewType, viewType);
        int layoutId;
        if (kind == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (kind == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] where = locate(position);
        final int groupPosition = where[1];
        final BaseViewHolder baseHolder = (BaseViewHolder) holder;
        if (where[0] == TYPE_HEADER) {
            if (mOnHeaderClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (mOnHeaderClickListener != null) {
                        mOnHeaderClickListener.onHeaderClick(this, baseHolder, groupPosition);
                    }
                });
            }
            onBindHeaderViewHolder(baseHolder, groupPosition);
        } else if (where[0] == TYPE_FOOTER) {
            if (mOnFooterClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(this, baseHolder, groupPosition);
                    }
                });
            }
            onBindFooterViewHolder(baseHolder, groupPosition);
        } else {
            final int childPosition = where[2];
            if (mOnChildClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(this, baseHolder, groupPosition, childPosition);
                    }
                });
            }
            onBindChildViewHolder(baseHolder, groupPosition, childPosition);
        }
    }

    /** Refreshes the whole list after the groups changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
