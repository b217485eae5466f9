/*
 * Shows the outcome of a submitted withdrawal: account, amount received, fee and a pay-mode icon,
 * all read from intent extras in initStatusBar. It then starts a once-per-second countdown that
 * relabels the continue button and closes the screen after three ticks. Closing through the title
 * arrow or the back key first posts "finishWithdrawal" on the default EventBus. The continue
 * button and the timeout just finish. onDestroy cancels the timer.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import app.base.BasePresenter;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;

public class WithdrawalStatusActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.bank)
    public TextView bank;
    @BindView(R.id.amountReceived)
    public TextView amountReceived;
    @BindView(R.id.withdrawalFee)
    public TextView withdrawalFee;
    @BindView(R.id.continueToWithdraw)
    public TextView continueToWithdraw;
    @BindView(R.id.bankImg)
    public ImageView bankImg;
    /**
     * Created by startCountdown and cancelled in onDestroy.
     */
    public Timer timer;
    /**
     * Seconds left; starting at 3, the label shows 2 and then 1, and the third tick finishes the
     * screen.
     */
    public int countdown = 3;
    public String account;
    /**
     * Kept as text and parsed to a double when computing the received amount.
     */
    public String amount;
    public double fee;

    @Override
    public int getLayoutId() {
        return 2131558547;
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
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Only this arrow and the back key post the event; the other ways out do not.
                EventBus.getDefault().post("finishWithdrawal");
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        account = getIntent().getStringExtra("account");
        amount = getIntent().getStringExtra("amount");
        fee = getIntent().getDoubleExtra("fee", 0);
        bank.setText(account);
        // Shows the first icon when the stored "modePay" equals "ALIPAY", and the second for any
        // other value.
        bankImg.setImageResource(ConfigPrefs.getString("modePay").equals("ALIPAY") ? 2131689493 : 2131689507);
        // For example, an amount of "100" with a fee of 2.5 gives 97.5, which is then formatted
        // and shown with the currency suffix.
        double actualAmount = Double.parseDouble(amount) - fee;
        amountReceived.setText(AmountFormat.formatMoney(actualAmount) + "元");
        withdrawalFee.setText(AmountFormat.formatMoney(fee) + "元");

        startCountdown();
    }

    /**
     * First tick after a one-second delay, then one every second, on the Timer's own background
     * thread.
     */
    public final void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                if (countdown == 0) {
                    finish();
                } else {
                    // The view is updated on the UI thread, not the timer thread.
                    runOnUiThread(() -> continueToWithdraw.setText("继续提现(" + countdown + "s)"));
                }
            }
        }, 1000, 1000);
    }

    /**
     * Continue closes the screen without posting the event. The record button opens
     * WithdrawalRecordActivity and leaves this screen open, with its countdown still running.
     */
    @OnClick({R.id.continueToWithdraw,
            R.id.recordMoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continueToWithdraw:
                finish();
                break;
            case R.id.recordMoney:
                ActivityLauncher.from(activity)
                        .setTargetClass(WithdrawalRecordActivity.class)
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * Cancelling stops further ticks once the screen is gone, so setText and finish are not called
     * on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Back posts the event and finishes; false is returned for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("finishWithdrawal");
            finish();
        }
        return false;
    }
}
