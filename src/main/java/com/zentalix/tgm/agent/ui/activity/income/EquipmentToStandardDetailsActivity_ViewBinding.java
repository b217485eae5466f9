/*
 * Binds and releases the detail activity's view fields. The constructor looks up each view by id
 * under the given root view and assigns it, cast to the expected type, to the matching public
 * field of the activity; unbind later nulls the same fields and drops its own reference so the
 * binding cannot be used again. Construct it once per view hierarchy, then call unbind exactly
 * once when the views are no longer needed.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class EquipmentToStandardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public EquipmentToStandardDetailsActivity target;

    public EquipmentToStandardDetailsActivity_ViewBinding(EquipmentToStandardDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view has the wrong type,
        // and the quoted field name goes into that error message, so a layout lacking any of these
        // ids stops binding rather than leaving a null field.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.cashbackAmount = Utils.findRequiredViewAsType(source, R.id.cashback_amount, "field 'cashbackAmount'", TextView.class);
        target.accountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'accountStatus'", TextView.class);
        target.standardSerialNumber = Utils.findRequiredViewAsType(source, R.id.standard_serial_number, "field 'standardSerialNumber'", TextView.class);
        target.cashbackCost = Utils.findRequiredViewAsType(source, R.id.cashback_cost, "field 'cashbackCost'", TextView.class);
        target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlement_method, "field 'settlementMethod'", TextView.class);
        target.recordedTime = Utils.findRequiredViewAsType(source, R.id.recorded_time, "field 'recordedTime'", TextView.class);
        target.receiptCode = Utils.findRequiredViewAsType(source, R.id.receipt_code, "field 'receiptCode'", TextView.class);
        target.equipmentType = Utils.findRequiredViewAsType(source, R.id.equipment_type, "field 'equipmentType'", TextView.class);
        target.deviceModel = Utils.findRequiredViewAsType(source, R.id.device_model, "field 'deviceModel'", TextView.class);
        target.deviceSN = Utils.findRequiredViewAsType(source, R.id.device_SN, "field 'deviceSN'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.merchantID = Utils.findRequiredViewAsType(source, R.id.merchantID, "field 'merchantID'", TextView.class);
        target.timeToReachTheTarget = Utils.findRequiredViewAsType(source, R.id.time_to_reach_the_target, "field 'timeToReachTheTarget'", TextView.class);
        target.eventPolicy = Utils.findRequiredViewAsType(source, R.id.event_policy, "field 'eventPolicy'", TextView.class);
        target.assessmentCycle = Utils.findRequiredViewAsType(source, R.id.assessment_cycle, "field 'assessmentCycle'", TextView.class);
        target.assessmentDate = Utils.findRequiredViewAsType(source, R.id.assessment_date, "field 'assessmentDate'", TextView.class);
        target.assessmentAmount = Utils.findRequiredViewAsType(source, R.id.assessment_amount, "field 'assessmentAmount'", TextView.class);
        target.theNumberOfValidChecks = Utils.findRequiredViewAsType(source, R.id.the_number_of_valid_checks, "field 'theNumberOfValidChecks'", TextView.class);
    }

    @Override
    public void unbind() {
        EquipmentToStandardDetailsActivity target = this.target;
        // A second call throws IllegalStateException because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before clearing, and the local copy is used to
        // null the activity's fields below.
        this.target = null;

        target.titlebarView = null;
        target.cashbackAmount = null;
        target.accountStatus = null;
        target.standardSerialNumber = null;
        target.cashbackCost = null;
        target.settlementMethod = null;
        target.recordedTime = null;
        target.receiptCode = null;
        target.equipmentType = null;
        target.deviceModel = null;
        target.deviceSN = null;
        target.storeName = null;
        target.merchantID = null;
        target.timeToReachTheTarget = null;
        target.eventPolicy = null;
        target.assessmentCycle = null;
        target.assessmentDate = null;
        target.assessmentAmount = null;
        target.theNumberOfValidChecks = null;
    }
}
