/*
 * Binds one row per device type and model, showing its picture, its name and four device counts,
 * and links three areas of the row to device screens. CommonAdapter supplies the holder and calls
 * convert with each row's data. The user type is read from ConfigPrefs once, when the adapter is
 * built, and decides whether the info area is shown. Every click starts a screen through
 * ActivityLauncher and passes the type and model ids.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.ImageLoader;

import com.zentalix.tgm.agent.model.DeviceListModel;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceAllocateActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceRecallChooseAgentActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceSingleActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import java.util.List;

public class DeviceListAdapter extends CommonAdapter<DeviceListModel.RowsDTO> {

    /**
     * Cast to Activity both for image loading and for starting screens, so an Activity has to be
     * passed in.
     */
    public Context context;

    /**
     * Read only in the constructor. A later change to the stored value shows only in a newly built
     * adapter.
     */
    public int userType;

    public DeviceListAdapter(Context context, int layoutId, List<DeviceListModel.RowsDTO> datas) {
        super(context, layoutId, datas);
        this.context = context;
        userType = ConfigPrefs.getInt("userType");
    }

    @Override
    public void convert(CommonViewHolder holder, DeviceListModel.RowsDTO dataBean) {
        LinearLayout layoutTop = (LinearLayout) holder.getView(2131363250);
        LinearLayout layoutInfo = (LinearLayout) holder.getView(2131362054);
        TextView name = (TextView) holder.getView(2131362304);
        ImageView image = (ImageView) holder.getView(2131362297);
        TextView devicesAgent = (TextView) holder.getView(2131362049);
        TextView devicesUntie = (TextView) holder.getView(2131363808);
        TextView devicesAssigned = (TextView) holder.getView(2131361975);
        TextView devicesPut = (TextView) holder.getView(2131363139);
        LinearLayout layoutAssigned = (LinearLayout) holder.getView(2131361793);
        LinearLayout layoutPut = (LinearLayout) holder.getView(2131363138);

        // The type name is followed by the model name in brackets, so type POS and model A8 give
        // "POS(A8)". Each click passes the same string as "name".
        name.setText(dataBean.getDeviceTypeName() + "(" + dataBean.getDeviceModelName() + ")");
        ImageLoader.loadImageWithDefaultPlaceholder((Activity) context, dataBean.getDevicePic(), image);
        // The four counts are unbound, bound, allottable and recallable devices. They are turned
        // into strings so that setText treats them as text and not as resource ids.
        devicesUntie.setText(String.valueOf(dataBean.getUnbindNum()));
        devicesAgent.setText(String.valueOf(dataBean.getBindedNum()));
        devicesAssigned.setText(String.valueOf(dataBean.getAllotableNum()));
        devicesPut.setText(String.valueOf(dataBean.getRecallableNum()));


        // User type 5 hides the info area and every other type shows it. Visibility is set on
        // every bind because rows are reused.
        layoutInfo.setVisibility(userType == 5 ? View.GONE : View.VISIBLE);

        // Fresh listeners replace the old ones on every bind, so a reused row always opens the
        // item it now shows. onSingleClick holds the work done on a click.
        layoutTop.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the single-device screen with the name and the type and model ids.
                ActivityLauncher.from((Activity)context).setTargetClass(DeviceSingleActivity.class)
                        .putString2("name", dataBean.getDeviceTypeName() + "(" + dataBean.getDeviceModelName() + ")")
                        .putString2("deviceTypeId", dataBean.getDeviceTypeId())
                        .putString2("deviceModelId", dataBean.getDeviceModelId())
                        .start();
            }
        });
        layoutAssigned.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The allocation and recall screens also receive snType, which the single-device
                // screen does not get.
                ActivityLauncher.from((Activity)context).setTargetClass(DeviceAllocateActivity.class)
                        .putString2("name", dataBean.getDeviceTypeName() + "(" + dataBean.getDeviceModelName() + ")")
                        .putString2("deviceTypeId", dataBean.getDeviceTypeId())
                        .putString2("deviceModelId", dataBean.getDeviceModelId())
                        .putInt2("snType", dataBean.getSnType())
                        .start();
            }
        });
        layoutPut.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Recall goes first to choosing an agent, with the same extras as allocation.
                ActivityLauncher.from((Activity)context).setTargetClass(DeviceRecallChooseAgentActivity.class)
                        .putString2("name", dataBean.getDeviceTypeName() + "(" + dataBean.getDeviceModelName() + ")")
                        .putString2("deviceTypeId", dataBean.getDeviceTypeId())
                        .putString2("deviceModelId", dataBean.getDeviceModelId())
                        .putInt2("snType", dataBean.getSnType())
                        .start();
            }
        });

    }
}
