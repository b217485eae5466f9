/*
 * Renders one row per device reaching its target. convert rebinds five text fields to the holder's
 * views and writes the serial with type and model, the policy name with its assessment cycle, the
 * cash-back amount, the time the target was reached, and the entry state. A click anywhere on the
 * row goes to the ItemClickListener with the holder's adapter position.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GEquipmenttoStandardModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.list.GroupTeamAdapter.ItemClickListener;
import app.list.CommonAdapter;
import app.list.CommonViewHolder;

import app.util.AmountFormat;

public class EquipmentToStandardAdapter extends CommonAdapter<GEquipmenttoStandardModel.RowsDTO> {

    @BindView(R.id.storeName)
    public TextView storeName;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.amount)
    public TextView amount;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.accountStatus)
    public TextView accountStatus;

    public ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public EquipmentToStandardAdapter(Context context, int layoutId, List<GEquipmenttoStandardModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(final CommonViewHolder holder, GEquipmenttoStandardModel.RowsDTO data) {
        ButterKnife.bind(this, holder.itemView);
        // Builds "sn(type-model)", so "A1", "POS" and "X9" give "A1(POS-X9)"; any null part is
        // printed as the text null.
        storeName.setText(data.getDeviceSn() + "(" + data.getDeviceTypeName() + "-" + data.getDeviceModelName() + ")");
        name.setText(data.getActivityPolicyName() + "(" + data.getAssessCycle() + ")");
        amount.setText("￥" + AmountFormat.formatMoney(data.getCashBackAmount()));
        time.setText("达标时间:" + DateUtils2.formatDateTimeDots(data.getReachStandardTime()));
        // Only entry state 0 shows the pending label; every other value, including unknown codes,
        // shows the entered label.
        accountStatus.setText(data.getEntryState() == 0 ? "待入账" : "已入账");

        // The listener is called with no null check, so setListener must run before the first row
        // click.
        holder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
