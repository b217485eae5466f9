/*
 * Loads one withdrawal by the number in the extra "extractCashNo" and fills the detail labels with
 * it. The request starts in initStatusBar, once the views are bound. A waiting dialog covers the
 * request from subscribe to completion. The untyped answer is converted into
 * GWithdrawalDetailsModel and handed to show. The status text and the masked card number come from
 * WithdrawalRecordActivity's helpers, so both screens word them alike.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GWithdrawalDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.AmountFormat;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.disposables.Disposable;

/**
 * 提现详情: one withdrawal, named by the extra "extractCashNo" (from the withdrawal records, the
 * message centre and the push of a withdrawal's result).
 */
public class WithdrawalRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.extractCashApplyAmount)
    public IconFontTextView extractCashApplyAmount;
    @BindView(R.id.extractCashFee)
    public TextView extractCashFee;
    @BindView(R.id.extractCashRealAmount)
    public TextView extractCashRealAmount;
    @BindView(R.id.account)
    public TextView account;
    @BindView(R.id.extractCashNo)
    public TextView extractCashNo;
    @BindView(R.id.createTime)
    public TextView createTime;
    @BindView(R.id.auditTime)
    public TextView auditTime;
    @BindView(R.id.arrivalTime)
    public TextView arrivalTime;

    /**
     * The withdrawal number read from the intent. It is null when the extra is absent, and it is
     * passed to the request as it is.
     */
    public String cashNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record_details;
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
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The extra is read here, after the title bar is wired, and is used only for the request
        // below.
        cashNo = getIntent().getStringExtra("extractCashNo");
        ApiService.getWithdrawalDetails(cashNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // The dialog opens as soon as the request is subscribed and closes in
                    // onComplete.
                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The result arrives as a plain Object. Serializing it to JSON and parsing
                        // that back turns it into the typed model that show reads.
                        show(JsonUtils.parseObject(JsonUtils.toJSONString(o), GWithdrawalDetailsModel.class));
                    }

                    @Override
                    public void onError(String message) {
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Fills every label from one model. The applied amount is formatted without a unit, while the
     * fee and the amount received get the "元" suffix. The account reads as bank name plus the
     * card's last four digits in brackets. Timestamps are formatted with dot separators.
     */
    public final void show(GWithdrawalDetailsModel model) {
        status.setText(WithdrawalRecordActivity.statusText(model.getStatus()));
        extractCashApplyAmount.setText(AmountFormat.formatMoney(model.getExtractCashApplyAmount()));
        extractCashFee.setText(AmountFormat.formatMoney(model.getExtractCashFee()) + "元");
        extractCashRealAmount.setText(AmountFormat.formatMoney(model.getExtractCashRealAmount()) + "元");
        account.setText(model.getBankName() + "(" + WithdrawalRecordActivity.lastFour(model.getBankNum()) + ")");
        extractCashNo.setText(model.getExtractCashNo());
        createTime.setText(DateUtils2.formatDateTimeDots(model.getCreateTime()));
        // The audit and arrival times stay empty until the withdrawal reaches those steps, so an
        // empty value shows "-" instead of being formatted.
        auditTime.setText(TextUtils.isEmpty(model.getAuditTime()) ? "-" : DateUtils2.formatDateTimeDots(model.getAuditTime()));
        arrivalTime.setText(TextUtils.isEmpty(model.getExtractCashArrivalTime()) ? "-"
                : DateUtils2.formatDateTimeDots(model.getExtractCashArrivalTime()));
    }
}
