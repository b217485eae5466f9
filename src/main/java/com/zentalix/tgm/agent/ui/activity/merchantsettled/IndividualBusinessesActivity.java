/*
 * Runs the merchant onboarding form (individual or enterprise, picked by the merchantType extra)
 * as four tabs, each a fragment inside tab_fragment, and switches between them on EventBus string
 * messages. initStatusBar reads the intent extras, registers this activity on the default bus and
 * opens tab 1. The tab fragments get only the channel code through their arguments; the form data
 * sits in the XIaoWeiModel and SettlementModel singletons. goBack posts commit1 to commit4, sets
 * the submit type and builds the submit JSON with MerchantFormUtil, then either saves it as a
 * draft or just closes. merchantId, isOnlyRead and merchantType are static, so they are shared
 * across instances; onDestroy resets the first two.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.EventAddress;
import com.zentalix.tgm.agent.model.EventMessage;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTiMerchantInformFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTiStoreInfomationFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTilegalpersonFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTisettlementFragment;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.base.BasePresenter;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.StatusBarUtil;
import app.util.TextChangeTracker;

/**
 * 类描述:[个体进件]
 */
public class IndividualBusinessesActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tab_fragment)
    public FrameLayout tab_fragment;
    @BindView(R.id.longtitle_bg)
    public ImageView longtitleBg;
    @BindView(R.id.checkBox1)
    public TextView checkBox1;
    @BindView(R.id.checkBox2)
    public TextView checkBox2;
    @BindView(R.id.checkBox3)
    public TextView checkBox3;
    @BindView(R.id.checkBox4)
    public TextView checkBox4;

    /**
     * Each is created lazily by showTab, after a lookup by tag. Each stays null until its tab is
     * first shown, which is why hideFragments null-checks them.
     */
    public Fragment fragmentMerch, fragmentStore, fragmentPerson, fragmentSettle; //四个碎片
    /**
     * Static, so the value outlives this instance. It is set from incomeDetails when that extra is
     * present and set to null in onDestroy.
     */
    public static String merchantId = ""; //商户id
    public GIncomeUpdataDetailsModel incomeDetails; //进件详情
    /**
     * Static. It is read from the isOnlyRead extra (default false) and reset to false in
     * onDestroy.
     */
    public static boolean isOnlyRead; //是否是只读
    /**
     * Static. 2 selects the individual-merchant title and backgrounds, and any other value selects
     * the enterprise ones. It defaults to 2 when the extra is absent.
     */
    public static int merchantType; //商户类型
    public static boolean sharedFlag;
    public String channelCode; //通道编号
    /**
     * Read from the "onlyUpdataOne" extra. When true, goBack only finishes and skips the commit
     * events and the draft save.
     */
    public boolean onlyUpdateOne; //是否是只修改一条

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // Registered here and unregistered in onDestroy. Until then, EventMessage receives every
        // String posted on the default bus.
        EventBus.getDefault().register(this);

        channelCode = getIntent().getStringExtra("channelCode"); //通道编号
        onlyUpdateOne = getIntent().getBooleanExtra("onlyUpdataOne", false);

        merchantType = getIntent().getIntExtra("merchantType", 2);
        isOnlyRead = getIntent().getBooleanExtra("isOnlyRead", false);
        // May be null. In that case merchantId is not touched and keeps whatever static value it
        // already had.
        incomeDetails = (GIncomeUpdataDetailsModel) getIntent().getSerializableExtra("item");
        if (incomeDetails != null) {
            merchantId = incomeDetails.getMerchantId(); //重新修改的商户号
        }
        LogUtil.log("修改商户信息merChantId=" + merchantId);
        // Besides logging, this passes incomeDetails to MerchantFormUtil.fillFromIncomeDetails. It
        // runs before the first tab is shown.
        logIncomeDetails();
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle(merchantType == 2 ? "个体商户" : "企业商户");
        titlebarView.setRightText("保存草稿");
        // The back arrow discards with goBack(false), and the right-hand text saves a draft with
        // goBack(true). Both post the commit events first unless onlyUpdateOne is set.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                goBack(false);
            }

            @Override
            public void rightClick() {
                goBack(true);
            }
        });

        longtitleBg.setBackgroundResource(merchantType == 2 ? 2131689581 : 2131689564);
        checkBox1.setBackgroundResource(merchantType == 2 ? 2131689578 : 2131689562);
        // Tab 1 opens on start. checkBox1 already got its highlighted background above, and
        // showTab sets it again after resetting it.
        showTab(1);
        // Pushes channelCode into the XIaoWeiModel singleton. With no extra, that value is null.
        applyChannelCode();
    }

    public final void applyChannelCode() {
        XIaoWeiModel.getInstance().setChannelCode(channelCode);
    }

    /**
     * 接受的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String string) {
        // Dispatches on the exact string. backFirstPage leaves the same way as the back arrow, and
        // changeTo1Item to changeTo4Item switch tabs. inComeSucc and destroyOldMerchant clear both
        // form singletons and close the screen; any other string, including inComeFail and
        // reflashNeedUpdata, changes nothing. ThreadMode.MAIN keeps showTab's fragment transaction
        // on the UI thread.
        if (string.equals("backFirstPage")) {
            goBack(false);
        } else if (string.equals("changeTo1Item")) {
            showTab(1);
        } else if (string.equals("changeTo2Item")) {
            showTab(2);
        } else if (string.equals("changeTo3Item")) {
            showTab(3);
        } else if (string.equals("changeTo4Item")) {
            showTab(4);
        } else if (string.equals("inComeSucc") || string.equals("destroyOldMerchant")) {
            XIaoWeiModel.clear();
            SettlementModel.clear();
            finish();
        } else if (string.equals("inComeFail")) {
        } else if (string.equals("reflashNeedUpdata")) {
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; the only network call here, saveDraft, goes straight to
        // ApiService.
        return null;
    }

    /**
     * Hides every fragment created so far, so that showTab can then show or add exactly one.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (fragmentMerch != null) {
            transaction.hide(fragmentMerch);
        }
        if (fragmentStore != null) {
            transaction.hide(fragmentStore);
        }
        if (fragmentPerson != null) {
            transaction.hide(fragmentPerson);
        }
        if (fragmentSettle != null) {
            transaction.hide(fragmentSettle);
        }

    }

    /**
     * 打印全部信息
     */
    public final void logIncomeDetails() {
        // Without incomeDetails there is nothing to fill or log.
        if (incomeDetails == null) {
            return;
        }
        // The literal "onlyOneUpdata" and channelCode are passed through unchanged.
        MerchantFormUtil.fillFromIncomeDetails(incomeDetails, "onlyOneUpdata", channelCode);
        LogUtil.log("读取全部信息 " + JsonUtils.toJSONString(incomeDetails));
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_businesses;
    }

    /**
     * 保存草稿 - 【重新保存商户草稿返回信息】
     */
    public void saveDraft(String common) {
        // The waiting dialog opens on subscribe and closes in onComplete, on both success and
        // failure.
        ApiService.saveMerchantDraft(common)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<InComeModel>() {

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        // Nothing is cleared on failure, so the screen stays open with the form as
                        // it was and the user can save again.
                        ToastUtils.showToast(activity, msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("保存中...");
                    }

                    @Override
                    public void onSuccess(InComeModel result) {
                        ToastUtils.showToast(activity, "保存草稿成功");
                        // Clears the shared dirty flag once the draft is stored, then asks draft
                        // lists to refresh before closing.
                        TextChangeTracker.textChanged = false;
                        EventBus.getDefault().post("reflashDraftList"); //通知草稿刷新

                        EventBus.getDefault().post("destroyOldMerchant");

                        finish();
                    }
                });
    }

    /**
     * With toSave true the form is uploaded as a draft; with false the screen just finishes. Both
     * paths still run the commit events and set the submit type on the shared model.
     */
    public final void goBack(boolean toSave) {
        if (onlyUpdateOne) { //是否是修改单条商户
            finish();
            return;
        }
        // EventBus calls POSTING and MAIN subscribers synchronously when posting from the main
        // thread. So any handlers for these four strings have run before the JSON is built below.
        EventBus.getDefault().post("commit1");
        EventBus.getDefault().post("commit2");
        EventBus.getDefault().post("commit3");
        EventBus.getDefault().post("commit4");
        // The submit type is 2 when XIaoWeiModel reports isUpData and 1 otherwise, and it is set
        // before buildSubmitJson is called.
        if (XIaoWeiModel.getInstance().isUpData()) {
            XIaoWeiModel.getInstance().setSubmitType(2);
        } else {
            XIaoWeiModel.getInstance().setSubmitType(1);
        }
        LogUtil.log("业务员 " + XIaoWeiModel.getInstance().getSalesmanInfo());
        // The JSON is built even when toSave is false, and in that case it is dropped.
        String common = MerchantFormUtil.buildSubmitJson(true, "", channelCode);
        if (toSave) {
            saveDraft(common);
        } else {
            finish();
        }
    }

    /**
     * 展示布局
     */
    public void showTab(int index) {

        // All four tab indicators get their default backgrounds first. The switch then overwrites
        // the selected one, with a different resource for merchantType 2 than for the others.
        checkBox1.setBackgroundResource(2131689759);
        checkBox2.setBackgroundResource(2131689758);
        checkBox3.setBackgroundResource(2131689758);
        checkBox4.setBackgroundResource(2131689760);
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lookup recovers fragments the FragmentManager already holds, for example after
        // the activity is recreated, so a second instance is not added on top.
        if (fragmentMerch == null) fragmentMerch = getSupportFragmentManager().findFragmentByTag("fragment1");
        if (fragmentStore == null) fragmentStore = getSupportFragmentManager().findFragmentByTag("fragment2");
        if (fragmentPerson == null) fragmentPerson = getSupportFragmentManager().findFragmentByTag("fragment3");
        if (fragmentSettle == null) fragmentSettle = getSupportFragmentManager().findFragmentByTag("fragment4");
        hideFragments(transaction);
        switch (index) {
            // Tab numbers and tags are paired crosswise. Tab 1 holds fragmentStore under
            // "fragment2", and tab 2 holds fragmentMerch under "fragment1"; the lookups above use
            // the same pairing.
            case 1:
                checkBox1.setBackgroundResource(merchantType == 2 ? 2131689578 : 2131689562);
                if (fragmentStore == null) {
                    fragmentStore = new GeTiStoreInfomationFragment();
                    fragmentStore.setArguments(bundle);
                    transaction.add(R.id.tab_fragment, fragmentStore, "fragment2");
                } else {
                    transaction.show(fragmentStore);
                }
                break;
            case 2:
                checkBox2.setBackgroundResource(merchantType == 2 ? 2131689577 : 2131689561);
                if (fragmentMerch == null) {
                    fragmentMerch = new GeTiMerchantInformFragment();
                    fragmentMerch.setArguments(bundle);
                    transaction.add(R.id.tab_fragment, fragmentMerch, "fragment1");
                } else {
                    transaction.show(fragmentMerch);
                }
                break;
            case 3:
                checkBox3.setBackgroundResource(merchantType == 2 ? 2131689577 : 2131689561);
                if (fragmentPerson == null) {
                    fragmentPerson = new GeTilegalpersonFragment();
                    fragmentPerson.setArguments(bundle);
                    transaction.add(R.id.tab_fragment, fragmentPerson, "fragment3");
                } else {
                    transaction.show(fragmentPerson);
                }
                break;
            case 4:
                checkBox4.setBackgroundResource(merchantType == 2 ? 2131689579 : 2131689563);
                if (fragmentSettle == null) {
                    fragmentSettle = new GeTisettlementFragment();
                    fragmentSettle.setArguments(bundle);
                    transaction.add(R.id.tab_fragment, fragmentSettle, "fragment4");
                } else {
                    transaction.show(fragmentSettle);
                }
                break;
            // Any index outside 1 to 4 leaves every fragment hidden and no indicator highlighted.
            default:
                break;
        }
        // commit() is asynchronous: a newly added fragment is attached when the transaction runs,
        // not before showTab returns.
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("activity onActivityResult " + requestCode + "  " + resultCode);
        // Request 999 returns an address, which is rebroadcast as an EventAddress to whichever
        // subscriber fills the address fields.
        if (requestCode == 999 && data != null) {
            EventAddress eventAddress = new EventAddress();
            eventAddress.setProvinceName(data.getStringExtra("provinceName"));
            eventAddress.setCityName(data.getStringExtra("cityName"));
            eventAddress.setAreaName(data.getStringExtra("areaName"));
            eventAddress.setAddress(data.getStringExtra("address"));
            EventBus.getDefault().post(eventAddress);
        }
        // Result 101 for request 101 carries an industry name and description. These are forwarded
        // as an EventMessage tagged specificActivity.
        if (requestCode == 101 && resultCode == 101) {
            String industryName = data.getStringExtra("industryName");
            String industryDesc = data.getStringExtra("industryDesc");
            EventBus.getDefault().post(new EventMessage("specificActivity", industryName, industryDesc));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static fields are reset here because they would otherwise carry into the next
        // instance of this screen.
        merchantId = null;
        isOnlyRead = false;
        // Unregistering before posting reflashIncomingData means this instance does not receive
        // its own message.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post("reflashIncomingData");
    }

    //返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goBack(false). Returning true for every key code keeps all keys from
        // default handling, so the system back never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(false);
        }
        return true;
    }
}
