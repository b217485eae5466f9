/*
 * Opens the loss lists from the cards on the agent's data tab and checks the lost and the
 * declining merchants. openLoss opens the declining card when prepare is true and the lost card
 * otherwise. The lost test reads the details intent of a row, then filters by salesman through two
 * nested screens whose results are handed back in order. The declining test first adds
 * transactions to the server, so the merchant qualifies before the list is loaded.
 */
package com.zentalix.tgm.agent.merchants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.BusinessManagerScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.data.MerchantLossActivity;
import com.zentalix.tgm.agent.ui.activity.data.MerchantLossChartActivity;
import com.zentalix.tgm.agent.ui.activity.data.MerchantLossScreeningActivity;

import java.time.LocalDate;

import org.junit.Test;

import server.ApiServer;

/** Job 21: the agent's lost and declining merchants (the data tab's loss cards). */
public class MerchantLossTest extends MerchantTestBase {

    static MerchantLossActivity openLoss(boolean prepare) throws Exception {
        // prepare true selects DECLINING_CARD; false selects LOST_CARD.
        return fromTab(AGENT_PHONE, R.id.tab_data, prepare ? DECLINING_CARD : LOST_CARD);
    }

    /** A merchant without turnover for 36 days is lost; filtering by another salesman leaves none. */
    @Test
    public void lostMerchantsFilteredBySalesman() throws Exception {
        MerchantLossActivity loss = openLoss(false);
        RecyclerView list = rows(loss, R.id.recycler);
        assertEquals("1", text(loss, R.id.storeNum));
        View row = list.getChildAt(0);
        assertEquals("晨曦便利店", text(row, R.id.storeName));
        assertEquals("36天", text(row, R.id.declineDay));
        assertEquals("所属业务员\t赵磊", text(row, R.id.affiliatedSalesperson));
        tap(row);
        // The intent is read instead of followed, so the details screen is never created; only its
        // class and the merchantId extra are checked.
        Intent details = shadowOf(loss).getNextStartedActivity();
        assertEquals(DirectlyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M3003", details.getStringExtra("merchantId"));

        clickTitleRight(loss);
        MerchantLossScreeningActivity screening = follow(loss);
        click(screening, R.id.tv_salesmanr);
        BusinessManagerScreeningActivity pick = follow(screening);
        RecyclerView salesmen = rows(pick, PICKER_LIST);
        clickTitleRight(pick);
        // Confirming with no salesman chosen is refused, and the picker stays open.
        assertEquals("请选择业务员!", lastToast());
        tap(salesmen.getChildAt(0).findViewById(CHOICE));
        clickTitleRight(pick);
        // The picker's result goes to the filter screen first; the filter screen's own result
        // reaches the loss list only after submit.
        returnResult(screening, pick);
        assertEquals("李明(13900000002)", text(screening, R.id.tv_salesmanr));
        click(screening, R.id.submit_btn);
        returnResult(loss, screening);
        // The chosen salesman has no lost merchants, so the count drops to 0 and the empty view
        // appears.
        waitFor(() -> "0".equals(text(loss, R.id.storeNum)));
        assertEquals(View.VISIBLE, view(loss, R.id.noDataLin).getVisibility());
    }

    /** Turnover falling three days in a row makes a merchant declining; its chart shows the fall. */
    @Test
    public void decliningMerchantAndItsChart() throws Exception {
        LocalDate today = LocalDate.now();
        // The loop adds one transaction per day for the past three days with amount 100 times days
        // ago: yesterday 100, two days ago 200, three days ago 300. Read forward in time, turnover
        // falls each day up to yesterday.
        for (int days = 1; days <= 3; days++) {
            JSONObject t = new JSONObject();
            t.put("orderNo", "TXL" + days);
            t.put("merchantId", "M3003");
            t.put("amount", 100 * days);
            t.put("state", 1);
            t.put("createTime", today.minusDays(days) + " 10:00:00");
            // The rows go into the server table before openLoss, because the list is loaded when
            // the screen opens.
            ApiServer.state().table("transactions").add(t);
        }
        MerchantLossActivity loss = openLoss(true);
        View row = rows(loss, R.id.recycler).getChildAt(0);
        assertEquals("1", text(loss, R.id.storeNum));
        assertEquals("晨曦便利店", text(row, R.id.storeName));
        assertEquals("3\t天", text(row, R.id.declineDay));
        tap(row.findViewById(R.id.chart));
        MerchantLossChartActivity chart = follow(loss);
        waitFor(() -> chart.numModels != null && chart.amountModels != null);
        // The models are set before the summary texts render, so settle runs the pending drawing
        // before they are read.
        settle();
        assertEquals(7, chart.amountModels.size());
        assertEquals("100%", text(chart, R.id.pross2));
        // For this seeded data the two summary fields read 100% and 1笔.
        assertEquals("1笔", text(chart, R.id.pross3));
        // the range tabs read as ranges; the count chart below them is scrolled to
        assertEquals("今天 本月 全部", text(chart, R.id.summary_today) + " " + text(chart, R.id.summary_toMonth) + " " + text(chart, R.id.summary_all));
        reach(view(chart, R.id.chart_2));
    }
}
