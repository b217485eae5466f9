/*
 * Tests resetting a forgotten password with an SMS code for the agent phone. openReset types the
 * phone on the login screen, opens the reset screen, checks that the phone was carried over and
 * asks for a code. It waits for the send toast so that smsCode finds the recorded code.
 * storedPassword reads the agent record's password field straight from server state, so the tests
 * can check what was saved or left alone.
 */
package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.login.ForgetPasswordActivity;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;

import org.junit.Test;

import app.util.PasswordEncryptor;
import server.ApiServer;

/** Job 2: a forgotten password is reset from the login screen with an SMS code. */
public class ForgetPasswordTest extends AccountTestBase {

    ForgetPasswordActivity openReset() {
        Activity login = open(LoginActivity.class);
        type(login, R.id.phone, AGENT_PHONE);
        click(login, R.id.forgot_password);
        ForgetPasswordActivity reset = follow(login);
        assertEquals(AGENT_PHONE, text(reset, R.id.phone));
        click(reset, R.id.get_code);
        waitForToast("验证码发送成功,请注意查收！");
        return reset;
    }

    static String storedPassword() {
        return ApiServer.state().find("agents", "agentMobile", AGENT_PHONE).getString("password");
    }

    @Test
    public void resetThenLogInWithTheNewPassword() throws Exception {
        ForgetPasswordActivity reset = openReset();
        type(reset, R.id.sms_code, smsCode(AGENT_PHONE));
        type(reset, R.id.new_pass, "newpass1");
        type(reset, R.id.confirm_pass, "newpass1");
        click(reset, R.id.submit);
        // A successful reset finishes the reset screen.
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功，请使用新密码登录！", lastToast());
        // the server keeps the app's digest of the password
        assertEquals(PasswordEncryptor.encrypt("newpass1"), storedPassword());

        // The old password now fails and starts no screen; the new one leads to MainActivity.
        Activity old = logIn(AGENT_PHONE, PASSWORD);
        waitForToast("账号或密码错误");
        assertNull(nextScreen(old));
        Activity login = logIn(AGENT_PHONE, "newpass1");
        waitFor(() -> nextScreen(login) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void mismatchedPasswordsAndAWrongCodeAreRefused() throws Exception {
        ForgetPasswordActivity reset = openReset();
        String code = smsCode(AGENT_PHONE);
        type(reset, R.id.sms_code, code);
        type(reset, R.id.new_pass, "newpass1");
        type(reset, R.id.confirm_pass, "newpass2");
        click(reset, R.id.submit);
        assertEquals("两次输入的密码不一致！", lastToast());

        // The confirmation now matches, so only the code is wrong in the second submit.
        type(reset, R.id.confirm_pass, "newpass1");
        // Picks a code certain to differ from the real one: 000000, unless the sent code is itself
        // 000000, then 111111.
        type(reset, R.id.sms_code, code.equals("000000") ? "111111" : "000000");
        click(reset, R.id.submit);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // The stored value still equals the seeded PASSWORD, so neither refused submit changed the
        // record.
        assertEquals(PASSWORD, storedPassword());
    }
}
