/*
 * Renders one row per merchant with a run of days without turnover. convert rebinds nine text
 * fields to the holder's views, writes two fixed labels, then fills the shop name, open date, day
 * count, three related names and last trade date, with "-" for each empty text. Row clicks go
 * through notifyItemClick to an ItemClickCallback, the callback type declared in
 * PrePareMerchantLossAdapter.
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

public class MerchantLossAdapter extends CommonAdapter<GMerchantLossModel.RowsDTO> {

    @BindView(R.id.tv1)
    public TextView tv1;

    @BindView(R.id.chart)
    public TextView chart;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.storeName)
    public TextView storeName;

    @BindView(R.id.declineDay)
    public TextView declineDay;

    @BindView(R.id.directSubordinate)
    public TextView directSubordinate;

    @BindView(R.id.affiliatedAgent)
    public TextView affiliatedAgent;

    @BindView(R.id.affiliatedSalesperson)
    public TextView affiliatedSalesperson;

    @BindView(R.id.lastTranTime)
    public TextView lastTranTime;

    public PrePareMerchantLossAdapter.ItemClickCallback listener;

    public void setListener(PrePareMerchantLossAdapter.ItemClickCallback listener) {
        this.listener = listener;
    }

    public MerchantLossAdapter(Context context, int layoutId, List<GMerchantLossModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(final CommonViewHolder holder, GMerchantLossModel.RowsDTO data) {
        ButterKnife.bind(this, holder.itemView);

        // These two labels are the same for every row and do not depend on the data.
        tv1.setText("连续");
        chart.setText("无营业额");
        storeName.setText(TextUtils.isEmpty(data.getShopName()) ? "-" : data.getShopName());
        // The date is formatted only when present: an empty or null open time yields "开通日期:-"
        // without calling formatDateDotted.
        time.setText("开通日期:" + (TextUtils.isEmpty(data.getOpenTime()) ? "-" : DateUtils2.formatDateDotted(data.getOpenTime())));
        // The count is appended with no empty check, so 7 gives "7天".
        declineDay.setText(data.getNoTurnoverDay() + "天");
        // A tab separates each label from its value inside one TextView.
        directSubordinate.setText("直属下级\t" + (TextUtils.isEmpty(data.getAgentUnderName()) ? "-" : data.getAgentUnderName()));
        affiliatedAgent.setText("所属代理商\t" + (TextUtils.isEmpty(data.getAgentName()) ? "-" : data.getAgentName()));
        affiliatedSalesperson.setText("所属业务员\t" + (TextUtils.isEmpty(data.getSalesmanName()) ? "-" : data.getSalesmanName()));
        lastTranTime.setText("上次交易日期:" + (TextUtils.isEmpty(data.getLastTransTime()) ? "-" : DateUtils2.formatDateDotted(data.getLastTransTime())));

        // The lambda captures holder, so the position is read when the click happens.
        holder.itemView.setOnClickListener(v -> notifyItemClick(holder, v));

    }

    /**
     * listener has no null check, so it must be set before any row click reaches here.
     */
    private void notifyItemClick(final CommonViewHolder holder, View v) {
        if (v != null) {
            listener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
