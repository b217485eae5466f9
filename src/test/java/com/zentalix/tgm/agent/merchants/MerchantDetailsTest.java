/*
 * Opens a merchant's details from the agent's merchant list, checks the filled-in fragments, and
 * then changes a rate through the rate dialog against the server. openFromList waits for the rate
 * fragment and its adapter because rateDialog taps modifyRate on that fragment. rateDialog writes
 * a value into only the field its argument names and clears the other one before confirming. The
 * server row and the records screen confirm that a change was stored. A second test shows the
 * refusal given to a lower agent with no configured cost.
 */
package com.zentalix.tgm.agent.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.RatemodifyRecordsActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.RateInformationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 17 and 18: a merchant's details from the merchant list, and a change of its fee rates. */
public class MerchantDetailsTest extends MerchantTestBase {

    /** A merchant's details, from its row in the merchant list of the agent that logged in as phone. */
    static DirectlyDetailsActivity openFromList(String phone, String shop) throws Exception {
        MerchantManagementActivity m = merchants(phone);
        tap(merchantRow(m.directMerchantFragment.mRecyclerView, shop).findViewById(ROW));
        DirectlyDetailsActivity d = follow(m);
        // The rate fragment and its adapter are created only after the screen loads; the callers
        // dereference both.
        waitFor(() -> d.rateInfoFragment != null && d.rateInfoFragment.rateAdapter != null);
        return d;
    }

    static Dialog rateDialog(RateInformationFragment rates, String field, String value) {
        tap(rates.modifyRate);
        // ShadowDialog keeps the most recently shown dialog, which is the one the modifyRate tap
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.rate_wechat)).setText(field.equals("wx") ? value : "");
        ((TextView) dialog.findViewById(R.id.number3_progress_limit)).setText(field.equals("cap") ? value : "");
        // Only the field named by "wx" or "cap" gets the value and the other is set empty, so each
        // call asks for a single rate change.
        tap(dialog.findViewById(R.id.confirm_pay_password));
        // The dialog is returned so the caller can check whether confirming closed it.
        return dialog;
    }

    @Test
    public void detailsAndRateChange() throws Exception {
        DirectlyDetailsActivity d = openFromList(AGENT_PHONE, "西湖茶舍");
        assertEquals("西湖茶舍", d.basicInfoFragment.storeName.getText().toString());
        assertEquals("小微", d.basicInfoFragment.merchantType.getText().toString());
        assertEquals("通过", d.basicInfoFragment.approvalStatus.getText().toString());
        // UMPAY: its MCC and the class of its scope
        assertEquals("5812-餐饮", d.basicInfoFragment.businessScope.getText().toString());
        assertEquals("李明", d.affiliationFragment.affiliatedSalesperson.getText().toString());
        assertEquals("星河商务(TG1001)", d.affiliationFragment.affiliatedAgent.getText().toString());
        assertEquals(2, d.deviceInfoFragment.mRecyclerView.getAdapter().getItemCount());

        tapTab(d.mMyTab, 3);
        RateInformationFragment rates = d.rateInfoFragment;
        RecyclerView rows = rates.recycler;
        // After the tab at index 3 is picked, six rate rows must be bound; the first one is the wx
        // rate at 0.38%.
        waitFor(() -> rows.getChildCount() == 6);
        assertEquals("微信", text(rows.getChildAt(0), RATE_TITLE));
        assertEquals("0.38%", text(rows.getChildAt(0), RATE));

        // 0.20 is below the 0.25 floor named in the toast, so the change is refused at once; the
        // dialog of this call is not checked.
        rateDialog(rates, "wx", "0.20");
        assertEquals("微信费率低于0.25", lastToast());
        Dialog dialog = rateDialog(rates, "wx", "0.45");
        waitFor(() -> "修改成功，费率已生效！".equals(lastToast()));
        // The dialog closes only when the server accepts the change.
        assertTrue(!dialog.isShowing());
        JSONObject m = ApiServer.state().find("merchants", "merchantId", "M3001");
        // The server keeps wxRate as a number; the tolerance of 0.001 absorbs floating point error
        // around 0.45.
        assertEquals(0.45, m.getJSONObject("rates").getDoubleValue("wxRate"), 0.001);
        // The rate list reloads asynchronously after the change, so the wait lasts until its first
        // row shows 0.45%.
        waitFor(() -> "0.45%".equals(text(rates.recycler.getChildAt(0), RATE)));

        tap(rates.modifyRecords);
        RatemodifyRecordsActivity records = follow(d);
        // The first record row is the change just made, shown with its old and new rate.
        View row = rows(records, R.id.recycler).getChildAt(0);
        assertEquals("微信", text(row, R.id.rateType));
        assertEquals("修改前：0.38%", text(row, R.id.oldRate));
        assertEquals("修改后：0.45%", text(row, R.id.newRate));
    }

    /** A lower agent whose cost nobody configured may not change its merchants' rates. */
    @Test
    public void rateChangeRefusedWithoutAgentCost() throws Exception {
        // The phone 13800000005 logs in as a lower agent whose list holds this merchant.
        DirectlyDetailsActivity d = openFromList("13800000005", "南山数码");
        tapTab(d.mMyTab, 3);
        tap(d.rateInfoFragment.modifyRate);
        // The refusal comes from the modifyRate tap itself, before any dialog is filled.
        assertEquals("代理商政策未配置成本，请联系上级代理！", lastToast());
    }
}
