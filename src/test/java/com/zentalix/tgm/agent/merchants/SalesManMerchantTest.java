package com.zentalix.tgm.agent.merchants;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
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

    static void changeAlipayRate(SalesManRateInformationFragment rates, String value) {
        tap(rates.modifyRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_zhifubao_rate)).setText(value);
        tap(dialog.findViewById(R.id.tv_microsubmit));
    }

    @Test
    public void merchantsAndRateChange() throws Exception {
        signIn(SALESMAN_PHONE, 0);
        app.util.ConfigPrefs.putInt("modifyRateAuthor", 1); // the rate right the home tab saves for this salesman
        SalesManDirectMerchantActivity list = open(SalesManDirectMerchantActivity.class);
        waitFor(() -> list.total == 3 && "2".equals(list.tv_xiaowei.getText().toString()));
        assertEquals("1", list.tv_geti.getText().toString());
        tap(merchantRow(list.recycler, "滨江小面馆").findViewById(R.id.list));
        SalesManDirectlyDetailsActivity d = follow(list);
        waitFor(() -> d.rateInfoFragment != null && d.rateInfoFragment.rateAdapter != null);
        tapTab(d.mMyTab, 2);
        changeAlipayRate(d.rateInfoFragment, "0.65");
        assertEquals("支付宝费率高于0.60", lastToast());
        changeAlipayRate(d.rateInfoFragment, "0.40");
        waitFor(() -> "修改成功，费率已生效！".equals(lastToast()));
        assertEquals(0.40, ApiServer.state().find("merchants", "merchantId", "M3002")
                .getJSONObject("rates").getDoubleValue("aliRate"), 0.001);
    }

    @Test
    public void lostMerchantOpensDetails() throws Exception {
        signIn("13900000006", 0);
        SalesManMerchantLossActivity loss = open(SalesManMerchantLossActivity.class, new Intent().putExtra("isPrepare", false));
        View row = rows(loss, R.id.recycler).getChildAt(0);
        assertEquals("1", text(loss, R.id.storeNum));
        assertEquals("晨曦便利店", text(row, R.id.storeName));
        tap(row);
        SalesManDirectlyDetailsActivity d = follow(loss);
        assertEquals("M3003", d.merchantId);
    }
}
