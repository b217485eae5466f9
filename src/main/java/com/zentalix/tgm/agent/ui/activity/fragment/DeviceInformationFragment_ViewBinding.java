/*
 * Binds the empty-state layout and the device list into a DeviceInformationFragment, casting each
 * to its field type, and clears both again in unbind. A missing id or wrong view class throws in
 * the constructor, and a second unbind throws because the first one nulls target.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeviceInformationFragment_ViewBinding implements Unbinder {
    public DeviceInformationFragment target;

    public DeviceInformationFragment_ViewBinding(DeviceInformationFragment target, View source) {
        this.target = target;
        target.noDataLin = (ConstraintLayout) Utils.findRequiredViewAsType(source, 2131362972, "field 'noDataLin'", ConstraintLayout.class);
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, 2131363146, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DeviceInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.noDataLin = null;
        target.mRecyclerView = null;
    }
}
