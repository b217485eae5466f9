/*
 * Runs the first step of merchant onboarding. The user picks a merchant kind (micro, individual or
 * enterprise, as the field comments name them), a store type, an acquiring channel, and optionally
 * a main store and a business manager, then enters a phone number. jumpToNextStep copies these
 * choices into the shared XIaoWeiModel singleton. After a switch it only records them; after the
 * account check it also opens the next form. Network replies come back through onResult by task
 * id: 100 is the account check, 103 is the channel list, and any other id is read as the draft
 * count. String messages on EventBus reset the screen; the subscription is made in initStatusBar
 * and undone in onDestroy, which also clears both shared models.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import app.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Serves as its own BaseView, so the MainPresenter reports loading, errors and raw string replies
 * back to the methods below.
 */
public class ChooseMerActivity extends BaseActivity<BaseView, MainPresenter> implements BaseView{

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.individual)
    public ImageView individual;
    @BindView(R.id.enterprise)
    public ImageView enterprise;
    @BindView(R.id.businessManager)
    public TextView businessManager;
    @BindView(R.id.businessManagerRel)
    public RelativeLayout businessManagerRel;
    @BindView(R.id.bank_small)
    public ImageView small;
    @BindView(R.id.mainShop)
    public TextView mainShop;
    @BindView(R.id.mainShopRel)
    public RelativeLayout mainShopRel;
    @BindView(R.id.rl_geti)
    public RelativeLayout rl_geti;
    @BindView(R.id.rl_qiye)
    public RelativeLayout rl_qiye;
    @BindView(R.id.rl_xiaowei)
    public RelativeLayout rl_xiaowei;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.store_type)
    public TextView storeType;
    @BindView(R.id.rl_store_type)
    public RelativeLayout mRlStoreType;
    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.channelTv)
    public TextView channelTv;

    /*****************************************选择*************************************/
    public TipDialog merchantTypeDialog;//提示弹窗

    public ChoiceDialog storeTypeDialog;//店铺类型选择弹窗

    public MessageDialog channelSwitchDialog;//收单渠道切换弹窗

    public ChannelDialog channelListDialog;//收单渠道列表弹窗

    public AccountSelectDialog accountExistsDialog;//选择账户信息

    public int merchantType = 1;//商户类型 1：小微，2：个体，3：企业，默认小微

    public int storeTypeInt = 1;// 1：主店，2：独立结算分店，3：合并结算分店，4：分账接收方
    /**
     * Display name of the main store returned by the picker; jumpToNextStep writes it into the
     * shared model on every call.
     */
    public String mainShopName;

    public int lastStoreType = 1;//用户每次切换之前店铺类型，主要用于判断是否清空相关数据
    public String channelCodeType = "";//收单渠道
    public String oldChannelCodeType = "";//老收单渠道
    /**
     * Set from the main-store picker result, defaulting to 1. updateViewVisibility compares it
     * with the new selection to decide whether an UMPAY independent branch may keep its main
     * store.
     */
    public int mainMerchantType;//所选主店的商户类型
    /**
     * Only jumpToNextStep sets this to true, and only for store type 3. It is sent to the next
     * form as the isOnlyRead extra; the main-store picker result sets it back to false.
     */
    public boolean isOnlyRead;//是否只读

    public List<GChannerModel> channelList = new ArrayList<>();//收单渠道集合
    /**
     * Filled from the business-manager picker (result 102) and cleared by resetAllData;
     * jumpToNextStep copies it and salesmanName into the model.
     */
    public String salesmanId;
    public String salesmanName;
    /**
     * Read from the launching intent. When true the business-manager row is hidden, and the flag
     * is passed on to the draft list.
     */
    public boolean isSalesMan;
    /**
     * Set from the main-store picker. checkAndSendAccountExists refuses to continue for store
     * types 2 and 3 while this is empty.
     */
    public String mainShopId;
    /**
     * Used only by loadShopDetails to fetch the main store's details; onStoreTypeSelected clears
     * it.
     */
    public String mainShopChannelCode;
    /**
     * Row id of the chosen merchant kind. merchantType is derived from it only inside
     * jumpToNextStep, so between a tap and that call merchantType still holds the previous kind,
     * which the switch-clearing logic depends on.
     */
    public int selectedViewId;


    /**
     * Both "inComeSucc" and "reflashDraftList" run the same full reset. "reflashDraftNum" only
     * reloads the draft count, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message){
        if(message.equals("inComeSucc")){
            selectedViewId = R.id.rl_xiaowei;
            phone.setText("");
            // This runs before the resets, so updateViewVisibility still sees the old merchantType
            // and store type when it decides what to clear.
            updateViewVisibility(selectedViewId);
            resetAllData();
            resetData();
            // channelCodeType is not reset here; the channel list reply sets it again from
            // whichever entries are enabled.
            presenter.fetchProfile();
            presenter.fetchUserInfo();
        }else if(message.equals("reflashDraftList")){
            selectedViewId = R.id.rl_xiaowei;
            phone.setText("");
            updateViewVisibility(selectedViewId);
            resetAllData();
            resetData();
            presenter.fetchProfile();
            presenter.fetchUserInfo();
        }else if(message.equals("reflashDraftNum")){
            presenter.fetchUserInfo();
        }
    }

    @Override
    public void initStatusBar() {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        isSalesMan = getIntent().getBooleanExtra("isSalesMan",false);
        //设置默认选择小微
        selectedViewId = R.id.rl_xiaowei;
        storeType.setText("主店");
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle("商户入驻");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                //查看草稿箱
                ActivityLauncher.from(activity)
                        .putBoolean2("isSalesMan",isSalesMan)
                        .setTargetClass(DraftActivity.class)
                        .start();
            }
        });
        //进入立马调用接口获取草稿箱数量
        presenter.fetchUserInfo();
        //获取支持的所有收单渠道
        presenter.fetchProfile();
        TextChangeTracker.watchTextChanges(phone);

        // Hides the manager row when the isSalesMan extra is true; in that case salesmanId is only
        // ever what the model and resets give it.
        businessManagerRel.setVisibility(isSalesMan ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtil.setTransparentStatusBar(this);
        return R.layout.activity_choose_merchant;
    }

    @Override
    public void onResult(int taskId, String response) {
        if(taskId == 100){
            //进件前校验手机号
            GAccountExists entity = JSON.parseObject(response, GAccountExists.class);
            if(entity.getCode()!=0){
                MessageUtil.show(entity.getMsg());
                return;
            }
            // A null or empty account list means the phone is unused, so the flow goes straight
            // on. Passing false to jumpToNextStep makes it navigate, not just record.
            if(entity.getData()==null|| entity.getData().size()==0){
                jumpToNextStep(false);
            }else{
                //显示选择账户对话框
                showAccountExistsDialog(entity.getData());
            }
        }else if(taskId == 103 && !TextUtils.isEmpty(response)){
            // Every enabled entry overwrites the current channel, so the last enabled one wins.
            // For example, if entries 0 and 2 are enabled, entry 2's code and name are kept. An
            // empty list leaves the channel unchanged. The store-type row is hidden for FUIOUPAY
            // and SXFPAY, but this branch never shows it again.
            channelList = JSON.parseArray(response,GChannerModel.class);
            for(int i = 0; i < channelList.size(); i++){
                if(channelList.get(i).isEnableStatus()){
                    channelCodeType = channelList.get(i).getChannelCode();
                    oldChannelCodeType = channelCodeType;
                    channelTv.setText(channelList.get(i).getChannelName());
                    if(channelCodeType.equals("FUIOUPAY")||channelCodeType.equals("SXFPAY")){
                        mRlStoreType.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            // Any other task id is treated as the draft count. null shows 0, a reply such as "3.0"
            // is cut at the first dot to show 3, and an empty reply leaves the brackets empty.
            if(response==null){
                titlebarView.setRightText("草稿箱(0)");
            }else{
                titlebarView.setRightText("草稿箱("
                        +(TextUtils.isEmpty(response)?"":response.split("\\.")[0])+")");
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String text) {
        showWaitingDialog(text);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity,msg);
    }

    @OnClick({R.id.rl_xiaowei, R.id.rl_geti, R.id.rl_qiye,R.id.businessManagerRel,R.id.store_type,
            R.id.mainShopRel,R.id.lastStep,R.id.next,R.id.channelTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_geti:
            case R.id.rl_qiye:
            case R.id.rl_xiaowei:
                // Tapping the kind that is already selected does nothing, so no data is cleared.
                if(selectedViewId == view.getId()){
                    return;
                }
                // Order matters here. The new row id is stored first, and both
                // updateViewVisibility and clearSettleInfoOnSwitch compare it with the still-old
                // merchantType. jumpToNextStep(true) then brings merchantType and the model up to
                // date without leaving the screen.
                selectedViewId = view.getId();
                updateViewVisibility(selectedViewId);
                //切换商户类型清除总店信息、法人信息等各种数据
                clearSettleInfoOnSwitch();
                jumpToNextStep(true);
                break;
            case R.id.businessManagerRel:
                // The picker answers through onActivityResult, which branches on resultCode 102,
                // not on this request code.
                ActivityLauncher.from(activity)
                        .setTargetClass(BusinessManagerScreeningActivity.class)
                        .setRequestCode(102)
                        .start();
                break;
            case R.id.channelTv://点击切换收单渠道
                // With an empty list this tap is silent; the message inside showChannelDialog is
                // not reached from here.
                if(channelList.size()!=0){
                    showChannelDialog();
                }
                break;
            case R.id.lastStep:
                showMerchantTypeDialog();
                break;
            case R.id.store_type://切换店铺类型
                // The dialog gets small-merchant mode only for micro merchants on a channel other
                // than UMPAY.
                showStoreTypeDialog(merchantType==1&&!channelCodeType.equals("UMPAY"));
                break;
            case R.id.mainShopRel:
                // The current kind, store type and channel are passed to the main-store picker,
                // whose answer comes back with resultCode 101.
                ActivityLauncher.from(activity)
                        .putInt2("merchantType",merchantType)
                        .putInt2("shopType",storeTypeInt)
                        .putString2("channelCodeType",channelCodeType)
                        .setTargetClass(MainStoreActivity.class)
                        .setRequestCode(101)
                        .start();
                break;
            case R.id.next:
                checkPhoneAndNext();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode alone. Each branch needs a non-null Intent, so a
        // result without data changes nothing.
        if(resultCode==101&&data!=null){
            TextChangeTracker.textChanged = true;
            mainMerchantType = data.getIntExtra("mainMerchantType",1);
            mainShopName = data.getStringExtra("shopName");
            mainShopId = data.getStringExtra("merchantId");
            mainShopChannelCode = data.getStringExtra("channelCode");
            mainShop.setText(mainShopName);
            isOnlyRead = false;

            // For a merged-settlement branch (3), the main store's details are fetched and fill
            // the form. For the other types, the new main store is only recorded in the model.
            if (storeTypeInt == 3) {
                //合并结算分店 拉取主店详情
                loadShopDetails();
            }else{
                jumpToNextStep(true);
            }
        }else if(resultCode==102&&data!=null){
            //选择业务经理
            TextChangeTracker.textChanged = true;
            salesmanId = data.getStringExtra("Sid");
            salesmanName = data.getStringExtra("Sname");
            businessManager.setText(salesmanName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Any form data left in the shared models is dropped when this screen is destroyed.
        XIaoWeiModel.clear();
        SettlementModel.clear();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    public final void checkPhoneAndNext() {
        //进件前校验手机号
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastHelper.showToast(activity, "请输入商户手机号！");
            return;
        }

        // Only the length is checked: a 10-character entry is rejected, while 11 or more
        // characters of any kind pass on to the account check.
        if (phone.getText().toString().length() < 11) {
            ToastHelper.showToast(activity, "请输入正确的商户手机号！");
            return;
        }
        checkAndSendAccountExists();
    }

    /**
     * Fetches the chosen main store's details with mainShopId and mainShopChannelCode, so both
     * must be set by the picker first. The waiting dialog opens on subscribe and is dismissed in
     * onComplete.
     */
    public void loadShopDetails(){
        //网络请求查询店铺详情
        ApiService.getShopDetails(mainShopChannelCode,mainShopId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GShopDetailsModel>() {
                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(activity,msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(GShopDetailsModel gShopDetailsModel) {
                        // The form is cleared before it is filled from the reply, in that order.
                        clearStoreInfo();
                        MerchantFormUtil.fillFromShopDetails(gShopDetailsModel);
                    }
                });
    }

    // 更新对应视图的显示状态
    public final void updateViewVisibility(int selectedViewId) {
        TextChangeTracker.textChanged = true;
        // 更新视图显示
        small.setVisibility(selectedViewId == R.id.rl_xiaowei ? View.VISIBLE : View.INVISIBLE);
        individual.setVisibility(selectedViewId == R.id.rl_geti? View.VISIBLE : View.INVISIBLE);
        enterprise.setVisibility(selectedViewId == R.id.rl_qiye ? View.VISIBLE : View.INVISIBLE);

        if(channelCodeType.equals("UMPAY")){
            LogUtil.log("storeTypeInt="+storeTypeInt+"  mainMerchantType="+mainMerchantType);
            if(storeTypeInt==2){
                if(merchantType==1){
                    if(selectedViewId == R.id.rl_geti&&mainMerchantType==1){
                        LogUtil.log("上次是小微，这次选择个体，且上次的主店店铺类型不为个体或企业则清空数据3");
                        clearMainShop();
                    }
                    if(selectedViewId == R.id.rl_qiye&&mainMerchantType!=3){
                        LogUtil.log("上次是小微，这次选择企业，且上次的主店店铺类型不为企业则清空数据4");
                        clearMainShop();
                    }
                }
                if(merchantType==2){
                    if(selectedViewId == R.id.rl_qiye&&mainMerchantType!=3){
                        LogUtil.log("上次是个体，这次选择企业，且上次的主店店铺类型不为企业则清空数据5");
                        clearMainShop();
                    }else{
                        LogUtil.log("这次选择小微不做任何改动...");
                    }
                }
                if(merchantType==3){
                    LogUtil.log("上次是企业，这次选择小微|个体不做任何改动...6");
                }
            }else if(storeTypeInt==3){
                clearMainShop();
                clearStoreInfo();
            }
        }
        // Off UMPAY, picking individual or enterprise keeps the main store, while picking micro
        // clears it, which also sets the store type back to 1. This reads the field, not the
        // parameter; the callers pass the field, so both hold the same value.
        if(!channelCodeType.equals("UMPAY")){
            if(this.selectedViewId == R.id.rl_geti||this.selectedViewId == R.id.rl_qiye){
                LogUtil.log("上次是个体或企业合并结算分店切换到个体或企业时不改变主店数据1");
            }else if(channelCodeType.equals("UMPAY")&&this.selectedViewId == R.id.rl_xiaowei){
                LogUtil.log("如果是个体或企业切换到小微，且是联动渠道则不需要改变ui显示2");
            }else{
                clearMainShop();
            }
        }
    }

    /**
     * Unlike clearMainShop, this sets the store type back to 1 on every channel and hides the
     * main-store row. It leaves the business manager and the shared models as they are.
     */
    public final void resetData() {
        merchantType = 1;
        lastStoreType = 1;
        mainMerchantType = 1;
        mainShop.setText("");
        mainShopId = "";
        mainShopName = "";
        storeTypeInt = 1;
        storeType.setText("主店");
        mainShopRel.setVisibility(View.GONE);
    }

    /**
     * 清空缓存数据
     */
    public final void clearSettleInfoOnSwitch() {
        LogUtil.log("storeTypeInt="+storeTypeInt+"    merchantType="+merchantType);
        if (storeTypeInt == 1||storeTypeInt == 2||storeTypeInt == 4) {
            if(merchantType==1){//上次选择的是小微切换成企业或个体
                if(selectedViewId == R.id.rl_qiye||selectedViewId == R.id.rl_geti){
                    LogUtil.log("上次是小微，切换到个体或企业，带入【法人信息】【门店信息】,删除结算信息");
                    clearSettleModels(false);
                    lastStoreType = storeTypeInt;
                    return;
                }
            }
            if(merchantType==2||merchantType==3){
                if(selectedViewId == R.id.rl_xiaowei){
                    if(lastStoreType == 3){
                        //切换到小微时只保留门店信息
                        LogUtil.log("个体企业合并结算切到小微只保留门店信息");
                        clearStoreInfo();
                        lastStoreType = storeTypeInt;
                        return;
                    }else{
                        LogUtil.log("上次是个体或企业，切换到小微，带入【法人信息】【门店信息】,删除结算信息,商户信息");
                        // The micro model's settlement bank and identity fields are blanked. The
                        // three settlement sub-objects are replaced with new empty instances, and
                        // the business-licence fields follow.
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

                        XIaoWeiModel.getInstance().setLicenseAddress("");
                        XIaoWeiModel.getInstance().setLicenseCode("");
                        XIaoWeiModel.getInstance().setLicenseEndDate("");
                        XIaoWeiModel.getInstance().setLicenseName("");
                        XIaoWeiModel.getInstance().setLicensePic("");
                        XIaoWeiModel.getInstance().setLicenseStartDate("");
                    }
                }
            }
        }
        lastStoreType = storeTypeInt;
    }

    /**
     * 清空结算信息，keepPublicAccount为true时保留对公结算信息
     */
    public final void clearSettleModels(boolean keepPublicAccount) {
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
        if (!keepPublicAccount) {
            SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
        }
        SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
        SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());
    }

    /**
     * On UMPAY the store type is kept and the main-store row stays visible so a new main store can
     * be picked. On other channels the type goes back to main store and the row is hidden.
     * mainShopChannelCode and mainMerchantType are left as they are.
     */
    public final void clearMainShop(){
        mainShop.setText("");
        mainShopId = "";
        mainShopName = "";
        if(!channelCodeType.equals("UMPAY")){
            storeTypeInt = 1;
            storeType.setText("主店");
        }
        mainShopRel.setVisibility(channelCodeType.equals("UMPAY")?View.VISIBLE:View.GONE);
    }

    public final void clearStoreInfo(){
        MerchantFormUtil.clearMainShopInfo();
    }

    /**
     * 重置全部数据
     */
    public final void resetAllData() {
        merchantType = 1;
        lastStoreType = 1;
        mainMerchantType = 1;
        businessManager.setText("");
        salesmanId = "";
        salesmanName = "";
        clearMainShop();
    }

    /**
     * 显示账户存在，请选择弹窗
     */
    public final void showAccountExistsDialog(List<GAccountExists.DataDTO> data) {
        // Any previous dialog is dismissed first, so only one account dialog is open at a time.
        if (accountExistsDialog != null) {
            accountExistsDialog.dismissDialog();
        }
        accountExistsDialog = new AccountSelectDialog(activity,data);
        accountExistsDialog.setOnBtnOnClickListener(new AccountSelectDialog.AccountSelectListener() {
            @Override
            public void onAccountSelected(String accountId) {
                // Picking any listed account continues the same way as when no account exists:
                // navigation with the current choices.
                jumpToNextStep(false);
            }

            @Override
            public void cancel() {

            }
        });
        accountExistsDialog.showDialog();
    }

    //跳转到下一步，isOnlyRead为true时只保存数据不跳转
    public final void jumpToNextStep(boolean isOnlyRead){
        XIaoWeiModel.getInstance().setShopMerchantName(mainShopName);
        XIaoWeiModel.getInstance().setShopType(storeTypeInt+"");
        XIaoWeiModel.getInstance().setShopMerchantId(mainShopId);
        XIaoWeiModel.getInstance().setSalesmanId(salesmanId);
        XIaoWeiModel.getInstance().setSalesmanInfo(salesmanName);
        XIaoWeiModel.getInstance().setAccount(phone.getText().toString());
        if(selectedViewId == R.id.rl_geti){//个体
            merchantType = 2;
            XIaoWeiModel.getInstance().setMerchantType("2");
        }else if(selectedViewId == R.id.rl_qiye){//企业
            merchantType = 3;
            XIaoWeiModel.getInstance().setMerchantType("3");
        }else{//小微
            merchantType = 1;
            XIaoWeiModel.getInstance().setMerchantType("1");
        }
        if(isOnlyRead){
            return;
        }
        // The submit type is set to 1 only when it is still unset, so a value already in the model
        // is kept.
        if(XIaoWeiModel.getInstance().getSubmitType()==null){
            XIaoWeiModel.getInstance().setSubmitType(1);
        }
        LogUtil.log("跳转到进件流程之前->"+JSON.toJSONString(XIaoWeiModel.getInstance()));
        // A merged-settlement branch (3) opens the next form in read-only mode; every other store
        // type opens it editable.
        if(storeTypeInt == 3){
            this.isOnlyRead = true;
        }else{
            this.isOnlyRead = false;
        }

        // Individual merchants get these document presets before the form opens.
        if(merchantType == 2){
            XIaoWeiModel.getInstance().setEnterpriseType(0);
            XIaoWeiModel.getInstance().setDocumentTypeEnum("");
            XIaoWeiModel.getInstance().setDocumentType("NATIONAL_LEGAL_MERGE");
        }

        // Micro merchants go to XiaoWeiActivity; individual and enterprise merchants share
        // IndividualBusinessesActivity and are told apart by the merchantType extra.
        ActivityLauncher.from(activity)
                .setTargetClass(selectedViewId == R.id.rl_xiaowei ? XiaoWeiActivity.class : IndividualBusinessesActivity.class)
                .putString2("channelCode", channelCodeType)
                .putInt2("merchantType", merchantType)
                .putBoolean2("isOnlyRead",this.isOnlyRead)
                .start();
    }

    /******************************************************Dialog点击**************************************/
    public final void showChannelChangeDialog(String channelName,String channelCode) {
        if (channelSwitchDialog != null) {
            channelSwitchDialog.dismiss();
        }
        channelSwitchDialog = new MessageDialog(activity, "",
                "切换收单渠道类型全部资料需重新填写，请确认？", false, true);
        channelSwitchDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                //更换完成后全部重置
                for(int i=0;i<channelList.size();i++){
                    // Only the confirmed channel stays enabled, so the list shown next time marks
                    // the new choice.
                    channelList.get(i).setEnableStatus(false);
                    if(channelList.get(i).getChannelCode().equals(channelCode)){
                        channelList.get(i).setEnableStatus(true);
                    }
                }
                // The channel must be updated before updateViewVisibility runs, so its UMPAY
                // checks use the new channel. resetData then forces store type 1, the form is
                // wiped, and jumpToNextStep(true) writes the defaults back into the emptied model.
                channelCodeType = channelCode;
                channelTv.setText(channelName);
                oldChannelCodeType = channelCodeType;
                selectedViewId = R.id.rl_xiaowei;
                updateViewVisibility(selectedViewId);
                resetData();
                MerchantFormUtil.clearAllInfo();
                jumpToNextStep(true);
                // Same rule as the channel list reply, but here the store-type row is also shown
                // again for the other channels.
                if(channelCodeType.equals("FUIOUPAY")||channelCodeType.equals("SXFPAY")){
                    mRlStoreType.setVisibility(View.GONE);
                }else{
                    mRlStoreType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(View view) {

            }
        });
        channelSwitchDialog.setLeftButtonText("取消");
        channelSwitchDialog.setRightButtonText("确定");
        channelSwitchDialog.show();
    }

    /**
     * Opens the list of channels; a pick goes through onChannelSelected, which asks for
     * confirmation only when the channel actually changes.
     */
    public final void showChannelDialog() {
        if (channelList.size() == 0) {
            MessageUtil.show("暂无渠道数据！");
            return;
        }
        if (channelListDialog != null) {
            channelListDialog.dismiss();
        }
        channelListDialog = new ChannelDialog(activity, channelList);
        channelListDialog.setOnBtnOnClickListener((channelName, channelCode) -> onChannelSelected(channelName, channelCode));
        channelListDialog.show();
    }

    /**
     * Opened by the lastStep view; it only shows a tip and changes no state.
     */
    public final void showMerchantTypeDialog() {
        if (merchantTypeDialog != null) {
            merchantTypeDialog.dismiss();
        }
        merchantTypeDialog = new TipDialog(activity);
        merchantTypeDialog.show();
    }

    /**
     * The dialog gets the current store type so it can mark it, plus the mode and channel; a pick
     * goes to onStoreTypeSelected with a 0-based index.
     */
    public final void showStoreTypeDialog(boolean smallMerchantMode) {
        if (storeTypeDialog != null) {
            storeTypeDialog.dismiss();
        }
        storeTypeDialog = new ChoiceDialog(activity, storeTypeInt,smallMerchantMode,channelCodeType);
        storeTypeDialog.setOnBtnOnClickListener(index -> onStoreTypeSelected(index));
        storeTypeDialog.show();
    }

    private void onChannelSelected(String channelName,String channelCode){
        LogUtil.log("channelCodeType="+channelCodeType+"   oldChannelCodeType="+oldChannelCodeType);
        // Compares with oldChannelCodeType, which matches the current channel after each load or
        // confirmed switch, so picking the current channel does nothing.
        if(!oldChannelCodeType.equals(channelCode)) {
            LogUtil.log("更换了渠道");
            //弹窗提示重新填写
            showChannelChangeDialog(channelName,channelCode);
        }
    }

    /**
     * index is 0-based and the store type is index + 1; for example, index 2 gives type 3, a
     * merged-settlement branch. Leaving type 3 for 1, 2 or 4 clears the store info and sets the
     * account type to 1. Entering type 3 clears nothing here.
     */
    private void onStoreTypeSelected(int index) {
        if (storeTypeInt == index + 1) {
            //没有发生变化
            return;
        }
        //1：主店，2：独立结算分店，3：合并结算分店，4：分账接收方
        if(storeTypeInt == 3||(index+1)==3){
            //选择或切换到合并结算分店
            if(storeTypeInt == 3&&
                    ((index+1)==1
                                    ||(index+1)==2
                                    ||(index+1)==4)){
                //合并结算分店切换到主店、独立分店或分账方
                LogUtil.log("合并结算分店和独立分店、主店、分賬類型之间相互切换");
                clearStoreInfo();
                SettlementModel.getInstance().setAccountType(1);
            }
        }else{
            LogUtil.log("主店、分账和独立分店之间相互切换");
        }

        TextChangeTracker.textChanged = true;
        String text = index == 0 ? "主店" : index == 1 ? "独立结算分店" : index == 2 ? "合并结算分店" : "分账接收方";
        storeType.setText(text);
        // The main-store row is shown only for the two branch types (index 1 and 2), the ones that
        // must name a main store.
        mainShopRel.setVisibility(index == 0|| index == 3 ? View.GONE : View.VISIBLE);
        storeTypeInt = index + 1;
        lastStoreType = storeTypeInt;
        // Any change of store type drops the chosen main store's id and channel, so it has to be
        // picked again.
        mainShopId = "";
        mainShopChannelCode = "";
        mainShop.setText("");
        LogUtil.log("viewid="+selectedViewId);
        // Records the new store type in the model without leaving the screen.
        jumpToNextStep(true);
    }

    public final void checkAndSendAccountExists() {
        if (storeTypeInt == -1) {
            ToastHelper.showToast(activity, "请选择店铺类型！");
            return;
        }
        // Store types 2 and 3 are branches, so a main store must be picked before the phone check
        // can be sent.
        if ((storeTypeInt == 2 || storeTypeInt == 3) && TextUtils.isEmpty(mainShopId)) {
            ToastHelper.showToast(activity, "请选择主店！");
            return;
        }
        PAccountsExists entity = new PAccountsExists();
        entity.setMobile(phone.getText().toString());
        // User type 3 is sent with the phone number. The reply comes back through onResult.
        entity.setUserType(3);
        presenter.loginWithName(JSON.toJSONString(entity));
    }
}
