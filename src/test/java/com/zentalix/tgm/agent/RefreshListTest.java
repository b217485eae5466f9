/*
 * End-to-end tests of pull-to-refresh and paging, driven by synthetic touches sent to the window
 * root so the refresh and scroll parents can intercept them as in a real window. New data is added
 * by cloning an existing server row and changing its keys. The tests then check that a pull down
 * shows the new row, and that scrolls to the end load pages of 10 until the rows run out.
 */
package com.zentalix.tgm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.merchants.MerchantTestBase;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.DirectMerchantFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.HomeFragment;
import com.zentalix.tgm.agent.ui.activity.message.BusinessFragment;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseListActivity;
import com.zentalix.tgm.agent.wallet.WalletTestBase;

import org.junit.Test;

import server.ApiServer;

/** Lists a finger refreshes by pulling down at their top and pages on by scrolling to their end. */
public class RefreshListTest extends AppTestBase {

    /** A finger put down on v, moved by dy and lifted, as the window hands it on. */
    static void drag(View v, int dy) {
        // reach fails first if the view is hidden or sizeless, and it scrolls the view into place
        // so the touch lands on it.
        reach(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        // The path is centred on the view's centre. For a height of 400 and dy of 200, it starts
        // 100 above the centre and ends 100 below it.
        float y = at[1] + v.getHeight() / 2f - dy / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, cover dy in equal steps, and the finger lifts at 110 ms on the
        // last point.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject copy(String table, String key, String value) {
        // The clone is a separate row added to the table. The caller must change its key fields,
        // or lookups find the original first.
        JSONObject row = (JSONObject) ApiServer.state().find(table, key, value).clone();
        ApiServer.state().table(table).add(row);
        return row;
    }

    /** The agent home and the merchant list, pulled down, show what the server got meanwhile. */
    @Test
    public void pullDownRefreshes() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        HomeFragment home = (HomeFragment) main.homeFragment;
        waitFor(() -> "5".equals(home.transactions_number.getText().toString()));
        // Five sales summing to 3,708.00. Adding one of 1,234.50 should give six sales and
        // 4,942.50.
        assertEquals("3,708.00", home.transaction_amount.getText().toString());
        settle();
        JSONObject sale = copy("transactions", "orderNo", "TX0000000131");
        sale.put("orderNo", "TX0000009999");
        sale.put("amount", 1234.5);
        // Stamped with the server's clock, like a sale made during the test.
        sale.put("createTime", ApiServer.state().now());
        // A positive dy moves the finger down, which pulls the view's top down and refreshes it.
        drag(home.refreshLayout, 200);
        waitFor(() -> "6".equals(home.transactions_number.getText().toString()));
        assertEquals("4,942.50", home.transaction_amount.getText().toString());

        MerchantManagementActivity m = entry(main, R.id.merchant_management);
        DirectMerchantFragment direct = m.directMerchantFragment;
        // The list reports five merchants before the copy, and six once the pull down has
        // reloaded.
        waitFor(() -> direct.total == 5);
        JSONObject shop = copy("merchants", "merchantId", "M3001");
        shop.put("merchantId", "M3999");
        shop.put("shopName", "新开面馆");
        shop.put("createTime", ApiServer.state().now());
        drag(direct.mRecyclerView, 200);
        waitFor(() -> direct.total == 6);
        MerchantTestBase.merchantRow(direct.mRecyclerView, "新开面馆");
    }

    /** The notices, 25 of them, come a page of 10 at a time as the list is scrolled to its end. */
    @Test
    public void scrollToEndLoadsNextPage() throws Exception {
        // Twenty-three copies of a notice give the 25 the list pages through.
        for (int i = 0; i < 23; i++) {
            JSONObject n = copy("messages", "id", "N2");
            n.put("id", "NX" + i);
            n.put("messageId", "MSGX" + i);
        }
        MessageCenterActivity centre = fromTab(AGENT_PHONE, 0, R.id.message_lin);
        // The title at index 3 selects the tab whose fragment is also at index 3.
        tap(centre.tabLayout.getTitleView(3));
        BusinessFragment notices = (BusinessFragment) centre.fragments.get(3);
        RecyclerView list = notices.recycler;
        waitFor(() -> list.getChildCount() == 10);
        // Each round drags up until the list cannot scroll further. The rows grow 10, 20, 25, and
        // the third round confirms nothing appears after the last page.
        for (int rows : new int[] {20, 25, 25}) {
            do {
                drag(list, -300);
            } while (list.canScrollVertically(1));
            settle();
            waitFor(() -> list.getChildCount() == rows);
        }
        // The page counter ends at 3, the number of pages the 25 notices fill at 10 each.
        assertEquals(3, notices.page);
    }

    /**
     * The wallet's ledger wraps its list in another view: drags scroll the list, a drag up at its
     * end loads the next page and a drag down at its top reloads the first.
     */
    @Test
    public void nestedListScrollsBeforeItPages() throws Exception {
        for (int i = 0; i < 24; i++) {
            // Twenty-four copies of one ledger entry give enough rows for a second page.
            copy("walletEntries", "id", "W8").put("id", "WX" + i);
        }
        MyPurseListActivity purse = WalletTestBase.fromMine("13800000005", R.id.ll_Purse);
        RecyclerView list = purse.recycler;
        waitFor(() -> purse.rows.size() == 10);
        // A drag up scrolls the list off its top, so it can now scroll back up.
        drag(list, -300);
        settle();
        assertTrue(list.canScrollVertically(-1));
        // A short drag down moves the list but does not reach its top, so no reload happens and
        // the 10 rows stay.
        drag(list, 100);
        settle();
        assertTrue(list.canScrollVertically(-1));
        assertEquals(10, purse.rows.size());
        // Dragging up until the list ends loads the second page, bringing the rows to 20.
        do {
            drag(list, -300);
        } while (list.canScrollVertically(1));
        waitFor(() -> purse.rows.size() == 20);
        // Drags down until the top is reached. Then one more pull down reloads the first page,
        // which replaces the 20 rows with 10.
        while (list.canScrollVertically(-1)) {
            drag(list, 300);
        }
        drag(list, 300);
        waitFor(() -> purse.rows.size() == 10);
    }
}
