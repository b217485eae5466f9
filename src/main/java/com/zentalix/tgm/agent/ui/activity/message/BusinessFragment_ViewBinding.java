/*
 * Fills the three view fields of a BusinessFragment from its layout when constructed and sets them
 * back to null in unbind; ButterKnife's findRequiredViewAsType throws if an id is missing or has
 * another view type.
 */
package com.zentalix.tgm.agent.ui.activity.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;

public class BusinessFragment_ViewBinding implements Unbinder {
    public BusinessFragment target;

    public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusinessFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
