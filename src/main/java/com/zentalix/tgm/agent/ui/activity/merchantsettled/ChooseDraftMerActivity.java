/*
 * Runs the first step of a merchant onboarding draft: the user picks one of three merchant-type
 * rows, a store type, an acquiring channel, and optionally a main shop and a salesman, then enters
 * a phone number. The draft lives in the XIaoWeiModel and SettlementModel singletons.
 * restoreDraftState reads them into the views at startup, startNextActivity writes the current
 * choices back, and onDestroy clears them. Changes to merchant type, store type or channel wipe
 * the parts of the draft the change invalidates before saving. Continuing validates the phone,
 * asks the presenter whether the account already exists, and then opens the small-merchant form or
 * the individual/enterprise form.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GAccountExists;
import com.zentalix.tgm.agent.model.GChannerModel;
import com.zentalix.tgm.agent.model.GShopDetailsModel;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PAccountsExists;
import com.zentalix.tgm.agent.ui.activity.BusinessManagerScreeningActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AccountSelectDialog;
import app.dialog.ChannelDialog;
import app.dialog.ChoiceDialog;
import app.dialog.MessageDialog;
import app.dialog.TipDialog;

import app.presenter.MainPresenter;

import app.util.ActivityLauncher;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.StatusBarUtil;
import app.util.TextChangeTracker;
import app.util.ToastHelper;

import app.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

import app.view.BaseView;

/**
 * Acts as its own BaseView, so the presenter's callbacks (onResult, showLoading, hideLoading,
 * showError) arrive in this activity.
 */
public class ChooseDraftMerActivity extends  BaseActivity<BaseView, MainPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.xiaowei)
    public ImageView small;
    @BindView(R.id.tv_businessManager)
    public TextView businessManager;
    @BindView(R.id.rl_businessManager)
    public RelativeLayout businessManagerRel;
    @BindView(R.id.mainShop)
    public TextView mainShop;
    @BindView(R.id.geti)
    public ImageView individual;
    @BindView(R.id.qiye)
    public ImageView enterprise;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.storeType)
    public TextView storeType;
    @BindView(R.id.next)
    public TextView next;
    //选择商户类型布局
    @BindView(R.id.rl_geti)
    public RelativeLayout rl_geti;
    @BindView(R.id.rl_qiye)
    public RelativeLayout rl_qiye;
    @BindView(R.id.rl_xiaowei)
    public RelativeLayout rl_xiaowei;
    @BindView(R.id.channelTv)
    public TextView channelTv;
    /**
     * Kept so that each new picker can first dismiss the one already open.
     */
    public ChoiceDialog storeTypePicker;

    public String mainShopId;
    public String salesmanId;
    /**
     * Holds the last saved merchant type: 1, 2 or 3, matching the rl_xiaowei, rl_geti and rl_qiye
     * rows. Only startNextActivity recomputes it from selectedTypeViewId, so after a new row is
     * chosen it still holds the previous type until then. applyTypeSelection and
     * clearSettlementInfo rely on this.
     */
    public int merchantType = 1;
    /**
     * Codes 1 to 4 are labelled main store, independent-settlement branch, merged-settlement
     * branch and split receiver in restoreDraftState; checkAccountExists also treats -1 as
     * unselected.
     */
    public int storeTypeCode = 1;


    /**
     * Store type recorded at the last settlement cleanup or store-type change; clearSettlementInfo
     * reads it to detect a switch away from a merged-settlement branch.
     */
    public int lastStoreType = 1;
    /**
     * channelCode is the channel currently chosen; originalChannelCode is the one the draft was
     * built for, and onChannelSelected compares against it so that re-picking the same channel
     * opens no dialog.
     */
    public String channelCode = "";
    public String originalChannelCode = "";
    /**
     * Filled from the tag-103 result; each entry's enable flag marks the current channel for the
     * ChannelDialog.
     */
    public List<GChannerModel> channelList = new ArrayList<>();


    //收单渠道选择
    public ChannelDialog channelPicker;
    @BindView(R.id.rl_type)
    public RelativeLayout mRlStoreType;
    public String salesmanInfo;
    public String mainShopName;
    public AccountSelectDialog accountExistsDialog;
    /**
     * Id of the chosen merchant-type row. Every caller in this class stores the new id here before
     * calling applyTypeSelection.
     */
    public int selectedTypeViewId;

    /**
     * Comes from the intent and is then replaced by the main shop picker's result;
     * applyTypeSelection compares it with 1 and 3 to decide whether a chosen main shop still fits.
     */
    public int mainMerchantType;   //整体流程的商户类型
    /**
     * Channel of the chosen main shop; loadShopDetails sends it with mainShopId.
     */
    public String mainShopChannelCode;
    public MessageDialog confirmDialog;
    public TipDialog helpDialog;
    public boolean isSalesMan;

    /**
     * Passed to the next screen; startNextActivity sets it true only for merged-settlement
     * branches (store type 3).
     */
    public boolean isOnlyRead;


    //启动页面
    public static void startNextActivity(ChooseDraftMerActivity instance, boolean isSave) {
        // Static pass-throughs like this take the activity as an argument, and several are called
        // from the anonymous dialog and network listeners below. The setters return the value just
        // stored.
        instance.startNextActivity(isSave);
    }

    public static int getSelectedTypeViewId(ChooseDraftMerActivity instance) {
        return instance.selectedTypeViewId;
    }

    public static int setSelectedTypeViewId(ChooseDraftMerActivity instance, int selectedTypeViewId) {
        instance.selectedTypeViewId = selectedTypeViewId;
        return instance.selectedTypeViewId;
    }

    public static void applyTypeSelection(ChooseDraftMerActivity instance, int selectedTypeViewId) {
        instance.applyTypeSelection(selectedTypeViewId);

    }
    public static void clearSettlementInfo(ChooseDraftMerActivity instance) {
        instance.clearSettlementInfo();
    }
    public static List getChannelList(ChooseDraftMerActivity instance) {
        return instance.channelList;
    }

    public static String getChannelCode(ChooseDraftMerActivity instance) {
        return instance.channelCode;
    }

    public static String setChannelCode(ChooseDraftMerActivity instance, String channelCode) {
        instance.channelCode = channelCode;
        return instance.channelCode;
    }
    public static String setOriginalChannelCode(ChooseDraftMerActivity instance, String originalChannelCode) {
        instance.originalChannelCode = originalChannelCode;
        return instance.originalChannelCode;
    }

    public static void resetMerchant(ChooseDraftMerActivity instance) {
        instance.resetMerchant();
    }

    public static void clearStoreCacheOf(ChooseDraftMerActivity instance) {
        instance.clearStoreCache();
    }
    public static Activity getActivityContext(ChooseDraftMerActivity instance) {
        return instance.activity;
    }

    @Override
    public void initStatusBar() {
        // Besides styling the status bar, this method does the screen's setup: it registers for
        // EventBus messages, which onDestroy unregisters, and reads the intent flags.
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        EventBus.getDefault().register(this);

        isSalesMan = getIntent().getBooleanExtra("isSalesMan", false);
        // restoreDraftState below overwrites merchantType from the saved model, so this extra only
        // lasts until then.
        merchantType = getIntent().getIntExtra("merchantType", 2);
        mainMerchantType = getIntent().getIntExtra("mainMerchantType", 1);
        isOnlyRead = getIntent().getBooleanExtra("isOnlyRead", false);
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle("商户入驻");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Loads the saved draft into the fields and views before the profile request and before
        // the phone field is given to TextChangeTracker.
        restoreDraftState();

        presenter.fetchProfile();

        TextChangeTracker.watchTextChanges(phone);

        // Salesman users get no business-manager row to pick from.
        if (isSalesMan) {
            businessManagerRel.setVisibility(View.GONE);
        } else {
            businessManagerRel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 校验店铺类型和主店后，检查商户手机号对应的账户是否已存在
     */
    public final void checkAccountExists() {

        // -1 means no store type has been chosen. Both branch kinds (2 and 3) need a main shop
        // before the account check.
        if (storeTypeCode == -1) {
            ToastHelper.showToast(activity, "请选择店铺类型！");
            return;
        }

        if (storeTypeCode == 2 || storeTypeCode == 3) {
            if (TextUtils.isEmpty(mainShopId)) {
                ToastHelper.showToast(activity, "请选择主店！");
                return;
            }
        }

        // Sends the entered mobile with user type 3; onResult parses a tag-100 reply as
        // GAccountExists.
        PAccountsExists accountsExists = new PAccountsExists();
        accountsExists.setMobile(phone.getText().toString());
        accountsExists.setUserType(3);
        presenter.loginWithName(JSON.toJSONString(accountsExists));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        // Closes this screen when another screen posts either of these two string events on the
        // default bus.
        if (event.equals("inComeSucc") || event.equals("reflashDraftList")) {
            finish();
        }
    }

    @Override
    public void onResult(int requestTag, String result) {
        // Tag 100: a non-zero code shows the server message. An absent or empty data list means no
        // matching account, so the flow goes straight to the form; otherwise the user first picks
        // from the listed accounts.
        if (requestTag == 100) {
            GAccountExists accountExists = JSON.parseObject(result, GAccountExists.class);
            if (accountExists.getCode() != 0) {
                MessageUtil.show(accountExists.getMsg());
            } else {
                if (accountExists.getData() == null || accountExists.getData().size() == 0) {
                    startNextActivity(false);
                } else {
                    showAccountExistsDialog(accountExists.getData());
                }
            }
        } else if (requestTag == 103) {
            // Tag 103: an empty body keeps the previous list. Each parsed channel is disabled,
            // then any entry whose code equals channelCode is re-enabled, so with channelCode "X"
            // only the "X" entry ends up enabled.
            if (!TextUtils.isEmpty(result)) {
                channelList = JSON.parseArray(result, GChannerModel.class);
                for (int i = 0; i < channelList.size(); i++) {
                    channelList.get(i).setEnableStatus(false);
                    if (channelList.get(i).getChannelCode().equals(channelCode)) {
                        channelList.get(i).setEnableStatus(true);
                    }

                }
            }

        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(activity, message);
    }

    /**
     * Shows the check mark of the chosen row and decides whether the chosen main shop still fits.
     * typeViewId is the new row, merchantType is still the previous type, and mainMerchantType is
     * the chosen main shop's type.
     */
    public final void applyTypeSelection(int typeViewId) {
        TextChangeTracker.textChanged = true;

        //处理显示
        small.setVisibility(typeViewId == R.id.rl_xiaowei ? View.VISIBLE:View.INVISIBLE);
        individual.setVisibility(typeViewId == R.id.rl_geti ? View.VISIBLE:View.INVISIBLE);
        enterprise.setVisibility(typeViewId == R.id.rl_qiye ? View.VISIBLE:View.INVISIBLE);

        //联动渠道需要特殊处理
        if (channelCode.equals("UMPAY")||channelCode.equals("FUIOUPAY")){
            LogUtil.log("storeTypeInt="+storeTypeCode+"  mainMerchantType="+mainMerchantType);
            if (storeTypeCode == 2){
                if (merchantType == 1){

                    if (typeViewId == R.id.rl_geti && mainMerchantType == 1){
                        LogUtil.log("上次是小微，这次选择个体，且上次的主店店铺类型不为个体或企业则清空数据3");
                        clearMainShopData();
                    }

                    if (typeViewId == R.id.rl_qiye && mainMerchantType!=3){
                        LogUtil.log("上次是小微，这次选择企业，且上次的主店店铺类型不为企业则清空数据4");
                        clearMainShopData();
                    }
                }

                if (merchantType == 2){
                    if (typeViewId == R.id.rl_qiye && mainMerchantType!=3){
                        LogUtil.log("上次是个体，这次选择企业，且上次的主店店铺类型不为企业则不清空数据5");
                        clearMainShopData();
                    } else {
                        LogUtil.log("这次选择小微不做任何改动...");
                    }
                }

                if (merchantType == 3){
                    LogUtil.log("上次是企业，这次选择小微|个体不做任何改动...6");
                }

            }else if (storeTypeCode == 3){   //合并结算分店
                //清空保存的主店数据
                clearMainShopData();
                clearStoreCache();
            }

        }else {    //非联动渠道
            // Callers store the new row id first, so this tests the new selection. Individual or
            // enterprise keeps the main shop. The small-merchant row reaches the inner test, whose
            // channel check always holds in this branch, so the main shop is cleared and the store
            // type is reset to main store.
            if (selectedTypeViewId == R.id.rl_geti || selectedTypeViewId == R.id.rl_qiye){
                LogUtil.log("上次是个体或企业合并结算分店切换到个体或企业时不改变主店数据1");
            }else {
                if (!channelCode.equals("UMPAY") && !channelCode.equals("FUIOUPAY")
                        || selectedTypeViewId != R.id.rl_xiaowei){
                    clearMainShopData();
                }else {
                    LogUtil.log("如果是个体或企业切换到小微，且是联动渠道则不需要改变ui显示2");
                }
            }
        }
    }

    public final void resetMerchant() {
        // Returns the screen to a small-merchant main store with no main shop; the channel-change
        // dialog calls it after forcing the small-merchant row.
        merchantType = 1;
        lastStoreType = 1;
        mainMerchantType = 1;
        mainShop.setText("");
        mainShopId = "";
        mainShopName = "";
        storeTypeCode = 1;
        storeType.setText("主店");
        mainShopRel.setVisibility(View.GONE);
    }

    public final void clearSettlementInfo() {
        // Wipes the draft sections that no longer fit after a merchant-type change, using
        // merchantType (previous type), selectedTypeViewId (new row) and storeTypeCode.
        // Merged-settlement branches (3) skip every wipe. Every path leaves lastStoreType equal to
        // storeTypeCode.
        LogUtil.log("storeTypeInt=" + storeTypeCode + "    merchantType=" + merchantType);
        //主店-独立结算分店-直连
        if (storeTypeCode == 1 || storeTypeCode == 2
                || storeTypeCode == 4) {
            if (merchantType == 1) {  //上次是小微
                // Small merchant to individual or enterprise: only the bank settlement fields and
                // the three settlement account objects are reset, and the other draft data carries
                // over.
                if (selectedTypeViewId == R.id.rl_qiye || selectedTypeViewId == R.id.rl_geti) {  //切换到个体或企业
                    LogUtil.log("上次是小微，切换到个体或企业，带入【法人信息】【门店信息】,删除结算信息");
                    XIaoWeiModel.getInstance().setSettleBankMobile("");
                    XIaoWeiModel.getInstance().setSettleBankName("");
                    XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
                    XIaoWeiModel.getInstance().setSettleBankcardNo("");
                    XIaoWeiModel.getInstance().setSettleCityCode("");
                    XIaoWeiModel.getInstance().setSettleCityName("");
                    XIaoWeiModel.getInstance().setSettleName("");
                    XIaoWeiModel.getInstance().setSettleProvinceCode("");
                    XIaoWeiModel.getInstance().setSettleProvinceName("");
                    XIaoWeiModel.getInstance().setSettleSubbranch("");
                    XIaoWeiModel.getInstance().setSettleSubbranchCode("");
                    SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
                    SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
                    SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());
                    lastStoreType = storeTypeCode;

                    return;
                }
            }
            if (merchantType == 2 || merchantType == 3) {
                if (selectedTypeViewId == R.id.rl_xiaowei) {
                    // If the last recorded store type was a merged branch, only the main shop info
                    // is dropped and everything else is kept.
                    if (lastStoreType == 3) {
                        LogUtil.log("个体企业合并结算切到小微只保留门店信息");
                        clearStoreCache();
                        lastStoreType = storeTypeCode;
                        return;
                    }
                    // Otherwise, moving to small merchant also empties the settlement
                    // identity-card fields and the licence and enterprise fields. Example:
                    // previous type 3, store type 1, new small-merchant row, so everything from
                    // the bank fields to the licence is emptied.
                    LogUtil.log("上次是个体或企业，切换到小微，带入【法人信息】【门店信息】,删除结算信息,商户信息");
                    XIaoWeiModel.getInstance().setSettleBankMobile("");
                    XIaoWeiModel.getInstance().setSettleBankName("");
                    XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
                    XIaoWeiModel.getInstance().setSettleBankcardNo("");
                    XIaoWeiModel.getInstance().setSettleCityCode("");
                    XIaoWeiModel.getInstance().setSettleCityName("");
                    XIaoWeiModel.getInstance().setSettleName("");
                    XIaoWeiModel.getInstance().setSettleProvinceCode("");
                    XIaoWeiModel.getInstance().setSettleProvinceName("");
                    XIaoWeiModel.getInstance().setSettleSubbranch("");
                    XIaoWeiModel.getInstance().setSettleSubbranchCode("");
                    XIaoWeiModel.getInstance().setSettleAuthPic("");
                    XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
                    XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
                    XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
                    XIaoWeiModel.getInstance().setSettleIdcardNo("");
                    XIaoWeiModel.getInstance().setSettleIdcardStartDate("");
                    SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
                    SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
                    SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());
                    //清除企业信息
                    XIaoWeiModel.getInstance().setLicenseAddress("");
                    XIaoWeiModel.getInstance().setLicenseCode("");
                    XIaoWeiModel.getInstance().setLicenseEndDate("");
                    XIaoWeiModel.getInstance().setLicenseName("");
                    XIaoWeiModel.getInstance().setLicensePic("");
                    XIaoWeiModel.getInstance().setLicenseStartDate("");
                    XIaoWeiModel.getInstance().setDocumentType("");
                    XIaoWeiModel.getInstance().setEnterpriseType(0);
                    XIaoWeiModel.getInstance().setWechatSpecialIndustry("");
                    XIaoWeiModel.getInstance().setDocumentTypeEnum("");
                    XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum("");
                }
            }
        }
        lastStoreType = storeTypeCode;
    }

    public final void clearMainShopData() {
        // Forgets the chosen main shop. For the two channel codes tested below, the store type is
        // kept and the main shop row is shown; for other channels, the store type falls back to 1
        // and the row is hidden.
        mainShop.setText("");
        mainShopId = "";
        mainShopName = "";
        if (!channelCode.equals("UMPAY")&&!channelCode.equals("FUIOUPAY")){
            storeTypeCode = 1;          //店铺类型重置为主店
            storeType.setText("主店");
        }

        if (channelCode.equals("UMPAY")||channelCode.equals("FUIOUPAY")){
            mainShopRel.setVisibility(View.VISIBLE);
        }else {
            mainShopRel.setVisibility(View.GONE);
        }

    }

    /**
     * Also called by loadShopDetails right before a new main shop's details are filled in.
     */
    public final void clearStoreCache() {
        //先清除主店分店条件
        MerchantFormUtil.clearMainShopInfo();
    }

    /**
     * Row for picking the main shop; onStoreTypeSelected hides it for main store and split
     * receiver.
     */
    @BindView(R.id.rl_mainShop)
    public RelativeLayout mainShopRel;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_choose;
    }

    public final void validatePhoneAndCheck(boolean isSave) {
        // Both the confirm and next buttons end up here. The phone must be non-empty and at least
        // 11 characters long; only the length is checked.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastHelper.showToast(activity, "请输入商户手机号！");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastHelper.showToast(activity, "请输入正确的商户手机号！");
            return;
        }
        checkAccountExists();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 carries the picked main shop. A merged branch (3) loads that shop's
        // details into the form; other store types just save the selection.
        if (resultCode == 101) {
            if (data != null) {
                TextChangeTracker.textChanged = true;
                mainMerchantType = data.getIntExtra("mainMerchantType", 1);
                //主店信息
                mainShopName = data.getStringExtra("shopName");
                mainShopId = data.getStringExtra("merchantId");
                mainShopChannelCode = data.getStringExtra("channelCode");
                mainShop.setText(mainShopName);
                isOnlyRead = false;

                if (storeTypeCode == 3) {
                    loadShopDetails();
                } else {
                    startNextActivity(true);
                }
            }
        } else if (resultCode == 102) {
            if (data != null) {
                TextChangeTracker.textChanged = true;
                salesmanId = data.getStringExtra("Sid");
                salesmanInfo = data.getStringExtra("Sname");
                businessManager.setText(salesmanInfo);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears both draft singletons, so the in-memory draft ends when this screen is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        XIaoWeiModel.clear();
        SettlementModel.clear();
    }

    @OnClick({R.id.rl_geti, R.id.rl_qiye, R.id.rl_xiaowei, R.id.confirm, R.id.help, R.id.storeType, R.id.rl_mainShop, R.id.rl_businessManager,
    R.id.next,
    R.id.channelTv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the row that is already selected does nothing. A different row first asks
            // for confirmation, with type -1 marking a merchant-type change.
            case R.id.rl_geti:
            case R.id.rl_qiye:
            case R.id.rl_xiaowei:
                //首先要弹框提示
                if (selectedTypeViewId != view.getId()) {
                    //商户类型部分资料需重新填写
                    showModifyTypeDialog("修改商户类型部分资料需重新填写，请确认？", -1, view);
                }

                break;
            case R.id.confirm:
                validatePhoneAndCheck(false);
                break;
            case R.id.help:
                showHelpDialog();
                break;

            case R.id.storeType:
                // The flag passed is true only for small merchants on channels other than the one
                // tested here.
                showStoreTypePicker(merchantType == 1 && !channelCode.equals("UMPAY"));
                break;
            case R.id.rl_mainShop:
                // Opens the main shop picker with the current merchant type, store type and
                // channel; its answer comes back through onActivityResult.
                ActivityLauncher.from(activity)
                        .putInt2("merchantType", merchantType)
                        //店铺类型
                        .putInt2("shopType", storeTypeCode)
                        .putString2("channelCodeType", channelCode)
                        .setTargetClass(MainStoreActivity.class)
                        .setRequestCode(101)
                        .start();
                break;
            case R.id.rl_businessManager:
                ActivityLauncher.from(activity)
                        .setTargetClass(BusinessManagerScreeningActivity.class)
                        .setRequestCode(102)
                        .start();
                break;
            case R.id.next:
                validatePhoneAndCheck(true);
                break;
            case R.id.channelTv:
                // The channel list arrives asynchronously; until it has entries, the tap is
                // ignored.
                if (channelList.size() != 0) {
                    showChannelPicker();
                }
                break;
        }
    }

    public void loadShopDetails() {
        // Fetches the chosen main shop's details by its channel and id. The waiting dialog opens
        // on subscribe and closes on completion, and errors show as a toast. On success the old
        // main shop info is cleared before the form is filled from the result.
        ApiService.getShopDetails(mainShopChannelCode, mainShopId).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<GShopDetailsModel>() {
            @Override
            public void onComplete() {
                dismissWaitingDialog();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(getActivityContext(ChooseDraftMerActivity.this), error);

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                showWaitingDialog("加载中...");

            }

            @Override
            public void onSuccess(GShopDetailsModel result) {
                clearStoreCacheOf(ChooseDraftMerActivity.this);

                //用主店详情填充资料
                MerchantFormUtil.fillFromShopDetails(result);
            }
        });
    }

    /**
     * 保存当前选择；isSave为false时跳转到下一步骤页面
     */
    public final void startNextActivity(boolean isSave) {
        // Writes the current choices into the draft singleton and recomputes merchantType from the
        // selected row, so rl_qiye gives 3. With isSave true it stops after saving; the dialogs
        // use this to persist a change without leaving the screen.
        XIaoWeiModel.getInstance().setShopMerchantName(mainShopName);
        XIaoWeiModel.getInstance().setShopType("" + storeTypeCode);
        XIaoWeiModel.getInstance().setShopMerchantId(mainShopId);
        XIaoWeiModel.getInstance().setSalesmanId(salesmanId);
        XIaoWeiModel.getInstance().setSalesmanInfo(salesmanInfo);
        XIaoWeiModel.getInstance().setAccount(phone.getText().toString());

        if (selectedTypeViewId == R.id.rl_geti) {  //个体商户
            merchantType = 2;   //上送提交类型（1小微商户 2个体工商户 3企业商户）
            XIaoWeiModel.getInstance().setMerchantType("2");
        } else if (selectedTypeViewId == R.id.rl_qiye) {   //企业商户
            merchantType = 3;
            XIaoWeiModel.getInstance().setMerchantType("3");

        } else {                  //小微商户
            merchantType = 1;
            XIaoWeiModel.getInstance().setMerchantType("1");
        }

        if (isSave) {
            return;
        }

        // Submit type defaults to 2 only when the draft has none.
        if (XIaoWeiModel.getInstance().getSubmitType() == null) {
            XIaoWeiModel.getInstance().setSubmitType(2);
        }

        LogUtil.log("跳转到进件流程之前->"+ JSON.toJSONString(XIaoWeiModel.getInstance()));

        // Merged branches open the next screen read-only.
        if (storeTypeCode == 3) {
            isOnlyRead = true;
        } else {
            isOnlyRead = false;
        }

        // Individual merchants get enterprise type 0 and a fixed document type before the form
        // opens.
        if (merchantType == 2){
            XIaoWeiModel.getInstance().setEnterpriseType(0);
            XIaoWeiModel.getInstance().setDocumentTypeEnum("");
            XIaoWeiModel.getInstance().setDocumentType("NATIONAL_LEGAL_MERGE");
        }

        // The small-merchant row opens XiaoWeiActivity; individual and enterprise open
        // IndividualBusinessesActivity. For example, merchant type 3 opens the latter with
        // merchantType 3.
        ActivityLauncher.from(activity)
                .setTargetClass(selectedTypeViewId == R.id.rl_xiaowei ? XiaoWeiActivity.class : IndividualBusinessesActivity.class)
                .putString2("channelCode", channelCode)
                .putInt2("merchantType", merchantType)
                .putBoolean2("isOnlyRead", isOnlyRead)
                .start();
    }


    //*********************************************数据恢复处理****************************************************************

    public final void restoreDraftState() {
        // Both channel fields start equal to the saved channel, so onChannelSelected sees no
        // change until another channel is picked.
        originalChannelCode = channelCode = XIaoWeiModel.getInstance().getChannelCode();

        LogUtil.log("XIaoWeiModel=" + JSON.toJSONString(XIaoWeiModel.getInstance()));

        // An empty saved merchant type counts as small merchant. After parsing, 1 and 2 select the
        // small-merchant and individual rows, and any other value selects enterprise.
        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMerchantType())) {
            XIaoWeiModel.getInstance().setMerchantType("1");
        }

        //商户类型
        merchantType = Integer.parseInt(XIaoWeiModel.getInstance().getMerchantType());
        if (merchantType == 1) {
            selectedTypeViewId = R.id.rl_xiaowei;
        } else if (merchantType == 2) {
            selectedTypeViewId = R.id.rl_geti;
        } else {
            selectedTypeViewId = R.id.rl_qiye;
        }
        // Runs before the saved store type is read, so storeTypeCode still holds the value it had
        // before this method started.
        applyTypeSelection(selectedTypeViewId);

        //手机号
        phone.setText(XIaoWeiModel.getInstance().getAccount());

        //店铺类型
        storeTypeCode = Integer.parseInt(XIaoWeiModel.getInstance().getShopType());
        // Codes 1 to 3 get their own label; any other code shows the split receiver label.
        storeType.setText(storeTypeCode == 1 ? "主店" : (storeTypeCode == 2 ? "独立结算分店" : (storeTypeCode == 3 ? "合并结算分店" : "分账接收方")));
        lastStoreType = storeTypeCode;

        //商户名称
        mainShopName = XIaoWeiModel.getInstance().getShopMerchantName();

        mainShopId = XIaoWeiModel.getInstance().getShopMerchantId();

        salesmanId = XIaoWeiModel.getInstance().getSalesmanId();
        salesmanInfo = XIaoWeiModel.getInstance().getSalesmanInfo();

        // Only branch store types show the main shop row and name.
        if (storeTypeCode == 2 || storeTypeCode == 3) {
            mainShopRel.setVisibility(View.VISIBLE);
            mainShop.setText(mainShopName);
        }

        // When no salesman name is saved and the display text starts with '-', the dash and the
        // final character are dropped and an 'unverified' prefix is added; for example, "-Ab1"
        // becomes the prefix followed by "Ab".
        if (!TextUtils.isEmpty(salesmanId) && TextUtils.isEmpty(XIaoWeiModel.getInstance().getSalesmanName())) {
            if (salesmanInfo.substring(0, 1).equals("-")) {
                salesmanInfo = "未认证" + salesmanInfo.substring(1, salesmanInfo.length() - 1);
            }
            businessManager.setText(salesmanInfo);
        }

        if (!TextUtils.isEmpty(salesmanId) && !TextUtils.isEmpty(XIaoWeiModel.getInstance().getSalesmanName())) {
            businessManager.setText(salesmanInfo);
        }
        channelTv.setText(XIaoWeiModel.getInstance().getChannelName());

        // For the channel codes in this condition, the store type row is hidden.
        if (channelCode.equals("SXFPAY")||channelCode.equals("FUIOUPAY")){
            mRlStoreType.setVisibility(View.GONE);
        }
    }

    /**
     * 切换渠道提示框
     */
    public final void showChannelChangeDialog(String channelName, final String channelCode) {

        // A single confirm dialog field is shared, and any open dialog is dismissed before a new
        // one is built.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new MessageDialog(activity, "", "切换收单渠道类型全部资料需重新填写，请确认？", false, true);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // On confirm, the picked channel becomes both current and original, only its entry
                // stays enabled, and the draft is reset to a small-merchant main store with all
                // form info cleared and saved. setChannelCode runs before applyTypeSelection so
                // that its branch logic sees the new channel.
                for (int i = 0; i < getChannelList(ChooseDraftMerActivity.this).size(); i++) {
                    ((GChannerModel) getChannelList(ChooseDraftMerActivity.this).get(i)).setEnableStatus(false);
                    if (((GChannerModel) getChannelList(ChooseDraftMerActivity.this).get(i)).getChannelCode().equals(channelCode)) {
                        ((GChannerModel) getChannelList(ChooseDraftMerActivity.this).get(i)).setEnableStatus(true);
                    }
                }
                setChannelCode(ChooseDraftMerActivity.this, channelCode);
                channelTv.setText(channelName);

                //切换渠道重置所有数据
                setOriginalChannelCode(ChooseDraftMerActivity.this, getChannelCode(ChooseDraftMerActivity.this));

                //切换渠道商户类型置为小微
                selectedTypeViewId = R.id.rl_xiaowei;

                applyTypeSelection(selectedTypeViewId);
                resetMerchant();

                MerchantFormUtil.clearAllInfo();

                //保存当前选择
                startNextActivity(true);
                //如果是富友支付和随行付则隐藏店铺类型
                if (getChannelCode(ChooseDraftMerActivity.this).equals("FUIOUPAY")||getChannelCode(ChooseDraftMerActivity.this).equals("SXFPAY")){
                    mRlStoreType.setVisibility(View.GONE);
                }else {
                    mRlStoreType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(View view) {

            }
        });
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.show();

    }

    /**
     * 切换商户类型提示框
     */
    public final void showModifyTypeDialog(String message, int type, View view) {

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new MessageDialog(activity, "", message, false, true);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {

                TextChangeTracker.textChanged = true;

                // Only type -1 is acted on. The new row is stored before applyTypeSelection and
                // clearSettlementInfo run, and startNextActivity comes last because it replaces
                // merchantType, which both earlier calls read as the previous type.
                if (type == -1) {
                    setSelectedTypeViewId(ChooseDraftMerActivity.this, view.getId());
                    applyTypeSelection(view.getId());

                    clearSettlementInfo(ChooseDraftMerActivity.this);
                    //保存当前选择
                    startNextActivity(true);
                }
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("确定");
        confirmDialog.show();

    }

    /**
     * 收单渠道
     */
    public final void showChannelPicker() {

        // Guards direct calls as well; the click handler already skips an empty list.
        if (channelList.size() == 0) {
            MessageUtil.show("暂无渠道数据！");
            return;
        }

        if (channelPicker != null) {
            channelPicker.dismiss();
        }

        channelPicker = new ChannelDialog(activity, channelList);
        channelPicker.setOnBtnOnClickListener((channelName, channelCode) -> onChannelSelected(channelName, channelCode));
        channelPicker.show();
    }

    private void onChannelSelected(String channelName, String channelCode) {
        // Picking the channel the draft already uses does nothing.
        if (!originalChannelCode.equals(channelCode)) {
            LogUtil.log("更换了渠道");
            showChannelChangeDialog(channelName, channelCode);
        }
    }


    //帮助信息
    public final void showHelpDialog() {
        if (helpDialog != null) {
            helpDialog.dismiss();
        }

        // Built fresh each time, after the previous one is dismissed.
        helpDialog = new TipDialog(activity);
        helpDialog.show();
    }

    /**
     * 账户名存在时提示
     */
    public final void showAccountExistsDialog(List<GAccountExists.DataDTO> accountEnterpriseName) {
        if (accountExistsDialog != null) {
            accountExistsDialog.dismissDialog();
        }

        // Whichever account the user selects, the flow continues to the form; the selected name is
        // not used here.
        accountExistsDialog = new AccountSelectDialog(activity, accountEnterpriseName);

        accountExistsDialog.setOnBtnOnClickListener(new AccountSelectDialog.AccountSelectListener() {
            @Override
            public void onAccountSelected(String selectedName) {
                //成功选择企业名
                startNextActivity(false);
            }

            @Override
            public void cancel() {

            }
        });

        accountExistsDialog.showDialog();

    }

    /**
     * 店铺类型选择弹出框
     */
    public final void showStoreTypePicker(boolean canMerge) {

        if (storeTypePicker != null) {
            storeTypePicker.dismiss();
        }

        // The dialog receives the current store type, the flag and the channel code.
        storeTypePicker = new ChoiceDialog(activity, storeTypeCode, canMerge, channelCode);

        storeTypePicker.setOnBtnOnClickListener((index) -> onStoreTypeSelected(index));
        storeTypePicker.show();

    }

    private void onStoreTypeSelected(int index) {
        //当前与原来的相同时直接退出
        if (storeTypeCode == (index + 1)) {
            return;
        }

        // Moving among types 1, 2 and 4 keeps the main shop info. Leaving 3 for any other type
        // clears it, and entering 3 clears nothing here.
        if(storeTypeCode != 3 && (index + 1) != 3){
            //主店和独立分店之间相互切换
            LogUtil.log("主店和独立分店之间相互切换");
        } else if(storeTypeCode == 3 && ((index + 1) == 1 || (index + 1) == 2 ||
                (index + 1) == 4)){ //合并结算分店和独立分店、主店之间相互切换
            LogUtil.log("合并结算分店和独立分店、主店之间相互切换");
            MerchantFormUtil.clearMainShopInfo();
        }

        //操作了店铺类型，表示草稿有被修改
        TextChangeTracker.textChanged = true;

        storeTypeCode = index + 1;
        storeType.setText(index == 0 ? "主店" : (index == 1 ? "独立结算分店" : (index == 2 ? "合并结算分店" : "分账接收方")));

        // Main store (index 0) and split receiver (index 3) have no main shop row.
        mainShopRel.setVisibility((index == 0 || index == 3) ? View.GONE : View.VISIBLE);

        lastStoreType = storeTypeCode;
        // Any earlier main shop id, channel and text are dropped, and the new store type is saved
        // at once through startNextActivity(true).
        mainShopId = "";
        mainShopChannelCode = "";

        mainShop.setText("");

        LogUtil.log("viewid="+selectedTypeViewId);
        //保存当前选择
        startNextActivity(true);
    }

}
