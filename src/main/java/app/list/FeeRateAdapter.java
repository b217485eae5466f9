/*
 * Binds one merchant fee-rate entry to a list row, picking an icon and a channel title from the
 * transaction type and showing the default D1 rate with a percent sign. Only debit-card types 6
 * and 7 reveal an extra row with the cap amount.
 */
package app.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AmountFormat;

import com.zentalix.tgm.agent.model.DirectlyDetailsModel;

import java.util.List;

public class FeeRateAdapter extends CommonAdapter<DirectlyDetailsModel.MerchantFeeRateQueryVOListDTO> {


    public FeeRateAdapter(Context context, int layoutId, List<DirectlyDetailsModel.MerchantFeeRateQueryVOListDTO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, DirectlyDetailsModel.MerchantFeeRateQueryVOListDTO item) {
        ImageView ivImage = (ImageView) holder.getView(2131363049);
        TextView tvTitle = (TextView) holder.getView(2131363051);
        TextView tvRate = (TextView) holder.getView(2131362451);

        // The cap row is hidden and its two texts cleared on every bind, before the type check,
        // because rows are recycled and a row that last showed type 6 or 7 would otherwise keep
        // its cap.
        holder.setVisible(2131363213,false);
        holder.setText(2131363052,"");
        holder.setText(2131362452,"");
        // Types outside 1 to 9 set neither icon nor title, so they keep what the recycled row last
        // showed.
        if (item.getTransType() == 1) {
            ivImage.setBackgroundResource(2131689756);
            tvTitle.setText("微信");
        } else if (item.getTransType() == 2) {
            ivImage.setBackgroundResource(2131689754);
            tvTitle.setText("支付宝");
        } else if (item.getTransType() == 3) {
            ivImage.setBackgroundResource(2131689757);
            tvTitle.setText("云闪付≤1000");
        } else if (item.getTransType() == 4) {
            ivImage.setBackgroundResource(2131689757);
            tvTitle.setText("云闪付>1000");
        } else if (item.getTransType() == 5) {
            ivImage.setBackgroundResource(2131689755);
            tvTitle.setText("聚分期");
        } else if (item.getTransType() == 6 || item.getTransType() == 7) {
            ivImage.setBackgroundResource(2131689507);
            tvTitle.setText("刷卡储蓄卡");
            holder.setVisible(2131363213,true);
            holder.setText(2131363052,"储蓄卡封顶值");
            holder.setText(2131362452,AmountFormat.formatMoneyString(item.getMerchantDefaultD1Limit())+"元");
        } else if (item.getTransType() == 8 || item.getTransType() == 9) {
            ivImage.setBackgroundResource(2131689507);
            tvTitle.setText("刷卡信用卡");
        }
        // An empty or null rate falls back to "0.00%"; otherwise the raw string gets "%" appended,
        // so "0.38" shows as "0.38%".
        tvRate.setText(TextUtils.isEmpty(item.getMerchantDefaultD1Rate()) ? "0.00%" : item.getMerchantDefaultD1Rate() + "%");
    }
}
