/*
 * Renders one row per merchant with a run of declining days. convert rebinds seven text fields to
 * the holder's views, fills the shop name, open date, decline-day count and three related names
 * with "-" for empty text, and sets two click handlers. The chart view and the whole row both
 * report to the same ItemClickCallback with the adapter position, so the receiver tells them apart
 * by the view passed in. MerchantLossAdapter also uses ItemClickCallback.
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

public class PrePareMerchantLossAdapter extends CommonAdapter<GMerchantLossModel.RowsDTO> {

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

    /**
     * Must be set before any click, because both handlers call it with no null check.
     */
    public ItemClickCallback listener;

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    public PrePareMerchantLossAdapter(Context context, int layoutId, List<GMerchantLossModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(final CommonViewHolder holder, GMerchantLossModel.RowsDTO data) {
        ButterKnife.bind(this, holder.itemView);

        storeName.setText(TextUtils.isEmpty(data.getShopName()) ? "-" : data.getShopName());
        time.setText("开通日期:" + (TextUtils.isEmpty(data.getOpenTime()) ? "-" : DateUtils2.formatDateDotted(data.getOpenTime())));
        // A tab separates count and unit, so 5 gives "5\t天", while MerchantLossAdapter writes
        // "5天".
        declineDay.setText(data.getContinuousDeclineDay() + "\t天");
        directSubordinate.setText("直属下级\t" + (TextUtils.isEmpty(data.getAgentUnderName()) ? "-" : data.getAgentUnderName()));
        affiliatedAgent.setText("所属代理商\t" + (TextUtils.isEmpty(data.getAgentName()) ? "-" : data.getAgentName()));
        affiliatedSalesperson.setText("所属业务员\t" + (TextUtils.isEmpty(data.getSalesmanName()) ? "-" : data.getSalesmanName()));
        // The chart handler sits on a child of itemView, so a tap on the chart goes to
        // onChartClick, not onRowClick.
        chart.setOnClickListener(v -> onChartClick(holder, v));
        holder.itemView.setOnClickListener(v -> onRowClick(holder, v));

    }

    /**
     * Both handlers send the same position; only the view argument separates a row tap from a
     * chart tap.
     */
    private void onRowClick(final CommonViewHolder holder, View v) {
        if (v != null) {
            listener.onItemClick(v, holder.getAdapterPosition());
        }
    }

    private void onChartClick(final CommonViewHolder holder, View v) {
        if (v != null) {
            listener.onItemClick(v, holder.getAdapterPosition());
        }
    }

    /**
     * Callback for both adapters; position is the holder's adapter position read at click time.
     */
    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }
}
