/*
 * Shows one salesman's name, join date and trend charts, with no presenter. The intent extras are
 * read in initStatusBar, which BaseActivity calls after binding the views. The id goes into the
 * static field before the chart fragment is added, so the fragment finds it when it loads.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.text.TextUtils;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.fragment.SalesmanChartFragment;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.base.BasePresenter;
import app.util.StatusBarUtil;
import butterknife.BindView;

/**
 * A salesman of the ranking (extras salesmanId, salesmanName, createTime): the salesman's trend
 * charts. SalesmanChartFragment reads the salesman from {@link #salesmanId}, set before it is
 * created.
 */
public class TeamTopDetailsActivity extends BaseActivity {
    /** The salesman shown. */
    public static String salesmanId = "";

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.joinTime)
    public TextView joinTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_top_details;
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
        titlebarView.setTitle("业务员详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Set before the fragment transaction below so the fragment sees this salesman and not the
        // last one shown; the field is static and shared by every instance.
        salesmanId = getIntent().getStringExtra("salesmanId");
        String createTime = getIntent().getStringExtra("createTime");
        name.setText(getIntent().getStringExtra("salesmanName"));
        // Only the dotted date part is shown: "2024-05-17 08:30:00" becomes "加入时间：2024.05.17", and
        // no create time leaves the line empty.
        joinTime.setText(TextUtils.isEmpty(createTime) ? "" : "加入时间：" + DateUtils2.formatDateDots(createTime));
        // After a recreation the fragment manager already holds the restored fragment, so a
        // fragment is added only on first creation; otherwise two charts would stack.
        if (getSupportFragmentManager().findFragmentById(R.id.chart_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chart_container, new SalesmanChartFragment())
                    .commit();
        }
    }
}
