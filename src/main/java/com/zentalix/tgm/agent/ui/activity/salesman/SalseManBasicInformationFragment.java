/*
 * Shows a merchant's basic information from the DirectlyDetailsModel passed in the fragment
 * arguments, and reacts to taps on its call, edit, status and copy controls. initData reads the
 * arguments into the public fields. It then maps the numeric codes for merchant type, shop type
 * and audit status to labels, visibility and text styles, while the channel code and the entry
 * flag decide which rows appear. onClick reuses those fields: btn_1 opens a confirmation dialog
 * that leads to the dialer, the copy taps put IDs on the clipboard, and edit or status taps on a
 * merchant with flag "1" and audit status 4 call presenter.queryByKey. onResult handles tag 4 by
 * parsing JSON into GIncomeUpdataDetailsModel and opening IndividualBusinessesActivity with it.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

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
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.MessageUtil;

import app.presenter.ProductPresenter;
import app.util.ActivityLauncher;
import app.util.DisplayLabels;

import app.util.JsonUtils;

import app.base.BaseMvpFragment;

import app.view.BaseView;

/**
 * 基本信息页面
 */
public class SalseManBasicInformationFragment extends BaseMvpFragment<BaseView, ProductPresenter> implements BaseView {
    @BindView(R.id.approvalStatus)
    public TextView approvalStatus;//审核状态
    @BindView(R.id.auditTime)
    public TextView auditTime;//审核时间
    @BindView(R.id.btn_1)
    public ImageView btn_1;//拨打电话
    @BindView(R.id.btn_2)
    public ImageView btn_2;//编辑
    @BindView(R.id.businessNumber)
    public TextView businessNumber;//业务编号
    @BindView(R.id.businessScope)
    public TextView businessScope;//经营范围
    @BindView(R.id.fullName)
    public TextView fullName;//商户全称
    @BindView(R.id.merchantType)
    public TextView merchantType;//商户类型
    @BindView(R.id.numbering)
    public TextView numbering;//商户编号
    @BindView(R.id.rl_businessNumber)
    public RelativeLayout rl_businessNumber;//业务编号提示部分布局
    @BindView(R.id.rl_telephone)
    public RelativeLayout rl_telephone;//注册预留手机号布局

    @BindView(R.id.storeAddress)
    public TextView storeAddress;//商户经营地址
    @BindView(R.id.storeName)
    public TextView storeName;//商户经营名称
    @BindView(R.id.storeType)
    public TextView storeType;//门店类型
    @BindView(R.id.submitTime)
    public TextView submitTime;//提交时间
    @BindView(R.id.copy_1)
    public TextView copy_1;
    @BindView(R.id.copy_2)
    public TextView copy_2;
    @BindView(R.id.telephone)
    public TextView telephone;//注册预留手机号
    @BindView(R.id.acquisition_channel)
    public TextView acquisitionChannel;

    @BindView(R.id.enterpriseSubtype)
    public TextView enterpriseSubtype;//企业子类型
    @BindView(R.id.specialIndustryEvent)
    public TextView specialIndustryEvent;//特约事件
    @BindView(R.id.subtypeLin)
    public LinearLayout subtypeLin;

    @BindView(R.id.enterpri_rel)
    public RelativeLayout enterpriseSubtypeRel;
    /**
     * Entry-mode flag read from the "isDirectly" argument. "1" shows the registered phone row and
     * enables the edit paths when the audit status is 4, and "2" hides the phone row. initData and
     * onClick call equals on it, so the argument has to be present or a NullPointerException
     * follows.
     */
    public String directlyFlag;
    /**
     * Channel code from the arguments. "UMPAY" selects the max class for the business scope text
     * and, together with merchant type 1, the subtype rows. It is also passed to queryByKey.
     */
    public String channelCode;
    /**
     * Used only as the key for presenter.queryByKey; the merchant number shown on screen comes
     * from merchantDetails instead.
     */
    public String merchantId;
    /**
     * Holds the most recent phone dialog so the two button handlers can dismiss it; each
     * showPhoneDialog call replaces it.
     */
    public Dialog dialog;
    /**
     * Every label in initData and every click branch reads this model's MerchantBasicInfoVO, so
     * initData has to run before any click is handled.
     */
    public DirectlyDetailsModel merchantDetails;


    /**
     * The clicked view is ignored; only the stored dialog is closed.
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then dials whatever the dialog's phone TextView shows, which
     * showPhoneDialog filled with the account number.
     */
    private void dismissDialogAndDial(TextView phone, View view) {
        dialog.dismiss();
        dialPhone(phone.getText().toString());
    }

    @Override
    public void onResult(int tag, String data) {
        // Only tag 4 is handled and other tags are ignored. Merchant type 1, 2 or 3 launches
        // IndividualBusinessesActivity with the type, the whole model as "item", and isOnlyRead
        // true only when the shop type is 3. Any other merchant type launches nothing.
        if (tag == 4) {
            GIncomeUpdataDetailsModel model = JsonUtils.parseObject(data, GIncomeUpdataDetailsModel.class);
            if (model.getLicenseInfoQueryVO().getMerchantType() == 1) {
                ActivityLauncher.from(context).setTargetClass(IndividualBusinessesActivity.class)
                        .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead", (model.getShopInfoIncomeQueryVO().getShopType() == 3) ? true : false)
                        .putSerializable2("item", model)
                        .start();
            } else if (model.getLicenseInfoQueryVO().getMerchantType() == 2 || model.getLicenseInfoQueryVO().getMerchantType() == 3) {
                ActivityLauncher.from(context).setTargetClass(IndividualBusinessesActivity.class)
                        .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead", (model.getShopInfoIncomeQueryVO().getShopType() == 3) ? true : false)
                        .putSerializable2("item", model)
                        .start();
            }

        }

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.salesman_basicinfo;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            directlyFlag = bundle.getString("isDirectly");
            channelCode = bundle.getString("channelCode");
            merchantId = bundle.getString("merchantId");
            // The cast throws ClassCastException if the object stored under "Information" is not a
            // DirectlyDetailsModel.
            merchantDetails = (DirectlyDetailsModel) bundle.getSerializable("Information");
        }
        // Merchant types 1, 2 and 3 map to 小微, 个体 and 企业; any other value leaves the layout's
        // default text.
        if (merchantDetails.getMerchantBasicInfoVO().getMerchantType() == 1) {
            merchantType.setText("小微");
        } else if (merchantDetails.getMerchantBasicInfoVO().getMerchantType() == 2) {
            merchantType.setText("个体");
        } else if (merchantDetails.getMerchantBasicInfoVO().getMerchantType() == 3) {
            merchantType.setText("企业");
        }
        storeName.setText(merchantDetails.getMerchantBasicInfoVO().getShopName());
        fullName.setText(merchantDetails.getMerchantBasicInfoVO().getMerchantName());
        numbering.setText(merchantDetails.getMerchantBasicInfoVO().getMerchantId());
        // The registered phone row is shown and filled only for flag "1". It is hidden for "2",
        // and for any other value its layout visibility is kept.
        if (directlyFlag.equals("1")) {//直接录入
            rl_telephone.setVisibility(View.VISIBLE);
            telephone.setText(merchantDetails.getMerchantBasicInfoVO().getAccount());
        } else if (directlyFlag.equals("2")) {//进件
            rl_telephone.setVisibility(View.GONE);
        }

        // Shop type 1 hides the business number row, and type 2 shows it with the shop merchant
        // id. Other types, such as 3, leave the row and the store type text as laid out.
        if (merchantDetails.getMerchantBasicInfoVO().getShopType() == 1) {
            storeType.setText("总店");
            rl_businessNumber.setVisibility(View.GONE);
        } else if (merchantDetails.getMerchantBasicInfoVO().getShopType() == 2) { //门店类型
            storeType.setText("分店");
            rl_businessNumber.setVisibility(View.VISIBLE);
            businessNumber.setText(merchantDetails.getMerchantBasicInfoVO().getShopMerchantId());
        }

        // The scope text is the MCC code, a dash and a class name: the max class for UMPAY,
        // otherwise the fine class. For example, MCC code 1234 with fine class X on another
        // channel gives "1234-X".
        if (channelCode.equals("UMPAY")) {
            businessScope.setText(merchantDetails.getMerchantBasicInfoVO().getMccCode() + "-"
                    + merchantDetails.getMerchantBasicInfoVO().getManageMaxClass());
        } else {
            businessScope.setText(merchantDetails.getMerchantBasicInfoVO().getMccCode() + "-"
                    + merchantDetails.getMerchantBasicInfoVO().getManageFineClass());
        }
        // The subtype and special-industry rows appear only for merchant type 1 on UMPAY with a
        // shop type other than 3; otherwise they keep their layout visibility.
        if (merchantDetails.getMerchantBasicInfoVO().getMerchantType() == 1 && channelCode.equals("UMPAY")) {//商户类型为小微且通道为UMPAY
            if (merchantDetails.getMerchantBasicInfoVO().getShopType() != 3) {
                enterpriseSubtypeRel.setVisibility(merchantDetails.getMerchantBasicInfoVO().getMerchantType() == 2 ? View.GONE : View.VISIBLE);
                subtypeLin.setVisibility(View.VISIBLE);
                // The raw document type is written first so that it stays on screen when the
                // numeric parse below fails.
                enterpriseSubtype.setText(merchantDetails.getMerchantBasicInfoVO().getDocumentType());
                // A null or empty special-industry value is shown as 不参与.
                specialIndustryEvent.setText(TextUtils.isEmpty(merchantDetails.getMerchantBasicInfoVO().getWechatSpecialIndustry())
                        ? "不参与" : merchantDetails.getMerchantBasicInfoVO().getWechatSpecialIndustry());
                // A numeric document type is replaced by its label from
                // DisplayLabels.getMerchantTypeLabel. Any exception from the parse or the lookup
                // is swallowed, which leaves the raw text in place.
                try {
                    enterpriseSubtype.setText(DisplayLabels.getMerchantTypeLabel(Integer.parseInt(merchantDetails.getMerchantBasicInfoVO().getDocumentType())));
                } catch (Exception e) {
                    // 非数字编码时保留原文本
                }
            }

        }
        storeAddress.setText(merchantDetails.getMerchantBasicInfoVO().getShopAddress());
        // Audit statuses 1, 3 and 4 each set a label and a text style. Status 2 sets only the
        // label, so it keeps the default appearance, and other values leave the status view
        // unchanged. The single-argument setTextAppearance exists from API level 23.
        if (merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1) {//1、审核通过、
            approvalStatus.setText("通过");
            approvalStatus.setTextAppearance(R.style.login_passed);
        } else if (merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 2) {// 待提交（草稿、待完善）、
            approvalStatus.setText("待提交");
        } else if (merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 3) {// 3、审核中、
            approvalStatus.setText("审核中");
            approvalStatus.setTextAppearance(R.style.login_To_be_reviewed);
        } else if (merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {// 4、驳回
            // The edit button is revealed only under the same flag "1" and status 4 condition that
            // onClick checks before it queries.
            if (directlyFlag.equals("1")) {
                btn_2.setVisibility(View.VISIBLE);
            }
            approvalStatus.setText("驳回");
            approvalStatus.setTextAppearance(R.style.login_rejected);
        }

        // The submit time is always passed to the formatter. The audit time is formatted only when
        // it is non-empty; otherwise the view keeps its layout text.
        submitTime.setText(DateUtils2.formatDateDotted(merchantDetails.getMerchantBasicInfoVO().getSubmitTime()));
        if (!TextUtils.isEmpty(merchantDetails.getMerchantBasicInfoVO().getAuditTime()))
            auditTime.setText(DateUtils2.formatDateDotted(merchantDetails.getMerchantBasicInfoVO().getAuditTime()));

    }

    @Override
    public void showError(String msg) {
        MessageUtil.show(msg, MessageUtil.MessageType.POINT);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void dialPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }

    public final void showPhoneDialog(String PhoneNmber) {
        // A new dialog is built on each call and stored in dialog so the button lambdas can close
        // it.
        dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        View view = View.inflate(getActivity(), R.layout.popup_merchant_document_upload4, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        // 居中显示并设置动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 70% of the default display's width, truncated to int; on a 1080-pixel-wide
        // display that gives 756.
        p.width = (int) (d.getWidth() * 0.7);// 宽度设置为屏幕的0.7

        window.setAttributes(p);

        dialog.show();
        TextView phone = view.findViewById(R.id.phone1);
        // The number set here is the value dismissDialogAndDial later reads back and dials.
        phone.setText(PhoneNmber);
        TextView cancel = view.findViewById(R.id.cancel1);
        TextView dialPhone = view.findViewById(R.id.dialPhone1);

        cancel.setOnClickListener(v -> {
            dismissDialog(v);
        });
        dialPhone.setOnClickListener(v -> {
            dismissDialogAndDial(phone, v);
        });

    }

    @OnClick({R.id.copy_1, R.id.btn_1, R.id.copy_2, R.id.btn_2, R.id.approvalStatus})
    public void onClick(View view) {
        // btn_2 and approvalStatus share one rule: only flag "1" with audit status 4 triggers
        // presenter.queryByKey(merchantId, channelCode), and every other case does nothing.
        switch (view.getId()) {
            case R.id.btn_1: {
                // Passes the account number to the confirmation dialog; dialing happens only after
                // the dialog's dial button is tapped.
                showPhoneDialog(merchantDetails.getMerchantBasicInfoVO().getAccount());
            }
            break;
            case R.id.btn_2://编辑
            {
                if (directlyFlag.equals("1") && merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {//直接录入
                    presenter.queryByKey(merchantId, channelCode);

                }

            }
            break;
            case R.id.approvalStatus: {
                if (directlyFlag.equals("1") && merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
                    presenter.queryByKey(merchantId, channelCode);
                }
            }
            break;

            case R.id.copy_1: {
                // A null or empty merchant id returns without touching the clipboard or showing
                // the toast.
                if (TextUtils.isEmpty(merchantDetails.getMerchantBasicInfoVO().getMerchantId())) return;
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(merchantDetails.getMerchantBasicInfoVO().getMerchantId());
                MessageUtil.show("复制成功！", MessageUtil.MessageType.POINT);
            }
            break;
            case R.id.copy_2: {
                // Same guard for the shop merchant id: when it is empty, nothing is copied and no
                // message appears.
                if (TextUtils.isEmpty(merchantDetails.getMerchantBasicInfoVO().getShopMerchantId())) return;
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(merchantDetails.getMerchantBasicInfoVO().getShopMerchantId());
                MessageUtil.show("复制成功！", MessageUtil.MessageType.POINT);
            }
            break;
        }
    }
}
