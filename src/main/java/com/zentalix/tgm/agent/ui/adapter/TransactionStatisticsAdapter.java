/*
 * Shows one statistics row per TransactionStatisticsModel in one of two modes fixed at
 * construction. Transaction mode shows amount and count with a comparison indicator. The other
 * mode shows new-merchant and device counts with the indicator hidden. In both modes the period is
 * formatted by its length. The comparison value's sign picks the icon and text style, and its
 * magnitude becomes a percentage label, or 持平 when it is exactly zero.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.model.TransactionStatisticsModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.math.BigDecimal;
import java.util.List;

import app.list.CommonAdapter;
import app.list.CommonViewHolder;

import app.util.AmountFormat;
import app.util.NumberFormats;

public class TransactionStatisticsAdapter extends CommonAdapter<TransactionStatisticsModel> {

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.progressImg)
    public ImageView progressImg;
    @BindView(R.id.progress)
    public TextView progress;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.amountUnit)
    public TextView amountUnit;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.numUnit)
    public TextView numUnit;
    /**
     * True selects transaction amount and count and shows the comparison views. False selects
     * merchant and device counts and hides them with GONE.
     */
    public boolean showTransaction;

    public TransactionStatisticsAdapter(Context context, int layoutId, List<TransactionStatisticsModel> data, boolean showTransaction) {
        super(context, layoutId, data);
        this.showTransaction = showTransaction;
    }

    @Override
    public void convert(CommonViewHolder holder, TransactionStatisticsModel data) {
        ButterKnife.bind(this, holder.itemView);
        progressImg.setVisibility(showTransaction ? View.VISIBLE : View.GONE);
        progress.setVisibility(showTransaction ? View.VISIBLE : View.GONE);
        // Six-character times are formatted as year and month, and other lengths as a dotted date.
        // A null time throws on length().
        time.setText(data.getStatisticsTime().length() == 6 ? DateUtils2.formatYearMonth(data.getStatisticsTime()) : DateUtils2.formatDateDotted(data.getStatisticsTime()));
        amountUnit.setText(showTransaction ? "交易额(元)" : "新增商户(户)");
        numUnit.setText(showTransaction ? "交易笔数(笔)" : "绑定设备(台)");
        // With showTransaction false, a merchantNum of 4 and a deviceNum of 9 show as "4" and "9".
        // The "" concatenation keeps setText from treating an int as a resource id.
        amount.setText(showTransaction ? AmountFormat.formatMoneyString(data.getTransAmount()) : data.getMerchantNum() + "");
        num.setText(showTransaction ? data.getTransNum() + "" : data.getDeviceNum() + "");
        // The comparison is still formatted when showTransaction is false; only its two views are
        // hidden.
        double transAmountCompared = data.getTransAmountCompared();
        progress.setTextColor(0);
        // icon and text style depend on whether the comparison is positive, zero or negative
        progressImg.setImageResource(transAmountCompared > 0 ? 2131689681 : (transAmountCompared == 0 ? 2131689572 : 2131689548));
        // The style follows the same positive, zero and negative split as the icon above.
        progress.setTextAppearance(transAmountCompared > 0 ? 2131952726 : (transAmountCompared == 0 ? 2131952733 : 2131952719));
        // The sign is dropped because the icon and style already show direction. For example,
        // -12.5 becomes 12.5 before formatting. toPlainString keeps the text free of exponent
        // notation.
        BigDecimal trimTrailingZeros = new BigDecimal(NumberFormats.trimTrailingZeros(transAmountCompared < 0 ? -transAmountCompared : transAmountCompared));
        // Exactly zero shows 持平 (flat) instead of "0%". Any other value, e.g. -12.5, shows as
        // "12.5%".
        progress.setText(transAmountCompared == 0 ? "持平" : trimTrailingZeros.toPlainString() + "%");
    }
}
