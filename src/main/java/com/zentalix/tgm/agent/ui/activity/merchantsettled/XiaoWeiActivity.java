/*
 * Hosts the three-tab form for a micro merchant application, either new or edited from a passed
 * record, and lets the user leave with or without saving a draft. Setup reads the Intent extras,
 * fills the shared form state through MerchantFormUtil when a record is given, binds the channel
 * code into XIaoWeiModel, and shows tab 1. Tab changes and closing arrive as String events on
 * EventBus. Leaving outside single-item mode posts "commit1" to "commit3", builds draft JSON, and
 * then either finishes or saves the draft through ApiService and finishes on success.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.EventAddress;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.activity.fragment.XiaoWeiBillingInfoFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.XiaoWeiMerchantInformFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.XiaoWeiShopOwnerFragment;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiService;
import app.util.JsonUtils;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.DraftUtil;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.StatusBarUtil;
import app.util.TextChangeTracker;

public class XiaoWeiActivity extends BaseActivity {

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
    /**
     * Created lazily and reused through show and hide; after recreation switchTab finds them again
     * by tag: merchant fragment1, shop owner fragment2, billing fragment3.
     */
    public Fragment merchantInformFragment;
    public Fragment shopOwnerFragment;
    public Fragment billingInfoFragment;
    public GIncomeUpdataDetailsModel incomeDetails;
    /**
     * Static so it is readable without this instance; it is set from the record and nulled in
     * onDestroy.
     */
    public static String merchantId = "";

    public String channelCode;
    /**
     * Static copy of the Intent flag; onDestroy clears it and "reflashNeedUpdata" restores it from
     * onlyUpdataOneFlag.
     */
    public static boolean onlyUpdataOne;
    /**
     * Instance copy that finishOrSaveDraft checks: when it is true, leaving skips the commit
     * events and draft handling.
     */
    public boolean onlyUpdataOneFlag;
    public static boolean isOnlyRead;

    @Override
    public int getLayoutId() {
        return 2131558548;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * "backFirstPage" takes the same exit as the back key. Only tabs 1 to 3 exist, so there is no
     * "changeTo4Item" case, and unknown strings are ignored. The draft-save success path posts
     * "destroyOldMerchant" itself, which can reach this handler and clear both form models.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String value) {
        if (value.equals("backFirstPage")) {
            finishOrSaveDraft(false);
        } else if (value.equals("changeTo1Item")) {
            switchTab(1);
        } else if (value.equals("changeTo2Item")) {
            switchTab(2);
        } else if (value.equals("changeTo3Item")) {
            switchTab(3);
        } else if (value.equals("inComeSucc") || value.equals("destroyOldMerchant")) {
            XIaoWeiModel.clear();
            SettlementModel.clear();
            finish();
        } else if (value.equals("inComeFail")) {


        } else if (value.equals("reflashNeedUpdata")) {
            onlyUpdataOne = onlyUpdataOneFlag;
        }
    }

    /**
     * Registers on the bus before anything else, then reads the extras, fills the form state,
     * configures the title bar and shows tab 1.
     */
    @Override
    public void initStatusBar() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);

        if (getIntent() != null) {
            // Unlike the update screen, channelCode comes only from the Intent, even when a record
            // is passed.
            channelCode = getIntent().getStringExtra("channelCode");
            onlyUpdataOne = getIntent().getBooleanExtra("onlyUpdataOne", false);
            onlyUpdataOneFlag = onlyUpdataOne;
            isOnlyRead = getIntent().getBooleanExtra("isOnlyRead", false);
            incomeDetails = (GIncomeUpdataDetailsModel) getIntent().getSerializableExtra("item");
            if (null != incomeDetails) {
                merchantId = incomeDetails.getMerchantId();
            }

            LogUtil.log("修改商户信息merChantId=" + merchantId);
            cacheIncomeDetails();
        }
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle("小微商户");
        titlebarView.setRightText("保存草稿");
        // The left button leaves without saving; the right button saves a draft, and outside
        // single-item mode the screen closes only after the save succeeds.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finishOrSaveDraft(false);
            }

            @Override
            public void rightClick() {
                finishOrSaveDraft(true);
            }
        });
        checkBox1.setBackgroundResource(2131689763);
        switchTab(1);

        // Runs after cacheIncomeDetails, so this channel code replaces any the fill step stored in
        // the model.
        bindChannelCode();
    }


    public final void bindChannelCode() {
        XIaoWeiModel.getInstance().setChannelCode(channelCode);
    }

    public final void hideFragments(FragmentTransaction ft) {
        if (merchantInformFragment != null) {
            ft.hide(merchantInformFragment);
        }
        if (shopOwnerFragment != null) {
            ft.hide(shopOwnerFragment);
        }
        if (billingInfoFragment != null) {
            ft.hide(billingInfoFragment);
        }
    }

    /**
     * Fills the shared form state in "onlyOneUpdata" mode, passing the Intent's channel code; it
     * does nothing without a record.
     */
    public final void cacheIncomeDetails() {
        if (null == incomeDetails) {
            return;
        }
        MerchantFormUtil.fillFromIncomeDetails(incomeDetails, "onlyOneUpdata", channelCode);
        LogUtil.log("读取全部信息 " + JsonUtils.toJSONString(incomeDetails));
    }

    /**
     * Shows a waiting dialog on subscribe and dismisses it on completion. On success it posts
     * "reflashDraftList" and "destroyOldMerchant", resets TextChangeTracker.textChanged and
     * finishes; on error only a toast appears and the screen stays open.
     */
    public void saveDraft(String draftData) {
        ApiService.saveIncomeDraft(draftData)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<InComeModel>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(activity, msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("保存中...");
                    }

                    @Override
                    public void onSuccess(InComeModel inComeModel) {
                        EventBus.getDefault().post("reflashDraftList");
                        EventBus.getDefault().post("destroyOldMerchant");
                        ToastUtils.showToast(activity, "保存草稿成功");
                        TextChangeTracker.textChanged = false;
                        finish();
                    }
                });
    }

    /**
     * Single-item mode just finishes. Otherwise the commit events are posted first, so that
     * subscribers delivered on the calling thread run before the draft JSON is built. Submit type
     * becomes 2 when the model reports an update and 1 otherwise. The JSON is built even when the
     * caller only wants to finish.
     */
    public final void finishOrSaveDraft(boolean saveDraft) {
        if (onlyUpdataOneFlag) {//只修改一个item的情况
            finish();
            return;
        } else {
            EventBus.getDefault().post("commit1");
            EventBus.getDefault().post("commit2");
            EventBus.getDefault().post("commit3");

            if (XIaoWeiModel.getInstance().isUpData()) {//修改
                XIaoWeiModel.getInstance().setSubmitType(2);
            } else {
                XIaoWeiModel.getInstance().setSubmitType(1);
            }
            String draftData = DraftUtil.getDraftJson("");
            LogUtil.log("最后保存草稿->" + JsonUtils.toJSONString(XIaoWeiModel.getInstance()));
            if (saveDraft) {
                saveDraft(draftData);
            } else {
                finish();
            }
        }
    }

    /**
     * Resets the three labels, highlights the chosen one and shows its fragment in one
     * transaction. An index outside 1 to 3 hides everything. The commit runs later, not before
     * return, unlike the update screen.
     */
    public void switchTab(int index) {

        checkBox1.setBackgroundResource(2131689764);
        checkBox2.setBackgroundResource(2131689762);
        checkBox3.setBackgroundResource(2131689766);
        // The Bundle is attached only to a fragment created in this call; fragments that already
        // exist keep their original arguments.
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (merchantInformFragment == null) merchantInformFragment = getSupportFragmentManager().findFragmentByTag("fragment1");
        if (shopOwnerFragment == null) shopOwnerFragment = getSupportFragmentManager().findFragmentByTag("fragment2");
        if (billingInfoFragment == null) billingInfoFragment = getSupportFragmentManager().findFragmentByTag("fragment3");
        hideFragments(ft);
        switch (index) {
            case 1:
                checkBox1.setBackgroundResource(2131689763);
                if (merchantInformFragment == null) {
                    merchantInformFragment = new XiaoWeiMerchantInformFragment();
                    merchantInformFragment.setArguments(bundle);
                    ft.add(R.id.tab_fragment, merchantInformFragment, "fragment1");
                } else {
                    ft.show(merchantInformFragment);
                }
                break;
            case 2:
                checkBox2.setBackgroundResource(2131689761);
                if (shopOwnerFragment == null) {
                    shopOwnerFragment = new XiaoWeiShopOwnerFragment();
                    shopOwnerFragment.setArguments(bundle);
                    ft.add(R.id.tab_fragment, shopOwnerFragment, "fragment2");
                } else {
                    ft.show(shopOwnerFragment);
                }
                break;
            case 3:
                checkBox3.setBackgroundResource(2131689765);
                if (billingInfoFragment == null) {
                    billingInfoFragment = new XiaoWeiBillingInfoFragment();
                    billingInfoFragment.setArguments(bundle);
                    ft.add(R.id.tab_fragment, billingInfoFragment, "fragment3");
                } else {
                    ft.show(billingInfoFragment);
                }
                break;
        }
        ft.commit();
    }


    /**
     * Only request 999 with data is handled here: the picked province, city, area and address are
     * rebroadcast as an EventAddress.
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
    }

    /**
     * Resets the static flags and merchantId, and unregisters before posting
     * "reflashIncomingData", so this activity never receives its own event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        onlyUpdataOne = false;
        isOnlyRead = false;
        EventBus.getDefault().unregister(this);
        merchantId = null;
        EventBus.getDefault().post("reflashIncomingData");
    }

    /**
     * Back goes through finishOrSaveDraft(false), so it posts the commit events outside
     * single-item mode. Every key returns true, so none gets default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishOrSaveDraft(false);
        }
        return true;
    }
}
