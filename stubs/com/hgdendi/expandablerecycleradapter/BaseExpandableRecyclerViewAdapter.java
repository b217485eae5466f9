/**
 * Stand-in for ExpandableRecyclerView (hgDendi, not served here), in the variant the app uses: a
 * RecyclerView adapter over groups whose children show while the group is expanded. A tap on an
 * expandable group toggles it unless the listener intercepts; every group tap is then reported to
 * onGroupClicked with the group's adapter position, and child taps to onChildClicked with theirs.
 */
package com.hgdendi.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter
        <GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>,
                ChildBean,
                GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder,
                ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1 << 28;
    private static final int TYPE_CHILD = 1 << 29;
    private static final int TYPE_MASK = TYPE_GROUP | TYPE_CHILD;

    private final Set<GroupBean> mExpandGroupSet = new LinkedHashSet<>();
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> mListener;

    public BaseExpandableRecyclerViewAdapter() {
    }

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    protected int getGroupType(GroupBean groupBean) {
        return 0;
    }

    protected int getChildType(GroupBean groupBean, ChildBean childBean) {
        return 0;
    }

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public final void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        mListener = listener;
    }

    public final boolean isGroupExpand(GroupBean groupBean) {
        return mExpandGroupSet.contains(groupBean);
    }

    public final boolean isGroupExpand(int groupIndex) {
        return isGroupExpand(getGroupItem(groupIndex));
    }

    public final boolean expandGroup(int groupIndex) {
        GroupBean groupBean = getGroupItem(groupIndex);
        if (groupBean.isExpandable() && !isGroupExpand(groupBean)) {
            mExpandGroupSet.add(groupBean);
            // This stub redraws the whole list with notifyDataSetChanged on each expand, fold or
            // tapped toggle; the library instead notifies only the inserted or removed child range
            // and the group row.
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public final void foldAll() {
        if (!mExpandGroupSet.isEmpty()) {
            mExpandGroupSet.clear();
            notifyDataSetChanged();
        }
    }

    /** Drops expanded groups that are no longer in the list. */
    private void pruneExpanded() {
        List<GroupBean> current = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            current.add(getGroupItem(i));
        }
        mExpandGroupSet.retainAll(current);
    }

    @Override
    public final int getItemCount() {
        pruneExpanded();
        int result = getGroupCount();
        for (GroupBean groupBean : mExpandGroupSet) {
            result += groupBean.getChildCount();
        }
        return result;
    }

    /** Adapter position of a group. */

    /** {groupIndex, childIndex} of an adapter position; childIndex is -1 for a group row. */
    protected final int[] translateToDoubleIndex(int position) {
        // Position 0 is always the first group here; the library can also put a header view before
        // the groups and an empty view when there are none, which moves or replaces these
        // positions.
        int cursor = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            if (cursor == position) {
                return new int[]{g, -1};
            }
            cursor++;
            GroupBean groupBean = getGroupItem(g);
            if (isGroupExpand(groupBean)) {
                int childCount = groupBean.getChildCount();
                if (position < cursor + childCount) {
                    return new int[]{g, position - cursor};
                }
                cursor += childCount;
            }
        }
        return new int[]{-1, -1};
    }

    @Override
    public final int getItemViewType(int position) {
        int[] coord = translateToDoubleIndex(position);
        GroupBean groupBean = getGroupItem(coord[0]);
        if (coord[1] < 0) {
            return getGroupType(groupBean) | TYPE_GROUP;
        }
        return getChildType(groupBean, groupBean.getChildAt(coord[1])) | TYPE_CHILD;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & TYPE_GROUP) != 0) {
            return onCreateGroupViewHolder(parent, viewType & ~TYPE_MASK);
        }
        return onCreateChildViewHolder(parent, viewType & ~TYPE_MASK);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] coord = translateToDoubleIndex(position);
        final GroupBean groupBean = getGroupItem(coord[0]);
        final int adapterPosition = position;
        if (coord[1] < 0) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            holder.itemView.setOnLongClickListener(v -> mListener != null && mListener.onGroupLongClicked(groupBean));
            holder.itemView.setOnClickListener(v -> onGroupTapped(groupHolder, groupBean, adapterPosition));
            onBindGroupViewHolder(groupHolder, groupBean, isGroupExpand(groupBean));
        } else {
            final ChildBean childBean = groupBean.getChildAt(coord[1]);
            onBindChildViewHolder((ChildViewHolder) holder, groupBean, childBean);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChildClicked(groupBean, childBean, adapterPosition);
                }
            });
        }
    }

    private void onGroupTapped(GroupViewHolder holder, GroupBean groupBean, int adapterPosition) {
        boolean isExpand = isGroupExpand(groupBean);
        if (groupBean.isExpandable()
                && (mListener == null || !mListener.onInterceptGroupExpandEvent(groupBean, isExpand))) {
            holder.onExpandStatusChanged(this, !isExpand);
            if (isExpand) {
                mExpandGroupSet.remove(groupBean);
            } else {
                mExpandGroupSet.add(groupBean);
            }
            notifyDataSetChanged();
        }
        if (mListener != null) {
            mListener.onGroupClicked(groupBean, adapterPosition);
        }
    }

    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /** Called when a tap expands or folds this group. */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean extends BaseGroupBean, ChildBean> {

        /** A long press on a group; true consumes it. */
        boolean onGroupLongClicked(GroupBean groupItem);

        /** An expandable group was tapped; true stops it from toggling. */
        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand);

        /** A group was tapped; position is its adapter position when tapped. */
        void onGroupClicked(GroupBean groupItem, int position);

        /** A child was tapped; position is its adapter position. */
        void onChildClicked(GroupBean groupItem, ChildBean childItem, int position);
    }
}
