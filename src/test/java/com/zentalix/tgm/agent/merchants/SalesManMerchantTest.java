/*
 * Repeats the merchant list, rate change and lost-merchant checks for salesman logins. The first
 * test opens the salesman's list from the home tab, opens one merchant's details, and changes
 * aliRate through the dialog that changeAlipayRate fills in. The second test opens the lost list
 * of another salesman and follows a row to its details.
 */
package com.zentalix.tgm.agent.merchants;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManDirectMerchantActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManDirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMerchantLossActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManRateInformationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 16, 18 and 21 for a salesman: the own merchants, a rate change, the lost merchants. */
public class SalesManMerchantTest extends MerchantTestBase {

    /** The salesman home tab's 商户管理 entry. */
    static final int MERCHANT_MANAGEMENT = 2131362860;

    static void changeAlipayRate(SalesManRateInformationFragment rates, String value) {
        // The helper fills only the field edt_zhifubao_rate and submits; the caller reads the
        // toast to see whether the change was accepted.
        tap(rates.modifyRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_zhifubao_rate)).setText(value);
        tap(dialog.findViewById(R.id.tv_microsubmit));
    }

    @Test
    public void merchantsAndRateChange() throws Exception {
        // the home tab's 商户管理; the home tab also saves this salesman's right to change rates
        SalesManDirectMerchantActivity list = fromTab(SALESMAN_PHONE, 0, MERCHANT_MANAGEMENT);
        // Three merchants split into two 小微 and one 个体.
        waitFor(() -> list.total == 3 && "2".equals(list.tv_xiaowei.getText().toString()));
        assertEquals("1", list.tv_geti.getText().toString());
        tap(merchantRow(list.recycler, "滨江小面馆").findViewById(R.id.list));
        SalesManDirectlyDetailsActivity d = follow(list);
        waitFor(() -> d.rateInfoFragment != null && d.rateInfoFragment.rateAdapter != null);
        // The rate tab is index 2 on the salesman's details, while it is index 3 on the agent's
        // details.
        tapTab(d.mMyTab, 2);
        changeAlipayRate(d.rateInfoFragment, "0.65");
        // 0.65 is above the 0.60 ceiling named in the toast, so nothing reaches the server.
        assertEquals("支付宝费率高于0.60", lastToast());
        changeAlipayRate(d.rateInfoFragment, "0.40");
        waitFor(() -> "修改成功，费率已生效！".equals(lastToast()));
        // The accepted value is stored as aliRate of merchant M3002 in the server state.
        assertEquals(0.40, ApiServer.state().find("merchants", "merchantId", "M3002")
                .getJSONObject("rates").getDoubleValue("aliRate"), 0.001);
    }

    @Test
    public void lostMerchantOpensDetails() throws Exception {
        // A different salesman phone opens its home tab's lost card, using the same id as the
        // agent's data tab.
        SalesManMerchantLossActivity loss = fromTab("13900000006", 0, LOST_CARD);
        View row = rows(loss, R.id.recycler).getChildAt(0);
        assertEquals("1", text(loss, R.id.storeNum));
        assertEquals("晨曦便利店", text(row, R.id.storeName));
        tap(row);
        SalesManDirectlyDetailsActivity d = follow(loss);
        // merchantId on the details screen is the id of the tapped row's merchant.
        assertEquals("M3003", d.merchantId);
    }
}
