/*
 * Adds a salesman by phone number in two steps: the code button sends a verification request, and
 * the submit view sends the phone with the SMS code. Replies arrive in onResult keyed by request
 * code. A captcha reply opens a dialog with the captcha image, and the typed answer goes back
 * through submitAddSalesman together with captchaKey. The fields captcha, captchaKey, bSubmitFlg
 * and dialog carry state between these calls, and each reply branch resets the ones it uses.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.bumptech.glide.Glide;
import com.zentalix.tgm.agent.model.GBaseDataModel;
import com.zentalix.tgm.agent.model.GGrophicsSmsCode;
import com.zentalix.tgm.agent.postmodel.PAddNewSales;
import com.zentalix.tgm.agent.postmodel.PAddNewSalesman;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.SmsPresenter;

import app.view.BaseView;

import app.util.CodeCountDownTimer;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.alibaba.fastjson.JSON;

public class AddNewSalesmanActivity extends BaseActivity<BaseView, SmsPresenter> implements BaseView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.phone)
    public EditText phone;

    @BindView(R.id.smsCode)
    public EditText smsCode;

    @BindView(R.id.getCode)
    public TextView getCode;

    /**
     * One request object is reused; each sending tap of the code button overwrites its account,
     * captcha and captchaKey.
     */
    public PAddNewSales addRequest = new PAddNewSales();
    public CodeCountDownTimer countDownTimer;
    /**
     * Null until the first captcha reply; set from that reply and emptied after a send reply or a
     * dialog cancel.
     */
    public String captchaKey;
    /**
     * Holds the captcha image string from a reply, then the user's typed answer once the dialog is
     * committed.
     */
    public String captcha;
    public Dialog dialog;
    /**
     * Set by a reply with result code 2; the next valid code-button tap then asks for a captcha
     * instead of sending, and clears the flag.
     */
    public boolean bSubmitFlg = false;

    @Override
    public int getLayoutId() {
        return 2131558435;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onResult(int requestCode, String result) {
        if (requestCode == 102) {
            GBaseDataModel reply = JSON.parseObject(result, GBaseDataModel.class);
            // Any non-zero result code shows the server message and keeps the screen open; code 0
            // toasts and finishes.
            if (reply.getCode() != 0) {
                showError(reply.getMsg());
                return;
            }
            showError("新增成功！");
            finish();
        } else if (requestCode == 100) {
            // Request code 100 carries the captcha image and its key, stored here before the
            // dialog reads them.
            GGrophicsSmsCode sms = JSON.parseObject(result, GGrophicsSmsCode.class);
            captcha = sms.getCaptcha();
            captchaKey = sms.getCaptchaKey();
            showCaptchaDialog();
        } else {
            // Every other request code is handled as the reply to a verification send.
            GBaseDataModel modle = JSON.parseObject(result, GBaseDataModel.class);
            if(modle.getCode() == 1 || modle.getCode() == 0){
                captcha = "";
                captchaKey = "";
                showError("验证码发送成功,请注意查收！");
                // Only result codes 0 and 1 start the 60-second countdown; code 2 closes the
                // dialog without it.
                startCountdown(getCode);
                if(dialog != null){
                    dialog.dismiss();
                }
            }else if(modle.getCode() == 2){
                captcha = "";
                captchaKey = "";
                bSubmitFlg = true;
                showError("验证码发送成功,请注意查收！");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }else if(modle.getCode() == 5001){
                // Result code 5001 asks the presenter for a captcha rather than showing an error.
                presenter.loadSmsCode();
            } else {
                // Any other result code shows the raw reply text as the toast.
                showError(result);
            }

        }
    }

    @Override
    public SmsPresenter createPresenter() {
        return new SmsPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String error) {
        // The message is shown in the waiting dialog, which hideLoading then dismisses.
        showWaitingDialog(error);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * The numeric id is the view the binding stores as submitView; getCode sends a verification
     * request, the other sends the salesman itself.
     */
    @OnClick({2131363157, R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                submitAddSalesman();
                break;
            case 2131363157:
                submitBindSalesman();
                break;
        }
    }

    public final void submitAddSalesman() {
        // The phone must be non-empty and at least 11 characters; each failed check stops with its
        // own toast.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            showError("请输入手机号！");
            return;
        } else if (phone.getText().toString().length() < 11) {
            showError("手机号码格式不正确！");
            return;
        } else if(bSubmitFlg){
            bSubmitFlg = false;
            presenter.loadSmsCode();
        }else {
            addRequest.setAccount(phone.getText().toString());
            // Before any captcha reply these are null; after a send reply or a cancel they are
            // empty strings.
            addRequest.setCaptcha(captcha);
            addRequest.setCaptchaKey(captchaKey);
            presenter.fetchAccountInfo(JSON.toJSONString(addRequest));
        }


    }

    public final void submitBindSalesman() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            showError("请输入手机号！");
            return;
        } else if (phone.getText().toString().length() < 11) {
            showError("请输入正确的手机号！");
            return;
        } else if (TextUtils.isEmpty(smsCode.getText().toString())) {
            showError("请输入短信验证码！");
            return;
        } else {
            PAddNewSalesman postModel = new PAddNewSalesman();
            // The body carries settlementMobile and smsCode taken from the two inputs.
            postModel.setSettlementMobile(phone.getText().toString());
            postModel.setSmsCode(smsCode.getText().toString());
            presenter.sendSmsCode(JSON.toJSONString(postModel));
        }
    }


    /**
     * 开启验证码倒计时
     */
    public void startCountdown(TextView view) {
        // 60000 ms in 1000 ms ticks gives 60 one-second steps on the given view.
        countDownTimer = new CodeCountDownTimer(view, 60000, 1000);
        countDownTimer.start();
    }

    public final void showCaptchaDialog() {
        // Any earlier dialog is dismissed so only one is on screen; the field then points to the
        // new one, which the reply branches and cancel dismiss.
        if (dialog != null) {
            dialog.dismiss();
        }
        Window window;
        dialog = new Dialog(this, 2131951913);
        View view = View.inflate(this, 2131558619, null);
        dialog.setContentView(view);
        dialog.setCancelable(false); //点击外部不可dismiss
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131952722);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        (view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        (view.findViewById(2131363794)).setVisibility(View.GONE);
        TextView cancel = view.findViewById(2131363716);
        TextView commit = view.findViewById(2131363762);
        LinearLayout captchabody = view.findViewById(2131362512);
        final EditText captchaInput = view.findViewById(2131362513);
        ImageView captchaImg = view.findViewById(2131362614);
        captchabody.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(captcha)) {
            // captcha must contain a comma; its second comma-separated part is decoded from Base64
            // and the bytes are loaded into the image view.
            byte[] decodedString = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
            Glide.with(this).load(decodedString).into(captchaImg);
        }
        commit.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                                      @Override
                                      public void onSingleClick(View v) {
                                          // An empty answer is ignored and the dialog stays open.
                                          if (TextUtils.isEmpty(captchaInput.getText().toString())) {
                                              return;
                                          }
                                          // The typed answer replaces the image string, and
                                          // captchaKey from the same reply is sent with it.
                                          captcha = captchaInput.getText().toString();
                                          submitAddSalesman();
                                      }
                                  }
        );
        cancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                                      @Override
                                      public void onSingleClick(View v) {
                                          // Cancelling empties both values, so the next
                                          // code-button tap sends empty captcha fields.
                                          captcha = "";
                                          captchaKey = "";
                                          dialog.dismiss();
                                      }
                                  });
    }
}
