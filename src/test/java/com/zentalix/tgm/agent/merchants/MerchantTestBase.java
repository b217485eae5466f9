/*
 * Shared helpers for the merchant screen tests: opening merchant management, pressing title-bar
 * buttons and tabs, waiting for list rows, reading text, and handing back activity results.
 * Helpers that cause posted work idle the main looper afterwards, so callbacks have run before the
 * caller checks. Lookups of rows wait instead of reading once, because the lists fill after
 * asynchronous loads.
 */
package com.zentalix.tgm.agent.merchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;

import org.robolectric.shadows.ShadowActivity;

/** The moves the merchant screens need beyond AppTestBase: title bar buttons, rows, results. */
public abstract class MerchantTestBase extends AppTestBase {

    // Views the code finds by their numeric ids (pinned in public.xml), as the adapters and pickers name them.
    /** A merchant list row: the row, its shop name, its operating-data and WeChat authorization entries. */
    public static final int ROW = 2131362790, SHOP = 2131362845, OPERATING = 2131363012, WX_AUTH = 2131362800;
    /** A fee rate row: its title and rate. */
    static final int RATE_TITLE = 2131363051, RATE = 2131362451;
    /** A picker screen: its list, a choice of it, its search field and button. */
    static final int PICKER_LIST = 2131363146, CHOICE = 2131363248, SEARCH_TEXT = 2131362355, SEARCH = 2131363771;
    /** The loss cards of the agent's data tab and of the salesman's home tab: declining, lost. */
    static final int DECLINING_CARD = 2131363091, LOST_CARD = 2131362778;

    /** The merchant management screen, from the home tab's 商户管理 after logging in as phone. */
    public static MerchantManagementActivity merchants(String phone) throws Exception {
        return fromTab(phone, 0, com.zentalix.tgm.agent.R.id.merchant_management);
    }

    /** Clicks the right-hand text of a screen's title bar (筛选, 确认). */
    static void clickTitleRight(Activity a) {
        // The right-hand text is the child at index 2 of the title view; the helper depends on
        // that child order of the title layout.
        tap(((ViewGroup) view(a, com.zentalix.tgm.agent.R.id.title)).getChildAt(2));
        // Idling the main looper runs the work the click posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab of a screen's tab bar, as a user picks it. */
    static void tapTab(View tabs, int index) {
        tap(((com.flyco.tablayout.SlidingTabLayout) tabs).getTitleView(index));
    }

    /** The list once it shows rows. */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView r = (RecyclerView) view(a, id);
        // The wait for at least one child lets callers use getChildAt(0) directly.
        waitFor(() -> r.getChildCount() > 0);
        return r;
    }

    /** The row of a merchant list that shows the shop, once it is there. */
    public static View merchantRow(RecyclerView list, String shop) {
        // An array holds the found row because a lambda may only capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View name = list.getChildAt(i).findViewById(SHOP);
                // Children without a SHOP view are skipped; if several rows show the same shop,
                // the first one wins.
                if (name != null && shop.equals(((TextView) name).getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String text(View row, int id) {
        // A missing view throws NullPointerException, and a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Hands the result child finished with back to the screen that started it. */
    static void returnResult(Activity from, Activity child) {
        ShadowActivity c = shadowOf(child);
        // The child's own starting intent stands in for the request intent, and its result code
        // and data are delivered to from; the child must have set its result before this call.
        shadowOf(from).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        // The result is handled through posted work, so the looper is idled before the caller
        // reads the reloaded screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
