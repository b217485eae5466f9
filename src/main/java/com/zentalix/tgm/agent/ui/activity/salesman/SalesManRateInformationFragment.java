/*
 * Shows a merchant's fee rates, one row per transaction type, in a vertical list, and lets
 * permitted users change them in a dialog. Rate data comes either from the fragment arguments in
 * initView or from a presenter result with request code 2, and each time a new FeeRateAdapter is
 * built over merchantDetails' fee-rate list. The dialog takes min/max bounds for trans types 1 to
 * 5 from that same list and checks each filled field against them. It then builds a RateModel JSON
 * of the filled types and calls presenter.loadById only when some filled value differs from its
 * stored default. A code 1 result closes the dialog and calls presenter.loadByName(merchantId); a
 * later code 2 result replaces merchantDetails and the adapter.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectlyDetailsModel;
import com.zentalix.tgm.agent.model.RateModel;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.MessageUtil.MessageType;
import com.zentalix.tgm.agent.widget.Number3EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.list.FeeRateAdapter;

import app.base.BaseMvpFragment;

import app.presenter.SearchPresenter;

import app.view.BaseView;

import app.util.ConfigPrefs;

import app.util.ToastHelper;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the fragment and the MVP view, so SearchPresenter answers come back through
 * onResult, keyed by request code.
 */
public class SalesManRateInformationFragment extends BaseMvpFragment<BaseView, SearchPresenter> implements BaseView {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Not a view binding: it stays null until initView finds merchantDetails or a code 2 result
     * arrives, and it is replaced rather than updated when new details load.
     */
    public FeeRateAdapter rateAdapter;
    /**
     * Feeds both the displayed list and the dialog's bounds and defaults; showRateDialog and the
     * modify_rate click read it directly, so they depend on it being set from the arguments or a
     * code 2 result.
     */
    public DirectlyDetailsModel merchantDetails;

    @BindView(R.id.ly_modify)
    public LinearLayout ly_modify;
    @BindView(R.id.modify_records)
    public TextView modifyRecords;
    @BindView(R.id.modify_rate)
    public TextView modifyRate;
    /**
     * A new dialog is created on each showRateDialog call; the cancel button and a code 1 result
     * dismiss the most recent one.
     */
    public Dialog rateDialog;
    /**
     * directlyFlag comes from the "isDirectly" argument; merchantId is what presenter.loadByName
     * receives after a successful update.
     */
    public String directlyFlag, merchantId;
    public GsonBuilder gsonBuilder;
    /**
     * Built in initView and used only to serialize the RateModel update request.
     */
    public Gson gson;
    //交易默认费率
    public String defaultRateType1, defaultRateType2, defaultRateType3, defaultRateType4, defaultRateType5;
    //支持的费率支付区间
    public String wechatMinRate = null;
    /**
     * Each min/max pair is copied by showRateDialog from the fee-rate row of one trans type: 1
     * wechat, 2 alipay, 3 cloudQuick, 4 cloudQuickOver1000, 5 installment. These are fields, so
     * values from an earlier dialog stay unless a matching row overwrites them.
     */
    public String wechatMaxRate = null;
    public String alipayMinRate = null;
    public String alipayMaxRate = null;
    public String cloudQuickMinRate = null;
    public String cloudQuickMaxRate = null;
    public String cloudQuickOver1000MinRate = null;
    public String cloudQuickOver1000MaxRate = null;
    public String installmentMaxRate = null;
    public String installmentMinRate = null;
    /**
     * Stay null unless a type 5 row supplied a max rate; while installmentMinValue is null the
     * installment range check is skipped.
     */
    public BigDecimal installmentMinValue = null;
    public BigDecimal installmentMaxValue = null;

    /**
     * Code 1 is the rate update answer: it toasts success, closes the dialog and asks for fresh
     * details. Code 2 parses result into merchantDetails and installs a new adapter over its
     * fee-rate list. Any other code is ignored.
     */
    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 1:
                ToastHelper.showToast(getActivity(), "修改成功，费率已生效！");
                rateDialog.dismiss();
                presenter.loadByName(merchantId);
                // Refreshes the adapter that is current now; reloaded rates appear only when a
                // code 2 result swaps in a new adapter.
                rateAdapter.notifyDataSetChanged();
                break;
            case 2:
                merchantDetails = JsonUtils.parseObject(result, DirectlyDetailsModel.class);
                rateAdapter = new FeeRateAdapter(getActivity(), R.layout.rate_information_item, merchantDetails.getMerchantFeeRateQueryVOList());
                recycler.setAdapter(rateAdapter);
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    /**
     * Errors are shown as a POINT message through MessageUtil.
     */
    @Override
    public void showError(String message) {
        MessageUtil.show(message, MessageUtil.MessageType.POINT);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rate_information;
    }

    /**
     * Must run before any dialog use, because it creates gson and fills merchantDetails from the
     * "Information" argument when one is passed.
     */
    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            directlyFlag = getArguments().getString("isDirectly");
            String channelCode = getArguments().getString("channelCode");
            merchantId = getArguments().getString("merchantId");
            merchantDetails = (DirectlyDetailsModel) getArguments().getSerializable("Information");
        }
        // Only "1" shows and "2" hides the modify row; any other value leaves the visibility set
        // by the layout.
        if (directlyFlag.equals("1")) {
            ly_modify.setVisibility(View.VISIBLE);
        } else if (directlyFlag.equals("2")) {
            ly_modify.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();

        if (merchantDetails != null) {
            rateAdapter = new FeeRateAdapter(getActivity(), R.layout.rate_information_item, merchantDetails.getMerchantFeeRateQueryVOList());
            recycler.setAdapter(rateAdapter);
        }
        // The modify-rate button depends only on the stored preference modifyRateAuthor being 1,
        // checked separately from directlyFlag.
        modifyRate.setVisibility(ConfigPrefs.getInt("modifyRateAuthor") == 1 ? View.VISIBLE : View.GONE);
    }

    /*
     * 点击显示费率修改窗口
     * */
    public final void showRateDialog() {
        // Each call builds a fresh dialog and fresh input fields, so values typed in an earlier
        // dialog are not carried over.
        rateDialog = new Dialog(getActivity(), R.style.DialogTheme);
        //填充对话框的布局
        @SuppressLint("InflateParams") View inflate = View.inflate(getActivity(), R.layout.dialog_modify_rate, null);
        //将布局设置给Dialog
        rateDialog.setContentView(inflate);
        // Back press and outside touches do not close it; only the cancel button or a code 1
        // result do.
        rateDialog.setCancelable(false);
        //获取对话框所在的窗体
        Window dialogWindow = rateDialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //设置窗体动画
        dialogWindow.setWindowAnimations(R.style.auth_dialog);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽、高用
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width is 80% of the default display width with the fraction dropped, e.g. 1080 px gives
        // 864 px.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        rateDialog.show();

        // rlt_loadrate is made visible only when the list holds a type 5 row.
        RelativeLayout rlt_loadrate = inflate.findViewById(R.id.rlt_loadrate);
        Number3EditText edt_load_rate = inflate.findViewById(R.id.edt_load_rate);
        Number3EditText edt_weixin_rate = inflate.findViewById(R.id.edt_weixin_rate);
        Number3EditText edt_zhifubao_rate = inflate.findViewById(R.id.edt_zhifubao_rate);
        Number3EditText edt_yunya_rate = inflate.findViewById(R.id.edt_yunya_rate);
        Number3EditText edt_unionpay_quick = inflate.findViewById(R.id.edt_unionpay_quick_rate);
        TextView tv_microsubmit = inflate.findViewById(R.id.tv_microsubmit);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        //获取可修改费率范围
        for (int i = 0; i < merchantDetails.getMerchantFeeRateQueryVOList().size(); i++) {
            // Each matching row overwrites that type's bounds and shows them as a "min~max" hint
            // in its field; if a type appears twice, the last row wins.
            if (merchantDetails.getMerchantFeeRateQueryVOList().get(i).getTransType() == 1) {//微信
                wechatMinRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                wechatMaxRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                edt_weixin_rate.setHint(new SpannableString(wechatMinRate + "~" + wechatMaxRate));
            } else if (merchantDetails.getMerchantFeeRateQueryVOList().get(i).getTransType() == 2) {
                alipayMinRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                alipayMaxRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                edt_zhifubao_rate.setHint(new SpannableString(alipayMinRate + "~" + alipayMaxRate));
            } else if (merchantDetails.getMerchantFeeRateQueryVOList().get(i).getTransType() == 3) {
                cloudQuickMinRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                cloudQuickMaxRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                edt_unionpay_quick.setHint(new SpannableString(cloudQuickMinRate + "~" + cloudQuickMaxRate));
            } else if (merchantDetails.getMerchantFeeRateQueryVOList().get(i).getTransType() == 4) {
                cloudQuickOver1000MinRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                cloudQuickOver1000MaxRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                edt_yunya_rate.setHint(new SpannableString(cloudQuickOver1000MinRate + "~" + cloudQuickOver1000MaxRate));
            } else if (merchantDetails.getMerchantFeeRateQueryVOList().get(i).getTransType() == 5) {
                rlt_loadrate.setVisibility(View.VISIBLE);
                installmentMinRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                installmentMaxRate = merchantDetails.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                edt_load_rate.setHint(new SpannableString(installmentMinRate + "~" + installmentMaxRate));
            }
        }
        NumberFormat numFmat = NumberFormat.getInstance();
        // Bounds go through double, and new BigDecimal(double) keeps that double's exact binary
        // value; inputs below are converted the same way, so an input typed equal to a bound
        // compares equal and is accepted. Types 1 to 4 are parsed here unconditionally.
        BigDecimal minWechat = new BigDecimal(Double.valueOf(wechatMinRate));
        BigDecimal maxWechat = new BigDecimal(Double.valueOf(wechatMaxRate));
        BigDecimal minAlipay = new BigDecimal(Double.valueOf(alipayMinRate));
        BigDecimal maxAlipay = new BigDecimal(Double.valueOf(alipayMaxRate));
        BigDecimal minCloudQuick = new BigDecimal(Double.valueOf(cloudQuickMinRate));
        BigDecimal maxCloudQuick = new BigDecimal(Double.valueOf(cloudQuickMaxRate));
        BigDecimal minCloudQuickOver1000 = new BigDecimal(Double.valueOf(cloudQuickOver1000MinRate));
        BigDecimal maxCloudQuickOver1000 = new BigDecimal(Double.valueOf(cloudQuickOver1000MaxRate));
        // The installment bounds are optional: they are set only when a type 5 row supplied a max
        // rate.
        if (installmentMaxRate != null) {
            installmentMinValue = new BigDecimal(Double.valueOf(installmentMinRate));
            installmentMaxValue = new BigDecimal(Double.valueOf(installmentMaxRate));
        }
        // Checks run in field order wechat, alipay, cloud quick ≤1000, cloud quick >1000,
        // installment, and stop at the first failure with its message.
        tv_microsubmit.setOnClickListener((view) -> {
            // All five fields empty, including the installment field, means there is nothing to
            // submit.
            if (edt_weixin_rate.getText().toString().equals("") && edt_zhifubao_rate.getText().toString().equals("") &&
                    edt_unionpay_quick.getText().toString().equals("") && edt_yunya_rate.getText().toString().equals("") && edt_load_rate.getText().toString().equals("")
            ) {
                MessageUtil.show("至少需修改一个类型", MessageUtil.MessageType.POINT);
                return;
            } else {
                if ((!edt_weixin_rate.getText().toString().equals(""))) {
                    // compareTo returning 1 on the minimum means the input is below range; -1 on
                    // the maximum means above. Example: bounds 0.38~0.60 and input 0.30 gives
                    // minWechat.compareTo(0.30) == 1 and the too-low message; input 0.60 gives 0
                    // on both and passes.
                    if (minWechat.compareTo(new BigDecimal(Double.parseDouble(edt_weixin_rate.getText().toString()))) == 1) {//和服务端给的比较，小于最小费率
                        MessageUtil.show("微信费率低于" + wechatMinRate, MessageUtil.MessageType.POINT);
                        return;
                    } else if (maxWechat.compareTo(new BigDecimal(Double.parseDouble(edt_weixin_rate.getText().toString()))) == -1) {//和服务端比较，大于最大费率
                        MessageUtil.show("微信费率高于" + wechatMaxRate, MessageType.POINT);
                        return;
                    }
                }
                if (!edt_zhifubao_rate.getText().toString().equals("")) {
                    if (minAlipay.compareTo(new BigDecimal(Double.parseDouble(edt_zhifubao_rate.getText().toString()))) == 1) {//和服务端给的比较，小于最小费率
                        MessageUtil.show("支付宝费率低于" + alipayMinRate, MessageUtil.MessageType.POINT);
                        return;
                    } else if (maxAlipay.compareTo(new BigDecimal(Double.parseDouble(edt_zhifubao_rate.getText().toString()))) == -1) {//和服务端比较，大于最大费率
                        MessageUtil.show("支付宝费率高于" + alipayMaxRate, MessageUtil.MessageType.POINT);
                        return;
                    }
                }
                if (!edt_unionpay_quick.getText().toString().equals("")) {
                    if (minCloudQuick.compareTo(new BigDecimal(Double.parseDouble(edt_unionpay_quick.getText().toString()))) == 1) {//和服务端给的比较，小于最小费率
                        MessageUtil.show("云闪付≤1000低于" + cloudQuickMinRate, MessageUtil.MessageType.POINT);
                        return;
                    } else if (maxCloudQuick.compareTo(new BigDecimal(Double.parseDouble(edt_unionpay_quick.getText().toString()))) == -1) {//和服务端比较，大于最大费率
                        MessageUtil.show("云闪付≤1000高于" + cloudQuickMaxRate, MessageUtil.MessageType.POINT);
                        return;
                    }
                }
                if (!edt_yunya_rate.getText().toString().equals("")) {
                    if (minCloudQuickOver1000.compareTo(new BigDecimal(Double.parseDouble(edt_yunya_rate.getText().toString()))) == 1) {//和服务端给的比较，小于最小费率
                        MessageUtil.show("云闪付>1000低于" + cloudQuickOver1000MinRate, MessageUtil.MessageType.POINT);
                        return;
                    } else if (maxCloudQuickOver1000.compareTo(new BigDecimal(Double.parseDouble(edt_yunya_rate.getText().toString()))) == -1) {//和服务端比较，大于最大费率
                        MessageUtil.show("云闪付>1000高于" + cloudQuickOver1000MaxRate, MessageUtil.MessageType.POINT);
                        return;
                    }
                }
                // With no type 5 bounds loaded, a filled installment value passes without a range
                // check.
                if (!edt_load_rate.getText().toString().equals("")&&installmentMinValue!=null) {
                    if (installmentMinValue.compareTo(new BigDecimal(Double.parseDouble(edt_load_rate.getText().toString()))) == 1) {
                        MessageUtil.show("聚分期低于" + installmentMinRate, MessageUtil.MessageType.POINT);
                        return;
                    }else if (installmentMaxValue.compareTo(new BigDecimal(Double.parseDouble(edt_load_rate.getText().toString()))) == -1) {
                        MessageUtil.show("聚分期高于" + installmentMaxRate, MessageType.POINT);
                        return;
                    }
                }

                //计算哪些数在修改
                List<DirectlyDetailsModel.MerchantFeeRateQueryVOListDTO> feeRateQueryVOList = merchantDetails.getMerchantFeeRateQueryVOList();
                // A default is taken per type only from rows with a non-empty default; a row with
                // an empty default leaves the field's earlier value in place.
                for (int i = 0; i < feeRateQueryVOList.size(); i++) {
                    if (feeRateQueryVOList.get(i).getTransType() == 1 && !TextUtils.isEmpty(feeRateQueryVOList.get(i).getMerchantDefaultD1Rate())) {
                        defaultRateType1 = feeRateQueryVOList.get(i).getMerchantDefaultD1Rate();
                    }
                    if (feeRateQueryVOList.get(i).getTransType() == 2 && !TextUtils.isEmpty(feeRateQueryVOList.get(i).getMerchantDefaultD1Rate())) {
                        defaultRateType2 = feeRateQueryVOList.get(i).getMerchantDefaultD1Rate();
                    }
                    if (feeRateQueryVOList.get(i).getTransType() == 3 && !TextUtils.isEmpty(feeRateQueryVOList.get(i).getMerchantDefaultD1Rate())) {
                        defaultRateType3 = feeRateQueryVOList.get(i).getMerchantDefaultD1Rate();
                    }
                    if (feeRateQueryVOList.get(i).getTransType() == 4 && !TextUtils.isEmpty(feeRateQueryVOList.get(i).getMerchantDefaultD1Rate())) {
                        defaultRateType4 = feeRateQueryVOList.get(i).getMerchantDefaultD1Rate();
                    }
                    if (feeRateQueryVOList.get(i).getTransType() == 5 && !TextUtils.isEmpty(feeRateQueryVOList.get(i).getMerchantDefaultD1Rate())) {
                        defaultRateType5 = feeRateQueryVOList.get(i).getMerchantDefaultD1Rate();
                    }

                }
                // Filled types are collected in the fixed order 1 to 5, so the request entries
                // follow that order no matter how they were typed.
                List<Integer> list = new ArrayList<>();
                if (!TextUtils.isEmpty(edt_weixin_rate.getText().toString()))
                    list.add(1);
                if (!TextUtils.isEmpty(edt_zhifubao_rate.getText().toString()))
                    list.add(2);
                if (!TextUtils.isEmpty(edt_unionpay_quick.getText().toString()))
                    list.add(3);
                if (!TextUtils.isEmpty(edt_yunya_rate.getText().toString()))
                    list.add(4);
                if (!TextUtils.isEmpty(edt_load_rate.getText().toString()))
                    list.add(5);
                List<RateModel.MerchantTransFeeRateUpdListDTO> merchantTransFeeRateUpdListDTOS = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    RateModel.MerchantTransFeeRateUpdListDTO rateUpdListBean = new RateModel.MerchantTransFeeRateUpdListDTO();
                    // Maps each type to its field's raw text; any type other than 1, 2, 3 or 5
                    // falls through to the >1000 field, which here can only be type 4.
                    rateUpdListBean.setMerchantDefaultD1Rate(list.get(i) == 1 ? edt_weixin_rate.getText().toString() :
                            list.get(i) == 2 ? edt_zhifubao_rate.getText().toString() :
                                    list.get(i) == 3 ? edt_unionpay_quick.getText().toString() :
                                            list.get(i) == 5 ? edt_load_rate.getText().toString() :
                                                    edt_yunya_rate.getText().toString());
                    rateUpdListBean.setTransType(list.get(i));
                    merchantTransFeeRateUpdListDTOS.add(rateUpdListBean);
                }
                RateModel rateModel = new RateModel();
                rateModel.setMerchantId(merchantDetails.getMerchantId());
                rateModel.setMerchantTransFeeRateUpdList(merchantTransFeeRateUpdListDTOS);
                // Serialized before the default comparison, so whichever changed field triggers
                // the send, the same JSON goes out, holding every filled type, changed or not.
                String paramReq = gson.toJson(rateModel, RateModel.class);
                // Defaults for types 1 to 4 are parsed unconditionally; only the installment
                // default may stay null.
                BigDecimal defaultWeChat = new BigDecimal(Double.valueOf(defaultRateType1));
                BigDecimal defaultAlipay = new BigDecimal(Double.valueOf(defaultRateType2));
                BigDecimal defaultCloudQuick = new BigDecimal(Double.valueOf(defaultRateType3));
                BigDecimal defaultCloudQuickOver1000 = new BigDecimal(Double.valueOf(defaultRateType4));
                BigDecimal defaultInstallment = null;
                if (!TextUtils.isEmpty(defaultRateType5))
                    defaultInstallment = new BigDecimal(Double.valueOf(defaultRateType5));
                //任一填写的费率与默认费率不同即提交
                if (!edt_weixin_rate.getText().toString().equals("")
                        && defaultWeChat.compareTo(new BigDecimal(Double.parseDouble(edt_weixin_rate.getText().toString()))) != 0) {
                    // The first filled field that differs from its default sends the whole request
                    // and returns, so a click makes at most one update call. Example: default 0.38
                    // and entry 0.38 compare 0 and fall through; entry 0.40 sends.
                    presenter.loadById(paramReq);
                    return;
                }
                if (!edt_zhifubao_rate.getText().toString().equals("")
                        && defaultAlipay.compareTo(new BigDecimal(Double.parseDouble(edt_zhifubao_rate.getText().toString()))) != 0) {
                    presenter.loadById(paramReq);
                    return;
                }
                if (!edt_unionpay_quick.getText().toString().equals("")
                        && defaultCloudQuick.compareTo(new BigDecimal(Double.parseDouble(edt_unionpay_quick.getText().toString()))) != 0) {
                    presenter.loadById(paramReq);
                    return;
                }
                if (!edt_yunya_rate.getText().toString().equals("")
                        && defaultCloudQuickOver1000.compareTo(new BigDecimal(Double.parseDouble(edt_yunya_rate.getText().toString()))) != 0) {
                    presenter.loadById(paramReq);
                    return;
                }
                // defaultInstallment is null when no type 5 default exists. A filled installment
                // field then counts as a change.
                if (!edt_load_rate.getText().toString().equals("")
                        && (defaultInstallment == null || defaultInstallment.compareTo(new BigDecimal(Double.parseDouble(edt_load_rate.getText().toString()))) != 0)) {
                    presenter.loadById(paramReq);
                    return;
                }
                // Reached only when every filled field equals its default.
                MessageUtil.show("数值修改前后一致,无需修改", MessageUtil.MessageType.POINT);
            }
        });
        // Cancel only dismisses the dialog.
        tv_cancel.setOnClickListener((view) -> {
            dismissRateDialog(view);
        });
    }

    private void dismissRateDialog(View view) {
        rateDialog.dismiss();
    }

    /**
     * Both views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.modify_records, R.id.modify_rate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_records:
                // Posts the plain string "toRecordsActivity" on the default EventBus for any
                // subscriber to act on.
                EventBus.getDefault().post("toRecordsActivity");
                break;
            case R.id.modify_rate:
                // The dialog opens only for audit status 1 or 4; any other status shows the
                // under-review message.
                if (merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 ||
                        merchantDetails.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4)
                    showRateDialog();
                else
                    MessageUtil.show("商户审核中", MessageUtil.MessageType.POINT);
                break;
        }
    }
}
