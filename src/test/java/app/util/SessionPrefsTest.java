/*
 * Robolectric tests of the prefs that log in and log out share, and of the month arithmetic used
 * by the statistics. setUp re-initialises the prefs for each test, so each starts from a fresh
 * store.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The saved session that log in writes and log out resets, and the month rule of the statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionPrefsTest {

    @Before
    public void setUp() {
        ConfigPrefs.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstRunWipesOldDataOnlyOnce() {
        ConfigPrefs.putString("agentId", "A1");
        // The first wipe clears saved values and drops the rebuild flag, so the second call below
        // finds it false and keeps "A2".
        ConfigPrefs.clearOnRebuild();
        assertEquals("", ConfigPrefs.getString("agentId"));
        assertFalse(ConfigPrefs.getBoolTrue("rebuild"));

        ConfigPrefs.putString("agentId", "A2");
        ConfigPrefs.clearOnRebuild();
        assertEquals("A2", ConfigPrefs.getString("agentId"));
    }

    @Test
    public void logOutResetsTheSession() {
        ConfigPrefs.putBool("isLogin", true);
        ConfigPrefs.putInt("userType", 2);
        ConfigPrefs.putString("agentId", "A1");
        ConfigPrefs.putBool("noticeShow", true);

        // Log out puts userType back to 1, not 0, clears the agent id and isLogin, and leaves the
        // notice flag as it was.
        ConfigPrefs.resetLoginState();

        assertFalse(ConfigPrefs.getBool("isLogin"));
        assertEquals(1, ConfigPrefs.getInt("userType"));
        assertEquals("", ConfigPrefs.getString("agentId"));
        assertTrue(ConfigPrefs.getBool("noticeShow"));
    }

    @Test
    public void monthStartIsTheFirstDayOfThePreviousMonth() {
        // The month argument counts from zero and names the month after the one returned. Month 2
        // gives the first of the second month, and month 0 rolls back to the twelfth month of the
        // year before.
        assertEquals("2020-02-01 00:00:00", DateUtil.formatMonthStart(2020, 2));
        assertEquals("2019-12-01 00:00:00", DateUtil.formatMonthStart(2020, 0));
    }
}
