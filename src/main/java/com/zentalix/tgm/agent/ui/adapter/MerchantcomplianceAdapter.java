/*
 * Renders one row per merchant compliance record. convert rebinds five text fields to the holder's
 * views and writes the assessed shop, the policy name with its cycle, the cash-back amount, the
 * time the target was reached and the entry state. A row click goes to the ItemClickListener with
 * the holder's layout position, not the adapter position the other adapters pass.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GMerchantcomplianceModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.list.GroupTeamAdapter.ItemClickListener;
import app.list.CommonAdapter;
import app.list.CommonViewHolder;

import app.util.AmountFormat;

public class MerchantcomplianceAdapter extends CommonAdapter<GMerchantcomplianceModel.RowsDTO> {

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

    public MerchantcomplianceAdapter(Context context, int layoutId, List<GMerchantcomplianceModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(final CommonViewHolder holder, GMerchantcomplianceModel.RowsDTO data) {
        ButterKnife.bind(this, holder.itemView);
        // The shop name is joined with no empty check, so a null name shows as the text null after
        // the prefix.
        storeName.setText("考核商户：" + data.getShopName());
        name.setText(data.getActivityPolicyName() + "(" + data.getAssessCycle() + ")");
        amount.setText("￥" + AmountFormat.formatMoney(data.getCashBackAmount()));
        time.setText("达标时间:" + DateUtils2.formatDateTimeDots(data.getReachStandardTime()));
        // Entry state 0 maps to the pending label; any other value maps to the entered label.
        accountStatus.setText(data.getEntryState() == 0 ? "待入账" : "已入账");

        holder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This passes the layout position, unlike the other adapters' handlers. There is
                // no null check, so setListener must run before the first click.
                listener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }
}
