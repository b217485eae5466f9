/*
 * Fills one row of a single device's transfer history with a transfer-type badge, the time and the
 * other agent's info. The badge for types 1 to 3 uses the same view ids, backgrounds, labels and
 * text styles as the device flow list.
 */
package app.list;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.DeviceDetailsModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;


public class DeviceHistoryAdapter extends CommonAdapter<DeviceDetailsModel.HistoriesDTO> {
    public DeviceHistoryAdapter(Context context, int layoutResId, List<DeviceDetailsModel.HistoriesDTO> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, DeviceDetailsModel.HistoriesDTO item) {
        LinearLayout typeBgLl=holder.getView(2131362802);
        TextView typeTv=holder.getView(2131363787);
        TextView timeTv=holder.getView(2131362248);
        TextView agentTv=holder.getView(2131363751);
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
        timeTv.setText(DateUtils2.formatDateTime(item.getCreateTime()));
        agentTv.setText(item.getLowAgentInfo());
    }
}
