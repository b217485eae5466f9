/*
 * Collects a referral code, agent name, phone number, SMS code and password, and signs up through
 * AuthPresenter, whose replies arrive in onResult keyed by request code. requestSmsCode checks the
 * inputs and has the server verify the referral code (reply 103). When isGetSmsCode is set, it
 * fetches an image captcha (reply 101) that the user answers in showCaptchaDialog before
 * requestSmsCode runs again. The flags isVerifyRecommendCode and isGetSmsCode and the captcha
 * fields carry this state between calls, and a successful send clears them. Agreement titles and
 * links arrive from loadDetail through onDetail and become tappable spans.
 */
package com.zentalix.tgm.agent.ui.activity.login;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.BaseBooModel;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.GAgreementModel;
import com.zentalix.tgm.agent.model.GGrophicsSmsCode;
import com.zentalix.tgm.agent.model.PRegister;
import com.zentalix.tgm.agent.model.PRegisterSmsCode;
import com.zentalix.tgm.agent.ui.activity.mine.HomeH5Activity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.LimitTextWatchera_Pass;
import com.zentalix.tgm.agent.widget.LimitTextWatchera_notcn;

import app.util.JsonUtils;

import app.presenter.AuthPresenter;

import app.view.RegisterView;

import app.util.ActivityLauncher;
import app.util.CodeCountDownTimer;
import app.util.LogUtil;
import app.util.PasswordEncryptor;
import app.util.StatusBarUtil;
import app.util.TextStyleWatcher;
import app.util.ToastHelper;

/**
 * Registration screen: referral code, name, phone number, SMS code and password, plus the
 * agreement checkbox. The SMS code is requested through a chain of server round trips that reports
 * back through onResult.
 */
public class RegisterActivity extends BaseActivity<RegisterView, AuthPresenter> implements RegisterView {

    /**
     * 推荐码
     */
    @BindView(R.id.line1)
    public View line1;
    /**
     * 名称
     */
    @BindView(R.id.line2)
    public View line2;
    /**
     * 手机号
     */
    @BindView(R.id.line3)
    public View line3;
    /**
     * 动态验证码
     */
    @BindView(R.id.line4)
    public View line4;
    /**
     * 密码
     */
    @BindView(R.id.line5)
    public View line5;
    @BindView(R.id.referral_code)
    public EditText referralCode;
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.sms_code)
    public EditText smsCode;
    @BindView(R.id.pass)
    public EditText pass;
    @BindView(R.id.get_code)
    public TextView getCode;
    /**
     * 同意服务协议
     */
    public boolean protocolAgreed;
    @BindView(R.id.protocol_img)
    public ImageView protocolImg;
    @BindView(R.id.agreement_tv)
    public TextView agreementTv;
    @BindView(R.id.agreement_tv2)
    public TextView agreementTv2;
    /**
     * Only one captcha dialog is kept; showCaptchaDialog dismisses the previous one before
     * building a new one.
     */
    public Dialog dialog;
    public CodeCountDownTimer mCodeCountDownTimer;
    /**
     * captcha first holds the image data from reply 101, then the user's typed answer; captchaKey
     * pairs it with that image. Both are emptied after a send reply or a cancel, and captcha is
     * null before any captcha has been fetched.
     */
    public String captcha, captchaKey;

    /**
     * Set by reply 2; the next requestSmsCode then fetches an image captcha instead of sending,
     * and clears the flag so the retry after the dialog does send.
     */
    public boolean isGetSmsCode = false;
    /**
     * The field that last gained focus; showCursorInFocusedField makes its cursor visible.
     */
    public EditText currentClickEditView = null;

    /**
     * Links for the two agreements; they stay null until onDetail fills them, and the spans ignore
     * taps while they are empty.
     */
    public String userAgreementUrl;
    public String privacyAgreementUrl;
    /**
     * Default titles, shown until the server's titles arrive in onDetail.
     */
    public String userAgreementTitle = "用户协议";
    public String privacyAgreementTitle = "隐私协议";

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this,true,true);

        // All five input fields get identical style settings from TextStyleWatcher.
        TextStyleWatcher.bindTextStyle(referralCode, 14, 14, getResources().getColor(2131100435), getResources().getColor(2131100438));
        TextStyleWatcher.bindTextStyle(name, 14, 14, getResources().getColor(2131100435), getResources().getColor(2131100438));
        TextStyleWatcher.bindTextStyle(phone, 14, 14, getResources().getColor(2131100435), getResources().getColor(2131100438));
        TextStyleWatcher.bindTextStyle(smsCode, 14, 14, getResources().getColor(2131100435), getResources().getColor(2131100438));
        TextStyleWatcher.bindTextStyle(pass, 14, 14, getResources().getColor(2131100435), getResources().getColor(2131100438));

        // The password and the referral code each get their own input watcher; the other fields
        // have none.
        LimitTextWatchera_Pass lengthFilterPass = new LimitTextWatchera_Pass(pass);
        pass.addTextChangedListener(lengthFilterPass);
        LimitTextWatchera_notcn lengthFilterInviteCode = new LimitTextWatchera_notcn(referralCode);
        referralCode.addTextChangedListener(lengthFilterInviteCode);

        // Each focus listener records its field, shows its cursor, and switches the matching
        // underline view between a focused and an unfocused background. The five listeners differ
        // only in which line view they change.
        referralCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentClickEditView = (EditText) v;
                showCursorInFocusedField();
            }
            line1.setBackgroundResource(hasFocus ? 2131099863 : 2131099872);
        });
        name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentClickEditView = (EditText) v;
                showCursorInFocusedField();
            }
            line2.setBackgroundResource(hasFocus ? 2131099863 : 2131099872);
        });
        phone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentClickEditView = (EditText) v;
                showCursorInFocusedField();
            }
            line3.setBackgroundResource(hasFocus ? 2131099863 : 2131099872);
        });
        smsCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentClickEditView = (EditText) v;
                showCursorInFocusedField();
            }
            line4.setBackgroundResource(hasFocus ? 2131099863 : 2131099872);
        });
        pass.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentClickEditView = (EditText) v;
                showCursorInFocusedField();
            }
            line5.setBackgroundResource(hasFocus ? 2131099863 : 2131099872);
        });

        //加载服务协议
        updateAgreementText(0);
        // Both agreements are requested, and the replies come back through onDetail with type 0
        // for the user agreement and 1 for the privacy agreement. Until the replies arrive, only
        // the first agreement line has been drawn, with its default title.
        presenter.loadDetail(0);
        presenter.loadDetail(1);
    }

    @Override
    public int getLayoutId() {
        return 2131558509;
    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    /**
     * True once reply 103 reported the referral code valid. It is cleared on cancel and after each
     * send reply, so every SMS request verifies the code again.
     */
    public boolean isVerifyRecommendCode = false;

    /**
     * Builds a dialog that cannot be dismissed by tapping outside and shows the captcha image
     * above an answer field.
     */
    public final void showCaptchaDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, 2131951913);// 创建自定义样式dialog
        View contentView = View.inflate(this, 2131558619, null);
        dialog.setContentView(contentView);// 设置布局
        dialog.setCancelable(false);//点击对话框外部不消失
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 设置弹出位置
        window.setWindowAnimations(2131952722);// 设置动画
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        contentView.findViewById(R.id.title).setVisibility(View.VISIBLE);
        contentView.findViewById(2131363794).setVisibility(View.GONE);
        TextView cancel = contentView.findViewById(2131363716);
        TextView commit = contentView.findViewById(2131363762);
        LinearLayout captchabody = contentView.findViewById(2131362512);
        EditText captchaInput = contentView.findViewById(2131362513);
        ImageView captchaImg = contentView.findViewById(2131362614);
        captchabody.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(captcha)) {
            // Precondition: captcha holds a prefix, a comma, then Base64 image data. The segment
            // after the first comma is decoded and loaded into the image view.
            Glide.with(this).load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT)).into(captchaImg);
        }

        commit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty answer leaves the dialog open and sends nothing.
                if (TextUtils.isEmpty(captchaInput.getText().toString())) {
                    return;
                }
                // The typed answer replaces the image data in captcha. requestSmsCode then sends
                // it with captchaKey, and because isGetSmsCode is already false, that call does
                // send.
                captcha = captchaInput.getText().toString();
                requestSmsCode();
            }
        });
        cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancelling discards the captcha and the referral check, so the next request
                // starts again from verification.
                captcha = "";
                captchaKey = "";
                isVerifyRecommendCode = false;
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResult(int reqeustCode, String response) {
        // Reply 103 is the referral code check. An error code or a false data value stops the
        // chain with a toast. True records the check and re-enters requestSmsCode, which now moves
        // past verification.
        if (reqeustCode == 103) {
            BaseBooModel baseBooModel = JsonUtils.parseObject(response, BaseBooModel.class);
            if (baseBooModel.getCode() != 0) {
                dismissWaitingDialog();
                ToastHelper.showToast(activity, baseBooModel.getMsg());
                return;
            }
            isVerifyRecommendCode = baseBooModel.isData();
            if (!isVerifyRecommendCode) {
                dismissWaitingDialog();
                ToastHelper.showToast(activity, "推荐码有误！");
                return;
            }
            requestSmsCode();
        } else if (reqeustCode == 102) { //注册
            BaseModel baseModel = JsonUtils.parseObject(response, BaseModel.class);
            if (baseModel.getCode() != 0) {
                ToastHelper.showToast(activity, baseModel.getMsg());
                return;
            }
            ToastHelper.showToast(activity, "注册成功！");
            finish();
        } else if (reqeustCode == 101) {
            // Image captcha reply: stores the image and its key, then opens the dialog.
            GGrophicsSmsCode gGrophicsSmsCode = JsonUtils.parseObject(response, GGrophicsSmsCode.class);
            captcha = gGrophicsSmsCode.getCaptcha();
            captchaKey = gGrophicsSmsCode.getCaptchaKey();
            showCaptchaDialog();
        } else if (reqeustCode == 1 || reqeustCode == 0) { //获取短信验证码成功
            captcha = "";
            captchaKey = "";
            isVerifyRecommendCode = false;
            ToastHelper.showToast(activity, "验证码发送成功,请注意查收！");
            startCountDown(getCode);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (reqeustCode == 2) {
            captcha = "";
            captchaKey = "";
            isVerifyRecommendCode = false;
            isGetSmsCode = true;
            ToastHelper.showToast(activity, "验证码发送成功,请注意查收！");
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (reqeustCode == 5001) {
            showWaitingDialog("加载中...");
            presenter.fetchGraphicsCode();
        } else {
            ToastHelper.showToast(activity, response);
        }
    }

    @Override
    public void onDetail(String data, int type) {
        if (type == 0) {//用户协议
            LogUtil.log("data=" + data);
            if (data == null) return;
            GAgreementModel agreementModel = JsonUtils.parseObject(data, GAgreementModel.class);
            if (agreementModel == null) return;
            userAgreementTitle = agreementModel.getTitle();
            userAgreementUrl = agreementModel.getQuickLink();
            updateAgreementText(type);
        } else if (type == 1) {//隐私协议
            LogUtil.log("data=" + data);
            if (data == null) return;
            GAgreementModel agreementModel = JsonUtils.parseObject(data, GAgreementModel.class);
            if (agreementModel == null) return;
            privacyAgreementTitle = agreementModel.getTitle();
            privacyAgreementUrl = agreementModel.getQuickLink();
            updateAgreementText(type);
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(activity, message);
    }

    /**
     * Type 0 redraws the user agreement line, and any other type redraws the privacy line.
     */
    public final void updateAgreementText(int type) {
        if (type == 0) {//用户协议
            //构建一个带有点击效果和高亮的新字符串
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String str1 = "请阅读并勾选《" + userAgreementTitle + "》";
            agreementTv.setText(str1);
            ssb.append(str1);

            // 高亮显示协议标题链接
            int baseStart = str1.indexOf("《");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (TextUtils.isEmpty(userAgreementUrl)) return;
                    ActivityLauncher.from(RegisterActivity.this).setTargetClass(HomeH5Activity.class)
                            .putString2("url", userAgreementUrl).putString2("title", userAgreementTitle)
                            .start();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link color is parsed from the string in App.appTextOne, and the
                    // underline is turned off.
                    ds.setColor(Color.parseColor(App.appTextOne));
                    ds.setUnderlineText(false);
                }
            };
            // The span covers the title alone, without its brackets. Example: the prefix 请阅读并勾选 is
            // 6 characters, so 《 is at index 6, and a 4 character title gets a span from 7 to 11.
            ssb.setSpan(clickableSpan1, baseStart + 1, baseStart + 1 + userAgreementTitle.length(), 0);
            // LinkMovementMethod is what makes the clickable span respond to taps.
            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv.setText(ssb, TextView.BufferType.SPANNABLE);
        } else {
            //构建一个带有点击效果和高亮的新字符串
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String str1 = "以及《" + privacyAgreementTitle + "》";
            agreementTv2.setText(str1);
            ssb.append(str1);
            // 高亮显示协议标题链接
            int baseStart = str1.indexOf("《");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (TextUtils.isEmpty(privacyAgreementUrl)) return;
                    ActivityLauncher.from(RegisterActivity.this).setTargetClass(HomeH5Activity.class)
                            .putString2("url", privacyAgreementUrl).putString2("title", privacyAgreementTitle)
                            .start();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(App.appTextOne));
                    ds.setUnderlineText(false);
                }
            };
            // Here the span starts at 《 and runs two characters past the title's start, so it
            // covers both brackets. For 以及《隐私协议》, 《 is at index 2 and the span runs from 2 to 8,
            // which is everything after 以及.
            ssb.setSpan(clickableSpan1, baseStart, baseStart + 2 + privacyAgreementTitle.length(), 0);
            agreementTv2.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv2.setText(ssb, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * ButterKnife binds this handler to four views, and it tells them apart by id.
     */
    @OnClick({R.id.img_close, R.id.register_btn, R.id.get_code, R.id.protocol_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.register_btn: //注册
                register();
                break;
            case R.id.get_code: //获取短信验证码
                requestSmsCode();
                break;
            case R.id.protocol_img: //同意协议
                // Each tap flips the agreement flag and swaps the checkbox image; register refuses
                // to go on while the flag is false.
                protocolAgreed = !protocolAgreed;
                protocolImg.setImageResource(protocolAgreed ? 2131689492 : 2131689491);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: the referral code must be present, and
     * the phone must be present with at least 11 characters. After that, state picks the step. An
     * unverified referral code goes to the server first, and a pending captcha requirement fetches
     * the image. Otherwise the SMS request is sent with the current captcha and key.
     */
    public final void requestSmsCode() {
        if (TextUtils.isEmpty(referralCode.getText().toString())) {
            ToastHelper.showToast(activity, "请输入推荐码！");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastHelper.showToast(activity, "请输入登录手机号！");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastHelper.showToast(activity, "请输入正确的登录手机号！");
            return;
        }
        if (!isVerifyRecommendCode) {
            presenter.verifyCode(referralCode.getText().toString());
            return;
        }
        if (isGetSmsCode) {
            isGetSmsCode = false;
            presenter.fetchGraphicsCode();
            return;
        }
        PRegisterSmsCode pRegisterSmsCode = new PRegisterSmsCode();
        pRegisterSmsCode.setAccount(phone.getText().toString());
        pRegisterSmsCode.setCaptcha(captcha);
        pRegisterSmsCode.setCaptchaKey(captchaKey);
        presenter.sendSmsCode(JsonUtils.toJSONString(pRegisterSmsCode));
    }

    /**
     * Validates each field in screen order and stops at the first problem with a toast, then sends
     * the form as JSON. The password needs at least 6 characters, so a 5 character password is
     * rejected here.
     */
    public final void register() {
        if (TextUtils.isEmpty(referralCode.getText().toString())) {
            ToastHelper.showToast(activity, "请输入推荐码！");
            return;
        }
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastHelper.showToast(activity, "请设置名称！");
            return;
        }
        //手机号
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastHelper.showToast(activity, "请输入登录手机号！");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastHelper.showToast(activity, "请输入正确的登录手机号！");
            return;
        }
        //动态验证码
        if (TextUtils.isEmpty(smsCode.getText().toString())) {
            ToastHelper.showToast(activity, "请输入动态验证码！");
            return;
        }
        //设置新密码
        if (TextUtils.isEmpty(pass.getText().toString())) {
            ToastHelper.showToast(activity, "请设置新密码！");
            return;
        }

        if (pass.getText().toString().length() < 6) {
            ToastHelper.showToast(activity, "密码长度应在6-15位之间！");
            return;
        }
        //同意协议
        if (!protocolAgreed) {
            ToastHelper.showToast(activity, "请先阅读并勾选相关协议！");
            return;
        }
        PRegister pRegister = new PRegister();
        pRegister.setAccount(phone.getText().toString());
        pRegister.setRecommendCode(referralCode.getText().toString());
        if (!TextUtils.isEmpty(name.getText().toString())) {
            pRegister.setAgentName(name.getText().toString());
        }
        pRegister.setSmsCode(smsCode.getText().toString());
        // The password goes through PasswordEncryptor.encrypt before it is put into the request
        // body.
        pRegister.setPassword(PasswordEncryptor.encrypt(pass.getText().toString()));
        presenter.signUp(JsonUtils.toJSONString(pRegister));
    }

    /**
     * 60000 ms in total with a 1000 ms step, so the timer counts down on the given view over 60
     * ticks. Each call creates a new timer.
     */
    public void startCountDown(TextView v) {
        mCodeCountDownTimer = new CodeCountDownTimer(v, 60000L, 1000L);
        mCodeCountDownTimer.start();
    }

    /**
     * Does nothing until some field has gained focus.
     */
    public final void showCursorInFocusedField() {
        if (currentClickEditView == null) {
            return;
        }
        currentClickEditView.setCursorVisible(true);
    }
}
