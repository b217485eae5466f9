/*
 * Checks the home tab's salesman and team rankings of a logged-in agent against the shared
 * ApiServer state, and the detail screens a ranked member opens. Each test logs in, follows each
 * started screen, taps a ranked row, and then reads what the detail screen fills in once its data
 * arrives. Every read that depends on a server reply is guarded by waitFor. firstRanked is the
 * shared path from the home tab to a ranked member's details. foreignAgentRefused changes the
 * server tables between showing the list and tapping a row, so that the server refuses the
 * request.
 */
package com.zentalix.tgm.agent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.HomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.AgentChartFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.AgentStatisticsFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.SalesmanChartFragment;
import com.zentalix.tgm.agent.ui.activity.team.AgentTeamTopDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.team.TeamTop2Activity;
import com.zentalix.tgm.agent.ui.activity.team.TeamTopDetailsActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import server.ApiServer;

/** Job 10: the rankings and a ranked member's charts. */
public class RankingTest extends HomeTestBase {

    /**
     * Chart options are set only after the chart data loads, so reading xAxis any earlier would
     * dereference null; the wait makes the returned labels those of the loaded chart.
     */
    static String[] categories(AAChartView chart) {
        waitFor(() -> chart.getChartOptions() != null);
        return chart.getChartOptions().xAxis.categories;
    }

    /**
     * find returns the matching row of the server table, and this helper reads one field of it; if
     * no row matches, the call throws and the test fails at the lookup.
     */
    static String name(String table, String key, String id, String field) {
        return ApiServer.state().find(table, key, id).getString(field);
    }

    /** Home: 业务员/团队 switch the ranking and a top row opens that ranking, whose 今日/本月 change the period. */
    @Test
    public void homeRankingTabs() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        HomeFragment home = (HomeFragment) main.homeFragment;
        // The top row must be visible and named before its name is matched; a match in the
        // salesmen table shows that the default ranking is the salesman one.
        waitFor(() -> home.top1.getVisibility() == View.VISIBLE && home.topName1.getText().length() > 0);
        assertNotNull(ApiServer.state().find("salesmen", "salesmanName", home.topName1.getText().toString()));
        tap(home.top1);
        // follow returns the screen the tap started; isAgent false marks it as the salesman
        // ranking.
        assertFalse(((TeamTop2Activity) follow(main)).isAgent);

        tap(home.getView().findViewById(R.id.team_tab));
        // The top name changes only after the team ranking loads, so the wait lasts until the
        // shown name belongs to an agent row.
        waitFor(() -> ApiServer.state().find("agents", "agentName", home.topName1.getText().toString()) != null);
        tap(home.top1);
        TeamTop2Activity top = follow(main);
        assertTrue(top.isAgent);
        RecyclerView rows = (RecyclerView) view(top, R.id.recycler_agent2);
        // Rows are bound only after the reply, so the wait ensures the list is filled before the
        // period buttons are pressed.
        waitFor(() -> rows.getChildCount() > 1);
        click(top, R.id.toMonth);
        // dateType becomes 2 for the month period and 1 for the day period, as the two asserts
        // show.
        assertEquals(2, top.dateType);
        click(top, R.id.toDay);
        assertEquals(1, top.dateType);
    }

    /** The home tab's ranking (on its 团队 tab when team) opened by 查看更多, and the screen its first row opens. */
    static <T extends Activity> T firstRanked(boolean team) throws Exception {
        // For the salesman ranking 0 is passed instead of a tab id, and no team tab is picked
        // before 查看更多 is pressed.
        TeamTop2Activity top = fromTab(AGENT_PHONE, team ? R.id.team_tab : 0, R.id.check_more_top);
        assertEquals(team, top.isAgent);
        RecyclerView rows = (RecyclerView) view(top, team ? R.id.recycler_agent2 : R.id.recycler2);
        // The row at index 1 is tapped, so at least two children must be laid out, or
        // getChildAt(1) would return null.
        waitFor(() -> rows.getChildCount() > 1);
        tap(rows.getChildAt(1));
        // The result type is taken from the caller's variable, so a detail screen of the wrong
        // class fails with a cast error at the call site.
        return follow(top);
    }

    @Test
    public void subAgentCharts() throws Exception {
        AgentTeamTopDetailsActivity details = firstRanked(true);
        // agentId is a static field of the details class, so it holds the id of the member this
        // screen was opened for.
        String id = AgentTeamTopDetailsActivity.agentId;
        // The ranked member must be a direct sub-agent of A1001; the shown name must equal the
        // server's agentName for that id.
        assertEquals("A1001", name("agents", "agentId", id, "parentAgentId"));
        assertEquals(name("agents", "agentId", id, "agentName"), text(details, R.id.name));

        AgentChartFragment charts = (AgentChartFragment) details.fragments.get(0);
        String[] days = categories(charts.chart);
        assertEquals(7, days.length);
        // The day view has seven labels in MM-dd form, and the last one is today.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), days[6]);
        tap(charts.month);
        // Switching to month replaces the options, so the wait is for six labels; reading at once
        // could still see the seven day labels.
        waitFor(() -> charts.chart.getChartOptions().xAxis.categories.length == 6);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")),
                charts.chart.getChartOptions().xAxis.categories[5]);

        AgentStatisticsFragment stats = (AgentStatisticsFragment) details.fragments.get(1);
        // The statistics list fills asynchronously; its first entry carries today in yyyyMMdd
        // form, so the list starts with the newest day.
        waitFor(() -> stats.statistics.size() == 10);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")),
                stats.statistics.get(0).getStatisticsTime());
    }

    @Test
    public void salesmanCharts() throws Exception {
        TeamTopDetailsActivity details = firstRanked(false);
        assertEquals("A1001", name("salesmen", "salesmanId", TeamTopDetailsActivity.salesmanId, "agentId"));
        // The salesman chart is a single fragment inside chart_container, so it is looked up by
        // container id rather than from a fragment list.
        SalesmanChartFragment charts = (SalesmanChartFragment) details.getSupportFragmentManager()
                .findFragmentById(R.id.chart_container);
        assertEquals(7, categories(charts.chartNum).length);
    }

    /** A member moved to another agent while the ranking is shown is refused by the server, and the refusal is shown. */
    @Test
    public void foreignAgentRefused() throws Exception {
        TeamTop2Activity top = fromTab(AGENT_PHONE, R.id.team_tab, R.id.check_more_top);
        RecyclerView rows = (RecyclerView) view(top, R.id.recycler_agent2);
        waitFor(() -> rows.getChildCount() > 1);
        // Every agent under A1001 is moved to A1005 after the list is shown but before a row is
        // tapped, so the list is stale when the details request is sent.
        ApiServer.state().where("agents", a -> "A1001".equals(a.getString("parentAgentId")))
                .forEach(a -> a.put("parentAgentId", "A1005"));
        tap(rows.getChildAt(1));
        // The details screen still opens; the server's refusal arrives afterwards as the toast the
        // next line waits for.
        follow(top);
        waitFor(() -> "代理商不存在".equals(lastToast()));
    }
}
