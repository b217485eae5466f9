/*
 * Binds rows for a directly managed merchant's devices: type and model, a bind-state label, a
 * serial chosen by SN type, a device photo and the bind time. Tapping the photo passes the photo
 * URL to an optional ImageClickListener set through setListener, so the host decides how to show
 * it.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.DirectlyDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.R;

import app.util.ImageLoader;

import java.util.List;

public class DirectDeviceAdapter extends CommonAdapter<DirectlyDetailsModel.MerchantDeviceInfoVOListDTO> {
    /**
     * Kept for the image loader, which casts it to Activity, so the adapter must be built from an
     * Activity.
     */
    public Context context;

    public interface ImageClickListener {
        void onImageClick(View view, String imgUrl);
    }

    public ImageClickListener listener;

    /**
     * Used by the click handler at tap time, so a listener set after the row was bound still
     * receives the tap.
     */
    public static ImageClickListener getListener(DirectDeviceAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public DirectDeviceAdapter(Context context, int layoutResId, List<DirectlyDetailsModel.MerchantDeviceInfoVOListDTO> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    public void convert(CommonViewHolder holder, DirectlyDetailsModel.MerchantDeviceInfoVOListDTO item) {
        TextView deviceTypeTv=holder.getView(2131362930);
        TextView deviceModelTv=holder.getView(2131363757);
        TextView stateTv=holder.getView(2131362303);
        ImageView deviceIv=holder.getView(R.id.image);
        TextView snTv=holder.getView(2131362983);
        TextView timeTv=holder.getView(2131362050);
        deviceTypeTv.setText(item.getDeviceTypeName() + "(" + item.getDeviceModelName() + ")");
        // Only bind states 1 and 0 set a label and style, and any other state changes neither.
        if (item.getBindStatus() == 1) {
            stateTv.setText("使用中");
            stateTv.setTextAppearance(2131952719);
        } else if (item.getBindStatus() == 0) {
            stateTv.setText("未绑定");
            stateTv.setTextAppearance(2131952726);
        }
        // SN type 1 shows the device serial, types 2 and 3 show the QR serial, and other types,
        // such as 4, show the device serial too.
        if(item.getSnType()==1){
            snTv.setText(item.getDeviceSn());
        }else if(item.getSnType()==2||item.getSnType()==3){
            snTv.setText(item.getQrSn());
        }else{
            snTv.setText(item.getDeviceSn());
        }
        ImageLoader.loadImageWithDefaultPlaceholder((Activity) context, item.getDevicePic(), deviceIv);
        timeTv.setText(DateUtils2.formatDateTime(item.getBindTime()));
        // The listener is fetched and null-checked when the tap happens, so with no listener set
        // the tap does nothing.
        deviceIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getListener(DirectDeviceAdapter.this) != null) getListener(DirectDeviceAdapter.this).onImageClick(v, item.getDevicePic());
            }
        });
    }
}
