/*
 * Copies the root's no_data_lin and mRecyclerView views into the fragment's bound fields, failing
 * when either is missing or of another type. unbind clears both fields, and calling it a second
 * time throws.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zentalix.tgm.agent.R;

public class DirectMerchantFragment_ViewBinding implements Unbinder {
    public DirectMerchantFragment target;

    public DirectMerchantFragment_ViewBinding(DirectMerchantFragment target, View source) {
        this.target = target;

        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        DirectMerchantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeated unbind is caught by the check
        // above.
        this.target = null;

        target.noDataLin = null;
        target.mRecyclerView = null;
    }
}
