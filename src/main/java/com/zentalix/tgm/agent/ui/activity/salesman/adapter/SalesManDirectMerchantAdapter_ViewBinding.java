/*
 * Connects the adapter's five TextView fields to views looked up by id under a source view, and
 * clears them again on unbind. Each lookup is required, so a missing view or one of another type
 * makes the constructor throw instead of leaving a field null.
 */
package com.zentalix.tgm.agent.ui.activity.salesman.adapter;

import android.view.View;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesManDirectMerchantAdapter_ViewBinding implements Unbinder {
    public SalesManDirectMerchantAdapter target;

    public SalesManDirectMerchantAdapter_ViewBinding(SalesManDirectMerchantAdapter target, View source) {
        this.target = target;

        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.accountStatus = Utils.findRequiredViewAsType(source, R.id.accountStatus, "field 'accountStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        SalesManDirectMerchantAdapter target = this.target;
        // unbind works once: target is nulled before the fields, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeName = null;
        target.name = null;
        target.amount = null;
        target.time = null;
        target.accountStatus = null;
    }
}
