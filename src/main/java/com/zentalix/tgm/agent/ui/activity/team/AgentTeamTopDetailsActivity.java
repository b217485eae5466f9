/*
 * Shows one ranked sub-agent: its name and join date in the header, and two tabs with its trend
 * charts and transaction statistics. The agent's id and the start of its statistics go into static
 * fields before the two fragments are created, and the fragments read them from there. The tabs
 * use the app's accent colour for the selected text and the indicator.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.ui.activity.fragment.AgentChartFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.AgentStatisticsFragment;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.list.TabPagerAdapter;
import app.util.StatusBarUtil;
import butterknife.BindView;

/**
 * A sub-agent of the ranking (extras salesmanId = the agent's id, salesmanName, createTime): its
 * trend charts and its transaction statistics. The fragments read the agent and the start of its
 * statistics from {@link #agentId} and {@link #startTime}, set before they are created.
 */
public class AgentTeamTopDetailsActivity extends BaseActivity {
    /** The agent shown. */
    public static String agentId = "";
    /** The day the agent joined, "yyyyMMdd000000": the earliest day its statistics cover. */
    public static String startTime = "";

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.joinTime)
    public TextView joinTime;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles = {"数据趋势", "交易统计"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_team_top_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("代理详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        agentId = getIntent().getStringExtra("salesmanId");
        String createTime = getIntent().getStringExtra("createTime");
        // Set before the fragments are constructed, so they already see this agent's start day
        // when they first load.
        startTime = TextUtils.isEmpty(createTime) ? "" : DateUtils2.toCompactStartOfDay(createTime);
        name.setText(getIntent().getStringExtra("salesmanName"));
        // Without a join time the label stays blank rather than showing the "加入时间：" prefix alone.
        joinTime.setText(TextUtils.isEmpty(createTime) ? "" : "加入时间：" + DateUtils2.formatDateDots(createTime));
        tabLayout.setTextSelectColor(Color.parseColor(App.appTextOne));
        tabLayout.setIndicatorColor(Color.parseColor(App.appTextOne));
        fragments.add(new AgentChartFragment());
        fragments.add(new AgentStatisticsFragment());
        // Both pages are kept alive, so switching tabs does not rebuild the charts or the
        // statistics.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewpager);
    }
}
