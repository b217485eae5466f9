/*
 * Binds one rate-change line to a row: the channel name from the transaction type, and the old and
 * new default D1 rates side by side. Debit-card types 6 and 7 also reveal a divider and the old
 * and new cap amounts, each formatted by formatMoneyString with " 元" appended.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormat;

import com.zentalix.tgm.agent.model.RateItem;

import java.util.List;

/**
 * 费率适配器
 */
public class RateAdapter extends CommonAdapter<RateItem> {
    public RateAdapter(Context context, int layoutId, List<RateItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, RateItem item) {
        TextView tv_pay = (TextView) holder.getView(2131362930);
        TextView tv_rate_old = (TextView) holder.getView(2131363132);
        TextView tv_rate_new = (TextView) holder.getView(2131363131);

        View divide = holder.getView(2131363213);
        TextView tv_ding_old = (TextView) holder.getView(2131362715);
        TextView tv_ding_num = (TextView) holder.getView(2131362714);

        if (item.getTransType() == 1) {
            tv_pay.setText("微信");
        } else if (item.getTransType() == 2) {
            tv_pay.setText("支付宝");
        } else if (item.getTransType() == 3) {
            tv_pay.setText("云闪付≤1000");
        } else if (item.getTransType() == 4) {
            tv_pay.setText("云闪付>1000");
        } else if (item.getTransType() == 6 || item.getTransType() == 7) {
            tv_pay.setText("刷卡储蓄卡");
            // Only types 6 and 7 touch the divider and cap texts; other types leave them as the
            // layout or a recycled row set them.
            divide.setVisibility(View.VISIBLE);
            tv_ding_old.setText(AmountFormat.formatMoneyString(item.getMerchantDefaultD1LimitOld()) + " 元");
            tv_ding_num.setText(AmountFormat.formatMoneyString(item.getMerchantDefaultD1Limit()) + " 元");
        } else if (item.getTransType() == 8 || item.getTransType() == 9) {
            tv_pay.setText("刷卡信用卡");
        }

        // Rates are shown as given with " %" appended, so "0.38" shows "0.38 %". Type 5, and any
        // type not matched above, keeps the channel text the row already had.
        tv_rate_old.setText(item.getMerchantDefaultD1RateOld() + " %");
        tv_rate_new.setText(item.getMerchantDefaultD1Rate() + " %");
    }

}
