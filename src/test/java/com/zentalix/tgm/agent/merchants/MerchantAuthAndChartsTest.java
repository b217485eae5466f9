/*
 * Drives two actions of a row in the agent's direct merchant list: the authorization QR dialog and
 * the operating data screen. The QR test first grants storage permissions and mounts external
 * storage, then reads the dialog that the list fragment keeps in wxAuthDialog. The chart test
 * follows the started screen and reads its model lists once both have loaded.
 */
package com.zentalix.tgm.agent.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.OperatingdataActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 19 and 20: a merchant's WeChat authorization QR, and its operating charts. */
public class MerchantAuthAndChartsTest extends MerchantTestBase {

    /**
     * The WeChat authorization QR of a merchant that still has to authorize is shown and saved; a
     * merchant whose authorization must be repeated gets the repeat QR and its guide.
     */
    @Test
    public void wechatAuthorizationQrSaved() throws Exception {
        // The grants and the mounted storage state are set before the list opens, so that saving
        // the QR through shareLayout is not stopped at a permission or storage check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MerchantManagementActivity m = merchants(AGENT_PHONE);
        tap(merchantRow(m.directMerchantFragment.mRecyclerView, "西湖茶舍").findViewById(WX_AUTH));
        // The dialog object exists before its QR bitmap arrives, so the wait covers both the
        // dialog and the bitmap.
        waitFor(() -> m.directMerchantFragment.wxAuthDialog != null
                && m.directMerchantFragment.wxAuthDialog.qrBitmap != null);
        app.dialog.WechatAuthDialog dialog = m.directMerchantFragment.wxAuthDialog;
        assertEquals("商户：西湖茶舍", dialog.merchantNameText.getText().toString());
        assertEquals("商户号:WXM820100000001", dialog.normalMerchantIdText.getText().toString());
        tap(dialog.shareLayout);
        waitFor(() -> "保存成功".equals(lastToast()));
        // A successful save also closes the dialog.
        assertFalse(dialog.isShowing());

        // one whose authorization must be repeated: the repeat QR, and its guide opens
        tap(merchantRow(m.directMerchantFragment.mRecyclerView, "老街烧饼").findViewById(WX_AUTH));
        // The second row opens a new dialog instance, so the wait compares against the first
        // dialog rather than against null.
        waitFor(() -> m.directMerchantFragment.wxAuthDialog != dialog && m.directMerchantFragment.wxAuthDialog.qrBitmap != null);
        app.dialog.WechatAuthDialog repeat = m.directMerchantFragment.wxAuthDialog;
        assertEquals("商户号:WXM820100000007", repeat.repeatMerchantIdText.getText().toString());
        tap(repeat.guideLink);
        Activity guide = follow(m);
        // The guide opens a screen that gets its page title and address as intent extras; only the
        // end of the address path is checked.
        assertEquals("操作指引", guide.getIntent().getStringExtra("title"));
        assertTrue(guide.getIntent().getStringExtra("url").endsWith("/files/auth-guide.html"));
    }

    /** The day chart ends on today against yesterday; the month tab shows six months. */
    @Test
    public void operatingCharts() throws Exception {
        MerchantManagementActivity m = merchants(AGENT_PHONE);
        tap(merchantRow(m.directMerchantFragment.mRecyclerView, "西湖茶舍").findViewById(OPERATING));
        OperatingdataActivity chart = follow(m);
        waitFor(() -> chart.chartAmountModels != null && chart.chartNumModels != null);
        // The models are set before the views are drawn, so settle lets the summary texts render
        // before they are read.
        settle();
        assertEquals(7, chart.chartAmountModels.size());
        assertEquals("100%", text(chart, R.id.tv_num_1));
        // For the seeded transactions the two comparison fields read 100% and 持平.
        assertEquals("持平", text(chart, R.id.tv_num_2));
        // The first child of tabLayout_1 holds the tab views; the child at index 2 is the tab that
        // switches the chart to six months.
        tap(((ViewGroup) ((ViewGroup) chart.tabLayout_1).getChildAt(0)).getChildAt(2));
        waitFor(() -> chart.chartAmountModels.size() == 6 && chart.dataAmount.length == 6);
        // LocalDate.toString gives yyyy-MM-dd, so substring(0, 7) keeps only the year and month,
        // which is the form of the month labels; the last label is the current month.
        assertEquals(LocalDate.now().toString().substring(0, 7), chart.dataAmount[5]);
    }
}
