/*
 * Binds device search results. Each row shows the device number with its type and model, stock and
 * bind status labels, agent, merchant and bind time, and a tap opens the device's details. The
 * rows match the device page list, except that both statuses are compared as numbers and the type
 * and model are added to the device number.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityLauncher;

import com.zentalix.tgm.agent.model.DeviceSearchModel;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

public class DeviceSearchAdapter extends CommonAdapter<DeviceSearchModel.RowsDTO> {
    public Context context;
    public DeviceSearchAdapter(Context context, int layoutId, List<DeviceSearchModel.RowsDTO> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(CommonViewHolder holder, DeviceSearchModel.RowsDTO dataBean) {
        LinearLayout layoutTop = (LinearLayout) holder.getView(2131363250);
        TextView deviceNo = (TextView) holder.getView(2131363775);
        TextView deviceAgent = (TextView) holder.getView(2131363780);
        TextView merchantName = (TextView) holder.getView(2131363704);
        TextView bindTime = (TextView) holder.getView(2131363714);
        LinearLayout layoutStateLeft = (LinearLayout) holder.getView(2131362798);
        TextView stateLeft = (TextView) holder.getView(2131363777);
        LinearLayout layoutStateRight = (LinearLayout) holder.getView(2131362789);
        TextView stateRight = (TextView) holder.getView(2131363713);

        // For example, snType 1 with SN 123, type POS and model A8 gives "SN:123(POS-A8)". 2 and 3
        // use the QR number with a payment-code label, 4 uses the SN with a device SN label, and
        // other values leave the text unchanged.
        if (dataBean.getSnType() == 1) {
            deviceNo.setText("SN:" + dataBean.getDeviceSn() + "(" + dataBean.getDeviceTypeName() + "-" + dataBean.getDeviceModelName() + ")");
        } else if (dataBean.getSnType() == 2 || dataBean.getSnType() == 3) {
            deviceNo.setText("收款码:" + dataBean.getQrSn() + "(" + dataBean.getDeviceTypeName() + "-" + dataBean.getDeviceModelName() + ")");
        } else if (dataBean.getSnType() == 4) {
            deviceNo.setText("设备SN:" + dataBean.getDeviceSn() + "(" + dataBean.getDeviceTypeName() + "-" + dataBean.getDeviceModelName() + ")");
        }

        // Stock status 0 is awaiting outbound and 1 is outbound. Here the text style is set before
        // the text, and any other value leaves the row's previous look.
        if (dataBean.getStockStatus() == 0) {
            layoutStateLeft.setBackgroundResource(2131231193);
            stateLeft.setTextAppearance(2131952726);
            stateLeft.setText("待出库");
        } else if (dataBean.getStockStatus() == 1) {
            layoutStateLeft.setBackgroundResource(2131231191);
            stateLeft.setTextAppearance(2131952719);
            stateLeft.setText("已出库");
        }

        // Bind status 0 is unbound and 1 is bound, with the same backgrounds and styles as the
        // stock status.
        if (dataBean.getBindStatus() == 0) {
            layoutStateRight.setBackgroundResource(2131231193);
            stateRight.setTextAppearance(2131952726);
            stateRight.setText("未绑定");
        } else if (dataBean.getBindStatus() == 1) {
            layoutStateRight.setBackgroundResource(2131231191);
            stateRight.setTextAppearance(2131952719);
            stateRight.setText("已绑定");
        }

        deviceAgent.setText(dataBean.getSubordinateAgentInfo());
        merchantName.setText(dataBean.getMerchantInfo());
        bindTime.setText(DateUtils2.formatDateTime(dataBean.getBindTime()));

        layoutTop.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the same details screen as the device page list, keyed only by the device
                // id.
                ActivityLauncher.from((Activity)context).setTargetClass(DeviceDetailsActivity.class)
                        .putString2("deviceId", dataBean.getDeviceId())
                        .start();
            }
        });
    }
}
