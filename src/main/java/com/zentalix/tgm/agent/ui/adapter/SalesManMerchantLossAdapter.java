/*
 * Fills each row of a merchant-loss list with a shop name, an opening date, a count of days
 * without turnover and a last transaction date. It also passes row taps to a caller-supplied
 * callback. convert first points the six shared TextView fields at the row being filled and then
 * writes that row's RowsDTO into them. Empty shop names and empty dates show "-" instead of a
 * formatted value.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.model.GMerchantLossModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.list.CommonAdapter;
import app.list.CommonViewHolder;

public class SalesManMerchantLossAdapter extends CommonAdapter<GMerchantLossModel.RowsDTO> {

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.storeName)
    public TextView storeName;
    @BindView(R.id.declineDay)
    public TextView declineDay;
    @BindView(R.id.chart)
    public TextView chart;
    @BindView(R.id.lastTranTime)
    public TextView lastTranTime;
    @BindView(R.id.tv1)
    public TextView tv1;

    /**
     * onRowClick calls this directly, so setListener must run before any row can be clicked.
     */
    public PrePareMerchantLossAdapter.ItemClickCallback listener;

    public SalesManMerchantLossAdapter(Context context, int layoutId, List<GMerchantLossModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(CommonViewHolder holder, GMerchantLossModel.RowsDTO data) {
        // The view fields belong to the adapter, not to a row. They must be rebound to this row's
        // item view before each write, or the text would land in whichever row was bound last.
        ButterKnife.bind(this, holder.itemView);
        // These fixed labels are written on every bind, so a recycled row always shows 连续
        // (consecutive) and 无营业额 (no turnover) around the day count.
        tv1.setText("连续");
        chart.setText("无营业额");
        storeName.setText(TextUtils.isEmpty(data.getShopName()) ? "-" : data.getShopName());
        time.setText("开通日期:" + (TextUtils.isEmpty(data.getOpenTime()) ? "-" : DateUtils2.formatDateDotted(data.getOpenTime())));
        // The day count gets the 天 (day) suffix, so 5 shows as "5天".
        declineDay.setText(data.getNoTurnoverDay() + "天");
        lastTranTime.setText("上次交易日期:" + (!TextUtils.isEmpty(data.getLastTransTime()) ? DateUtils2.formatDateDotted(data.getLastTransTime()) : "-"));
        // holder.getAdapterPosition() is read inside the lambda when the tap happens, not captured
        // while binding.
        holder.itemView.setOnClickListener(v -> onRowClick(holder, v));
    }

    private void onRowClick(CommonViewHolder holder, View v) {
        if (null != v)
            listener.onItemClick(v, holder.getAdapterPosition());
    }

    public void setListener(PrePareMerchantLossAdapter.ItemClickCallback listener) {
        this.listener = listener;
    }

}
