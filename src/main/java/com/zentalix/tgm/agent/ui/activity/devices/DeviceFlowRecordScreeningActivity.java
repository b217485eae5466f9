/*
 * Edits the filter set for the flow record list and hands it back. initData copies the incoming
 * filters from the launch intent into fields and shows them in the radio group and labels. Each
 * control then changes those fields: the radio group sets the transfer type, a date range dialog
 * sets the start and end, an options picker chooses the device type and model from lists the
 * presenter loads, and another page chooses the lower agent. A model can be chosen only after a
 * type, and changing the type clears the model. Commit returns all fields with result code 101,
 * and reset clears them.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zentalix.tgm.agent.model.DeviceTypesModel;
import com.zentalix.tgm.agent.model.DevicemodelModel;
import com.zentalix.tgm.agent.ui.activity.DirectlyLowerScreeningActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CalendarRangeDialog;
import app.util.JsonUtils;
import app.presenter.DefaultDataPresenter;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * 流动记录-筛选（页面）
 */
public class DeviceFlowRecordScreeningActivity extends BaseActivity<BaseView, DefaultDataPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.rl_CreateTime)
    public RelativeLayout rl_CreateTime;
    @BindView(R.id.rl_subordinate)
    public RelativeLayout rl_subordinate;
    @BindView(R.id.rl_Devicemodel)
    public RelativeLayout rl_Devicemodel;
    @BindView(R.id.rl_agent)
    public RelativeLayout rl_agent;
    @BindView(R.id.reset)
    public TextView reset;
    @BindView(R.id.commit)
    public TextView commit;

    @BindView(R.id.tv_CreateTime)
    public TextView tv_CreateTime;
    @BindView(R.id.tv_subordinate)
    public TextView tv_subordinate;
    @BindView(R.id.tv_Devicemodel)
    public TextView tv_Devicemodel;
    @BindView(R.id.tv_agent)
    public TextView tv_agent;

    @BindView(R.id.rg_1)
    public RadioGroup rg_1;

    @BindView(R.id.recall)
    public RadioButton recall;
    @BindView(R.id.Allocate)
    public RadioButton Allocate;
    @BindView(R.id.warehousing)
    public RadioButton warehousing;
    @BindView(R.id.stockStatusAll)
    public RadioButton stockStatusAll;

    /**
     * These fields mirror the list page's filters and use the same extra keys in both directions.
     * Null means no filter, but a date range cleared in the dialog is stored as empty strings.
     */
    public String deviceModelId = null; //设备型号id（筛选条件）
    public String deviceModelName = null; //设备型号名称（筛选条件）
    public String deviceTypeId = null; //设备类型id（筛选条件）
    public String deviceTypeName = null; //设备类型名称（筛选条件）
    public String transferType = null; //库存类型（筛选条件）
    public String startCreateTime = null; //更新开始日期（筛选条件）
    public String endCreateTime = null; //更新结束日期（筛选条件）
    public String lowAgentId = null; //当前下级代理需要筛选的下级代理id（筛选条件）
    public String lowAgentName = null; //当前下级代理需要筛选的下级代理名称（筛选条件）

    /**
     * Both lists get a "全部" entry with a null id at index 0 when loaded, so a picker position
     * equals the list index.
     */
    public List<DeviceTypesModel> deviceTypes = new ArrayList<>();//设备类型列表数据
    public List<DevicemodelModel> deviceModels = new ArrayList<>();//设备型号列表数据

    public CalendarRangeDialog dateDialog; //日期选择（dialog）
    /**
     * The date dialog and the picker are kept so an open one can be dismissed before a new one is
     * built.
     */
    public OptionsPickerView pickerView;

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);

        titlebarView.setTitle("流动记录筛选");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        //筛选-单选按钮（库存状态）
        rg_1.setOnCheckedChangeListener(new TransferTypeListener());
    }

    @Override
    public void initData() {

        deviceModelId = getIntent().getStringExtra("deviceModelId");
        deviceModelName = getIntent().getStringExtra("deviceModelName");
        deviceTypeId = getIntent().getStringExtra("deviceTypeId");
        deviceTypeName = getIntent().getStringExtra("deviceTypeName");
        transferType = getIntent().getStringExtra("transferType");
        startCreateTime = getIntent().getStringExtra("startCreateTime");
        endCreateTime = getIntent().getStringExtra("endCreateTime");
        lowAgentId = getIntent().getStringExtra("lowAgentId");
        lowAgentName = getIntent().getStringExtra("lowAgentName");

        // Maps the incoming code back to a radio button, the reverse of TransferTypeListener. A
        // non-empty code other than 1, 2 or 3 leaves no button checked by this block.
        if (TextUtils.isEmpty(transferType)) {
            stockStatusAll.setChecked(true);
        } else if (transferType.equals("1")) {
            warehousing.setChecked(true);
        } else if (transferType.equals("2")) {
            Allocate.setChecked(true);
        } else if (transferType.equals("3")) {
            recall.setChecked(true);
        }

        // The date label is shown only when a start date exists; a start A and an end B show as "A
        // - B".
        if (TextUtils.isEmpty(startCreateTime)) {
            tv_CreateTime.setText("");
        } else {
            tv_CreateTime.setText(startCreateTime + " - " + endCreateTime);
        }

        if (TextUtils.isEmpty(deviceTypeName)) {
            tv_subordinate.setText("");
        } else {
            tv_subordinate.setText(deviceTypeName);
        }

        if (TextUtils.isEmpty(deviceModelName)) {
            tv_Devicemodel.setText("");
        } else {
            tv_Devicemodel.setText(deviceModelName);
        }

        if (TextUtils.isEmpty(lowAgentName)) {
            tv_agent.setText("");
        } else {
            tv_agent.setText(lowAgentName);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558451;
    }

    @Override
    public DefaultDataPresenter createPresenter() {
        return new DefaultDataPresenter();
    }

    @Override
    public void onResult(int tag, String json) {

        // Tag 1 is the device type list. It replaces the old list, gets "全部" at position 0, and
        // the picker opens for types. Three types from the server give four rows, and picking row
        // 0 sets deviceTypeId to null.
        if (tag == 1) {//设备类型列表（筛选条件）
            deviceTypes.clear();
            deviceTypes = JsonUtils.parseArray(json, DeviceTypesModel.class);
            DeviceTypesModel deviceTypesModel = new DeviceTypesModel();
            deviceTypesModel.setId(null);
            deviceTypesModel.setName("全部");
            deviceTypes.add(0, deviceTypesModel);

            showOptionsPicker(1);
            return;
        }

        // Tag 2 is the model list for the chosen type, prepared the same way and shown in the
        // model picker.
        if (tag == 2) {//设备型号列表（筛选条件）
            deviceModels.clear();
            deviceModels = JsonUtils.parseArray(json, DevicemodelModel.class);
            DevicemodelModel deviceModelsModel = new DevicemodelModel();
            deviceModelsModel.setId(null);
            deviceModelsModel.setName("全部");
            deviceModels.add(0, deviceModelsModel);

            showOptionsPicker(2);
            return;
        }
    }

    //筛选条件-库存状态监听
    public class TransferTypeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Each button writes its code. stockStatusAll sets null, so no transfer type filter is
            // sent.
            switch (checkedId) {
                case R.id.stockStatusAll:
                    transferType = null;
                    break;
                case R.id.warehousing://入库
                    transferType = "1";
                    break;
                case R.id.Allocate://调拨
                    transferType = "2";
                    break;
                case R.id.recall://召回
                    transferType = "3";
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, message);
    }

    @OnClick({R.id.rl_CreateTime, R.id.rl_subordinate, R.id.rl_Devicemodel, R.id.rl_agent, R.id.reset, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_CreateTime://更新时间（筛选条件）
                showDateDialog();
                break;

            case R.id.rl_subordinate://设备类型（筛选条件）
                presenter.fetchDefault();
                break;
            case R.id.rl_Devicemodel://设备型号（筛选条件）
                // Models are fetched by type id. With no type chosen, or with "全部" chosen (null
                // id), the user is told to pick a type first and nothing is requested.
                if (TextUtils.isEmpty(deviceTypeId)) {
                    ToastHelper.showToast(this, "请先选择设备类型");
                    return;
                }
                // When the device type changes later, the chosen model is cleared.
                presenter.fetchByName(deviceTypeId);
                break;
            case R.id.rl_agent://当前下级代理（筛选条件）
                // The chooser gets the current agent id and name, and request code 103 routes its
                // answer into onActivityResult.
                ActivityLauncher.from(activity)
                        .setTargetClass(DirectlyLowerScreeningActivity.class)
                        .putString2("childAgentId", lowAgentId)
                        .putString2("childAgentInfo", lowAgentName)
                        .setRequestCode(103)
                        .start();
                break;

            case R.id.reset://重置
                resetFilters();
                break;
            case R.id.commit://确认
                setResultAndFinish();
                break;
        }
    }

    /**
     * 设置返回参数，并关闭当前页面
     */
    public final void setResultAndFinish() {
        // Reuses the launching intent, so each extra overwrites the value the page was started
        // with. Result code 101 is the one the list page checks before it reads the filters.
        Intent intent = getIntent();
        intent.putExtra("deviceModelId", deviceModelId);
        intent.putExtra("deviceModelName", deviceModelName);
        intent.putExtra("deviceTypeId", deviceTypeId);
        intent.putExtra("deviceTypeName", deviceTypeName);
        intent.putExtra("transferType", transferType);
        intent.putExtra("startCreateTime", startCreateTime);
        intent.putExtra("endCreateTime", endCreateTime);
        intent.putExtra("lowAgentId", lowAgentId);
        intent.putExtra("lowAgentName", lowAgentName);
        setResult(101, intent);
        finish();
    }

    /**
     * 创建时间（选择框）
     */
    public final void showDateDialog() {
        // Any previous dialog is dismissed and replaced, so one date dialog is open at a time, and
        // it starts from the stored range.
        if (dateDialog != null)
            dateDialog.dismiss();
        dateDialog = new CalendarRangeDialog(activity, startCreateTime, endCreateTime, false, 2131951974);
        dateDialog.onOnclickListener(this::onDateSelected);
        dateDialog.show();
    }

    private void onDateSelected(String startDate, String endDate) {
        // Only when both dates come back empty is the range cleared, to empty strings; a range
        // with just one side empty is stored as given.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            this.startCreateTime = "";
            this.endCreateTime = "";
            this.tv_CreateTime.setText("");
        } else {
            this.startCreateTime = startDate;
            this.endCreateTime = endDate;
            this.tv_CreateTime.setText(startCreateTime + " - " + endCreateTime);
        }
        // dateDialog is the dialog that made this callback, so this closes the one in use.
        dateDialog.dismiss();
    }


    /**
     * For selects the list: 1 for device types, 2 for device models. It is passed through to the
     * selection callback and the layout binder.
     */
    public final void showOptionsPicker(int For) {
        if (pickerView != null) {
            pickerView.dismiss();
        }


        // The callback runs when returnData is called from the custom confirm button, and forwards
        // For with the chosen row to onOptionSelected.
        OptionsPickerBuilder pvBuilder = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> {
                    onOptionSelected(For, options1, options2, options3, v);
                }).setItemVisibleCount(4);

        pickerView = pvBuilder
                .setDividerColor(0)
                .setSubmitColor(getResources().getColor(2131099731))
                .setTextColorCenter(getResources().getColor(2131100436))
                .setTextColorOut(getResources().getColor(2131100439))
                .setLineSpacingMultiplier(2.5f)
                .setSelectItemBgColor(getResources().getColor(2131099745))
                .setLayoutRes(2131558866, v -> {
                    // The custom layout's title and buttons are set up per list in
                    // bindPickerLayout.
                    bindPickerLayout(For, v);
                })
                .build();


        Dialog pickerDialog = pickerView.getDialog();

        // The dialog container is made full width and pinned to the bottom with a slide animation
        // and a light dim; this styling is skipped if the picker has no dialog.
        if (pickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }


        // Both name lists are built each time, but only the one matching For is shown. Names keep
        // list order, so the index the picker returns can be used directly on deviceTypes or
        // deviceModels.
        List<String> data1 = new ArrayList<>();//设备类型
        for (int i = 0; i < deviceTypes.size(); i++) {
            data1.add(deviceTypes.get(i).getName());
        }

        List<String> data2 = new ArrayList<>();//设备型号
        for (int i = 0; i < deviceModels.size(); i++) {
            data2.add(deviceModels.get(i).getName());
        }

        if (For == 1) {
            pickerView.setPicker(data1);
        } else if (For == 2) {
            pickerView.setPicker(data2);
        }


        pickerView.show();
    }


    private void onOptionSelected(int For, int options1, int options2, int options3, View v) {
        // Only options1, the chosen row, is read.
        if (For == 1) {
            String newTypeId = deviceTypes.get(options1).getId();
            // TextUtils.equals treats two nulls as equal, so choosing "全部" while no type is set
            // keeps the model fields, while picking a different type resets them.
            if (!TextUtils.equals(newTypeId, deviceTypeId)) {
                deviceModelId = null;
                deviceModelName = null;
                tv_Devicemodel.setText("");
            }
            deviceTypeId = newTypeId;
            deviceTypeName = deviceTypes.get(options1).getName();
            tv_subordinate.setText(deviceTypeName);
        } else if (For == 2) {
            deviceModelId = deviceModels.get(options1).getId();
            deviceModelName = deviceModels.get(options1).getName();
            tv_Devicemodel.setText(deviceModelName);
        }
    }

    private void onPickerConfirm(View v) {
        // returnData makes the picker report its current row through the selection callback, which
        // leads to onOptionSelected, and then the picker closes.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    private void bindPickerLayout(int For, View view) {
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvSubmit = view.findViewById(R.id.btn_add);
        tvSubmit.setTextColor(getResources().getColor(2131099731));
        TextView ivCancel = view.findViewById(R.id.iv_cancel);

        if (For == 1) {//选择设备类型
            tvTitle.setText("设备类型");
        } else if (For == 2) {//选择设备型号
            tvTitle.setText("设备型号");
        }
        tvSubmit.setOnClickListener(this::onPickerConfirm);
        ivCancel.setOnClickListener(this::onPickerCancel);
    }

    //重置筛选条件
    public final void resetFilters() {
        // Only fields and labels are cleared; nothing is sent back until commit. Checking
        // stockStatusAll also fires TransferTypeListener, which sets transferType to null again.
        deviceModelId = null;
        deviceModelName = null;
        deviceTypeId = null;
        deviceTypeName = null;
        transferType = null;
        startCreateTime = null;
        endCreateTime = null;
        lowAgentId = null;
        lowAgentName = null;

        stockStatusAll.setChecked(true);
        tv_CreateTime.setText("");
        tv_subordinate.setText("");
        tv_Devicemodel.setText("");
        tv_agent.setText("");
    }

    //筛选回调，携带筛选参数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A chooser closed without data gives a null intent, which is ignored.
        if(intent==null)return;

        if (requestCode == 103) {//当前下级代理（筛选条件）
            // The agent page answers under "Cid" and "Cname". The id is always stored, even when
            // empty, but the label changes only when an id came back.
            lowAgentId = intent.getStringExtra("Cid");
            lowAgentName = intent.getStringExtra("Cname");
            if (!TextUtils.isEmpty(lowAgentId)) {
                tv_agent.setText(lowAgentName);
            }
        }
    }
}
