/*
 * Shows one row per TransactionStatisticsModel: the period, the formatted transaction amount, and
 * the transaction, device and merchant counts. convert rebinds the shared view fields to each row
 * before writing to them.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.model.TransactionStatisticsModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.list.CommonAdapter;
import app.list.CommonViewHolder;

import app.util.AmountFormat;

public class SalesmanStatisticsAdapter extends CommonAdapter<TransactionStatisticsModel> {

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.devices)
    public TextView devices;
    @BindView(R.id.store)
    public TextView store;

    public SalesmanStatisticsAdapter(Context context, int layoutId, List<TransactionStatisticsModel> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(CommonViewHolder holder, TransactionStatisticsModel data) {
        ButterKnife.bind(this, holder.itemView);
        // A six-character statistics time is formatted as a year and month, and any other length
        // as a dotted full date. length() is called on the value directly, so a null time throws
        // here.
        time.setText(data.getStatisticsTime().length() == 6 ? DateUtils2.formatYearMonth(data.getStatisticsTime()) : DateUtils2.formatDateDotted(data.getStatisticsTime()));
        amount.setText(AmountFormat.formatMoneyString(data.getTransAmount()));
        // setText with a bare int looks up a string resource. The counts are therefore
        // concatenated onto "" so the number itself is shown, e.g. 12 as "12".
        num.setText("" + data.getTransNum());
        devices.setText("" + data.getDeviceNum());
        store.setText("" + data.getMerchantNum());
    }

}
