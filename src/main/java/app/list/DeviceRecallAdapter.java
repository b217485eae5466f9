/*
 * Lists subordinate agents who hold devices of one type and model, each with a device count, and
 * opens the recall screen for the agent that is tapped. The device name, type id, model id and SN
 * type are the same for every row. They are given once to the constructor and sent with each row's
 * agent id and agent info.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ActivityLauncher;

import com.zentalix.tgm.agent.model.DeviceRecallModel;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceRecallActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import java.util.List;

public class DeviceRecallAdapter extends CommonAdapter<DeviceRecallModel> {
    public Context context;
    /**
     * These device fields are fixed at construction and forwarded unchanged on every click.
     */
    public String deviceName;
    public String deviceTypeId;
    public String deviceModelId;
    public int snType;

    public DeviceRecallAdapter(Context context, int layoutId, List<DeviceRecallModel> datas, String deviceName, String deviceTypeId, String deviceModelId, int snType) {
        super(context, layoutId, datas);
        this.context = context;
        this.deviceName = deviceName;
        this.deviceTypeId = deviceTypeId;
        this.deviceModelId = deviceModelId;
        this.snType = snType;
    }

    @Override
    public void convert(CommonViewHolder holder, DeviceRecallModel dataBean) {

        RelativeLayout layoutAgent = (RelativeLayout) holder.getView(2131363248);
        TextView layoutTextAgent = (TextView) holder.getView(2131362936);
        TextView numberDevices = (TextView) holder.getView(2131362296);

        layoutTextAgent.setText(dataBean.getSubordinateAgentInfo());
        // String.valueOf keeps the count from being read as a string resource id.
        numberDevices.setText(String.valueOf(dataBean.getNum()));

        layoutAgent.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Combines the fixed device extras with this row's agent id and agent info.
                ActivityLauncher.from((Activity)context).setTargetClass(DeviceRecallActivity.class)
                        .putString2("name", deviceName)
                        .putString2("deviceTypeId", deviceTypeId)
                        .putString2("deviceModelId", deviceModelId)
                        .putInt2("snType", snType)
                        .putString2("agentId", dataBean.getAgentId())
                        .putString2("subordinateAgentInfo", dataBean.getSubordinateAgentInfo())
                        .start();
            }
        });
    }
}
