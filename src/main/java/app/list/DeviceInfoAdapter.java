/*
 * Binds one merchant device record to a list row: type and model, binding status, a serial number
 * chosen by SN type, a picture and the bind time. A tap on the picture goes to an optional
 * listener, which can be set after construction, and carries the item's picture URL so the host
 * can show it.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

import com.zentalix.tgm.agent.model.DirectlyDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.R;

import java.util.List;

public class DeviceInfoAdapter extends CommonAdapter<DirectlyDetailsModel.MerchantDeviceInfoVOListDTO> {

    public OnDeviceClickListener deviceClickListener;
    /**
     * Kept because convert casts it to Activity for the image loader, so the adapter must be built
     * with an Activity context or binding throws ClassCastException.
     */
    public Context context;

    public DeviceInfoAdapter(Context context, int layoutId, List<DirectlyDetailsModel.MerchantDeviceInfoVOListDTO> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setDeviceClickListener(OnDeviceClickListener deviceClickListener) {
        this.deviceClickListener = deviceClickListener;
    }

    @Override
    public void convert(CommonViewHolder holder, DirectlyDetailsModel.MerchantDeviceInfoVOListDTO item) {
        TextView tvType = (TextView) holder.getView(2131362930);
        TextView tvName = (TextView) holder.getView(2131363757);
        TextView tvState = (TextView) holder.getView(2131362303);
        ImageView image = (ImageView) holder.getView(R.id.image);
        TextView tvCode = (TextView) holder.getView(2131362983);
        TextView tvTime = (TextView) holder.getView(2131362050);

        // Joins type and model, so type "POS" with model "A8" shows "POS(A8)"; a null model name
        // shows as the text "null" by Java string concatenation.
        tvType.setText(item.getDeviceTypeName() + "(" + item.getDeviceModelName() + ")");

        // Only statuses 1 and 0 set the text and style; any other status leaves whatever the
        // recycled row showed before.
        if (item.getBindStatus() == 1) {
            tvState.setText("使用中");
            tvState.setTextAppearance(2131952719);
        } else if (item.getBindStatus() == 0) {
            tvState.setText("未绑定");
            tvState.setTextAppearance(2131952726);
        }

        // SN type 1 shows the device serial number, and types 2 and 3 show the QR serial; other
        // types, such as 4, show the device serial number too.
        if (item.getSnType() == 1) {
            tvCode.setText(item.getDeviceSn());
        } else if (item.getSnType() == 2||item.getSnType() == 3){
            tvCode.setText(item.getQrSn());
        } else {
            tvCode.setText(item.getDeviceSn());
        }

        ImageLoader.loadImageWithDefaultPlaceholder((Activity) context, item.getDevicePic(), image);

        tvTime.setText(DateUtils2.formatTime(item.getBindTime()));

        // A new debounced listener is made on each bind, and it reads deviceClickListener when
        // clicked, so a listener set after binding still gets the clicks.
        image.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (deviceClickListener != null)
                    deviceClickListener.onDeviceClick(view, item.getDevicePic());

            }
        });

    }


    public interface OnDeviceClickListener {
        void onDeviceClick(View view, String imgUrl);
    }
}
