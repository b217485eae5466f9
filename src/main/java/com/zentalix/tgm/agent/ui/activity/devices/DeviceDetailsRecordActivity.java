/*
 * Shows the flow history of one device. It calls the same device-details endpoint as the details
 * screen but uses only the device's name, number and history list. initStatusBar reads deviceId,
 * sets up the title bar and attaches a DeviceHistoryAdapter built over the histories field.
 * initData then sends the request, and on success refills that list in place and notifies the
 * adapter. An empty or missing history shows the no-data layout instead of rows.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DeviceDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import app.list.DeviceHistoryAdapter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.disposables.Disposable;

/**
 * 设备流动记录: the transfer history (stock-in, transfers, recalls) of one device (extra
 * deviceId), newest first. Opened from device messages (push, the salesman's business messages)
 * and from the device details.
 */
public class DeviceDetailsRecordActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;
    @BindView(R.id.tv_device_sn)
    public TextView tvDeviceSn;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    public String deviceId;
    /**
     * Handed to the adapter once in initStatusBar. Replies only clear and refill this object and
     * never reassign the field.
     */
    public List<DeviceDetailsModel.HistoriesDTO> histories = new ArrayList<>();
    public DeviceHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_details_record;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        deviceId = getIntent().getStringExtra("deviceId");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("设备流动记录");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The adapter set here is the one onSuccess notifies after refilling histories.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceHistoryAdapter(this, R.layout.item_device_history, histories);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ApiService.getDeviceDetails(deviceId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Uses the same JSON round trip as the details screen: the untyped reply
                        // is serialised and parsed back as DeviceDetailsModel.
                        DeviceDetailsModel model = JsonUtils.parseObject(JsonUtils.toJSONString(data), DeviceDetailsModel.class);
                        tvDeviceName.setText(model.getDeviceTypeName() + "(" + model.getDeviceModelName() + ")");
                        // Payment codes (snType 2, 3) are known by their QR number, terminals by SN.
                        tvDeviceSn.setText(model.getSnType() == 2 || model.getSnType() == 3
                                ? "收款码:" + model.getQrSn() : "SN:" + model.getDeviceSn());
                        // Cleared first so a repeated reply replaces the rows instead of appending
                        // to them.
                        histories.clear();
                        // A null history list from the server leaves histories empty, which the
                        // visibility check below turns into the no-data view.
                        if (model.getHistories() != null) {
                            histories.addAll(model.getHistories());
                        }
                        // Visibility follows the list size: zero records shows the no-data layout,
                        // and three records hide it.
                        noDataLin.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastHelper.showToast(DeviceDetailsRecordActivity.this, msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }
                });
    }
}
