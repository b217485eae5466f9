/*
 * Fills each transaction row from a SampleChildBean: store name, payment-type icon, transaction
 * amount and credited amount (both prefixed with ￥), time and credit status. Row taps go through a
 * debounced listener to a GroupTeamAdapter.ItemClickListener. convert rebinds the shared view
 * fields to the row first and then writes every value. An account status of 0 shows 未入账, and any
 * other value, not only 1, shows 已入账.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.model.SampleChildBean;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.list.CommonAdapter;
import app.list.CommonViewHolder;

import app.util.AmountFormat;

import app.list.GroupTeamAdapter.ItemClickListener;

/**
 * 交易列表适配器
 */
public class TransactionChildAdapter extends CommonAdapter<SampleChildBean> {

    @BindView(R.id.childLin)
    public LinearLayout childLin;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.storeName)
    public TextView storeName;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.amountToBeCredited)
    public TextView amountToBeCredited;
    @BindView(R.id.accountStatus)
    public TextView accountStatus;
    @BindView(R.id.time)
    public TextView time;

    /**
     * Optional. While it is null, the row click handler ignores taps.
     */
    public ItemClickListener listener;

    public TransactionChildAdapter(Context context, int layoutId, List<SampleChildBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(CommonViewHolder holder, SampleChildBean bean) {
        // The bound fields are shared across all rows, so they must be pointed at this row before
        // anything is written.
        ButterKnife.bind(this, holder.itemView);
        storeName.setText(bean.getStoreName());

        // payType chooses among three icons: 1 and 2 each have their own, and every other value,
        // such as 0 or 3, gets the third.
        int payType = bean.getPayType();
        //支付类型 payType
        img.setImageResource(payType == 1 ? 2131689610 : (payType == 2 ? 2131689608 : 2131689609));

        //交易金额
        amount.setText("￥" + AmountFormat.formatMoney(bean.getAmount()));
        //到账金额
        amountToBeCredited.setText("￥" + AmountFormat.formatMoney(bean.getAmountToBeCredited()));
        //商户名
        storeName.setText(bean.getStoreName());
        //交易时间
        time.setText(DateUtils2.formatDateTimeDots(bean.getTime()));
        //入账状态 0-未入账  1-已入账
        accountStatus.setText(bean.getAccountStatus() == 0 ? "未入账" : "已入账");
        // The row listener extends BaseActivity.DebouncedClickListener, which delivers taps through
        // onSingleClick.
        holder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. The position comes from the holder captured by this handler.
                if (null != listener)
                    listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Replaces any earlier listener. Rows that are already bound pick up the new one too, because
     * their handlers read the field only when tapped.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
