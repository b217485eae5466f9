/*
 * Tests registering an agent from the login screen with NEW_PHONE. The success path fills in the
 * referral code, name and phone, requests a code, types the code the server recorded, ticks the
 * agreement and registers. It then checks the new record, its parent and its unique ids, and logs
 * in. The second test goes through the refusals in order: an unknown referral, the captcha needed
 * for a quick second request, a missing tick and a wrong code. It ends with no record created for
 * the phone.
 */
package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.login.LoginActivity;
import com.zentalix.tgm.agent.ui.activity.login.RegisterActivity;

import java.util.List;

import org.junit.Test;

import server.ApiServer;

/** Job 3: an agent registers from the login screen under a referral code, then logs in. */
public class RegisterTest extends AccountTestBase {

    /**
     * The tests look the new record up by this mobile, and after the refusals they expect none, so
     * no seeded agent may use it.
     */
    static final String NEW_PHONE = "13811112222";

    RegisterActivity openRegister() {
        Activity login = open(LoginActivity.class);
        click(login, R.id.register_btn);
        return follow(login);
    }

    void fill(RegisterActivity reg, String referral) {
        type(reg, R.id.referral_code, referral);
        type(reg, R.id.name, "新星通讯");
        type(reg, R.id.phone, NEW_PHONE);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity reg = openRegister();
        fill(reg, "TG1001");
        click(reg, R.id.get_code);
        waitForToast("验证码发送成功,请注意查收！");
        type(reg, R.id.sms_code, smsCode(NEW_PHONE));
        type(reg, R.id.pass, "abc12345");
        // protocol_img ticks the agreement; without it the register click is refused, as the
        // second test shows.
        click(reg, R.id.protocol_img);
        click(reg, R.id.register_btn);
        waitFor(reg::isFinishing);
        assertEquals("注册成功！", lastToast());
        JSONObject agent = ApiServer.state().find("agents", "agentMobile", NEW_PHONE);
        assertEquals("新星通讯", agent.getString("agentName"));
        // The parent is the agent whose referral code TG1001 was typed.
        assertEquals("A1001", agent.getString("parentAgentId"));
        for (String key : new String[] {"agentId", "agentCode"}) { // of its own: no seeded agent has them
            // where counts the agents holding the same value; exactly 1 means only the new record
            // has it.
            assertEquals(1, ApiServer.state().where("agents", x -> agent.getString(key).equals(x.getString(key))).size());
        }

        Activity login = logIn(NEW_PHONE, "abc12345");
        waitFor(() -> nextScreen(login) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void wrongCodesAndMissingAgreementAreRefused() throws Exception {
        RegisterActivity reg = openRegister();
        fill(reg, "XX0000");
        click(reg, R.id.get_code);
        waitForToast("推荐码有误！");
        // A refused referral must not have caused any code to be recorded for the phone.
        assertTrue(ApiServer.state().where("smsCodes", x -> NEW_PHONE.equals(x.getString("phone"))).isEmpty());

        type(reg, R.id.referral_code, "TG1001");
        click(reg, R.id.get_code);
        waitForToast("验证码发送成功,请注意查收！");
        // asking again within a minute needs the graphic captcha first
        click(reg, R.id.get_code);
        // The captcha dialog appears only after the server's reply, so the wait covers showing,
        // and the input being present in the latest dialog.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.captcha_input) != null);
        // The expected captcha answer is the text of the last captcha record the server made.
        List<JSONObject> captchas = ApiServer.state().where("captchas", x -> true);
        ((EditText) dialog().findViewById(R.id.captcha_input)).setText(captchas.get(captchas.size() - 1).getString("text"));
        clickInDialog(R.id.commit);
        // the code is sent and the dialog closes
        waitFor(() -> !dialog().isShowing());
        // Two codes now exist: one from the first request and one from the request confirmed by
        // the captcha.
        assertEquals(2, ApiServer.state().where("smsCodes", x -> NEW_PHONE.equals(x.getString("phone"))).size());

        // A code certain to differ from the latest one sent: 000000, unless that code is 000000,
        // then 111111.
        type(reg, R.id.sms_code, "000000".equals(smsCode(NEW_PHONE)) ? "111111" : "000000");
        type(reg, R.id.pass, "abc12345");
        click(reg, R.id.register_btn);
        // Checked at once, before any wait, because the tick has not yet been given in this test.
        assertEquals("请先阅读并勾选相关协议！", lastToast());
        click(reg, R.id.protocol_img);
        click(reg, R.id.register_btn);
        waitForToast("验证码错误");
        // find returns null, so none of the refused attempts created an agent.
        assertNull(ApiServer.state().find("agents", "agentMobile", NEW_PHONE));
    }
}
