/*
 * Runs a two-step password reset against AuthPresenter, whose replies all come back to onResult
 * under a code. Tapping get code sends the phone along with the captcha fields. Reply 0 starts a
 * 60-second countdown on the button; 5001 fetches a captcha; 101 brings the captcha picture and
 * key and opens showCaptchaDialog, whose confirm sends the SMS request again with both. Submit
 * checks the form and sends the phone, the code and both passwords encrypted, and reply 100 closes
 * the screen. The captcha fields are cleared on success, on other failures and on cancel.
 */
package com.zentalix.tgm.agent.ui.activity.login;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GGrophicsSmsCode;
import com.zentalix.tgm.agent.model.PRegisterSmsCode;
import com.zentalix.tgm.agent.postmodel.PForgetPassModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.LimitTextWatchera_Pass;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.AuthPresenter;
import app.util.CodeCountDownTimer;
import app.util.JsonUtils;
import app.util.PasswordEncryptor;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.RegisterView;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 忘记密码, opened from the login screen (extra "phone": the number typed there): an SMS code to
 * the phone, then a new password twice. A phone that asks for codes too often answers 5001 and
 * must first type a graphic captcha. After the reset the login screen is shown again.
 */
public class ForgetPasswordActivity extends BaseActivity<RegisterView, AuthPresenter> implements RegisterView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.sms_code)
    public EditText smsCode;
    @BindView(R.id.get_code)
    public TextView getCode;
    @BindView(R.id.new_pass)
    public EditText newPass;
    @BindView(R.id.confirm_pass)
    public EditText confirmPass;

    /** The captcha of the pending SMS request: the typed text and the key the server gave it. */
    public String captcha = "";
    public String captchaKey = "";
    /**
     * One dialog at a time: showCaptchaDialog dismisses the previous one before building a new
     * one.
     */
    public AlertDialog captchaDialog;
    /**
     * A new timer is created on each successful send, and it is cancelled in onDestroy.
     */
    public CodeCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("忘记密码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Each password field gets its own watcher, built with the field it watches.
        newPass.addTextChangedListener(new LimitTextWatchera_Pass(newPass));
        confirmPass.addTextChangedListener(new LimitTextWatchera_Pass(confirmPass));
        // A phone typed on the login screen is carried over. An empty or absent extra leaves the
        // field as the layout has it.
        String typed = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(typed)) {
            phone.setText(typed);
        }
    }

    @OnClick({R.id.get_code, R.id.submit})
    public void onClick(View v) {
        if (v.getId() == R.id.get_code) {
            requestSmsCode();
        } else if (v.getId() == R.id.submit) {
            resetPassword();
        }
    }

    /** False (with a toast) when the phone field does not hold an 11-digit number. */
    public final boolean checkPhone() {
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastHelper.showToast(activity, "请输入手机号！");
            return false;
        }
        // Both checks use the trimmed text. For example, ten digits pass the first check and stop
        // here with the second toast.
        if (phone.getText().toString().trim().length() < 11) {
            ToastHelper.showToast(activity, "请输入正确的手机号！");
            return false;
        }
        return true;
    }

    public final void requestSmsCode() {
        if (!checkPhone()) {
            return;
        }
        // On the first try the captcha and key are empty. After a 5001 reply they hold the text
        // typed in the dialog and the key from the 101 reply.
        PRegisterSmsCode body = new PRegisterSmsCode();
        body.setAccount(phone.getText().toString().trim());
        body.setCaptcha(captcha);
        body.setCaptchaKey(captchaKey);
        presenter.sendSmsCode(JsonUtils.toJSONString(body));
    }

    public final void resetPassword() {
        if (!checkPhone()) {
            return;
        }
        if (TextUtils.isEmpty(smsCode.getText().toString().trim())) {
            ToastHelper.showToast(activity, "请输入验证码！");
            return;
        }
        // The password is not trimmed, so spaces count toward its length and must match in both
        // fields.
        String password = newPass.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast(activity, "请输入新密码！");
            return;
        }
        // The checks stop at the first toast. A 5-character password stops here; from 6 characters
        // on, it goes on to the confirm checks.
        if (password.length() < 6) {
            ToastHelper.showToast(activity, "密码长度应在6-15位之间！");
            return;
        }
        if (TextUtils.isEmpty(confirmPass.getText().toString())) {
            ToastHelper.showToast(activity, "请输入确认密码！");
            return;
        }
        if (!password.equals(confirmPass.getText().toString())) {
            ToastHelper.showToast(activity, "两次输入的密码不一致！");
            return;
        }
        PForgetPassModel model = new PForgetPassModel();
        model.setMobile(phone.getText().toString().trim());
        model.setVerifyCode(smsCode.getText().toString().trim());
        // Each password is encrypted on its own, after the equality check has compared the plain
        // texts.
        model.setNewPassword(PasswordEncryptor.encrypt(password));
        model.setConfirmPassword(PasswordEncryptor.encrypt(confirmPass.getText().toString()));
        presenter.resetPassword(JsonUtils.toJSONString(model));
    }

    /** The captcha picture (a data URI) with a field for its text; 确定 asks for the SMS code again. */
    public final void showCaptchaDialog(String image) {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels; at density 3.0 it is 48. It pads the left, top and right, with
        // no bottom padding.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        ImageView imageView = new ImageView(this);
        content.addView(imageView);
        EditText input = new EditText(this);
        input.setId(R.id.captcha_text);
        input.setHint("请输入图形验证码");
        content.addView(input);
        // Only a string containing a comma is decoded. Its second comma-separated piece is Base64,
        // and Glide loads the decoded bytes. Otherwise the picture stays empty but the input field
        // is still shown.
        if (!TextUtils.isEmpty(image) && image.contains(",")) {
            Glide.with(this).load(Base64.decode(image.split(",")[1], Base64.DEFAULT)).into(imageView);
        }
        captchaDialog = new AlertDialog.Builder(this)
                .setTitle("请输入图形验证码")
                .setView(content)
                .setNegativeButton("取消", (dialog, which) -> {
                    // Cancelling drops the captcha, so the next request goes without one.
                    captcha = "";
                    captchaKey = "";
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    // AlertDialog buttons close the dialog after this runs. An empty entry
                    // therefore ends with the toast and a closed dialog, and the user taps get
                    // code again.
                    captcha = input.getText().toString().trim();
                    if (TextUtils.isEmpty(captcha)) {
                        ToastHelper.showToast(activity, "请输入图形验证码！");
                        return;
                    }
                    requestSmsCode();
                })
                .create();
        captchaDialog.show();
    }

    @Override
    public void onResult(int code, String response) {
        if (code == 100) {
            ToastHelper.showToast(activity, "密码重置成功，请使用新密码登录！");
            finish();
        } else if (code == 101) {
            // The key is kept for the next requestSmsCode, and the captcha picture goes to the
            // dialog.
            GGrophicsSmsCode model = JsonUtils.parseObject(response, GGrophicsSmsCode.class);
            captchaKey = model.getCaptchaKey();
            showCaptchaDialog(model.getCaptcha());
        } else if (code == 0) {
            captcha = "";
            captchaKey = "";
            ToastHelper.showToast(activity, "验证码发送成功,请注意查收！");
            // The timer runs for 60 s in 1 s ticks on the get code button. Each successful send
            // makes a new timer and replaces the earlier reference.
            countDownTimer = new CodeCountDownTimer(getCode, 60000L, 1000L);
            countDownTimer.start();
        } else if (code == 5001) {
            // Nothing else changes here; the captcha arrives later as a 101 reply.
            presenter.fetchGraphicsCode();
        } else {
            // A wrong captcha is not tried again: the next request starts without one.
            captcha = "";
            captchaKey = "";
            ToastHelper.showToast(activity, response);
        }
    }

    @Override
    public void onDetail(String json, int id) {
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
        ToastHelper.showToast(activity, message);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking on the button of a closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
