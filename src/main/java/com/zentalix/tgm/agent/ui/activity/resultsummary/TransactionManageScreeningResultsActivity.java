/*
 * Shows the same transaction totals and per-merchant list as its parent screen, but takes every
 * filter from the intent. It hides the period tabs and removes the filter button, so the results
 * cannot be narrowed again from here. It works by overriding readFilters, which the parent calls
 * before building the list and running the first query.
 */
package com.zentalix.tgm.agent.ui.activity.resultsummary;

import android.view.View;

/**
 * 交易管理筛选结果
 * The transactions that match the filters chosen in TransactionManagementScreeningActivity
 * (extras searchName, salesmanId, agentId, timeStatus, sTime, eTime): the same totals and
 * per-merchant rows as TransactionManagementActivity, without its period tabs.
 */
public class TransactionManageScreeningResultsActivity extends TransactionManagementActivity {

    @Override
    public void readFilters() {
        // A missing extra becomes "", and filters() then leaves that parameter out of the query.
        searchName = stringExtra("searchName");
        salesmanId = stringExtra("salesmanId");
        agentId = stringExtra("agentId");
        sTime = stringExtra("sTime");
        eTime = stringExtra("eTime");
        // Without the extra, the query falls back to 1, which is today.
        timeStatus = getIntent().getIntExtra("timeStatus", 1);
        titlebarView.setTitle("筛选结果");
        // Blanking the right text and leaving rightClick empty stops the parent's filter button
        // from opening the filter screen again.
        titlebarView.setRightText("");
        titlebarView.setOnViewClick(new com.zentalix.tgm.agent.widget.TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The tabs are hidden because a tab click would replace the chosen timeStatus and rerun
        // the query.
        tabToday.setVisibility(View.GONE);
        tabYesterday.setVisibility(View.GONE);
        tabWeek.setVisibility(View.GONE);
        tabMonth.setVisibility(View.GONE);
    }

    /**
     * Turns an absent extra into "" so that every filter field stays non-null.
     */
    private String stringExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
