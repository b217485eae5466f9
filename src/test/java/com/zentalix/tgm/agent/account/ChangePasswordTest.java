/*
 * Tests changing the password from the settings, for a salesman and an agent. openChange logs in,
 * opens the given settings screen, clicks the given row and follows it to the change screen; fill
 * types the old, new and confirmation passwords and submits. The first test checks that a
 * successful change ends the session and that the login screen then refuses the old password and
 * accepts the new one. The second checks three refusals, one after another, on the same change
 * screen.
 */
package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.activity.mine.SettingActivity;
import com.zentalix.tgm.agent.ui.activity.mine.UpdataPassActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManSettingActivity;

import org.junit.Test;

import app.util.ConfigPrefs;

/** Job 6: the password is changed from the settings; the login screen then wants the new one. */
public class ChangePasswordTest extends AccountTestBase {

    static UpdataPassActivity openChange(Class<? extends Activity> settings, int row, String phone) throws Exception {
        logInToMain(phone);
        Activity setting = open(settings);
        click(setting, row);
        return follow(setting);
    }

    static void fill(Activity change, String old, String fresh, String confirm) {
        type(change, R.id.oldPass, old);
        type(change, R.id.newPass, fresh);
        type(change, R.id.confirmNewPass, confirm);
        click(change, R.id.submit);
    }

    @Test
    public void salesmanChangesPasswordAndTheOldOneIsRefused() throws Exception {
        UpdataPassActivity change = openChange(SalesManSettingActivity.class, R.id.btnback, SALESMAN_PHONE);
        fill(change, PASSWORD, "changed9", "changed9");
        // A successful change finishes the change screen; the toast, the cleared isLogin flag and
        // the closed session are checked after that.
        waitFor(change::isFinishing);
        assertEquals("修改成功，请重新登录！", lastToast());
        assertFalse(ConfigPrefs.getBool("isLogin"));
        assertSessionClosed();
        // The screen the change screen started is the login screen, which is used for the retries.
        LoginActivity login = follow(change);
        type(login, R.id.phone, SALESMAN_PHONE);
        type(login, R.id.pass, PASSWORD);
        click(login, R.id.tv_login);
        // A null nextScreen means the refused login started no screen.
        waitForToast("账号或密码错误");
        assertNull(nextScreen(login));
        type(login, R.id.pass, "changed9");
        click(login, R.id.tv_login);
        waitFor(() -> nextScreen(login) != null);
        assertEquals(SalesManMainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void shortMismatchedOrWrongPasswordsAreRefused() throws Exception {
        UpdataPassActivity change = openChange(SettingActivity.class, R.id.updatepsBt, AGENT_PHONE);
        // "12345" has five characters, below the 6-15 range; this is asserted without waiting, so
        // the length check runs during the click itself.
        fill(change, PASSWORD, "12345", "12345");
        assertEquals("密码长度应在6-15位之间！", lastToast());
        fill(change, PASSWORD, "changed9", "changed8");
        waitForToast("两次输入的新密码不一致");
        // The new passwords are valid and match, so only the wrong old password is left to be
        // refused; the change screen stays open.
        fill(change, "wrong-old", "changed9", "changed9");
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
    }
}
