/*
 * Shows one wallet transaction in detail. initStatusBar reads the "id" extra, wires the title
 * bar's back button and asks the presenter for that record. The reply arrives in onResult, which
 * parses it and fills the bound views. The record's fundsType and changeType decide the type icon
 * and label, the sign and text style of the amount, and which optional rows are shown, so one
 * screen serves every kind of entry.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.MyPurseDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.util.JsonUtils;

import app.presenter.RequestPresenter;

import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * 我的钱包 - 钱包明细详情交易
 */
public class MyPurseDetailsActivity extends BaseActivity<BaseView, RequestPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.fundsTypeImg)
    public ImageView fundsTypeImg;
    @BindView(R.id.fundsType)
    public TextView fundsType;// 类型
    @BindView(R.id.amount)
    public IconFontTextView amount;// 金额
    @BindView(R.id.over)
    public TextView over;// 余额
    @BindView(R.id.orderSerialNumber)
    public TextView orderSerialNumber; // 订单号
    @BindView(R.id.typeTv)
    public TextView typeTv;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.withdrawal_account_lin)
    public LinearLayout withdrawalAccountLin;
    @BindView(R.id.withdrawal_account)
    public TextView withdrawalAccount;
    @BindView(R.id.withdrawal_fee_lin)
    public LinearLayout withdrawalFeeLin;
    @BindView(R.id.withdrawal_fee)
    public TextView withdrawalFee;
    @BindView(R.id.explanation_lin)
    public LinearLayout explanationLin;
    @BindView(R.id.explanation)
    public TextView explanation;
    @BindView(R.id.creationTime)
    public TextView creationTime;

    /**
     * Filled from the "id" extra in initStatusBar, and null if the launching intent had none.
     * MyPurseListActivity supplies it from the tapped row.
     */
    public String purseId; // 业务id

    @Override
    public int getLayoutId() {
        return 2131558506;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        // intent
        purseId = getIntent().getStringExtra("id");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // This must come after purseId is read above. The reply is handled in onResult.
        presenter.requestByKey(purseId); // 钱包明细详情交易
    }


    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter();
    }

    /**
     * returnId is not checked, so every response is parsed as a detail record.
     */
    @Override
    public void onResult(int returnId, String response) {
        // 钱包明细详情交易
        MyPurseDetailsModel model = JsonUtils.parseObject(response, MyPurseDetailsModel.class);

        fundsTypeImg.setImageResource(AmountFormat.getTypeNameRes(model.getFundsType()));      // 类型图标
        fundsType.setText(AmountFormat.getTypeDescription(model.getFundsType()) + "(元)");     // 类型

        // changeType 1 or 4 gets "+" and the first text style, and any other value gets "-" and
        // the second. For example, changeType 2 with an amount that formats as 10.00 shows
        // "-10.00".
        String amountSign = model.getChangeType() == 1 || model.getChangeType() == 4 ? "+" : "-";  // +,-号
        int amountRes = model.getChangeType() == 1 || model.getChangeType() == 4 ? 2131952733 : 2131952719;  // +,-号颜色
        amount.setTextAppearance(amountRes);
        amount.setText(amountSign + AmountFormat.formatMoney(model.getChangeAmount()));      // 金额

        over.setText("余额\t" + AmountFormat.formatMoney(model.getBalance()));  // 余额
        orderSerialNumber.setText(model.getSerialNo());                       // 订单号
        typeTv.setText(AmountFormat.getTypeDescription(model.getFundsType()));// 类型
        status.setText(AmountFormat.getTypeLabel(model.getChangeType()));     // 状态
        creationTime.setText(DateUtils2.formatDateTimeDots(model.getCreateTime()));//创建时间

        // Only fundsType 21 and 22 show the withdrawal account and fee rows. The code only ever
        // sets these rows VISIBLE, so for other types they keep the visibility the layout gives
        // them.
        if (model.getFundsType() == 21 || model.getFundsType() == 22) {
            withdrawalAccountLin.setVisibility(View.VISIBLE);
            withdrawalFeeLin.setVisibility(View.VISIBLE);
            // Only the last four characters of the bank number are shown, so "123456" becomes
            // "3456". A number of four or fewer characters is shown whole.
            withdrawalAccount.setText(model.getBankName() + "(" + (model.getBankNum().length()>4?model.getBankNum().substring(model.getBankNum().length() - 4):model.getBankNum()) + ")");  // 提现账户
            withdrawalFee.setText(AmountFormat.formatMoney(model.getExtractCashFee()) + "元"); // 提现手续费
        }

        // fundsType 1 and 2 show the explanation row, with "-" when the remarks are null or empty.
        if (model.getFundsType() == 1 || model.getFundsType() == 2) {
            explanationLin.setVisibility(View.VISIBLE);
            explanation.setText(!TextUtils.isEmpty(model.getRemarks()) ? model.getRemarks() : "-"); // 说明
        }
    }
}
