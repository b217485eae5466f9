/*
 * Runs the withdrawal screen. It loads the merchant's withdrawal settings through
 * WithdrawPresenter, shows the balance, limits, fee, acceptance hours and settlement account, and
 * lets the user enter an amount and submit it. Results for every request come back through
 * onResult and are told apart by request code: 100 fills the settings fields, 102 opens
 * HomeH5Activity, and any other code is handled as the outcome of a withdrawal. Until the code-100
 * response arrives, bankCardNo stays empty and submitWithdrawal stops at its first check. EventBus
 * string messages trigger reloads or close the screen, and AmountTextWatcher keeps the typed
 * amount in a money-like shape.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseBooModel;
import com.zentalix.tgm.agent.model.GAgreementModel;
import com.zentalix.tgm.agent.model.GWithDrawalModel;
import com.zentalix.tgm.agent.ui.activity.AddAliPayActivity;
import com.zentalix.tgm.agent.ui.activity.AddCardActivity;
import com.zentalix.tgm.agent.ui.activity.SettlementCardActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.WithdrawPresenter;
import app.view.BaseView;

import app.util.JsonUtils;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

public class WithdrawalActivity extends BaseActivity<BaseView, WithdrawPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.smartLayout)
    public SwipeRefreshLayout smartLayout;

    @BindView(R.id.rule)
    public TextView rule;
    @BindView(R.id.withdrawableBalance)
    public IconFontTextView withdrawableBalance;
    @BindView(R.id.withdrawalAmount)
    public EditText withdrawalAmount;

    @BindView(R.id.bank)
    public TextView bank;
    @BindView(R.id.bankImg)
    public ImageView bankImg;

    /**
     * Pay mode read from the ConfigPrefs key modePay, or "other" when that key is empty; it picks
     * the add-account screen for YUNHUOPAY and the account label for ALIPAY.
     */
    public String payMode;

    /**
     * Settings copied from the code-100 response; the times are colon-separated strings that
     * submitWithdrawal compares as integers.
     */
    public String acceptanceStartTime;
    public String acceptanceEndTime;
    public double ableExtractCash;
    public double lowerLimit;
    public double upperLimit;
    public double fee;
    /**
     * Empty until an account is on file; for non-ALIPAY modes it is cut to its last four
     * characters for display.
     */
    public String bankCardNo;
    /**
     * Three alternatives: a number starting with 1-9 with an optional one or two decimals, a lone
     * 0, or one digit with one or two decimals. So "12", "12.5", "0.55" and "0" pass, while "012",
     * "1.234" and ".5" fail.
     */
    public String amountPattern = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }



    /**
     * finishWithdrawal closes the screen, and reflashOver and reflashSettlementCard both reload
     * the settings with false, the same call that pull-to-refresh makes. This activity posts
     * reflashOver itself after a successful withdrawal, so it also reloads its own balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("finishWithdrawal")) {
            finish();
        }
        if (message.equals("reflashOver")) {

            presenter.queryMerchantInfo(false);

        }else if (message.equals("reflashSettlementCard")){
            presenter.queryMerchantInfo(false);
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // Registered here and unregistered in onDestroy; EventMessage receives messages only
        // between the two calls.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(ConfigPrefs.getString("modePay"))) {
            payMode = "other";
        } else {
            payMode = ConfigPrefs.getString("modePay");

        }
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ActivityLauncher.from(activity).setTargetClass(WithdrawalRecordActivity.class).start();
            }
        });
        smartLayout.setColorSchemeResources(R.color.orangePrimary, R.color.redDark);
        smartLayout.setOnRefreshListener(this::refreshData);
        // The first load passes true; every later reload in this class passes false.
        presenter.queryMerchantInfo(true);
        withdrawalAmount.addTextChangedListener(new AmountTextWatcher(withdrawalAmount));
    }

    private void refreshData() {
        presenter.queryMerchantInfo(false);
    }


    @OnClick({R.id.withdrawAll, R.id.withdraw, R.id.bankLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankLayout:
                // With no account on file the user is sent to add one: YUNHUOPAY and any
                // non-ALIPAY mode open AddCardActivity, and ALIPAY opens AddAliPayActivity. When
                // an account exists, SettlementCardActivity opens instead.
                if (TextUtils.isEmpty(bankCardNo)) {
                    if (payMode.equals("YUNHUOPAY")) {
                        ActivityLauncher.from(activity).setTargetClass(AddCardActivity.class).putInt2("type", 1).putString2("idcardName", ConfigPrefs.getString("idCardName")).start();
                    } else {
                        if (ConfigPrefs.getString("modePay").equals("ALIPAY")) {
                            ActivityLauncher.from(activity).setTargetClass(AddAliPayActivity.class).putInt2("type", 1).putString2("idcardName", ConfigPrefs.getString("idCardName")).start();
                        } else {
                            ActivityLauncher.from(activity).setTargetClass(AddCardActivity.class).putInt2("type", 1).putString2("idcardName", ConfigPrefs.getString("idCardName")).start();
                        }
                    }

                } else {
                    ActivityLauncher.from(activity).setTargetClass(SettlementCardActivity.class).putString2("idcardName", ConfigPrefs.getString("idCardName")).start();

                }
                break;
            case R.id.withdraw:
                submitWithdrawal();
                break;
            case R.id.withdrawAll:
                // Fills in the whole balance with grouping commas removed so that the text can
                // match amountPattern, then puts the cursor at the end.
                withdrawalAmount.setText(AmountFormat.formatMoney(ableExtractCash).replaceAll(",", ""));
                withdrawalAmount.setSelection(AmountFormat.formatMoney(ableExtractCash).replaceAll(",", "").length());
                break;
        }
    }

    /**
     * 提交提现方法
     */
    public final void submitWithdrawal() {
        if (TextUtils.isEmpty(bankCardNo)) {
            ToastHelper.showToast(activity, "请先添加结算信息！");
            return;
        }
        // The current time with colons stripped is parsed as an integer, for example "14:05"
        // becomes 1405. It is compared with the acceptance window stripped the same way, so all
        // three strings must share a format.
        String nowTime = DateUtils2.currentTime();
        int newTime = Integer.parseInt(nowTime.replaceAll(":", ""));
        LogUtil.log("nowTime=" + newTime);
        if (TextUtils.isEmpty(getInputAmount())) {
            ToastHelper.showToast(activity, "请输入提现金额！");
            return;
        }
        if (!getInputAmount().matches(amountPattern)) {
            ToastHelper.showToast(activity, "请输入正确的金额格式！");
            return;
        }

        // Worked case: a start of "09:00" and an end of "17:00" give 900 and 1700, so 1405 passes
        // and 1730 is rejected; both ends are inclusive.
        int twoTime = Integer.parseInt(acceptanceStartTime.replaceAll(":", ""));
        if (newTime < twoTime || newTime > Integer.parseInt(acceptanceEndTime.replaceAll(":", ""))) {
            ToastHelper.showToast(activity, "超出提现受理时间！");
            return;
        }
        // After the format check, the amount must lie within lowerLimit to upperLimit inclusive,
        // must not exceed ableExtractCash and must be above 0. Only then is it sent to the
        // presenter as a double.
        if (Double.parseDouble(getInputAmount()) < lowerLimit || Double.parseDouble(getInputAmount()) > upperLimit) {
            ToastHelper.showToast(activity, "提现金额超出范围！");
            return;
        }
        if (Double.parseDouble(getInputAmount()) > ableExtractCash) {
            ToastHelper.showToast(activity, "提现金额高于可提现金额！");
            return;
        }
        if (Double.parseDouble(getInputAmount()) <= 0) {
            ToastHelper.showToast(activity, "金额不能小于等于0！");
            return;
        } else {
            presenter.submitWithdraw(Double.parseDouble(getInputAmount()));
        }
    }


    @Override
    public void onResult(int requestCode, String response) {
        // Request code 100 carries the withdrawal settings; its times, limits, fee and balance are
        // stored for submitWithdrawal. The rule text shows 工作日 (working days) when dayType is 1,
        // otherwise 自然日 (calendar days).
        if (requestCode == 100) {
            GWithDrawalModel mGWithDrawalModel = JsonUtils.parseObject(response, GWithDrawalModel.class);
            acceptanceStartTime = mGWithDrawalModel.getAcceptanceStartTime();
            acceptanceEndTime = mGWithDrawalModel.getAcceptanceEndTime();
            lowerLimit = mGWithDrawalModel.getExtractCashLowerLimit();
            upperLimit = mGWithDrawalModel.getExtractCashUpperLimit();
            fee = mGWithDrawalModel.getExtractCashFee();
            ableExtractCash = mGWithDrawalModel.getAbleExtractCash();
            withdrawableBalance.setText(AmountFormat.formatMoney(ableExtractCash));
            withdrawalAmount.setHint("请输入金额(" + AmountFormat.formatMoney(lowerLimit) + "-" + AmountFormat.formatMoney(upperLimit) + "元)");
            rule.setText("手续费" + AmountFormat.formatMoney(fee) + "元/笔，" + (mGWithDrawalModel.getDayType() == 1 ? "工作日" : "自然日") + " " + acceptanceStartTime + "-" + acceptanceEndTime);
            bankCardNo = mGWithDrawalModel.getBankCardNo();
            if (TextUtils.isEmpty(bankCardNo)) {
                bank.setText(payMode.equals("ALIPAY")?"添加支付宝账户":"添加银行卡账户");
            } else {
                // Only non-ALIPAY accounts are shortened, for example "1234567890" becomes "7890";
                // the shortened value replaces bankCardNo, which elsewhere is only tested for
                // emptiness.
                if (!ConfigPrefs.getString("modePay").equals("ALIPAY")) {
                    if (bankCardNo.length() > 4)
                    bankCardNo = bankCardNo.substring(bankCardNo.length() - 4);
                }
                bankImg.setVisibility(View.VISIBLE);
                bank.setText(mGWithDrawalModel.getBankName() + "(" + bankCardNo + ")");

            }

            // A server icon URL takes precedence; otherwise a local Alipay or card icon is chosen
            // from the modePay preference.
            if (!TextUtils.isEmpty(mGWithDrawalModel.getBankIconUrl())) {
                ImageLoader.loadImageWithDefaultPlaceholder(activity, mGWithDrawalModel.getBankIconUrl(), bankImg);
            } else {
                if (ConfigPrefs.getString("modePay").equals("ALIPAY")) {
                    bankImg.setImageResource(R.mipmap.alipay);
                }else {
                    bankImg.setImageResource(R.mipmap.card);

                }

            }

        } else if (requestCode == 102) {
            // Code 102: a null response still opens HomeH5Activity, just without the url and title
            // extras, while a parsed model supplies both.
            if (response==null){
                ActivityLauncher.from(activity).setTargetClass(HomeH5Activity.class).putString2("idcardName", ConfigPrefs.getString("idCardName")).putBoolean2("isYunHuo",true).start();
                return;
            }
            GAgreementModel mGAgreementModel = JsonUtils.parseObject(response, GAgreementModel.class);

            if (mGAgreementModel!=null){
                ActivityLauncher.from(activity).setTargetClass(HomeH5Activity.class).putString2("idcardName", ConfigPrefs.getString("idCardName")).putString2("url",mGAgreementModel.getQuickLink()).putString2("title",mGAgreementModel.getTitle()).putBoolean2("isYunHuo",true).start();

            }
        }


        else {
            // Any other code is handled as a withdrawal result. On code 0 the account label and
            // typed amount are read into the extras before the amount field is cleared, and
            // reflashOver makes this screen reload its balance.
            BaseBooModel baseBooModel = JsonUtils.parseObject(response, BaseBooModel.class);
            if (baseBooModel.getCode() == 0) {
                //提现状态
                EventBus.getDefault().post("reflashOver");
                ActivityLauncher.from(activity).putString2("account", bank.getText().toString()).putString2("amount", withdrawalAmount.getText().toString()).putDouble2("fee", fee).setTargetClass(WithdrawalStatusActivity.class).start();
                withdrawalAmount.setText("");

            } else {
                ToastHelper.showToast(activity, baseBooModel.getMsg());
            }

        }

    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Stopping the pull-to-refresh spinner is posted to the layout, so it runs from the UI
        // thread's message queue.
        smartLayout.post(this::hideRefreshing);
    }


    @Override
    public void showLoading(String message) {
        // Shows the waiting dialog with the message.
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        MessageUtil.show(message, MessageUtil.MessageType.POINT);
    }

    private void hideRefreshing() {
        smartLayout.setRefreshing(false);
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }


    public final String getInputAmount() {
        return withdrawalAmount.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reformats the amount as it is typed. It enlarges and bolds non-empty text, trims the value
     * to maxDecimalPlaces decimals, prefixes a lone "." with 0, and drops a digit typed after a
     * leading 0. Each setText call here runs the watcher again on the new text.
     */
    public class AmountTextWatcher implements TextWatcher {

        public EditText editText;
        public int maxDecimalPlaces = 2;

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.log("size " + s.length());
            if (s.length() > 0) {
                withdrawalAmount.setTextSize(26);
                withdrawalAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                withdrawalAmount.setTextSize(14);
                withdrawalAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (s.toString().contains(".")) {
                // Digits after the point are counted from its index: "12.345" gives 6-1-2=3, which
                // is more than 2, so it is cut to subSequence(0, 2+2+1) = "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > maxDecimalPlaces) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + maxDecimalPlaces + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }

            // A lone "." becomes "0." with the cursor placed after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading 0 may only be followed by a point: "05" is reset to "0", while "0.5" is
            // kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
