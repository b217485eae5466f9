/*
 * Groups SampleChildBean rows under a time value with transaction and profit-sharing totals,
 * implementing the expandable adapter's BaseGroupBean so the adapter can ask for child count,
 * child by index and expandability. The totals are stored, not summed from the children, so they
 * must be set together with the list.
 */
package com.zentalix.tgm.agent.model;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class SampleGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<SampleChildBean> {

    private String time;
    private double transaction;
    private double profitSharing;
    private boolean isSelect;
    private List<SampleChildBean> mList;

    /**
     * Leaves mList null, while getChildCount, getChildAt and isExpandable all dereference it, so
     * setmList must run before the adapter queries this group.
     */
    public SampleGroupBean() {
    }

    public SampleGroupBean(List<SampleChildBean> mList) {
        this.mList = mList;
    }

    @Override
    public SampleChildBean getChildAt(int index) {
        // An index past the end returns null instead of throwing, e.g. index 3 on a 3-item list; a
        // negative index still reaches get and throws.
        if (mList.size() <= index) {
            return null;
        }
        return mList.get(index);
    }

    @Override
    public int getChildCount() {
        return mList.size();
    }

    @Override
    public boolean isExpandable() {
        // An empty list reports false; a list with two children reports true.
        return getChildCount() > 0;
    }

    public double getProfitSharing() {
        return profitSharing;
    }

    public void setProfitSharing(double profitSharing) {
        this.profitSharing = profitSharing;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getTransaction() {
        return transaction;
    }

    public void setTransaction(double transaction) {
        this.transaction = transaction;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<SampleChildBean> getmList() {
        return mList;
    }

    public void setmList(List<SampleChildBean> mList) {
        this.mList = mList;
    }

}
