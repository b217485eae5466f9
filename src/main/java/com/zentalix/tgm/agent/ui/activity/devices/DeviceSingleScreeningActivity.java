/*
 * Lets the user edit a set of device-list filters and hands them back to the screen that opened
 * it. Incoming values arrive as intent extras in loadIntentParams, are held in the public String
 * fields and are copied into the bound widgets. While the user works, the radio-group listener,
 * the date-range dialogs, the camera scanner and the subordinate picker update those fields and
 * widgets. confirmFilters reads the text boxes back, completes one-sided serial ranges, writes
 * every value into the same intent under the keys it was read from, and finishes with result code
 * 101. onActivityResult tells returns apart by request code: 1 for a scan, 100 for the subordinate
 * picker.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.codec.Base62;

import com.zentalix.tgm.agent.R;
import com.king.zxing.CameraScan;
import com.zentalix.tgm.agent.ui.activity.EasyCaptureActivity;
import com.zentalix.tgm.agent.ui.activity.data.DirectSubordinateActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.CalendarRangeDialog;

import app.base.BasePresenter;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtils;

public class DeviceSingleScreeningActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edit_startDeviceSn)
    public EditText editstartDeviceSn;
    @BindView(R.id.edit_endDeviceSn)
    public EditText editendDeviceSn;
    @BindView(R.id.edit_startQrSn)
    public EditText editstartQrSn;
    @BindView(R.id.edit_endQrSn)
    public EditText editendQrSn;
    @BindView(R.id.rg_1)
    public RadioGroup rg_1;
    @BindView(R.id.rg_2)
    public RadioGroup rg_2;
    @BindView(R.id.stock_StatusAll)
    public RadioButton stockStatusAll;
    @BindView(R.id.stock_StatusNo)
    public RadioButton stockStatusNo;
    @BindView(R.id.stock_StatusYes)
    public RadioButton stockStatusYes;
    @BindView(R.id.bind_StatusAll)
    public RadioButton bindStatusAll;
    @BindView(R.id.bind_StatusNo)
    public RadioButton bindStatusNo;
    @BindView(R.id.bind_StatusYes)
    public RadioButton bindStatusYes;
    @BindView(R.id.tv_CreateTime)
    public TextView tv_CreateTime;
    @BindView(R.id.tv_BindTime)
    public TextView tv_BindTime;
    @BindView(R.id.tv_subordinate)
    public TextView tv_subordinate;
    @BindView(R.id.edit_merchantId)
    public EditText editmerchantId;

    /**
     * Current filter state, read and written under matching extra names in loadIntentParams and
     * confirmFilters; null means the filter is unset.
     */
    public String startDeviceSn = null;
    public String endDeviceSn = null;
    public String startQrSn = null;
    public String endQrSn = null;
    /**
     * Status filters are null for "All", or "0" / "1" as set by StatusCheckListener or taken
     * unchanged from the incoming intent.
     */
    public String stockStatus = null;
    public String bindStatus = null;
    /**
     * Time bounds are kept as the raw strings the calendar dialog returns; clearing both ends
     * through a dialog stores "" rather than null.
     */
    public String startCreateTime = null;
    public String endCreateTime = null;
    public String startBindTime = null;
    public String endBindTime = null;
    /**
     * The subordinate pair is set only from the incoming intent or from the picker result under
     * request code 100; no text box edits it.
     */
    public String subordinateAgentId = null;
    public String subordinateName = null;
    public String merchantId = null;

    /**
     * One dialog slot serves both date pickers: showDateDialog dismisses any existing dialog
     * before replacing it, and the range setters dismiss it after storing the pick.
     */
    public CalendarRangeDialog dateDialog;

    @Override
    public BasePresenter createPresenter() {
        // No presenter; every step on this screen is handled locally in the activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558455;
    }

    @Override
    public void initStatusBar() {

        //初始化状态处理
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("设备管理筛选");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Runs after the title bar setup, so the bound views exist, and before the radio listeners
        // below are attached, so checking buttons from the intent values does not fire them.
        loadIntentParams();

        /**
         * 设置筛选的监听器
         */
        rg_1.setOnCheckedChangeListener(new StatusCheckListener());
        // Both groups share one listener class; because every button id is distinct, each case
        // changes only the field that belongs to its own group.
        rg_2.setOnCheckedChangeListener(new StatusCheckListener());
    }

    /**
     * Maps the checked radio button to a status value: the "All" buttons give null, the "No"
     * buttons "0" and the "Yes" buttons "1".
     */
    public class StatusCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.stock_StatusAll:
                    stockStatus = null;
                    break;

                case R.id.stock_StatusNo:
                    stockStatus = "0";
                    break;

                case R.id.stock_StatusYes:
                    stockStatus = "1";
                    break;

                case R.id.bind_StatusAll:
                    bindStatus = null;
                    break;

                case R.id.bind_StatusNo:
                    bindStatus = "0";
                    break;

                case R.id.bind_StatusYes:
                    bindStatus = "1";
                    break;
            }
        }
    }

    /**
     * Copies each extra into its field, then shows it in the matching widget, with empty or
     * missing values shown as blank text or as the "All" button.
     */
    public final void loadIntentParams() {
        //解析参数
        startDeviceSn = getIntent().getStringExtra("startDeviceSn");
        endDeviceSn = getIntent().getStringExtra("endDeviceSn");
        startQrSn = getIntent().getStringExtra("startQrSn");
        endQrSn = getIntent().getStringExtra("endQrSn");
        stockStatus = getIntent().getStringExtra("stockStatus");
        bindStatus = getIntent().getStringExtra("bindStatus");
        startCreateTime = getIntent().getStringExtra("startCreateTime");
        endCreateTime = getIntent().getStringExtra("endCreateTime");
        startBindTime = getIntent().getStringExtra("startBindTime");
        endBindTime = getIntent().getStringExtra("endBindTime");
        subordinateAgentId = getIntent().getStringExtra("subordinateAgentId");
        subordinateName = getIntent().getStringExtra("subordinateName");
        merchantId = getIntent().getStringExtra("merchantId");

        //填充数据
        editstartDeviceSn.setText(TextUtils.isEmpty(startDeviceSn) ? "" : startDeviceSn);
        editendDeviceSn.setText(TextUtils.isEmpty(endDeviceSn) ? "" : endDeviceSn);
        editstartQrSn.setText(TextUtils.isEmpty(startQrSn) ? "" : startQrSn);
        editendQrSn.setText(TextUtils.isEmpty(endQrSn) ? "" : endQrSn);

        // A stored value other than empty, "0" or "1" checks no button in the group, but the field
        // keeps that value and confirmFilters returns it unchanged.
        if (TextUtils.isEmpty(stockStatus)) {
            stockStatusAll.setChecked(true);
        } else {
            if (stockStatus.equals("0")) {
                stockStatusNo.setChecked(true);
            } else if (stockStatus.equals("1")) {
                stockStatusYes.setChecked(true);
            }
        }

        if (TextUtils.isEmpty(bindStatus)) {
            bindStatusAll.setChecked(true);
        } else {
            if (bindStatus.equals("0")) {
                bindStatusNo.setChecked(true);
            } else if (bindStatus.equals("1")) {
                bindStatusYes.setChecked(true);
            }
        }

        // Each range label depends only on its start value being non-empty, and the subordinate
        // label shows the name but depends on the id being non-empty.
        tv_CreateTime.setText(TextUtils.isEmpty(startCreateTime) ? "" : startCreateTime + "-" + endCreateTime);
        tv_BindTime.setText(TextUtils.isEmpty(startBindTime) ? "" : startBindTime + "-" + endBindTime);
        tv_subordinate.setText(TextUtils.isEmpty(subordinateAgentId) ? "" : subordinateName);
        editmerchantId.setText(TextUtils.isEmpty(merchantId) ? "" : merchantId);

    }

    @Override
    public void initData() {

    }

    /**
     * The four scan rows first record in scanTarget which box should receive the result and then
     * go through the permission check that launches the scanner. The target has to be set first
     * because onActivityResult reads it when the scan comes back.
     */
    @OnClick({R.id.ll_tv_startDeviceSn, R.id.ll_tv_endDeviceSn, R.id.ll_tv_startQrSn, R.id.ll_tv_endQrSn
            , R.id.pick_CreateTime_view, R.id.pick_BindTime_view, R.id.pick_subordinate_view
            , R.id.reset_view, R.id.confirm_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tv_startDeviceSn://扫码设备编号
                scanTarget = 1;
                checkCameraPermissions();
                break;

            case R.id.ll_tv_endDeviceSn://扫码设备编号
                scanTarget = 2;
                checkCameraPermissions();
                break;

            case R.id.ll_tv_startQrSn://扫码二维码编号
                scanTarget = 3;
                checkCameraPermissions();
                break;

            case R.id.ll_tv_endQrSn://扫码二维码编号
                scanTarget = 4;
                checkCameraPermissions();
                break;

            case R.id.pick_CreateTime_view://创建时间选择
                showDateDialog(1);
                break;

            case R.id.pick_BindTime_view://绑定时间
                showDateDialog(2);
                break;

            case R.id.pick_subordinate_view://直属下级
                // Opens the subordinate picker with the current id and name under request code
                // 100; onActivityResult stores the reply.
                ActivityLauncher.from(activity)
                        .setTargetClass(DirectSubordinateActivity.class)
                        .putBoolean2("isDrrect", true)
                        .putString2("id", subordinateAgentId)
                        .putString2("name", subordinateName)
                        .setRequestCode(100)
                        .start();
                break;

            case R.id.reset_view://点击重置
                resetFilters();
                break;

            case R.id.confirm_view://点击确定
                confirmFilters();
                break;

        }
    }

    /**
     * 展示弹窗
     *
     * @param type 1：创建时间 2：绑定时间
     */
    public final void showDateDialog(int type) {
        //创建时间
        if (type == 1) {
            // Type 1 seeds a new dialog with the stored create-time range so it opens on the
            // current selection, and routes the pick to setCreateTimeRange.
            if (dateDialog != null) dateDialog.dismiss();
            dateDialog = new CalendarRangeDialog(activity, startCreateTime, endCreateTime, false, 2131951974);
            dateDialog.onOnclickListener((startTime, endTime) -> setCreateTimeRange(startTime, endTime));
            dateDialog.show();
            //绑定时间
        } else if (type == 2) {
            // Type 2 does the same for the bind-time range; any other type opens nothing.
            if (dateDialog != null) dateDialog.dismiss();
            dateDialog = new CalendarRangeDialog(activity, startBindTime, endBindTime, false, 2131951974);
            dateDialog.onOnclickListener((startTime, endTime) -> setBindTimeRange(startTime, endTime));
            dateDialog.show();
        }
    }

    /**
     * Keeps the pair when either end is non-empty, so a pick with one end is stored as returned.
     * When both ends are empty the filter becomes "" instead of null. The shared dialog is
     * dismissed in either case.
     */
    private void setCreateTimeRange(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            startCreateTime = startTime;
            endCreateTime = endTime;
            tv_CreateTime.setText(startCreateTime + " - " + endCreateTime);
        } else {
            startCreateTime = "";
            endCreateTime = "";
            tv_CreateTime.setText("");
        }
        dateDialog.dismiss();
    }

    /**
     * Same rules as setCreateTimeRange, applied to the bind-time pair and its label.
     */
    private void setBindTimeRange(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            startBindTime = startTime;
            endBindTime = endTime;
            tv_BindTime.setText(startBindTime + " - " + endBindTime);
        } else {
            startBindTime = "";
            endBindTime = "";
            tv_BindTime.setText("");
        }
        dateDialog.dismiss();
    }

    /**
     * 重置条件
     */
    public final void resetFilters() {
        // Clears every field to null and every widget to blank or "All". Nothing is returned to
        // the caller here; the caller only sees the reset after confirmFilters runs.
        startDeviceSn = null;
        endDeviceSn = null;
        startQrSn = null;
        endQrSn = null;
        stockStatus = null;
        bindStatus = null;
        startCreateTime = null;
        endCreateTime = null;
        startBindTime = null;
        endBindTime = null;
        subordinateAgentId = null;
        subordinateName = null;
        merchantId = null;

        //填充数据
        editstartDeviceSn.setText("");
        editendDeviceSn.setText("");
        editstartQrSn.setText("");
        editendQrSn.setText("");
        stockStatusAll.setChecked(true);
        bindStatusAll.setChecked(true);
        tv_CreateTime.setText("");
        tv_BindTime.setText("");
        tv_subordinate.setText("");
        editmerchantId.setText("");
    }

    /**
     * 确定条件
     */
    public final void confirmFilters() {

        // The text boxes overwrite these fields, so an empty box is returned as "" rather than
        // null. Statuses, times and the subordinate come from fields set earlier.
        startDeviceSn = editstartDeviceSn.getText().toString();
        endDeviceSn = editendDeviceSn.getText().toString();
        startQrSn = editstartQrSn.getText().toString();
        endQrSn = editendQrSn.getText().toString();
        merchantId = editmerchantId.getText().toString();

        // Makes the device-serial range two-sided: a lone end becomes the start, and a lone start
        // becomes the end. For example, an empty start with end "A9" gives start "A9" and end
        // "A9", and the next check then sees both set and does nothing.
        if (TextUtils.isEmpty(startDeviceSn) && !TextUtils.isEmpty(endDeviceSn)) {//未写设备号起始，只写设备号结束，设备号结束即为起始
            startDeviceSn = endDeviceSn;
            editstartDeviceSn.setText(startDeviceSn);
        }

        if (!TextUtils.isEmpty(startDeviceSn) && TextUtils.isEmpty(endDeviceSn)) {//只写设备号起始，没写设备号结束，设备号起始即为结束
            endDeviceSn = startDeviceSn;
            editendDeviceSn.setText(endDeviceSn);
        }

        // Same completion for the QR serial range.
        if (TextUtils.isEmpty(startQrSn) && !TextUtils.isEmpty(endQrSn)) {//未写二维码起始，只写二维码结束，二维码结束即为起始
            startQrSn = endQrSn;
            editstartQrSn.setText(startQrSn);
        }

        if (!TextUtils.isEmpty(startQrSn) && TextUtils.isEmpty(endQrSn)) {//只写二维码起始，没写二维码结束，二维码起始即为结束
            endQrSn = startQrSn;
            editendQrSn.setText(endQrSn);
        }

        // Reuses the launching intent, so extras not overwritten here also go back to the caller
        // alongside result code 101.
        Intent intent = getIntent();
        intent.putExtra("startDeviceSn", startDeviceSn);
        intent.putExtra("endDeviceSn", endDeviceSn);
        intent.putExtra("startQrSn", startQrSn);
        intent.putExtra("endQrSn", endQrSn);
        intent.putExtra("stockStatus", stockStatus);
        intent.putExtra("bindStatus", bindStatus);
        intent.putExtra("startCreateTime", startCreateTime);
        intent.putExtra("endCreateTime", endCreateTime);
        intent.putExtra("startBindTime", startBindTime);
        intent.putExtra("endBindTime", endBindTime);
        intent.putExtra("subordinateAgentId", subordinateAgentId);
        intent.putExtra("subordinateName", subordinateName);
        intent.putExtra("merchantId", merchantId);

        setResult(101, intent);
        finish();
    }

    //扫码目标
    public int scanTarget;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request branches need data; a return with no intent changes nothing.
        if (data != null) {
            if (requestCode == 1) {

                // Request code 1 is the scanner started by checkCameraPermissions.
                String scanResult = CameraScan.parseScanResult(data);
                String[] split;
                // A scan that starts with "http" is read as a URL: its query parameter "s" is
                // Base62-decoded, and the text before the first "@" goes into the target box.
                if (scanResult.startsWith("http")) {

                    try {
                        Uri fromPath = Uri.parse(scanResult);
                        String s = UriUtils.getQueryParameter(fromPath, "s");
                        String decStr = Base62.decodeStr(s);

                        split = decStr.split("@");
                        // scanTarget values 1 to 4 select the start device, end device, start QR
                        // and end QR box; any other value fills nothing.
                        if (scanTarget == 1) {
                            editstartDeviceSn.setText(split[0]);
                        } else if (scanTarget == 2) {
                            editendDeviceSn.setText(split[0]);
                        } else if (scanTarget == 3) {
                            editstartQrSn.setText(split[0]);
                        } else if (scanTarget == 4) {
                            editendQrSn.setText(split[0]);
                        }

                    } catch (Exception e) {
                        // A failure anywhere in parsing, reading the parameter, decoding or
                        // splitting shows a toast and leaves the boxes as they were.
                        ToastHelper.showToast(this, "扫码失败");
                    }
                } else {
                    // Any other scan text is put into the target box whole, using the same
                    // scanTarget mapping.
                    if (scanTarget == 1) {
                        editstartDeviceSn.setText(scanResult);
                    } else if (scanTarget == 2) {
                        editendDeviceSn.setText(scanResult);
                    } else if (scanTarget == 3) {
                        editstartQrSn.setText(scanResult);
                    } else if (scanTarget == 4) {
                        editendQrSn.setText(scanResult);
                    }
                }

            } else if (requestCode == 100) {
                // The returned id and name replace the stored pair even when they are empty, but
                // the label is refreshed only when the id is non-empty.
                subordinateAgentId = data.getStringExtra("id");
                subordinateName = data.getStringExtra("name");
                if (!TextUtils.isEmpty(subordinateAgentId))
                    tv_subordinate.setText(subordinateName);
            }
        }
    }

    /**
     * The annotation makes EasyPermissions call this again once camera request 1 is granted. When
     * the permission is already held, the method launches the scanner under request code 1, which
     * is the code onActivityResult checks.
     */
    @AfterPermissionGranted(1)
    private void checkCameraPermissions() {

        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ActivityLauncher.from(activity).setTargetClass(EasyCaptureActivity.class).setRequestCode(1).start();
        } else {
            EasyPermissions.requestPermissions(this, "App需要用到读写权限", 1, perms);
        }
    }

}
