/*
 * Tests the profit screens reached from the mine tab against figures recomputed from the server's
 * transactions table. tradeProfit sums each transaction's per-agent profit over chosen agents and
 * days and rounds the sum to two decimals. The expected strings therefore follow whatever
 * transactions ApiServer holds, not fixed numbers. Monthly bills split profit into the agent's own
 * share and its lower agents' share, while the daily stats cover the lower agents only.
 */
package com.zentalix.tgm.agent.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.LowerLevelProfitStatsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.ProfitBillingListActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import server.ApiServer;

/** Jobs 38 and 39: the month's profit bills (per state, one expanded) and the lower agents' daily profit. */
public class ProfitTest extends WalletTestBase {

    /**
     * Computed once, when the class loads, from the system clock.
     */
    static final YearMonth LAST_MONTH = YearMonth.now().minusMonths(1);

    /** Trade profit of the agents named, over the transactions of the days taken. */
    static String tradeProfit(List<String> agents, java.util.function.Predicate<LocalDate> days) {
        // Every transaction must have a createTime and a profits object, or the loop fails on that
        // row.
        double s = 0;
        for (Object o : ApiServer.state().table("transactions")) {
            JSONObject tx = (JSONObject) o;
            // The first ten characters of createTime are parsed as an ISO date and tested against
            // the day predicate.
            if (days.test(LocalDate.parse(tx.getString("createTime").substring(0, 10)))) {
                for (String a : agents) {
                    // getDoubleValue gives 0 for an agent with no entry in profits, so that agent
                    // adds nothing.
                    s += tx.getJSONObject("profits").getDoubleValue(a);
                }
            }
        }
        // The sum is rounded to cents, then formatted: 12.345 becomes Math.round(1234.5) = 1235,
        // which gives "12.35". Locale.ROOT keeps the decimal point a dot.
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(s * 100) / 100.0);
    }

    static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 38: last month's bills of the agent and its lower agents; one bill expands to its trade/merchant/device split. */
    @Test
    public void monthBillsExpandToTheirSplit() throws Exception {
        ProfitBillingListActivity bills = fromMine(AGENT_PHONE, R.id.rl_hertzi_profit_list);
        RecyclerView list = rows(bills, R.id.recycler);
        waitFor(() -> !bills.rows.isEmpty());
        View first = list.getChildAt(0);
        // The first bill row shows the agent's name, last month in YYYY-MM form, and the state
        // "awaiting payment".
        assertEquals("星河商务", textIn(first, R.id.tv_agent_name));
        assertEquals(LAST_MONTH.toString(), textIn(first, R.id.tv_bill_date));
        assertEquals("待打款", textIn(first, R.id.tv_payment_status));

        tap(first.findViewById(R.id.ll_expand));
        // The wait is on the row model's expand flag, then the rebound row is read again from the
        // list.
        waitFor(() -> bills.rows.get(0).isExpand());
        View open = list.getChildAt(0);
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_detail).getVisibility());
        java.util.function.Predicate<LocalDate> inMonth = d -> YearMonth.from(d).equals(LAST_MONTH);
        // The total covers the agent A1001 and its lower agents A1002 and A1004.
        assertEquals(tradeProfit(Arrays.asList("A1001", "A1002", "A1004"), inMonth), textIn(open, R.id.tv_trans_total));
        // The sub figure covers only the lower agents, A1002 and A1004.
        assertEquals(tradeProfit(Arrays.asList("A1002", "A1004"), inMonth), textIn(open, R.id.tv_trans_sub));
        // The net figure is the agent's own profit, A1001.
        assertEquals(tradeProfit(Arrays.asList("A1001"), inMonth), textIn(open, R.id.tv_trans_net));
    }

    /** Filtering by a state the month's bills are not in leaves the empty view. */
    @Test
    public void billsFilteredByState() throws Exception {
        ProfitBillingListActivity bills = fromMine(AGENT_PHONE, R.id.rl_hertzi_profit_list);
        waitFor(() -> !bills.rows.isEmpty());
        click(bills, R.id.stateButton);
        View root = bills.getWindow().getDecorView();
        // The state option is chosen by its label, "payment succeeded", then submitted.
        tap(withText(root, "打款成功"));
        tap(root.findViewById(R.id.tvSubmit));
        assertEquals("打款成功", text(bills, R.id.tv_billing_state));
        // The month's bills are in no such state, so the list empties.
        waitFor(() -> bills.rows.isEmpty());
        assertEquals(View.VISIBLE, view(bills, R.id.noDataView).getVisibility());
    }

    /** Job 39: the lower agents' profit per day of last month, each row showing its day; a day expands to its split. */
    @Test
    public void lowerLevelDailyProfit() throws Exception {
        LowerLevelProfitStatsActivity stats = fromMine(AGENT_PHONE, R.id.rl_down_profit_stats);
        RecyclerView list = rows(stats, R.id.recycler);
        waitFor(() -> !stats.rows.isEmpty());
        settle(); // the screen loads the month twice (initData and the refresh); the later reply replaces the rows
        // The day comes from the first row's model and must fall in last month.
        String day = stats.rows.get(0).getBillDate();
        assertEquals(LAST_MONTH, YearMonth.from(LocalDate.parse(day)));
        // The row's amount equals the lower agents' profit on exactly that day, with dates
        // compared as ISO strings.
        assertEquals(tradeProfit(Arrays.asList("A1002", "A1004"), d -> d.toString().equals(day)),
                textIn(list.getChildAt(0), R.id.tv_current_amount));
        assertEquals(day, textIn(list.getChildAt(0), R.id.tv_bill_date));
        tap(list.getChildAt(0).findViewById(R.id.ll_expand));
        waitFor(() -> stats.rows.get(0).isExpand());
        assertNotNull(stats.rows.get(0).getLowerLevelProfitStatsDetailModel());
        // The expanded day carries three detail entries.
        assertEquals(3, stats.rows.get(0).getLowerLevelProfitStatsDetailModel().size());
    }
}
