/*
 * Talks to ApiService directly, with no presenter. A tap on the cancel button opens a confirmation
 * dialog, and its confirm button runs cancelAccount. That observer shows a waiting dialog on
 * subscribe. On success it resets the login state and saved credentials, opens the login screen
 * and closes the activities. An error only shows a toast and leaves the user on this screen, free
 * to try again.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.api.ApiService;
import app.base.BasePresenter;
import app.dialog.MessageDialog;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
 * 注销账号, opened from the settings of agents and salesmen: after a confirmation the account is
 * cancelled on the server, the saved login is cleared and the login screen opens again.
 */
public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.cancel_notice)
    public TextView cancelNotice;

    /**
     * Kept so that a repeat tap can dismiss the previous dialog before a new one is shown.
     */
    public MessageDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancel;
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
        titlebarView.setTitle("注销账号");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        cancelNotice.setText("注销后，该账号将无法再登录，账号下的信息也将无法找回。");
    }

    @OnClick({R.id.cancel_account})
    public void onClick(View view) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new MessageDialog(activity, "提示", "注销后账号将无法登录，确定注销账号？", false, false);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Only the confirm button cancels the account; the other button does nothing here.
                cancelAccount();
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定注销");
        confirmDialog.show();
    }

    public void cancelAccount() {
        ApiService.cancelAccount()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("正在注销...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastHelper.showToast(activity, "账号已注销");
                        // The stored state is reset before the login screen is started.
                        ConfigPrefs.resetLoginState();
                        // The saved credentials would log the cancelled account in again.
                        ConfigPrefs.putString("remberuserPass", "");
                        // The login screen is started first, and then App.finishAllActivities and
                        // finish close the screens.
                        ActivityLauncher.from(activity).setTargetClass(LoginActivity.class).start();
                        App.finishAllActivities();
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // A failure shows the server's message and leaves the account and this
                        // screen as they were.
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                        // The waiting dialog is closed here, after a success has already started
                        // the login screen.
                        dismissWaitingDialog();
                    }
                });
    }
}
