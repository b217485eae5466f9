/*
 * Fills each row of a merchant-loss list with a shop name, an opening date and a count of
 * continuous decline days. Taps go to a PrePareRowClickListener. The row and its chart view both
 * report to the same listener with the same position, so the listener tells them apart by the View
 * it receives. convert rebinds the adapter's TextView fields to the row before writing to them.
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

public class SalesManPrePareMerchantLossAdapter extends CommonAdapter<GMerchantLossModel.RowsDTO> {

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.storeName)
    public TextView storeName;
    @BindView(R.id.declineDay)
    public TextView declineDay;
    @BindView(R.id.chart)
    public TextView chart;

    /**
     * Both click handlers call this directly, so it must be set through setListener before a row
     * or chart is tapped.
     */
    public PrePareRowClickListener listener;

    public SalesManPrePareMerchantLossAdapter(Context context, int layoutId, List<GMerchantLossModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(CommonViewHolder holder, GMerchantLossModel.RowsDTO data) {
        // The fields are shared across rows, so they have to point at this row's views before the
        // writes below.
        ButterKnife.bind(this, holder.itemView);
        storeName.setText(TextUtils.isEmpty(data.getShopName()) ? "-" : data.getShopName());
        time.setText("开通日期:" + (!TextUtils.isEmpty(data.getOpenTime()) ? DateUtils2.formatDateDotted(data.getOpenTime()) : "-"));
        // The count is joined to 天 with a tab character, so 3 shows as "3\t天".
        declineDay.setText(data.getContinuousDeclineDay() + "\t天");
        // Both click listeners are set again on every bind, which replaces whatever listeners a
        // recycled row still carried.
        chart.setOnClickListener(v -> onChartClick(holder, v));
        holder.itemView.setOnClickListener(v -> onRowClick(holder, v));
    }

    private void onChartClick(CommonViewHolder holder, View v) {
        if (null != v){
            listener.onItemClick(v,holder.getAdapterPosition());
        }
    }

    private void onRowClick(CommonViewHolder holder, View v) {
        if (null != v){
            listener.onItemClick(v,holder.getAdapterPosition());
        }
    }

    /**
     * Receives the tapped view and the holder's adapter position, which is read at the moment of
     * the tap.
     */
    public interface PrePareRowClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(PrePareRowClickListener listener) {
        this.listener = listener;
    }

}
