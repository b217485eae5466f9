/*
 * Shows one salesman's details and lets the user change whether that salesman may edit merchant
 * rates, or call the salesman. It reads salesmanId and notDirectly from the Intent, asks the
 * presenter for the details, and handles each response in onResult by its what code. rateEnabled
 * mirrors the switch: a switch tap flips it before a confirmation dialog, cancel flips it back,
 * and confirm sends the value to the presenter. Tapping the phone row opens a call dialog, which
 * asks for CALL_PHONE permission and then dials.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.SalesmanDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.MessageDialog;

import app.presenter.RecordListPresenter;

import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.util.PermissionCallback;

import app.view.BaseView;

public class SalesmanDetailsActivity extends BaseActivity<BaseView, RecordListPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.salespersonSName)
    public TextView salespersonSName;//业务员姓名

    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;//手机

    @BindView(R.id.certificationStatus)
    public TextView certificationStatus;//认证状态

    @BindView(R.id.accountStatus)
    public TextView accountStatus;//账号状态

    @BindView(R.id.numberOfMerchants)
    public TextView numberOfMerchants;//商户数量

    @BindView(R.id.switchButton)
    public SwitchButton switchButton;

    @BindView(R.id.phoneNumberRel)
    public RelativeLayout phoneNumberRel;

    @BindView(R.id.rateRel)
    public RelativeLayout rateRel;

    public MessageDialog confirmDialog;//提示框

    /**
     * Read from the Intent; used both for the detail request and for saving the rate setting.
     */
    public String salesmanId;//业务员Id
    /**
     * Holds the number last shown in the call dialog, either from a 108 response or from the phone
     * text.
     */
    public String phoneNumberValue = "";
    /**
     * Starts as true and is replaced by the server value once the details arrive.
     */
    public boolean rateEnabled = true;// 切换按钮要显示费率状态（默认显示开启状态）
    public boolean notDirectly;// 非直属


    @Override
    public int getLayoutId() {
        return 2131558514;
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

        // A missing notDirectly extra gives false, so the phone and rate rows are shown.
        notDirectly = getIntent().getBooleanExtra("notDirectly",false);

        salesmanId = getIntent().getStringExtra("salesmanId");
        // The details come back through onResult's last branch.
        presenter.loadItem(salesmanId);//业务员详情

        // Visibility is set in both branches, so the rows never rely on their layout default.
        if (notDirectly){
            phoneNumberRel.setVisibility(View.GONE);// 不显示 phoneNumber
            rateRel.setVisibility(View.GONE);// 不显示 rate
        }else{
            phoneNumberRel.setVisibility(View.VISIBLE);// 显示 phoneNumber
            rateRel.setVisibility(View.VISIBLE);// 显示 rate
        }
    }

    @Override
    public void onResult(int what, String result) {

        // A 108 response is a BaseModel whose data, on code 0, is the number shown in the call
        // dialog; a non-zero code only shows its msg.
        if (what == 108){//拨打电话
            // 处理返回数据
            BaseModel data = JsonUtils.parseObject(result, BaseModel.class);
            if (data.getCode() != 0) {
                ToastHelper.showToast(activity, data.getMsg());//提示
            } else {
                phoneNumberValue = data.getData();
                showCallDialog(phoneNumberValue);//拨打手机号码提示框弹窗
            }
        }else if (what == 109){
            return;
        } else if (what == 999){//操作费率
            rateEnabled = !rateEnabled;

            switchButton.setChecked(rateEnabled);
        } else {

            // Any code other than 108, 109 and 999 is parsed as the salesman's details.
            SalesmanDetailsModel model = JsonUtils.parseObject(result, SalesmanDetailsModel.class);

            // An empty or null name shows "-", while the mobile number is shown as given.
            salespersonSName.setText(TextUtils.isEmpty(model.getSalesmanName()) ? "-" : model.getSalesmanName());

            phoneNumber.setText(model.getSalesmanMobile());

            certificationStatus.setText(model.getCertifyState() == 0 ? "未认证" : "已认证");
            accountStatus.setText(model.getState() == 0 ? "禁用" : "启用");

            numberOfMerchants.setText(model.getMerNum() + "");

            // modifyRateAuthor 0 turns the switch off and any other value turns it on.
            rateEnabled = model.getModifyRateAuthor() == 0 ? false : true;

            //初始化 更新switchButton 切换按钮
            switchButton.setChecked(rateEnabled);
        }
    }

    /**
     * 拨打电话权限申请
     */
    public final void requestCallPermission(String phoneNumber) {
        // Granted builds an ACTION_CALL intent with a tel: URI, denied shows a toast pointing to
        // settings, and cancel does nothing.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                //同意拨打电话权限
                @SuppressLint("MissingPermission") Intent intent = new Intent("android.intent.action.CALL");
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDenied() {
                //拒绝拨打电话权限
                ToastUtils.showToast(activity, "在设置-应用中开启电话权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity,msg);
    }

    /**
     * 保存费率权限设置
     */
    public final void saveRateSetting() {
        // Sends 1 when rateEnabled is true and 0 when false, so after a tap that turns the switch
        // off the request carries 0.
        presenter.loadPageByIndex(salesmanId,rateEnabled ? 1 : 0);//操作费率
    }

    /**
     * 展示确认对话框（是否开放业务员修改商户费率权限）
     */
    public final void showRateConfirmDialog(String message) {//是否开放业务员修改商户费率权限
        // An earlier dialog is dismissed first, so the rate dialog and the call dialog never
        // stack.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new MessageDialog(activity,"提示",message, Gravity.CENTER, false,true);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                saveRateSetting();//操作费率
            }

            @Override
            public void onCancel(View v) {
                // Cancel undoes the flip made in onClick, restoring both rateEnabled and the
                // switch to their state before the tap.
                rateEnabled = !rateEnabled;
                switchButton.setChecked(rateEnabled);
            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确认");
        confirmDialog.show();
    }

    /**
     * 展示确认询问对话框（通话）
     */
    public final void showCallDialog(String phoneNumber) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // The number is passed to the dialog and used again for the permission request on confirm.
        confirmDialog = new MessageDialog(activity,phoneNumber);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                requestCallPermission(phoneNumber);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("立即拨打");
        confirmDialog.show();
    }

    @OnClick({2131363062, R.id.switchButton})
    public void onClick(View view) {
        // rateEnabled is flipped before the dialog so the message matches the new state: flipping
        // from true to false asks to close the permission.
        if (view.getId() == R.id.switchButton){//切换按钮（业务员修改费率权限）
            rateEnabled = !rateEnabled;

            //点击切换按钮
            if (!rateEnabled) {
                showRateConfirmDialog("请确认是否关闭业务员修改商户费率权限？");//是否开放业务员修改商户费率权限
            } else {//点击切换按钮
                showRateConfirmDialog("请确认是否开启业务员修改商户费率权限？");//是否开放业务员修改商户费率权限
            }

            return;
        }

        //拨打电话
        phoneNumberValue = phoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumberValue)) {
            return;
        }
        showCallDialog(phoneNumberValue);//拨打手机号码提示框弹窗
    }

}
