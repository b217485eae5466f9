package com.zentalix.tgm.agent.ui.activity.data;

import com.zentalix.tgm.agent.ui.activity.salesman.SalesManTranStatisticsActivity;

/**
 * 交易统计明细/新增统计明细
 * The agent's statistics detail, opened from the results summary with "isTranAmount" (true:
 * transaction amount and count per day or month; false: new merchants and bound devices). It is
 * the salesman's screen of the same name: the server answers each user for his own scope (an
 * agent's whole tree, a salesman's own merchants).
 */
public class TranStatisticsActivity extends SalesManTranStatisticsActivity {
}
