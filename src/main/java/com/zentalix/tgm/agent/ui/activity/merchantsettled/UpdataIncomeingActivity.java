/*
 * Hosts a tabbed editor for changing an existing merchant application, showing one of up to five
 * fragments in a single container. Setup reads the record and flags from the launching Intent,
 * copies the record into shared form state through MerchantFormUtil, and opens the first tab.
 * String messages on EventBus, which fragments may post, switch tabs or close the screen, and
 * picker results come back through onActivityResult and are rebroadcast on the same bus. The
 * static fields are shared with other classes, and onDestroy resets them; because they are static,
 * a second live instance would overwrite the first one's values.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.EventAddress;
import com.zentalix.tgm.agent.model.EventMessage;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.activity.fragment.updataincome.UpBillingInfoFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.updataincome.UpMerchantInformFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.updataincome.UpSettlementFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.updataincome.UpStoreInfomationFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.updataincome.UplegalpersonFragment;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.JsonUtils;
import app.base.BasePresenter;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.StatusBarUtil;

public class UpdataIncomeingActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tab_fragment)
    public FrameLayout tab_fragment;
    @BindView(R.id.checkBox1)
    public TextView checkBox1;
    @BindView(R.id.checkBox2)
    public TextView checkBox2;
    @BindView(R.id.checkBox3)
    public TextView checkBox3;
    @BindView(R.id.checkBox4)
    public TextView checkBox4;
    @BindView(R.id.remake)
    public TextView remake;
    /**
     * Holds the transaction most recently begun by switchTab; each call replaces it and commits it
     * before returning.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Each tab fragment stays null until first shown and is then reused through show and hide.
     * After recreation switchTab finds them again by tag: store fragment1, merchant fragment2,
     * legal person fragment3, settlement fragment4, billing fragment5.
     */
    public Fragment merchantInformFragment = null;
    public Fragment storeInfoFragment = null;
    public Fragment legalPersonFragment = null;
    public Fragment settlementFragment = null;
    public Fragment billingInfoFragment = null;
    /**
     * Taken from the Intent, then replaced by the record's channel code when a record is passed;
     * each newly created fragment receives it in its arguments Bundle.
     */
    public String channelCode;
    /**
     * Instance copy of the Intent flag, used to restore the static flag when "reflashNeedUpdata"
     * arrives.
     */
    public boolean onlyUpdataOne;
    /**
     * Static copy of the flag for readers outside this instance; it is set at startup and cleared
     * in onDestroy.
     */
    public static boolean onlyUpdataOneFlag=false;
    /**
     * Deserialized from the "item" extra and may be null, in which case the title, remark text and
     * the static ids keep their previous values and nothing is cached.
     */
    public GIncomeUpdataDetailsModel incomeDetails;
    /**
     * Defaults to 1 when the extra is missing. switchTab uses it to hide the second tab label and
     * to choose the fragment shown on tab 4.
     */
    public static Integer merchantType=1;
    /** Merchant type of the main store the shop belongs to (1 micro, 2 individual, 3 enterprise). */
    public static Integer originalMerchantType=1;
    public static String merchantId="";
    /** Shop type of the application: 1 main store, 2 independent-settlement branch, 3 merged-settlement branch. */
    public static Integer entryType=1;
    public static boolean isOnlyRead;
    @Override
    public int getLayoutId() {
        return 2131558540;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Serves as the setup hook: it registers on the bus, reads every extra and shows tab 1. The
     * order matters, because cacheIncomeDetails and switchTab read the fields assigned above them.
     */
    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // Registration comes before any fragment exists, so events the fragments post are
        // received; onDestroy undoes it.
        EventBus.getDefault().register(this);
        channelCode = getIntent().getStringExtra("channelCode");
        onlyUpdataOne =  getIntent().getBooleanExtra("onlyUpdataOne", false);
        onlyUpdataOneFlag = onlyUpdataOne;
        merchantType = getIntent().getIntExtra("merchantType",1);
        isOnlyRead = getIntent().getBooleanExtra("isOnlyRead",false);
        LogUtil.log("isOnlyRead="+isOnlyRead);
        incomeDetails = (GIncomeUpdataDetailsModel) getIntent().getSerializableExtra("item");
        if (incomeDetails != null){
            entryType = incomeDetails.getShopInfoIncomeQueryVO().getShopType();
            originalMerchantType = incomeDetails.getShopInfoIncomeQueryVO().getMainMerchantType();
            merchantId = incomeDetails.getMerchantId();
            // Both messages are shown only when both are non-empty and differ; for example, reject
            // "A" and audit "B" give the reject label with A, four tabs, then the audit label with
            // B. In every other case only the reject reason is shown, or "-" when it is empty.
            if (!TextUtils.isEmpty(incomeDetails.getMerchantAuditMsg())&&!TextUtils.isEmpty(incomeDetails.getRejectMsg())&& !incomeDetails.getMerchantAuditMsg().equals(incomeDetails.getRejectMsg())) {
                String auditMsg;
                auditMsg = "驳回原因："+ (TextUtils.isEmpty(incomeDetails.getRejectMsg())?"-":incomeDetails.getRejectMsg());
                String backReason;
                backReason = "\t\t\t\t审核信息："+(TextUtils.isEmpty(incomeDetails.getMerchantAuditMsg())?"-":incomeDetails.getMerchantAuditMsg());

                remake.setText(auditMsg+backReason);
            }else {
                String auditMsg;
                // Html.fromHtml returns a Spanned, and concatenating it into a String keeps only
                // its plain text, so markup tags are dropped and no styling reaches the TextView.
                auditMsg = "驳回原因："+ (TextUtils.isEmpty(incomeDetails.getRejectMsg())? "-":Html.fromHtml(incomeDetails.getRejectMsg()));

                remake.setText(auditMsg);
            }
            titlebarView.setTitle(incomeDetails.getShopName());
            // The channel code is overwritten here, before switchTab(1) puts channelCode into the
            // Bundle for the first fragment.
            channelCode = incomeDetails.getChannelCode();
        }

        LogUtil.log("修改商户信息merChantId=" + merchantId);

        cacheIncomeDetails();

        // The left button only finishes, with no draft handling; the right button does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                UpdataIncomeingActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });
        switchTab(1);
    }

    /**
     * Queues a hide for every fragment created so far on the caller's transaction, so that after
     * switchTab adds or shows the chosen one in the same transaction only that fragment is
     * visible.
     */
    public final void hideFragments(FragmentTransaction ft) {
        if (merchantInformFragment != null) {
            ft.hide(merchantInformFragment);
        }

        if (storeInfoFragment != null) {
            ft.hide(storeInfoFragment);
        }
        if (legalPersonFragment != null) {
            ft.hide(legalPersonFragment);
        }
        if (settlementFragment != null) {
            ft.hide(settlementFragment);
        }
        if (billingInfoFragment != null) {
            ft.hide(billingInfoFragment);
        }
    }


    /**
     * Runs on the main thread for every String posted to the default bus while registered.
     * "changeToNItem" selects tab N for N from 1 to 4, and "refreshModifiedInput" also returns to
     * tab 1. "inComeFail" and any unknown string are ignored. "destroyOldMerchant" is also posted
     * by XiaoWeiActivity after a draft save, which closes this screen too if it is still
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String value) {
        LogUtil.log("EventMessage--=" + value);
        if (value.equals("backFirstPage")){
            finish();
        }else if (value.equals("changeTo1Item")){
            switchTab(1);
        }else if (value.equals("changeTo2Item")){
            switchTab(2);
        }else if (value.equals("changeTo3Item")){
            switchTab(3);
        }else if (value.equals("changeTo4Item")){
            switchTab(4);
        }else if (value.equals("inComeSucc")||value.equals("destroyOldMerchant")){
            XIaoWeiModel.clear();
            SettlementModel.clear();
            finish();
        }else if (value.equals("inComeFail")){

        }else if (value.equals("reflashNeedUpdata")){
            // Restores the static flag from the instance copy, which keeps the value passed in the
            // Intent.
            onlyUpdataOneFlag = onlyUpdataOne;
        }else if (value.equals("refreshModifiedInput")){
           switchTab(1);
        }
    }

    /**
     * Fills the shared form state in "onlyOneUpdata" mode with the record's own channel code,
     * which after initStatusBar equals channelCode; it does nothing without a record.
     */
    public final void cacheIncomeDetails() {
        if (incomeDetails == null) {
            return;
        }
        MerchantFormUtil.fillFromIncomeDetails(incomeDetails, "onlyOneUpdata", incomeDetails.getChannelCode());

        LogUtil.log("读取全部信息 " + JsonUtils.toJSONString(incomeDetails));
    }


    /**
     * Resets all four labels to the unselected look, then highlights the chosen one and shows its
     * fragment. An index outside 1 to 4 hides every fragment and leaves no label selected.
     */
    public void switchTab(int index) {
        /**
         * 1.门店信息
         * 2.商户信息
         * 3.法人信息
         * 4.merchantType为1时为开票信息，否则为结算信息
         */
        LogUtil.log("merchantType-------="+merchantType);
        // For merchantType 1 the second label is hidden, but a "changeTo2Item" event still shows
        // the merchant fragment.
        checkBox2.setVisibility(merchantType==1?View.GONE:View.VISIBLE);
        checkBox1.setBackgroundResource(2131689737);
        checkBox2.setBackgroundResource(2131689735);
        checkBox3.setBackgroundResource(2131689735);
        checkBox4.setBackgroundResource(2131689739);
        checkBox1.setTextColor(getResources().getColor(2131100437));
        checkBox2.setTextColor(getResources().getColor(2131100437));
        checkBox3.setTextColor(getResources().getColor(2131100437));
        checkBox4.setTextColor(getResources().getColor(2131100437));
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looking up the fragments by tag before creating any lets an activity recreated by the
        // system reuse the fragments it restored instead of adding second copies to the container.
        if (storeInfoFragment == null) storeInfoFragment = getSupportFragmentManager().findFragmentByTag("fragment1");
        if (merchantInformFragment == null) merchantInformFragment = getSupportFragmentManager().findFragmentByTag("fragment2");
        if (legalPersonFragment == null) legalPersonFragment = getSupportFragmentManager().findFragmentByTag("fragment3");
        if (settlementFragment == null) settlementFragment = getSupportFragmentManager().findFragmentByTag("fragment4");
        if (billingInfoFragment == null) billingInfoFragment = getSupportFragmentManager().findFragmentByTag("fragment5");
        // A new Bundle is built on every call, but it is attached only to a fragment created in
        // this call; reused fragments keep the arguments they were created with.
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        hideFragments(fragmentTransaction);
        switch (index) {
            case 1:
                checkBox1.setTextColor(getResources().getColor(2131100480));
                checkBox1.setBackgroundResource(2131689738);
                if (storeInfoFragment == null) {
                    storeInfoFragment = new UpStoreInfomationFragment();
                    storeInfoFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.tab_fragment, storeInfoFragment, "fragment1");
                } else {
                    fragmentTransaction.show(storeInfoFragment);
                }
                break;
            case 2:
                checkBox2.setTextColor(getResources().getColor(2131100480));
                checkBox2.setBackgroundResource(2131689736);
                if (merchantInformFragment == null) {
                    merchantInformFragment = new UpMerchantInformFragment();
                    merchantInformFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.tab_fragment, merchantInformFragment, "fragment2");
                } else {
                    fragmentTransaction.show(merchantInformFragment);
                }
                break;
            case 3:
                checkBox3.setTextColor(getResources().getColor(2131100480));
                checkBox3.setBackgroundResource(2131689736);
                if (legalPersonFragment == null) {
                    legalPersonFragment = new UplegalpersonFragment();
                    legalPersonFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.tab_fragment, legalPersonFragment, "fragment3");
                } else {
                    fragmentTransaction.show(legalPersonFragment);
                }
                break;
            case 4:
                checkBox4.setTextColor(getResources().getColor(2131100480));
                checkBox4.setBackgroundResource(2131689740);
                // Tab 4 shows the billing fragment (tag fragment5) when merchantType is 1 and the
                // settlement fragment (tag fragment4) otherwise.
                if (merchantType==1){
                    if (billingInfoFragment == null) {
                        billingInfoFragment = new UpBillingInfoFragment();
                        billingInfoFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.tab_fragment, billingInfoFragment, "fragment5");
                    } else {
                        fragmentTransaction.show(billingInfoFragment);
                    }
                }else {
                    if (settlementFragment == null) {
                        settlementFragment = new UpSettlementFragment();
                        settlementFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.tab_fragment, settlementFragment, "fragment4");
                    } else {
                        fragmentTransaction.show(settlementFragment);
                    }
                }

                break;
        }
        fragmentTransaction.commit();
        /**
         * 强制刷新
         */
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Request 999 with data carries a province, city, area and address, which are rebroadcast as
     * an EventAddress. Request 101 with result 101 carries an industry name and description, which
     * are posted as an EventMessage tagged "specificActivity". Any other result is passed only to
     * super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("activity onActivityResult " + requestCode + "  " + resultCode);
        if (requestCode == 999 && data != null) { //省市区
            EventAddress eventAddress = new EventAddress();
            eventAddress.setProvinceName(data.getStringExtra("provinceName"));
            eventAddress.setCityName(data.getStringExtra("cityName"));
            eventAddress.setAreaName(data.getStringExtra("areaName"));
            eventAddress.setAddress(data.getStringExtra("address"));

            EventBus.getDefault().post(eventAddress);
        }

        if (requestCode == 101 && resultCode == 101) {//经营种类
            String industryName = data.getStringExtra("industryName");
            String industryDesc = data.getStringExtra("industryDesc");

            EventBus.getDefault().post(new EventMessage("specificActivity", industryName, industryDesc));
        }
    }


    /**
     * Resets the shared static state and clears both form models before unregistering.
     * merchantType and originalMerchantType become null rather than 1: merchantType is set again
     * on the next start, originalMerchantType only when a record is passed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        onlyUpdataOneFlag = false;
        merchantId = null;
        merchantType = null;
        originalMerchantType=null;
        isOnlyRead = false;
        XIaoWeiModel.clear();
        SettlementModel.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back finishes without prompting. Returning true for every key marks all keys as handled, so
     * default handling runs for none of them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
}
