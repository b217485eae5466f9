/*
 * Logs in either from the form or from the credentials saved in ConfigPrefs under remberuserPass.
 * Both paths end in login, which encrypts the password and hands a JSON body to LoginPresenter. On
 * reply 100, onResult stores the token, user type, login flag and time, then saves or clears the
 * form's credentials according to remember and opens the home screen for the user type.
 * Fingerprint login needs one of the two fingerprint switches on and saved credentials. Its dialog
 * calls back into loginWithSavedCredentials.
 */
package com.zentalix.tgm.agent.ui.activity.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GLoginModel;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.dialog.FingerprintDialog;
import app.presenter.LoginPresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.JsonUtils;
import app.util.PasswordEncryptor;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * The launcher: phone and password log in, or the fingerprint with the saved credentials. The
 * token and the user type of the reply are saved for the rest of the app; agents go on to
 * MainActivity, salesmen (userType 2) to SalesManMainActivity.
 */
public class LoginActivity extends BaseActivity<BaseView, LoginPresenter> implements BaseView {
    public EditText phone;
    public EditText pass;
    public ImageView passSee;
    public ImageView clear;
    public ImageView rememberPassword;
    public RelativeLayout passwordRel;
    public RelativeLayout phoneRel;

    /**
     * Toggled by the eye icon. It starts false, so the password is hidden at first.
     */
    public boolean passVisible;
    /**
     * Starts true only when credentials were saved. onResult uses it to decide whether the form is
     * saved.
     */
    public boolean remember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // The saved credentials fill the form again when "remember password" was on.
        JSONObject saved = savedCredentials();
        remember = saved != null;
        if (saved != null) {
            phone.setText(saved.getString("phone"));
            pass.setText(saved.getString("password"));
        }
        rememberPassword.setSelected(remember);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pass_see) {
            passVisible = !passVisible;
            pass.setInputType(passVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passSee.setImageResource(passVisible ? R.mipmap.icon_common_eye_yes : R.mipmap.icon_common_eye_no);
            // Changing the input type moves the cursor, so it is put back at the end of the text.
            pass.setSelection(pass.getText().length());
        } else if (id == R.id.clear) {
            phone.setText("");
        } else if (id == R.id.remember_password) {
            remember = !remember;
            rememberPassword.setSelected(remember);
        } else if (id == R.id.register_btn) {
            ActivityLauncher.from(activity).setTargetClass(RegisterActivity.class).start();
        } else if (id == R.id.forgot_password) {
            // The trimmed phone is passed on so the reset screen starts with it.
            ActivityLauncher.from(activity).setTargetClass(ForgetPasswordActivity.class)
                    .putString2("phone", phone.getText().toString().trim()).start();
        } else if (id == R.id.fingerprint_login) {
            // Either settings screen's switch (agent or salesman) allows it.
            if ((!ConfigPrefs.getBoolOr("fingerprintRecognition", false)
                    && !ConfigPrefs.getBoolOr("fingerprintRecognition_salesman", false)) || savedCredentials() == null) {
                ToastHelper.showToast(activity, "请先登录并在设置中开启指纹登录");
                return;
            }
            new FingerprintDialog().show(getSupportFragmentManager(), "fingerprint");
        } else if (id == R.id.tv_login) {
            // The phone is trimmed, but the password is sent exactly as typed.
            String phoneNum = phone.getText().toString().trim();
            String password = pass.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                ToastHelper.showToast(activity, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastHelper.showToast(activity, "请输入密码");
                return;
            }
            login(phoneNum, password);
        }
    }

    /** Called by FingerprintDialog once the fingerprint is recognised. */
    public void loginWithSavedCredentials() {
        JSONObject saved = savedCredentials();
        // If the saved entry has been cleared in the meantime, nothing is sent.
        if (saved != null) {
            login(saved.getString("phone"), saved.getString("password"));
        }
    }

    private void login(String phoneNum, String password) {
        JSONObject body = new JSONObject();
        body.put("phone", phoneNum);
        // Both login paths pass the plain text, and encryption happens only here, once per
        // request.
        body.put("password", PasswordEncryptor.encrypt(password));
        presenter.login(body.toJSONString());
    }

    private JSONObject savedCredentials() {
        String saved = ConfigPrefs.getString("remberuserPass");
        // An empty string, which is what is written when remember is off, counts as nothing saved.
        return TextUtils.isEmpty(saved) ? null : JsonUtils.parseObject(saved);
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
    public void onResult(int code, String json) {
        // Any other code is ignored here.
        if (code != 100) {
            return;
        }
        GLoginModel model = JsonUtils.parseObject(json, GLoginModel.class);
        ConfigPrefs.putString("cookie", model.getAccessToken().getTokenValue());
        ConfigPrefs.putInt("userType", model.getUserType());
        ConfigPrefs.putBool("isLogin", true);
        // The time is stored as epoch milliseconds in a string.
        ConfigPrefs.putString("lastLoginTime", String.valueOf(System.currentTimeMillis()));
        if (remember) {
            JSONObject saved = new JSONObject();
            // The saved phone and password come from the form fields at the time of the reply,
            // with the password untrimmed.
            saved.put("phone", phone.getText().toString().trim());
            saved.put("password", pass.getText().toString());
            ConfigPrefs.putString("remberuserPass", saved.toJSONString());
        } else {
            ConfigPrefs.putString("remberuserPass", "");
        }
        ActivityLauncher.from(activity)
                .setTargetClass(model.getUserType() == 2 ? SalesManMainActivity.class : MainActivity.class)
                .start();
        finish();
    }
}
