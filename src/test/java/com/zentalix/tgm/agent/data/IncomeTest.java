/*
 * Checks the income tab: the per-day profit list and one transaction's detail, screening by
 * merchant, a custom date range, the hide-amounts toggle and the standard reward lists. Expected
 * values come from the server's transactions table, in which each transaction's profits object
 * holds a share per agent id, and A1001 is the share compared for the logged-in agent. Tests reach
 * screens either through fromTab or by logging in and tapping entries on the main screen, and they
 * wait on each list's child count before tapping rows.
 */
package com.zentalix.tgm.agent.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.team.TeamTest;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.income.EquipmentToStandardDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.income.EquipmentUpToStandardActivity;
import com.zentalix.tgm.agent.ui.activity.income.MerchantcomplianceActivity;
import com.zentalix.tgm.agent.ui.activity.income.TransactionActivity;
import com.zentalix.tgm.agent.ui.activity.income.TransactionDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.income.TransactionScreeningActivity;

import java.time.LocalDate;

import app.util.AmountFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 33 and 34: the profit per day and per transaction, and the standard rewards. */
public class IncomeTest extends AppTestBase {

    /**
     * Looks a transaction up by its order number, which is the key the detail screen shows.
     */
    static JSONObject tx(String orderNo) {
        return ApiServer.state().find("transactions", "orderNo", orderNo);
    }

    @Test
    public void profitOfADayAndOneTransaction() throws Exception {
        TransactionActivity income = fromTab(AGENT_PHONE, R.id.tab_income, R.id.view_0724);
        // the newest day (today's profit date: yesterday's payments) opens by itself
        waitFor(() -> !income.childList.isEmpty());
        // The first group is dated today.
        assertEquals(LocalDate.now().toString(), income.groupList.get(0).getTime());
        RecyclerView list = (RecyclerView) view(income, R.id.recycler);
        // More than one child means the opened day's header plus at least one transaction row, so
        // child 1 is that day's first transaction.
        waitFor(() -> list.getChildCount() > 1);
        TeamTest.tap(list.getChildAt(1));
        TransactionDetailsActivity details = follow(income);
        // The shown order number leads back to the server's record, so every later check compares
        // against that same transaction.
        JSONObject t = tx(text(details, R.id.order_no));
        assertEquals(LocalDate.now().minusDays(1).toString(), t.getString("createTime").substring(0, 10));
        // The profit shown is the A1001 share from the profits object, with two decimals and the 元
        // suffix.
        assertEquals(String.format("%.2f元", t.getJSONObject("profits").getDoubleValue("A1001")), text(details, R.id.profit_amount));
        assertEquals(ApiServer.state().find("merchants", "merchantId", t.getString("merchantId")).getString("shopName"),
                text(details, R.id.store_name));

    }

    @Test
    public void screeningByMerchantAndAnEmptyDay() throws Exception {
        TransactionActivity income = fromTab(AGENT_PHONE, R.id.tab_income, R.id.view_0724);
        waitFor(() -> !income.childList.isEmpty());
        tap(income.titleView.getChildAt(2));
        // The started intent is kept so the screening result can be returned as the answer to that
        // very request.
        Intent asked = shadowOf(income).getNextStartedActivity();
        TransactionScreeningActivity screening = open(TransactionScreeningActivity.class, asked);
        type(screening, R.id.merchant_info, "老街烧饼");
        click(screening, R.id.search);
        shadowOf(income).receiveResult(asked, Activity.RESULT_OK, shadowOf(screening).getResultIntent());
        // its one payment of yesterday is today's profit
        waitFor(() -> income.childList.size() == 1);
        // The filtered list has exactly one transaction, order TX0000001179.
        assertEquals("TX0000001179", income.childList.get(0).getRowsDTO().getOrderNo());
        RecyclerView list = (RecyclerView) view(income, R.id.recycler);
        waitFor(() -> list.getChildCount() > 2);
        // close today's day, then open yesterday's, which has none
        TeamTest.tap(list.getChildAt(0));
        // Tapping the open day collapses it, leaving expandedIndex at -1.
        assertEquals(-1, income.expandedIndex);
        TeamTest.tap(list.getChildAt(1));
        assertEquals("暂无数据", lastToast());
    }

    /** Job 33: a custom range, the 1st to the 10th of last month, shows the server's sum of the agent's profit in it. */
    @Test
    public void customRangeShowsItsSum() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        settle();
        click(main, R.id.tab_income);
        // view_014a opens the calendar dialog whose cal_view holds the month arrow, the day cells
        // and the confirm label.
        tap(shown(main, R.id.view_014a));
        View calendar = ShadowDialog.getLatestDialog().findViewById(R.id.cal_view);
        // The labels are found by their text inside the calendar and tapped in this order.
        for (String c : new String[]{"<", "1", "10", "确定"}) tap(withText(calendar, c));
        // from is the 1st of last month and from.plusDays(9) is the 10th; both ends count in the
        // sum below.
        LocalDate from = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        double sum = 0;
        for (Object o : ApiServer.state().table("transactions")) {
            LocalDate d = LocalDate.parse(((JSONObject) o).getString("createTime").substring(0, 10));
            // A transaction outside the range adds 0; one inside adds its A1001 share.
            sum += d.isBefore(from) || d.isAfter(from.plusDays(9)) ? 0 : ((JSONObject) o).getJSONObject("profits").getDoubleValue("A1001");
        }
        // The expected text comes from the same AmountFormat.formatMoney, so the comparison does
        // not depend on how the sum is rounded for display.
        String expected = AmountFormat.formatMoney(sum);
        waitFor(() -> ((TextView) shown(main, R.id.amount)).getText().toString().equals(expected));
    }

    /** Job 33: amounts hidden with the eye stay hidden when another period loads. */
    @Test
    public void hiddenAmountsStayHiddenForAnotherDay() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        settle();
        click(main, R.id.tab_income);
        // The same view is kept and read before and after the period changes.
        TextView amount = (TextView) shown(main, R.id.amount);
        settle();
        // see_img switches the amount to ***; loading another period through view_0862 must not
        // bring the figure back.
        tap(shown(main, R.id.see_img));
        assertEquals("***", amount.getText().toString());
        tap(shown(main, R.id.view_0862));
        settle();
        assertEquals("***", amount.getText().toString());
    }

    @Test
    public void standardRewards() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        settle();
        click(main, R.id.tab_income);
        MerchantcomplianceActivity merchants = entry(main, R.id.view_0424);
        RecyclerView rows = (RecyclerView) view(merchants, R.id.recycler);
        // Two merchant rows are awaited before row 0 is opened.
        waitFor(() -> rows.getChildCount() == 2);
        // newest first: 湖畔咖啡 reached today, not entered yet
        TeamTest.tap(rows.getChildAt(0));
        EquipmentToStandardDetailsActivity m = follow(merchants);
        assertEquals("湖畔咖啡", text(m, R.id.store_name));
        assertEquals("50.00元", text(m, R.id.cashback_amount));
        assertEquals("待入账", text(m, R.id.account_status));

        EquipmentUpToStandardActivity devices = entry(main, R.id.view_024d);
        RecyclerView drows = (RecyclerView) view(devices, R.id.recycler);
        // Three device rows; child 2, the last, is the entered reward checked below.
        waitFor(() -> drows.getChildCount() == 3);
        TeamTest.tap(drows.getChildAt(2));
        EquipmentToStandardDetailsActivity d = follow(devices);
        assertEquals("TG110000037", text(d, R.id.device_SN));
        assertEquals("80.00元", text(d, R.id.cashback_amount));
        assertEquals("已入账", text(d, R.id.account_status));
    }
}
