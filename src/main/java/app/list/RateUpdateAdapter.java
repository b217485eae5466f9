/*
 * Binds one fee-rate change record: its effective time, a status label, the operator, the modify
 * time and a nested list of the changed rates. The nested rows come from the record's remark
 * string, parsed as a JSON array of RateItem and given to a new RateAdapter on each bind.
 */
package app.list;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtils;

import com.zentalix.tgm.agent.model.RateItem;
import com.zentalix.tgm.agent.model.UpdateRateModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 费率修改列表适配器
 */
public class RateUpdateAdapter extends CommonAdapter<UpdateRateModel.RowsDTO> {

    public Context context;
    /**
     * Both fields hold what the latest bind produced, so they refer to the last row bound, not to
     * any one record.
     */
    public List<RateItem> rateItems = new ArrayList<>();
    public RateAdapter rateAdapter;

    public RateUpdateAdapter(Context context, int layoutId, List<UpdateRateModel.RowsDTO> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(CommonViewHolder holder, UpdateRateModel.RowsDTO item) {
        TextView tvTime = (TextView) holder.getView(2131362363);
        TextView tvState = (TextView) holder.getView(2131362362);
        RecyclerView rvRate = (RecyclerView) holder.getView(2131363146);
        TextView tvOperatePerson = (TextView) holder.getView(2131363015);
        TextView tvModifyTime = (TextView) holder.getView(2131363828);


        tvTime.setText("生效时间：" + DateUtils2.formatTime(item.getEffectiveTime()));
        // Statuses 0, 1 and 2 are successful or pending changes; any other status is shown as
        // "修改失败".
        if (item.getUpdateStatus() == 0 || item.getUpdateStatus() == 1 || item.getUpdateStatus() == 2) {
            // Status 0 shows "立即生效", 2 shows "次日生效" and 1 shows "当日生效"; statuses 1 and 2 share a
            // text style that differs from status 0.
            if (item.getUpdateStatus() == 0) {
                tvState.setText("立即生效");
                tvState.setTextAppearance(2131952719);
            } else {
                if (item.getUpdateStatus() == 2) {
                    tvState.setText("次日生效");
                } else {
                    tvState.setText("当日生效");
                }
                tvState.setTextAppearance(2131952726);
            }
        } else {
            tvState.setText("修改失败");
            tvState.setTextAppearance(2131952737);
        }

        tvOperatePerson.setText("操作人：" + item.getCreateBy());
        tvModifyTime.setText("修改时间：" + DateUtils2.formatTime(item.getCreateTime()));

        // The remark must hold a JSON array whose objects map onto RateItem; an empty or malformed
        // remark yields whatever JsonUtils.parseArray returns for it.
        rateItems = JsonUtils.parseArray(item.getRemark(), RateItem.class);
        rvRate.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the nested list of an earlier record.
        rvRate.setAdapter(rateAdapter = new RateAdapter(context, 2131558732, rateItems));
        rateAdapter.notifyDataSetChanged();
    }


}
