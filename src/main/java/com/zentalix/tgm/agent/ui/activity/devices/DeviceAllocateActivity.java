/*
 * Lists devices that can be allocated, lets the user tick them and submits the ticked device ids
 * through the presenter. initStatusBar reads the intent extras and wires every listener, initData
 * asks for page 1, and onResult turns each page response into rows in list, the adapter's backing
 * list, appending on load-more and replacing otherwise. A filter popup under the title bar
 * collects a start and end number, typed or scanned by the camera activity, and re-queries from
 * page 1 with them. pageNum, rangeType, startNo and endNo are shared fields passed on every list
 * query, and loadingMore tells onResult whether to append.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import cn.hutool.core.codec.Base62;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.AllocatelistDTO;
import com.zentalix.tgm.agent.model.AllocatelistModel;
import com.zentalix.tgm.agent.model.RangeModel;
import com.king.zxing.CameraScan;
import com.zentalix.tgm.agent.ui.activity.EasyCaptureActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.list.DeviceAllocateAdapter;
import app.util.JsonUtils;
import app.util.ActivityRegistry;
import pub.devrel.easypermissions.AfterPermissionGranted;
import app.dialog.CommonPopupWindow;
import app.presenter.MerchantApplyPresenter;
import pub.devrel.easypermissions.EasyPermissions;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtils;
import app.view.BaseView;

/**
 * Acts as its own BaseView, so the presenter reports results, loading state and errors back
 * through onResult, showLoading, hideLoading and showError.
 */
public class DeviceAllocateActivity extends BaseActivity<BaseView, MerchantApplyPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131363155)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131363146)
    public RecyclerView recycler;
    @BindView(2131362972)
    public LinearLayout noDataLin;

    @BindView(2131362152)
    public CheckBox cb_all_select;//全选

    @BindView(2131363759)
    public TextView tv_num;//已选多少个

    @BindView(2131363702)
    public TextView tv_Totalnum;//总共多少个

    @BindView(2131362090)
    public TextView btn_comfirm;//确定
    public DeviceAllocateAdapter adapter;
    /**
     * Taken from the name extra; used in the title and passed on to the selection screen.
     */
    public String deviceName;
    /**
     * True after a pull-up load starts; onResult then appends the page instead of replacing the
     * list. Only onLoadMore sets it and only onRefresh clears it, so the initial load runs with it
     * false.
     */
    public boolean loadingMore;
    /**
     * Lets the right title-bar button toggle the popup; the popup's dismiss listener clears it.
     */
    public boolean filterShown = false;
    public CommonPopupWindow filterPopup;
    public LinearLayout ll_range;
    public TextView tv_type;
    public EditText et_start,et_end;
    /**
     * Range bounds sent with every list query; they stay null until the filter is confirmed, and
     * the clear button sets them to empty strings.
     */
    public String startNo=null,endNo=null;
    /**
     * rangeType starts as the intent's snType and is the range kind for queries and for the
     * submit, and the filter popup can change it. scanLeixing records which field, 1 for start or
     * 2 for end, the next scan result fills.
     */
    public int rangeType, scanLeixing;
    public String deviceTypeId, deviceModelId;
    /**
     * Pages are 1-based, with pageSize rows asked for per request.
     */
    public int pageNum = 1;
    public int pageSize = 15;
    /**
     * items holds only the rows built from the latest response before they are appended; list is
     * shared with the adapter and carries each row's check state; idList is rebuilt from list on
     * each confirm.
     */
    public List<AllocatelistDTO> items = new ArrayList<>();
    public List<AllocatelistDTO> list = new ArrayList<>();
    public List<String> idList = new ArrayList<>();

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        ActivityRegistry.register(this);
        // A missing snType extra gives rangeType 0, which matches no branch in the filter popup.
        deviceName = getIntent().getStringExtra("name");
        rangeType = getIntent().getIntExtra("snType", 0);
        deviceTypeId = getIntent().getStringExtra("deviceTypeId");
        deviceModelId = getIntent().getStringExtra("deviceModelId");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setRightDrawable(2131689574);
        titlebarView.setRightTextSize(15);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(2131100443);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle(deviceName+"划拨");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (filterShown) {
                    filterPopup.dismiss();
                } else {
                    showFilterPopup();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);

        refreshLayout.setEnableRefresh(true);
        // The adapter is given the same list instance, so changes to list show once a notify call
        // follows.
        adapter = new DeviceAllocateAdapter(this, 2131558700, list);
        recycler.setAdapter(adapter);

        // 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshEvent -> onLoadMore());
        // 下来刷新
        refreshLayout.setOnRefreshListener(refreshEvent -> onRefresh());

        adapter.setRecyclerViewOnItemClickListener(new DeviceAllocateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -1 is ignored here; larger out-of-range values are ignored later
                // in toggleItem.
                if (position == -1) {
                    return;
                }
                toggleItem(position);
                // Rebinds from the tapped row to the end, not just that row; with 20 rows and a
                // tap at 5, rows 5 to 19 are rebound.
                adapter.notifyItemRangeChanged(position, list.size() - position);
                tv_num.setText(getCheckedCount() + "");

                // Keeps the select-all box in step with the rows; these setChecked calls do not
                // tick or clear every row because the box's listener acts only when it is pressed.
                if (getCheckedCount() == list.size()) {
                    cb_all_select.setChecked(true);
                } else {
                    cb_all_select.setChecked(false);
                }
            }
        });
        cb_all_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates a user tap from setChecked calls made in code, in the row
                // click and in onRefresh, which must not change the row flags.
                if (buttonView.isPressed()) {
                    // 用户点击改变全选
                    if (isChecked) {
                        setAllChecked(true);
                        adapter.notifyDataSetChanged();
                        tv_num.setText(getCheckedCount() + "");
                    } else {
                        setAllChecked(false);
                        adapter.notifyDataSetChanged();
                        tv_num.setText(getCheckedCount() + "");

                    }
                }
            }
        });
        btn_comfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The ids are rebuilt from the check flags on each tap, so ticked rows from every
                // loaded page are included; nothing is sent when none are ticked.
                idList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        idList.add(list.get(i).getDeviceId());
                    }
                }
                if (idList.size() == 0) {
                    ToastHelper.showToast(DeviceAllocateActivity.this, "请选择需要划拨的设备！");
                } else {
                    // Sends the current rangeType, which the filter popup may have changed from
                    // the intent's value.
                    presenter.submitAuditInfo(deviceTypeId, deviceModelId, idList, rangeType);
                }
            }
        });
    }

    /**
     * Counts ticked rows by a full scan of list; it feeds the selected-count label and the
     * select-all state.
     */
    public final int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                count++;
            }
        }
        return count;
    }

    // 上拉加载 + 1页
    public final void onLoadMore() {
        // Marks the request as an append so onResult keeps the rows already loaded.
        loadingMore = true;
        // The page advances before the response arrives. A failed load is rolled back in
        // showError, so the next pull asks for that page again.
        pageNum = ++pageNum;
        presenter.submitMerchantApply(pageNum, pageSize, deviceTypeId, deviceModelId, rangeType,startNo,endNo);

    }

    // 下拉刷新
    public final void onRefresh() {
        // Resets to page 1 and replace mode; the select-all box and count are cleared at once, and
        // this setChecked leaves row flags alone because the box is not pressed.
        loadingMore = false;
        pageNum = 1;
        presenter.submitMerchantApply(pageNum, pageSize, deviceTypeId, deviceModelId, rangeType,startNo,endNo);
        cb_all_select.setChecked(false);
        tv_num.setText("0");

    }

    /**
     * 全选 或 全取消
     */
    public final void setAllChecked(boolean allChecked) {
        // Only flips the flags; callers must notify the adapter and update the count label
        // themselves.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(allChecked);
        }
    }

    // 切换 position 的选中属性
    public final void toggleItem(int position) {
        // Positions past the end are ignored, so a stale tap cannot index outside list.
        if (position > list.size() - 1) {
            return;
        }
        list.get(position).setCheck(!list.get(position).isCheck()); // 切换状态
    }

    @Override
    public void initData() {
        // First load with the starting state: page 1, loadingMore false and no range bounds.
        presenter.submitMerchantApply(pageNum, pageSize, deviceTypeId, deviceModelId, rangeType,startNo,endNo);
    }

    @Override
    public void onResult(int requestCode, String response) {
        // Request code 1 carries a page of allocatable devices, 2 a list of ranges for the
        // selection screen.
        switch (requestCode) {
            case 1:
                AllocatelistModel allocatelistModel = JsonUtils.parseObject(response, AllocatelistModel.class);
                List<AllocatelistModel.RowsDTO> array = allocatelistModel.getRows();
                // On a refresh or the first load the old rows go; on a load-more they stay and the
                // page is appended.
                if (!loadingMore) {
                    list.clear();
                }
                items.clear();
                for (int i = 0; i < array.size(); i++) {
                    AllocatelistModel.RowsDTO rowsDTO = array.get(i);
                    AllocatelistDTO item = new AllocatelistDTO();
                    item.setDeviceId(rowsDTO.getDeviceId());
                    item.setDeviceSn(rowsDTO.getDeviceSn());
                    item.setQrSn(rowsDTO.getQrSn());
                    item.setSnType(rowsDTO.getSnType());
                    item.setTusn(rowsDTO.getTusn());
                    // position is the index within this page, so each page numbers its rows from
                    // 0; the second page of 15 gets 0 to 14 again, not 15 to 29.
                    item.setPosition(i);
                    items.add(item);
                }
                list.addAll(items);
                // The empty view follows the server total, not the size of list.
                noDataLin.setVisibility(allocatelistModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
                tv_Totalnum.setText("台/" + allocatelistModel.getTotal() + " 台");
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Loading more stays allowed only while the server total exceeds the rows held;
                // total 32 with pageSize 15 gives 15, 30 then 32 rows, and the third load turns
                // no-more-data on.
                refreshLayout.setNoMoreData(allocatelistModel.getTotal() > list.size() ? false : true);
                break;
            case 2:
                // The parsed list is cast to Serializable so it can travel as the list extra to
                // the selection screen.
                List rangModelList = JsonUtils.parseArray(response, RangeModel.class);
                ActivityLauncher.from(this)//申请划拨
                        .setTargetClass(DeviceAllocateSelectionActivity.class)
                        .putString2("name", deviceName)
                        .putString2("deviceTypeId", deviceTypeId)
                        .putString2("deviceModelId", deviceModelId)
                        .putSerializable2("list", (Serializable) rangModelList)
                        .start();
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Ends the refresh and load-more animations, whichever is running, along with the waiting
        // dialog.
        dismissWaitingDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

    }

    @Override
    public void showLoading(String msg) {
        // The message is shown in the waiting dialog rather than as a toast.
        showWaitingDialog(msg);
    }

    @Override
    public MerchantApplyPresenter createPresenter() {
        return new MerchantApplyPresenter();
    }

    @Override
    public void showError(String msg) {
        // isLoading is true only during a pull-up load, so a failed refresh leaves pageNum at 1.
        if (refreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showToast(this, msg);
    }

    public final void showFilterPopup() {
        // Each opening builds a new popup and reloads rangeType from the intent, so a type chosen
        // in an earlier opening is dropped; startNo and endNo keep their values while the fields
        // start empty.
        filterShown = true;
        rangeType = getIntent().getIntExtra("snType", 0);
        titlebarView.setRightDrawable(2131689575);
        View contentView = View.inflate(this, 2131558871, null);
        filterPopup = new CommonPopupWindow.Builder(this)
                .setContentView(contentView)
                .setFocusable(true)
                .setAnimationStyle(R.anim.popup_window_anim)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showAsDropDown(titlebarView);

        TextView tvClose = contentView.findViewById(2131362818);
        RadioGroup rgType = contentView.findViewById(2131363189);
        RadioButton rbShouNo = contentView.findViewById(2131363135);
        RadioButton rbNo = contentView.findViewById(2131363136);
        et_start = contentView.findViewById(2131363396);
        et_end = contentView.findViewById(2131362368);
        et_end.setFocusable(true);
        et_end.setFocusableInTouchMode(true);
        ll_range = contentView.findViewById(2131362797);
        tv_type = contentView.findViewById(2131363775);
        ImageView iv_scan1 = contentView.findViewById(2131363286);
        ImageView iv_scan2 = contentView.findViewById(2131363287);
        TextView tv_clear = contentView.findViewById(2131363179);
        TextView tv_comfirm = contentView.findViewById(2131362205);

        // snType 3 is treated as 2 and is the only value that makes ll_range visible; 1 and 2 keep
        // it hidden, and any other value leaves the layout's own labels.
        if (rangeType == 3) {
            rangeType = 2;
            ll_range.setVisibility(View.VISIBLE);
            tv_type.setText("收款码范围");
            et_start.setHint("请输入或扫描收款码开始号段");
            et_end.setHint("请输入或扫描收款码结束号段");
        } else if (rangeType == 1) {
            ll_range.setVisibility(View.GONE);
            tv_type.setText("设备SN范围");
            et_start.setHint("请输入或扫描设备SN开始号段");
            et_end.setHint("请输入或扫描设备SN结束号段");
        } else if (rangeType == 2) {
            ll_range.setVisibility(View.GONE);
            tv_type.setText("收款码范围");
            et_start.setHint("请输入或扫描收款码开始号段");
            et_end.setHint("请输入或扫描收款码结束号段");
        }
        // Changing the radio choice updates rangeType and the labels at once; the list is not
        // re-queried until confirm.
        rgType.setOnCheckedChangeListener(new RangeTypeListener());
        //扫描第一个
        iv_scan1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Records the target field before the permission check, which may open the scanner
                // right away or after a grant.
                scanLeixing=1;
                checkCameraPermissions();
            }
        });
        //扫描第二个
        iv_scan2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                scanLeixing=2;
                checkCameraPermissions();
            }
        });
        //清空
        tv_clear.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Clears the fields and bounds without re-querying; the next query sends empty
                // strings, not null.
                et_start.setText("");
                et_end.setText("");
                startNo="";
                endNo="";
            }
        });
        //确定
        tv_comfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Both bounds are required; on success the popup closes and the list reloads from
                // page 1 with the new bounds and the current rangeType.
                if (TextUtils.isEmpty(et_start.getText().toString()) ||
                        TextUtils.isEmpty(et_end.getText().toString())) {
                    ToastHelper.showToast(DeviceAllocateActivity.this, "请填写完整信息");
                } else {
                    startNo = et_start.getText().toString();
                    endNo = et_end.getText().toString();
                    filterPopup.dismiss();
                    onRefresh();
                }

            }
        });

        // Dismissal by the close text, confirm, or the title button all pass through here,
        // resetting filterShown and the title icon.
        filterPopup.getPopupWindow().setOnDismissListener(() -> onFilterDismiss(tvClose));

        tvClose.setVisibility(View.VISIBLE);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopup.dismiss();
            }
        });

    }

    private void onFilterDismiss(TextView tvClose) {
        filterShown = false;
        tvClose.setVisibility(View.GONE);
        titlebarView.setRightDrawable(2131689574);
    }

    /**
     * Only the two known radio ids change state; any other checkedId leaves rangeType and the
     * labels as they are.
     */
    public class RangeTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            switch (checkedId) {
                case 2131363136:
                    rangeType = 1;
                    tv_type.setText("设备SN范围");
                    et_start.setHint("请输入或扫描设备SN开始号段");
                    et_end.setHint("请输入或扫描设备SN结束号段");
                    break;
                case 2131363135:
                    rangeType = 2;
                    tv_type.setText("收款码范围");
                    et_start.setHint("请输入或扫描收款码开始号段");
                    et_end.setHint("请输入或扫描收款码结束号段");
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with data for request code 1, the scanner started in
        // checkCameraPermissions, is handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                //处理扫描结果（在界面上显示）
                String result = CameraScan.parseScanResult(data);
                // A result starting with http is read as a link: its s query parameter is
                // Base62-decoded and the text before the first @ is used, while any exception
                // there shows a toast and leaves the fields unchanged. Other results are used as
                // scanned.
                if (result.startsWith("http")) {
                    try {
                        Uri parse = Uri.parse(result);
                        String deviceCode = UriUtils.getQueryParameter(parse, "s");
                        String s = Base62.decodeStr(deviceCode);
                        String[] split = s.split("@");
                        if(scanLeixing==1){
                            et_start.setText(split[0]);
                        }else if(scanLeixing==2){
                            et_end.setText(split[0]);
                        }

                    } catch (Exception e) {
                        ToastHelper.showToast(this, "扫码失败");
                    }
                }else{
                    if(scanLeixing==1){
                        et_start.setText(result);
                    }else if(scanLeixing==2){
                        et_end.setText(result);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558445;
    }

    //申请 - 权限判断
    @AfterPermissionGranted(1)
    private void checkCameraPermissions() {
        // @AfterPermissionGranted(1) has EasyPermissions call this again once request 1 is
        // granted, so the scanner opens without a second tap; the scanner is started with request
        // code 1, which onActivityResult checks.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ActivityLauncher.from(context)
                    .setTargetClass(EasyCaptureActivity.class)
                    .setRequestCode(1).start();
        } else {
            EasyPermissions.requestPermissions(this, "App需要用到读写权限", 1, perms);
        }
    }
}
