/*
 * Merchant management screen with two tabs, direct merchants and subordinate merchants, each held
 * in a fragment inside a view pager. The title bar's right button opens a screening activity for
 * the current page, and the filters returned in onActivityResult are packed into a Bundle and
 * passed to the matching fragment, which then reloads. currentPage, updated by onPageSelected,
 * decides both which screening type is requested and which fragment receives the results. For
 * userType 5 the tab strip is hidden and the subordinate page is fixed.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.ui.activity.fragment.DirectMerchantFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.SubordinateMerchantFragment;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.NoScrollViewPager;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.base.BasePresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* @des   商户管理
*/
public class MerchantManagementActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362929)
    public SlidingTabLayout mMyTab;
    @BindView(2131363868)
    public NoScrollViewPager mViewpager;

    public DirectMerchantFragment directMerchantFragment;
    public SubordinateMerchantFragment subordinateMerchantFragment;
    /**
     * currentPage is 0 for direct merchants and 1 for subordinate merchants; any other value would
     * make onActivityResult ignore the filters.
     */
    public int currentPage = 0;

    @Override
    public int getLayoutId() {
        return 2131558494;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setRightText("筛选");
        titlebarView.setRightTextSize(15);
        titlebarView.setTitle("商户管理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The current page is sent as "type", so the screening screen knows which merchant
                // list it is filtering; its reply comes back through onActivityResult.
                ActivityLauncher.from(activity)
                        .setTargetClass(MerchantManagementScreeningActivity.class)
                        .putInt2("type", currentPage)
                        .setRequestCode(101)
                        .start();
            }
        });

        // App.appTextOne must hold a colour string that Color.parseColor accepts, otherwise
        // parsing throws while the screen is being set up.
        mMyTab.setBackgroundColor(Color.parseColor(App.appTextOne));
        mMyTab.setTextSelectColor(Color.parseColor(App.appTextOne));

        mViewpager.setOnPageChangeListener(this);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when the other
        // is selected.
        mViewpager.setOffscreenPageLimit(3); //设置缓存页面数量
        mViewpager.setNoScroll(true);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // "android:switcher:<pager id>:<index>" is the tag a fragment pager adapter gives its
        // pages; after recreation the restored fragments are found this way and reused, so the
        // fields point at the attached instances that the filters update.
        Fragment restoredDirect = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewpager.getId() + ":0");
        Fragment restoredSubordinate = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewpager.getId() + ":1");
        // If nothing was restored, or the tag holds another type, a new instance is created.
        directMerchantFragment = restoredDirect instanceof DirectMerchantFragment ? (DirectMerchantFragment) restoredDirect : new DirectMerchantFragment();
        subordinateMerchantFragment = restoredSubordinate instanceof SubordinateMerchantFragment ? (SubordinateMerchantFragment) restoredSubordinate : new SubordinateMerchantFragment();
        fragmentList.add(directMerchantFragment);
        fragmentList.add(subordinateMerchantFragment);

        // Titles and fragments are given in the same order, so index 0 is the direct merchant list
        // and index 1 the subordinate list.
        mMyTab.setViewPager(mViewpager, new String[]{"直属商户", "下级商户"}, this, fragmentList);

        int userType = ConfigPrefs.getInt("userType");
        //运营中心默认显示下级商户
        if (userType == 5){
            currentPage = 1;
            mMyTab.setCurrentTab(1);
            mMyTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 101 is handled; any other result leaves both lists as they are.
        if (resultCode == 101){
            String merchantInfo = intent.getStringExtra("merchantInfo");
            String merchantName = intent.getStringExtra("merchantName");
            String startSubmitTime = intent.getStringExtra("startSubmitTime");
            String endSubmitTime = intent.getStringExtra("endSubmitTime");
            String startAuditTime = intent.getStringExtra("startAuditTime");
            String endAuditTime = intent.getStringExtra("endAuditTime");
            String activityPolicyId = intent.getStringExtra("activityPolicyId");
            String salesmanId = intent.getStringExtra("salesmanId");
            String childAgentId = intent.getStringExtra("childAgentId");

            // The lists come back as Serializable extras and are stored again as Serializable in
            // the Bundle; a missing extra becomes null in the arguments.
            List<String> merchantTypeSelectList = (List<String>)intent.getSerializableExtra("merchantTypeList");
            List<String> shopTypeSelectList = (List<String>)intent.getSerializableExtra("shopTypeList");
            List<String> merchantAuditSelectID = (List<String>)intent.getSerializableExtra("merchantAuditStatusList");
            List<String> wxSelectID = (List<String>)intent.getSerializableExtra("wxAuthStateList");
            List<String> zfbSelectID = (List<String>)intent.getSerializableExtra("zfbAuthStateList");

            final Bundle args = new Bundle();
            // Both branches copy the same keys, except that the direct list gets salesmanId and
            // the subordinate list gets childAgentId.
            if (currentPage == 0){
                args.putString("merchantInfo",merchantInfo);
                args.putString("merchantName",merchantName);
                args.putString("startSubmitTime",startSubmitTime);
                args.putString("endSubmitTime",endSubmitTime);
                args.putString("startAuditTime",startAuditTime);
                args.putString("endAuditTime",endAuditTime);
                args.putString("activityPolicyId",activityPolicyId);
                args.putString("salesmanId", salesmanId);
                args.putSerializable("merchantTypeList",(Serializable) merchantTypeSelectList);
                args.putSerializable("shopTypeList",(Serializable) shopTypeSelectList);
                args.putSerializable("merchantAuditStatusList",(Serializable) merchantAuditSelectID);
                args.putSerializable("wxAuthStateList",(Serializable) wxSelectID);
                args.putSerializable("zfbAuthStateList",(Serializable) zfbSelectID);
                // setArguments replaces the fragment's earlier Bundle before the refresh, so the
                // reload reads the new filters.
                directMerchantFragment.setArguments(args);
                directMerchantFragment.refreshList();
            }else if (1 == currentPage){
                args.putString("merchantInfo",merchantInfo);
                args.putString("merchantName",merchantName);
                args.putString("startSubmitTime",startSubmitTime);
                args.putString("endSubmitTime",endSubmitTime);
                args.putString("startAuditTime",startAuditTime);
                args.putString("endAuditTime",endAuditTime);
                args.putString("activityPolicyId",activityPolicyId);
                args.putString("childAgentId",childAgentId);
                args.putSerializable("merchantTypeList",(Serializable) merchantTypeSelectList);
                args.putSerializable("shopTypeList",(Serializable) shopTypeSelectList);
                args.putSerializable("merchantAuditStatusList",(Serializable) merchantAuditSelectID);
                args.putSerializable("wxAuthStateList",(Serializable) wxSelectID);
                args.putSerializable("zfbAuthStateList",(Serializable) zfbSelectID);
                // For example, with currentPage 1 the Bundle carries childAgentId and the
                // subordinate fragment reloads through refreshMerchantList.
                subordinateMerchantFragment.setArguments(args);
                subordinateMerchantFragment.refreshMerchantList();
            }

        }
    }

    @Override
    public void initData() {

    }

    @Override
public void onPageSelected(int position) {
        // This keeps currentPage in step with the selected page for the screening button and for
        // onActivityResult.
        currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
