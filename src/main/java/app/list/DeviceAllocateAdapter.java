/*
 * Adds row binding and tap reporting to CommonAdapter for allocation lists. convert picks the
 * label prefix from the entry's snType and copies the entry's check flag into the box. It then
 * sets one shared click handler on both the row and the box.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AllocatelistDTO;

import java.util.List;

/**
 * Devices that can be ticked for allocation or recall. Each row shows the device's number and a
 * check box that mirrors the entry's check state; a tap on the row or on the box is reported to
 * the listener with the row's adapter position, and the screen toggles the entry and rebinds.
 */
public class DeviceAllocateAdapter extends CommonAdapter<AllocatelistDTO> {

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public DeviceAllocateAdapter(Context context, int layoutId, List<AllocatelistDTO> datas) {
        super(context, layoutId, datas);
    }

    public void setRecyclerViewOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, AllocatelistDTO item) {
        TextView snView = holder.getView(R.id.device_sn);
        CheckBox checkBox = holder.getView(R.id.device_check);

        // snType 1 and 4 are terminals numbered by SN, 2 and 3 are payment codes numbered by
        // their QR code number.
        if (item.getSnType() == 2 || item.getSnType() == 3) {
            snView.setText("收款码:" + item.getQrSn());
        } else if (item.getSnType() == 4) {
            snView.setText("设备SN:" + item.getDeviceSn());
        } else {
            snView.setText("SN:" + item.getDeviceSn());
        }
        // The box reflects only the entry's flag. A tap on the box also flips the CheckBox by
        // itself until the screen rebinds the row.
        checkBox.setChecked(item.isCheck());

        View.OnClickListener onClick = v -> {
            if (listener != null) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows move. It can be RecyclerView.NO_POSITION while the row is being
                // removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(onClick);
        checkBox.setOnClickListener(onClick);
    }
}
