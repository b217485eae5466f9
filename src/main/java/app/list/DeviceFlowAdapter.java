/*
 * Fills one row of a device transfer log with a transfer-type badge, the device type and model,
 * the batch count, the other agent's info, a serial range and the creation time. CommonAdapter
 * supplies the layout and calls convert once per item, and every view is looked up by id on each
 * bind.
 */
package app.list;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.DeviceFlowRecordModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;


public class DeviceFlowAdapter extends CommonAdapter<DeviceFlowRecordModel.RowsDTO> {
    public DeviceFlowAdapter(Context context, int layoutResId, List<DeviceFlowRecordModel.RowsDTO> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, DeviceFlowRecordModel.RowsDTO item) {
        LinearLayout typeBgLl=holder.getView(2131362802);
        TextView typeTv=holder.getView(2131363787);
        TextView deviceTypeTv=holder.getView(2131363725);
        TextView batchNumTv=holder.getView(2131363711);
        TextView orgTv=holder.getView(2131363751);
        TextView snTypeTv=holder.getView(2131363775);
        TextView snTv=holder.getView(2131363366);
        TextView timeTv=holder.getView(2131362248);
        if (item.getTransferType() == 1) {
            typeBgLl.setBackgroundResource(2131231169);
            typeTv.setText("入库");
            typeTv.setTextAppearance(2131952720);
        } else if (item.getTransferType() == 2) {
            typeBgLl.setBackgroundResource(2131231167);
            typeTv.setText("划拨");
            typeTv.setTextAppearance(2131952719);
        } else if (item.getTransferType() == 3) {
            typeBgLl.setBackgroundResource(2131231168);
            typeTv.setText("召回");
            typeTv.setTextAppearance(2131952726);
        }
        // Device type and model are joined as type(model), so a type A with model B shows A(B).
        deviceTypeTv.setText(item.getDeviceTypeName()+"("+item.getDeviceModelName()+")");
        // String.valueOf turns the numeric batch count into text, because passing a number
        // straight to setText would be read as a string resource id.
        batchNumTv.setText(String.valueOf(item.getBatchNum()));
        orgTv.setText(item.getLowAgentInfo());
        // SN type 1 shows the device serial range. Types 2 and 3 both show the QR code range. Any
        // other type, such as 4, shows the device serial range as 设备SN.
        if(item.getSnType()==1){
            snTypeTv.setText("SN");
            snTv.setText(item.getStartDeviceSn()+ " - "+ item.getEndDeviceSn());
        }else if(item.getSnType()==2||item.getSnType()==3){
            snTypeTv.setText("收款码");
            snTv.setText(item.getStartQrSn()+ " - "+ item.getEndQrSn());
        }else{
            snTypeTv.setText("设备SN");
            snTv.setText(item.getStartDeviceSn()+ " - "+ item.getEndDeviceSn());
        }
        timeTv.setText(DateUtils2.formatDateTime(item.getCreateTime()));
    }
}
