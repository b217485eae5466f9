/*
 * Binds one lower-level agent's monthly profit row for RecyclerView and reports taps on its expand
 * bar to the screen through OnDetailClickListener. The screen keeps each row's expand flag and
 * loaded details. After a change it notifies the adapter, and convert redraws the row from that
 * state. The screen therefore owns open and close as well as loading; the adapter only draws and
 * forwards.
 */
package com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingDetailType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per lower-level agent: level badge, name, code and the month's own proceeds. A tap on
 * the expand bar asks the screen to open or close the row's details; an open row shows the
 * proceeds of each settle type (transaction, merchant compliance, device compliance).
 */
public class LowerLevelProfitStatsAdapter extends CommonAdapter<LowerLevelProfitStatsModel.RowsDTO> {

    /**
     * The screen's list itself: the screen refills it and notifies the adapter.
     */
    public List<LowerLevelProfitStatsModel.RowsDTO> rows;
    /**
     * Receives expand-bar taps. If it is null, the taps are ignored.
     */
    public OnDetailClickListener listener;

    /**
     * details is null until the row's details were loaded once.
     */
    public interface OnDetailClickListener {
        /**
         * settleDate is the row's bill date, so the screen can fetch details for that month.
         */
        void onDetailClick(int position, String settleDate, List<LowerLevelProfitStatsDetailModel> details);
    }

    public LowerLevelProfitStatsAdapter(Context context, int layoutId, List<LowerLevelProfitStatsModel.RowsDTO> datas, OnDetailClickListener listener) {
        super(context, layoutId, datas);
        this.rows = datas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, LowerLevelProfitStatsModel.RowsDTO row, int position) {
        // Levels 1 to 3 have a badge image; another level is shown as its number, no level as
        // neither.
        Integer[] level = row.getAgentLevelResource();
        ImageView levelIcon = holder.getView(R.id.iv_agent_level);
        // The first element marks whether a badge exists: -1 means no image. The second element is
        // either the image resource or the level number. For example, {-1, 5} hides the image and
        // shows the text "5".
        boolean hasBadge = level != null && level[0] != -1;
        holder.setVisible(R.id.iv_agent_level, hasBadge);
        holder.setVisible(R.id.tv_agent_level, level != null && !hasBadge);
        if (hasBadge) {
            levelIcon.setImageResource(level[1]);
        } else if (level != null) {
            holder.setText(R.id.tv_agent_level, String.valueOf(level[1]));
        }
        holder.setText(R.id.tv_agent_name, row.getAgentName());
        holder.setText(R.id.tv_agent_code, row.getAgentCode());
        holder.setText(R.id.tv_current_amount, row.getCurrentProceedsAmount());
        holder.setText(R.id.tv_bill_date, row.getBillDate());

        // A row counts as open only when it is flagged expanded and its details are loaded. An
        // expanded row still waiting for data draws closed, with the arrow unrotated.
        boolean open = row.isExpand() && row.getLowerLevelProfitStatsDetailModel() != null;
        holder.setVisible(R.id.ll_detail, open);
        holder.getView(R.id.iv_expand).setRotation(open ? 180f : 0f);
        if (open) {
            // Each amount is looked up by its settle type. Only the agent's own (TOTAL) amounts
            // are shown here, with no lower-level or net figures.
            holder.setText(R.id.tv_trans_total, row.getDetailMoistening(ProfitBillingDetailType.TRANS_TOTAL_CASHBACK));
            holder.setText(R.id.tv_mer_total, row.getDetailMoistening(ProfitBillingDetailType.MER_COMPLIANCE_TOTAL_CASHBACK));
            holder.setText(R.id.tv_device_total, row.getDetailMoistening(ProfitBillingDetailType.DEVICE_COMPLIANCE_TOTAL_CASHBACK));
        }

        holder.getView(R.id.ll_expand).setOnClickListener(v -> {
            // The position is read at click time rather than taken from convert's position,
            // because rows may have moved since binding. RecyclerView gives a negative value when
            // the holder is no longer bound to an item, and that case is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition < 0 || listener == null) {
                return;
            }
            // The row is taken from the shared list at the current position, so the details passed
            // along are the latest ones the screen stored.
            LowerLevelProfitStatsModel.RowsDTO clicked = rows.get(adapterPosition);
            listener.onDetailClick(adapterPosition, clicked.getBillDate(), clicked.getLowerLevelProfitStatsDetailModel());
        });
    }
}
