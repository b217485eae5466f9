/*
 * Binds one row per device, showing its serial or payment code, its stock and bind status as
 * styled labels, agent and merchant info and bind time. Tapping the row opens that device's
 * details. CommonAdapter calls convert for each row, and the Context is cast to Activity to start
 * the details screen.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityLauncher;

import com.zentalix.tgm.agent.model.DevicePageModel;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

public class DevicePageAdapter extends CommonAdapter<DevicePageModel.RowsDTO> {
    public Context context;
    public DevicePageAdapter(Context context, int layoutId, List<DevicePageModel.RowsDTO> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(CommonViewHolder holder, DevicePageModel.RowsDTO dataBean) {

        LinearLayout layoutTop = (LinearLayout) holder.getView(2131363248);
        TextView deviceId = (TextView) holder.getView(2131363724);
        TextView agentInfoTv = (TextView) holder.getView(2131363780);
        TextView merchantInfoTv = (TextView) holder.getView(2131363754);
        TextView bindTimeTv = (TextView) holder.getView(2131363714);
        LinearLayout stockLayout = (LinearLayout) holder.getView(2131362787);
        LinearLayout bindlayout = (LinearLayout) holder.getView(2131362788);
        TextView stockStatus = (TextView) holder.getView(2131363777);
        TextView bindStatus = (TextView) holder.getView(2131363713);


        // snType chooses the label. 1 shows the device SN after "SN:", 2 and 3 show the QR number
        // as a payment code, and 4 shows the device SN labelled as a device SN. Any other value
        // leaves the text from the last row this holder showed.
        if(dataBean.getSnType()==1){
            deviceId.setText("SN:"+dataBean.getDeviceSn());
        }else if(dataBean.getSnType()==2||dataBean.getSnType()==3){
            deviceId.setText("收款码:"+dataBean.getQrSn());
        }else if(dataBean.getSnType()==4){
            deviceId.setText("设备SN:"+dataBean.getDeviceSn());
        }

        // Stock status is compared as a string here: "0" is awaiting outbound and "1" is outbound,
        // each with its own background and text style. Other values leave the row's previous look.
        if(dataBean.getStockStatus().equals("0")){
            stockLayout.setBackgroundResource(2131231193);
            stockStatus.setText("待出库");
            stockStatus.setTextAppearance(2131952726);
        }else if (dataBean.getStockStatus().equals("1")){
            stockLayout.setBackgroundResource(2131231191);
            stockStatus.setText("已出库");
            stockStatus.setTextAppearance(2131952719);
        }

        // Bind status uses the same pattern: "0" is unbound and "1" is bound, with the same two
        // backgrounds and styles as the stock status.
        if(dataBean.getBindStatus().equals("0")){
            bindlayout.setBackgroundResource(2131231193);
            bindStatus.setText("未绑定");
            bindStatus.setTextAppearance(2131952726);
        }else if (dataBean.getBindStatus().equals("1")) {
            bindlayout.setBackgroundResource(2131231191);
            bindStatus.setText("已绑定");
            bindStatus.setTextAppearance(2131952719);
        }



        agentInfoTv.setText(dataBean.getSubordinateAgentInfo());
        merchantInfoTv.setText(dataBean.getMerchantInfo());
        bindTimeTv.setText(DateUtils2.formatDateTime(dataBean.getBindTime()));

        layoutTop.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the device id is passed to the details screen.
                ActivityLauncher.from((Activity)context).setTargetClass(DeviceDetailsActivity.class)
                        .putString2("deviceId", dataBean.getDeviceId())
                        .start();
            }
        });
    }
}
