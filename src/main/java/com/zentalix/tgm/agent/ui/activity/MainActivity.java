/*
 * Hosts the four bottom tabs of the main screen, swapping one fragment per tab inside R.id.content
 * with hide and show rather than replace, so each tab keeps its fragment between visits. Setup in
 * initStatusBar registers for EventBus, starts push, opens the home tab and fetches the OEM
 * settings; onDestroy unregisters. The OEM request saves the channel pay code in ConfigPrefs,
 * which showTab later reads when it first builds the mine tab. String events from EventBus switch
 * to the data tab or raise a re-login dialog that clears the login state and restarts at
 * LoginActivity.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.BaseIntModel;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.ui.activity.fragment.DataFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.HomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.IncomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.MineFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.MineUmpayFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.OperatingCenterHomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.OperatingMineFragment;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.api.ApiService;
import app.dialog.MessageDialog;
import app.util.JsonUtils;
import app.base.BasePresenter;
import app.net.ResultObserver;
import app.net.IoScheduler2;
import io.reactivex.disposables.Disposable;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

/**
* @des   主页
*/
public class MainActivity extends BaseActivity {
    /**
     * The icon and label fields are filled by the view binding before initStatusBar runs, and
     * showTab restyles them on every switch.
     */
    @BindView(R.id.tab_home_icon)
    public ImageView homeIcon;
    @BindView(R.id.tab_home_tv)
    public TextView homeTv;
    @BindView(R.id.tab_data_icon)
    public ImageView dataIcon;
    @BindView(R.id.tab_data_tv)
    public TextView dataTv;
    @BindView(R.id.tab_income_icon)
    public ImageView incomeIcon;
    @BindView(R.id.tab_income_tv)
    public TextView incomeTv;
    @BindView(R.id.tab_mine_icon)
    public ImageView mineIcon;
    @BindView(R.id.tab_mine_tv)
    public TextView mineTv;
    public int currentTab;
    /**
     * Each fragment field stays null until its tab is first shown or until showTab recovers an
     * instance from the FragmentManager by tag.
     */
    public Fragment homeFragment;
    public Fragment dataFragment;
    public Fragment incomeFragment;
    public Fragment mineFragment;

    @Override
    public int getLayoutId() {
        return 2131558480;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // Registration must come before showTab and the OEM request so that "change2FragMent" and
        // "reStartLogin" posts are received; onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(App.getAppContext());
        App.initialized = false;
        // The home tab is shown at startup, before the OEM response arrives, so the first home
        // fragment is chosen from the stored userType only.
        showTab(R.id.tab_home);

        loadOemDetails();
    }

    /**
     * Starts two independent requests with no order between them; either response may arrive
     * first.
     */
    public void loadOemDetails() {
        // 1.获取oem配置信息
        LogUtil.log("getOemDetails------------------");
        ApiService.getOemDetails()
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<GOemDetailsModel>() {
                    @Override
                    public void onSuccess(GOemDetailsModel goemDetailsModel) {
                        LogUtil.log("getOemDetails=" + JsonUtils.toJSONString(goemDetailsModel));
                        // The channel pay code is saved only when the response code is 0. Any
                        // other code keeps the value saved earlier. The home tabs then show its entries.
                        if (goemDetailsModel.getCode() == 0) {
                            ConfigPrefs.putString("channelCodeType", goemDetailsModel.getData().getChannelPayCode());
                            // The posted string goes to every EventBus subscriber; this activity's
                            // EventMessage ignores it because it matches neither handled message.
                            EventBus.getDefault().post("getOemSucc");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.log("getOemDetails _onError=" + error);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });

        ApiService.getHomeType()
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<BaseIntModel>() {
                    @Override
                    public void onSuccess(BaseIntModel baseIntModel) {
                        // Stores the server's home type in currentTab; nothing here acts on it
                        // directly.
                        currentTab = baseIntModel.getData();
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * After a skin loads, "loadSkinFlash" is posted so that subscribers can redraw with the new
     * resources.
     */
    SkinCompatManager.SkinLoaderListener skinLoaderListener = new SkinCompatManager.SkinLoaderListener() {
        @Override
        public void onStart() {
            LogUtil.log("切换主题onStart ");
        }

        @Override
        public void onSuccess() {
            LogUtil.log("切换主题onSuccess ");
            EventBus.getDefault().post("loadSkinFlash");
        }

        @Override
        public void onFailed(String errMsg) {
            LogUtil.log("切换主题onFailed " + errMsg);
        }
    };

    /**
     * 消息事件
     *
     * @param message 具体消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Both messages are compared exactly; any other string posted on the bus is ignored here.
        if (message.equals("change2FragMent")) {
            showTab(R.id.tab_data);
        } else if (message.equals("reStartLogin")) {
            LogUtil.log("main接收到消息 退出登录");
            // The dialog is built on App.currentActivity, so it appears over whichever screen is
            // in front, not necessarily this one.
            showReLoginDialog("您的登录状态已失效，请重新登录！");
        }
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.tab_home, R.id.tab_data, R.id.tab_income, R.id.tab_mine})
    public void onClick(View view) {
        // Each of the four tab containers routes here, and its view id picks the branch in
        // showTab.
        showTab(view.getId());
    }

    /**
     * 底部导航栏切换
     *
     * @param mTabId tab的id
     */
    public void showTab(int mTabId) {
        // Every icon and label is reset to the unselected look first, and only the chosen tab is
        // restyled below; an unknown id therefore leaves all four unselected.
        homeIcon.setBackgroundResource(2131689587);
        dataIcon.setBackgroundResource(2131689545);
        incomeIcon.setBackgroundResource(2131689612);
        mineIcon.setBackgroundResource(2131689656);
        homeTv.setTextAppearance(2131952736);
        dataTv.setTextAppearance(2131952736);
        incomeTv.setTextAppearance(2131952736);
        mineTv.setTextAppearance(2131952736);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated the fields are null while the FragmentManager still
        // holds the old fragments; looking them up by tag reuses those instead of adding
        // duplicates on top of them.
        if (homeFragment == null) homeFragment = fragmentManager.findFragmentByTag("homeFragment");
        if (dataFragment == null) dataFragment = fragmentManager.findFragmentByTag("dataFragment");
        if (incomeFragment == null) incomeFragment = fragmentManager.findFragmentByTag("incomeFragment");
        if (mineFragment == null) mineFragment = fragmentManager.findFragmentByTag("mineFragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All existing fragments are hidden in the same transaction that shows or adds the chosen
        // one, so exactly one is visible after commit.
        hideFragments(transaction);

        // Only the mine tab uses dark status-bar content; each other tab, and an unknown id, use
        // light content.
        if (mTabId == R.id.tab_mine) {
            StatusBarUtil.setTransparentStatusBar(this);
            StatusBarUtil.setDarkStatusBar(this, true, true);
        } else {
            StatusBarUtil.setTransparentStatusBar(this);
            StatusBarUtil.setDarkStatusBar(this, false, true);
        }

        switch (mTabId) {
            case R.id.tab_home:
                homeIcon.setBackgroundResource(2131689588);
                homeTv.setTextAppearance(2131952726);
                if (homeFragment == null) {
                    // The fragment type is chosen once: userType 5 gets the operating-centre home,
                    // anything else the standard home, and a later change of userType does not
                    // swap an existing instance.
                    int userType = ConfigPrefs.getInt("userType");
                    if (userType == 5){
                        homeFragment = new OperatingCenterHomeFragment();
                    }else {
                        homeFragment = new HomeFragment();
                    }
                    // The tag given here is the one the findFragmentByTag lookups above use to
                    // recover this fragment.
                    transaction.add(R.id.content, homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.tab_data:
                dataIcon.setBackgroundResource(2131689546);
                dataTv.setTextAppearance(2131952726);
                if (dataFragment == null) {
                    dataFragment = new DataFragment();
                    transaction.add(R.id.content, dataFragment, "dataFragment");
                } else {
                    transaction.show(dataFragment);
                }
                break;
            case R.id.tab_income:
                incomeIcon.setBackgroundResource(2131689611);
                incomeTv.setTextAppearance(2131952726);
                if (incomeFragment == null) {
                    incomeFragment = new IncomeFragment();
                    transaction.add(R.id.content, incomeFragment, "incomeFragment");
                } else {
                    transaction.show(incomeFragment);
                }
                break;
            case R.id.tab_mine:
                mineIcon.setBackgroundResource(2131689657);
                mineTv.setTextAppearance(2131952726);
                // For example, with userType 3 and "UMPAY" saved as channelCodeType, the first tap
                // adds a MineUmpayFragment; later taps show that same instance even if the saved
                // code changes.
                if (mineFragment == null) {
                    int userType = ConfigPrefs.getInt("userType");
                    if (userType == 5) {
                        mineFragment = new OperatingMineFragment();
                    } else if ("UMPAY".equals(ConfigPrefs.getString("channelCodeType"))) {
                        mineFragment = new MineUmpayFragment();
                    } else {
                        mineFragment = new MineFragment();
                    }
                    transaction.add(R.id.content, mineFragment, "mineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                break;
            // An unknown id commits a transaction that only hides the fragments, leaving the
            // content area empty.
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     */
    public final void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden; a null field means that tab was never
        // opened.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dataFragment != null) {
            transaction.hide(dataFragment);
        }
        if (incomeFragment != null) {
            transaction.hide(incomeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("main 销毁");
        // Unregistering here matches the register call in initStatusBar, so the bus drops its
        // reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    public final void showReLoginDialog(String msg) {
        LogUtil.log("当前activity " + App.currentActivity.getPackageName());
        MessageDialog messageDialog = new MessageDialog(App.currentActivity, "您已退出登录", msg, Gravity.CENTER, true, false);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // The login state is cleared before any activity starts so that LoginActivity
                // opens logged out.
                ConfigPrefs.resetLoginState();
                App.finishAllActivities();

                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a fresh task, so back
                // cannot return to screens from before logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        messageDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing this activity, so
            // the tabs and their fragments survive.
            moveTaskToBack(false);
        }
        // super.onKeyDown is never called, so no key gets the activity's default handling.
        return false;
    }
}
