/*
 * Checks the two main screens after log in. A page counts as shown when its fragment, found by
 * tag, is added, not hidden and has a view. Switching tabs must show exactly one page at a time. A
 * lost-session event from the bus must open a dialog whose confirm button returns to the login
 * screen and clears the login flag.
 */
package com.zentalix.tgm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.util.ConfigPrefs;

/** The main screens after log in: each tab opens its page; a lost session asks to log in again. */
public class MainScreensTest extends AppTestBase {

    /**
     * All four conditions are needed, because a fragment can be added but hidden, or found before
     * its view exists.
     */
    private static boolean shown(FragmentActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden() && f.getView() != null;
    }

    @Test
    public void agentOpensEachTab() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        waitFor(() -> shown(main, "homeFragment"));
        // The tab ids and fragment tags run in parallel. Home comes last so the loop also checks
        // returning to the first page.
        int[] tabs = {R.id.tab_data, R.id.tab_income, R.id.tab_mine, R.id.tab_home};
        String[] tags = {"dataFragment", "incomeFragment", "mineFragment", "homeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            String tag = tags[i];
            waitFor(() -> shown(main, tag));
            // Every other tag must be not shown, so two pages showing together fails the test.
            for (String other : tags) {
                if (!other.equals(tag)) assertFalse(other, shown(main, other));
            }
        }
        // The home page saved the agent's id and certification from the server's answer.
        waitFor(() -> !ConfigPrefs.getString("agentId").isEmpty());
    }

    @Test
    public void salesmanOpensEachTab() throws Exception {
        SalesManMainActivity main = follow(logIn(SALESMAN_PHONE, PASSWORD));
        waitFor(() -> shown(main, "homeFragment"));
        // The salesman screen has its own tab ids and only three pages, and home must be hidden
        // once another tab is chosen.
        click(main, R.id.dataTab);
        waitFor(() -> shown(main, "dataFragment"));
        click(main, R.id.mineTab);
        waitFor(() -> shown(main, "mineFragment"));
        assertFalse(shown(main, "homeFragment"));
    }

    @Test
    public void lostSessionAsksToLogInAgain() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        settle();
        // The test posts the same event that RequestInterceptor posts when a reply says the
        // session is gone.
        EventBus.getDefault().post("reStartLogin");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btn_right is the dialog's confirm button. Tapping it must start the login screen and
        // reset isLogin.
        View confirm = dialog.findViewById(R.id.btn_right);
        tap(confirm);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertFalse(ConfigPrefs.getBool("isLogin"));
    }
}
