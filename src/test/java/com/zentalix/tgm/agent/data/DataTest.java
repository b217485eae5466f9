/*
 * Checks the data and transaction-management screens against figures recomputed from the server's
 * transactions and merchants tables. count filters transactions with a predicate, on matches a
 * transaction to a day by the date prefix of its createTime, and treeMerchants collects the
 * merchant ids whose agent is in a given agent's tree. Each test opens a screen from a main tab,
 * follows into child screens, and waits until the shown text equals the recomputed number. The
 * screens load asynchronously, so most comparisons are waitFor calls rather than single asserts
 * made right after a click.
 */
package com.zentalix.tgm.agent.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.team.TeamTest;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.data.ActiveMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.data.ActiveMerchantsLowerActivity;
import com.zentalix.tgm.agent.ui.activity.data.ActivityMerchantDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.data.DirectagnetDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.data.ResultsSummaryActivity;
import com.zentalix.tgm.agent.ui.activity.data.SalesManResultsSummaryActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManTranStatisticsActivity;
import com.zentalix.tgm.agent.ui.activity.data.TranStatisticsActivity;
import com.zentalix.tgm.agent.ui.activity.data.TransactionAnalysisActivity;
import com.zentalix.tgm.agent.ui.activity.data.TransactionAnalysisTheLowerActivity;
import com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManageScreeningResultsActivity;
import com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManagementActivity;
import com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManagementScreeningActivity;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import android.app.Activity;

import org.junit.Test;

import server.ApiServer;

/** Jobs 29-32: business results, active merchants, transaction analysis and management. */
public class DataTest extends AppTestBase {

    /** Count of the transactions that pass the test (every seed merchant is in 星河商务's tree). */
    static int count(Predicate<JSONObject> test) {
        // A linear scan over the whole table; a predicate that fails for every row gives 0.
        int n = 0;
        for (Object o : ApiServer.state().table("transactions")) {
            if (test.test((JSONObject) o)) n++;
        }
        return n;
    }

    static boolean on(JSONObject t, LocalDate day) {
        // LocalDate.toString gives yyyy-MM-dd, so a createTime written as yyyy-MM-dd HH:mm:ss
        // matches its own day by prefix and no other day.
        return t.getString("createTime").startsWith(day.toString());
    }

    static Set<String> treeMerchants(String agentId) {
        // The set agentTree returns is matched against each merchant's agentId below.
        Set<String> tree = ApiServer.state().agentTree(agentId);
        Set<String> ids = new HashSet<>();
        // The result is a set, so a merchant id that appears twice is counted once by callers that
        // take its size.
        for (JSONObject m : ApiServer.state().where("merchants", m -> tree.contains(m.getString("agentId")))) {
            ids.add(m.getString("merchantId"));
        }
        return ids;
    }

    @Test
    public void resultsAndTheirStatistics() throws Exception {
        ResultsSummaryActivity results = fromTab(AGENT_PHONE, R.id.tab_data, R.id.please_the_review);
        // Both label arrays are filled asynchronously; reading either one earlier could give null.
        waitFor(() -> results.chartLabels != null && results.newChartLabels != null);
        assertEquals(7, results.chartLabels.length);
        // The seventh and last label is today; substring(5) drops the year and its dash, leaving
        // MM-dd.
        assertEquals(LocalDate.now().toString().substring(5), results.chartLabels[6]);
        // Today's chart value is recomputed as the plain sum of today's amounts and compared
        // within 0.001, which absorbs floating-point summing differences.
        double today = 0;
        for (Object o : ApiServer.state().table("transactions")) {
            if (on((JSONObject) o, LocalDate.now())) today += ((JSONObject) o).getDoubleValue("amount");
        }
        assertEquals(today, ((Number) results.chartValues[6]).doubleValue(), 0.001);

        click(results, R.id.tran_statistics);
        TranStatisticsActivity stats = follow(results);
        // transNum is the total over all transactions, while mList is awaited until it holds ten
        // rows.
        waitFor(() -> stats.transNum > 0 && stats.mList.size() == 10);
        assertEquals(ApiServer.state().table("transactions").size(), (int) stats.transNum);
        // The first row is today's; removing the dashes turns the ISO date into the yyyyMMdd form
        // the row carries.
        assertEquals(LocalDate.now().toString().replace("-", ""), stats.mList.get(0).getStatisticsTime());
        assertEquals(count(t -> on(t, LocalDate.now())), stats.mList.get(0).getTransNum());
    }

    @Test
    public void activeMerchantsOfASubAgent() throws Exception {
        ActiveMerchantsActivity active = fromTab(AGENT_PHONE, R.id.tab_data, R.id.active_merchants);
        // The logged-in agent is expected to show 8 retained merchants before the sub-agent list
        // is opened.
        waitFor(() -> "8".equals(text(active, R.id.numberOfRetainedMerchants)));
        click(active, R.id.lookAtTheLower);
        ActivityMerchantDetailsActivity bySubAgent = follow(active);
        RecyclerView rows = (RecyclerView) view(bySubAgent, R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2);
        TeamTest.tap(rows.getChildAt(0).findViewById(R.id.look_for));
        ActiveMerchantsLowerActivity lower = follow(bySubAgent);
        // The agent id is read from the intent the row passed on, so the expected count is
        // computed for that same agent's tree.
        String id = lower.getIntent().getStringExtra("agentId");
        String merchants = String.valueOf(treeMerchants(id).size());
        waitFor(() -> merchants.equals(text(lower, R.id.numberOfRetainedMerchants)));
    }

    @Test
    public void transactionAnalysisOfADirectSubAgent() throws Exception {
        TransactionAnalysisActivity analysis = fromTab(AGENT_PHONE, R.id.tab_data, R.id.trading_detail);
        click(analysis, R.id.look_at_the_lower);
        DirectagnetDetailsActivity direct = follow(analysis);
        RecyclerView rows = (RecyclerView) view(direct, R.id.recycler);
        waitFor(() -> rows.getChildCount() == 2);
        // the larger turnover of yesterday comes first: 远航通讯
        assertEquals("远航通讯 (TG1002)", ((TextView) rows.getChildAt(0).findViewById(R.id.agent_name)).getText().toString());
        // The expected figure is recomputed for the tree of A1002, the first row's agent.
        Set<String> tree = treeMerchants("A1002");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Expected count: yesterday's transactions whose merchant lies in that tree.
        int n = count(t -> tree.contains(t.getString("merchantId")) && on(t, yesterday));
        assertEquals(n + "", ((TextView) rows.getChildAt(0).findViewById(R.id.trans_num)).getText().toString());
        TeamTest.tap(rows.getChildAt(0).findViewById(R.id.look_for));
        TransactionAnalysisTheLowerActivity lower = follow(direct);
        // The lower screen must show the same count that the row displayed.
        waitFor(() -> (n + "").equals(text(lower, R.id.retainedMerchantsNum)));
        assertEquals("远航通讯 (TG1002)", lower.getIntent().getStringExtra("agentInfo"));
    }

    @Test
    public void transactionManagementAndScreening() throws Exception {
        // 交易管理 of the home tab
        TransactionManagementActivity manage = fromTab(AGENT_PHONE, 0, R.id.transactions);
        // The management screen opens on today, so its count must match today's transactions
        // before yesterday's tab is tried.
        int today = count(t -> on(t, LocalDate.now()));
        waitFor(() -> (today + "").equals(text(manage, R.id.trans_num)));
        click(manage, R.id.tab_yesterday);
        int yesterday = count(t -> on(t, LocalDate.now().minusDays(1)));
        waitFor(() -> (yesterday + "").equals(text(manage, R.id.trans_num)));

        // The third child of the title bar opens the screening screen.
        tap(manage.titlebarView.getChildAt(2));
        TransactionManagementScreeningActivity screening = follow(manage);
        type(screening, R.id.business_information, "西湖茶舍");
        click(screening, R.id.this_month);
        click(screening, R.id.search);
        TransactionManageScreeningResultsActivity results = follow(screening);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // This month's count for merchant M3001: every transaction whose ten-character date is on
        // or after the first of the month.
        int month = count(t -> "M3001".equals(t.getString("merchantId")) && !t.getString("createTime").substring(0, 10).isEmpty()
                && !LocalDate.parse(t.getString("createTime").substring(0, 10)).isBefore(first));
        waitFor(() -> (month + "").equals(text(results, R.id.trans_num)));
        RecyclerView rows = (RecyclerView) view(results, R.id.recycler);
        // Exactly one result row, showing the typed shop name.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("西湖茶舍", ((TextView) rows.getChildAt(0).findViewById(R.id.shop_name)).getText().toString());
    }

    @Test
    public void customTimeMustBeChosen() throws Exception {
        TransactionManagementActivity manage = fromTab(AGENT_PHONE, 0, R.id.transactions);
        tap(manage.titlebarView.getChildAt(2));
        TransactionManagementScreeningActivity screening = follow(manage);
        // Choosing custom opens a date dialog; dismissing it leaves the range unset, so the search
        // is refused with a toast and no screen starts.
        click(screening, R.id.custom);
        screening.customTimeDialog.dismiss();
        click(screening, R.id.search);
        assertEquals("自定义时间不能为空！", lastToast());
        assertNull(nextScreen(screening));
    }

    /** The screen an entry of the main screen opens, which the test then leaves again. */
    static Class<?> opened(Activity main, int entry) {
        // The screen's class is returned, not the instance, so callers compare it with the
        // expected type.
        click(main, entry);
        waitFor(() -> nextScreen(main) != null);
        return follow(main).getClass();
    }

    @Test
    public void agentDataTabPeriodsAndEntries() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        settle();
        click(main, R.id.tab_data);
        int today = count(t -> on(t, LocalDate.now()));
        // The data tab first shows today's count; yesterday's is awaited after its period is
        // chosen.
        waitFor(() -> (today + "").equals(text(main, R.id.trans_num)));
        click(main, R.id.summary_toYesterday);
        int yesterday = count(t -> on(t, LocalDate.now().minusDays(1)));
        waitFor(() -> (yesterday + "").equals(text(main, R.id.trans_num)));
        assertEquals(ResultsSummaryActivity.class, opened(main, R.id.please_the_review));
        assertEquals(TransactionAnalysisActivity.class, opened(main, R.id.trading_detail));
        assertEquals(ActiveMerchantsActivity.class, opened(main, R.id.active_merchants));
    }

    @Test
    public void salesmanDataTabEntriesAndAllTimeStatistics() throws Exception {
        SalesManMainActivity main = follow(logIn(SALESMAN_PHONE, PASSWORD));
        // the home page stores the register date that 全部 starts from ("2025-11-08 10:00:00")
        waitFor(() -> !app.util.ConfigPrefs.getString("register").isEmpty());
        click(main, R.id.dataTab);
        settle();
        // The salesman's statistical_time and iv_number_of_active entries open the same analysis
        // and active-merchant screens as the agent's.
        assertEquals(TransactionAnalysisActivity.class, opened(main, R.id.statistical_time));
        assertEquals(ActiveMerchantsActivity.class, opened(main, R.id.iv_number_of_active));
        // all_display opens the summary over the whole period; its statistics list must fill and
        // its time label must read 全部.
        click(main, R.id.all_display);
        SalesManResultsSummaryActivity results = follow(main);
        click(results, R.id.trans_detail);
        SalesManTranStatisticsActivity stats = follow(results);
        // the whole period from the register date: the list comes without a crash
        waitFor(() -> !stats.mList.isEmpty());
        assertEquals("全部", text(stats, R.id.time));
    }
}
