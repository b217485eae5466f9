/*
 * Lets the signed-in user change the login password using three text fields: old, new and
 * confirmation. Taps on the submit button and on the two eye icons all arrive in commit, which
 * either toggles a field's visibility or validates the input and calls submitPasswordUpdate. That
 * method encrypts each field with PasswordEncryptor and sends them as JSON through
 * ApiService.updatePassword. On a zero result code it wipes the stored config and login state and
 * returns to LoginActivity. No presenter is used; the request is made directly from the activity.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.PUpdataModel;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.LimitTextWatchera_Pass;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.base.BasePresenter;

import app.util.ActivityLauncher;
import app.util.PasswordEncryptor;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

public class UpdataPassActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.oldPass)
    public EditText oldPass;
    @BindView(R.id.newPass)
    public EditText newPass;
    @BindView(R.id.confirmNewPass)
    public EditText confirmNewPass;
    @BindView(R.id.seeIcon1)
    public ImageView seeIcon1;

    @BindView(R.id.seeIcon2)
    public ImageView seeIcon2;
    /**
     * Visibility flags for the new and confirmation fields; false means masked, so the first tap
     * on an eye icon reveals the text.
     */
    public boolean newPassVisible = false;
    public boolean confirmPassVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pass;
    }



    @Override
    public void initStatusBar() {
        super.initStatusBar();

        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("修改登录密码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Each of the three inputs gets its own watcher instance tied to that EditText.
        oldPass.addTextChangedListener(new LimitTextWatchera_Pass(oldPass));
        newPass.addTextChangedListener(new LimitTextWatchera_Pass(newPass));
        confirmNewPass.addTextChangedListener(new LimitTextWatchera_Pass(confirmNewPass));

    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.submit, R.id.seeIcon1, R.id.seeIcon2})
    public void commit(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // old password, empty new password, empty confirmation, then a minimum length of 6
                // for the new and confirmation values. For example, a 5-character new password is
                // rejected before any request is built.
                if (TextUtils.isEmpty(oldPass.getText().toString())) {
                    ToastHelper.showToast(activity, "请输入旧密码！");
                    return;
                }
                if (TextUtils.isEmpty(newPass.getText().toString())) {
                    ToastHelper.showToast(activity, "请输入新的密码！");
                    return;
                }
                if (TextUtils.isEmpty(confirmNewPass.getText().toString())) {
                    ToastHelper.showToast(activity, "请输入确认密码！");
                    return;
                }
                if (newPass.getText().toString().length() < 6) {
                    ToastHelper.showToast(activity, "密码长度应在6-15位之间！");
                    return;
                }
                if (confirmNewPass.getText().toString().length() < 6) {
                    ToastHelper.showToast(activity, "密码长度应在6-15位之间！");
                    return;
                }

                submitPasswordUpdate();
                break;

            case R.id.seeIcon1:
                toggleNewPassVisibility();
                break;
            case R.id.seeIcon2:
                toggleConfirmPassVisibility();
                break;
        }
    }

    /**
     * Flips newPassVisible and switches newPass between a visible-password type and a masked text
     * type, swapping the eye icon to match.
     */
    public final void toggleNewPassVisibility() {
        newPassVisible = !newPassVisible;
        if (newPassVisible) {
            newPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            seeIcon1.setImageResource(R.mipmap.icon_common_eye_yes);
        } else {
            newPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            seeIcon1.setImageResource(R.mipmap.icon_common_eye_no);
        }
        // Moves the cursor back to the end of the text after the input type change.
        newPass.setSelection(newPass.getText().length());
    }

    /**
     * Same toggle as toggleNewPassVisibility, applied to confirmNewPass, seeIcon2 and
     * confirmPassVisible.
     */
    public final void toggleConfirmPassVisibility() {
        confirmPassVisible = !confirmPassVisible;
        if (confirmPassVisible) {
            confirmNewPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            seeIcon2.setImageResource(R.mipmap.icon_common_eye_yes);
        } else {
            confirmNewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            seeIcon2.setImageResource(R.mipmap.icon_common_eye_no);
        }
        confirmNewPass.setSelection(confirmNewPass.getText().length());
    }

    public final void submitPasswordUpdate(){
        // Each of the three fields, including the confirmation, is passed through
        // PasswordEncryptor before it is placed in the model.
        PUpdataModel pUpdataModel = new PUpdataModel();
        pUpdataModel.setRawPassword(PasswordEncryptor.encrypt(oldPass.getText().toString()));
        pUpdataModel.setNewPassword(PasswordEncryptor.encrypt(newPass.getText().toString()));
        pUpdataModel.setConfirmPassword(PasswordEncryptor.encrypt(confirmNewPass.getText().toString()));

        String jsonBody = JsonUtils.toJSONString(pUpdataModel);

        // The JSON string built from the model is the request body; the two compose steps apply
        // the project's scheduler transformers before subscribing.
        ApiService.updatePassword(jsonBody).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onComplete() {
                dismissWaitingDialog();
            }

            @Override
            public void onError(String msg) {
                ToastHelper.showToast(UpdataPassActivity.this.activity, msg);
            }

            @Override
            public void onSuccess(Object response) {
                // The untyped response is turned back into JSON and parsed as BaseModel so that
                // its code and msg can be read.
                String responseString = JsonUtils.toJSONString(response);
                BaseModel baseModel = JsonUtils.parseObject(responseString, BaseModel.class);

                // Code 0 means success. The stored config and login state are cleared first, then
                // LoginActivity is launched, App.finishAllActivities is called and this screen is
                // finished, so the next sign-in starts from an empty state.
                if (baseModel.getCode() == 0) {
                    ToastHelper.showToast(UpdataPassActivity.this.activity, "修改成功，请重新登录！");
                    ConfigPrefs.clear();
                    ConfigPrefs.resetLoginState();
                    ActivityLauncher.from(UpdataPassActivity.this).setTargetClass(LoginActivity.class).start();
                    App.finishAllActivities();
                    UpdataPassActivity.this.finish();
                } else {
                    // Any other code shows the server's message and leaves the form as it is for
                    // another try.
                    ToastHelper.showToast(UpdataPassActivity.this.activity, baseModel.getMsg());
                }
            }

            // The waiting dialog opens when the request is subscribed and closes in onComplete.
            @Override
            public void onSubscribe(Disposable disposable) {
                showWaitingDialog("提交中...");
            }
        });
    }
}
