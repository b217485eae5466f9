/*
 * Binds one profit bill per RecyclerView row and reports expand-bar taps to the screen through
 * OnDetailClickListener. The screen owns each row's expand flag and loaded settlement details in
 * the shared list. After it changes them it notifies the adapter, and convert redraws. An open row
 * shows, for each of the three settle types, the agent's own amount, the lower levels' amount and
 * the net amount, looked up by ProfitBillingDetailType.
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.adapter;

import android.content.Context;
import android.view.View;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingDetailType;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per profit bill: the agent, the month, the transaction and refund figures and the three
 * proceeds amounts, with the payment state for first-level agents. A tap on the expand bar asks
 * the screen to open or close the bill's settlement details; an open row shows each settle type's
 * own, lower-level and net amounts.
 */
public class ProfitBillingListAdapter extends CommonAdapter<ProfitBillingListModel.RowsDTO> {

    /**
     * The screen's list itself: the screen refills it and notifies the adapter.
     */
    public List<ProfitBillingListModel.RowsDTO> rows;
    /**
     * Receives expand-bar taps. If it is null, the taps are ignored.
     */
    public OnDetailClickListener listener;

    /**
     * details is null until the bill's details were loaded once.
     */
    public interface OnDetailClickListener {
        /**
         * id is the bill's id, which the screen uses to fetch that bill's settlement details.
         */
        void onDetailClick(int position, String id, List<ProfitBillingListDetailModel> details);
    }

    public ProfitBillingListAdapter(Context context, int layoutId, List<ProfitBillingListModel.RowsDTO> datas, OnDetailClickListener listener) {
        super(context, layoutId, datas);
        this.rows = datas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, ProfitBillingListModel.RowsDTO row, int position) {
        holder.setText(R.id.tv_agent_name, row.getAgentName());
        holder.setText(R.id.tv_agent_code, row.getAgentCode());
        holder.setText(R.id.tv_bill_date, row.getBillDate());
        // A missing count shows as "0" instead of "null". The refund count below follows the same
        // rule.
        holder.setText(R.id.tv_trans_num, row.getTransNum() == null ? "0" : String.valueOf(row.getTransNum()));
        holder.setText(R.id.tv_trans_amount, row.getTransAmountTotal());
        holder.setText(R.id.tv_refund_num, row.getRefundNum() == null ? "0" : String.valueOf(row.getRefundNum()));
        holder.setText(R.id.tv_refund_amount, row.getRefundAmountTotal());
        holder.setText(R.id.tv_current_amount, row.getCurrentProceedsAmount());
        holder.setText(R.id.tv_descendant_amount, row.getDescendantProceedsAmount());
        holder.setText(R.id.tv_net_amount, row.getNetProceedsAmount());
        // The payment-state label is visible only when the row says so. Its text is set either
        // way, so a recycled view never keeps another row's state.
        holder.setVisible(R.id.tv_payment_status, row.isShowAgentState());
        holder.setText(R.id.tv_payment_status, row.getPaymentStatusDetail());

        // Details are shown only for the open row, and only once they are loaded.
        boolean open = row.isExpand() && row.getProfitBillingListDetailModel() != null;
        holder.setVisible(R.id.ll_detail, open);
        // The arrow is rotated on every bind rather than only on change. This is needed because
        // views are recycled and would otherwise keep a previous row's rotation.
        holder.getView(R.id.iv_expand).setRotation(open ? 180f : 0f);
        if (open) {
            // The nine amounts form three settle types times own, lower-level and net, in the same
            // order as the enum.
            holder.setText(R.id.tv_trans_total, row.getDetailMoistening(ProfitBillingDetailType.TRANS_TOTAL_CASHBACK));
            holder.setText(R.id.tv_trans_sub, row.getDetailMoistening(ProfitBillingDetailType.TRANS_SUB_CASHBACK));
            holder.setText(R.id.tv_trans_net, row.getDetailMoistening(ProfitBillingDetailType.TRANS_NET_CASHBACK));
            holder.setText(R.id.tv_mer_total, row.getDetailMoistening(ProfitBillingDetailType.MER_COMPLIANCE_TOTAL_CASHBACK));
            holder.setText(R.id.tv_mer_sub, row.getDetailMoistening(ProfitBillingDetailType.MER_COMPLIANCE_SUB_CASHBACK));
            holder.setText(R.id.tv_mer_net, row.getDetailMoistening(ProfitBillingDetailType.MER_COMPLIANCE_NET_CASHBACK));
            holder.setText(R.id.tv_device_total, row.getDetailMoistening(ProfitBillingDetailType.DEVICE_COMPLIANCE_TOTAL_CASHBACK));
            holder.setText(R.id.tv_device_sub, row.getDetailMoistening(ProfitBillingDetailType.DEVICE_COMPLIANCE_SUB_CASHBACK));
            holder.setText(R.id.tv_device_net, row.getDetailMoistening(ProfitBillingDetailType.DEVICE_COMPLIANCE_NET_CASHBACK));
        }

        holder.getView(R.id.ll_expand).setOnClickListener(v -> {
            // Reads the live adapter position at tap time, because the bound position can be stale
            // after the list changes. A negative value means the holder is detached, so nothing is
            // reported.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition < 0 || listener == null) {
                return;
            }
            // Reads the current row from the shared list, so the callback carries the details the
            // screen last stored, or null if they were never loaded.
            ProfitBillingListModel.RowsDTO clicked = rows.get(adapterPosition);
            listener.onDetailClick(adapterPosition, clicked.getId(), clicked.getProfitBillingListDetailModel());
        });
    }
}
