/*
 * Lets the user link an Alipay account. The shown name comes from saved preferences, the account
 * is typed in, and a confirmed dialog starts Alipay's OpenAuthTask. The auth callback sends the
 * returned auth_code, the account and the name to the presenter's uploadParams. onParamsResult
 * then either shows a fail reason or asks the presenter to submit the record. onSubmitted ends the
 * flow by posting a refresh event over EventBus and closing the screen, while the integer type
 * taken from the launching intent picks the title and toast and is sent with the record.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.alipay.sdk.app.OpenAuthTask;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.GAliPayModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.MessageDialog;
import app.presenter.AgentPresenter;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.JsonUtils;
import org.greenrobot.eventbus.EventBus;
import app.view.AddAliPayView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAliPayActivity extends BaseActivity<AddAliPayView, AgentPresenter> implements AddAliPayView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362930)
    public TextView name;
    @BindView(2131361863)
    public EditText account;
    /**
     * Set from the intent extra "type", or -1 when absent; 1 gives the add title and toast, 2 the
     * change toast, and any other value gets the change title and no toast.
     */
    public int type;
    /**
     * Holds the current auth dialog so a later call can dismiss it before replacing it.
     */
    public MessageDialog dialog;

    @Override
    public int getLayoutId() {
        return 2131558433;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // Must be read before the title line below, which branches on it.
        type = getIntent().getIntExtra("type", -1);
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle(type==1?"添加支付宝账户":"更换支付宝账户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The account name is never typed by the user; it is the stored idCardName, so an empty
        // value makes the click handler refuse to continue.
        name.setText(ConfigPrefs.getString("idCardName"));
    }

    @OnClick({2131362799})
    public void OnClick(View view) {
        switch (view.getId()) {
            case 2131362799:
                // Checks run in order, name first, so with both fields empty only the name toast
                // appears; input is not trimmed, so a field of spaces passes.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastHelper.showToast(this, "账户姓名为空，请检查是否实名已实名认证！");
                    return;
                }
                if (TextUtils.isEmpty(account.getText().toString())) {
                    ToastHelper.showToast(this, "请输入支付宝账号！");
                    return;
                }
                // Nothing is sent yet; authorisation only starts if the user confirms this dialog.
                showAuthDialog("请打开支付宝App完成授权");
                break;
        }
    }

    @Override
    public AgentPresenter createPresenter() {
        return new AgentPresenter();
    }

    @Override
    public void showLoading(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void showBanks(List<BankInfoModel> bankInfoModelList) {
    }

    @Override
    public void showAddresses(List<AddressModel> list) {
    }

    @Override
    public void uploadToOss(OssBean ossBean) {

    }

    @Override
    public void onParamsResult(String res) {
        // The response JSON carries a pass flag and a fail reason; only a passed check leads to
        // submitRecord, with the same account and name used for authorisation plus the original
        // type.
        GAliPayModel gAliPayModel = JsonUtils.parseObject(res, GAliPayModel.class);
        if (!gAliPayModel.isPassed()) {
            MessageUtil.show(gAliPayModel.getFailReason());
        } else {
            presenter.submitRecord(account.getText().toString(), name.getText().toString(), type);
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onBankCardRecognized(String msg) {
    }

    @Override
    public void onSubmitted(String msg) {
        // Types other than 1 or 2 get no toast but still post the refresh event and close the
        // screen.
        if (type == 1) {
            ToastHelper.showToast(activity, "添加成功");
        } else if (type == 2) {
            ToastHelper.showToast(activity, "更换成功");
        }
        // Posted before finish so any subscriber keyed on this string can refresh while the screen
        // closes.
        EventBus.getDefault().post("reflashSettlementCard");
        finish();
    }

    @Override
    public void onCardVerified(String msg) {

    }

    public final void showAuthDialog(String msg) {
        // Dismissing the previous dialog keeps repeated clicks from stacking dialogs, since the
        // field is overwritten next.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MessageDialog(activity, "", msg, Gravity.CENTER, false, true);

        dialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(View view) {
                startAlipayAuth();
            }

            // Cancel does nothing, leaving the form as it was.
            @Override
            public void onCancel(View view) {
            }
        });
        dialog.setRightButtonText("确定");
        dialog.show();
    }

    /**
     * 直接调用sdk（异步方式接入）
     */
    public void startAlipayAuth() {
        Map<String, String> maps = new HashMap();
        maps.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=id_verify");
        OpenAuthTask alipayAuth = new OpenAuthTask(this);
        // The result arrives later through this callback rather than as a return value.
        alipayAuth.execute("wstzy", OpenAuthTask.BizType.AccountAuth, maps, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String resultMessage, Bundle result) {
                // Logs code, message and every bundle entry before handing off; the auth_code
                // value is the only one hidden.
                LogUtil.log(String.format(
                        "结果码: %s\n" +
                                "结果信息: %s\n" +
                                "结果数据: %s",
                        resultCode,
                        resultMessage,
                        formatBundle(result))
                );
                // Routes through the static helper to reach this activity's handleAuthResult.
                dispatchAuthResult(AddAliPayActivity.this,resultCode, resultMessage, result);
            }
        }, true);
    }

    public final void handleAuthResult(int resultCode, String resultMessage, Bundle result) {
        // Only result code 9000 proceeds; any other code shows the message that came with it.
        if (resultCode != 9000) {
            MessageUtil.show(resultMessage);
        } else {
            // With 9000 but a null bundle the message is shown as well; an empty or missing
            // auth_code gets a fixed retry message instead.
            if (result != null) {
                String authCode = result.getString("auth_code");
                if (TextUtils.isEmpty(authCode)) {
                    MessageUtil.show("获取授权失败，请稍后尝试！");
                } else {
                    // The auth code, the typed account as identity and the stored name are what
                    // the presenter receives.
                    HttpParams params = new HttpParams();
                    params.put("authCode", result.getString("auth_code"));
                    params.put("identity", account.getText().toString());
                    params.put("name", name.getText().toString());
                    presenter.uploadParams(params);
                }
            } else {
                MessageUtil.show(resultMessage);
            }
        }
    }

    public static void dispatchAuthResult(AddAliPayActivity activity,int resultCode, String resultMessage, Bundle result) {
        activity.handleAuthResult(resultCode, resultMessage, result);
    }

    public static String formatBundle(Bundle bundle) {
        // Delegates entirely to dumpBundle.
        return dumpBundle(bundle);
    }

    public static String dumpBundle(Bundle bundle) {
        // A null bundle yields the text null rather than an empty string, so the log shows that
        // the bundle was absent.
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Each entry becomes one line key=>value, in keySet order; keys auth_code and foo give
        // auth_code=>*** and foo=>value.
        for (String key : bundle.keySet()) {
            // the auth code is masked so it never reaches the log
            sb.append(key).append("=>").append("auth_code".equals(key) ? "***" : bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
}
