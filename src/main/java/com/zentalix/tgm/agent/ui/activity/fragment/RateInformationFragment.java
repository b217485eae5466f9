/*
 * Shows a merchant's fee rates in a list and lets the user edit them in a dialog, where each entry
 * is checked against the range held in the merchant details and sent only if something changed.
 * initView reads the bundle arguments and sets up the list and the Gson instance. The modify
 * button opens showModifyDialog, which fills the range fields and input hints from the fee-rate
 * entries. The dialog's confirm button runs checkAndSubmitRates, which reads those fields again,
 * builds a RateModel JSON and hands it to the presenter. Results come back through onResult, where
 * flag 2 carries fresh merchant details that replace detailsModel and the list adapter. The min,
 * max and default fields are instance state written in one step and read in the next, so the
 * dialog must be set up before any submit.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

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

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import app.list.FeeRateAdapter;

import app.base.BaseMvpFragment;

import app.presenter.SearchPresenter;

import app.view.BaseView;

import app.util.ConfigPrefs;
import app.util.DisplayLabels;
import app.util.ToastHelper;

/**
 * Implements the BaseView callbacks overridden below (onResult, showError, showLoading,
 * hideLoading), which are how results for this fragment arrive.
 */
public class RateInformationFragment extends BaseMvpFragment<BaseView,SearchPresenter> implements BaseView{
    /**
     * Lists the merchant's fee-rate entries. Its adapter is built anew, not updated, each time
     * detailsModel is replaced.
     */
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * This view and modifyRecords2 post the same event when clicked. modifyRecords2 is shown only
     * for userType 5.
     */
    @BindView(R.id.modify_records)
    public TextView modifyRecords;
    @BindView(R.id.modify_records2)
    public TextView modifyRecords2;
    @BindView(R.id.modify_rate)
    public TextView modifyRate;
    /**
     * Row holding the modify actions. It is shown when directlyFlag is "1" and hidden when it is
     * "2".
     */
    @BindView(R.id.ly_modify)
    public LinearLayout ly_modify;
    /**
     * Comes from the merchantId argument and is used only to reload after a flag 1 result. The
     * submitted JSON takes its id from detailsModel instead.
     */
    public String merchantId;
    /**
     * A new dialog is created each time showModifyDialog gets past the cost check. It is closed by
     * the cancel button, by hideLoading and by a flag 2 result.
     */
    public Dialog dialog;
    /**
     * Starts as the serialized Information argument and is replaced by the parsed data of each
     * flag 2 result. The dialog set-up, the submit step and the list all read it.
     */
    public DirectlyDetailsModel detailsModel;

    /**
     * Range bounds copied as strings from the fee-rate entries by showModifyDialog. They are
     * parsed into BigDecimal bounds and also printed as-is in range error messages. They are never
     * reset between openings, so a type missing from the current entries keeps its value from an
     * earlier opening.
     */
    public String wechatMinRate = null;
    public String wechatMaxRate = null;
    public String alipayMinRate = null;
    public String alipayMaxRate = null;
    public String cloudQuickPaySmallMinRate = null;
    public String cloudQuickPaySmallMaxRate = null;
    public String cloudQuickPayLargeMinRate = null;
    public String cloudQuickPayLargeMaxRate = null;
    public String aggregateMaxRate = null;
    public String aggregateMinRate = null;
    /**
     * Set only when a type 5 range was found. While aggregateMinDecimal is null,
     * checkAndSubmitRates skips the range check on number2.
     */
    public BigDecimal aggregateMinDecimal = null;
    public BigDecimal aggregateMaxDecimal = null;

    /**
     * Ranges for the debit rate (types 6 or 7), the credit rate (types 8 or 9) and the debit cap.
     * When an entry of each type in a pair is present, the later one in the list overwrites the
     * earlier.
     */
    public String debitCardMinRate;
    public String debitCardMaxRate;
    public String creditCardMinRate;
    public String creditCardMaxRate;
    public String storageCardMinLimit;
    public String storageCardMaxLimit;

    /**
     * Current defaults, read at submit time from entries whose default is non-empty. Entered
     * values are compared with them to decide whether anything changed. The debit defaults also
     * fill whichever half of a type 6 update the user left blank.
     */
    public String debitCardDefaultRate;
    public String creditCardDefaultRate;
    public String debitCardDefaultLimit;
    public String wechatDefaultRate;
    public String alipayDefaultRate;
    public String cloudQuickPaySmallDefaultRate;
    public String cloudQuickPayLargeDefaultRate;
    public String aggregateDefaultRate;

    /**
     * Replaced together with detailsModel in onResult, so the list always shows the latest
     * entries.
     */
    public FeeRateAdapter rateAdapter;

    /**
     * Read from the isDirectly argument. Any value other than "1" or "2" leaves ly_modify at the
     * layout's own visibility.
     */
    public String directlyFlag;
    /**
     * Created in initView and used only to serialize the RateModel, so initView must run before
     * any submit.
     */
    public GsonBuilder gsonBuilder;
    public Gson gson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rate_information;
    }

    @Override
    public void initView(View view) {
        // The arguments are read before any view set-up. directlyFlag is dereferenced right after,
        // so the caller has to supply isDirectly.
        Bundle arguments = getArguments();
        if (arguments != null){
            directlyFlag = arguments.getString("isDirectly");
            String channelCode = arguments.getString("channelCode");
            merchantId = arguments.getString("merchantId");
            detailsModel = (DirectlyDetailsModel) arguments.getSerializable("Information");
        }
        if (directlyFlag.equals("1")){
            ly_modify.setVisibility(View.VISIBLE);
        }else if (directlyFlag.equals("2")){
            ly_modify.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        // Without Information in the arguments, no adapter is set and the list stays empty until a
        // flag 2 result brings details.
        if (detailsModel !=null) {
            rateAdapter = new FeeRateAdapter(getActivity(), R.layout.rate_item, detailsModel.getMerchantFeeRateQueryVOList());
            recycler.setAdapter(rateAdapter);
        }
        // userType is read from ConfigPrefs. Only the value 5 shows the second records link; any
        // other value, including a missing one, hides it.
        modifyRecords2.setVisibility(ConfigPrefs.getInt("userType") == 5?View.VISIBLE:View.GONE);
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Dispatches on the clicked view id. The two records views share one branch; the rate view
     * goes through an audit-status check.
     */
    @OnClick({R.id.modify_records, R.id.modify_records2,R.id.modify_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_records:
            case R.id.modify_records2:
                // Posts the plain string "toRecordsActivity" to the default EventBus. Any
                // subscriber for String events on that bus receives it.
                EventBus.getDefault().post("toRecordsActivity");
                break;
            case R.id.modify_rate:
                // The dialog opens only for audit status 1 or 4. Any other status shows a prompt
                // that the merchant is under review. detailsModel must be non-null here.
                if (detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 || detailsModel.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4){
                    showModifyDialog();
                }else {
                    MessageUtil.show("商户审核中", MessageType.POINT);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh, non-cancelable dialog on each call, scans the fee-rate entries to fill the
     * ranges and hints, and shows the dialog only if every entry read has both a min and a max
     * rate.
     */
    public final void showModifyDialog() {
        dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle_Dialog);
        View v = View.inflate(getActivity(), R.layout.modify_rate, null);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.PopupAnimationShare);
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams params = win.getAttributes();
        // The dialog takes 80% of the display width, truncated to int. For example, a 1080-pixel
        // display gives 864.
        params.width = (int) (d.getWidth() * 0.8);
        win.setAttributes(params);
        // The aggregate, debit (ly_title3, ly_hide2) and credit (ly_hide) sections are made
        // visible only when a matching entry is found below. Otherwise they keep their layout
        // visibility.
        RelativeLayout ly_aggregate = v.findViewById(R.id.ly_aggregate);
        Number3EditText number2 = v.findViewById(R.id.number2);
        Number3EditText rate_wechat = v.findViewById(R.id.rate_wechat);
        Number3EditText rate_alipay = v.findViewById(R.id.rate_alipay);
        Number3EditText small_cloud = v.findViewById(R.id.small_cloud);
        Number3EditText big_cloud = v.findViewById(R.id.big_cloud);
        View ly_title3 = v.findViewById(R.id.ly_title3);
        Number3EditText number3_limit = v.findViewById(R.id.number3_limit);
        View ly_hide2 = v.findViewById(R.id.ly_hide2);
        Number3EditText number3_progress_limit = v.findViewById(R.id.number3_progress_limit);
        View ly_hide = v.findViewById(R.id.ly_hide);
        Number3EditText number3 = v.findViewById(R.id.number3);
        TextView confirm_pay_password = v.findViewById(R.id.confirm_pay_password);
        TextView dialog_cancel = v.findViewById(R.id.dialog_cancel);
        //检查代理商成本是否配全，未配全不能修改
        boolean checkRatePermit = false;
        // The scan stops at the first entry with an empty min or max rate. Entries before it have
        // already written their ranges into the fields; entries after it are not read.
        for (int i = 0; i < detailsModel.getMerchantFeeRateQueryVOList().size(); i++) {
            if (TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate()) ||
                    TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate())) {
                checkRatePermit = true;
                break;
            }
            // An entry's transType picks the field pair and the input whose hint shows the range.
            // For example, min "0.38" and max "0.60" give the hint "0.38~0.60".
            if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 1) {
                wechatMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                wechatMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(wechatMinRate + "~" + wechatMaxRate);
                rate_wechat.setHint(placeHolderTxt);
            }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 2) {
                alipayMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                alipayMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(alipayMinRate + "~" + alipayMaxRate);
                rate_alipay.setHint(placeHolderTxt);
            }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 3) {
                cloudQuickPaySmallMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                cloudQuickPaySmallMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(cloudQuickPaySmallMinRate + "~" + cloudQuickPaySmallMaxRate);
                small_cloud.setHint(placeHolderTxt);
            }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 4) {
                cloudQuickPayLargeMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                cloudQuickPayLargeMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(cloudQuickPayLargeMinRate + "~" + cloudQuickPayLargeMaxRate);
                big_cloud.setHint(placeHolderTxt);
            }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 5) {
                ly_aggregate.setVisibility(View.VISIBLE);
                aggregateMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                aggregateMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(aggregateMinRate + "~" + aggregateMaxRate);
                number2.setHint(placeHolderTxt);
            }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 6||
                    detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 7) {
                // Types 6 and 7 share the debit rate input and also carry the cap range shown on
                // number3_progress_limit. That input gets a DecimalInputWatcher for each matching
                // entry.
                ly_title3.setVisibility(View.VISIBLE);
                ly_hide2.setVisibility(View.VISIBLE);
                debitCardMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                debitCardMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(debitCardMinRate + "~" + debitCardMaxRate);
                number3_limit.setHint(placeHolderTxt);
                storageCardMaxLimit = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Limit();
                storageCardMinLimit = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Limit();
                SpannableString placeHolderTxt2 = new SpannableString(storageCardMinLimit + "~" + storageCardMaxLimit);
                number3_progress_limit.setHint(placeHolderTxt2);
                number3_progress_limit.addTextChangedListener(new DisplayLabels.DecimalInputWatcher(number3_progress_limit));
            }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 8||
                    detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 9) {
                // Types 8 and 9 share the credit rate input, and no cap is read for them.
                ly_hide.setVisibility(View.VISIBLE);
                creditCardMinRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMinD1Rate();
                creditCardMaxRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantMaxD1Rate();
                SpannableString placeHolderTxt = new SpannableString(creditCardMinRate + "~" + creditCardMaxRate);
                number3.setHint(placeHolderTxt);
            }
        }
        // When any entry lacks a cost range, a toast asks the user to contact the upper-level
        // agent, and the dialog is built but never shown.
        if (checkRatePermit){
            ToastHelper.showToast(activity,"代理商政策未配置成本，请联系上级代理！");
        }else {
            NumberFormat.getInstance();
            BigDecimal db_wechatMinRate = null;
            BigDecimal db_wechatMaxRate = null;
            BigDecimal db_alipayMinRate = null;
            BigDecimal db_alipayMaxRate = null;
            BigDecimal db_cloudQuickPaySmallMinRate = null;
            BigDecimal db_cloudQuickPaySmallMaxRate = null;
            BigDecimal db_cloudQuickPayLargeMinRate = null;
            BigDecimal db_cloudQuickPayLargeMaxRate = null;
            // These four pairs are parsed without a null or empty check, so set-up expects entries
            // for types 1 to 4. The aggregate pair is parsed only when its max was found.
            db_wechatMinRate = new BigDecimal(wechatMinRate);
            db_wechatMaxRate = new BigDecimal(wechatMaxRate);
            db_alipayMinRate = new BigDecimal(alipayMinRate);
            db_alipayMaxRate = new BigDecimal(alipayMaxRate);
            db_cloudQuickPaySmallMinRate = new BigDecimal(cloudQuickPaySmallMinRate);
            db_cloudQuickPaySmallMaxRate = new BigDecimal(cloudQuickPaySmallMaxRate);
            db_cloudQuickPayLargeMinRate = new BigDecimal(cloudQuickPayLargeMinRate);
            db_cloudQuickPayLargeMaxRate = new BigDecimal(cloudQuickPayLargeMaxRate);
            if (aggregateMaxRate != null) {
                aggregateMinDecimal = new BigDecimal(aggregateMinRate);
                aggregateMaxDecimal = new BigDecimal(aggregateMaxRate);
            }
            // The db_ locals are assigned twice and so are not effectively final. These copies
            // are, which lets the confirm lambda capture them.
            BigDecimal finalBd_wechatMinRate = db_wechatMinRate;
            BigDecimal finalBd_wechatMaxRate = db_wechatMaxRate;
            BigDecimal finalBd_alipayMinRate = db_alipayMinRate;
            BigDecimal finalBd_alipayMaxRate = db_alipayMaxRate;
            BigDecimal finalBd_cloudQuickPaySmallMinRate = db_cloudQuickPaySmallMinRate;
            BigDecimal finalBd_cloudQuickPaySmallMaxRate = db_cloudQuickPaySmallMaxRate;
            BigDecimal finalBd_cloudQuickPayLargeMinRate = db_cloudQuickPayLargeMinRate;
            BigDecimal finalBd_cloudQuickPayLargeMaxRate = db_cloudQuickPayLargeMaxRate;
            // number3_limit holds the debit card rate, number3_progress_limit the debit card cap, number3 the credit card rate
            confirm_pay_password.setOnClickListener(clicked -> checkAndSubmitRates(rate_wechat, rate_alipay, small_cloud,
                    big_cloud, number2, number3_limit, number3_progress_limit, number3, finalBd_wechatMinRate, finalBd_wechatMaxRate,
                    finalBd_alipayMinRate, finalBd_alipayMaxRate, finalBd_cloudQuickPaySmallMinRate, finalBd_cloudQuickPaySmallMaxRate, finalBd_cloudQuickPayLargeMinRate, finalBd_cloudQuickPayLargeMaxRate, clicked));
            // Cancel only closes the dialog. Nothing is submitted, and the range fields keep their
            // values.
            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(v);
                }
            });
            // Reached only when every entry had a full cost range.
            dialog.show();
        }
    }

    /**
     * The call passes the dialog's number3_limit as number3, number3_progress_limit as
     * number3_limit and number3 as number3_progress_limit. Inside this method, then, number3 is
     * the debit rate, number3_limit the debit cap and number3_progress_limit the credit rate. The
     * checks run in three stages and return at the first failure: at least one input must be
     * filled, each filled input must be in range, and at least one filled input must differ from
     * its default before the JSON is sent.
     */
    private void checkAndSubmitRates(Number3EditText rate_wechat, Number3EditText rate_alipay, Number3EditText small_cloud, Number3EditText big_cloud, Number3EditText number2, Number3EditText number3, Number3EditText number3_limit, Number3EditText number3_progress_limit, BigDecimal bd_wechatMinRate, BigDecimal bd_wechatMaxRate, BigDecimal bd_alipayMinRate, BigDecimal bd_alipayMaxRate, BigDecimal bd_cloudQuickPaySmallMinRate, BigDecimal bd_cloudQuickPaySmallMaxRate, BigDecimal bd_cloudQuickPayLargeMinRate, BigDecimal bd_cloudQuickPayLargeMaxRate, View v) {
        // Blank means the empty string here, whether tested by equals("") or TextUtils.isEmpty.
        // When all eight inputs are blank, a prompt asks for at least one type to change.
        if (rate_wechat.getText().toString().equals("") && rate_alipay.getText().toString().equals("") &&
                small_cloud.getText().toString().equals("") && big_cloud.getText().toString().equals("") &&
                number2.getText().toString().equals("") && TextUtils.isEmpty(number3_progress_limit.getText().toString())&&
                TextUtils.isEmpty(number3.getText().toString())&&TextUtils.isEmpty(number3_limit.getText().toString())) {
            MessageUtil.show("至少需修改一个类型", MessageType.POINT);
            return;
        } else {
            if (!rate_wechat.getText().toString().equals("")) {
                // BigDecimal.compareTo returns -1, 0 or 1, so both bounds are inclusive. With min
                // 0.38 and max 0.60, input 0.30 gives min.compareTo(input) == 1 and is rejected.
                // Input 0.60 gives max.compareTo(input) == 0 and passes.
                if (bd_wechatMinRate.compareTo(new BigDecimal(rate_wechat.getText().toString())) == 1) {
                    // The message prints the original bound string, so the user sees the range
                    // exactly as it came from the entries.
                    MessageUtil.show("微信费率低于" + wechatMinRate, MessageType.POINT);
                    return;
                } else if (bd_wechatMaxRate.compareTo(new BigDecimal(rate_wechat.getText().toString())) == -1) {
                    MessageUtil.show("微信费率高于" + wechatMaxRate, MessageType.POINT);
                    return;
                }
            }

            if (!rate_alipay.getText().toString().equals("")) {
                if (bd_alipayMinRate.compareTo(new BigDecimal(rate_alipay.getText().toString())) == 1) {
                    MessageUtil.show("支付宝费率低于" + alipayMinRate, MessageType.POINT);
                    return;
                } else if (bd_alipayMaxRate.compareTo(new BigDecimal(rate_alipay.getText().toString())) == -1) {
                    MessageUtil.show("支付宝费率高于" + alipayMaxRate, MessageType.POINT);
                    return;
                }
            }

            if (!small_cloud.getText().toString().equals("")) {
                if (bd_cloudQuickPaySmallMinRate.compareTo(new BigDecimal(small_cloud.getText().toString())) == 1) {
                    MessageUtil.show("云闪付≤1000低于" + cloudQuickPaySmallMinRate, MessageType.POINT);
                    return;
                } else if (bd_cloudQuickPaySmallMaxRate.compareTo(new BigDecimal(small_cloud.getText().toString())) == -1) {
                    MessageUtil.show("云闪付≤1000高于" + cloudQuickPaySmallMaxRate, MessageType.POINT);
                    return;
                }
            }

            if (!big_cloud.getText().toString().equals("")) {
                if (bd_cloudQuickPayLargeMinRate.compareTo(new BigDecimal(big_cloud.getText().toString())) == 1) {
                    MessageUtil.show("云闪付>1000低于" + cloudQuickPayLargeMinRate, MessageType.POINT);
                    return;
                } else if (bd_cloudQuickPayLargeMaxRate.compareTo(new BigDecimal(big_cloud.getText().toString())) == -1) {
                    MessageUtil.show("云闪付>1000高于" + cloudQuickPayLargeMaxRate, MessageType.POINT);
                    return;
                }
            }

            if (!number2.getText().toString().equals("")) {
                // With no aggregate range, any number2 value passes this stage unchecked.
                if (aggregateMinDecimal != null) {
                    if (aggregateMinDecimal.compareTo(new BigDecimal(number2.getText().toString())) == 1) {
                        MessageUtil.show("聚分期低于" + aggregateMinRate, MessageType.POINT);
                        return;
                    } else if (aggregateMaxDecimal.compareTo(new BigDecimal(number2.getText().toString())) == -1) {
                        MessageUtil.show("聚分期高于" + aggregateMaxRate, MessageType.POINT);
                        return;
                    }
                }
            }
            // Parameter number3 holds the debit rate and is checked against the debit rate range.
            if (!TextUtils.isEmpty(number3.getText().toString())){
                if (new BigDecimal(debitCardMinRate).compareTo(new BigDecimal(number3.getText().toString())) ==1) {
                    MessageUtil.show("刷卡储蓄卡低于" + debitCardMinRate, MessageType.POINT);
                    return;
                }else if (new BigDecimal(debitCardMaxRate).compareTo(new BigDecimal(number3.getText().toString())) == -1) {
                    MessageUtil.show("刷卡储蓄卡高于" + debitCardMaxRate, MessageType.POINT);
                    return;
                }
            }
            // Parameter number3_progress_limit holds the credit rate and is checked against the
            // credit rate range. The messages name the credit card.
            if (!TextUtils.isEmpty(number3_progress_limit.getText().toString())){
                if (new BigDecimal(creditCardMinRate).compareTo(new BigDecimal(number3_progress_limit.getText().toString())) ==1) {
                    MessageUtil.show("刷卡信用卡低于" + creditCardMinRate, MessageType.POINT);
                    return;
                }else if (new BigDecimal(creditCardMaxRate).compareTo(new BigDecimal(number3_progress_limit.getText().toString())) == -1) {
                    MessageUtil.show("刷卡信用卡高于" + creditCardMaxRate, MessageType.POINT);
                    return;
                }
            }
            // Parameter number3_limit holds the debit cap and is checked against the cap range.
            if (!TextUtils.isEmpty(number3_limit.getText().toString())){
                if (new BigDecimal(storageCardMinLimit).compareTo(new BigDecimal(number3_limit.getText().toString())) ==1) {
                    MessageUtil.show("储蓄卡封顶值低于" + storageCardMinLimit, MessageType.POINT);
                    return;
                }else if (new BigDecimal(storageCardMaxLimit).compareTo(new BigDecimal(number3_limit.getText().toString())) == -1) {
                    MessageUtil.show("储蓄卡封顶值高于" + storageCardMaxLimit, MessageType.POINT);
                    return;
                }
            }

                // Scans the entries again for current defaults. An entry with an empty default
                // leaves its field as it was. Only types 6 and 8 are read for cards here, not 7 or
                // 9 as in the range scan.
                for (int i = 0; i < detailsModel.getMerchantFeeRateQueryVOList().size(); i++) {
                    if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 1&&!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                        wechatDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                    } else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 2&&!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                        alipayDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                    } else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 3&&!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                        cloudQuickPaySmallDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                    } else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 4&&!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                        cloudQuickPayLargeDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                    } else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 5&&!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                        aggregateDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                    } else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 6) {
                        if (!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                            debitCardDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                        }
                        if (!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Limit())){
                            debitCardDefaultLimit = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Limit();
                        }
                    }else if (detailsModel.getMerchantFeeRateQueryVOList().get(i).getTransType() == 8&&!TextUtils.isEmpty(detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate())) {
                        creditCardDefaultRate = detailsModel.getMerchantFeeRateQueryVOList().get(i).getMerchantDefaultD1Rate();
                    }
                }
                // Collects the codes of filled inputs in the fixed order 1, 2, 3, 4, 5, 6, 8. For
                // example, filling WeChat and the credit rate gives [1, 8] and two DTOs. Code 6 is
                // added once when either debit input is filled.
                List transType = new ArrayList();
                if (!TextUtils.isEmpty(rate_wechat.getText().toString())) {
                    transType.add(1);
                }
                if (!TextUtils.isEmpty(rate_alipay.getText().toString())) {
                    transType.add(2);
                }
                if (!TextUtils.isEmpty(small_cloud.getText().toString())) {
                    transType.add(3);
                }
                if (!TextUtils.isEmpty(big_cloud.getText().toString())) {
                    transType.add(4);
                }
                if (!TextUtils.isEmpty(number2.getText().toString())) {
                    transType.add(5);
                }
                if (!TextUtils.isEmpty(number3.getText().toString())||!TextUtils.isEmpty(number3_limit.getText().toString())){
                    transType.add(6);
                }
                if (!TextUtils.isEmpty(number3_progress_limit.getText().toString())) {
                    transType.add(8);
                }
                List submitRate = new ArrayList();
                for (int i = 0; i < transType.size(); i++) {
                    RateModel.MerchantTransFeeRateUpdListDTO merchantTransFeeRateUpdListDTO = new RateModel.MerchantTransFeeRateUpdListDTO();
                    // The nested ternary picks the rate input for the code. Code 4 falls through
                    // to the last branch and gets big_cloud. For code 6 this is the debit rate,
                    // which may be empty and is settled below.
                    merchantTransFeeRateUpdListDTO.setMerchantDefaultD1Rate((int) transType.get(i) == 1 ? rate_wechat.getText().toString() : (int) transType.get(i) == 2 ? rate_alipay.getText().toString() : (int) transType.get(i) == 3 ? small_cloud.getText().toString() : (int) transType.get(i) == 5 ? number2.getText().toString() : (int) transType.get(i) == 6 ?number3.getText().toString() :(int) transType.get(i) == 8?number3_progress_limit.getText().toString(): big_cloud.getText().toString());
                    // A type 6 update always carries both a rate and a cap. When both are filled,
                    // both entered values are sent. When only the rate is filled, the default cap
                    // is added. When only the cap is filled, the empty rate set above is replaced
                    // by the default rate.
                    if ((int)transType.get(i) == 6) {
                        if (!TextUtils.isEmpty(number3.getText().toString())&&!TextUtils.isEmpty(number3_limit.getText().toString())){
                            merchantTransFeeRateUpdListDTO.setMerchantDefaultD1Limit(number3_limit.getText().toString());
                        }else if (!TextUtils.isEmpty(number3.getText().toString())||!TextUtils.isEmpty(number3_limit.getText().toString())){
                            if (TextUtils.isEmpty(number3.getText().toString())){
                                merchantTransFeeRateUpdListDTO.setMerchantDefaultD1Rate(debitCardDefaultRate);
                                merchantTransFeeRateUpdListDTO.setMerchantDefaultD1Limit(number3_limit.getText().toString());
                            }else if (TextUtils.isEmpty(number3_limit.getText().toString())){
                                merchantTransFeeRateUpdListDTO.setMerchantDefaultD1Limit(debitCardDefaultLimit);
                            }
                        }
                    }
                    // The raw list holds boxed Integers, so the cast restores the code for the
                    // DTO.
                    merchantTransFeeRateUpdListDTO.setTransType((Integer) transType.get(i));
                    submitRate.add(merchantTransFeeRateUpdListDTO);
                }
                RateModel rateModel = new RateModel();
                // The merchant id comes from detailsModel, not from the merchantId argument.
                rateModel.setMerchantId(detailsModel.getMerchantId());
                rateModel.setMerchantTransFeeRateUpdList(submitRate);
                // The JSON is built before the change check. It therefore holds every filled type,
                // including any that equal their default.
                String json = gson.toJson(rateModel, RateModel.class);
                // The defaults for types 1 to 4 are parsed unconditionally, so those entries need
                // a non-empty default. The aggregate default is parsed only when present.
                BigDecimal bd_wechatDefaultRate = new BigDecimal(wechatDefaultRate);
                BigDecimal bd_alipayDefaultRate = new BigDecimal(alipayDefaultRate);
                BigDecimal bd_cloudQuickPaySmallDefaultRate = new BigDecimal(cloudQuickPaySmallDefaultRate);
                BigDecimal bd_cloudQuickPayLargeDefaultRate = new BigDecimal(cloudQuickPayLargeDefaultRate);
                BigDecimal bd_aggregateDefaultRate = null;
                if (!TextUtils.isEmpty(aggregateDefaultRate)){
                    bd_aggregateDefaultRate = new BigDecimal(aggregateDefaultRate);
                }
                // Sends the JSON and returns at the first filled input whose value differs from
                // its default. compareTo ignores scale, so 0.6 against a default of 0.60 counts as
                // unchanged.
                if (!rate_wechat.getText().toString().equals("")) {
                    if (0 != bd_wechatDefaultRate.compareTo(new BigDecimal(rate_wechat.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                if (!rate_alipay.getText().toString().equals("")) {
                    if (0 != bd_alipayDefaultRate.compareTo(new BigDecimal(rate_alipay.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                if (!small_cloud.getText().toString().equals("")) {
                    if (0 != bd_cloudQuickPaySmallDefaultRate.compareTo(new BigDecimal(small_cloud.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                if (!big_cloud.getText().toString().equals("")) {
                    if (0 != bd_cloudQuickPayLargeDefaultRate.compareTo(new BigDecimal(big_cloud.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                if (bd_aggregateDefaultRate != null && !number2.getText().toString().equals("")) {
                    if (0 != bd_aggregateDefaultRate.compareTo(new BigDecimal(number2.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                // The debit rate, credit rate and debit cap are compared only when their default
                // is known. When the default is empty, that input alone never triggers a send.
                if (!TextUtils.isEmpty(debitCardDefaultRate)&&!TextUtils.isEmpty(number3.getText().toString())){
                    if (0 != new BigDecimal(debitCardDefaultRate).compareTo(new BigDecimal(number3.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                if (!TextUtils.isEmpty(creditCardDefaultRate)&&!TextUtils.isEmpty(number3_progress_limit.getText().toString())){
                    if (0 != new BigDecimal(creditCardDefaultRate).compareTo(new BigDecimal(number3_progress_limit.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                if (!TextUtils.isEmpty(debitCardDefaultLimit)&&!TextUtils.isEmpty(number3_limit.getText().toString())){
                    if (0 != new BigDecimal(debitCardDefaultLimit).compareTo(new BigDecimal(number3_limit.getText().toString()))) {
                        presenter.loadById(json);
                        return;
                    }
                }
                // Reached only when every filled input that could be compared equals its default.
                // In that case the user is told the values are unchanged and nothing is sent.
                MessageUtil.show("数值修改前后一致,无需修改", MessageType.POINT);

        }
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    /**
     * With flag 1, the merchant is reloaded through presenter.loadByName using the merchantId
     * argument. With flag 2, data is parsed as a DirectlyDetailsModel: the dialog closes, a toast
     * reports that the rate is in effect, and the list is rebuilt. Other flags are ignored.
     */
    @Override
    public void onResult(int flag, String data) {
        if (flag == 1){
            presenter.loadByName(merchantId);
        }else if (flag ==2){
            if (dialog !=null) {
                dialog.dismiss();
            }
            ToastHelper.showToast(getActivity(), "修改成功，费率已生效！");
            detailsModel = JsonUtils.parseObject(data, DirectlyDetailsModel.class);
            rateAdapter = new FeeRateAdapter(getActivity(),R.layout.rate_item,detailsModel.getMerchantFeeRateQueryVOList());
            recycler.setAdapter(rateAdapter);
        }
    }
    /**
     * Each call also closes the modify dialog if one was created, whatever caused the loading to
     * end.
     */
    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.hideLoading();
    }
    /**
     * The view argument is not read. It closes the dialog held in the field, which is the one from
     * the latest showModifyDialog.
     */
    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Shows the error text as a POINT message, and the dialog stays open.
     */
    @Override
    public void showError(String s) {
        MessageUtil.show(s, MessageType.POINT);
    }
}
