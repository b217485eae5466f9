/*
 * Tests logging out, cancelling an account and the fingerprint login switch. Screens are reached
 * from main, which logInToMain sets or a test sets by hand; its class decides which tab and row
 * ids are clicked. confirmAndExpectLogin is the shared end of logging out and of cancelling. It
 * confirms the dialog's right button and checks that the login screen starts, isLogin is false,
 * the cookie is empty and every screen of the session is finishing. sensor() makes Robolectric
 * report fingerprint hardware; enrolled fingerprints and a secure keyguard are set per test, since
 * the switch refuses to turn on without them.
 */
package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CompoundButton;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.activity.mine.AccountCancelActivity;
import com.zentalix.tgm.agent.ui.activity.mine.SettingActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.dialog.FingerprintDialog;
import app.util.ConfigPrefs;
import server.ApiServer;

/** Jobs 1, 7 and 8 and the settings: log out, cancel the account, the fingerprint login switch. */
public class SettingsTest extends AccountTestBase {

    /** Logs in to the main screen, then opens the settings from its Mine tab's 设置 row. */
    static <T extends Activity> T openAfterLogIn(Class<T> settings, String phone) throws Exception {
        logInToMain(phone);
        return openSettings(settings);
    }

    /** The settings, from the Mine tab of the main screen opened last. */
    static <T extends Activity> T openSettings(Class<T> settings) throws Exception {
        settle(); // the home tab's replies, and the notice they may pop up, come first
        // Only MainActivity counts as the agent's main screen; any other class is driven with the
        // salesman's ids.
        boolean agent = main instanceof com.zentalix.tgm.agent.ui.activity.MainActivity;
        click(main, agent ? R.id.tab_mine : R.id.mineTab);
        // Settling again lets the tab's content appear before its settings row is clicked.
        settle();
        click(main, agent ? R.id.rl_setting : R.id.setting);
        T screen = follow(main);
        // Fails when the row led to a different screen than the caller asked for.
        assertEquals(settings, screen.getClass());
        return screen;
    }

    /** The device's fingerprint sensor, present. */
    static ShadowFingerprintManager sensor() {
        // Shadow.extract returns Robolectric's shadow of the system FingerprintManager; hardware
        // is reported present, but no fingerprints are enrolled yet.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        return sensor;
    }

    /** Confirms the dialog a row opened; the login screen follows, the session is forgotten. */
    static LoginActivity confirmAndExpectLogin(Activity screen) {
        clickInDialog(R.id.btn_right);
        waitFor(() -> nextScreen(screen) != null);
        // The screen the confirmation started must be the login screen.
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        assertFalse(ConfigPrefs.getBool("isLogin"));
        // The stored cookie must be cleared to an empty string, and isLogin must be false, so the
        // session is forgotten.
        assertEquals("", ConfigPrefs.getString("cookie"));
        assertSessionClosed();
        return follow(screen);
    }

    @Test
    public void agentAndSalesmanLogOut() throws Exception {
        SettingActivity agent = openAfterLogIn(SettingActivity.class, AGENT_PHONE);
        click(agent, R.id.logoutBt);
        confirmAndExpectLogin(agent);

        // openAfterLogIn replaces main, so the second assertSessionClosed checks the salesman's
        // session, not the agent's.
        SalesManSettingActivity salesman = openAfterLogIn(SalesManSettingActivity.class, SALESMAN_PHONE);
        click(salesman, R.id.logout);
        confirmAndExpectLogin(salesman);
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() throws Exception {
        SalesManSettingActivity settings = openAfterLogIn(SalesManSettingActivity.class, SALESMAN_PHONE);
        click(settings, R.id.view_0052);
        AccountCancelActivity cancel = follow(settings);
        click(cancel, R.id.cancel_account);
        LoginActivity login = confirmAndExpectLogin(cancel);
        // Cancelling sets state to 0 on the salesman record, and the login screen then refuses the
        // same credentials.
        assertEquals(0, ApiServer.state().find("salesmen", "salesmanMobile", SALESMAN_PHONE).getIntValue("state"));

        type(login, R.id.phone, SALESMAN_PHONE);
        type(login, R.id.pass, PASSWORD);
        click(login, R.id.tv_login);
        waitForToast("账号已停用");
        // No screen was started by the refused login.
        assertEquals(null, nextScreen(login));
    }

    @Test
    public void fingerprintSwitchNeedsALockScreenAndAskBeforeTurningOff() throws Exception {
        KeyguardManager keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
        ShadowFingerprintManager sensor = sensor();
        SettingActivity settings = openAfterLogIn(SettingActivity.class, AGENT_PHONE);
        assertEquals(View.VISIBLE, view(settings, R.id.lin).getVisibility());
        CompoundButton sw = (CompoundButton) view(settings, R.id.switch_button);

        // First tap, with no secure keyguard and no fingerprints: the switch stays off, nothing
        // true is stored, and a dialog is shown.
        click(settings, R.id.switch_button);
        assertFalse(sw.isChecked());
        // The default here is false, so this passes whether the flag is missing or stored as
        // false.
        assertFalse(ConfigPrefs.getBoolOr("fingerprintRecognition", false));
        assertTrue(dialog().isShowing());

        // With a secure keyguard and one enrolled fingerprint, the same tap turns the switch on
        // and stores true.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        sensor.setDefaultFingerprints(1);
        click(settings, R.id.switch_button);
        assertTrue(sw.isChecked());
        assertTrue(ConfigPrefs.getBoolOr("fingerprintRecognition", false));

        click(settings, R.id.switch_button);
        clickInDialog(R.id.btn_right);
        assertFalse(sw.isChecked());
        // The default is true here, so the check passes only if false was actually stored after
        // confirming.
        assertFalse(ConfigPrefs.getBoolOr("fingerprintRecognition", true));
    }

    /** Job 1: the salesman's switch lets 指纹登录 log in again with the remembered password. */
    @Test
    public void salesmanLogsInAgainByFingerprint() throws Exception {
        ShadowFingerprintManager sensor = sensor();
        sensor.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // Logs in on the login screen directly, not through logIn, so the remember password box
        // can be ticked; main is then set by hand for openSettings and assertSessionClosed.
        Activity first = open(LoginActivity.class);
        type(first, R.id.phone, SALESMAN_PHONE);
        type(first, R.id.pass, PASSWORD);
        click(first, R.id.remember_password);
        click(first, R.id.tv_login);
        main = follow(first);
        SalesManSettingActivity settings = openSettings(SalesManSettingActivity.class);
        // The preconditions are already met, so this tap turns the switch on before logging out.
        click(settings, R.id.switch_button);
        click(settings, R.id.logout);
        LoginActivity login = confirmAndExpectLogin(settings);

        click(login, R.id.fingerprint_login);
        // The fingerprint dialog is a fragment added under the tag fingerprint in the login
        // screen's fragment manager.
        FingerprintDialog dialog = (FingerprintDialog) login.getSupportFragmentManager().findFragmentByTag("fingerprint");
        assertTrue(dialog.getDialog().isShowing());
        // The shadow reports a successful scan to the pending authentication, which logs in and
        // starts the salesman's main screen.
        sensor.authenticationSucceeds();
        waitFor(() -> nextScreen(login) != null);
        assertEquals(SalesManMainActivity.class.getName(), nextScreen(login));
    }
}
