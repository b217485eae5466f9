/*
 * Settings screen that toggles fingerprint recognition, opens the password-change and
 * account-cancel screens, and logs out. initStatusBar shows the fingerprint row when
 * isFingerprintSupported finds sensor hardware. It also sets the switch from the
 * "fingerprintRecognition_salesman" preference, which onClick later flips. Logout first shows a
 * MessageDialog; its confirm button calls logout, and the request's onComplete callback resets the
 * login state and returns to LoginActivity.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.api.ApiService;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.activity.mine.AccountCancelActivity;
import com.zentalix.tgm.agent.ui.activity.mine.UpdataPassActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.MessageDialog;

import app.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

/**
 * 业务员设置
 */

public class SalesManSettingActivity extends BaseActivity {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;

    @BindView(R.id.lin)
    public LinearLayout lin;


    public MessageDialog confirmDialog;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true,true);
        titlebarView.setTitle("设置");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();//返回
            }

            @Override
            public void rightClick() {

            }
        });
        // 控制指纹验证是否可用
        lin.setVisibility(isFingerprintSupported(false) ? View.VISIBLE : View.GONE);
        // The stored flag defaults to false when it was never saved, so the switch starts off
        // until the user enables it.
        switchButton.setChecked(ConfigPrefs.getBoolOr("fingerprintRecognition_salesman", false));

    }





    public void logout(){


        // Sends the logout request. onSubscribe shows a waiting dialog and onComplete does all the
        // local teardown, while onSuccess and onError run no code.
        ApiService.logoutRequest()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {

                        dismissWaitingDialog();
                        // Clears the stored login state before starting LoginActivity, then closes
                        // the other activities through App.finishAllActivities and this one with
                        // finish.
                        ConfigPrefs.resetLoginState();
                        LogUtil.log("====");
                        ActivityLauncher.from(activity)
                                .setTargetClass(LoginActivity.class)
                                .start();//退出返回登录界面
                        App.finishAllActivities();
                        finish();

                    }


                    @Override
                    public void onSuccess(Object result) {


                    }




                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("正在退出登录...");

                    }

                    @Override
                    public void onError(String message) {

                    }


                });
    }



    /**
     * 确认退出登录
     */
    public final void showLogoutConfirm(String exit) {

        // Dismisses any dialog left from an earlier tap, so at most one confirmation is shown and
        // the field always refers to the visible one.
        if(confirmDialog !=null){

            confirmDialog.dismiss();
        }
        confirmDialog = new MessageDialog(activity, "提示", exit,false,false);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Only the confirm button triggers the network logout; the cancel callback runs no
                // code here.
                logout();

            }

            @Override
            public void onCancel(View view) {


            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);//设置文字居中
        confirmDialog.setRightButtonText("确定");//设置右边按钮文本
        confirmDialog.show();
    }


    /**
     * One handler serves four views. btnback is not tested explicitly, so it falls into the final
     * branch and opens UpdataPassActivity.
     */
    @OnClick({R.id.btnback, R.id.logout, R.id.switch_button, 2131361874})
    public void onClick(View view) {


        if(view.getId() == R.id.logout){//注销
            showLogoutConfirm("是否退出登录？");
        }else if(view.getId() == 2131361874){//账号注销

            ActivityLauncher.from(activity)
                    .setTargetClass(AccountCancelActivity.class)
                    .start();

        }else if(view.getId() == R.id.switch_button){//指纹密码

            boolean isFirst;
            // isFirst is the currently stored state, and the click flips it. Turning the feature
            // on requires isFingerprintEnrolled(true), which shows a toast with the reason and
            // returns false when fingerprints can't be used; the early return then leaves the
            // preference unchanged. Turning it off needs no check.
            isFirst=ConfigPrefs.getBoolOr("fingerprintRecognition_salesman", false);
            if(!isFirst){
                if(!isFingerprintEnrolled(true))
                    return;
            }

            // Writes the new value first, then sets the switch to match it, so the switch shows
            // the stored state.
            ConfigPrefs.putBool("fingerprintRecognition_salesman", !isFirst);
            switchButton.setChecked(!isFirst);


        }else{//修改登录密码

            ActivityLauncher.from(activity)
                    .setTargetClass(UpdataPassActivity.class)
                    .start();

        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_salesman_seting;
    }

    /**
     * Decides only whether the fingerprint row is shown. It returns false below API 23, without
     * sensor hardware, or on any exception (for instance a null system service). Otherwise it
     * returns true, even with no secure lock screen or no enrolled fingerprint; in those cases it
     * just shows a toast when isPrompt is true.
     */
    public boolean isFingerprintSupported(boolean isPrompt) {
        try {
            if (Build.VERSION.SDK_INT < 23) { // android6.0之前  23
                return false;
            }
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (!fingerprintManager.isHardwareDetected()) { // 不支持指纹
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) { // 还未设置锁屏
                if (isPrompt) {
                    ToastHelper.showToast(this, "您还未设置锁屏，请先设置锁屏并添加一个指纹！");
                }
                return true;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) { // 未录入指纹
                if (isPrompt) {
                    ToastHelper.showToast(this, "您至少需要在系统设置中添加一个指纹！");
                }
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * Stricter check used before enabling the switch. It returns true only when the API level is
     * at least 23, hardware is present, the keyguard is secure and at least one fingerprint is
     * enrolled. The lock-screen and enrollment failures show a toast when isPrompt is true, and
     * every failure returns false.
     */
    public boolean isFingerprintEnrolled(boolean isPrompt) {
        try {
            if (Build.VERSION.SDK_INT < 23) { // android6.0之前  23
                return false;
            }
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (!fingerprintManager.isHardwareDetected()) { // 不支持指纹
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) { // 还未设置锁屏
                if (isPrompt) {
                    ToastHelper.showToast(this, "您还未设置锁屏，请先设置锁屏并添加一个指纹！");
                }
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) { // 未录入指纹
                if (isPrompt) {
                    ToastHelper.showToast(this, "您至少需要在系统设置中添加一个指纹！");
                }
                return false;
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }


}
