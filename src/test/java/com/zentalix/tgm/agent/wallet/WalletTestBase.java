/*
 * Wallet tests use these helpers to sign in, reach screens from the launcher and read back what
 * the server stored. signIn writes the same ConfigPrefs keys as the login screen, while mineTab
 * drives the real UI through the base class's logIn, follow and click helpers and waits until the
 * profile's merchant id is filled in. fromMine then opens one of that tab's entries. owned and
 * balance read ApiServer.state() directly, so a test can compare a screen's numbers with the
 * server's rows. pause, press and tapRight are the tap helpers that allow for the app's click
 * handling and title bar layout.
 */
package com.zentalix.tgm.agent.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GLoginModel;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.util.ConfigPrefs;
import app.util.PasswordEncryptor;
import server.ApiServer;

/** Signs in as the login screen does (same request, same saved session) and reads lists. */
public abstract class WalletTestBase extends AppTestBase {

    /**
     * The login call blocks on blockingFirst, so the prefs are written before this returns. A
     * failing request throws here, and then nothing is saved.
     */
    public static void signIn(String phone) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("password", PasswordEncryptor.encrypt(PASSWORD));
        GLoginModel model = ApiService.login(body.toJSONString()).blockingFirst();
        // If the response carries no access token, this line throws a NullPointerException before
        // any key is written.
        ConfigPrefs.putString("cookie", model.getAccessToken().getTokenValue());
        ConfigPrefs.putInt("userType", model.getUserType());
        ConfigPrefs.putBool("isLogin", true);
    }

    /**
     * Logs in from the launcher and taps the main screen's mine tab (agent or salesman); returns
     * the main screen once the tab shows the profile that its entries wait for.
     */
    public static Activity mineTab(String phone) throws Exception {
        Activity main = follow(logIn(phone, PASSWORD));
        // Any screen other than MainActivity is treated as the salesman's SalesManMainActivity and
        // cast to it below.
        boolean agent = main instanceof MainActivity;
        // the agent's mine tab is picked by the pay channel the main screen asks for
        waitFor(() -> !agent || !ConfigPrefs.getString("channelCodeType").isEmpty());
        settle();
        click(main, agent ? R.id.tab_mine : R.id.mineTab);
        waitFor(() -> {
            androidx.fragment.app.Fragment tab = agent ? ((MainActivity) main).mineFragment : ((SalesManMainActivity) main).mineFragment;
            // The layouts name the merchant id view differently, so all three ids are tried. The
            // wait ends when any of them is a TextView with text, and a null fragment or view
            // counts as not ready.
            for (int id : new int[]{R.id.merchantId, R.id.tv_merchant_id, R.id.merchant_id}) {
                View code = tab == null || tab.getView() == null ? null : tab.getView().findViewById(id);
                if (code instanceof android.widget.TextView && ((android.widget.TextView) code).length() > 0) return true;
            }
            return false;
        });
        return main;
    }

    /** The screen an entry of the mine tab opens, after logging in from the launcher. */
    public static <T extends Activity> T fromMine(String phone, int entry) throws Exception {
        return entry(mineTab(phone), entry);
    }

    /** The rows a list shows once it has some. */
    public static RecyclerView rows(Activity a, int id) {
        RecyclerView r = (RecyclerView) view(a, id);
        // An empty list never satisfies this wait, so use it only where rows are expected.
        waitFor(() -> r.getChildCount() > 0);
        return r;
    }

    /** Hands the result a screen set back to the screen that started it for one, as the system does. */
    public static void returnResult(Activity from, Activity to) {
        // The started screen finishes first. Its result code and data are then delivered to from,
        // matched by the intent that started it, so to must have been started for a result by
        // from. settle runs whatever the result triggers.
        to.finish();
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        settle();
    }

    /** Rows of a server table owned by an agent or salesman. */
    public static List<JSONObject> owned(String table, String ownerId) {
        List<JSONObject> out = new ArrayList<>();
        // Each row is cast to JSONObject. A row without ownerId never matches, because equals is
        // called on the argument, and a null ownerId argument throws.
        for (Object o : ApiServer.state().table(table)) {
            JSONObject j = (JSONObject) o;
            if (ownerId.equals(j.getString("ownerId"))) {
                out.add(j);
            }
        }
        return out;
    }

    /** What the server holds as an owner's balance: its wallet entries that are not frozen. */
    public static double balance(String ownerId) {
        // fastjson's getBooleanValue and getDoubleValue read a missing field as false and 0, so an
        // entry without a frozen flag counts toward the balance.
        double s = 0;
        for (JSONObject e : owned("walletEntries", ownerId)) {
            if (!e.getBooleanValue("frozen")) {
                s += e.getDoubleValue("changeAmount");
            }
        }
        // Rounds to cents, for example 0.1 + 0.2 = 0.30000000000000004, times 100 gives
        // 30.000000000000004, which rounds to 30 and returns 0.3.
        return Math.round(s * 100) / 100.0;
    }

    /** Waits as long as a user does between two taps that the app's click throttle (0.8 s) lets through. */
    public static void pause() throws InterruptedException {
        // 850 ms is 50 ms past the 0.8 s window, so the next tap is not dropped.
        Thread.sleep(850);
    }

    /** Taps a view (letting a debounced click listener take the next tap). */
    public static void press(View v) {
        tap(v);
        // Only the main looper is idled, so tasks the tap posted run now, without the wider
        // settle() that other helpers use.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the right part of a screen's title bar. */
    public static void tapRight(android.view.ViewGroup titlebar) {
        // The right part is assumed to be the third child. getChildAt returns null when the bar
        // has fewer than three children.
        tap(titlebar.getChildAt(2));
        settle();
    }

    public static void assertShown(View v) {
        // Only VISIBLE passes; INVISIBLE and GONE both fail.
        assertTrue(v.getVisibility() == View.VISIBLE);
    }
}
