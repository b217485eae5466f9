/*
 * Tests the wallet and withdrawal screens. Each test switches an agent's channel on the server,
 * logs in through the mine tab, and compares screen text with the server's walletEntries,
 * withdrawals and balances. wallet() builds the route and withdrawal() extends it by one tap, so
 * every test starts from the same login. The fund-flow list mixes month headers with entry rows,
 * so tests read the header at child 0 and entries after it. Amounts show with thousands separators
 * and two decimals.
 */
package com.zentalix.tgm.agent.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.mine.FreezeListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalRecordActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalRecordDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalStatusActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.util.AmountFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 35 and 36: the wallet (balance, frozen, fund flow, filter) and withdrawing income. */
public class WalletTest extends WalletTestBase {

    /**
     * The agent's wallet, from the mine tab's 我的钱包. Only the mine tab of channels other than
     * UMPAY has that entry, so the agent is put on LKLPAY before logging in.
     */
    static MyPurseListActivity wallet(String phone) throws Exception {
        // The channel is changed in server state before fromMine logs in, so the login sees it.
        ApiServer.state().find("agents", "agentMobile", phone).put("channelPayCode", "LKLPAY");
        return fromMine(phone, R.id.ll_Purse);
    }

    /** The withdrawal screen, from the wallet's 提现. */
    static WithdrawalActivity withdrawal(String phone) throws Exception {
        MyPurseListActivity purse = wallet(phone);
        click(purse, R.id.withdraw);
        return follow(purse);
    }

    /** Job 35: balance and frozen amount; the fund flow filtered to outgoing entries; an entry's details; the frozen list, a captioned row per record. */
    @Test
    public void walletShowsBalanceFlowAndFrozen() throws Exception {
        MyPurseListActivity purse = wallet(AGENT_PHONE);
        // The balance is shown formatted, with a thousands separator.
        waitFor(() -> text(purse, R.id.withdrawableBalance).equals("1,886.88"));
        assertEquals("200.00", text(purse, R.id.frozenAmount));
        RecyclerView list = rows(purse, R.id.recycler);
        // Five wallet entries are listed before filtering.
        waitFor(() -> purse.rows.size() == 5);

        click(purse, R.id.screen);
        MyPurseScreeningActivity filter = follow(purse);
        LinearLayout changeTypes = (LinearLayout) view(filter, R.id.changeTypeLayout);
        tap(((CheckBox) changeTypes.getChildAt(2))); // 出账
        click(filter, R.id.confirm);
        // The filter's choice reaches the wallet as an activity result.
        returnResult(purse, filter);
        waitFor(() -> purse.rows.size() == 1);
        // The third change type is held by the wallet as changeType 2.
        assertEquals(2, purse.changeType);
        // the month's sums count only the rows shown
        assertEquals("￥0.00", ((TextView) list.getChildAt(0).findViewById(R.id.account)).getText().toString());
        // The month header shows nothing in and 800.00 out, from the one outgoing entry.
        assertEquals("￥800.00", ((TextView) list.getChildAt(0).findViewById(R.id.view_00f3)).getText().toString());
        tap(list.getChildAt(1)); // the one entry under its month header
        MyPurseDetailsActivity details = follow(purse);
        // The details screen loads asynchronously, so the test waits for its serial number.
        waitFor(() -> text(details, R.id.orderSerialNumber).equals("LS0000000003"));
        assertEquals("提现", text(details, R.id.typeTv));
        assertEquals("出账", text(details, R.id.status));

        click(purse, R.id.freeze);
        FreezeListActivity frozen = follow(purse);
        RecyclerView frozenRows = rows(frozen, R.id.recycler);
        // One frozen record makes up the whole 200.00 shown as awaiting payment.
        waitFor(() -> text(frozen, R.id.amountToBePaid).equals("200.00"));
        assertEquals(1, frozenRows.getChildCount());
        assertEquals("冻结中", ((android.widget.TextView) frozenRows.getChildAt(0).findViewById(R.id.frozenState)).getText().toString());
        assertTrue(frozenRows.getChildAt(0).getHeight() < frozenRows.getHeight()); // a record is a row, not the whole list
        // Each frozen row carries its own "frozen amount" caption.
        assertNotNull(withText(frozenRows.getChildAt(0), "冻结金额"));
    }

    /** Job 35: each month (or a picked range) is headed by its own sums in and out, on one line; amounts come unsigned and get one sign on the screen. */
    @Test
    public void fundFlowShowsEachMonthsSumsAndOneSign() throws Exception {
        // a freeze and its release this month: the header counts each on the side its row shows
        for (int type : new int[] {3, 4}) {
            // W5 is cloned into WF3 and WF4, with changeType 3 and 4, amount 60 and the server's
            // current time. Both land in this month, so the list grows from 5 entries to 7.
            JSONObject e = (JSONObject) ApiServer.state().find("walletEntries", "id", "W5").clone();
            e.put("id", "WF" + type);
            e.put("changeType", type);
            e.put("changeAmount", 60.0);
            e.put("createTime", ApiServer.state().now());
            ApiServer.state().table("walletEntries").add(e);
        }
        MyPurseListActivity purse = wallet(AGENT_PHONE);
        RecyclerView list = rows(purse, R.id.recycler);
        waitFor(() -> purse.rows.size() == 7);
        // sums[0] collects incoming amounts and sums[1] outgoing ones.
        double[] sums = new double[2];
        // The loop stops at the first child with no amount view, the next month's header.
        for (int i = 1; list.getChildAt(i).findViewById(R.id.amount) != null; i++) { // the first month's rows
            String amount = ((TextView) list.getChildAt(i).findViewById(R.id.amount)).getText().toString();
            // A leading "+" counts as incoming. Everything but digits and the point is stripped,
            // so "-1,200.00元" adds 1200.00 to the outgoing sum.
            sums[amount.startsWith("+") ? 0 : 1] += Double.parseDouble(amount.replaceAll("[^\\d.]", ""));
        }
        android.view.View header = list.getChildAt(0);
        // Each header figure must equal its summed column formatted by AmountFormat.
        assertEquals("￥" + AmountFormat.formatMoney(sums[0]), ((TextView) header.findViewById(R.id.account)).getText().toString());
        assertEquals("￥" + AmountFormat.formatMoney(sums[1]), ((TextView) header.findViewById(R.id.view_00f3)).getText().toString());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the withdrawal
        settle();
        StringBuilder amounts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView amount = list.getChildAt(i).findViewById(R.id.amount);
            // Headers have no amount view and add nothing to the string.
            amounts.append(amount == null ? "" : amount.getText() + " ");
        }
        // Each amount must be one sign, digits with commas, two decimals and 元. For example,
        // "+60.00元 -800.00元 " matches, and the withdrawal's "-800.00元" must be among them.
        assertTrue(amounts.toString(), amounts.toString().matches("([+-][\\d,]+\\.\\d\\d元 )+") && amounts.indexOf("-800.00元") >= 0);

        // a range picked in the filter (the withdrawal's day) heads the list; its sums stay on one line beside it
        click(purse, R.id.screen);
        MyPurseScreeningActivity filter = follow(purse);
        click(filter, R.id.time);
        View calendar = ShadowDialog.getLatestDialog().findViewById(R.id.cal_view);
        // The third of A1001's wallet entries, in table order, gives the day to pick.
        LocalDate day = LocalDate.parse(owned("walletEntries", "A1001").get(2).getString("createTime").substring(0, 10));
        // The calendar opens on the current month, so it steps back once per month. An entry two
        // months old needs two taps; one from this month needs none.
        for (long m = ChronoUnit.MONTHS.between(YearMonth.from(day), YearMonth.now()); m > 0; m--) {
            tap(withText(calendar, "<"));
        }
        tap(withText(calendar, String.valueOf(day.getDayOfMonth())));
        tap(withText(calendar, "确定"));
        click(filter, R.id.confirm);
        returnResult(purse, filter);
        // The wait ends once the header shows the picked range in its label.
        waitFor(() -> list.getChildAt(0) != null && ((TextView) list.getChildAt(0).findViewById(R.id.view_01cd)).length() > 0);
        assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.account)).getLineCount());
        assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.view_00f3)).getLineCount());
    }

    /** Job 36: withdraw an amount; the server's balance falls, the record is listed and opens its details. */
    @Test
    public void withdrawLowersTheBalanceAndIsListed() throws Exception {
        WithdrawalActivity screen = withdrawal(AGENT_PHONE);
        waitFor(() -> text(screen, R.id.withdrawableBalance).equals("1,886.88"));
        type(screen, R.id.withdrawalAmount, "100");
        click(screen, R.id.withdraw);
        WithdrawalStatusActivity status = follow(screen);
        waitFor(() -> text(screen, R.id.withdrawalAmount).isEmpty());
        // A 100 withdrawal pays out 97.00, with the 3.00 fee shown in the details below.
        assertEquals("97.00元", text(status, R.id.amountReceived));
        // The server's balance falls from 1886.88 to 1786.88.
        assertEquals(1786.88, balance("A1001"), 0.001);
        List<JSONObject> mine = owned("withdrawals", "A1001");
        // The earlier withdrawal plus the new one.
        assertEquals(2, mine.size());

        click(status, R.id.recordMoney);
        WithdrawalRecordActivity records = follow(status);
        RecyclerView list = rows(records, R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);
        // The total covers both listed records.
        waitFor(() -> text(records, R.id.totalAmount).equals("900.00"));
        tap(list.getChildAt(0));
        WithdrawalRecordDetailsActivity details = follow(records);
        // The new record is second in the server table but is the row opened first in the list.
        String no = mine.get(1).getString("extractCashNo");
        waitFor(() -> text(details, R.id.extractCashNo).equals(no));
        assertEquals("处理中", text(details, R.id.status));
        assertEquals("3.00元", text(details, R.id.extractCashFee));
    }

    /** Amounts above the balance or outside the limits are refused on the screen; nothing reaches the server. */
    @Test
    public void amountsOutOfRangeAreRefused() throws Exception {
        WithdrawalActivity screen = withdrawal(AGENT_PHONE);
        waitFor(() -> text(screen, R.id.withdrawableBalance).equals("1,886.88"));
        // 2000 is above the 1,886.88 balance.
        type(screen, R.id.withdrawalAmount, "2000");
        click(screen, R.id.withdraw);
        assertEquals("提现金额高于可提现金额！", lastToast());
        // 20 is within the balance but outside the range the screen accepts.
        type(screen, R.id.withdrawalAmount, "20");
        click(screen, R.id.withdraw);
        assertEquals("提现金额超出范围！", lastToast());
        type(screen, R.id.withdrawalAmount, "");
        click(screen, R.id.withdraw);
        assertEquals("请输入提现金额！", lastToast());
        settle();
        // No screen was started, and the server still holds only the earlier withdrawal.
        assertNull(nextScreen(screen));
        assertEquals(1, owned("withdrawals", "A1001").size());
    }

    /** Without a payout account the withdrawal is refused, and the account row leads to adding one. */
    @Test
    public void noPayoutAccountLeadsToAddingOne() throws Exception {
        // This agent has no card, so the bank row prompts to add one.
        WithdrawalActivity screen = withdrawal("13800000003");
        waitFor(() -> text(screen, R.id.bank).equals("添加银行卡账户"));
        type(screen, R.id.withdrawalAmount, "100");
        click(screen, R.id.withdraw);
        assertEquals("请先添加结算信息！", lastToast());
        click(screen, R.id.bankLayout);
        Activity add = follow(screen);
        assertEquals("com.zentalix.tgm.agent.ui.activity.AddCardActivity", add.getClass().getName());
        // getIntExtra defaults to 0 here, so the check fails if the extra is missing.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        assertTrue(owned("withdrawals", "A1002").isEmpty());
    }

    /** Job 36 to an Alipay payout account: the account shows whole (a card, its last four digits) and takes the withdrawal. */
    @Test
    public void otherChannelWithdrawsFromTheMineTab() throws Exception {
        MyPurseListActivity purse = wallet("13800000005");
        waitFor(() -> text(purse, R.id.withdrawableBalance).equals("356.40"));
        click(purse, R.id.withdraw);
        WithdrawalActivity screen = follow(purse);
        // An Alipay account is shown whole, in parentheses.
        waitFor(() -> text(screen, R.id.bank).equals("支付宝(13800000005)"));
        type(screen, R.id.withdrawalAmount, "100");
        click(screen, R.id.withdraw);
        WithdrawalStatusActivity status = follow(screen);
        assertEquals("97.00元", text(status, R.id.amountReceived));
        // The server's balance falls from 356.40 to 256.40.
        assertEquals(256.4, balance("A1004"), 0.001);
    }
}
