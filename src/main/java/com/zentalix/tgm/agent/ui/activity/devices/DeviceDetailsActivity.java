/*
 * Shows one device's details. initStatusBar reads the deviceId extra and sets up the title bar,
 * and the title bar's right click opens the flow history with that same id. initData sends the id
 * to the device-details request. The untyped reply becomes a DeviceDetailsModel through a JSON
 * round trip, and showDetails writes each field into its view. A waiting dialog opens when the
 * request is subscribed and closes in onComplete, and an error message is shown as a toast.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DeviceDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ActivityLauncher;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.disposables.Disposable;

/**
 * 设备详情: one device (extra deviceId), opened from the device rows of DeviceSingleActivity and
 * DeviceSearchActivity: its numbers, stock and bind state, holder and merchant. The title's right
 * text opens the device's flow history (DeviceDetailsRecordActivity).
 */
public class DeviceDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;
    @BindView(R.id.tv_device_sn)
    public TextView tvDeviceSn;
    @BindView(R.id.tv_qr_sn)
    public TextView tvQrSn;
    @BindView(R.id.tv_iccid)
    public TextView tvIccid;
    @BindView(R.id.tv_tusn)
    public TextView tvTusn;
    @BindView(R.id.tv_stock_status)
    public TextView tvStockStatus;
    @BindView(R.id.tv_stock_time)
    public TextView tvStockTime;
    @BindView(R.id.tv_bind_status)
    public TextView tvBindStatus;
    @BindView(R.id.tv_bind_time)
    public TextView tvBindTime;
    @BindView(R.id.tv_agent_info)
    public TextView tvAgentInfo;
    @BindView(R.id.tv_subordinate_info)
    public TextView tvSubordinateInfo;
    @BindView(R.id.tv_merchant_info)
    public TextView tvMerchantInfo;

    /**
     * Read from the launching intent in initStatusBar and passed on unchanged by initData and by
     * the title's right click.
     */
    public String deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_details;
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
        titlebarView.setRightText("流动记录");
        titlebarView.setRightTextColor(2131952733);
        titlebarView.setRightTextSize(15);
        titlebarView.setTitle("设备详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Launch the record screen with the id under the same "deviceId" key, which
                // DeviceDetailsRecordActivity reads back from its own intent.
                ActivityLauncher.from(activity)
                        .setTargetClass(DeviceDetailsRecordActivity.class)
                        .putString2("deviceId", deviceId)
                        .start();
            }
        });
    }

    @Override
    public void initData() {
        // The result is handled in the observer below, and showDetails is reached only from
        // onSuccess.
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
                        // The reply has no fixed type here, so it is serialised to a JSON string
                        // and parsed back as DeviceDetailsModel to map its fields onto the model.
                        showDetails(JsonUtils.parseObject(JsonUtils.toJSONString(data), DeviceDetailsModel.class));
                    }

                    @Override
                    public void onError(String msg) {
                        ToastHelper.showToast(DeviceDetailsActivity.this, msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Writes the model's fields straight into the bound views and reads no other state, so calling
     * it again with a new model redraws the screen.
     */
    public final void showDetails(DeviceDetailsModel model) {
        // Type and model names are joined as "type(model)": a type name A and a model name B show
        // "A(B)".
        tvDeviceName.setText(model.getDeviceTypeName() + "(" + model.getDeviceModelName() + ")");
        ImageLoader.loadImageWithDefaultPlaceholder(this, model.getDevicePic(), image);
        tvDeviceSn.setText(model.getDeviceSn());
        tvQrSn.setText(model.getQrSn());
        tvIccid.setText(model.getIccid());
        tvTusn.setText(model.getTusn());
        // Only status 1 counts as shipped, and 0 or any other value shows 待出库. Bind status below
        // works the same way: 1 shows 已绑定 and everything else shows 未绑定.
        tvStockStatus.setText(model.getStockStatus() == 1 ? "已出库" : "待出库");
        // Times go through DateUtils2.formatDateTime instead of being shown as they come.
        tvStockTime.setText(DateUtils2.formatDateTime(model.getStockTime()));
        tvBindStatus.setText(model.getBindStatus() == 1 ? "已绑定" : "未绑定");
        tvBindTime.setText(DateUtils2.formatDateTime(model.getBindTime()));
        tvAgentInfo.setText(model.getAgentInfo());
        tvSubordinateInfo.setText(model.getSubordinateAgentInfo());
        tvMerchantInfo.setText(model.getMerchantInfo());
    }
}
