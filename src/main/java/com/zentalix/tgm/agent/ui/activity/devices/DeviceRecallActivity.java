/*
 * Shows an agent's devices as a paged list with a checkbox on each row, lets the user filter by a
 * start and end code, and submits the ids of the checked devices for recall. initStatusBar reads
 * the intent extras and wires the title bar, list, select-all box and confirm button, and initData
 * sends the first page request. Every list request goes through presenter.submitForm with the
 * current page, filter codes and snType. A tag 1 result either replaces or extends deviceList,
 * depending on loadMore. Check state lives on each AllocatelistDTO in deviceList, which the
 * adapter, the counters and the confirm button all share. The filter popup sets snType and the
 * codes, and the camera scanner fills its inputs through pendingScanTarget and onActivityResult.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.hutool.core.codec.Base62;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.AllocatelistDTO;
import com.zentalix.tgm.agent.model.AllocatelistModel;
import com.zentalix.tgm.agent.model.RangeModel;
import com.king.zxing.CameraScan;
import com.zentalix.tgm.agent.ui.activity.EasyCaptureActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.util.ActivityRegistry;
import app.dialog.CommonPopupWindow;
import app.util.JsonUtils;
import app.list.DeviceAllocateAdapter;
import pub.devrel.easypermissions.AfterPermissionGranted;
import app.presenter.ReportSubmitPresenter;
import pub.devrel.easypermissions.EasyPermissions;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtils;
import app.view.BaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备召回
 */
public class DeviceRecallActivity extends BaseActivity<BaseView, ReportSubmitPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_nameCode)
    public TextView tv_nameCode;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    @BindView(R.id.cb_all_select)
    public CheckBox cb_all_select;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_Totalnum)
    public TextView tv_Totalnum;
    @BindView(R.id.btn_comfirm)
    public Button btn_comfirm;
    /**
     * Range type sent with every list request and recall submit. It starts from the "snType"
     * extra, or 0 if that extra is absent, and the filter popup rewrites it to 1 for device SN or
     * 2 for payment code.
     */
    public int snType;
    /**
     * The adapter is built over deviceList itself, so changes to that list show once a notify call
     * runs.
     */
    public DeviceAllocateAdapter adapter;

    /**
     * Pull-to-refresh restarts at page 1, and load-more asks for the next page.
     */
    private void onRefresh(RefreshLayout event) {
        searchFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    public String deviceTypeId;
    public String deviceModelId;
    public String deviceName;
    public String agentId;
    public String subordinateAgentInfo;
    /**
     * Both codes stay null until the filter is submitted or reset. Reset stores empty strings, so
     * a request can carry either null or "".
     */
    public String startCode = null;
    public String endCode = null;
    /**
     * Page numbers start at 1. loadNextPage raises the page before it sends the request, and
     * showError can lower it again.
     */
    public int page = 1;
    public int pageSize = 15;


    /**
     * pageItems holds only the newest page's converted rows, while deviceList collects every
     * loaded page and is what the adapter shows and the selection reads. selectedIds is rebuilt on
     * each confirm.
     */
    public List<AllocatelistDTO> pageItems = new ArrayList<>();
    public List<AllocatelistDTO> deviceList = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();


    /**
     * The first request uses whatever filter fields are set at that moment. loadMore defaults to
     * false, so the result replaces the list.
     */
    @Override
    public void initData() {
        presenter.submitForm(page, pageSize, deviceTypeId, deviceModelId, snType, startCode, endCode, agentId);
    }

    /**
     * Tells onResult whether to append the page (true) or clear the list first (false).
     * loadNextPage and searchFirstPage set it.
     */
    public boolean loadMore;

    /**
     * Beyond the status bar, this method does the screen setup: it reads the extras, configures
     * the title bar and list, and attaches every listener.
     */
    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);

        StatusBarUtil.setDarkStatusBar(this, true, true);

        ActivityRegistry.register(this);

        deviceName = getIntent().getStringExtra("name");

        snType = getIntent().getIntExtra("snType", 0);

        deviceTypeId = getIntent().getStringExtra("deviceTypeId");

        deviceModelId = getIntent().getStringExtra("deviceModelId");

        agentId = getIntent().getStringExtra("agentId");

        subordinateAgentInfo = getIntent().getStringExtra("subordinateAgentInfo");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(R.drawable.svg_left_black);
        titlebarView.setRightDrawable(R.drawable.svg_filter);
        titlebarView.setRightTextSize(15);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(R.color.color_white);
        titlebarView.setTitleColor(2131952733);

        titlebarView.setTitle(deviceName + "召回");
        tv_nameCode.setText(subordinateAgentInfo);


        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title-bar button toggles the filter popup. filterShowing is cleared by
                // the popup's dismiss listener, not here.
                if (filterShowing) {
                    filterPopup.dismiss();
                } else {
                    openFilterDialog();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        refreshLayout.setEnableRefresh(true);
        adapter = new DeviceAllocateAdapter(this, R.layout.device_item_layout_nodata, deviceList);
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setRecyclerViewOnItemClickListener(new DeviceAllocateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A position of -1 is ignored.
                if (position==-1){
                    return;
                }
                toggleItemAt(position);
                // Refreshes rows from the clicked one to the end. For example, a click on row 3 of
                // 10 refreshes rows 3 to 9.
                adapter.notifyItemRangeChanged(position, deviceList.size() - position);
                tv_num.setText("" + getCheckedCount());
                // The select-all box mirrors whether every loaded row is checked. For example, 5
                // of 5 checked sets it and 4 of 5 clears it.
                if (getCheckedCount() == deviceList.size()) {
                    cb_all_select.setChecked(true);
                } else {
                    cb_all_select.setChecked(false);
                }
            }
        });

        cb_all_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed guard reacts only to a user tap. Calls to setChecked from the
                // item-click handler or from searchFirstPage therefore do not check or clear every
                // row.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        applyAllChecked(true);
                        adapter.notifyDataSetChanged();
                        tv_num.setText("" + getCheckedCount());
                    } else {
                        applyAllChecked(false);
                        adapter.notifyDataSetChanged();
                        tv_num.setText("" + getCheckedCount());
                    }
                }
            }
        });

        // Collects the ids of checked rows across all loaded pages. It stops with a toast if
        // nothing is checked or agentId is empty, and otherwise hands the ids to
        // presenter.submitList.
        btn_comfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectedIds.clear();
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).isCheck()) {
                        selectedIds.add(deviceList.get(i).getDeviceId());
                    }
                }
                if (selectedIds.size() == 0) {
                    ToastHelper.showToast(DeviceRecallActivity.this, "请选择需要召回的设备！");
                    return;
                }
                if (TextUtils.isEmpty(agentId)) {
                    ToastHelper.showToast(DeviceRecallActivity.this, "agentId为空");
                    return;
                }
                presenter.submitList(deviceTypeId, deviceModelId, selectedIds, agentId, snType);
            }
        });

    }

    /**
     * 请求返回的数据
     *
     * @param tag  请求的标记
     * @param json 数据
     */
    @Override
    public void onResult(int tag, String json) {
        // Tag 1 carries one page of the device list.
        if (tag == 1) {
            AllocatelistModel allocatelistModel = JsonUtils.parseObject(json, AllocatelistModel.class);
            List<AllocatelistModel.RowsDTO> list = allocatelistModel.getRows();
            // A refresh or first page clears the old rows, and a load-more keeps them and appends.
            if (!loadMore) {
                deviceList.clear();
            }
            pageItems.clear();
            for (int i = 0; i < list.size(); i++) {
                AllocatelistModel.RowsDTO actOrderDevicesDTO = list.get(i);
                AllocatelistDTO allocatelistDTO = new AllocatelistDTO();
                allocatelistDTO.setDeviceId(actOrderDevicesDTO.getDeviceId());//设备Id
                allocatelistDTO.setDeviceSn(actOrderDevicesDTO.getDeviceSn());
                allocatelistDTO.setQrSn(actOrderDevicesDTO.getQrSn());
                allocatelistDTO.setSnType(actOrderDevicesDTO.getSnType());
                allocatelistDTO.setTusn(actOrderDevicesDTO.getTusn());
                // The stored position is the index within this page, not within deviceList. For
                // example, the first row of page 2 also gets 0.
                allocatelistDTO.setPosition(i);
                pageItems.add(allocatelistDTO);
            }
            deviceList.addAll(pageItems);
            // The no-data view follows the server total, not the number of rows loaded.
            noDataLin.setVisibility(allocatelistModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            tv_Totalnum.setText("台/" + allocatelistModel.getTotal() + " 台");
            adapter.notifyDataSetChanged();
            // Both finish calls run because this one handler serves both refresh and load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            int total = allocatelistModel.getTotal();
            // Load-more stays enabled while fewer rows are loaded than the total. For example,
            // with a total of 32, 30 loaded rows allow more and 32 do not.
            refreshLayout.setNoMoreData(total > deviceList.size() ? false : true);
        } else if (tag == 2) {
            // Tag 2 parses a list of ranges and opens DeviceRecallSelectionActivity with it and
            // the current extras.
            List<RangeModel> rangeModels = JsonUtils.parseArray(json, RangeModel.class);
            ActivityLauncher.from(DeviceRecallActivity.this)
                    .setTargetClass(DeviceRecallSelectionActivity.class)
                    .putString2("name", deviceName)
                    .putString2("deviceTypeId", deviceTypeId)
                    .putString2("agentId", agentId)
                    .putString2("deviceModelId", deviceModelId)
                    .putString2("subordinateAgentInfo", subordinateAgentInfo)
                    .putSerializable2("list", (Serializable) rangeModels)
                    .start();
        }

    }


    /**
     * Counts checked rows by scanning the whole of deviceList on every call.
     */
    public final int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            AllocatelistDTO allocatelistDTO = deviceList.get(i);
            if (allocatelistDTO.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sets every loaded row. The caller must then notify the adapter and update tv_num.
     */
    public final void applyAllChecked(boolean checked) {
        for (int i = 0; i < deviceList.size(); i++) {
            AllocatelistDTO allocatelistDTO = deviceList.get(i);
            allocatelistDTO.setCheck(checked);
        }
    }

    /**
     * Popup state. The input and label views are kept in fields so that RangeTypeListener and
     * onActivityResult can reach them, and they are replaced each time the popup opens.
     */
    public boolean filterShowing = false;
    public CommonPopupWindow filterPopup;
    public EditText startInput;
    public EditText endInput;
    public LinearLayout rangeLayout;
    public TextView rangeLabel;
    /**
     * 1 targets the start input and 2 the end input. It is set before the scanner launches and
     * read when its result returns.
     */
    public int pendingScanTarget;

    /**
     * An index past the end is ignored. Negative indexes are not checked here, because the caller
     * already drops -1.
     */
    public final void toggleItemAt(int i) {
        if (i > deviceList.size() - 1) {
            return;
        }
        deviceList.get(i).setCheck(!deviceList.get(i).isCheck());
    }

    /**
     * Each open builds a new popup view. snType is read again from the intent, so a radio choice
     * made in an earlier popup is discarded.
     */
    public final void openFilterDialog() {
        filterShowing = true;
        snType = getIntent().getIntExtra("snType", 0);
        titlebarView.setRightDrawable(R.drawable.svg_filter_light);
        View filterView = View.inflate(DeviceRecallActivity.this, R.layout.filter_pop_layout, null);
        filterPopup = new CommonPopupWindow.Builder(this).setContentView(filterView).setFocusable(true).setOutsideTouchable(false).setAnimationStyle(R.anim.slide_down_anim).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(titlebarView);

        TextView closeText = filterView.findViewById(R.id.cancel_close_tv);
        RadioGroup radioGroup = filterView.findViewById(R.id.radio_group);
        RadioButton radioPayCode = filterView.findViewById(R.id.radio_pay_code);
        RadioButton radioSn = filterView.findViewById(R.id.radio_sn);
        startInput = filterView.findViewById(R.id.tv_start_input);
        endInput = filterView.findViewById(R.id.tv_end_input);
        rangeLayout = filterView.findViewById(R.id.range_layout);
        rangeLabel = filterView.findViewById(R.id.range_label);
        ImageView startScanIcon = filterView.findViewById(R.id.start_icon);
        ImageView endScanIcon = filterView.findViewById(R.id.end_icon);
        TextView resetText = filterView.findViewById(R.id.reset_tv);
        TextView submitText = filterView.findViewById(R.id.submit_tv);
        // 类型 3 按收款码筛选，并显示类型切换
        if (snType == 3) {
            snType = 2;
            rangeLayout.setVisibility(View.VISIBLE);
            rangeLabel.setText("收款码范围");
            startInput.setHint("请输入或扫描收款码开始号段");
            endInput.setHint("请输入或扫描收款码结束号段");
        } else if (snType == 1) {
            rangeLayout.setVisibility(View.GONE);
            rangeLabel.setText("设备SN范围");
            startInput.setHint("请输入或扫描设备SN开始号段");
            endInput.setHint("请输入或扫描设备SN结束号段");

        } else if (snType == 2) {
            rangeLayout.setVisibility(View.GONE);
            rangeLabel.setText("收款码范围");
            startInput.setHint("请输入或扫描收款码开始号段");
            endInput.setHint("请输入或扫描收款码结束号段");

        }
        // Switching the radio changes snType at once, but the list is only requested again when
        // the filter is submitted.
        radioGroup.setOnCheckedChangeListener(new RangeTypeListener());
        startScanIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Records which input the scan should fill, then checks the camera permission and
                // starts the scanner.
                pendingScanTarget = 1;
                checkCameraPermissions();
            }
        });
        endScanIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                pendingScanTarget = 2;
                checkCameraPermissions();
            }
        });
        resetText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reset clears both inputs and codes but sends no new request.
                startInput.setText("");
                endInput.setText("");
                startCode = "";
                endCode = "";
            }
        });
        submitText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Rejected only when both fields are empty. Filling only the start field is
                // accepted, and the end code is then sent as "".
                if (TextUtils.isEmpty(startInput.getText().toString()) && TextUtils.isEmpty(endInput.getText().toString())) {
                    ToastHelper.showToast(DeviceRecallActivity.this, "请填写完整信息");
                    return;
                }
                startCode = startInput.getText().toString();//起始
                endCode = endInput.getText().toString();//结束
                // Dismissing runs onFilterDismissed, and then the list is requested again from
                // page 1 with the new codes.
                filterPopup.dismiss();

                searchFirstPage();
            }
        });

        // The dismiss listener restores the title-bar icon and flag however the popup closes.
        filterPopup.getPopupWindow().setOnDismissListener(() -> onFilterDismissed(closeText));
        closeText.setVisibility(View.VISIBLE);
        // The close text finishes the whole activity, not only the popup.
        closeText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    private void onFilterDismissed(TextView closeText) {
        filterShowing = false;
        closeText.setVisibility(View.GONE);
        titlebarView.setRightDrawable(R.drawable.svg_filter);
    }

    /**
     * EasyPermissions calls this method again once request 1 is granted, so the scanner then
     * starts on its own. The scanner itself is launched with activity request code 1, which
     * onActivityResult checks.
     */
    @AfterPermissionGranted(1)
    private void checkCameraPermissions() {
        // Only the camera permission is requested.
        String[] readAndCamera = new String[]{Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, readAndCamera)) {
            ActivityLauncher.from(activity)
                    .setTargetClass(EasyCaptureActivity.class)
                    .setRequestCode(1)
                    .start();
        } else {
            EasyPermissions.requestPermissions(this, "App需要用到读写权限", 1, readAndCamera);
        }
    }

    /**
     * Updates snType, the range label and the input hints to match the chosen radio button.
     */
    public class RangeTypeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_pay_code:
                    snType = 2;
                    rangeLabel.setText("收款码范围");
                    startInput.setHint("请输入或扫描收款码开始号段");
                    endInput.setHint("请输入或扫描收款码结束号段");
                    break;
                case R.id.radio_sn:
                    snType = 1;
                    rangeLabel.setText("设备SN范围");
                    startInput.setHint("请输入或扫描设备SN开始号段");
                    endInput.setHint("请输入或扫描设备SN结束号段");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The page number goes up before the request. A failed request rolls it back in showError.
     */
    public final void loadNextPage() {
        // Setting loadMore makes onResult append this page to the list rather than replace it.
        loadMore = true;
        page += 1;
        presenter.submitForm(page, pageSize, deviceTypeId, deviceModelId, snType, startCode, endCode, agentId);
    }

    /**
     * Sends page 1 directly and resets the select-all box and the checked count before the new
     * page arrives.
     */
    public final void searchFirstPage() {
        loadMore = false;
        page = 1;
        presenter.submitForm(1, pageSize, deviceTypeId, deviceModelId, snType, startCode, endCode, agentId);
        // This call does not pass the isPressed guard, so it leaves the rows' check state alone.
        cb_all_select.setChecked(false);
        tv_num.setText("0");
    }


    @Override
    public ReportSubmitPresenter createPresenter() {
        return new ReportSubmitPresenter();
    }


    @Override
    public void showError(String s) {
        // The rollback happens only during a load-more. For example, if the page 3 request fails,
        // the page goes back to 2 and the next load-more asks for 3 again. A failed refresh at
        // page 1 is left alone.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastHelper.showToast(this, s);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // Request code 1 is the scanner launch.
            String s = CameraScan.parseScanResult(data);
            // 扫到链接时，取参数 s 经 Base62 解码后 "@" 前的部分
            if (s.startsWith("http")) {
                try {
                    Uri uri = Uri.parse(s);
                    String param = UriUtils.getQueryParameter(uri, "s");
                    // Any exception while parsing or decoding shows the scan-failure toast and
                    // leaves both inputs unchanged.
                    String decode = Base62.decodeStr(param);
                    String[] split = decode.split("@");
                    // pendingScanTarget picks the field to fill, and any value other than 1 or 2
                    // fills neither.
                    if (this.pendingScanTarget == 1) {
                        startInput.setText(split[0]);
                    } else if (this.pendingScanTarget == 2) {
                        endInput.setText(split[0]);
                    }
                } catch (Exception e) {
                    ToastHelper.showToast(this, "扫码失败");
                }
            } else {
                // Text that does not start with "http" goes into the chosen field as it is.
                if (this.pendingScanTarget == 1) {
                    startInput.setText(s);
                } else if (this.pendingScanTarget == 2) {
                    endInput.setText(s);
                }
            }
        }
    }

    /**
     * Returns the layout whose ids the view binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.device_recall_layout;
    }

    /**
     * hideLoading closes the waiting dialog, and showLoading opens it with the message
     * text.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }
}
