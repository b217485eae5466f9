/*
 * Shows one profit transaction. initStatusBar sets up the title bar and then calls populateViews.
 * populateViews reads the extra once into rowData and writes each field into its view: amounts
 * through AmountFormat with a 元 suffix, times through DateUtils2, rates with a % suffix, and "-"
 * for empty text.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GTransactionDetailsChildModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.base.BasePresenter;
import app.util.AmountFormat;
import app.util.DisplayLabels;
import app.util.StatusBarUtil;

/**
 * 交易分润详情
 * One transaction of the profit list, passed in as the serializable "data" extra
 * (GTransactionDetailsChildModel.RowsDTO) by TransactionActivity: the transaction, its rates and
 * the agent's profit share. It only displays values and has no presenter.
 */
public class TransactionDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.profit_amount)
    public TextView profitAmount;
    @BindView(R.id.account_status)
    public TextView accountStatus;
    @BindView(R.id.recorded_time)
    public TextView recordedTime;
    @BindView(R.id.store_name)
    public TextView storeName;
    @BindView(R.id.merchantID)
    public TextView merchantID;
    @BindView(R.id.order_no)
    public TextView orderNo;
    @BindView(R.id.pay_time)
    public TextView payTime;
    @BindView(R.id.trans_type)
    public TextView transType;
    @BindView(R.id.trans_amount)
    public TextView transAmount;
    @BindView(R.id.trans_rate)
    public TextView transRate;
    @BindView(R.id.cost_rate)
    public TextView costRate;
    @BindView(R.id.profit_total)
    public TextView profitTotal;
    @BindView(R.id.profit_descendant)
    public TextView profitDescendant;
    @BindView(R.id.event_policy)
    public TextView eventPolicy;
    @BindView(R.id.trans_agent)
    public TextView transAgent;
    @BindView(R.id.trans_salesman)
    public TextView transSalesman;

    /**
     * Set from the intent in populateViews; null when the activity was started without the "data"
     * extra.
     */
    public GTransactionDetailsChildModel.RowsDTO rowData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("交易详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        populateViews();
    }

    public final void populateViews() {
        rowData = (GTransactionDetailsChildModel.RowsDTO) getIntent().getSerializableExtra("data");
        // With no extra nothing is written, so every view keeps the text from its layout.
        if (rowData == null) {
            return;
        }
        profitAmount.setText(AmountFormat.formatMoney(rowData.getProceedsAmount()) + "元");
        // Only 0 means not yet credited, and any other value shows 已入账.
        accountStatus.setText(rowData.getEntryState() == 0 ? "未入账" : "已入账");
        // An empty or null entry time shows "-" and is never handed to the date formatter. Pay
        // time below is handled the same way.
        recordedTime.setText(TextUtils.isEmpty(rowData.getEntryTime()) ? "-" : DateUtils2.formatDateTimeDashed(rowData.getEntryTime()));
        storeName.setText(rowData.getShopName());
        merchantID.setText(rowData.getMerchantId());
        orderNo.setText(rowData.getOrderNo());
        payTime.setText(TextUtils.isEmpty(rowData.getPayTime()) ? "-" : DateUtils2.formatDateTimeDashed(rowData.getPayTime()));
        // The transaction type code is turned into its label by DisplayLabels.
        transType.setText(DisplayLabels.getPaymentMethodLabel(rowData.getTransType()));
        transAmount.setText(AmountFormat.formatMoney(rowData.getTransAmount()) + "元");
        // Rates are shown as given plus a percent sign, so "0.38" becomes "0.38%". An empty rate
        // shows "-" with no sign.
        transRate.setText(TextUtils.isEmpty(rowData.getTransRate()) ? "-" : rowData.getTransRate() + "%");
        costRate.setText(TextUtils.isEmpty(rowData.getProceedsCostRate()) ? "-" : rowData.getProceedsCostRate() + "%");
        // Total profit and the part passed down are formatted like the profit amount and end with
        // 元.
        profitTotal.setText(AmountFormat.formatMoney(rowData.getProceedsTotal()) + "元");
        profitDescendant.setText(AmountFormat.formatMoney(rowData.getProceedsDescendant()) + "元");
        // Policy, agent and salesman fall back to "-" when empty. Shop name, merchant id and order
        // number above have no fallback and are set as they come.
        eventPolicy.setText(TextUtils.isEmpty(rowData.getActivityPolicyName()) ? "-" : rowData.getActivityPolicyName());
        transAgent.setText(TextUtils.isEmpty(rowData.getTransAgentInfo()) ? "-" : rowData.getTransAgentInfo());
        transSalesman.setText(TextUtils.isEmpty(rowData.getTransSalesmanInfo()) ? "-" : rowData.getTransSalesmanInfo());
    }
}
