/*
 * Settings screen with a fingerprint-login switch, logout, and links to password change and
 * account cancellation. The switch state lives in fingerprintEnabled, which is loaded from the
 * "fingerprintRecognition" preference during setup and written back by saveFingerprintSetting.
 * Switching on is allowed only when canEnableFingerprint finds the device ready, and switching off
 * goes through a confirm dialog. Logout calls the server, then clears the login state and restarts
 * at the login screen. The three dialogs share one field, so opening one dismisses any other still
 * showing.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.MessageDialog;

import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;

import app.api.ApiService;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import io.reactivex.disposables.Disposable;
import app.base.BasePresenter;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.lin)
    public LinearLayout lin;
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;
    /**
     * Shared by the fingerprint, logout and settings dialogs. Each show method dismisses the
     * previous dialog before replacing it.
     */
    public MessageDialog dialog;


    @Override
    public int getLayoutId() {
        return 2131558516;
    }


    /**
     * Also does the screen's setup, reading bound views and the stored fingerprint preference.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("设置");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The fingerprint row shows whenever isFingerprintAvailable returns true, which depends
        // only on the OS version and the hardware.
        boolean isFingerprintAvailable = isFingerprintAvailable(activity);
        lin.setVisibility(isFingerprintAvailable ? View.VISIBLE : View.GONE);


        // Defaults to false when the preference was never saved, so the switch then starts off.
        fingerprintEnabled = ConfigPrefs.getBoolOr("fingerprintRecognition", false);
        switchButton.setChecked(fingerprintEnabled);
    }


    /**
     * Mirrors the switch. The click handler flips it first, then either confirms, saves, or flips
     * it back.
     */
    public boolean fingerprintEnabled;

    /**
     * Four ids are bound. Any click that is not logout, set10 or the switch is updatepsBt, which
     * opens the password screen at the end.
     */
    @OnClick({R.id.updatepsBt, R.id.logoutBt, R.id.switch_button, R.id.set10})
    public void onClick(View v) {
        if (v.getId() == R.id.logoutBt) {
            showLogoutConfirm("是否退出登录？");
            return;
        } else if (v.getId() == R.id.set10) {
            ActivityLauncher.from(activity).setTargetClass(AccountCancelActivity.class).start();
            return;
        } else if (v.getId() == R.id.switch_button) {
            // Flipped to match the switch's new position. Example: stored false, a tap makes it
            // true; if canEnableFingerprint then says no, it flips back to false, the switch is
            // reset, and nothing is saved.
            fingerprintEnabled = !fingerprintEnabled;
            if (!fingerprintEnabled) {
                // Switching off is not saved here; the dialog's buttons decide what is stored.
                showFingerprintDialog("请确认是否关闭指纹登录方式？");
            } else {
                boolean canEnable = canEnableFingerprint(activity);
                if (!canEnable) {
                    fingerprintEnabled = !fingerprintEnabled;
                    switchButton.setChecked(fingerprintEnabled);
                } else {
                    saveFingerprintSetting();
                }
            }
            return;
        }
        ActivityLauncher.from(activity).setTargetClass(UpdataPassActivity.class).start();
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * 保存指纹设置状态
     */
    public final void saveFingerprintSetting() {
        LogUtil.log("touthEnable=" + fingerprintEnabled);
        // Persists the current field value, so callers must set fingerprintEnabled before calling.
        ConfigPrefs.putBool("fingerprintRecognition", fingerprintEnabled);
    }


    /**
     * Only onComplete acts, while onSuccess and onError are empty. onComplete closes the waiting
     * dialog, resets the saved login state, opens LoginActivity, calls App.finishAllActivities,
     * and finishes this screen.
     */
    public void logout() {
        ApiService.logout()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("正在退出登录...");
                    }

                    @Override
                    public void onSuccess(Object t) {

                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                        ConfigPrefs.resetLoginState();
                        LogUtil.log("====" + ConfigPrefs.getString("remberuserPass"));
                        ActivityLauncher.from(activity).setTargetClass(LoginActivity.class).start();
                        App.finishAllActivities();
                        finish();
                    }

                });
    }


    public final void showFingerprintDialog(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(activity, "提示", message, Gravity.CENTER, false, false);

        dialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(View v) {
                // Confirming keeps the switch off and stores false.
                fingerprintEnabled = false;
                saveFingerprintSetting();
            }

            @Override
            public void onCancel(View v) {
                // Cancelling undoes the switch-off: the value flips back to true, the switch is
                // re-checked, and true is saved again.
                fingerprintEnabled = !fingerprintEnabled;
                switchButton.setChecked(fingerprintEnabled);
                saveFingerprintSetting();
            }
        });
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确认");
        dialog.show();
    }

    public final void showLogoutConfirm(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(activity, "提示", message, false, false);

        dialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                logout();
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setRightButtonText("确定");
        dialog.show();
    }


    /**
     * 显示设置提示对话框
     */
    public final void showSettingsPrompt(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(activity, "提示", message, false, false);

        dialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Opens the general system settings screen, where the user can set a lock screen
                // or enrol a fingerprint.
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(settingsIntent);
            }

            @Override
            public void onCancel(View v) {

            }
        });

        dialog.setRightButtonText("去设置");
        dialog.show();
    }


    /**
     * Returns false below API 23 or when no fingerprint hardware is detected. Once hardware is
     * found it returns true; a missing secure lock screen or an empty fingerprint enrolment is
     * only logged. Any exception, such as one from a null manager, also gives false.
     */
    public boolean isFingerprintAvailable(Context context) {
        try {
            // Checked first because getSystemService(Class) and FingerprintManager need API 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                LogUtil.log("您的系统版本过低，不支持指纹功能");
                return false;
            }
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);

            if (!fingerprintManager.isHardwareDetected()) {
                LogUtil.log("您的手机不支持指纹功能");
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) {
                LogUtil.log("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                return true;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                LogUtil.log("您至少需要在系统设置中添加一个指纹");
                return true;

            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stricter gate used when switching on. It needs hardware, a secure lock screen and at least
     * one enrolled fingerprint. A missing lock screen or enrolment shows the settings prompt and
     * returns false; missing hardware or any exception returns false without a prompt.
     */
    public boolean canEnableFingerprint(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                LogUtil.log("您的系统版本过低，不支持指纹功能");
                return false;
            }
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);

            if (!fingerprintManager.isHardwareDetected()) {
                LogUtil.log("您的手机不支持指纹功能");
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) {
                showSettingsPrompt("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                LogUtil.log("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                showSettingsPrompt("您至少需要在系统设置中添加一个指纹");
                LogUtil.log("您至少需要在系统设置中添加一个指纹");
                return false;

            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

}
