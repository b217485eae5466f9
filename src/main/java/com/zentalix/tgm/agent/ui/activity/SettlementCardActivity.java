/*
 * Shows which payout account is bound and sends the user on to add or change it. initStatusBar
 * registers with EventBus, reads the name extra and the pay mode, then asks the presenter for the
 * merchant info. onResult (request 100) fills the labels and icon from the parsed model and stores
 * bankCardNo, which onClick later uses to choose type 1 (add) or type 2 (change). A
 * "reflashSettlementCard" string event repeats the query with false instead of true, and onDestroy
 * unregisters so the bus stops delivering to this screen.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GWithDrawalModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.WithdrawPresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * 结算账户: shows the payout account bound to the signed-in account (bank card, or Alipay when
 * the stored "modePay" is ALIPAY) and leads to AddCardActivity / AddAliPayActivity to add one
 * (type 1) or change it (type 2). Reloads when those screens post "reflashSettlementCard".
 */
public class SettlementCardActivity extends BaseActivity<BaseView, WithdrawPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.bankImg)
    public ImageView bankImg;
    @BindView(R.id.bankName)
    public TextView bankName;
    @BindView(R.id.cardNo)
    public TextView cardNo;
    @BindView(R.id.tv_idcardName)
    public TextView tv_idcardName;
    @BindView(R.id.changeCard)
    public TextView changeCard;

    public String idcardName;
    public boolean isAliPay;
    /** The bound account number; empty while none is bound. */
    public String bankCardNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_card;
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // This registration is paired with the unregister in onDestroy; without that pairing the
        // bus would keep delivering events to a finished activity.
        EventBus.getDefault().register(this);
        idcardName = getIntent().getStringExtra("idcardName");
        // isAliPay is read only once here, yet every later label, icon and target screen depends
        // on it, so a pay mode change is not seen until the screen is opened again.
        isAliPay = "ALIPAY".equals(ConfigPrefs.getString("modePay"));
        titlebarView.setTitle(isAliPay ? "支付宝账户" : "结算卡");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        tv_idcardName.setText(idcardName);
        // The reply arrives in onResult with request code 100; replies with any other code are
        // ignored there.
        presenter.queryMerchantInfo(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Every String posted on the default bus reaches this method, so only this exact text
        // triggers a reload; the query passes false, unlike the first load.
        if (message.equals("reflashSettlementCard")) {
            presenter.queryMerchantInfo(false);
        }
    }

    @OnClick({R.id.changeCard})
    public void onClick(View view) {
        if (view.getId() == R.id.changeCard) {
            // bankCardNo stays "" until a reply carries a number, so a tap before the first reply
            // opens the add flow (type 1).
            int type = TextUtils.isEmpty(bankCardNo) ? 1 : 2;
            ActivityLauncher.from(activity)
                    .setTargetClass(isAliPay ? AddAliPayActivity.class : AddCardActivity.class)
                    .putInt2("type", type)
                    .putString2("idcardName", idcardName)
                    .start();
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        if (requestCode != 100) {
            return;
        }
        GWithDrawalModel model = JsonUtils.parseObject(response, GWithDrawalModel.class);
        // A null number becomes "", so the isEmpty checks and the masking below never see null.
        bankCardNo = model.getBankCardNo() == null ? "" : model.getBankCardNo();
        if (TextUtils.isEmpty(bankCardNo)) {
            bankName.setText(isAliPay ? "未绑定支付宝账户" : "未绑定结算卡");
            cardNo.setText("");
            changeCard.setText(isAliPay ? "添加支付宝账户" : "添加银行卡账户");
        } else {
            // Masking example: 6222020000001234 shows as "**** **** **** 1234", while a number of
            // four characters or fewer shows unmasked.
            bankName.setText(model.getBankName());
            // A card shows only its last four digits; an Alipay account shows as it is.
            cardNo.setText(isAliPay || bankCardNo.length() <= 4 ? bankCardNo
                    : "**** **** **** " + bankCardNo.substring(bankCardNo.length() - 4));
            changeCard.setText(isAliPay ? "更换支付宝账户" : "更换银行卡账户");
        }
        // A server icon is used whenever one is present, in either pay mode; only without one does
        // the local image for the mode show.
        if (!TextUtils.isEmpty(model.getBankIconUrl())) {
            ImageLoader.loadImageWithDefaultPlaceholder(activity, model.getBankIconUrl(), bankImg);
        } else {
            bankImg.setImageResource(isAliPay ? R.mipmap.alipay : R.mipmap.card);
        }
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showError(String message) {
        // A failure only toasts; the labels keep whatever the last successful reply set.
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
