/*
 * Hosts the salesman screens as three tabs in one shared container, showing one fragment at a time
 * by hiding the others rather than replacing them. initStatusBar styles the status bar, registers
 * with EventBus, opens the home tab and fetches a channel pay code into ConfigPrefs; onDestroy
 * unregisters. Tabs change through clicks on the three tab views or through an EventBus string
 * message. Both paths go through switchTab, which resets all tab icons and labels before
 * highlighting the chosen one. The back key moves the task to the background.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

import app.base.BasePresenter;

import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;

import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler2;
import app.net.ResultObserver;

/**
 * 业务员的主页面
 */
public class SalesManMainActivity extends BaseActivity {

    /**
     * The three tab fragments are created on first selection, or recovered by tag from the
     * fragment manager. A null field means that tab has not been added in this activity instance.
     */
    public Fragment homeFragment;
    public Fragment dataFragment;
    public Fragment mineFragment;

    @BindView(R.id.homeIcon)
    public ImageView homeIcon;
    @BindView(R.id.homeTv)
    public TextView homeTv;

    @BindView(R.id.dataIcon)
    public ImageView dataIcon;
    @BindView(R.id.dataTv)
    public TextView dataTv;

    @BindView(R.id.mineIcon)
    public ImageView mineIcon;
    @BindView(R.id.mineTv)
    public TextView mineTv;


    /**
     * Receives every String posted on the default EventBus, on the main thread. Only
     * "change2FragMent" acts, selecting the data tab; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String from) {
        if (from.equals("change2FragMent")) {
            switchTab(R.id.dataTab);
        }
    }

    public SalesManMainActivity() {
        new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
                LogUtil.log("切换主题onStart ");

            }

            @Override
            public void onSuccess() {
                LogUtil.log("切换主题onSuccess ");
            }

            @Override
            public void onFailed(String errMsg) {
                LogUtil.log("切换主题onFailed " + errMsg);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return 2131558482;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        EventBus.getDefault().register(this);
        // The home tab is selected on each setup. If fragments were restored by the fragment
        // manager, switchTab finds them by tag instead of adding duplicates.
        switchTab(R.id.homeTab);
        loadChannelCode();
    }

    /**
     * Saves the channel pay code under "channelCodeType" only on a successful response whose code
     * is 0. Errors and non-zero codes leave any previously stored value untouched.
     */
    public void loadChannelCode() {
        ApiService.getOemDetails()
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<GOemDetailsModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(GOemDetailsModel model) {

                        if (model.getCode() != 0) {
                            return;
                        }
                        ConfigPrefs.putString("channelCodeType", model.getData().getChannelPayCode());

                    }

                    @Override
                    public void onSubscribe(Disposable handle) {

                    }
                });
    }

    /**
     * Hides whichever of the three fragments exist and skips null ones, so it also works before
     * any tab has been opened.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (dataFragment != null) {
            transaction.hide(dataFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @OnClick({R.id.homeTab, R.id.dataTab, R.id.mineTab})
    public void onClick(View v) {
        // The clicked tab view's id is passed unchanged as switchTab's id, so the three ids in
        // @OnClick must match the switchTab cases.
        switchTab(v.getId());
    }

    /**
     * Example: on the first call with homeTab, all three fields are null and none is found by tag,
     * so hideFragments does nothing and a new home fragment is added with tag "homeFragment". A
     * later dataTab call hides home and adds the data fragment. Returning to home only shows it
     * again, with its state kept. An id that matches no tab leaves every tab unhighlighted and
     * every fragment hidden.
     */
    public void switchTab(int id) {
        //默认图标
        homeIcon.setBackgroundResource(2131689587);

        dataIcon.setBackgroundResource(2131689545);

        mineIcon.setBackgroundResource(2131689656);

        homeTv.setTextAppearance(2131952736);
        dataTv.setTextAppearance(2131952736);
        mineTv.setTextAppearance(2131952736);

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // The tag lookups recover fragments the fragment manager restored after the activity was
        // recreated, so they are shown or hidden rather than added a second time under the same
        // tag.
        if (homeFragment == null) homeFragment = getSupportFragmentManager().findFragmentByTag("homeFragment");
        if (dataFragment == null) dataFragment = getSupportFragmentManager().findFragmentByTag("dataFragment");
        if (mineFragment == null) mineFragment = getSupportFragmentManager().findFragmentByTag("mineFragment");
        //隐藏所有fragment
        hideFragments(transaction);

        // Only the mine tab passes true as the second setDarkStatusBar argument; home and data use
        // the same false setting as initStatusBar.
        if (id == R.id.mineTab) {
            StatusBarUtil.setTransparentStatusBar(this);
            StatusBarUtil.setDarkStatusBar(this, true, true);
        } else {
            StatusBarUtil.setTransparentStatusBar(this);
            StatusBarUtil.setDarkStatusBar(this, false, true);
        }

        switch (id) {
            case R.id.homeTab:
                homeIcon.setBackgroundResource(2131689588);
                homeTv.setTextAppearance(2131952726);
                if (homeFragment == null) {
                    homeFragment = new SalesManHomeFragment();
                    // All three fragments go into the same container id. The tag strings here must
                    // match the findFragmentByTag lookups above, or restored fragments would be
                    // duplicated.
                    transaction.add(2131363471, homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.dataTab:
                dataIcon.setBackgroundResource(2131689546);
                dataTv.setTextAppearance(2131952726);
                if (dataFragment == null) {
                    dataFragment = new SalesManDataFragment();
                    transaction.add(2131363471, dataFragment, "dataFragment");
                } else {
                    transaction.show(dataFragment);
                }
                break;
            case R.id.mineTab:

                mineIcon.setBackgroundResource(2131689657);
                mineTv.setTextAppearance(2131952726);

                if (mineFragment == null) {
                    mineFragment = new SalesManMineFragment();
                    transaction.add(2131363471, mineFragment, "mineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                break;

            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved. Such a change may be missing if the activity is later restored from that saved
        // state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false for every key, back included, so the event is reported as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键时将任务移到后台
            moveTaskToBack(false);
        }
        return false;
    }


}
