/*
 * Binds the two views of SalesManDeviceInformationFragment by id from the inflated layout and
 * clears them on unbind(). Both lookups throw if an id is missing or the view has another type. A
 * second unbind() throws IllegalStateException because target is nulled first.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class SalesManDeviceInformationFragment_ViewBinding implements Unbinder {
    public SalesManDeviceInformationFragment target;


    public SalesManDeviceInformationFragment_ViewBinding(SalesManDeviceInformationFragment target, View source) {
        this.target = target;


        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);


    }

    @Override
    public void unbind() {
        SalesManDeviceInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // No listeners were attached, so unbinding only nulls the two fragment fields.
        target.noDataLin = null;
        target.mRecyclerView = null;


    }
}
