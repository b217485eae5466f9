/*
 * Home-test helpers on top of AppTestBase: signIn logs in through the API and saves the session
 * the app reads, and started reports which screen a tap opened.
 */
package com.zentalix.tgm.agent.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.model.GLoginModel;

import app.api.ApiService;
import app.util.ConfigPrefs;
import app.util.PasswordEncryptor;

/** Signs in as the login screen does (same request, same saved session) without showing it. */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * Phone of the operating-centre account used by the centre home test.
     */
    public static final String CENTRE_PHONE = "13800000009";

    /** The class name of the screen that from started, taken off its queue. */
    public static String started(Activity from) {
        // Waits until a start is queued, then removes it, so consecutive calls read starts one at
        // a time in order.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    public static void signIn(String phone) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        // The password is encrypted before sending, as the request body expects.
        body.put("password", PasswordEncryptor.encrypt(PASSWORD));
        GLoginModel model = ApiService.login(body.toJSONString()).blockingFirst();
        // The saved token is what authorised requests such as publish send as the bearer token.
        ConfigPrefs.putString("cookie", model.getAccessToken().getTokenValue());
        ConfigPrefs.putInt("userType", model.getUserType());
        ConfigPrefs.putBool("isLogin", true);
    }
}
