/*
 * Shows one merchant's basic details, taken from the fragment arguments, in a read-only view.
 * Numeric merchant type, shop type and audit status codes become labels. Rows are shown or hidden
 * by the directly flag and the channel code. loadInformation fills the views when initView runs
 * and again whenever the string "reflashBasicinformation" is posted on the default EventBus, which
 * is registered in initView and unregistered in onDestroy. Clicks copy ids to the clipboard or
 * open a dial dialog. For a rejected merchant with flag "1", a click asks the presenter for
 * editable details; their JSON comes back in onResult, which opens the update activity.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectlyDetailsModel;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.MessageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.JsonUtils;

import app.base.BaseMvpFragment;

import app.presenter.ProductPresenter;

import app.view.BaseView;

import app.util.ActivityLauncher;
import app.util.DisplayLabels;

public class BasicInformationFragment extends BaseMvpFragment<BaseView, ProductPresenter> implements BaseView {


    @BindView(R.id.merchantType)
    public TextView merchantType;//商户类型
    @BindView(R.id.storeName)
    public TextView storeName;//门店简称
    @BindView(R.id.fullName)
    public TextView fullName;//商户全称
    @BindView(R.id.numbering)
    public TextView numbering;//商户编号
    @BindView(R.id.rl_telephone)
    public RelativeLayout rl_telephone;//电话布局
    @BindView(R.id.telephone)
    public TextView telephone;//手机号
    @BindView(R.id.storeType)
    public TextView storeType;//门店类型
    @BindView(R.id.rl_businessNumber)
    public RelativeLayout rl_businessNumber;//总店商户编号布局
    @BindView(R.id.businessNumber)
    public TextView businessNumber;//总店商户编号
    @BindView(R.id.businessScope)
    public TextView businessScope;//经营范围
    @BindView(R.id.storeAddress)
    public TextView storeAddress;//门店地址
    @BindView(R.id.approvalStatus)
    public TextView approvalStatus;//审批状态
    @BindView(R.id.submitTime)
    public TextView submitTime;//提交时间
    @BindView(R.id.auditTime)
    public TextView auditTime;//审核时间
    @BindView(R.id.copy_1)
    public TextView copy_1;
    @BindView(R.id.copy_2)
    public TextView copy_2;
    @BindView(R.id.btn_1)
    public ImageView btn_1;
    @BindView(R.id.btn_2)
    public ImageView btn_2;
    @BindView(R.id.subtypeLin)
    public LinearLayout subtypeLin;
    @BindView(R.id.enterpriseSubtype)
    public TextView enterpriseSubtype;
    @BindView(R.id.specialIndustryEvent)
    public TextView specialIndustryEvent;
    @BindView(R.id.acquisitionChannel)
    public TextView acquisitionChannel;
    @BindView(R.id.enterpriseSubtypeRel)
    public RelativeLayout enterpriseSubtypeRel;

    /**
     * Holds the dialog most recently built by showAccountDialog; both dismiss handlers read this
     * field, so a second dialog replaces the reference to the first.
     */
    public Dialog dialog;
    /**
     * Read from the "Information" argument; every label and click handler reads its
     * getMerchantBasicInfoVO().
     */
    public DirectlyDetailsModel detailsModel;
    /**
     * "1" shows the telephone row and allows the rejected-merchant edit path; "2" hides the
     * telephone row.
     */
    public String directlyFlag;
    /**
     * "UMPAY" switches the business scope text to the max class and enables the subtype block; the
     * value is also sent with queryByKey.
     */
    public String channelCode;
    public String merchantId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_information;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Registering here pairs with the unregister in onDestroy, so refresh events reach
        // loadInformation only while the fragment lives.
        EventBus.getDefault().register(this);
        loadInformation();
    }

    /**
     * Reads the arguments again on every call, so a refresh re-renders from whatever bundle is
     * current. Views that only some branches change keep their earlier state on a later call:
     * btn_2, subtypeLin and the audit time text are never reset.
     */
    public final void loadInformation() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            directlyFlag = bundle.getString("isDirectly");
            channelCode = bundle.getString("channelCode");
            merchantId = bundle.getString("merchantId");
            detailsModel = (DirectlyDetailsModel) bundle.getSerializable("Information");
        }

        // Codes 1, 2 and 3 get labels; any other code leaves the text as the layout set it.
        if (detailsModel.getMerchantBasicInfoVO().getMerchantType() == 1) {
            merchantType.setText("小微");
        } else if (detailsModel.getMerchantBasicInfoVO().getMerchantType() == 2) {
            merchantType.setText("个体");
        } else if (detailsModel.getMerchantBasicInfoVO().getMerchantType() == 3) {
            merchantType.setText("企业");
        }

        // An empty channel name is shown as "-".
        acquisitionChannel.setText(TextUtils.isEmpty(detailsModel.getMerchantBasicInfoVO().getChannelName()) ?
                "-" : detailsModel.getMerchantBasicInfoVO().getChannelName());
        storeName.setText(detailsModel.getMerchantBasicInfoVO().getShopName());
        fullName.setText(detailsModel.getMerchantBasicInfoVO().getMerchantName());
        numbering.setText(detailsModel.getMerchantBasicInfoVO().getMerchantId());
        // Any flag other than "1" or "2" leaves the telephone row as the layout defines it.
        if (directlyFlag.equals("1")) {
            rl_telephone.setVisibility(View.VISIBLE);
            telephone.setText(detailsModel.getMerchantBasicInfoVO().getAccount());
        } else if (directlyFlag.equals("2")) {
            rl_telephone.setVisibility(View.GONE);
        }
        // Types 1 and 4 hide the head-office number row. Type 2 shows that row with
        // shopMerchantId. Type 3 gets no label here.
        if (detailsModel.getMerchantBasicInfoVO().getShopType() == 1) {
            storeType.setText("总店");
            rl_businessNumber.setVisibility(View.GONE);
        } else if (detailsModel.getMerchantBasicInfoVO().getShopType() == 2) {
            storeType.setText("分店");
            rl_businessNumber.setVisibility(View.VISIBLE);
            businessNumber.setText(detailsModel.getMerchantBasicInfoVO().getShopMerchantId());
        } else if (detailsModel.getMerchantBasicInfoVO().getShopType() == 4) {
            storeType.setText("分账接收方");
            rl_businessNumber.setVisibility(View.GONE);
        }
        // The text is mccCode, a hyphen, then the class name: mccCode "5812" with class "X" gives
        // "5812-X".
        if (channelCode.equals("UMPAY"))
            businessScope.setText(detailsModel.getMerchantBasicInfoVO().getMccCode() + "-" + detailsModel.getMerchantBasicInfoVO().getManageMaxClass());
        else
            businessScope.setText(detailsModel.getMerchantBasicInfoVO().getMccCode() + "-" + detailsModel.getMerchantBasicInfoVO().getManageFineClass());

        // The block shows only for UMPAY when the shop type is not 3 and the merchant type is not
        // 1. Inside it, the enterprise subtype row is hidden for merchant type 2. For example,
        // UMPAY with shop 1 and merchant 3 shows both; merchant 2 shows the block without that
        // row.
        if (channelCode.equals("UMPAY") && detailsModel.getMerchantBasicInfoVO().getShopType() != 3 && detailsModel.getMerchantBasicInfoVO().getMerchantType() != 1) {
            enterpriseSubtypeRel.setVisibility(detailsModel.getMerchantBasicInfoVO().getMerchantType() == 2 ? View.GONE : View.VISIBLE);
            subtypeLin.setVisibility(View.VISIBLE);
            enterpriseSubtype.setText(DisplayLabels.getMerchantTypeLabel(detailsModel.getMerchantBasicInfoVO().getEnterpriseType()));
            specialIndustryEvent.setText(TextUtils.isEmpty(detailsModel.getMerchantBasicInfoVO().getWechatSpecialIndustry()) ?
                    "不参与" : detailsModel.getMerchantBasicInfoVO().getWechatSpecialIndustry());
        }
        storeAddress.setText(detailsModel.getMerchantBasicInfoVO().getShopAddress());
        // Statuses 1, 3 and 4 also change the text style; status 2 keeps the default. Status 4
        // with flag "1" reveals btn_2, the entry to editing the rejected application.
        if (detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1) {
            approvalStatus.setText("通过");
            approvalStatus.setTextAppearance(R.style.RightTextStyle);
        } else if (detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 2) {
            approvalStatus.setText("待提交");
        } else if (detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 3) {
            approvalStatus.setText("审核中");
            approvalStatus.setTextAppearance(R.style.RightTransactionTextStyle);
        } else if (detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
            if (directlyFlag.equals("1")) {
                btn_2.setVisibility(View.VISIBLE);
            }
            approvalStatus.setText("驳回");
            approvalStatus.setTextAppearance(R.style.RightSettleFailTextStyle);
        }
        submitTime.setText(DateUtils2.formatDateDotted(detailsModel.getMerchantBasicInfoVO().getSubmitTime()));
        // The audit time is set only when it is non-empty, so an empty value leaves the text as it
        // was.
        if (!TextUtils.isEmpty(detailsModel.getMerchantBasicInfoVO().getAuditTime())) {
            auditTime.setText(DateUtils2.formatDateDotted(detailsModel.getMerchantBasicInfoVO().getAuditTime()));
        }
    }

    /**
     * Builds a cancelable dialog that shows the number. Cancel only dismisses; confirm dismisses
     * and then dials.
     */
    public final void showAccountDialog(String phoneNumber) {
        dialog = new Dialog(getActivity(), R.style.LoadDialog);
        View view = View.inflate(getActivity(), R.layout.select_dialog_item, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 设置显示位置
        window.setWindowAnimations(R.style.DialogAnimStyleBottomToCenter);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a display 1080 px wide this gives 756 px.
        lp.width = (int) (display.getWidth() * 0.7);//设置dialog宽度为屏幕的0.7
        window.setAttributes(lp);
        dialog.show();

        TextView setContent = view.findViewById(R.id.setContent);
        setContent.setText(phoneNumber);

        TextView cancelTxv = view.findViewById(R.id.cancel_txv);
        TextView confirmTxv = view.findViewById(R.id.confirm_txv);

        cancelTxv.setOnClickListener(view1 -> dismissDialog(view1));

        confirmTxv.setOnClickListener(view2 -> {
            dismissDialogAndDial(setContent, view2);
        });
    }

    /**
     * Dials the text currently in the dialog's TextView rather than the original argument.
     */
    private void dismissDialogAndDial(TextView setContent, View view2) {
        dialog.dismiss();
        dialPhone(setContent.getText().toString());
    }

    private void dismissDialog(View view1) {
        dialog.dismiss();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself.
     */
    public void dialPhone(String telNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.copy_1, R.id.btn_1, R.id.copy_2, R.id.btn_2, R.id.approvalStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_1:
                // Without an id there is nothing to copy, so it returns before touching the
                // clipboard or showing the message.
                if (TextUtils.isEmpty(detailsModel.getMerchantBasicInfoVO().getMerchantId())) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                cm.setText(detailsModel.getMerchantBasicInfoVO().getMerchantId());
                MessageUtil.show("复制成功！", MessageUtil.MessageType.POINT);
                break;
            case R.id.copy_2:
                if (TextUtils.isEmpty(detailsModel.getMerchantBasicInfoVO().getShopMerchantId())) {
                    return;
                }
                ClipboardManager cmp = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                cmp.setText(detailsModel.getMerchantBasicInfoVO().getShopMerchantId());
                MessageUtil.show("复制成功！", MessageUtil.MessageType.POINT);
                break;
            // Opens the confirmation dialog for the account number; dialing waits for confirm.
            case R.id.btn_1:
                //联系商户
                showAccountDialog(detailsModel.getMerchantBasicInfoVO().getAccount());
                break;
            // The status text and btn_2 share one condition, the same one that makes btn_2
            // visible. A tap in any other state does nothing.
            case R.id.approvalStatus:
            case R.id.btn_2:
                if (directlyFlag.equals("1") && detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
                    // The result comes back through onResult.
                    presenter.queryByKey(merchantId, channelCode);
                }
                break;
        }
    }


    //商户类型为1-3时打开进件修改页面
    @Override
    public void onResult(int modelType, String json) {
        // Only result type 4 is handled; other results are ignored.
        if (modelType == 4) {
            GIncomeUpdataDetailsModel info = JsonUtils.parseObject(json, GIncomeUpdataDetailsModel.class);
            int type = info.getLicenseInfoQueryVO().getMerchantType();
            // Merchant types 1 to 3 open the update screen; any other type does nothing. The
            // screen opens read-only when the returned shop type is 3, and it gets the whole
            // parsed model as "item".
            if (type == 1 || info.getLicenseInfoQueryVO().getMerchantType() == 2 || info.getLicenseInfoQueryVO().getMerchantType() == 3) {
                ActivityLauncher.from(this.activity)
                        .setTargetClass(UpdataIncomeingActivity.class)
                        .putString2("channelCode", info.getChannelCode())
                        .putInt2("merchantType", info.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead", info.getShopInfoIncomeQueryVO().getShopType() == 3)
                        .putSerializable2("item", info)
                        .start();
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    //返回错误信息
    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void showError(String content) {
        // Errors are shown to the user as a point-type message.
        MessageUtil.show(content, MessageUtil.MessageType.POINT);
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only the
     * "reflashBasicinformation" value triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String flag) {
        if (flag.equals("reflashBasicinformation")) {
            loadInformation();
        }
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
