/*
 * End-to-end login through the real login screen against the test server. Successful logins are
 * judged by the screen that login starts and by the prefs it saves. Refusals are judged by the
 * toast and by the absence of a started screen.
 */
package com.zentalix.tgm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.ConfigPrefs;

import org.junit.Test;

/** Log in: agents and salesmen reach their main screens; empty fields and a wrong password don't. */
public class LoginTest extends AppTestBase {

    @Test
    public void agentLogsInToTheMainScreen() throws Exception {
        Activity login = logIn(AGENT_PHONE, PASSWORD);
        // The next screen starts only after the server's reply, which arrives off the main thread.
        waitFor(() -> nextScreen(login) != null);
        assertEquals("com.zentalix.tgm.agent.ui.activity.MainActivity", nextScreen(login));
        // userType 1 marks an agent and 2 a salesman, matching which main screen opened.
        assertEquals(1, ConfigPrefs.getInt("userType"));
        // The saved token is the value RequestInterceptor attaches to every later request.
        assertTrue(ConfigPrefs.getString("cookie").length() > 0);
    }

    @Test
    public void salesmanLogsInToTheSalesmanScreen() throws Exception {
        Activity login = logIn(SALESMAN_PHONE, PASSWORD);
        waitFor(() -> nextScreen(login) != null);
        assertEquals("com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity", nextScreen(login));
        assertEquals(2, ConfigPrefs.getInt("userType"));
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() throws Exception {
        Activity login = logIn("", PASSWORD);
        // Checked with no wait, so the empty phone is refused on the screen before any request is
        // sent.
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.phone, AGENT_PHONE);
        type(login, R.id.pass, "");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", lastToast());
        // Nothing visible marks a request that never went out, so the test lets pending work run
        // before checking that no screen started.
        settle();
        assertNull(nextScreen(login));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = logIn(AGENT_PHONE, "wrong-password");
        // The refusal message comes from the server reply, so the test waits for it to arrive.
        waitFor(() -> lastToast() != null);
        assertTrue(lastToast(), lastToast().contains("密码"));
        assertNull(nextScreen(login));
    }
}
