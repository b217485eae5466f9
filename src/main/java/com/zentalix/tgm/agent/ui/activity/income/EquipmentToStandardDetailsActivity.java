/*
 * Shows a read-only detail screen for one equipment-reached-standard cashback record passed in
 * through the launching Intent. When the base class calls initStatusBar, this activity makes the
 * status bar transparent with dark content, fills every bound TextView from the record through
 * populateViews, and wires the title bar's left button to close the screen. The bound view fields
 * must already be assigned by the time initStatusBar runs, because populateViews writes to them
 * directly. No presenter is used; all shown data comes from the Intent.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GEquipmenttoStandardModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.base.BasePresenter;
import app.util.AmountFormat;
import app.util.StatusBarUtil;

public class EquipmentToStandardDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.cashback_amount)
    public TextView cashbackAmount;
    @BindView(R.id.account_status)
    public TextView accountStatus;
    @BindView(R.id.standard_serial_number)
    public TextView standardSerialNumber;
    @BindView(R.id.cashback_cost)
    public TextView cashbackCost;
    @BindView(R.id.settlement_method)
    public TextView settlementMethod;
    @BindView(R.id.recorded_time)
    public TextView recordedTime;
    @BindView(R.id.receipt_code)
    public TextView receiptCode;
    @BindView(R.id.equipment_type)
    public TextView equipmentType;
    @BindView(R.id.device_model)
    public TextView deviceModel;
    @BindView(R.id.device_SN)
    public TextView deviceSN;
    @BindView(R.id.store_name)
    public TextView storeName;
    @BindView(R.id.merchantID)
    public TextView merchantID;
    @BindView(R.id.time_to_reach_the_target)
    public TextView timeToReachTheTarget;
    @BindView(R.id.event_policy)
    public TextView eventPolicy;
    @BindView(R.id.assessment_cycle)
    public TextView assessmentCycle;
    @BindView(R.id.assessment_date)
    public TextView assessmentDate;
    @BindView(R.id.assessment_amount)
    public TextView assessmentAmount;
    @BindView(R.id.the_number_of_valid_checks)
    public TextView theNumberOfValidChecks;

    /**
     * Record being displayed; assigned in populateViews from the "data" Intent extra and not
     * refreshed anywhere else in this class.
     */
    public GEquipmenttoStandardModel.RowsDTO rowData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_to_standard_details;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // Population happens here, after the status bar is styled, and relies on the view fields
        // already being bound.
        populateViews();
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Copies each field of the record into its TextView. The caller must put a
     * GEquipmenttoStandardModel.RowsDTO under the "data" extra; when there is no Intent at all,
     * every view keeps its layout default.
     */
    public final void populateViews() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        rowData = (GEquipmenttoStandardModel.RowsDTO) intent.getSerializableExtra("data");
        // Money values go through AmountFormat.formatMoney and then get the currency-unit suffix
        // appended.
        cashbackAmount.setText(AmountFormat.formatMoney(rowData.getCashBackAmount()) + "元");
        // Entry state 0 shows the pending-entry label; any other value, not only 1, shows the
        // entered label.
        accountStatus.setText(rowData.getEntryState() == 0 ? "待入账" : "已入账");
        standardSerialNumber.setText(rowData.getOrderNo());
        cashbackCost.setText(AmountFormat.formatMoney(rowData.getCashBackCost()) + "元");
        // Settle method 0 is shown as daily settlement and every other value as monthly.
        settlementMethod.setText(rowData.getEntrySettleMethod() == 0 ? "日结" : "月结");
        // Empty or null timestamps show "-" instead of being passed to the date formatter.
        recordedTime.setText(TextUtils.isEmpty(rowData.getEntryTime()) ? "-" : DateUtils2.formatDateTimeDashed(rowData.getEntryTime()));
        receiptCode.setText(TextUtils.isEmpty(rowData.getQrSn()) ? "-" : rowData.getQrSn());
        equipmentType.setText(rowData.getDeviceTypeName());
        deviceModel.setText(rowData.getDeviceModelName());
        deviceSN.setText(rowData.getDeviceSn());
        storeName.setText(rowData.getShopName());
        merchantID.setText(rowData.getMerchantId());
        timeToReachTheTarget.setText(TextUtils.isEmpty(rowData.getReachStandardTime()) ? "-" : DateUtils2.formatDateTimeDashed(rowData.getReachStandardTime()));
        eventPolicy.setText(rowData.getActivityPolicyName());
        assessmentCycle.setText(rowData.getAssessCycle());
        // Only the start time decides the placeholder; when it is present, start and end are both
        // formatted as dotted dates and joined as "start - end".
        assessmentDate.setText(TextUtils.isEmpty(rowData.getActivityStartTime()) ? "-" : DateUtils2.formatDateDots(rowData.getActivityStartTime()) + " - " + DateUtils2.formatDateDots(rowData.getActivityEndTime()));
        assessmentAmount.setText(AmountFormat.formatMoney(rowData.getAssessAmount()) + "元");
        // The effective count is concatenated with a count-unit suffix, so a value of 12 displays
        // as "12笔".
        theNumberOfValidChecks.setText(rowData.getAssessEffectiveNum() + "笔");
    }

    /**
     * Returning null means this screen runs without a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
