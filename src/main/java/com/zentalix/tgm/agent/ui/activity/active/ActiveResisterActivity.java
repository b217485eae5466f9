/*
 * Hosts a two-tab pager holding ActiveCanApplyFragment and ActiveAleryCanApplyFragment for one
 * activity policy, taking the policy id, starting tab and both initial counts from intent extras.
 * initStatusBar does all setup: it registers with EventBus, reads the extras, builds the tab
 * titles from the counts and attaches both fragments. Afterwards the fragments post EventMessage
 * counts that replace the tab titles. onDestroy unregisters and clears the static policy id that
 * the fragments read.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.EventMessage;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.NoScrollViewPager;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.util.LogUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BasePresenter;

public class ActiveResisterActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(com.zentalix.tgm.agent.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mViewpager)
    public NoScrollViewPager mViewpager;
    public ActiveCanApplyFragment canApplyFragment;
    public ActiveAleryCanApplyFragment alreadyApplyFragment;

    @BindView(R.id.mMyTab)
    public SlidingTabLayout mMyTab;
    public String[] tabTitles = {};
    public int currentTab = 0;
    /**
     * Initial counts from the intent, 0 when absent; they only seed the first titles, and later
     * counts arrive as events.
     */
    public int merApplyCount, merNoApplyCount;
    /**
     * Static so the fragments can read it without a reference to this activity; it is null before
     * initIntentData runs and after onDestroy.
     */
    public static String activityPolicyId;

    /**
     * Runs on the main thread because it changes tab title views: "activeLeft" updates tab 0,
     * "activeRight" updates tab 1, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        LogUtil.log("msg=" + JsonUtils.toJSONString(msg));
        // Any exception, for example from a null type, is logged instead of thrown.
        try {
            if (msg.getType().equals("activeLeft")) {
                mMyTab.getTitleView(0).setText("可申请(" + msg.getMsg() + ")");
            } else if (msg.getType().equals("activeRight")) {
                mMyTab.getTitleView(1).setText("已申请(" + msg.getMsg() + ")");

            }
        } catch (Exception e) {
            LogUtil.log("EventMessage=" + e);
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // Registered before the fragments are created, so counts they post after loading have a
        // subscriber.
        EventBus.getDefault().register(this);
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(R.mipmap.ic_arrow_left);
        titlebarView.setTitle("活动报名");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Must come before the fragments are built, because their first load reads
        // activityPolicyId.
        initIntentData();
        tabTitles = new String[]{"可申请(" + merNoApplyCount + ")", "已申请(" + merApplyCount + ")"};
        //可申请、已申请
        mMyTab.setBackgroundColor(Color.parseColor(App.appTextOne));
        mMyTab.setTextSelectColor(Color.parseColor(App.appTextOne));
        mViewpager.setOnPageChangeListener(this);
        // A limit of 3 exceeds the two pages, so neither fragment is torn down when the other tab
        // is shown.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setNoScroll(true);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        canApplyFragment = new ActiveCanApplyFragment();
        alreadyApplyFragment = new ActiveAleryCanApplyFragment();
        fragments.add(canApplyFragment);
        fragments.add(alreadyApplyFragment);
        mMyTab.setViewPager(mViewpager, tabTitles, this, fragments);
        mMyTab.setCurrentTab(currentTab);
    }

    public final void initIntentData() {
        // The "item" extra selects the starting tab, which is 0 when the extra is absent.
        currentTab = getIntent().getIntExtra("item", 0);
        merApplyCount = getIntent().getIntExtra("merApply", 0);
        merNoApplyCount = getIntent().getIntExtra("merNoApply", 0);
        activityPolicyId = getIntent().getStringExtra("activityPolicyId");
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityPolicyId = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentTab in step with the visible page.
        currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
